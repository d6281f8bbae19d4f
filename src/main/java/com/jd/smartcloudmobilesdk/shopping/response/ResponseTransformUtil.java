/*
 * Turns JSON response strings from cloud device-binding, authorization and shopping calls into
 * result beans. Each public parser first unwraps a top-level key named after the call. Most then
 * reparse a nested "result" value, which arrives as JSON text, through getResponseResult; the
 * add-to-cart parser does this inline, and the activate-and-bind parser reads a plain object
 * instead. A JSONException is printed and swallowed, so a malformed response yields a bean holding
 * only the fields set before the failure. Two parsers also write into the AppManager singleton:
 * the auth-result parser stores the access token and the activate-and-bind parser stores the feed
 * id.
 */
package com.jd.smartcloudmobilesdk.shopping.response;

import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.shopping.bean.ActivateAndBindDeviceRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.AddToCartRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.AuthQrcodeRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.AuthResultRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.BindStatusRecv;
import com.jd.smartcloudmobilesdk.shopping.bean.SkuInfoRecv;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 京东云响应参数转换为实体类
 */

public final class ResponseTransformUtil {

    public static String TAG = "ModleTransformUtil";

    /**
     *  绑定状态
     * * 编号 key                       value
     *   0     is_bind                 绑定状态
     *
     * @param response
     * @return bean
     */
    public static BindStatusRecv parseBindStatus(String response) {
        BindStatusRecv bindStatusRecv = new BindStatusRecv();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws when the key is absent, which skips every setter and returns an
            // empty bean.
            String responseString = jsonObject.getString("smart_api_checkTvBindStatus_response");
            // getResponseResult returns an empty object rather than null on failure, so the opt
            // calls below fall back to 0 and "" instead of throwing.
            JSONObject  receivedResult = getResponseResult(responseString);
            JSONObject data = receivedResult.optJSONObject("data");
            // A missing data object and a missing is_bind both give 0, so 0 alone cannot tell "not
            // bound" apart from "no data".
            int is_bind = data != null ? data.optInt("is_bind") : 0;
            String errorMsg = receivedResult.optString("errorMsg");
            String code = receivedResult.optString("code");
            bindStatusRecv.setIsBind(is_bind);
            bindStatusRecv.setErrorMsg(errorMsg);
            bindStatusRecv.setCode(code);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        return bindStatusRecv;
    }

    /**
     * 获取认证二维码
     * * 编号 key                       value
     *   0     auth_code               认证码
     *   1     expires_in              认证码有效时长（秒）
     *
     * @param response
     * @return bean
     */
    public static AuthQrcodeRecv parseAuthQrcode(String response) {
        AuthQrcodeRecv authQrcodeRecv = new AuthQrcodeRecv();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseString = jsonObject.getString("jingdong_smart_api_auth_getqrcode_response");
            JSONObject receivedResult = getResponseResult(responseString);
            JSONObject data = receivedResult.optJSONObject("data");
            // Returning here also skips copying code and errorMsg, so a response without data
            // leaves those bean fields unset.
            if(data == null) {
                return authQrcodeRecv;
            }
            String auth_code = data.optString("auth_code");
            String expires_in = data.optString("expires_in");
            String errorMsg = receivedResult.optString("errorMsg");
            String code = receivedResult.optString("code");
            authQrcodeRecv.setAuthCode(auth_code);
            // The check covers both a missing and an empty expires_in, since optString returns ""
            // in either case. A non-numeric value makes Long.parseLong throw
            // NumberFormatException, which the JSONException handler does not catch.
            if(!TextUtils.isEmpty(expires_in)) {
                // 转换为过期时刻（毫秒）
                long timeOut = System.currentTimeMillis() + Long.parseLong(expires_in) * 1000;
                // The stored value is an absolute epoch time in milliseconds, not a duration:
                // expires_in "300" read at 1,000,000 ms gives 1,000,000 + 300 × 1000 = 1,300,000.
                authQrcodeRecv.setExpiresIn(timeOut);
            }
            authQrcodeRecv.setErrorMsg(errorMsg);
            authQrcodeRecv.setCode(code);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        return authQrcodeRecv;
    }

    /**
     * 获取token
     * * 编号 key                       value
     *   0     access_token            鉴权token
     *   1     expires_in              过期时间
     *   2     refresh_token           刷新token
     *   3     uid                     uid
     *   4     user_nick               用户昵称
     *   5     time                    时间戳
     *   6     avatar                  用户头像
     * @param response
     * @return bean
     */
    public static AuthResultRecv parseAuthResult(String response) {
        AuthResultRecv authResultRecv = new AuthResultRecv();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString is used instead of getString so that an absent success key becomes "" and
            // selects the error branch, rather than throwing.
            String responseString = jsonObject.optString("jingdong_smart_api_auth_getresult_response");
            if(TextUtils.isEmpty(responseString)) {
                // The error shape is different: the message comes from zh_desc and the code is
                // read as an int. A missing code becomes "0" through String.valueOf.
                JSONObject errorResponse = jsonObject.optJSONObject("error_response");
                // When neither the success key nor error_response is present, the bean is returned
                // untouched.
                if(errorResponse != null) {
                    String zh_desc = errorResponse.optString("zh_desc");
                    int code = errorResponse.optInt("code");
                    authResultRecv.setCode(String.valueOf(code));
                    authResultRecv.setErrorMsg(zh_desc);
                }
            } else {
                JSONObject receivedResult = getResponseResult(responseString);
                JSONObject data = receivedResult.optJSONObject("data");
                if (data == null) {
                    return authResultRecv;
                }
                String access_token = data.optString("access_token");
                String expires_in = data.optString("expires_in");
                String refresh_token = data.optString("refresh_token");
                String time = data.optString("time");
                String uid = data.optString("uid");
                String user_nick = data.optString("user_nick");
                String avatar = data.optString("avatar");
                String errorMsg = receivedResult.optString("errorMsg");
                String code = receivedResult.optString("code");


                // access_token is not placed on the bean; the only place it goes is AppManager,
                // below.
                authResultRecv.setErrorMsg(errorMsg);
                authResultRecv.setCode(code);
                authResultRecv.setExpiresIn(expires_in);
                authResultRecv.setRefreshToken(refresh_token);
                authResultRecv.setTime(time);
                authResultRecv.setUid(uid);
                authResultRecv.setUserNick(user_nick);
                authResultRecv.setAvatar(avatar);
                // The token is kept in the shared singleton for later calls. A response without
                // access_token stores "", because optString never returns null.
                AppManager.getInstance().setAccessToken(access_token);
            }

        } catch(JSONException e) {
            e.printStackTrace();
        }

