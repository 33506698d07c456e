package com.zaldevex.literature.base;

/**
 * The app's screens share the reading module's base activity.
 */
public class BaseAppActivity extends com.zaldevex.reader.view.base.BaseAppActivity {
}
