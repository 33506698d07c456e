/*
 * Callbacks for a find screen: a book list tagged with a position, a finished task with the user
 * id, and two failure paths.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface FindPresenterListener {
    void netError(String msg);
    void getFailure(String msg);
    void getBestChoice(int position, List<Book> books);
    void getUserTaskFin(String task, String userId);
}
