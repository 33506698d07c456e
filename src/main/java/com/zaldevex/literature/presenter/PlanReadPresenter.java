/*
 * Fetches a user's reading plan and records a reached step, each through SignedRequest.get, and
 * passes every outcome to the one view given at construction. The plan answer is parsed into a
 * PlanReadBean.DataBean. The log answer hands only the server message on. The two requests do not
 * depend on each other and may be made in any order.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.zaldevex.literature.bean.PlanReadBean;
import com.zaldevex.literature.listener.PlanReadView;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

/**
 * The reading plan and claiming the coins of a step reached.
 */
public class PlanReadPresenter {

    /**
     * Receives every result and failure of both requests; it is set once, in the constructor.
     */
    private PlanReadView view;

    public PlanReadPresenter(PlanReadView view) {
        this.view = view;
    }

    public void getReadPlan(String userid, String countSource) {
        // Query parameters follow the callback as alternating name and value arguments, here
        // userid and count_source.
        SignedRequest.get(UrlConstant.READPLAN, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // A new Gson is made for each answer, and the data must be a single plan object,
                // not a list.
                view.getPlanReadSuc(new Gson().fromJson(data, PlanReadBean.DataBean.class));
            }

            @Override
            public void failure(String msg) {
                view.getPlanReadFul(msg);
            }
        }, "userid", userid, "count_source", countSource);
    }

    public void addReadPlanLog(String userid, String planId) {
        SignedRequest.get(UrlConstant.ADDREADPLANLOG, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // Only the message reaches the view; the data of a successful log is not read.
                view.getReadPlanLogSuc(msg);
            }

            @Override
            public void failure(String msg) {
                view.getReadPlanLogFul(msg);
            }
        }, "userid", userid, "id", planId);
    }
}
