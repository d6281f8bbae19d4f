/*
 * Holds the TV bind-status reply. Unlike the other result-based beans, code and errorMsg are
 * filled even when result has no data.
 */
package com.jd.smartcloudmobilesdk.shopping.bean;

public class BindStatusRecv {

    /**
     * 1 in the sample replies; 0 when data or the whole reply key is missing.
     */
    private int isBind;
    private String errorMsg;
    private String code;

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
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
