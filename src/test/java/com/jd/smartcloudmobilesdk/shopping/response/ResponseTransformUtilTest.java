/*
 * Checks each ResponseTransformUtil parser on replies built from JSON text. The cases cover normal
 * data, a missing reply key, a missing data object, an error reply and a result that is not JSON.
 * Two helpers build the input: json turns single quotes into double quotes, and reply wraps that
 * text as the string value of result under the reply's key. Tests that read AppManager share its
 * one instance, so each test that expects a kept value writes that value itself first.
 */
package com.jd.smartcloudmobilesdk.shopping.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.shopping.bean.ActivateAndBindDeviceRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.AddToCartRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.AuthQrcodeRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.AuthResultRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.BindStatusRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.SkuInfoRecv;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner gives these tests working Android framework classes on a plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseTransformUtilTest {

    /** JSON written with single quotes, for readability. */
    private static String json(String text) {
        // Every single quote is replaced, so values in these tests cannot contain an apostrophe;
        // "{'a':'b'}" becomes {"a":"b"}.
        return text.replace('\'', '"');
    }

    /** A reply whose key holds a "result" field with the given JSON text. */
    private static String reply(String key, String result) throws Exception {
        // result is stored as a JSON string, not an object, so its quotes get escaped: reply("k",
        // "{'c':'0'}") gives {"k":{"result":"{\"c\":\"0\"}"}}.
        return new JSONObject().put(key, new JSONObject().put("result", json(result))).toString();
    }

    @Test
    public void parseBindStatus() throws Exception {
        BindStatusRecv recv = ResponseTransformUtil.parseBindStatus(reply("smart_api_checkTvBindStatus_response",
                "{'code':'0','errorMsg':'ok','data':{'is_bind':1}}"));
        assertEquals(1, recv.getIsBind());
        assertEquals("0", recv.getCode());
        assertEquals("ok", recv.getErrorMsg());
    }

    @Test
    public void parseAuthQrcode() throws Exception {
        // before and after bracket the call because the expiry is taken from the clock during
        // parsing. With expires_in '120', it must fall between before + 120000 and after + 120000
        // milliseconds.
        long before = System.currentTimeMillis();
        AuthQrcodeRecv recv = ResponseTransformUtil.parseAuthQrcode(reply("jingdong_smart_api_auth_getqrcode_response",
                "{'code':'0','errorMsg':'ok','data':{'auth_code':'A1','expires_in':'120'}}"));
        long after = System.currentTimeMillis();
        assertEquals("A1", recv.getAuthCode());
        assertTrue(recv.getExpiresIn() >= before + 120_000 && recv.getExpiresIn() <= after + 120_000);
        assertEquals("0", recv.getCode());
        assertEquals("ok", recv.getErrorMsg());
    }

    @Test
    public void parseAuthResult() throws Exception {
        AuthResultRecv recv = ResponseTransformUtil.parseAuthResult(reply("jingdong_smart_api_auth_getresult_response",
                "{'code':'0','errorMsg':'ok','data':{'access_token':'T1','expires_in':'3600','refresh_token':'R1',"
                        + "'time':'1700000000','uid':'u1','user_nick':'nick','avatar':'http://a/b.png'}}"));
        assertEquals("0", recv.getCode());
        assertEquals("ok", recv.getErrorMsg());
        assertEquals("3600", recv.getExpiresIn());
        assertEquals("1700000000", recv.getTime());
        assertEquals("u1", recv.getUid());
        assertEquals("nick", recv.getUserNick());
        assertEquals("http://a/b.png", recv.getAvatar());
        // The token is not on the bean: the parser is expected to store it in the shared
        // AppManager.
        assertEquals("T1", AppManager.getInstance().getAccessToken());
    }

    @Test
    public void parseActivateAndBindDevice() {
        ActivateAndBindDeviceRecv recv = ResponseTransformUtil.parseActivateAndBindDevice(json(
                "{'jingdong_jcloud_smart_activateAndBindDevice_response':{'data':{'status':'0','msg':'done',"
                        + "'result':{'access_key':'K1','server_time':'1700000000','feed_id':'F1'}}}}"));
        assertEquals("K1", recv.getAccessKey());
        assertEquals("1700000000", recv.getServerTime());
        assertEquals("F1", recv.getFeedId());
        assertEquals("0", recv.getCode());
        assertEquals("done", recv.getErrorMsg());
        // feed_id is expected to land in AppManager as well as on the bean.
        assertEquals("F1", AppManager.getInstance().getFeedId());
    }

    @Test
    public void parseAddToCart() throws Exception {
        AddToCartRecv recv = ResponseTransformUtil.parseAddToCart(reply("smart_api_addToCart_response",
                "{'code':'0','errorMsg':'added'}"));
        assertEquals("0", recv.getCode());
        assertEquals("added", recv.getErrorMsg());
    }

    @Test
    public void parseSkuInfo() throws Exception {
        SkuInfoRecv recv = ResponseTransformUtil.parseSkuInfo(reply("smart_api_getSkuInfo_response",
                "{'code':'0','errorMsg':'ok','data':{'sku_name':'Kettle','sku_price':'99.00','sku_img':'http://i/k.jpg'}}"));
        assertEquals("Kettle", recv.getSkuName());
        assertEquals("99.00", recv.getSkuPrice());
        assertEquals("http://i/k.jpg", recv.getSkuImg());
        assertEquals("0", recv.getCode());
        assertEquals("ok", recv.getErrorMsg());
    }

    @Test
    public void replyWithoutItsKeyGivesBeanWithDefaults() {
        // A reply lacking the parser's key must still give a non-null bean with default fields,
        // not an exception.
        String other = json("{'other_response':{}}");
        BindStatusRecv bind = ResponseTransformUtil.parseBindStatus(other);
        assertEquals(0, bind.getIsBind());
        assertNull(bind.getCode());
        assertNull(ResponseTransformUtil.parseAuthQrcode(other).getAuthCode());
        assertNull(ResponseTransformUtil.parseAuthResult(other).getCode());
        assertNull(ResponseTransformUtil.parseActivateAndBindDevice(other).getCode());
        assertNull(ResponseTransformUtil.parseAddToCart(other).getCode());
        assertNull(ResponseTransformUtil.parseSkuInfo(other).getSkuName());
    }

    @Test
    public void missingDataFollowsEachReplysRule() throws Exception {
        // Has code and errorMsg but no data. Bind status still copies both fields, while the
        // QR-code, auth-result and SKU parsers leave even code unset.
        String noData = "{'code':'5','errorMsg':'no data'}";
        BindStatusRecv bind = ResponseTransformUtil.parseBindStatus(reply("smart_api_checkTvBindStatus_response", noData));
        assertEquals(0, bind.getIsBind());
        assertEquals("5", bind.getCode());
        assertEquals("no data", bind.getErrorMsg());

        AuthQrcodeRecv qrcode = ResponseTransformUtil.parseAuthQrcode(reply("jingdong_smart_api_auth_getqrcode_response", noData));
        assertNull(qrcode.getCode());
        assertEquals(0, qrcode.getExpiresIn());

        // Set just before the parse because other tests write the same singleton and JUnit does
        // not promise method order. The value must survive a parse that has no data.
        AppManager.getInstance().setAccessToken("kept");
        AuthResultRecv auth = ResponseTransformUtil.parseAuthResult(reply("jingdong_smart_api_auth_getresult_response", noData));
        assertNull(auth.getCode());
        assertEquals("kept", AppManager.getInstance().getAccessToken());

        SkuInfoRecv sku = ResponseTransformUtil.parseSkuInfo(reply("smart_api_getSkuInfo_response", noData));
        assertNull(sku.getCode());
        assertNull(sku.getSkuName());
    }

    @Test
    public void authErrorResponseGivesCodeAsString() {
        AppManager.getInstance().setAccessToken("kept");
        // An error_response carries a numeric code and zh_desc; the bean gets the code as the
        // string "40001" and zh_desc as errorMsg, and the stored token stays.
        AuthResultRecv recv = ResponseTransformUtil.parseAuthResult(json(
                "{'error_response':{'code':40001,'zh_desc':'token invalid'}}"));
        assertEquals("40001", recv.getCode());
        assertEquals("token invalid", recv.getErrorMsg());
        assertEquals("kept", AppManager.getInstance().getAccessToken());
    }

    @Test
    public void bindDeviceWithoutResultStillCopiesStatusAndMsg() {
        // Pre-set so the test can show that a reply with data but no result leaves the stored feed
        // id alone.
        AppManager.getInstance().setFeedId("kept");
        ActivateAndBindDeviceRecv recv = ResponseTransformUtil.parseActivateAndBindDevice(json(
                "{'jingdong_jcloud_smart_activateAndBindDevice_response':{'data':{'status':'3','msg':'busy'}}}"));
        assertEquals("3", recv.getCode());
        assertEquals("busy", recv.getErrorMsg());
        assertNull(recv.getFeedId());
        assertEquals("kept", AppManager.getInstance().getFeedId());
    }

    @Test
    public void resultThatIsNotJsonIsReadAsEmpty() throws Exception {
        // "not json" has no quotes for json to change, so result holds plain text. The parser then
        // yields empty strings for code and errorMsg, rather than the nulls seen when the reply
        // key is missing.
        BindStatusRecv recv = ResponseTransformUtil.parseBindStatus(reply("smart_api_checkTvBindStatus_response", "not json"));
        assertEquals(0, recv.getIsBind());
        assertEquals("", recv.getCode());
        assertEquals("", recv.getErrorMsg());
    }
}
