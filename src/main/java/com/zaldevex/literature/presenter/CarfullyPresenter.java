/*
 * Presenter for the featured-content screen: public methods start banner, section-list,
 * recommendation and mid-banner requests on a model created in the constructor, passing itself as
 * the callback. The listener methods then forward each result or error to the view. Single-book
 * recommendations are wrapped into one-element lists so the view shows them through the same
 * getBestChoice path as full section lists.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.bean.Banner;
import com.zaldevex.literature.bean.TopBanner;
import com.zaldevex.literature.intel.CareFullyPresenterListener;
import com.zaldevex.literature.listener.ICarfullyView;
import com.zaldevex.literature.model.CareFullChoiceExecuteImpl;
import com.zaldevex.literature.model.ICarFullyChoiceExecute;
import com.zaldevex.reader.view.bean.BannerLink;
import com.zaldevex.reader.view.bean.Book;

import java.util.ArrayList;
import java.util.List;

public class CarfullyPresenter implements CareFullyPresenterListener {

    ICarFullyChoiceExecute bannerExecute;

    ICarfullyView carfullyView;

    public CarfullyPresenter(ICarfullyView carfullyView) {
        this.carfullyView = carfullyView;
        // The model is constructed here, not injected, so each presenter owns its own instance.
        bannerExecute = new CareFullChoiceExecuteImpl();
    }

    public void getBanner() {
        bannerExecute.getBanner(this);
    }


    public void getTopBanner() {
        bannerExecute.getTopBanner(this);
    }

    public void getIndexBook(String url, String token) {
        bannerExecute.getIndexBook(this, url, token);
    }

    public void getList(int section, int limit, String count_source) {
        // The section and limit go to the model, and both come back with the result in
        // getBestChoice so the view knows which slot to fill.
        bannerExecute.getListBySection(this, section, limit, count_source);
    }

    public void getListByPage(int section, int page) {
        bannerExecute.getListBySectionByPage(this, section, page);
    }

    public void getEveryDayRecommend(int section) {
        bannerExecute.getEveryDayRecommend(this, section);
    }

    public void getFinishRecommend(int section) {
        bannerExecute.getFinishRecommend(this, section);
    }

    public void getCenterBanner(String type) {
        // The type string is returned with the banner result or failure so the view can place the
        // right banner.
        bannerExecute.getCenterBanner(this, type);
    }

    @Override
    public void getBannerList(List<Banner> list) {
        carfullyView.getBannerList(list);
    }

    @Override
    public void getBestChoice(int section, List<Book> list, int limit) {
        carfullyView.getBestChoice(section, list, limit);
    }

    @Override
    public void netError(String msg) {
        carfullyView.netError(msg);
    }

    @Override
    public void getFailure(String msg) {
        // General failures are routed to the view's banner-failure handler.
        carfullyView.bannerFailure(msg);
    }

    @Override
    public void getCneterBanner(BannerLink bannerLink, String type) {
        carfullyView.getCneterBanner(bannerLink, type);
    }

    @Override
    public void getCneterBannerFul(String msg) {
        carfullyView.getCneterBannerFul(msg);
    }

    @Override
    public void getEveryDayRecommend(Book book, int section) {
        // The single recommended book becomes a one-element list with limit 0; for example, book X
        // for section 3 reaches the view as getBestChoice(3, [X], 0).
        List<Book> list = new ArrayList<>();
        list.add(book);
        carfullyView.getBestChoice(section, list, 0);
    }

    @Override
    public void getFinshRecommend(Book book, int section) {
        // Same wrapping as the daily recommendation, so the view handles both the same way.
        List<Book> list = new ArrayList<>();
        list.add(book);
        carfullyView.getBestChoice(section, list, 0);
    }

    @Override
    public void getTopBannerList(List<TopBanner> list) {
        carfullyView.getTopBannerList(list);
    }

    @Override
    public void getIndexBookSuc(List<Book> list) {
        carfullyView.getIndexBook(list);
    }

    @Override
    public void getAllCareFullyAccomplish() {
        // Forwards the model's signal that the featured-content loading has finished.
        carfullyView.getAllCareFullyAccomplish();

    }

    //中间的新banner
    public void getMidBannerNewBanner() {
        bannerExecute.getMidBannerNewBanner(this);
    }

    @Override
    public void getMidBannerNewSuc(List<TopBanner> list) {
        carfullyView.getMidBannerNewSuc(list);
    }

    @Override
    public void getMidBannerNewFul(String msg) {
        carfullyView.getMidBannerNewFul(msg);
    }
}
