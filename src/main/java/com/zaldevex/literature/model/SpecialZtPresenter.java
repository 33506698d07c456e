/*
 * Loads a topic's books with one signed GET. The answer's data is decoded as a JSON array of
 * SpecialZtBean.DataBean with Gson, and the list goes to the view; a failure passes the server's
 * message instead.
 */
package com.zaldevex.literature.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldevex.literature.bean.SpecialZtBean;
import com.zaldevex.literature.listener.SpecialZtView;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

import java.util.List;

/**
 * A topic's books (special/getSpecialData): the topic is the count_source it was opened with.
 */
public class SpecialZtPresenter {

    private static final String GET_SPECIAL_DATA = UrlConstant.URL + "/special/getSpecialData?";

    private SpecialZtView view;

    public SpecialZtPresenter(SpecialZtView view) {
        this.view = view;
    }

    /**
     * A null countSource is sent as an empty string, so count_source never carries a null value.
     */
    public void getSpecialData(String countSource) {
        // netError is not overridden here, so network errors take Answer's default handling and
        // reach the view only if that default sends them.
        SignedRequest.get(GET_SPECIAL_DATA, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // The TypeToken keeps the element type at runtime, so Gson builds DataBean
                // objects; with a raw List the items would become maps.
                List<SpecialZtBean.DataBean> books = new Gson().fromJson(data, new TypeToken<List<SpecialZtBean.DataBean>>() {
                }.getType());
                view.getAuthorDateSuc(books);
            }

            @Override
            public void failure(String msg) {
                view.getAuthorDateFul(msg);
            }
        }, "count_source", countSource == null ? "" : countSource);
    }
}
