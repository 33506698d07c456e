package com.zaldevex.literature.model;

import com.zaldevex.literature.intel.BookRollListener;

/**
 * 存放书单的数据
 */

public interface BookRollExecute {
    /**
     * xsb
     *
     * @param isConvert
     * @param bookRollListener
     */
    void getBookRoll(String isConvert, BookRollListener bookRollListener);

    /**
     * 按兑换码获取xsb
     *
     * @param code
     * @param bookRollListener
     */
    void getXsbByCode(String code, BookRollListener bookRollListener);
}
