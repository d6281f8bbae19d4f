/*
 * Holds the add-to-cart reply's code and errorMsg, both read from the JSON text in the reply's
 * result field; this reply has no data object.
 */
package com.jd.smartcloudmobilesdk.shopping.bean;

public class AddToCartRecv {

    private String code;
    private String errorMsg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
