/*
 * Receives a list of SpecialMoreBean.DataBean, or a failure message through getAuthorDateFul.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.SpecialMoreBean;

import java.util.List;

/**
 * 专题更多接口
 */

public interface SpecialZtMoreView {

    void getSpecialDateSuc(List<SpecialMoreBean.DataBean> specialList);

    void getAuthorDateFul(String failure);

}
