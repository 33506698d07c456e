package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for the SmartRefreshLayout 1.1 library (not served by any registry): the states of the layout.
 */
public enum RefreshState {
    None, Refreshing, Loading
}
