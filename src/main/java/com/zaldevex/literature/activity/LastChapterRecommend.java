/*
 * Shown after the last chapter of the book in extra "bookid", with the extra "title" as its
 * heading. LastChapterPresenter fetches whether the book is finished together with a first list of
 * books, and the activity feeds the books to a RankingRecyclerViewAdapter. onClick dispatches on
 * view id to go back, load another page of recommendations, open all comments, show a reward
 * pop-up or request share content. Results and errors come back through ILastChapterView, and
 * every error callback only raises a toast.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.adapter.RankingRecyclerViewAdapter;
import com.zaldevex.literature.bean.LastChapterNewRecBean;
import com.zaldevex.literature.intel.RecycleItemClickListener;
import com.zaldevex.literature.listener.ILastChapterView;
import com.zaldevex.literature.presenter.LastChapterPresenter;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.bean.ShareBean;
import com.zaldevex.reader.view.dialog.DialogRewardView;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.List;

import butterknife.ButterKnife;

/**
 * After the last page: whether the book goes on, books to read next ("换一换" shows others), and
 * commenting on, rewarding and sharing the book.
 */
public class LastChapterRecommend extends BaseAppActivity implements ILastChapterView, RecycleItemClickListener {

    RelativeLayout rlBack;
    ImageView share;
    ImageView ivIsfinish;
    TextView tvIsfinish;
    TextView comment;
    TextView reward;
    RelativeLayout rlIsfinish;
    View redSplit;
    TextView textViewshort;
    TextView moreTv;
    ImageView image;
    LinearLayout bookshelfHuan;
    RelativeLayout rlBoutique;
    RecyclerView recyclerView;

    private String bookId;
    /**
     * Page of recommendations on screen. The first list arrives with the new-rec result, so each
     * "换一换" press raises this first and asks for page 2, 3 and so on; it is never lowered or
     * reset.
     */
    private int page = 1;
    private LastChapterPresenter presenter;
    private RankingRecyclerViewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_chapter_recommend);
        ButterKnife.bind(this);
        bookId = getIntent().getStringExtra("bookid");
        textViewshort.setText(getIntent().getStringExtra("title"));
        // The adapter gets this activity twice, as context and as the item click listener, plus
        // the tag "LastChapterRecommend".
        adapter = new RankingRecyclerViewAdapter(this, this, "LastChapterRecommend");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter = new LastChapterPresenter(this);
        presenter.getLastChapterNewRec(bookId);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bookshelf_huan:
                // Pre-increment, so the request carries the next page, not the one on screen.
                presenter.getRecommend(bookId, ++page);
                break;
            case R.id.comment:
                startActivity(new Intent(this, AllCommentActivity.class).putExtra("bookid", bookId));
                break;
            case R.id.reward:
                // A new reward pop-up is built on each tap and anchored to the tapped view.
                DialogRewardView rewardView = new DialogRewardView(this);
                rewardView.setRewardData(bookId);
                rewardView.showPop(view);
                break;
            case R.id.share:
                presenter.getShareContent(bookId, 0);
                break;
        }
    }

    @Override
    public void getLastChapterNewRecSuc(LastChapterNewRecBean newRecBean) {
        // is_finish "1" means the whole book is done; any other value, null included, shows the
        // still-updating text. equals is called on the literal, so a null field does not throw.
        tvIsfinish.setText("1".equals(newRecBean.getIs_finish()) ? "全书完" : "作者正在努力更新中");
        // The bundled list goes through the same method as a later page, so both replace the
        // adapter's list rather than add to it.
        getRecommendList(newRecBean.getList());
    }

    @Override
    public void getRecommendList(List<Book> books) {
        adapter.setBookList(books);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getShareContet(ShareBean shareBean, int which) {
        // The subject is the share title; the body joins the content and the link with a space,
        // and the system chooser lets the user pick the app.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, shareBean.getTitle())
                .putExtra(Intent.EXTRA_TEXT, shareBean.getContent() + " " + shareBean.getUrl());
        startActivity(Intent.createChooser(send, "分享到"));
    }

    @Override
    public void onRecycleItemClick(Book book, Bitmap bitmap, String type) {
        // Opens the book's detail page by article id; the bitmap and type passed by the adapter
        // are not used.
        startActivity(new Intent(this, BookDetailActivity.class).putExtra("bookid", book.getArticleid()));
    }

    @Override
    public void onTitleClick(List<Book> books, String title) {
    }

    @Override
    public void getLastChapterNewRecFul(String data) {
        ToastUtils.showSingleToast(data);
    }

    @Override
    public void getFailure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void netError(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void cancelShare(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void shareFriendSuccess(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void shareFriendFailure(String msg) {
        ToastUtils.showSingleToast(msg);
    }
}
