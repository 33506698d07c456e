/*
 * Eleven int codes, 0 through 10, each distinct, for interface layout kinds; RECEMMENDVIEW (5) and
 * RECOMMEND_VIEW (6) are separate codes.
 */
package com.zaldevex.literature.comstant;

public class ConstantViewType {
    /**
     * 界面的布局
     */
    public static final int ITEM = 0;
    public static final int IMAGE = 1;
    public static final int TITLE = 2;
    public static final int HORI_LIST = 3;
    public static final int GRIDVIEW = 4;
    public static final int RECEMMENDVIEW = 5;
    public static final int RECOMMEND_VIEW = 6;
    public static final int VIEWPAGER = 7;
    public static final int TWOGRIDVIEW = 8;
    public static final int VIEWPAGERHEAD = 9;
    public static final int VIEWPAGERNEWS = 10;
}
