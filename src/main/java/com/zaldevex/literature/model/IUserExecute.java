/*
 * Contract for the account requests that UserExecuteImpl carries out; each method reports through
 * a raw ICommonListener, whose success value is a User for logins and registration and a String
 * for the verification code and username check.
 */
package com.zaldevex.literature.model;

import com.zaldevex.literature.listener.ICommonListener;

public interface IUserExecute {

    void login(String username, String password, String readTime,int loginWay, ICommonListener loginListener);

    void getVerfiyCode(String phoneUnm,ICommonListener registerVerifyCode);

    void checkUserNmae(String username, ICommonListener checkUser);

    void register(String username,String password ,String mobile,String code,String sex,String ip, int loginType, ICommonListener registerListener);

    void loginWeixin(String openId, String nickname, String logo, String sex, String readTime, String unionid, ICommonListener iCommonListener);

    void loginQq(String openId,String nickname,String logo,String sex,String readTime,String token, ICommonListener iCommonListener);

    void sinaLogin(String openId,String nickname,String logo,String sex,String readTime, ICommonListener iCommonListener);

}
