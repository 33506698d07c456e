/*
 * Orders books by last-read time, newest first, reading each time as a decimal long.
 */
package com.zaldevex.literature.comstant;

import com.zaldevex.reader.view.bean.Book;

import java.util.Comparator;

public class BookTimeComparator implements Comparator<Book> {

    @Override
    public int compare(Book book1, Book book2) {

        String book1lastread = book1.getLastreadtime();
        String book2lastread = book2.getLastreadtime();

        // Null or empty times count as 0, so such books sort after any positive time; a
        // non-numeric time makes parseLong throw NumberFormatException.
        if (book1lastread == null || book1lastread.equals(""))
            book1lastread = "0";
        if (book2lastread == null || book2lastread.equals(""))
            book2lastread = "0";

        long b1time = Long.parseLong(book1lastread);
        long b2time = Long.parseLong(book2lastread);
        // Arguments are swapped for descending order: times 5 and 9 give compare(9, 5) > 0, so
        // book1 sorts after book2.
        return Long.compare(b2time, b1time);
    }

}
