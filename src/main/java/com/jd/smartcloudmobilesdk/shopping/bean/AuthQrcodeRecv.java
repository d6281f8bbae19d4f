/*
 * Holds the QR-code auth reply, read from the data object in result. Without data, the tests
 * expect every field, code included, to stay at its default.
 */
package com.jd.smartcloudmobilesdk.shopping.bean;

public class AuthQrcodeRecv {

    private String authCode;
    /**
     * An absolute expiry in epoch milliseconds, not the reply's seconds: expires_in "120" parsed
     * at time t gives about t + 120000.
     */
    private long expiresIn;
    private String errorMsg;
    private String code;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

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
}
