/*
 * Callbacks delivering an author's data bean on success, or a message on failure.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.AuthorDateBean;

public interface AuthorDateView {
    void getAuthorDateSuc(AuthorDateBean.DataBean dataBean);
    void getAuthorDateFul(String msg);
}
