/*
 * Connects the reading screen to the book server: each public method builds a request, sends it
 * asynchronously through OkHttpClientManager, and turns the JSON reply into calls on the
 * BookReadContract.View given to the constructor. Every request is built the same way: getSortMap
 * hands back a base URL through a callback together with a parameter map, the parameters are put
 * into the map, getValueKeyStringMd5 derives a signature that String.format writes into the URL,
 * and the same values are then appended to the query or, for the POST calls, passed to postAsyn.
 * Replies are dispatched on the string field code, mostly with "200" for success. The chapter list
 * is also cached locally through SettingManager and ACache, and the shared ReaderApplication.user
 * supplies the user id and receives refreshed account data.
 */
package com.zaldevex.reader.view.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.base.ThreadManager;
import com.zaldevex.reader.view.bean.CataLogBean;
import com.zaldevex.reader.view.bean.ChapterList;
import com.zaldevex.reader.view.bean.FirstPayUserBean;
import com.zaldevex.reader.view.bean.MyInfo;
import com.zaldevex.reader.view.bean.NoSubReaderBean;
import com.zaldevex.reader.view.bean.RederBookBean;
import com.zaldevex.reader.view.contract.BookReadContract;
import com.zaldevex.reader.view.inter.ParameterCallBack;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.manager.SettingManager;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.reader.view.util.ACache;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state besides the three fields set once in the constructor, so methods can be called
 * repeatedly; each call builds its own URL, map and callback.
 */
public class ReadPresenter {
    /**
     * Receives every result and error the presenter produces; getMyInfo's reply goes to
     * ReaderApplication.user instead, and updateReadLength and addRecentRead ignore their replies.
     */
    private BookReadContract.View readView;
    /**
     * One Gson instance shared by all response handlers to map the data field into bean classes.
     */
    private Gson gson;
    /**
     * Used only by getBookToc, to read and write the cached chapter list through SettingManager
     * and ACache.
     */
    private Context context;

    /**
     * Only stores the collaborators; no request is sent until a public method is called.
     */
    public ReadPresenter(BookReadContract.View readView, Context context) {
        this.gson = new Gson();
        this.readView = readView;
        this.context = context;
    }

