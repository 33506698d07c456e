/*
 * Single callback carrying the chosen Book, for opening its detail screen.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.reader.view.bean.Book;

public interface DetailChoiceClickListener {
    void startDetailActivity(Book book);
}
