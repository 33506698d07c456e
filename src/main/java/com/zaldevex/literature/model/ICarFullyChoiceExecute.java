package com.zaldevex.literature.model;

import com.zaldevex.literature.intel.CareFullyPresenterListener;

/**
 * 推荐逻辑层*/
public interface ICarFullyChoiceExecute {

    /**
     * Every request reports back through the CareFullyPresenterListener passed as the first
     * argument.
     */
    void getListBySection(CareFullyPresenterListener carefullyListener, int SECTION, int channel, String ISWOMAN);

    void getTopBanner(CareFullyPresenterListener carefullyListener);

    /**
     * Takes a page and a channel, but no section or ISWOMAN like getListBySection.
     */
    void getListBySectionByPage(CareFullyPresenterListener carefullyListener, int page, int channel);

    void getBanner(CareFullyPresenterListener carefullyListener);

    void getIndexBook(CareFullyPresenterListener carefullyListener, String info, String showType);

    void getEveryDayRecommend(CareFullyPresenterListener carefullyListener, int Check);

    void getFinishRecommend(CareFullyPresenterListener carefullyListener, int page);

    void getMidBannerNewBanner(CareFullyPresenterListener carefullyListener);

    void getCenterBanner(CareFullyPresenterListener carefullyListener, String position);
}
