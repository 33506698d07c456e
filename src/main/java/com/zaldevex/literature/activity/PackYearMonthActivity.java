/*
 * Shows the year-pack and month-pack book lists and a banner title, all requested from
 * PackYearPresenter when the screen opens. The three requests go out together, and each answer
 * fills its own view in whatever order it arrives. getPackYearPage fills the year list,
 * getPackYearMonth the month list and getCenterBanner the banner text. The buy button opens
 * MonthlyActivity, and a tap on a book opens BookDetailActivity with that book's id.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.adapter.AudienceAdapter;
import com.zaldevex.literature.listener.PackYearView;
import com.zaldevex.literature.presenter.PackYearPresenter;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.bean.BannerLink;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.List;

/**
 * The year and month packs: the books each gives, and the way to buy the monthly pass.
 */
public class PackYearMonthActivity extends BaseAppActivity implements PackYearView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_year_month);
        findViewById(R.id.pack_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PackYearMonthActivity.this, MonthlyActivity.class));
            }
        });
        PackYearPresenter presenter = new PackYearPresenter(this);
        presenter.getCenterBanner();
        // Both pack lists ask for page 1; the curPage passed back to the callbacks is not used, so
        // only this first page is shown.
        presenter.getPack(true, 1);
        presenter.getPack(false, 1);
    }

    /**
     * Shared by both lists: it binds the books to the list with the given id and maps each row
     * position to the same list's book. A later answer for the same list replaces both the adapter
     * and the listener.
     */
    private void show(int listId, final List<Book> books) {
        ListView list = (ListView) findViewById(listId);
        list.setAdapter(new AudienceAdapter(this, books));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(PackYearMonthActivity.this, BookDetailActivity.class).putExtra("bookid", books.get(position).getArticleid()));
            }
        });
    }

    @Override
    public void getPackYearPage(List<Book> listPack, int curPage) {
        show(R.id.pack_year_list, listPack);
    }

    @Override
    public void getPackYearMonth(List<Book> listPack, int curPage) {
        show(R.id.pack_month_list, listPack);
    }

    @Override
    public void getCenterBanner(BannerLink picture) {
        ((TextView) findViewById(R.id.pack_banner)).setText(picture.getTitle());
    }

    @Override
    public void noData(String string) {
        ToastUtils.showSingleToast(string);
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
