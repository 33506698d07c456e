package com.zaldevex.literature.model;

import com.zaldevex.literature.intel.BookRollListener;

/**
 * 存放书单的数据
 */

public interface BookRollExecute {
    /**
     * xsb
     *
     * @param string
     * @param bookRollListener
     */
    void getBookRoll(String string, BookRollListener bookRollListener);

    /**
     * 按兑换码获取xsb
     *
     * @param text
     * @param bookRollListener
     */
    void getXsbByCode(String text, BookRollListener bookRollListener);
}
