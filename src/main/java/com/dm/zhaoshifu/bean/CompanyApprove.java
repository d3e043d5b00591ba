/*
 * Company verification reply: code, message and one data object with name, registr_id,
 * company_name, identity, company_phone and image_url, all strings.
 */
package com.dm.zhaoshifu.bean;

/** 企业认证资料(identify/company) */
public class CompanyApprove {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String name;
        private String registr_id;
        private String company_name;
        private String identity;
        private String company_phone;
        /**
         * A single string, so each record carries one image reference.
         */
        private String image_url;

        public String getName() { return name; }
        public String getRegistr_id() { return registr_id; }
        public String getCompany_name() { return company_name; }
        public String getIdentity() { return identity; }
        public String getCompany_phone() { return company_phone; }
        public String getImage_url() { return image_url; }
    }
}
