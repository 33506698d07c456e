/*
 * Shows a grid of recommended books under the book detail. onCreateView only inflates the layout;
 * onActivityCreated, which the framework runs afterwards, creates the presenter, the toast helper
 * and a grid adapter over bookList, then binds the grid and asks the presenter for
 * recommendations. Results arrive in getRecommand and are appended to bookList before the grid is
 * refreshed, and errors come back as toasts.
 */
package com.zaldevex.literature.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.adapter.BotuiqueGridViewAdapter;
import com.zaldevex.literature.listener.IRecommandView;
import com.zaldevex.literature.presenter.BookDetailPresenter;
import com.zaldevex.literature.util.ToastUtil;
import com.zaldevex.reader.view.bean.Book;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DetailBottomFragment extends Fragment implements IRecommandView {
    private View view;
    private BookDetailPresenter presenter;
    private ToastUtil toastUtil;
    /**
     * Starts empty and is handed to the grid adapter in onActivityCreated, and getRecommand
     * appends to it.
     */
    private List<Book> bookList = new ArrayList<>();
    private GridView gridview_boutque;
    private BotuiqueGridViewAdapter botuiqueGridViewAdapter;


    public static DetailBottomFragment newInstance(String param1, String param2) {
        DetailBottomFragment fragment = new DetailBottomFragment();

        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_detail_bottom, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toastUtil = new ToastUtil();
        // The presenter is built here, after onCreateView has set view, so initView can look up
        // the grid.
        presenter = new BookDetailPresenter((IRecommandView) this);
        // The adapter has to exist before initView, which attaches it to the grid.
        botuiqueGridViewAdapter = new BotuiqueGridViewAdapter(bookList, getActivity());
        initView();
        // The request goes out last, so the grid and adapter are in place for the result.
        getData();
    }

    private void getData() {
        presenter.getRecommand();
    }

    private void initView() {
        gridview_boutque = (GridView) view.findViewById(R.id.gridview_boutque);
        // GridView spacing values are in pixels, so the gaps do not scale with screen density.
        gridview_boutque.setVerticalSpacing(20);
        gridview_boutque.setHorizontalSpacing(15);

        gridview_boutque.setAdapter(botuiqueGridViewAdapter);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    public void initViewDrag() {
    }


    @Override
    public void netError(String msg) {
        // Uses the toastUtil created in onActivityCreated, which runs before the request is sent.
        toastUtil.showTextToast(msg, getActivity());
    }

    @Override
    public void failure(String msg) {
        toastUtil.showTextToast(msg, getActivity());
    }

    @Override
    public void getRecommand(List<Book> list) {
        // Each call appends to the list rather than replacing it, so repeated results add up in
        // the grid.
        bookList.addAll(list);
        // Tells the adapter that bookList has grown so the grid redraws.
        botuiqueGridViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class-name key.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
