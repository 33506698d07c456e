package com.zaldevex.literature.model;

import com.zaldevex.literature.listener.IRankingView;

public interface IRankingExecute {

    /** One ranking (section) of the reader's channel (1 men, 2 women, 3 comics). */
    void getRanking(String section, IRankingView iRankingView, int ISWOMAN);
}
