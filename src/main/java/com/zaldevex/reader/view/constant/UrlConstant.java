/*
 * Holds the server endpoint addresses used by the app's network calls, as string constants. Most
 * are built by appending a path to the shared base address, so changing that base moves them
 * together, and most end in "?" so query text can be added straight after them. These are
 * compile-time constants, so Java copies their values into every class that uses them, and those
 * classes must be recompiled when a value changes. The download link alone is worked out at
 * runtime from stored preferences, when the interface is first initialized.
 */
package com.zaldevex.reader.view.constant;

import com.zaldevex.reader.view.util.SharedPreferencesUtil;

/**
 * 接口常量类
 */
public interface UrlConstant {
    /**
     * Base address for nearly every endpoint below. Each endpoint is this value plus a path, for
     * example LOGIN becomes this value followed by "/user/login?". The exceptions are the
     * single-comment reply endpoint, which writes its host out in full, and the download link,
     * which uses a separate host.
     */
    String URL = "https://api.reader-service.example"; //默认访问地址
    /**
     * A plain constant that no endpoint string in this interface includes. Any use of it happens
     * in the classes that read it, not through these addresses.
     */
    String TOKEN = "YOUR_API_TOKEN"; //token
    /**
     * The trailing "?" is part of each endpoint. A caller adds only the parameter text after it,
     * for example REG_HELP followed by "a=1" gives the base plus "/user/regHelp?a=1", with no
     * separator of its own.
     */
    String REG_HELP = URL + "/user/regHelp?"; //初始化接口
    String INIT_FUNCTION = URL + "/function/init?"; //初始化接口
    String LOGIN = URL + "/user/login?"; //登录接口
    String REGISTERNEW = URL + "/user/registerNew?"; //注册接口（带推荐人版本）
    String WEI_BO_LOGIN = URL + "/user/weiboLogin?"; //微博登录接口
    String QQ_LOGIN = URL + "/user/qqLogin?"; //qq登陆接口
    String USER_WECHAT_LOGIN = URL + "/user/weixinLogin?"; //微信登陆接口
    /**
     * Has "New" in its path, unlike the similar GET_CENTER_BANNER endpoint (getMidbanner). The two
     * are separate server routes.
     */
    String GETMIDBANNERNEW = URL + "/bestChoice/getMidBannerNew?"; //中间推荐接口
    String GETINDEXBOOK = URL + "/bestChoice/getIndexBook?"; //获取首页小说接口
    String GETSHORTBOOK = URL + "/bestChoice/getShortBook?"; //获取首页短篇故事（漫画）接口
    /**
     * Separate from GET_LAST_CHAPTER_RECOMMEND. This one calls getLastChapterNewRec, the other
     * calls getLastChapterRecommend.
     */
    String GETLASTCHAPTERNEWREC = URL + "/bestChoice/getLastChapterNewRec?"; //获取末章推荐接口
    String GET_EVERYDAY_RECOMMEND = URL + "/bestChoice/getEverydayRecommend?"; //获取每日推荐
    String GET_FINISH_RECOMMEND = URL + "/bestChoice/getFinishRecommend?"; //获取完结推荐
    String GET_LAST_CHAPTER_RECOMMEND = URL + "/bestChoice/getLastChapterRecommend?"; //获取末章推荐
    String GET_CENTER_BANNER = URL + "/bestChoice/getMidbanner?"; //获取广告
    String GET_BANNER = URL + "/bestChoice/getBanner?"; //获取banner
    String GET_BEST_CHOICE_LIST = URL + "/bestChoice/getList?"; //获取精选列表
    String GET_BOOK_CATEGORY = URL + "/discover/getCategory?"; //获取书城左侧栏信息
    String BOOK_DETAIL_ADD_COLLECT = URL + "/bookDetails/addMyCollect?"; //收藏小说
    String GET_BOOK_DETAIL = URL + "/bookDetails/getBookDetails?"; //显示小说详情
    String GET_BOOK_CHAPTER_LIST = URL + "/chapter/getChapterList?"; //获取小说章节
    String GET_SUB_CHAPTER = URL + "/chapter/subChapter?"; //购买章节
    String PAY_NEWORDER = URL + "/pay/newOrder?"; //支付生成订单
    String GET_BOOK_CONTENT = URL + "/chapter/getContent?"; //获取章节内容
    String ADD_RECENT_READ = URL + "/chapter/addRecentlyRead?"; //添加阅读历史
    String SELECTCOMMENT = URL + "/discover/selectComment?";
    String GETBOTTOMBANNER = URL + "/bestChoice/getBottomBanner?"; //获取底部banner
    String GETNOTIFYMESSAGE = URL + "/notify/getNotifyMessage?"; //获取消息接口
    String GET_SHARE_CONTENT = URL + "/function/shareBook?"; //获取分享内容
    String GET_SHELF_LIST = URL + "/bookshelf/bookShelf?"; //获取书架小说信息
    String GET_MY_REMAINER = URL + "/user/getMyRemainder?"; //获取我的余额
    String GET_MONTH_PAYMENT = URL + "/discover/monthPayment?"; //获取包月卡信息
    String GET_YEAR_PAYEMNT = URL + "/discover/yearPayment?"; //获取包年卡信息
    String GET_BAG_BANNER = URL + "/discover/getBagMiddleBanner?"; //获取banner
    String GET_BOOK_COMMENT = URL + "/bookDetails/getBookComment?"; //获取小说评论
    String GETBOOKCOMMENTLIST = URL + "/bookDetails/getBookCommentList?"; //获取小说评论列表
    String BOOK_ADD_SUB_AUTO = URL + "/bookDetails/addAutoSub?"; //追漫画
    String DEL_AUTO_SUB = URL + "/my/delAutoSub?"; //取消自动订阅
    String PAID_LIST = URL + "/my/getAutoSubList?"; //获取自动订阅列表
    String GET_WEEK_THIS_HOTSEARCH = URL + "/search/getOneWeekHotSearch?"; //获取一周热搜
    /**
     * The host is written out here instead of being built from URL. Editing URL therefore leaves
     * this endpoint pointing at the host spelled out in this literal.
     */
    String GET_COMMENT_ALL_REPLY ="https://api.reader-service.example/bookDetails/getBookOneComment?"; //获取单个评论的所有回复
    String ADD_PA_ARTICLERATE = URL + "/bookDetails/addPaArticlerate?"; //提交评论
    String BOOK_DETAIL_REWARD = URL + "/bookDetails/reward?"; //小说打赏
    /**
     * Sits under the /bookDetails group. The similarly named GETRECOMMEND uses
     * /bookshelf/getRecommend instead.
     */
    String GET_BOOK_RECOMMEND = URL + "/bookDetails/getRecommend?"; //获取相同题材的书的推荐
    String DEL_RECENTLAY_READ = URL + "/my/delRecentlyRead?"; //删除最近阅读
    /**
     * Under /bookshelf. RECETN_READ calls /my/recentlyRead, a different route despite sharing the
     * last path segment.
     */
    String RECENTLYREAD = URL + "/bookshelf/recentlyRead?"; //获取近期热读
    String GUESSYOULIKE = URL + "/bookshelf/GuessYouLike?"; //获取猜你喜欢
    String GETBOOKUPDATESTATUS = URL + "/bookshelf/getBookUpdateStatus?"; //获取书架上更新状态
    String FORGET_PWD_CODE = URL + "/user/sendForgotPwdCode?"; //忘记密码-发送验证码
    String FORGET_PASSOWRD = URL + "/user/forgotPwd?"; //忘记密码
    String GETSTARLIST = URL + "/bookDetails/getStarList?"; //获取小说评星和评级
    String GETRECLIST = URL + "/bookDetails/getRecList?"; //获取单独的推荐票
    String VOTE_MONTH_TICKET = URL + "/bookDetails/voteMonthTicket?"; //月票投票
    String GET_BOOK_LIBRARY = URL + "/discover/bookLibrary?"; //获取书库标签
    String GETCOMMENTBANNER = URL + "/bestChoice/getCommentBanner?"; //获取书评区的图
    String GETCARTOONBANNER = URL + "/bestChoice/getCartoonBanner?"; //获取漫画首页banner
    String GETCARTOONCONTENT = URL + "/chapter/getCartoonContent?"; //获取漫画章节内容
    /**
     * The plural subChapters route. The single-chapter purchase endpoint GET_SUB_CHAPTER uses
     * subChapter.
     */
    String SUB_CHAPTERS = URL + "/chapter/subChapters?"; //连续购买
    String SUBCARTOONCHAPTER = URL + "/chapter/subCartoonChapter?"; //购买漫画
    String UPDATE_USER_READ_LEGTH = URL + "/chapter/updUserReadLength?"; //更新用户阅读
    String MY_RECORD = URL + "/my/getMyRecord?";//我的住当记录
    String MY_REC_RECORD = URL + "/my/getMyRecRecord?";//我的推荐记录
    String FEED_BACK = URL + "/my/addFeedback?";//意见反馈
    String RANKING = URL + "/bookTop/getBookTop?";//月票，更新，收藏，新书
    String GETTOPMENU = URL + "/bookTop/getTopMenu?";//更新，收藏，新书
    String GETCHAPTERCOMMENT = URL + "/bookDetails/getChapterComment?";//获取章节评论
    String GETAUTHORSAY = URL + "/chapter/getAuthorSay?";//获取作者有话说
    String GETRECOMMEND = URL + "/bookshelf/getRecommend?";//获取书架推荐
    String HELP_PAGE = URL + "/my/help?";//帮助界面
    String ABOUT_PAGE = URL + "/my/about?";//关于界面
    String GETREWARDLIST = URL + "/bookDetails/getRewardList?";//获取打赏列表
    String ADD_COMMENT = URL + "/bookDetails/addComment?";//发布评论
    String COLLECT = URL + "/bookshelf/collect?";//书架收藏
    String ADDREADPLANLOG = URL + "/task/addReadPlanLog?";//领取书币
    String COMMENTSQUARE = URL + "/discover/commentSquare?";//书城首页评论广场
    String GETARTICLEPRICE = URL + "/chapter/getArticlePrice?";//解析优惠金额
    String ADDCOUNTER = URL + "/function/addCounter?";//开屏统计
    String COMMENTLIKE = URL + "/bookDetails/commentLike?";//评论点赞
    String DELETE_MY_COLLECT = URL + "/bookshelf/delMyCollect?";//取消收藏
    String GETAUTHORINFO = URL + "/bestChoice/getAuthorInfo?";//作者详情
    String GETUSERDATA = URL + "/user/getUserData?";//任务中心用户数据
    /**
     * Unlike most entries, this one has no trailing "?". Any query text appended to it must start
     * with "?" itself, or it runs into the path.
     */
    String LVINTRODUCEEXPLAIN = URL + "/task/lvIntroduceExplain";//LV说明
    String GETTASKLIST = URL + "/task/getTaskList?";//获取任务列表id
    String GETUSERTASKFIN = URL + "/task/getUserTaskFin?";//获取列表id对应的列表
    String GETTASKINFO = URL + "/task/getTaskInfo?";//获取任务信息
    /**
     * Also lacks the trailing "?", like LVINTRODUCEEXPLAIN. Query text added here needs its own
     * "?".
     */
    String VIPLEVELEXPLAIN = URL + "/task/vipLevelExplain";//vip说明
    String READPLAN = URL + "/task/readPlan?";//阅读规划
    String GETCOMMENTCOUNT = URL + "/bookDetails/getCommentCount?";//获取评论数量
    String HOTCONVERSATION = URL + "/task/hotConversation?";//热聊接口
    String ADDSHAREVIEW = URL + "/function/addShareView?";//分享浏览
    String ADDSHAREFINISH = URL + "/function/addShareFinish?";//分享完成
    String COMPLETETASK = URL + "/task/completeTask?";//完成任务
    String ACTIVITYTASK = URL + "/task/activityTask?";//新手任务
    String LOTTERYDRAW = URL + "/activity/getLotteryToken?";//转盘抽奖
    String INVITETOP = URL + "/activity/inviteTop?";//邀请排行榜
    /**
     * Under /activity. MYINVITEDETAIL below uses the /my group instead.
     */
    String INVITEDETAIL = URL + "/activity/inviteDetail?";//邀请详情
    String MYINVITEDETAIL = URL + "/my/inviteDetail?";//我的邀请详情
    /**
     * No trailing "?". Parameters need an explicit "?" before them.
     */
    String INVITE = URL + "/activity/invite";//邀请接口
    String GETBESTCHOICEVIEW = URL + "/bestChoice/addBestChoiceView?";//精选浏览统计
    String UPDACTIVITYVIEW = URL + "/bestChoice/updActivityView?";//更新活动浏览
    String ACTIVITYSHARE = URL + "/activity/activityShare?";//分享信息
    String GETREDPACKET = URL + "/chapter/getRedPacket?";//领取红包
    String SHAREFINISH = URL + "/activity/shareFinish?";//分享领取书币
    String USERINVITE = URL + "/user/userInvite?";//填写邀请码
    String SENDBINDPHONECODE = URL + "/user/sendBindPhoneCode?";//绑定手机号验证码
    String BINDUSERPHONE = URL + "/user/bindUserPhone?";//绑定手机号码
    String NEWPAY = URL + "/pay/payWay?";//支付方式
    String RECETN_READ = URL + "/my/recentlyRead?";//最近阅读
    String UPDATE_USER_INFO = URL + "/my/setMyInfo?";//更新用户信息
    String USER_SIGN = URL + "/bookshelf/signIn?";//用户签到
    String USER_SYNC_UPDATE = URL + "/user/syncUpdate?";//阅读历史同步服务器
    String GETDAYS_THIS_WEEK = URL + "/bookshelf/signTime?";//签到信息
    String GET_MY_INFO = URL + "/my/getMyInfo?";//获取我的信息
    String GETMYSTARRECORD = URL + "/my/getMyStarRecord?";//获取评价
    String USER_READ_LENGTH = URL + "/bookshelf/getUserReadLength?";//获取阅读时间长
    String CHECKFIRSTPAYUSER = URL + "/pay/checkFirstPayUser?";//判读是否是第一次购买
    String CHECK_USERNAME = URL + "/user/checkUsername?";//检查手机号码是否存在
    String GET_MONTH_SIGN = URL + "/bookshelf/getMonthSign?";//获取1个月的签到
    String CHECKLASTORDER = URL + "/pay/checkLastOrder?";//获取用户最后一笔订单
    String GETXSBBYCODE = URL + "/activity/getXsbByCode?";//根据邀请码获取添加截图
    String GETMYXSBLIST = URL + "/my/getMyXsbList?";//获取自己的邀请截图列表
    String GETACTIVITYLIST = URL + "/bestChoice/getActivityList?";//获取活动入口列表
    String GETACTIVITYMORE = URL + "/bestChoice/getActivityMore?";//获取活动更多列表
    String GETBANNERIMG = URL + "/bestChoice/getBannerImg?";//获取bannerImg
    String GETAFFICHE = URL + "/bookshelf/getAffiche?";//获取书架公告
    String GETFEED_NOTICE = URL + "/function/getFeedbackNotice?";//获取反馈提示
    String GETACTIVITY = URL + "/activity/getActivity?";//获取活动信息
    String SEARCH_GETBOOK = URL + "/search/getBook?";//根据关键字搜索小说
    String GET_HOT_SEARCH = URL + "/search/getHotSearch?";//获取热搜

    /**
     * The only field here that is not a compile-time constant. Reading it triggers the interface's
     * initialization, and its value is computed once from two stored preferences. Later changes to
     * those preferences do not update it in the same process. With stored values V and C the
     * result is the CDN host plus "/apk/V/reader-C.apk". With both missing, the empty defaults
     * give ".../apk//reader-.apk".
     */
    String DOWN_LOAD = "https://cdn.reader-service.example/apk/" + SharedPreferencesUtil.getInstance().getString("latest_version", "") + "/reader" + "-" +
            SharedPreferencesUtil.getInstance().getString("channel_source", "") + ".apk";

    /**
     * Follows the same pattern as the other /user endpoints, base plus path plus "?", even though
     * it is declared after the download link.
     */
    String VERFIY_CODE = URL + "/user/sendVerifyCode?"; //注册获取验证码

}
