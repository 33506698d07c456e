/*
 * Feeds the feedback page. getNotice fetches the notice text with a signed GET that has no
 * parameters, and addFeedback posts the user's content and contact. Both send server errors to
 * feedFailure, so a failed notice load and a failed send reach the view the same way.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.listener.IOptionsView;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

/**
 * Feedback: the notice above the form and sending what the user wrote.
 */
public class OptionsPresenter {

    private IOptionsView view;

    public OptionsPresenter(IOptionsView view) {
        this.view = view;
    }

    public void getNotice() {
        SignedRequest.get(UrlConstant.GETFEED_NOTICE, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // The notice's data string goes to the view as it arrived, with no decoding.
                view.getNoticeInfo(data);
            }

            @Override
            public void failure(String msg) {
                view.feedFailure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        });
    }

    public void addFeedback(String userid, String content, String contact) {
        // Unlike getNotice, this request is a POST.
        SignedRequest.post(UrlConstant.FEED_BACK, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.feedSuccess(msg);
            }

            @Override
            public void failure(String msg) {
                view.feedFailure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "userid", userid, "content", content, "contact", contact);
    }
}
