/*
 * Extends the reader callback with one method receiving a built url.
 */
package com.zaldevex.literature.listener;

/**
 * 修改参数后 调用检验参数接口
 */

public interface ParameterCallBack extends com.zaldevex.reader.view.inter.ParameterCallBack {
    void commonUrlParameter( String url);
}
