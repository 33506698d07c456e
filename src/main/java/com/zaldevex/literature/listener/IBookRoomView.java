/*
 * Callbacks for a book room: filter conditions, a category with a type string, and the library's
 * Book list, plus network-error and failure messages.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.BookRoomCategory;
import com.zaldevex.literature.bean.BookRoomData;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface IBookRoomView {
//获取筛选条件成功
    void getFilter(List<BookRoomData> bookRoomDataList);
    /**
     * The type string arrives together with the category result.
     */
    void getCategory(BookRoomCategory category,String type);
    /**
     * 获得书架五大书源
     * */
    void getBookLibrary(List<Book> books);
    //网络错误
    void netError(String msg);
    //请求失败
    void failure(String msg);
}
