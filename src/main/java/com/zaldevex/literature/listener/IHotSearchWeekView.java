/*
 * Single callback delivering the weekly hot Book list; it has no failure path.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface IHotSearchWeekView {
    void getHotList(List<Book> books);
}
