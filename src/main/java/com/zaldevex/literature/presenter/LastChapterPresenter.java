/*
 * Serves the last-chapter page with three signed GETs, each decoding its data with the shared Gson
 * and reporting to one ILastChapterView. The three are the new-recommendation summary, a page of
 * recommended books, and the share content. Only the first overrides netError; the other two leave
 * network errors to Answer's default handling.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldevex.literature.bean.LastChapterNewRecBean;
import com.zaldevex.literature.listener.ILastChapterView;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.bean.ShareBean;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

import java.util.List;

/**
 * The last page of a book: whether it is finished, books to read next (and others on request), and
 * what sharing it says.
 */
public class LastChapterPresenter {

    private ILastChapterView view;
    private Gson gson = new Gson();

    public LastChapterPresenter(ILastChapterView view) {
        this.view = view;
    }

    public void getLastChapterNewRec(String bookId) {
        SignedRequest.get(UrlConstant.GETLASTCHAPTERNEWREC, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.getLastChapterNewRecSuc(gson.fromJson(data, LastChapterNewRecBean.class));
            }

            @Override
            public void failure(String msg) {
                view.getLastChapterNewRecFul(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "articleid", bookId);
    }

    /**
     * The caller chooses the page, which is sent as its decimal string.
     */
    public void getRecommend(String bookId, int page) {
        SignedRequest.get(UrlConstant.GET_LAST_CHAPTER_RECOMMEND, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                List<Book> books = gson.fromJson(data, new TypeToken<List<Book>>() {
                }.getType());
                view.getRecommendList(books);
            }

            @Override
            public void failure(String msg) {
                view.getFailure(msg);
            }
        }, "articleid", bookId, "page", page + "");
    }

    /**
     * which is not sent to the server. It only travels through the callback, so the view can tell
     * which request an answer belongs to.
     */
    public void getShareContent(String bookId, final int which) {
        SignedRequest.get(UrlConstant.GET_SHARE_CONTENT, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // Decoded as a single ShareBean object, not a list.
                view.getShareContet(gson.fromJson(data, ShareBean.class), which);
            }

            @Override
            public void failure(String msg) {
                // Errors go to shareFriendFailure, which is separate from the getFailure used by
                // getRecommend.
                view.shareFriendFailure(msg);
            }
        }, "articleid", bookId);
    }
}
