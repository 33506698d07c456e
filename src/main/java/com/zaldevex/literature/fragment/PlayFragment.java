/*
 * Shows one ranked list of books, requested with the argument "9", and opens the detail screen for
 * a tapped book. onCreateView inflates the shared ranking layout, makes a RankingPresneter that
 * reports to this fragment, and calls initView, which attaches a linear RecyclerView and adapter
 * and then asks for the ranking. getBook loads the returned list into the adapter, and failure and
 * netError show toasts. onResume and onPause report page start and end to analytics.
 */
package com.zaldevex.literature.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevex.literature.R;
import com.zaldevex.literature.activity.BookDetailActivity;
import com.zaldevex.literature.adapter.RankingRecyclerViewAdapter;
import com.zaldevex.literature.intel.RecycleItemClickListener;
import com.zaldevex.literature.listener.IRankingView;
import com.zaldevex.literature.presenter.RankingPresneter;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PlayFragment extends Fragment implements IRankingView,RecycleItemClickListener {

    private View mView;
    private RankingRecyclerViewAdapter rankingRecyclerViewAdapter;
    RankingPresneter rankingPresneter;
    private RecyclerView recycleview_ranking;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.ranking_list_layou,container,false);
        // Has to be set before initView, whose last step calls getRank on it.
        rankingPresneter = new RankingPresneter(this);
        initView();
        return mView;
    }

    private void initView() {
        // Row taps are routed back to this fragment through onRecycleItemClick.
        rankingRecyclerViewAdapter = new RankingRecyclerViewAdapter(getActivity(), this,"");
        recycleview_ranking = (RecyclerView) mView.findViewById(R.id.recycleview_ranking);
        recycleview_ranking.setLayoutManager(new LinearLayoutManager(recycleview_ranking.getContext()));
        recycleview_ranking.setAdapter(rankingRecyclerViewAdapter);
        // "9" selects which ranking loads; the layout, adapter and callbacks are the same as in
        // the other ranking fragments.
        rankingPresneter.getRank("9");
    }


    @Override
    public void onTitleClick(List<Book> bookList, String titleName) {

    }

    @Override
    public void getBook(String section, List<Book> list) {
        // Hands the adapter the full new list, which replaces the old one.
        rankingRecyclerViewAdapter.setBookList(list);
        // A whole-list refresh, since every position may hold a different book.
        rankingRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void netError(String msg) {
        // Network errors and other failures both end as a single toast.
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void onRecycleItemClick(Book book, Bitmap bitmapBlur, String color) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // BookDetailActivity gets the tapped book as the "book" extra.
        intent.putExtra("book",book);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), BookDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page begun in onResume, under the same class name.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
