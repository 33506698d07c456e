/*
 * Receives an author list of SpecialZtBean.DataBean, a special list of SpecialMoreBean.DataBean,
 * or a failure message.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.SpecialMoreBean;
import com.zaldevex.literature.bean.SpecialZtBean;

import java.util.List;

/**
 * 专题接口
 */

public interface SpecialZtView {
    void getAuthorDateSuc(List<SpecialZtBean.DataBean> authorList);

    void getAuthorDateFul(String failure);

    void getSpecialDateSuc(List<SpecialMoreBean.DataBean> specialList);
}
