/*
 * Lists the user's auto-subscribed books through SubPresenter and the ISubView callbacks. load()
 * asks for the list, and getMySub or noSubList fills the rows. A tap opens BookDetailActivity, and
 * a long press calls remove(), whose success reloads the list. The books field mirrors the rows,
 * so a row position maps to its book. load() and remove() are protected so that RecentReadActivity
 * can reuse this screen with another presenter.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.listener.ISubView;
import com.zaldevex.literature.presenter.SubPresenter;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The books subscribed automatically: a tap opens the book, a long press cancels the subscription.
 * RecentReadActivity shows the recent reads the same way.
 */
public class MySubActivity extends BaseAppActivity implements ISubView {

    private SubPresenter presenter;
    private ListView list;
    /**
     * Kept in step with the adapter rows; a position at or beyond its size belongs to a message
     * row, not a book.
     */
    private final List<Book> books = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sub);
        ((TextView) findViewById(R.id.title_tv)).setText(getTitle());
        list = (ListView) findViewById(R.id.book_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After noSubList the list shows one message row while books is empty, so position
                // 0 must not be looked up.
                if (position < books.size()) {
                    startActivity(new Intent(MySubActivity.this, BookDetailActivity.class).putExtra("bookid", books.get(position).getArticleid()));
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < books.size()) {
                    remove(books.get(position));
                }
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
        load();
    }

    protected void load() {
        // The presenter is made on the first load and reused by every reload; remove() uses the
        // same instance.
        if (presenter == null) {
            presenter = new SubPresenter(this);
        }
        presenter.getMySub(CommonApp.user.getUserid() + "");
    }

    protected void remove(Book book) {
        presenter.deleteAutoSub(CommonApp.user.getUserid() + "", book.getArticleid() + "");
    }

    private void show(List<String> rows) {
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void getMySub(List<Book> allSubList) {
        // Replaces the previous books so that positions start from zero again and match the new
        // rows.
        books.clear();
        books.addAll(allSubList);
        List<String> rows = new ArrayList<>();
        for (Book book : allSubList) {
            rows.add("《" + book.getTitle() + "》 " + book.getAuthor() + "  (长按移除)");
        }
        show(rows);
    }

    @Override
    public void noSubList(String str) {
        books.clear();
        List<String> rows = new ArrayList<>();
        rows.add(str);
        show(rows);
    }

    @Override
    public void deleteAutoSuccess(String string) {
        ToastUtils.showSingleToast(string);
        // A successful removal reloads the whole list rather than dropping the row locally.
        load();
    }

    @Override
    public void deleteAutoFailure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void failure(String string) {
        ToastUtils.showSingleToast(string);
    }

    @Override
    public void netError(String string) {
        ToastUtils.showSingleToast(string);
    }
}
