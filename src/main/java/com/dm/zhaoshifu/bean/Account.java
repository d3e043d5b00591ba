package com.dm.zhaoshifu.bean;

import java.io.Serializable;

/** 已登录的用户,由 MySerialize 存为 "account" */
public class Account implements Serializable {
    /**
     * No serialVersionUID is declared, so adding, removing or retyping fields changes the computed
     * one and a copy stored before the change no longer deserializes.
     */
    private String id;
    private String access_token;
    private String phone;
    private String icon;
    private String nickname;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAccess_token() { return access_token; }
    public void setAccess_token(String access_token) { this.access_token = access_token; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
}
