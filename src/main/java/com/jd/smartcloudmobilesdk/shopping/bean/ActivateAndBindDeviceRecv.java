/*
 * Holds the activate-and-bind reply, which is shaped unlike the other replies. The tests expect
 * code and errorMsg to come from data's status and msg fields. They expect the other three fields
 * to come from access_key, server_time and feed_id inside data.result.
 */
package com.jd.smartcloudmobilesdk.shopping.bean;

public class ActivateAndBindDeviceRecv {

    private String accessKey;
    private String serverTime;
    /**
     * Null when data has no result object, while code and errorMsg are still filled.
     */
    private String feedId;
    private String code;
    private String errorMsg;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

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
