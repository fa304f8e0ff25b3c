/*
 * Holds a status code, a list of text strings and a set of integer *_view_status flags, one per
 * feature area, each with a getter and setter, plus a toString that prints everything. Most flag
 * fields are public, so callers can read them directly as well as through the accessors; status,
 * friend_view_status and text are private, so other classes read them through their accessors.
 * What each flag value means is decided by the code that reads it.
 */
package com.ck.location.bean;

import java.util.List;

public class AppPermission {
    /**
     * The accessors below are ordered alphabetically, not in field order; each one reads or writes
     * a single field without checks.
     */
    public int getAttention_view_status() {
        return attention_view_status;
    }

    public int getCoupon_view_status() {
        return coupon_view_status;
    }

    public int getCustom_view_status() {
        return custom_view_status;
    }

    public int getFriend_view_status() {
        return friend_view_status;
    }

    public int getInvite_view_status() {
        return invite_view_status;
    }

    public int getKefu_view_status() {
        return kefu_view_status;
    }

    public int getLogin_view_status() {
        return login_view_status;
    }

    public int getOrder_view_status() {
        return order_view_status;
    }

    public int getPay_view_status() {
        return pay_view_status;
    }

    public int getProblem_view_status() {
        return problem_view_status;
    }

    public int getQq_view_status() {
        return qq_view_status;
    }

    public int getRefund_view_status() {
        return refund_view_status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list reference itself, not a copy, so a caller's changes to it show up in
     * this object.
     */
    public List<String> getText() {
        return text;
    }

    public int getUse_view_status() {
        return use_view_status;
    }

    public int getWechat_view_status() {
        return wechat_view_status;
    }

    public void setAttention_view_status(int attention_view_status) {
        this.attention_view_status = attention_view_status;
    }

    public void setCoupon_view_status(int coupon_view_status) {
        this.coupon_view_status = coupon_view_status;
    }

    public void setCustom_view_status(int custom_view_status) {
        this.custom_view_status = custom_view_status;
    }

    public void setFriend_view_status(int friend_view_status) {
        this.friend_view_status = friend_view_status;
    }

    public void setInvite_view_status(int invite_view_status) {
        this.invite_view_status = invite_view_status;
    }

    public void setKefu_view_status(int kefu_view_status) {
        this.kefu_view_status = kefu_view_status;
    }

    public void setLogin_view_status(int login_view_status) {
        this.login_view_status = login_view_status;
    }

    public void setOrder_view_status(int order_view_status) {
        this.order_view_status = order_view_status;
    }

    public void setPay_view_status(int pay_view_status) {
        this.pay_view_status = pay_view_status;
    }

    public void setProblem_view_status(int problem_view_status) {
        this.problem_view_status = problem_view_status;
    }

    public void setQq_view_status(int qq_view_status) {
        this.qq_view_status = qq_view_status;
    }

    public void setRefund_view_status(int refund_view_status) {
        this.refund_view_status = refund_view_status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list are visible here, and
     * null is accepted.
     */
    public void setText(List<String> text) {
        this.text = text;
    }

    public void setUse_view_status(int use_view_status) {
        this.use_view_status = use_view_status;
    }

    public void setWechat_view_status(int wechat_view_status) {
        this.wechat_view_status = wechat_view_status;
    }

    /**
     * Private, unlike most of the flag fields that follow.
     */
    private int status;
    public int pay_view_status;
    public int order_view_status;
    public int problem_view_status;
    public int refund_view_status;
    public int attention_view_status;
    public int wechat_view_status;
    public int qq_view_status;
    public int use_view_status;
    public int custom_view_status;
    public int login_view_status;
    public int invite_view_status;
    public int coupon_view_status;
    private int friend_view_status;
    private List<String> text;
    public int kefu_view_status;

    /**
     * Prints every field, private ones included, in declaration order; text uses the list's own
     * toString and prints null when unset.
     */
    @Override
    public String toString() {
        return "AppPermission{" +
                "status=" + status +
                ", pay_view_status=" + pay_view_status +
                ", order_view_status=" + order_view_status +
                ", problem_view_status=" + problem_view_status +
                ", refund_view_status=" + refund_view_status +
                ", attention_view_status=" + attention_view_status +
                ", wechat_view_status=" + wechat_view_status +
                ", qq_view_status=" + qq_view_status +
                ", use_view_status=" + use_view_status +
                ", custom_view_status=" + custom_view_status +
                ", login_view_status=" + login_view_status +
                ", invite_view_status=" + invite_view_status +
                ", coupon_view_status=" + coupon_view_status +
                ", friend_view_status=" + friend_view_status +
                ", text=" + text +
                ", kefu_view_status=" + kefu_view_status +
                '}';
    }
}
