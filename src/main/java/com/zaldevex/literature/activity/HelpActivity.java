package com.zaldevex.literature.activity;

import com.zaldevex.reader.view.constant.UrlConstant;

/**
 * Help: the questions and answers of my/help, shown as the messages are.
 */
public class HelpActivity extends MyInformationActivity {

    @Override
    protected String url() {
        return UrlConstant.HELP_PAGE;
    }

    @Override
    protected String[] params() {
        return new String[0];
    }
}
