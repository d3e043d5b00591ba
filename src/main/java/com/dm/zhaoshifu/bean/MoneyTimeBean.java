/*
 * Carries two option lists as strings, earnest amounts and validity day counts; a picker index
 * must be applied to the matching list, and values need parsing before arithmetic.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 诚意金金额选项与有效天数选项 */
public class MoneyTimeBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<String> earnest;
        private List<String> validity;

        public List<String> getEarnest() { return earnest; }
        public List<String> getValidity() { return validity; }
    }
}
