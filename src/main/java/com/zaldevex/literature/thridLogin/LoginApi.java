/*
 * Drives a third-party OAuth login through ShareSDK: setPlatform names the platform,
 * setOnLoginListener installs the listener, and login clears any stored authorization, registers
 * result callbacks and requests the user's profile. Callbacks for the user-info action are packed
 * into Messages and sent to a main-looper Handler. The Handler's handleMessage reads the
 * platform's stored profile and token and passes them to the matching UserLoginPresenter login
 * call. Error and cancel outcomes dismiss the activity's loading indicator and show a toast.
 * setPlatform must run before login, and onLogin must return true for any presenter call to
 * happen.
 */
package com.zaldevex.literature.thridLogin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zaldevex.literature.activity.LoginActivity;
import com.zaldevex.literature.presenter.UserLoginPresenter;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.HashMap;

@SuppressLint("WrongConstant")
public class LoginApi implements Handler.Callback {
    /**
     * Values for Message.what that tell handleMessage which outcome a message carries; each
     * message also puts the SDK action in arg2.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    private OnLoginListener loginListener;
    private Context context;
    private String platform;
    private LoginActivity loginActivity;

    /** 授权回调的handler */
    private Handler handler;
    private UserLoginPresenter userLoginPresenter;

    public LoginApi(UserLoginPresenter presenter) {
        this.userLoginPresenter = presenter;
        // The Handler uses the main looper with this object as its callback, so handleMessage runs
        // on the main thread, where its toasts and activity calls are made.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    /** 设置要登录的平台 */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** 设置授权监听器，用于获取授权登录的用户信息 */
    public void setOnLoginListener(OnLoginListener l) {
        loginListener = l;
    }

    /** 要使用OAuth授权，必须要调用此方法 */
    public void login(Context context) {
        // The activity reference is kept only when the caller is a LoginActivity; otherwise the
        // loading-indicator and profile hand-off calls are skipped.
        if (context instanceof LoginActivity) {
            this.loginActivity = (LoginActivity) context;
        }
        // Only the application context is stored, for the platform lookup later in handleMessage.
        this.context = context.getApplicationContext();
        // With no platform set, or a name the SDK does not resolve, login does nothing and no
        // callback follows.
        if (platform != null) {
            ShareSDK.initSDK(context);
            Platform plat = ShareSDK.getPlatform(platform);
            if (plat != null) {
                // An existing valid authorization is removed first, so the user authorizes again
                // instead of reusing the stored account.
                if (plat.isAuthValid()) {
                    plat.removeAccount(true);
                }
                //监听授权结果
                plat.SSOSetting(false);


                plat.setPlatformActionListener(new PlatformActionListener() {
                    public void onError(Platform platform, int action, Throwable t) {
                        // Only user-info results go to the handler; errors from other actions are
                        // reported directly here, and completions or cancels of other actions are
                        // dropped.
                        if (action == Platform.ACTION_USER_INFOR) {
                            Message msg = new Message();
                            msg.what = MSG_AUTH_ERROR;
                            msg.arg2 = action;
                            msg.obj = t;
                            handler.sendMessage(msg);
                        }else{
                            if (loginActivity != null) {
                                loginActivity.disCustomLoading();
                            }
                            ToastUtils.showSingleToast("授权错误!");
                        }
                        t.printStackTrace();
                    }

                    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                        if (action == Platform.ACTION_USER_INFOR) {
                            Message msg = new Message();
                            msg.what = MSG_AUTH_COMPLETE;
                            msg.arg2 = action;
                            // The platform name and result map travel together as a two-element
                            // array that handleMessage unpacks by index.
                            msg.obj = new Object[] { platform.getName(), res };
                            handler.sendMessage(msg);
                        }

                    }
                    public void onCancel(Platform platform, int action) {
                        if (action == Platform.ACTION_USER_INFOR) {
                            Message msg = new Message();
                            msg.what = MSG_AUTH_CANCEL;
                            msg.arg2 = action;
                            msg.obj = platform;
                            handler.sendMessage(msg);
                        }
                    }
                });

                // showUser(null) requests the current user's profile, which produces the
                // ACTION_USER_INFOR callbacks handled above.
                plat.showUser(null);
            }
        }
    }



    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case MSG_AUTH_COMPLETE: {
                ToastUtils.showSingleToast("授权成功");
                @SuppressWarnings("unchecked")
                Object[] objs = (Object[]) msg.obj;
                String platform = (String) objs[0];
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];


                // 处理成功的结果
                if (loginListener != null && loginListener.onLogin(platform,  res)) {
                    Platform plat = ShareSDK.getPlatform(this.context, platform);
                    String genderString = plat.getDb().getUserGender(); // 获取用户性别，m = 男, f = 女，如果微信没有设置性别,默认返回null
                    //此处如果性别为null代表用户的性别保密
                    String username = plat.getDb().getUserName(); //获取用户名字
                    String openId = plat.getDb().getUserId(); //获取用户ID
                    String unionid = plat.getDb().get("unionid");
                    String token = plat.getDb().getToken();
                    String profileUrl = plat.getDb().getUserIcon(); //获取用户头像

                    // Gender is sent as 0 or 1: null (undisclosed) and "m" both give 0, while
                    // anything else, such as "f", gives 1.
                    int gender = 0;
                    if (genderString != null) {
                        if (genderString.equals("m")) {
                            gender = 0;
                        } else {
                            gender = 1;
                        }
                    }

                    // The stored readmin value, defaulting to "0", is sent with each login
                    // request.
                    String readmin = SharedPreferencesUtil.getInstance().getString("readmin", "0");
                    // A missing avatar URL becomes an empty string before it reaches the activity
                    // and the presenter.
                    if (profileUrl == null) {
                        profileUrl = "";
                    }

                    if (loginActivity != null) {
                        loginActivity.setWeChatInfo(genderString, username, openId, profileUrl, unionid, token);
                    }

                    // Each platform sends a different extra field: WeChat sends the unionid, QQ
                    // sends the token, and Weibo sends neither. Any other platform name makes no
                    // login call.
                    if (platform.equals(Wechat.NAME)) {
                        userLoginPresenter.loginWeixin(openId, username, profileUrl, gender + "", readmin, unionid);
                    } else if (platform.equals(QQ.NAME)) {
                        userLoginPresenter.loginQq(openId, username, profileUrl, gender + "", readmin, token);
                    } else if (platform.equals(SinaWeibo.NAME)){
                        userLoginPresenter.sinaLogin(openId, username, profileUrl, gender + "", readmin);
                    }

                }
            }
            break;
            case MSG_AUTH_ERROR: {
                if (loginActivity != null) {
                    loginActivity.disCustomLoading();
                }
                // The Throwable placed in obj by onError is shown in the toast and its stack trace
                // is printed.
                Throwable t = (Throwable) msg.obj;
                ToastUtils.showSingleToast("caught error: " + t.getMessage());
                t.printStackTrace();
            }
            break;
            //取消授权
            case MSG_AUTH_CANCEL: {
                if (loginActivity != null) {
                    loginActivity.disCustomLoading();
                }
                ToastUtils.showSingleToast("取消授权");
            }
            break;
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

}
