package com.zaldevex.literature.thridLogin;

import java.util.HashMap;

/** 当第三方授登录成功后用来接收结果的监听器 */
public interface OnLoginListener {
    /**
     * 登录授权后，会回调到该方法，在这里可以显示一个输入用户信息对话框，也可以直接利用授权成功获取的信息进行登录逻辑
     * 返回true表示继续执行登录逻辑
     */
    boolean onLogin(String platform, HashMap<String, Object> res);

    /**
     * 注册用户信息已经填写完毕，可以在这里执行注册操作
     */
    boolean onRegister(Object obj);
}
