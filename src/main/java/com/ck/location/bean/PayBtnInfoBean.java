package com.ck.location.bean;

/**
 * Whether the pay button shows (stored as pref pay_btn_show).
 */
public class PayBtnInfoBean {

    /**
     * A missing status key parses as 0.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "PayBtnInfoBean{" +
                "status=" + status +
                '}';
    }
}
