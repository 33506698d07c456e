/*
 * Both paths are fixed when the class first loads, so AppUtils.getAppContext must already work
 * then.
 */
package com.zaldevex.reader.view.base;

import com.zaldevex.reader.view.util.AppUtils;

/**
 * Folders of the app's data.
 */
public class Constant {

    public static final String PATH_DATA = AppUtils.getAppContext().getFilesDir().getAbsolutePath() + "/reader";

    public static final String PATH_TXT = PATH_DATA + "/book/";
}
