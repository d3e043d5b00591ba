package com.dm.zhaoshifu.ui.login.PerfectInformation.view;

public interface PerfectView {
    String getSex();//性别
    String getNickName();//用户昵称
    String getAge();//年龄
    String getIcon();//上传照片地址

    void ShowToast(String message);//提示信息
    void PerfectSuccess();//完善信息成功跳转的方法
    void ShowError(String error);//提示错误信息
}
