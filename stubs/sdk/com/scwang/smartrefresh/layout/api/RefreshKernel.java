package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the SmartRefreshLayout 1.1 library (not served by any registry): what the layout hands a header when it is set up.
 */
public interface RefreshKernel {
}
