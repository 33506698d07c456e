/*
 * Serves three kinds of view, one per constructor, and each method reports only to the view its
 * constructor set. Callers must therefore build the instance with the view that the method they
 * call reports to. getComment chains three signed GETs: the book, then its comment count, then its
 * first comments. Each step starts only after the previous one succeeds. The chained steps share
 * DetailAnswer for errors, while the other requests wire their own callbacks, and one Gson
 * instance decodes every answer.
 */
package com.zaldevex.literature.presenter;

import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldevex.literature.activity.BookDetailActivity;
import com.zaldevex.literature.bean.Comment;
import com.zaldevex.literature.listener.IBookDetailView;
import com.zaldevex.literature.listener.ICollectView;
import com.zaldevex.literature.listener.IRecommandView;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The book detail page's requests: the book with its comment count and first comments, books like
 * it, collecting it and subscribing to it automatically.
 */
public class BookDetailPresenter {

    /**
     * Set only by the collect constructor. It is used by collectBook and addSubAuto.
     */
    private ICollectView collectView;
    /**
     * Set only by the detail constructor. It is used by the getComment chain and by DetailAnswer.
     */
    private IBookDetailView detailView;
    /**
     * Set only by the recommend constructor. It is used by getRecommand, which also casts it to a
     * Fragment.
     */
    private IRecommandView recommandView;
    private Gson gson = new Gson();

    public BookDetailPresenter(ICollectView collectView) {
        this.collectView = collectView;
    }

    public BookDetailPresenter(IBookDetailView detailView) {
        this.detailView = detailView;
    }

    public BookDetailPresenter(IRecommandView recommandView) {
        this.recommandView = recommandView;
    }

    /** The book, then its comment count, then its first comments. */
    public void getComment(final String bookId) {
        SignedRequest.get(UrlConstant.GET_BOOK_DETAIL, new DetailAnswer() {
            @Override
            public void success(String data, String msg) {
                detailView.getDetailBook(gson.fromJson(data, Book.class));
                // The count is requested only after the book has reached the view. A failed book
                // request ends the chain at DetailAnswer, so the count and the comments are never
                // requested.
                getCommentCount(bookId);
            }
        }, "articleid", bookId);
    }

    private void getCommentCount(final String bookId) {
        SignedRequest.get(UrlConstant.GETCOMMENTCOUNT, new DetailAnswer() {
            @Override
            public void success(String data, String msg) {
                try {
                    // postsCount is read as a string. A missing key or unparsable data raises
                    // JSONException.
                    detailView.getTotalComment(new JSONObject(data).getString("postsCount"));
                } catch (JSONException e) {
                    detailView.failure("数据解析错误");
                }
                // Runs after the try block, so the first comments still load even when the count
                // could not be parsed.
                getFirstComments(bookId);
            }
        }, "articleid", bookId);
    }

    private void getFirstComments(String bookId) {
        SignedRequest.get(UrlConstant.GET_BOOK_COMMENT, new DetailAnswer() {
            @Override
            public void success(String data, String msg) {
                List<Comment> comments = gson.fromJson(data, new TypeToken<List<Comment>>() {
                }.getType());
                // An empty array sends the server's message to noComment instead of passing an
                // empty list to getComment.
                if (comments.isEmpty()) {
                    detailView.noComment(msg);
                } else {
                    detailView.getComment(comments);
                }
            }
        }, "articleid", bookId);
    }

    /** Books like the one the host page shows. */
    public void getRecommand() {
        // Precondition: recommandView must be a Fragment attached to a BookDetailActivity.
        // Otherwise the casts throw ClassCastException, and a detached fragment returns a null
        // activity. The int id is then sent as its decimal string.
        int bookId = ((BookDetailActivity) ((Fragment) recommandView).getActivity()).getBookId();
        SignedRequest.get(UrlConstant.GET_BOOK_RECOMMEND, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                List<Book> books = gson.fromJson(data, new TypeToken<List<Book>>() {
                }.getType());
                recommandView.getRecommand(books);
            }

            @Override
            public void failure(String msg) {
                recommandView.failure(msg);
            }

            @Override
            public void netError(String msg) {
                recommandView.netError(msg);
            }
        }, "articleid", bookId + "");
    }

    public void collectBook(String userid, String bookId) {
        SignedRequest.get(UrlConstant.BOOK_DETAIL_ADD_COLLECT, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                collectView.collectSuccess(msg);
            }

            @Override
            public void failure(String msg) {
                collectView.cloolectFailure(msg);
            }

            @Override
            public void netError(String msg) {
                collectView.netError(msg);
            }
        }, "userid", userid, "articleid", bookId);
    }

    public void addSubAuto(String userid, String bookId) {
        SignedRequest.get(UrlConstant.BOOK_ADD_SUB_AUTO, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                collectView.addSubAutoSuccess(msg);
            }

            @Override
            public void failure(String msg) {
                collectView.addSubAutoFailure(msg);
            }

            @Override
            public void netError(String msg) {
                collectView.netError(msg);
            }
        }, "userid", userid, "articleid", bookId);
    }

    /**
     * Shared by the three getComment steps. Each step overrides only success, so any failure or
     * network error ends the chain at the detail view. As an inner class, it reads the enclosing
     * presenter's detailView.
     */
    private abstract class DetailAnswer extends SignedRequest.Answer {

        @Override
        public void failure(String msg) {
            detailView.failure(msg);
        }

        @Override
        public void netError(String msg) {
            detailView.netError(msg);
        }
    }
}
