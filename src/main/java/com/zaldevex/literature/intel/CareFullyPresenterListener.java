package com.zaldevex.literature.intel;

import com.zaldevex.literature.bean.Banner;
import com.zaldevex.literature.bean.TopBanner;
import com.zaldevex.reader.view.bean.BannerLink;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

/**
 * Callbacks for the featured page, covering the top, middle and centre banners and the
 * recommendation lists.
 */
public interface CareFullyPresenterListener {
    void getFailure(String msg);//请求失败
    void netError(String msg);//网络错误
    void getBannerList(List<Banner> topBanners);//获取顶部轮播图
    void getTopBannerList(List<TopBanner> topBanners);//获取精品推荐
    void getMidBannerNewFul(String msg);//获取中部轮播图
    void getMidBannerNewSuc(List<TopBanner> topBanners);//获取中部烂漫
    void getIndexBookSuc(List<Book> books);//获取精品推荐
    /**
     * The two int arguments are separate values, so callers must keep section before limit.
     */
    void getBestChoice(int section ,List<Book> books,int limit);//获取推荐好书
    void getCneterBanner(BannerLink bannerLink,String id);//中部页面跳转加载的数据
    void getCneterBannerFul(String msg);
    /**
     * Takes no arguments and only signals that the featured loading is finished.
     */
    void getAllCareFullyAccomplish();//完成每日推荐
    /**
     * insertPostion says where the single recommended book goes in the list.
     */
    void getEveryDayRecommend(Book book,int insertPostion);//每日推荐
    /**
     * Same shape as getEveryDayRecommend, one book plus its insert position.
     */
    void getFinshRecommend(Book book,int insertPostion);//完结推荐
}
