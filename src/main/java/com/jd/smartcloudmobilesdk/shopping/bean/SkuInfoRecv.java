/*
 * Holds the SKU name, price and image read from result's data object, plus the reply's code and
 * errorMsg. Without data, the tests expect all five to be null.
 */
package com.jd.smartcloudmobilesdk.shopping.bean;

public class SkuInfoRecv {

    private String skuImg;
    /**
     * Kept as the reply's text, such as "99.00", so no rounding or number parsing happens here.
     */
    private String skuPrice;
    private String skuName;
    private String errorMsg;
    private String code;

    public String getSkuImg() {
        return skuImg;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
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
