package com.zaldevex.literature.intel;

/**
 * pop dismiss接口
 * */
public interface PopDismallListener {
    /**
     * 关闭recommend dialog
     * */
    void OnMyDismiss();
}
