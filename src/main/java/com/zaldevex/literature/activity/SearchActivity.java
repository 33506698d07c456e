/*
 * Searches books by a typed keyword or a tapped hot word and lists the results. On open it asks
 * SearchPresenter for the hot words and adds one tag per word to a FlowLayout. The search button
 * and each tag both go through search(), which rejects an empty keyword before calling the
 * presenter. Results arrive in searchResult, which replaces the list adapter and binds each row to
 * BookDetailActivity. The presenter holds no view and is given the listener with each call.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.adapter.AudienceAdapter;
import com.zaldevex.literature.bean.SearchHot;
import com.zaldevex.literature.listener.ISearchHotView;
import com.zaldevex.literature.listener.ISearchView;
import com.zaldevex.literature.presenter.SearchPresenter;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Search: a keyword or a hot word finds books; a result opens its detail page.
 */
public class SearchActivity extends BaseAppActivity implements ISearchView {

    private EditText input;
    private SearchPresenter presenter = new SearchPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        input = (EditText) findViewById(R.id.search_input);
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(input.getText().toString().trim());
            }
        });
        // The hot words use their own ISearchHotView, so failures while loading them are shown by
        // its methods rather than by the activity's.
        presenter.getHotSearch(new ISearchHotView() {
            @Override
            public void searchResult(List<SearchHot> list) {
                FlowLayout hot = (FlowLayout) findViewById(R.id.search_hot);
                for (final SearchHot word : list) {
                    // Inflated against the FlowLayout so its layout params come from it, but not
                    // attached; the tag is added explicitly below.
                    TextView tag = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.flowlayout_activtiy_bookroom, hot, false);
                    tag.setText(word.getKeyword());
                    tag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the hot word into the input box so that the box shows what
                            // was searched.
                            input.setText(word.getKeyword());
                            search(word.getKeyword());
                        }
                    });
                    hot.addView(tag);
                }
            }

            @Override
            public void getFailure(String string) {
                ToastUtils.showSingleToast(string);
            }

            @Override
            public void netError(String string) {
                ToastUtils.showSingleToast(string);
            }
        });
    }

    private void search(String keyword) {
        // The button path trims the text first, so spaces alone count as empty and no request is
        // sent.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showSingleToast("请输入书名或作者");
            return;
        }
        presenter.search(keyword, this);
    }

    @Override
    public void searchResult(final List<Book> list) {
        // An empty result still replaces the adapter after the toast, which clears the previous
        // results.
        if (list.isEmpty()) {
            ToastUtils.showSingleToast("没有找到相关书籍");
        }
        ListView result = (ListView) findViewById(R.id.search_result);
        result.setAdapter(new AudienceAdapter(this, list));
        result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(SearchActivity.this, BookDetailActivity.class).putExtra("bookid", list.get(position).getArticleid()));
            }
        });
    }

    @Override
    public void getFailure(String string) {
        ToastUtils.showSingleToast(string);
    }

    @Override
    public void netError(String string) {
        ToastUtils.showSingleToast(string);
    }
}
