/*
 * getPack chooses both the endpoint and the view callback from the same year flag, so each page
 * comes back through the callback for the pack it asked for. getCenterBanner decodes one
 * BannerLink. A single Gson serves every answer.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldevex.literature.listener.PackYearView;
import com.zaldevex.reader.view.bean.BannerLink;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The year and month packs: their books and the banner between them.
 */
public class PackYearPresenter {

    private PackYearView view;
    private Gson gson = new Gson();

    public PackYearPresenter(PackYearView view) {
        this.view = view;
    }

    public void getPack(final boolean year, final int page) {
        // year and page are final so that the anonymous Answer can read them when the answer
        // arrives.
        SignedRequest.get(year ? UrlConstant.GET_YEAR_PAYEMNT : UrlConstant.GET_MONTH_PAYMENT, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                try {
                    // The book array sits under the books key of the data object. A missing key
                    // throws JSONException, which is reported as a fixed parse-error message.
                    List<Book> books = gson.fromJson(new JSONObject(data).getString("books"), new TypeToken<List<Book>>() {
                    }.getType());
                    // An empty page goes to noData with a fixed "no books" message before the year
                    // flag is checked, so neither page callback ever receives an empty list.
                    if (books.isEmpty()) {
                        view.noData("暂无书籍");
                    } else if (year) {
                        view.getPackYearPage(books, page);
                    } else {
                        view.getPackYearMonth(books, page);
                    }
                } catch (JSONException e) {
                    view.getFailure("数据解析错误");
                }
            }

            @Override
            public void failure(String msg) {
                view.getFailure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "page", page + "");
    }

    public void getCenterBanner() {
        // netError is not overridden here, so network errors are left to Answer's default
        // handling.
        SignedRequest.get(UrlConstant.GET_BAG_BANNER, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.getCenterBanner(gson.fromJson(data, BannerLink.class));
            }

            @Override
            public void failure(String msg) {
                view.getFailure(msg);
            }
        });
    }
}
