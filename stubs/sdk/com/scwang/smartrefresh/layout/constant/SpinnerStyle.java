package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for the SmartRefreshLayout 1.1 library (not served by any registry): how a header moves.
 */
public enum SpinnerStyle {
    Translate
}
