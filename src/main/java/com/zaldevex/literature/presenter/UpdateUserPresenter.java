/*
 * Reads a user's profile and saves a new nickname, sex and email, reporting to the view from the
 * constructor. Reading uses GET and parses the answer as PhoneUserBean.DataBean. Saving uses POST,
 * parses the answer as UpdateUserBean and passes it on together with the message. Both share one
 * Gson and send network errors to the same view method.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.zaldevex.literature.bean.PhoneUserBean;
import com.zaldevex.literature.bean.UpdateUserBean;
import com.zaldevex.literature.listener.IUpdateUserView;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

/**
 * Reads and saves the user's profile.
 */
public class UpdateUserPresenter {

    private IUpdateUserView view;
    /**
     * One instance is reused by both answers.
     */
    private Gson gson = new Gson();

    public UpdateUserPresenter(IUpdateUserView view) {
        this.view = view;
    }

    public void getUserData(String userid) {
        SignedRequest.get(UrlConstant.GETUSERDATA, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.getUserDataSuc(gson.fromJson(data, PhoneUserBean.DataBean.class));
            }

            @Override
            public void failure(String msg) {
                view.getUserDataFul(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "userid", userid);
    }

    public void updateUser(String userid, String nickname, String sex, String email) {
        // This request is a POST, unlike the GET used for reading; the four fields go as name and
        // value pairs.
        SignedRequest.post(UrlConstant.UPDATE_USER_INFO, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // The view receives both the parsed answer and the server message.
                view.updateUserSuccess(gson.fromJson(data, UpdateUserBean.class), msg);
            }

            @Override
            public void failure(String msg) {
                view.updateUserFailure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "userid", userid, "nickname", nickname, "sex", sex, "email", email);
    }
}
