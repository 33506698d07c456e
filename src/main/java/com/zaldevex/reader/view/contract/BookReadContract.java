package com.zaldevex.reader.view.contract;

import com.zaldevex.reader.view.bean.CataLogBean;
import com.zaldevex.reader.view.bean.FirstPayUserBean;
import com.zaldevex.reader.view.bean.NoSubReaderBean;
import com.zaldevex.reader.view.bean.RederBookBean;

import java.util.List;

public interface BookReadContract {
    interface View {
        void showChapterRead(RederBookBean rederBookBean, String nosubText, String bookId);

        void noOutOfRange();

        void showBookToc(List<CataLogBean> cataLogBeanList);

        void showFailure(String msg);

        void addSubAutoSuccess(String bookid);

        void addSubAutoFailure(String bookid);

        void deleteAutoSuccess(String bookid);

        void deleteAutoFailure(String bookid);

        void collectSuccess(String bookId);

        void collectFailure(String msg);

        void rewardSuccess(String bookId, FirstPayUserBean firstPayUserBean);

        void rewardFailure(String msg);

        void purcharseChapterSuccess(String userId, String chapterId, String payType, String bookId);

        void purcharseChapterFailure(String msg);

        void getCommentCount(String count);

        void netError(String msg);

        void noSubChapter(NoSubReaderBean nosubreadbean);

        void getCheckLastOrder(String orderNo);

        void getCheckLastOrderFail(String msg);

        void getRedPacketMoney(String money, String paymethod, String times);

        void getRedPacketMoneyFive(String paymethod, String times);
        void getAuthorSaySuc(String articleid,String bookName,String content);
    }
}
