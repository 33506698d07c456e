/*
 * Callbacks for a reader: the chapter catalog, chapter content fetched by article and chapter id,
 * or locally stored text with those ids, plus failure and network errors.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.CataLogBean;
import com.zaldevex.reader.view.bean.RederBookBean;

import java.util.List;

public interface IReaderView {
    void getCataLogList(List<CataLogBean> cataLogBeans);
    void netError(String msg);//网络错误
    void failure(String msg);//网络请求失败
    void getReaderChapter(RederBookBean rederBookBean,String articleID,String chapterID);
    /**
     * The local variant hands back the chapter text itself as a String in place of a
     * RederBookBean.
     */
    void getReaderChapterLocal(String articleID,String chapteID,String localTxt);
}
