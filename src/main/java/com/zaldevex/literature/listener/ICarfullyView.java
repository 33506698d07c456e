/*
 * Callbacks for a curated home page: top banners, top and middle TopBanner lists, hot books, and
 * guess-you-like books with section and limit ints. A center banner link comes with an id, plus
 * failure and completion signals.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.Banner;
import com.zaldevex.literature.bean.TopBanner;
import com.zaldevex.reader.view.bean.BannerLink;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface ICarfullyView {
    void getBannerList(List<Banner> banners);//顶部banner
    void getTopBannerList(List<TopBanner> topBanners);
    void getMidBannerNewSuc(List<TopBanner> topBanners);//新版中部banner
    void getMidBannerNewFul(String msg);//新版中部banner
    void getIndexBook(List<Book> books);//热门推荐
    /**
     * section and limit are two separate ints delivered together with the Book list.
     */
    void getBestChoice(int section,List<Book> books,int limit);//猜你喜欢
    //网络错误
    void netError(String msg);
    //请求失败
    void bannerFailure(String msg);

    //中部巨鲸橱窗
    void getCneterBanner(BannerLink bannerLink,String id);
    void getCneterBannerFul(String data);
    void getAllCareFullyAccomplish();
}
