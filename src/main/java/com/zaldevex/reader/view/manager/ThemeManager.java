package com.zaldevex.reader.view.manager;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The page backgrounds of the reading themes: 0 to 5 day colours, 6 night.
 */
public class ThemeManager {

    public static final int NIGHT = 6;

    private static final String[] COLORS = {"#F5F1E8", "#FFFFFF", "#E3EDCD", "#DCE8F0", "#F3E1E7", "#E8DCC6", "#999999"};

    public static Bitmap getThemeDrawable(int theme) {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(COLORS[theme >= 0 && theme < COLORS.length ? theme : 0]));
        return bitmap;
    }

    /** The cover page's background: the current theme's. */
    public static Bitmap getFirstPageThemeDrawable() {
        return getThemeDrawable(SettingManager.getInstance().getReadTheme());
    }
}
