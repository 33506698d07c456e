/*
 * Callback contract through which recent-read lists, the no-records case, deletion results and
 * errors are reported to the caller.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface RecentReadPresenterListenr {

    void getRecent(List<Book> list);
    void netError(String msg);
    void failure(String msg);
    void noRecent(String msg);
    void deleteRecentReadSuccess(String data);
    void deleteRecentReadFailure(String data);




}
