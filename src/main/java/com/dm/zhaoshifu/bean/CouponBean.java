/*
 * Coupon-list reply: code, message and a list of coupons, each with id, full and reduce amounts,
 * is_use and end_time.
 */
package com.dm.zhaoshifu.bean;

import java.io.Serializable;
import java.util.List;

/** 优惠券列表:满 full 减 reduce */
public class CouponBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    /**
     * Serializable so one coupon can be passed on by Java serialization; the outer reply class is
     * not.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String full;
        private String reduce;
        private String is_use;
        private String end_time;

        public String getId() { return id; }
        public String getFull() { return full; }
        public String getReduce() { return reduce; }
        public String getIs_use() { return is_use; }
        public String getEnd_time() { return end_time; }
    }
}
