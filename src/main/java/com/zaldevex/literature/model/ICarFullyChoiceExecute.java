/*
 * Declares fetch calls for section lists, banners, index books and the getEveryDayRecommend and
 * getFinishRecommend lists; each takes a CareFullyPresenterListener to report to.
 */
package com.zaldevex.literature.model;

import com.zaldevex.literature.intel.CareFullyPresenterListener;

/**
 * 推荐逻辑层*/
public interface ICarFullyChoiceExecute {

    void getListBySection(CareFullyPresenterListener carefullyListener, int section, int limit, String count_source);

    void getTopBanner(CareFullyPresenterListener carefullyListener);

    /**
     * Takes a section and a page, but no limit or count_source like getListBySection.
     */
    void getListBySectionByPage(CareFullyPresenterListener carefullyListener, int section, int page);

    void getBanner(CareFullyPresenterListener carefullyListener);

    /**
     * Only this call takes the url and a token from the caller.
     */
    void getIndexBook(CareFullyPresenterListener carefullyListener, String url, String token);

    void getEveryDayRecommend(CareFullyPresenterListener carefullyListener, int section);

    void getFinishRecommend(CareFullyPresenterListener carefullyListener, int section);

    void getMidBannerNewBanner(CareFullyPresenterListener carefullyListener);

    /**
     * Only this banner call takes a type string.
     */
    void getCenterBanner(CareFullyPresenterListener carefullyListener, String type);
}
