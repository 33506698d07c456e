/*
 * Shows one ranked list of books, the list the presenter returns for the argument "4", and opens
 * the detail screen for a tapped row. When the view is created, a RankingPresneter is built with
 * this fragment as its view, and initView attaches the adapter and layout manager before it sends
 * the request. Results come back through getBook, which gives the adapter the new list and
 * refreshes it, and errors come back through failure and netError as toasts. onResume and onPause
 * bracket the page for analytics.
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

public class CollectionFragment extends Fragment implements IRankingView,RecycleItemClickListener {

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
        // Created here rather than in onCreate, so a new presenter is made each time the view is
        // rebuilt, and it is ready before initView uses it.
        rankingPresneter = new RankingPresneter(this);
        initView();
        return mView;
    }

    private void initView() {
        // Passing this as the listener sends row taps back to onRecycleItemClick.
        rankingRecyclerViewAdapter = new RankingRecyclerViewAdapter(getActivity(), this,"");
        recycleview_ranking = (RecyclerView) mView.findViewById(R.id.recycleview_ranking);
        recycleview_ranking.setLayoutManager(new LinearLayoutManager(recycleview_ranking.getContext()));
        // The adapter is attached before the request goes out, so getBook always has an adapter to
        // fill.
        recycleview_ranking.setAdapter(rankingRecyclerViewAdapter);
        // "4" picks which ranking the presenter loads; the rest of this class matches the other
        // ranking fragments.
        rankingPresneter.getRank("4");
    }


    @Override
    public void onTitleClick(List<Book> bookList,String titleName) {

    }

    @Override
    public void getBook(String section, List<Book> list) {
        // Each result replaces the adapter's list as a whole, so the latest response wins.
        rankingRecyclerViewAdapter.setBookList(list);
        // A full data-set refresh is used because the list was swapped as a whole.
        rankingRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void netError(String msg) {
        // Network errors are shown the same way as other failures, as a single toast.
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void onRecycleItemClick(Book book, Bitmap bitmapBlur, String color) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // BookDetailActivity receives the selected book under the extra key "book".
        intent.putExtra("book", book);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), BookDetailActivity.class);
        // The target class is set explicitly, so the intent goes straight to BookDetailActivity.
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
        // Closes the analytics page opened in onResume, using the same class-name key.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
