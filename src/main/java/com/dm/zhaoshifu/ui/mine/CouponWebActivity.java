package com.dm.zhaoshifu.ui.mine;

/**
 * 交易完成后的红包网页, 只带 "url"。
 */
public class CouponWebActivity extends WebActivity {
}
