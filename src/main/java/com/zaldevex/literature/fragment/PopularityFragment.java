/*
 * Shows a list of books requested through RankingPresneter with the key "6" and opens
 * BookDetailActivity when one is tapped. Results come back through getBook, which replaces the
 * adapter's data, while failure and netError both show the message as a toast. Page visits are
 * reported to MobclickAgent from onResume to onPause.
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

public class PopularityFragment extends Fragment implements IRankingView,RecycleItemClickListener {

    private View mView;
    RankingPresneter rankingPresneter;
    private RecyclerView recycleview_ranking;
    private RankingRecyclerViewAdapter rankingRecyclerViewAdapter;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated first because initView searches mView for the RecyclerView; attachToRoot is
        // false since the fragment manager attaches the returned view.
        mView= inflater.inflate(R.layout.ranking_list_layou, container, false);
        rankingPresneter=new RankingPresneter(this);
        initView();
        // Comes after initView so the adapter exists when getBook is called; since this runs on
        // every onCreateView, a recreated view triggers a fresh request with a new presenter.
        rankingPresneter.getRank("6");
        return mView;
    }

    private void initView() {
        rankingRecyclerViewAdapter=new RankingRecyclerViewAdapter(getActivity(),this,"");
        recycleview_ranking= (RecyclerView) mView.findViewById(R.id.recycleview_ranking);
        recycleview_ranking.setLayoutManager(new LinearLayoutManager(recycleview_ranking.getContext()));
        recycleview_ranking.setAdapter(rankingRecyclerViewAdapter);
    }

    @Override
    public void getBook(String section, List<Book> bookList) {
        // The whole list is swapped in, and notifyDataSetChanged redraws every row because no
        // narrower change is reported.
        rankingRecyclerViewAdapter.setBookList(bookList);
        rankingRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String errorString) {

        ToastUtils.showSingleToast(errorString);
    }

    @Override
    public void netError(String errorString) {

        ToastUtils.showSingleToast(errorString);
    }

    @Override
    public void onTitleClick(List<Book> books, String sortType) {

    }

    @Override
    public void onRecycleItemClick(Book book, Bitmap bitmap, String name) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The key "book" must match the one the detail screen reads the book from.
        intent.putExtra("book",book);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), BookDetailActivity.class);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page name is the class's simple name, and onPageEnd in onPause closes it under the
        // same name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
