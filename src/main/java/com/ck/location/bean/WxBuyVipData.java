package com.ck.location.bean;

/**
 * The payment payload inside BuyVipData.pay_url; no field of it is read.
 */
public class WxBuyVipData {
}
