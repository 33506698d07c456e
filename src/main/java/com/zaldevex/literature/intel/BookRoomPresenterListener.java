/*
 * Callbacks for a book room screen: category data with a status string, filter data, and the
 * library's book list, plus network-error and request-failure paths.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.literature.bean.BookRoomCategory;
import com.zaldevex.literature.bean.BookRoomData;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface BookRoomPresenterListener {
    void netError(String msg);//网络错误
    void getFailure(String msg);//请求失败
    /**
     * The status string travels with the category result.
     */
    void getCategory(BookRoomCategory bookRoomCategory,String status);//获取分类
    void getFilter(List<BookRoomData> bookRoomDataList);//获取书架数据
    void getBookLibrary(List<Book> books);//获取书库
}
