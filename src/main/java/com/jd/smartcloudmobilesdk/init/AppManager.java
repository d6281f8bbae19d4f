/*
 * Keeps one eagerly created instance whose access token and feed id stay null until set. The tests
 * expect the auth-result and device-binding parsers to fill them, and other parsers to leave them
 * alone.
 */
package com.jd.smartcloudmobilesdk.init;

/**
 * The SDK's app-wide state: values that one call stores for later calls.
 */
public class AppManager {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final AppManager INSTANCE = new AppManager();

    private String accessToken;
    private String feedId;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
