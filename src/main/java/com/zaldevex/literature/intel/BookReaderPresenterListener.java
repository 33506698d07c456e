/*
 * Callbacks for a reader: a book's chapter catalog, or the chapter content bean with the article
 * and chapter ids it belongs to, plus network-error and request-failure paths.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.reader.view.bean.CataLogBean;
import com.zaldevex.reader.view.bean.RederBookBean;

import java.util.List;

public interface BookReaderPresenterListener {
    void netError(String msg);//网络错误
    void getFailure(String msg);//网络请求失败
    void getCataLogList(List<CataLogBean> cataLogBeans);//获取书籍目录
    /**
     * The ids come back with the bean, so the receiver can tell which chapter the result belongs
     * to.
     */
    void getBookRederChapter(RederBookBean rederBookBean,String articleID,String chapterID);//获取章节地址
}
