/*
 * Feeds one sample reply to each ResponseTransformUtil parser in shopping-session order and prints
 * every bean field, then prints AppManager's state. Most replies wrap a second JSON document as a
 * string in result. Each inner quote is therefore escaped twice in the text block, once for Java
 * and once for JSON. The device reply instead nests plain objects and names its fields status and
 * msg. The final AppManager line shows values only because the auth-result and device-binding
 * parses ran earlier in the same JVM.
 */
package com.jd.smartcloudmobilesdk.example;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.shopping.bean.ActivateAndBindDeviceRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.AddToCartRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.AuthQrcodeRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.AuthResultRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.BindStatusRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.SkuInfoRecv;
import com.jd.smartcloudmobilesdk.shopping.response.ResponseTransformUtil;

/**
 * Walks the SDK's shopping flow on sample cloud replies and prints what each parsed bean holds.
 * Run with: mvn -q test-compile exec:java
 */
public class ShoppingFlowExample {

    public static void main(String[] args) {
        // With expires_in "300", the bean's expiresIn is the clock at parse time in milliseconds
        // plus 300000, so the printed number differs on every run.
        AuthQrcodeRecv qrcode = ResponseTransformUtil.parseAuthQrcode("""
                {"jingdong_smart_api_auth_getqrcode_response": {"result":
                  "{\\"code\\":\\"0\\",\\"errorMsg\\":\\"\\",\\"data\\":{\\"auth_code\\":\\"QR-7F3A\\",\\"expires_in\\":\\"300\\"}}"}}
                """);
        System.out.println("Auth QR code: authCode=" + qrcode.getAuthCode() + ", expiresIn=" + qrcode.getExpiresIn()
                + " (expiry, ms since the epoch), code=" + qrcode.getCode() + ", errorMsg=" + qrcode.getErrorMsg());

        // The tests expect this call to store access_token "token-5c1e" in AppManager, which is
        // why the bean has no getter for it and the last line prints it.
        AuthResultRecv auth = ResponseTransformUtil.parseAuthResult("""
                {"jingdong_smart_api_auth_getresult_response": {"result":
                  "{\\"code\\":\\"0\\",\\"errorMsg\\":\\"\\",\\"data\\":{\\"access_token\\":\\"token-5c1e\\",\\"expires_in\\":\\"86400\\",\\"refresh_token\\":\\"refresh-9d2b\\",\\"time\\":\\"1765872000\\",\\"uid\\":\\"10086\\",\\"user_nick\\":\\"shopper\\",\\"avatar\\":\\"https://example.com/avatar.png\\"}}"}}
                """);
        System.out.println("Auth result: uid=" + auth.getUid() + ", userNick=" + auth.getUserNick()
                + ", avatar=" + auth.getAvatar() + ", expiresIn=" + auth.getExpiresIn() + ", time=" + auth.getTime()
                + ", code=" + auth.getCode() + ", errorMsg=" + auth.getErrorMsg());

        // Here data is a JSON object rather than text, and status and msg reach the bean as code
        // and errorMsg. feed_id is also expected to be stored in AppManager.
        ActivateAndBindDeviceRecv device = ResponseTransformUtil.parseActivateAndBindDevice("""
                {"jingdong_jcloud_smart_activateAndBindDevice_response": {"data": {"status": "0", "msg": "success",
                  "result": {"access_key": "key-2e4f", "server_time": "1765872001", "feed_id": "feed-1234"}}}}
                """);
        System.out.println("Activate and bind device: accessKey=" + device.getAccessKey() + ", serverTime="
                + device.getServerTime() + ", feedId=" + device.getFeedId() + ", code=" + device.getCode()
                + ", errorMsg=" + device.getErrorMsg());

        // is_bind is a JSON number read into an int, while code stays a string.
        BindStatusRecv bind = ResponseTransformUtil.parseBindStatus("""
                {"smart_api_checkTvBindStatus_response": {"result":
                  "{\\"code\\":\\"0\\",\\"errorMsg\\":\\"\\",\\"data\\":{\\"is_bind\\":1}}"}}
                """);
        System.out.println("Bind status: isBind=" + bind.getIsBind() + ", code=" + bind.getCode()
                + ", errorMsg=" + bind.getErrorMsg());

        SkuInfoRecv sku = ResponseTransformUtil.parseSkuInfo("""
                {"smart_api_getSkuInfo_response": {"result":
                  "{\\"code\\":\\"0\\",\\"errorMsg\\":\\"\\",\\"data\\":{\\"sku_name\\":\\"Electric kettle\\",\\"sku_price\\":\\"129.00\\",\\"sku_img\\":\\"https://example.com/kettle.jpg\\"}}"}}
                """);
        System.out.println("SKU info: skuName=" + sku.getSkuName() + ", skuPrice=" + sku.getSkuPrice()
                + ", skuImg=" + sku.getSkuImg() + ", code=" + sku.getCode() + ", errorMsg=" + sku.getErrorMsg());

        // This reply has no data object; errorMsg carries the success message.
        AddToCartRecv cart = ResponseTransformUtil.parseAddToCart("""
                {"smart_api_addToCart_response": {"result": "{\\"code\\":\\"0\\",\\"errorMsg\\":\\"added to cart\\"}"}}
                """);
        System.out.println("Add to cart: code=" + cart.getCode() + ", errorMsg=" + cart.getErrorMsg());

        // Must stay last: it reads the token and feed id that the auth-result and device-binding
        // parses stored earlier.
        System.out.println("AppManager: accessToken=" + AppManager.getInstance().getAccessToken()
                + ", feedId=" + AppManager.getInstance().getFeedId());
    }
}
