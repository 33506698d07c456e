/*
 * Callbacks for a lottery: a result as an untyped Object, and the last order check as a data
 * string or a failure message.
 */
package com.zaldevex.literature.intel;

    public interface LotteryListener {
        void getLotterySuc(Object object);
        /**
         * 获取上一次抽完的结果
         * */
        void getCheckLastOrderFail(String msg);
        void getCheckLastOrder(String data);
    }
