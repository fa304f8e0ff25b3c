/*
 * Holds six values, disType, issue, payType, reduction, vipType and vipId, which the full
 * constructor sets together. After construction only vipId can change, through setVipId; the
 * others are read-only.
 */
package com.ck.location.bean;

public class H5PayBean {
    /**
     * The no-argument constructor leaves every int at 0 and issue false.
     */
    public H5PayBean() {
    }

    public H5PayBean(int disType, boolean issue, int payType, int reduction, int vipType, int vipId) {
        this.disType = disType;
        this.issue = issue;
        this.payType = payType;
        this.reduction = reduction;
        this.vipType = vipType;
        this.vipId = vipId;
    }

    private int disType;
    private boolean issue;
    private int payType;
    private int reduction;
    private int vipType;
    private int vipId;

    public int getDisType() {
        return disType;
    }

    public boolean isIssue() {
        return issue;
    }

    public int getPayType() {
        return payType;
    }

    public int getReduction() {
        return reduction;
    }

    public int getVipId() {
        return vipId;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    @Override
    public String toString() {
        return "H5PayBean{" +
                "disType=" + disType +
                ", issue=" + issue +
                ", payType=" + payType +
                ", reduction=" + reduction +
                ", vipType=" + vipType +
                '}';
    }
}
