/*
 * Reports sending the bind code, the binding result, and network errors, each as a string.
 */
package com.zaldevex.literature.listener;

/**
 * 更新手机抽象接口
 */

public interface PhoneUpdateView {
     void sendBindPhoneCodeSuc(String sucessMsg);//发送成功msg

     void sendBindPhoneCodeFul(String failureMsg);//发送失败msg

    void bindUserPhone(String code);//绑定成功
    void Error(String string);//网络出错
}
