/*
 * Runs a keyword book search and fetches the hot search words. Each request reports to a view that
 * is passed in with the call, not held by the presenter. One shared Gson parses the answers as
 * JSON lists of Book or SearchHot, and the lists are handed on even when empty. Failures and
 * network errors go to the matching methods of the same view.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldevex.literature.bean.SearchHot;
import com.zaldevex.literature.listener.ISearchHotView;
import com.zaldevex.literature.listener.ISearchView;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

import java.util.List;

/**
 * Search by keyword, and the hot search words.
 */
public class SearchPresenter {

    /**
     * Shared by both callbacks; Gson keeps no per-call state, so one instance can serve every
     * parse.
     */
    private Gson gson = new Gson();

    /**
     * The view is final so the anonymous Answer can capture it, and each call may pass a different
     * view.
     */
    public void search(String keyword, final ISearchView view) {
        SignedRequest.get(UrlConstant.SEARCH_GETBOOK, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // TypeToken keeps the element type, so the list holds Book objects.
                List<Book> books = gson.fromJson(data, new TypeToken<List<Book>>() {
                }.getType());
                view.searchResult(books);
            }

            @Override
            public void failure(String msg) {
                view.getFailure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "keyword", keyword);
    }

    /**
     * Nothing follows the callback, so no userid or other parameter is sent with this request.
     */
    public void getHotSearch(final ISearchHotView view) {
        SignedRequest.get(UrlConstant.GET_HOT_SEARCH, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                List<SearchHot> words = gson.fromJson(data, new TypeToken<List<SearchHot>>() {
                }.getType());
                view.searchResult(words);
            }

            @Override
            public void failure(String msg) {
                view.getFailure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        });
    }
}