        return authResultRecv;
    }

    /**
     * 绑定设备
     * * 编号 key                       value
     *   0     access_key              access_key
     *   1     server_time             服务器时间戳
     *   2     feed_id                 feedId
     *
     * @param response
     * @return bean
     */
    public static ActivateAndBindDeviceRecv parseActivateAndBindDevice(String response) {
        ActivateAndBindDeviceRecv activateAndBindDeviceRecv = new ActivateAndBindDeviceRecv();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Unlike the other parsers, this value is read as an object, so a response that
            // carries it as a JSON string throws here. There is also no reparse of a "result"
            // string.
            JSONObject responseObject = jsonObject.getJSONObject("jingdong_jcloud_smart_activateAndBindDevice_response");
            JSONObject data = responseObject.optJSONObject("data");
            if(data == null) {
                return activateAndBindDeviceRecv;
            }
            // The payload is nested one level deeper, at data.result. Without it, only status and
            // msg are filled in.
            JSONObject resultObject = data.optJSONObject("result");
            if(resultObject != null) {
                String server_time = resultObject.optString("server_time");
                String access_key = resultObject.optString("access_key");
                String feed_id = resultObject.optString("feed_id");

                activateAndBindDeviceRecv.setAccessKey(access_key);
                activateAndBindDeviceRecv.setServerTime(server_time);
                activateAndBindDeviceRecv.setFeedId(feed_id);
                // The feed id reaches AppManager only when data.result exists. An empty feed_id is
                // still stored.
                AppManager.getInstance().setFeedId(feed_id);
            }
            String status = data.optString("status");
            String msg = data.optString("msg");

            // status and msg are mapped onto code and errorMsg, so callers read the same bean
            // fields as for the other responses.
            activateAndBindDeviceRecv.setCode(status);
            activateAndBindDeviceRecv.setErrorMsg(msg);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        return activateAndBindDeviceRecv;
    }

    /**
     * 加入购物车接口
     * * 编号 key                       value
     *   0     errorMsg                        错误信息
     *   1     code                错误代码
     *
     * @param response
     * @return bean
     */
    public static AddToCartRecv parseAddToCart(String response) {
        AddToCartRecv addToCartBean = new AddToCartRecv();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject responseObject = jsonObject.getJSONObject("smart_api_addToCart_response");
            // The result string is parsed inline instead of through getResponseResult. A missing
            // or malformed result therefore throws into the catch and leaves code unset, where
            // getResponseResult would have produced defaults.
            String resultString = responseObject.getString("result");
            JSONObject resultObject = new JSONObject(resultString);
            String errorMsg = resultObject.optString("errorMsg");
            String code = resultObject.optString("code");

            addToCartBean.setCode(code);
            addToCartBean.setErrorMsg(errorMsg);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        return addToCartBean;
    }

    /**
     * 查询商品详情接口
     * * 编号 key                       value
     *   0     errorMsg                        错误信息
     *   1     code                           错误代码
     *   2     sku_name                        sku_name
     *   3     sku_price                       sku_price
     *   4     sku_img                         sku_img
     *
     * @param response
     * @return bean
     */
    public static SkuInfoRecv parseSkuInfo(String response) {
        SkuInfoRecv skuInfoBean = new SkuInfoRecv();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseString = jsonObject.getString("smart_api_getSkuInfo_response");
            JSONObject receivedResult = getResponseResult(responseString);
            // getJSONObject throws when data is absent, so that case ends in the catch with an
            // empty bean, and code and errorMsg are not set.
            JSONObject data = receivedResult.getJSONObject("data");
            if(data == null) {
                return skuInfoBean;
            }
            // The SKU fields are kept as strings exactly as sent; none of them is converted to a
            // number here.
            String skuImg = data.optString("sku_img");
            String skuPrice = data.optString("sku_price");
            String skuName = data.optString("sku_name");
            String errorMsg = receivedResult.optString("errorMsg");
            String code = receivedResult.optString("code");
            skuInfoBean.setSkuImg(skuImg);
            skuInfoBean.setSkuPrice(skuPrice);
            skuInfoBean.setSkuName(skuName);
            skuInfoBean.setErrorMsg(errorMsg);
            skuInfoBean.setCode(code);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        return skuInfoBean;
    }

    /**
     * 解析响应中的 result 字段（JSON字符串），失败时返回空对象
     */
    private static JSONObject getResponseResult(String response) {
        // This starts as an empty object so that any failure returns it instead of null, which
        // lets callers call opt methods on it without a null check.
        JSONObject receivedResult = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The result value is itself JSON text, for example {"code":"0","data":{...}}, so it
            // is parsed a second time below. A missing key throws and leaves the empty object in
            // place.
            String resultString = jsonObject.getString("result");
            receivedResult = new JSONObject(resultString);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        return receivedResult;
    }
}
