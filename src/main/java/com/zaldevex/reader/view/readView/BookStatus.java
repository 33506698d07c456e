package com.zaldevex.reader.view.readView;

// 负责报告阅读状态
public enum BookStatus {


    // 不存在上一页
    NO_PRE_PAGE,

    // 不存在下一页
    NO_NEXT_PAGE,

    // 加载上一章失败
    PRE_CHAPTER_LOAD_FAILURE,

    // 加载下一章失败
    NEXT_CHAPTER_LOAD_FAILURE,

    // 加载成功
    LOAD_SUCCESS,

    // 加载第一页
    FIRST_PAGE ;
}
