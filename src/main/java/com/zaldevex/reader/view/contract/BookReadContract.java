/*
 * Declares the callbacks a reading screen implements so that a presenter can report results back
 * to it. Results include chapter content, the table of contents, auto-subscription and collection
 * changes, rewards, chapter purchases, comment counts, unpaid chapter data, last-order checks, red
 * packet amounts and author notes. Several actions come as a success and failure pair, with the
 * failure side carrying a message string.
 */
package com.zaldevex.reader.view.contract;

import com.zaldevex.reader.view.bean.CataLogBean;
import com.zaldevex.reader.view.bean.FirstPayUserBean;
import com.zaldevex.reader.view.bean.NoSubReaderBean;
import com.zaldevex.reader.view.bean.RederBookBean;

import java.util.List;

public interface BookReadContract {
    interface View {
        /**
         * Delivers a loaded chapter together with the chapter id and book id it was requested for.
         */
        void showChapterRead(RederBookBean rederBookBean, String chapterId, String bookId);

        void noOutOfRange();

        void showBookToc(List<CataLogBean> cataLogBeanList);

        void showFailure(String msg);

        void addSubAutoSuccess(String msg);

        void addSubAutoFailure(String msg);

        void deleteAutoSuccess(String msg);

        void deleteAutoFailure(String msg);

        void collectSuccess(String msg);

        void collectFailure(String msg);

        void rewardSuccess(String msg, FirstPayUserBean firstPayUserBean);

        void rewardFailure(String msg);

        /**
         * Reports a finished chapter purchase; the ids, the total price and the paid flag all
         * arrive as strings. The failure case goes to purcharseChapterFailure instead.
         */
        void purcharseChapterSuccess(String articleid, String chapterid, String totalPrice, String ispaid);

        void purcharseChapterFailure(String msg);

        void getCommentCount(String count);

        void netError(String msg);

        void noSubChapter(NoSubReaderBean nosubreadbean);

        void getCheckLastOrder(String orderNo);

        void getCheckLastOrderFail(String msg);

        void getRedPacketMoney(String money, String articleid, String chapterid);

        void getRedPacketMoneyFive(String msg, String chapterid);
        void getAuthorSaySuc(String authorsay,String chapterid,String chapterpostscount);
    }
}
