/*
 * Callbacks for buying chapters in bulk. They cover purchase success or failure, too little
 * balance for auto-purchase, a bean for an unsubscribed chapter, and chapter content for text or
 * cartoon reading, plus error paths.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.NoSubReaderBean;
import com.zaldevex.reader.view.bean.RederBookBean;

public interface IBatchDownView {
    void updateMyInfoSuccess(boolean isHide);
    void netError(String msg);
    void showExection();
    void showFailure(String msg);
    void purchSuccess(String msg);//购买成功
    void purchFailure(String msg);
    void autoMoneyNotEnough();
    /**
     * Receives a NoSubReaderBean in place of chapter content.
     */
    void noSubChapter(NoSubReaderBean noSubReaderBean);
    void showChapterRead(RederBookBean rederBookBean,String bookId,String chapterName);
    void showChapterCartoonRead(String articleID,String chapterName);
}