    /**
     * 获取章节内容
     *
     * @param bookid      书籍id
     * @param chapterid   章节id
     * @param count_source 来源
     */
    public void getChpater(final String bookid, final String chapterid, final String count_source) {
            // Chapter id "0" skips the network entirely: the view gets a placeholder bean whose
            // content, title and word are "first" and whose words_until is "0".
            if(chapterid.equals("0")){
                RederBookBean readerBookBean=new RederBookBean();
                readerBookBean.setContent("first");
                readerBookBean.setTitle("first");
                readerBookBean.setWord("first");
                readerBookBean.setWords_until("0");
                readView.showChapterRead(readerBookBean, chapterid, bookid);
            }else {
                // Without a connection the view gets netError and nothing is sent; the same
                // message is reused below for transport failures.
                NetType netType = NetUtils.checkNet();
                if (netType == NetType.TYPE_NONE) {
                    readView.netError("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
                } else {
                    // A one-element array lets the anonymous callback assign the base URL, because
                    // anonymous classes may only capture effectively final locals; checkurl[0] is
                    // read right after getSortMap returns, so the callback must have run by then.
                    final String[] checkurl = {""};
                    Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                        @Override
                        public void commonUrlParameter(String sendUrl) {
                            checkurl[0] = sendUrl;
                        }
                    }, "https://api.reader.example/chapter/getContent?");
                    // Only what is put into checkMap is signed, so every parameter here must
                    // reappear in the query string with the same value, as the appends below do.
                    MapUtil.putKeyValue(checkMap, "articleid", bookid);
                    MapUtil.putKeyValue(checkMap, "chapterid", chapterid);
                    // count_source is optional: an empty or null value is neither signed nor sent,
                    // matching the same check before the query append.
                    if (!TextUtils.isEmpty(count_source))
                        MapUtil.putKeyValue(checkMap, "count_source", count_source);
                    // For a logged-in user the id is signed here and appended below; guests send
                    // no userid.
                    if (ReaderApplication.user != null) {
                        MapUtil.putKeyValue(checkMap, "userid", ReaderApplication.user.getUserid()+"");
                    }
                    // The signature covers the filled map plus the endpoint path, so it must be
                    // computed after every putKeyValue call; a parameter added later would be sent
                    // unsigned.
                    String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET", "chapter/getContent");
                    // String.format fills the base URL's placeholder with the signature before any
                    // query parameters are appended.
                    checkurl[0] = String.format(checkurl[0], md5Secreate);
                    checkurl[0] = checkurl[0] + "&articleid=" + bookid + "&chapterid=" + chapterid;
                    if (ReaderApplication.user != null) {
                        checkurl[0] = checkurl[0] + "&userid=" + ReaderApplication.user.getUserid();
                    }
                    if (!TextUtils.isEmpty(count_source)) {
                        checkurl[0] = checkurl[0] + "&count_source=" + count_source;
                    }

                    // The reply arrives asynchronously, so getChpater returns before the view is
                    // updated.
                    OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            // Transport failures show the same message as the offline case.
                            readView.netError("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // Both code and data are read with getString, so a reply missing
                                // either throws into the catch block below without any view call.
                                String code = object.getString("code");
                                String data = object.getString("data");
                                if (code.equals("200")) {
                                    RederBookBean readerBookBean = gson.fromJson(data, RederBookBean.class);
                                    // Normalises the leading breaks: a body ending in \r\n loses
                                    // those two characters and gains a leading \r\n, otherwise two
                                    // newlines are prefixed. For example "abc\r\n" becomes
                                    // "\r\nabc" and "abc" becomes "\n\nabc".
                                    if (readerBookBean.getContent().endsWith("\r\n"))
                                        readerBookBean.setContent("\r\n" + readerBookBean.getContent().substring(0, readerBookBean.getContent().length() - 2));
                                    else
                                        readerBookBean.setContent("\n\n" + readerBookBean.getContent());
                                    // The requested ids, not values from the reply, are passed
                                    // back with the bean.
                                    readView.showChapterRead(readerBookBean, chapterid, bookid);//display
                                } else if (code.equals("500")) {
                                    // Code 500 is routed to noSubChapter with a NoSubReaderBean;
                                    // its content gets the same two-newline prefix and
                                    // displayorder is overwritten with the requested chapterid.
                                    NoSubReaderBean noSubReaderBean = gson.fromJson(data, NoSubReaderBean.class);
                                    noSubReaderBean.setContent("\n\n" + noSubReaderBean.getContent());
                                    noSubReaderBean.setDisplayorder(chapterid);
                                    readView.noSubChapter(noSubReaderBean);
                                } else if (code.equals("201")) {
                                    // Code 201 is handled exactly like 500.
                                    NoSubReaderBean noSubReaderBean = gson.fromJson(data, NoSubReaderBean.class);
                                    noSubReaderBean.setContent("\n\n" + noSubReaderBean.getContent());
                                    noSubReaderBean.setDisplayorder(chapterid);
                                    readView.noSubChapter(noSubReaderBean);
                                } else if (code.equals("202")) {
                                    // Code 202 carries no bean; any other code is ignored without
                                    // a view call.
                                    readView.noOutOfRange();
                                }
                            } catch (Exception e) {
                                // Parse errors, including a null content on the 200 path, are only
                                // printed, so the view receives no callback.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
    }

    /**
     * 获取作者留言
     *
     * @param articleid 书籍的id
     * @param chapterid 该章节的id
     */

    public void getAuthorSay(String articleid, final String chapterid) {
        // Offline, a toast is shown instead of netError and nothing is sent.
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            ToastUtils.showSingleToast("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
        } else {
            final String[] checkurl ={""};
            Map<String ,String>checkMap=MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String sendUrl) {
                    checkurl[0] =sendUrl;
                }
            },"https://api.reader.example/chapter/getAuthorSay?");
            // Both branches sign and send chapterid and articleid; the logged-in branch adds
            // userid to both the map and the query.
            if(ReaderApplication.user!=null){
                MapUtil.putKeyValue(checkMap, "userid", "" + ReaderApplication.user.getUserid(), "chapterid", chapterid, "articleid", articleid);
                String md5Secreate=MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET","chapter/getAuthorSay");
                checkurl[0] = String.format(checkurl[0], md5Secreate)+ "&userid=" + ReaderApplication.user.getUserid() + "&articleid=" + articleid + "&chapterid=" + chapterid;
            }else {
                MapUtil.putKeyValue(checkMap,"chapterid",chapterid,"articleid",articleid);
                String md5Secreate=MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET","chapter/getAuthorSay");
                checkurl[0] = String.format(checkurl[0], md5Secreate)+ "&articleid=" + articleid + "&chapterid=" + chapterid;
            }
            // onFailure is empty, so a transport failure leaves the view without any callback.
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // Only code 200 reaches the view; the requested chapterid is passed back
                        // with authorsay and chapterpostscount, both read as strings.
                        if (code.equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String authorsay = data.getString("authorsay");
                            String chapterpostscount = data.getString("chapterpostscount");
                            readView.getAuthorSaySuc(authorsay, chapterid, chapterpostscount);
                        }
                    } catch (JSONException e) {
                        // Only JSONException is caught; a missing data object, authorsay or
                        // chapterpostscount also throws that type.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 获取评论条数
     *
     * @param bookId 书籍的id
     */
    public void getCommentCount(final String bookId) {
        // No connectivity check here; offline calls end in the transport failure, which is only
        // printed.
        final String[] checkurl ={""};
        Map<String ,String>checkMap=MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String sendUrl) {
                checkurl[0] =sendUrl;
            }
        },"https://api.reader.example/bookDetails/getCommentCount?");
        MapUtil.putKeyValue(checkMap,"articleid",bookId);
        String md5Secreate=MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET","bookDetails/getCommentCount");
        checkurl[0] = String.format(checkurl[0], md5Secreate)+ "&articleid=" + bookId;
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    // msg is required even on success; a reply without it throws before code is
                    // checked.
                    String msg = object.getString("msg");
                    if (code.equals("200")) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        String postsCount = jsonObject.getString("postsCount");
                        readView.getCommentCount(postsCount);
                    } else {
                        // Non-200 codes show the server message as a toast rather than going
                        // through the view.
                        ToastUtils.showSingleToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取目录
     *
     * @param bookId 书籍id
     */
    public void getBookToc(final String bookId,final String typeLY) {
        // Connectivity is sampled first, but the local cache is consulted either way.
        NetType netType = NetUtils.checkNet();

        // List saved by an earlier successful fetch in this method; null when none exists.
        final ChapterList chapterList = SettingManager.getInstance().getChapterList(context, bookId);
        // With a cache and typeLY other than "1", the view sees the cached list immediately and
        // the later network result only rewrites storage. With typeLY "1" the cache is never shown
        // up front.
        if (chapterList != null&&!typeLY.equals("1")) {
            readView.showBookToc(chapterList.mChapterList);
        }
        // Offline with a usable cache the cached list is passed to showBookToc again; without one,
        // or with typeLY "1", netError is raised.
        if (netType == NetType.TYPE_NONE) {
            if (chapterList != null&&!typeLY.equals("1")) {
                readView.showBookToc(chapterList.mChapterList);
            } else {
                readView.netError("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
            }
        } else {
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String sendUrl) {
                    checkurl[0] = sendUrl;
                }
            }, "https://api.reader.example/chapter/getChapterList?");
            // userid is optional and appended to the query only under the same logged-in
            // condition.
            MapUtil.putKeyValue(checkMap, "articleid", bookId);
            if (ReaderApplication.user != null)
                MapUtil.putKeyValue(checkMap, "userid", "" + ReaderApplication.user.getUserid());
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET", "chapter/getChapterList");
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&articleid=" + bookId;
            if (ReaderApplication.user != null)
                checkurl[0] = checkurl[0] + "&userid=" + ReaderApplication.user.getUserid();

            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // On transport failure the cached list is shown whenever one exists,
                    // regardless of typeLY; without a cache nothing reaches the view.
                    if (chapterList != null) {
                        readView.showBookToc(chapterList.mChapterList);
                    }
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        JsonParser jsonParser = new JsonParser();
                        // data is read as an array before code is checked, so a reply whose data
                        // is not an array throws into the catch block whatever its code.
                        JsonArray jsArray = jsonParser.parse(response).getAsJsonObject().getAsJsonArray("data");
                        final List<CataLogBean> cataLogBeanList = new ArrayList<>();
                        if (code.equals("200")) {
                            // The TypeToken gives the element type for each per-item gson.fromJson
                            // call, filling cataLogBeanList in server order.
                            Type type = new TypeToken<CataLogBean>() {
                            }.getType();
                            for (int i = 0; i < jsArray.size(); i++) {
                                CataLogBean book = gson.fromJson(jsArray.get(i), type);
                                cataLogBeanList.add(book);
                            }
                            // Mirror of the up-front check: the fresh list is shown only when the
                            // cached one was not, so a successful fetch produces exactly one
                            // showBookToc call.
                            if (chapterList == null||typeLY.equals("1")) {
                                readView.showBookToc(cataLogBeanList);
                            }
                            // Storage is rewritten on a ThreadManager worker: the old entry is
                            // removed, guests also get the raw reply text stored in ACache under
                            // bookId + "_cha_list", and the parsed list is saved for the next
                            // call's cache read.
                            ThreadManager.getInstance().ExecutorServiceThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (chapterList != null)
                                        SettingManager.getInstance().removeChapterList(context, bookId);
                                    if (ReaderApplication.user == null)
                                        ACache.get(context).put(bookId + "_cha_list", response);
                                    // This local shadows the outer chapterList, which is read
                                    // above only to decide whether to remove the old entry.
                                    ChapterList chapterList = new ChapterList();
                                    chapterList.mChapterList = cataLogBeanList;
                                    SettingManager.getInstance().saveChapterList(context, bookId, chapterList);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 订阅当前章节
     *
     * @param userid      用户id
     * @param articleid   书籍id
     * @param chapterid   章节id
     * @param totalPrice  总价
     * @param ispaid      付费方式
     */
    public void purchCurrentArticle(final String userid, final String articleid, final String chapterid,
                                    final String totalPrice, final String ispaid) {
        // Offline reports netError and sends nothing.
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            readView.netError("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
        } else {
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String sendUrl) {
                    checkurl[0] = sendUrl;
                }
            }, "https://api.reader.example/chapter/subChapter?");
            // All five arguments are signed, and none is appended to the URL, which carries only
            // the signature.
            MapUtil.putKeyValue(checkMap, "userid", userid, "articleid", articleid, "chapterid", chapterid, "totalPrice", totalPrice, "ispaid", ispaid);
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET", "chapter/subChapter");
            checkurl[0] = String.format(checkurl[0], md5Secreate);
            // POST: the signed map, after removeBaseKey, is handed to postAsyn instead of the
            // query string.
            OkHttpClientManager.getInstance().postAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A transport failure is only logged; the view gets neither the success nor
                    // the failure callback.
                    Log.i("ReadTag", "订阅失败...");
                }

                @Override
                public void onResponse(String response) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(response);
                        String code = object.getString("code");
                        String msg = object.getString("msg");
                        if (code.equals("200")) {
                            // On success the request's own arguments are echoed back to the view.
                            readView.purcharseChapterSuccess(articleid, chapterid, totalPrice, ispaid);
                        } else {
                            readView.purcharseChapterFailure(msg);
                        }
                    } catch (Exception e) {
                        // A reply that cannot be parsed is reported as a failure with the generic
                        // network message, unlike the other parsing handlers here, which only
                        // print the exception.
                        readView.purcharseChapterFailure("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
                    }
                }
            }, MapUtil.removeBaseKey(checkMap));
        }
    }

    /**
     * 更新用户的阅读长度,记录读到哪个章节
     *
     * @param bookId        书籍id
     * @param userid        用户id
     * @param currentChapter 当前章节
     * @param percentnum    上次阅读位置
     */
    public void updateReadLength(String bookId, final String userid, int currentChapter, final String percentnum) {
        // Fire-and-forget: no connectivity check and both callbacks are empty, so neither the view
        // nor the caller learns whether the position was saved.
        final String[] checkurl ={""};
        Map<String ,String>checkMap=MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String sendUrl) {
                checkurl[0] =sendUrl;
            }
        }, "https://api.reader.example/chapter/updUserReadLength?");
        // currentChapter is sent as its decimal string and percentnum as given; the query append
        // uses the same values so they match the signature.
        MapUtil.putKeyValue(checkMap,"userid",userid,"articleid",bookId,"chapterid",""+currentChapter,"percent",percentnum);
        String md5Secreate=MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET","chapter/updUserReadLength");
        checkurl[0] = String.format(checkurl[0], md5Secreate)+ "&userid=" + userid + "&articleid=" + bookId + "&chapterid=" + currentChapter + "&percent=" + percentnum;
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(String response) {
            }
        });
    }

    /**
     * 领取红包
     *
     * @param articleid 书籍id
     * @param userid    用户id
     * @param chapterid 章节id
     */
    public void getRedPacket(final String articleid, String userid, final int chapterid) {
        // No connectivity check; a transport failure shows a toast.
        final String[] checkurl ={""};
        Map<String ,String>checkMap=MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String sendUrl) {
                checkurl[0] =sendUrl;
            }
        }, "https://api.reader.example/chapter/getRedPacket?");
        MapUtil.putKeyValue(checkMap,"userid",userid,"articleid",articleid,"chapterid",""+chapterid);
        String md5Secreate=MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET","chapter/getRedPacket");
        // Unlike the other POST calls, the parameters are also appended to the URL while the map
        // is passed to postAsyn.
        checkurl[0] = String.format(checkurl[0], md5Secreate)+ "&userid=" + userid + "&articleid=" + articleid + "&chapterid=" + chapterid;
        OkHttpClientManager.getInstance().postAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtils.showSingleToast("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    // Code 200 yields the amount from data.money as a string; chapterid goes back
                    // converted with String.valueOf.
                    if (code.equals("200")) {

                        JSONObject jsonObject = object.getJSONObject("data");
                        String money = jsonObject.getString("money");
                        readView.getRedPacketMoney(money, articleid, String.valueOf(chapterid));

                    } else if (code.equals("500")) {
                        // Code 500 forwards the server message; other codes are ignored without a
                        // view call.
                        readView.getRedPacketMoneyFive(msg, String.valueOf(chapterid));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, MapUtil.removeBaseKey(checkMap));
    }

    /**
     * 获取用户信息
     *
     * @param userid 用户id
     */
    public void getMyInfo(int userid) {
        // Offline reports netError; online, the reply never reaches the view.
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            readView.netError("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
        } else {
            final String[] checkurl ={""};
            Map<String ,String>checkMap=MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String sendUrl) {
                    checkurl[0] =sendUrl;
                }
            }, "https://api.reader.example/my/getMyInfo?");
            // The int userid is converted to a string for signing and appended in the same decimal
            // form.
            MapUtil.putKeyValue(checkMap,"userid",""+userid);
            String md5Secreate=MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET","my/getMyInfo");
            checkurl[0] = String.format(checkurl[0], md5Secreate)+"&userid="+userid;
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onResponse(final String response) {
                    // Parsing and the field copies run on a ThreadManager worker rather than
                    // inside the response callback.
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject object = new JSONObject(response);
                                String code = object.getString("code");
                                String data = object.getString("data");
                                if (code.equals("200")) {
                                    MyInfo myInfo = gson.fromJson(data, MyInfo.class);
                                    // Writes into the shared ReaderApplication.user, so that user
                                    // must be non-null when the reply is handled; on a non-200
                                    // code it is left unchanged.
                                    ReaderApplication.user.setRemain(myInfo.getRemain());
                                    ReaderApplication.user.setRemain2(myInfo.getRemain2());
                                    ReaderApplication.user.setVip_level(myInfo.getVip_level());
                                    ReaderApplication.user.setIs_year_payment(myInfo.getIs_year_payment());//是否是年费会员
                                    ReaderApplication.user.setBadge(myInfo.getBadge());//会员徽章
                                    ReaderApplication.user.setReadTime(myInfo.getReadTime());//总阅读时长
                                    ReaderApplication.user.setLevel(myInfo.getLevel());//用户等级
                                    ReaderApplication.user.setMsgnum(myInfo.getMsgnum());//消息条数
                                    ReaderApplication.user.setWeekReadTime(myInfo.getWeekReadTime());//本周阅读时长
                                    ReaderApplication.user.setDiamond(myInfo.getDiamond());//钻石数
                                    ReaderApplication.user.setRecommendedVotes(myInfo.getRecommendedVotes());//推荐票
                                    ReaderApplication.user.setInviteCode(myInfo.getInviteCode());
                                    ReaderApplication.user.setIs_sign(myInfo.getIs_sign());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    ThreadManager.getInstance().ExecutorServiceThread(runnable);
                }
            });
        }
    }

    /**
     * 赞赏作者
     *
     * @param articleid 书籍id
     * @param userid    用户id
     * @param giftnum   数量
     * @param msg       留言
     * @param giftid    礼物id
     */
    public void reward(String articleid, final String userid, String giftnum, String msg, String giftid) {
        // Offline reports netError; transport failures below go to showFailure instead.
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            readView.netError("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
        } else {
            final String[] checkurl ={""};
            Map<String ,String>checkMap=MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String sendUrl) {
                    checkurl[0] =sendUrl;
                }
            }, "https://api.reader.example/bookDetails/reward?");
            // Gift count, message and gift id are signed under the server names num, comment and
            // itemid, and travel only through postAsyn, not the query.
            MapUtil.putKeyValue(checkMap,"articleid",articleid,"userid",userid,"num",giftnum,"comment",msg,"itemid",giftid);
            String md5Secreate=MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET","bookDetails/reward");
            checkurl[0] = String.format(checkurl[0], md5Secreate);
            OkHttpClientManager.getInstance().postAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {

                @Override
                public void onFailure(Request request, IOException e) {
                    readView.showFailure("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // get().toString() turns a nested data object into JSON text that gson can
                        // parse, while an empty string stays empty.
                        String data = obj.get("data").toString();
                        String msg = obj.get("msg").toString();
                        // Reading code with get().toString() accepts it as either a JSON number or
                        // a string, so 200 and "200" both match.
                        if (obj.get("code").toString().equals("200")) {
                            // On code 200 an empty data string gives no FirstPayUserBean to build,
                            // so the server message goes to rewardFailure; otherwise data is
                            // parsed and passed to rewardSuccess.
                            if (data.equals("") && data.length() == 0 && TextUtils.isEmpty(data)) {
                                readView.rewardFailure(msg);
                            } else {
                                FirstPayUserBean firstPayUserBean = gson.fromJson(data, FirstPayUserBean.class);
                                readView.rewardSuccess(msg, firstPayUserBean);
                            }
                        } else {
                            // Any non-200 code reports the server message as a failure.
                            readView.rewardFailure(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, MapUtil.removeBaseKey(checkMap));
        }
    }

    /**
     * 加入自动订阅
     *
     * @param articleid 书籍id
     * @param userid    用户id
     */
    public void addSubAuto(String userid, String articleid) {
        // Offline reports netError; transport failures use showFailure.
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            readView.netError("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
        } else {
            final String[] checkurl ={""};
            Map<String ,String>checkMap=MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String sendUrl) {
                    checkurl[0] =sendUrl;
                }
            }, "https://api.reader.example/bookDetails/addAutoSub?");
            MapUtil.putKeyValue(checkMap,"userid",userid,"articleid",articleid);
            String md5Secreate=MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET","bookDetails/addAutoSub");
            checkurl[0] = String.format(checkurl[0], md5Secreate)+ "&userid=" + userid + "&articleid=" + articleid;
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    readView.showFailure("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String msg = obj.get("msg").toString();
                        // Any code other than 200 is treated as failure and forwarded with the
                        // server msg.
                        if (obj.get("code").toString().equals("200")) {
                            readView.addSubAutoSuccess(msg);
                        } else {
                            readView.addSubAutoFailure(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * 删除自动订阅
     *
     * @param userid    用户id
     * @param articleid 书籍id
     */
    public void delAuto(final String userid, final String articleid) {
        // Offline reports netError and nothing is sent.
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            readView.netError("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
        } else {
            final String[] loginurl ={""};
            Map<String ,String>loginMap=MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String sendUrl) {
                    loginurl[0] =sendUrl;
                }
            }, "https://api.reader.example/my/delAutoSub?");
            MapUtil.putKeyValue(loginMap,"userid",userid,"articleid",articleid);
            String md5Secreate=MapUtil.getValueKeyStringMd5(loginMap, "YOUR_API_SECRET","my/delAutoSub");
            loginurl[0] = String.format(loginurl[0], md5Secreate)+ "&userid=" + userid + "&articleid=" + articleid;
            OkHttpClientManager.getInstance().getAsyn(loginurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    readView.showFailure("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String msg = obj.get("msg").toString();
                        if (obj.get("code").toString().equals("200")) {
                            readView.deleteAutoSuccess(msg);
                        } else {
                            readView.deleteAutoFailure(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 添加到最近阅读列表
     *
     * @param bookid
     * @param userid
     * @param chapterid
     * @param isInShelf 是否在书架中
     */

    public void addRecentRead(String bookid, String userid, final String chapterid, boolean isInShelf) {
        // Offline the call is skipped silently, with no view callback.
        NetType netType = NetUtils.checkNet();
        if (netType != NetType.TYPE_NONE) {
            final String[] loginurl ={""};
            Map<String ,String>loginMap=MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String sendUrl) {
                    loginurl[0] =sendUrl;
                }
            }, "https://api.reader.example/chapter/addRecentlyRead?");
            String count_source;
            // count_source follows isInShelf: true sends "bookshelfcollect", false sends
            // "bookshelfrecommend"; it is signed and appended like the other parameters.
            if (isInShelf) {
                count_source = "bookshelfcollect";
            } else {
                count_source = "bookshelfrecommend";
            }
            MapUtil.putKeyValue(loginMap,"userid",userid,"articleid",bookid,"chapterid",chapterid,"count_source",count_source);
            String md5Secreate=MapUtil.getValueKeyStringMd5(loginMap, "YOUR_API_SECRET","chapter/addRecentlyRead");
            loginurl[0] = String.format(loginurl[0], md5Secreate)+ "&userid=" + userid + "&articleid=" + bookid + "&chapterid=" + chapterid + "&count_source=" + count_source;
            // Both callbacks are empty; the reply is not used.
            OkHttpClientManager.getInstance().getAsyn(loginurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onResponse(String response) {
                }
            });
        }
    }

    /**
     * 收藏书籍
     *
     * @param userid    用户id
     * @param articleid 书籍id
     */
    public void collectBook(String userid, String articleid) {
        // Offline reports netError; transport failures go to showFailure.
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            readView.netError("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
        } else {
            final String[] checkurl ={""};
            Map<String ,String>checkMap=MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String sendUrl) {
                    checkurl[0] =sendUrl;
                }
            }, "https://api.reader.example/bookDetails/addMyCollect?");
            MapUtil.putKeyValue(checkMap,"userid",userid,"articleid",articleid);
            String md5Secreate=MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET","bookDetails/addMyCollect");
            checkurl[0] = String.format(checkurl[0], md5Secreate)+ "&userid=" + userid + "&articleid=" + articleid;
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    readView.showFailure("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String msg = obj.get("msg").toString();
                        // Any code other than 200 is reported through collectFailure with the
                        // server msg.
                        if (obj.get("code").toString().equals("200")) {
                            readView.collectSuccess(msg);
                        } else {
                            readView.collectFailure(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 检查是否支付
     */
    public void getCheckLastOrder() {
        // Offline shows a toast and sends nothing.
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            ToastUtils.showSingleToast("\u5929\u5450\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u7f51\u7edc\u91cd\u8bd5~..");
        } else {
            final String[] checkurl ={""};
            Map<String ,String>checkMap=MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String sendUrl) {
                    checkurl[0] =sendUrl;
                }
            }, "https://api.reader.example/pay/checkLastOrder?");
            // The id is read straight from ReaderApplication.user, so this method requires a
            // logged-in user.
            MapUtil.putKeyValue(checkMap,"userid",""+ReaderApplication.user.getUserid());
            String md5Secreate=MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET","pay/checkLastOrder");
            checkurl[0] = String.format(checkurl[0], md5Secreate)+ "&userid=" + ReaderApplication.user.getUserid();
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                // Held as fields of this callback object so the check after the try block can read
                // them; each getCheckLastOrder call creates a new callback, so values never carry
                // over between requests.
                private String code;
                private String msg;

                @Override
                public void onFailure(Request request, IOException e) {
                    ToastUtils.showSingleToast("请求数据异常..");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        msg = obj.get("msg").toString();
                        code = obj.get("code").toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // code stays null when the response could not be parsed
                    if ("200".equals(code)) {
                        readView.getCheckLastOrder(msg);
                    } else if ("201".equals(code)) {
                        readView.getCheckLastOrderFail(msg);
                    }
                }
            });
        }
    }
}
