/*
 * Two callbacks that each deliver a list of BookRollBean.DataBean, one for the banner roll and one
 * for novels looked up by code; neither has a failure path.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.literature.bean.BookRollBean;

import java.util.List;

public interface BookRollListener {
    /**
     * 获取banner
     * */
    void getBookRoll(List<BookRollBean.DataBean> dataBeans);
    /**
     * 通过编号获取小说
     * */
    void getXsbByCode(List<BookRollBean.DataBean> dataBeans);
}
