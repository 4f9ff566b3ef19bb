/*
 * Holds the details of one purchase as plain public fields with matching accessors, and toString
 * prints all of them. Amounts such as money are kept as strings. setRatio is the only setter that
 * transforms its input, passing it through SDKUtils.checkNumberStr, and assigning the public ratio
 * field directly skips that step.
 */
package com.dralato.release.boxlibrary.sdk.model;

import com.dralato.release.boxlibrary.sdk.util.SDKUtils;

public class GamePayInfo {

    public String money;
    public String cpOrderId;
    public String extInfo;
    public String notifyUrl;
    public String productName;
    /**
     * productCount is a primitive, so an unset count reads 0 rather than null, and toString prints
     * it without quotes.
     */
    public int productCount;
    public String productId;
    public String sign;

    public String ratio;
    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getMoney() {
        return money;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRatio() {
        return ratio;
    }

    public String getSign() {
        return sign;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRatio(String ratio) {
        this.ratio = SDKUtils.checkNumberStr(ratio);
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "GamePayInfo{" +
                "money='" + money + '\'' +
                ", cpOrderId='" + cpOrderId + '\'' +
                ", extInfo='" + extInfo + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", productName='" + productName + '\'' +
                ", productCount=" + productCount +
                ", productId='" + productId + '\'' +
                ", sign='" + sign + '\'' +
                ", ratio='" + ratio + '\'' +
                '}';
    }
}
