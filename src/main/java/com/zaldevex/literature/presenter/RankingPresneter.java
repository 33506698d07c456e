/*
 * Asks the ranking model for one section's ranking and lets the model report to the view itself.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.listener.IRankingView;
import com.zaldevex.literature.model.IRankingExecute;
import com.zaldevex.literature.model.RankingExecuteImpl;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;

/**
 * Loads a ranking for the channel the reader chose ("ISWOMAN").
 */
public class RankingPresneter {

    private IRankingView view;
    private IRankingExecute execute = new RankingExecuteImpl();

    public RankingPresneter(IRankingView view) {
        this.view = view;
    }

    public void getRank(String section) {
        // ISWOMAN is stored as text and defaults to "1"; parseInt throws NumberFormatException if
        // the stored text is not a whole number.
        execute.getRanking(section, view, Integer.parseInt(SharedPreferencesUtil.getInstance().getString("ISWOMAN", "1")));
    }
}
