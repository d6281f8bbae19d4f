/*
 * Holds the auth-result reply except its access_token, which the tests expect the parser to store
 * in AppManager instead. Without data, every field stays null and the stored token is left
 * unchanged.
 */
package com.jd.smartcloudmobilesdk.shopping.bean;

public class AuthResultRecv {

    private String errorMsg;
    /**
     * A String even for error_response replies, whose numeric code 40001 arrives here as "40001",
     * with zh_desc becoming errorMsg.
     */
    private String code;
    /**
     * expiresIn and time keep the reply's text, such as "3600" and "1700000000", unlike
     * AuthQrcodeRecv's computed expiry.
     */
    private String expiresIn;
    private String refreshToken;
    private String time;
    private String uid;
    private String userNick;
    private String avatar;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
