/*
 * Builds signed GET requests for the best-choice endpoints, sends them asynchronously and hands
 * the parsed results to a CareFullyPresenterListener. Each method follows the same path: it checks
 * connectivity and reports through the listener if there is none. Then MapUtil.getSortMap supplies
 * a base URL and a sorted parameter map, and query parameters are added to the map. The map is
 * signed with MapUtil.getValueKeyStringMd5, the signature is put into the URL with String.format,
 * the same parameters are appended, and OkHttpClientManager.getAsyn sends the request. Which
 * listener callbacks fire on success, error and completion differs per method.
 */
package com.zaldevex.literature.model;

import android.text.TextUtils;

import com.zaldevex.literature.bean.Banner;
import com.zaldevex.literature.bean.TopBanner;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.literature.intel.CareFullyPresenterListener;
import com.zaldevex.literature.listener.ParameterCallBack;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.bean.BannerLink;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
 * Keeps no request state between calls apart from the Gson instance. Each call builds its own URL
 * holder and parameter map, so concurrent calls never share URL data.
 */
public class CareFullChoiceExecuteImpl implements ICarFullyChoiceExecute {

    /**
     * Shared by every response callback to turn JSON into Banner, TopBanner, Book and BannerLink
     * objects. It is read but never reassigned in this class.
     */
    private Gson gson = new Gson();

    /**
     * Reports only through netError when offline and through getBannerList on a 200 reply. It
     * never calls getAllCareFullyAccomplish, unlike most methods here, so a caller waiting for
     * that completion callback gets none from this request.
     */
    @Override
    public void getBanner(final CareFullyPresenterListener listener) {
        //首先判断网络，根据网络请求
        NetType state = NetUtils.checkNet();
        // The connectivity check runs before any URL is built, so an offline call returns at once
        // and sends nothing.
        if (state == NetType.TYPE_NONE) {
            listener.netError("天呐！网络不给力，检查网络重试~");
            return;
        }

        // A one-element array lets the anonymous ParameterCallBack store the URL it receives,
        // because a captured local must be effectively final. The stored URL is then formatted
        // with the signature below.
        final String[] checkurl = {""};
        Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String url) {
                checkurl[0] = url;
            }
        }, "https://api.reader.example/bestChoice/getBanner?");
        // Nothing is added to checkMap for this endpoint, so the signature covers only what
        // getSortMap put in. The endpoint path is passed as the last argument.
        String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_MD5_KEY", "bestChoice/getBanner");
        checkurl[0] = String.format(checkurl[0], md5Secreate);
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(String response) {

                try {
                    // The body is parsed twice: org.json reads code, and Gson reads the data
                    // array. A missing code or data array is caught here. A code other than "200"
                    // calls no listener method.
                    JSONObject json = new JSONObject(response);
                    // Android's org.json getString coerces a numeric code to text, so both 200 and
                    // "200" pass the check below.
                    String code = json.getString("code");

                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                    JsonArray jsonElements = jsonObject.getAsJsonArray("data");
                    List<Banner> bannerList = new ArrayList<>();
                    // An empty data array still reaches getBannerList, as an empty list.
                    if (code.equals("200")) {
                        Type type = new TypeToken<Banner>() {
                        }.getType();
                        for (int i = 0; i < jsonElements.size(); i++) {
                            JsonElement j = jsonElements.get(i);
                            // Each element is mapped on its own through the TypeToken type. A
                            // malformed element throws a Gson runtime exception, which the catch
                            // below takes, and the whole list is dropped.
                            Banner banner = gson.fromJson(j, type);
                            bannerList.add(banner);
                        }
                        //返回数据集合
                        listener.getBannerList(bannerList);
                    }
                } catch (JSONException | RuntimeException e) {
                    // Errors are only printed, and the listener hears nothing about them.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches one section's book list. count_source is sent only when non-empty; TextUtils.isEmpty
     * treats null and "" alike. limit is handed back unchanged to getBestChoice, while
     * getListBySectionByPage passes 0 in that slot.
     */
    @Override
    public void getListBySection(final CareFullyPresenterListener careFullyPresenterListener, final int section, final int limit, String count_source) {
        //首先判断网络，根据网络请求
        NetType state = NetUtils.checkNet();
        // An offline call is reported through getFailure here, rather than through netError as in
        // most other methods.
        if (state == NetType.TYPE_NONE) {
            careFullyPresenterListener.getFailure("天呐！网络不给力，检查网络重试~");
            return;
        }
        //封装请求参数
        final String[] checkurl = {""};
        Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String url) {
                checkurl[0] = url;
            }
        }, "https://api.reader.example/bestChoice/getList?");
        // A limit of -1 leaves limit out of both the signed map and the URL. Any other value sends
        // it; for example, section 3 with limit 6 appends "&section=3&limit=6".
        if (limit == -1) {
            // Parameters go into checkMap before signing, so the MD5 covers section and, when
            // present, count_source.
            MapUtil.putKeyValue(checkMap, "section", section + "");
            if (!TextUtils.isEmpty(count_source)) {
                MapUtil.putKeyValue(checkMap, "count_source", count_source + "");
            }

            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_MD5_KEY", "bestChoice/getList");
            // The signature is formatted into the URL, followed by the same section value that was
            // put into the map.
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&section=" + section;
            if (!TextUtils.isEmpty(count_source)) {
                MapUtil.putKeyValue(checkMap, "count_source", count_source + "");
            }
            // When count_source is set, the format is applied again to the URL that already holds
            // the signature and section, and count_source is appended after them. For example,
            // section 3 with count_source "x" ends in "&section=3&count_source=x".
            if (!TextUtils.isEmpty(count_source))
                checkurl[0] = String.format(checkurl[0], md5Secreate) + "&count_source=" + count_source;
        } else {
            // putKeyValue is given key, value, key, value here, so both section and limit enter
            // the map before signing.
            MapUtil.putKeyValue(checkMap, "section", section + "", "limit", limit + "");
            if (!TextUtils.isEmpty(count_source)) {
                MapUtil.putKeyValue(checkMap, "count_source", count_source + "");
            }
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_MD5_KEY", "bestChoice/getList");
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&section=" + section + "&limit=" + limit;
            if (!TextUtils.isEmpty(count_source))
                checkurl[0] = String.format(checkurl[0], md5Secreate) + "&count_source=" + count_source;
        }
        //发送网络请求
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A transport failure only signals completion. No getFailure is sent, so the
                // listener sees the request end with no data.
                careFullyPresenterListener.getAllCareFullyAccomplish();
            }

            @Override
            public void onResponse(String response) {

                try {
                    // Both parsers run before the code check. A missing data field gives null
                    // without throwing. A data field that is present but not an array, such as a
                    // JSON null, throws a ClassCastException, so even a non-200 reply then reaches
                    // getFailure("") instead of the non-200 message.
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");

                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                    JsonArray jsonElements = jsonObject.getAsJsonArray("data");
                    List<Book> bookList = new ArrayList<>();
                    // With code 200 and no data field, jsonElements is null, and size() throws
                    // into the catch below. An empty array still calls getBestChoice with an empty
                    // list.
                    if (code.equals("200")) {
                        Type type = new TypeToken<Book>() {
                        }.getType();
                        for (int i = 0; i < jsonElements.size(); i++) {
                            JsonElement j = jsonElements.get(i);
                            Book book = gson.fromJson(j, type);
                            bookList.add(book);
                        }
                        //返回数据集合
                        careFullyPresenterListener.getBestChoice(section, bookList,limit);
                    } else {
                        // Reached by non-200 replies whose data is missing or is an array.
                        careFullyPresenterListener.getFailure("获取失败");
                    }
                } catch (Exception e) {
                    // Any exception reports an empty failure message. That includes a
                    // JSONException from a missing or unparseable code and any Gson error. The
                    // finally block then signals completion after every reply path.
                    careFullyPresenterListener.getFailure("");
                    e.printStackTrace();
                } finally {
                    //finish all
                    careFullyPresenterListener.getAllCareFullyAccomplish();
                }
            }
        });
    }

    /**
     * Fetches a single BannerLink for the given type. type is both signed and appended, and it is
     * passed back with the result to getCneterBanner.
     */
    @Override
    public void getCenterBanner(final CareFullyPresenterListener careFullyPresenterListener, final String type) {
        //首先判断网络，根据网络请求
        NetType state = NetUtils.checkNet();
        if (state == NetType.TYPE_NONE) {
            careFullyPresenterListener.netError("天呐！网络不给力，检查网络重试~");
            return;
        }
        //封装请求参数
        final String[] checkurl = {""};
        Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String url) {
                checkurl[0] = url;
            }
        }, "https://api.reader.example/bestChoice/getMidbanner?");
        // type is also appended to the URL by string concatenation, so a null type shows up as
        // "null" in the query.
        MapUtil.putKeyValue(checkMap, "type", type);
        String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_MD5_KEY", "bestChoice/getMidbanner");
        // The type value appended here is the same one put into the signed map.
        checkurl[0] = String.format(checkurl[0], md5Secreate) + "&type=" + type;

        //发送网络请求
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                careFullyPresenterListener.getAllCareFullyAccomplish();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    // data is read as a string. org.json turns a nested object into its JSON text,
                    // which Gson then parses into one BannerLink, not a list. A missing data field
                    // throws JSONException even when code is 200.
                    String data = json.getString("data");
                    if (code.equals("200")) {
                        BannerLink o = gson.fromJson(data, BannerLink.class);
                        //返回数据
                        careFullyPresenterListener.getCneterBanner(o, type);
                    } else {
                        // A non-200 code reports an empty message through the same failure
                        // callback as a parse error.
                        careFullyPresenterListener.getCneterBannerFul("");
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught. A Gson parse error is a runtime exception, so
                    // it skips this failure call, though the finally block still runs before it
                    // leaves onResponse.
                    careFullyPresenterListener.getCneterBannerFul("");
                    e.printStackTrace();
                } finally {
                    // Completion is signalled on every reply path here and on transport failure in
                    // onFailure.
                    careFullyPresenterListener.getAllCareFullyAccomplish();
                }
            }
        });

    }

    /**
     * Fetches one page of a section's list. For the eight sections tested below, a fixed
     * count_source is both signed and appended. Any other section is sent with section and page
     * only.
     */
    @Override
    public void getListBySectionByPage(final CareFullyPresenterListener careFullyPresenterListener, final int section, final int page) {
        //首先判断网络，根据网络请求
        NetType state = NetUtils.checkNet();
        if (state == NetType.TYPE_NONE) {
            careFullyPresenterListener.netError("天呐！网络不给力，检查网络重试~");
            return;
        }
        //封装请求参数
        final String[] checkurl = {""};
        Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String url) {
                checkurl[0] = url;
            }
        }, "https://api.reader.example/bestChoice/getList?");
        MapUtil.putKeyValue(checkMap, "section", section + "", "page", page + "");
        // Picks one count_source per section; for example, section 12 signs
        // count_source=bestchoicenewbooksendmore. The second chain below must map each section to
        // the same value, or the URL would carry a different parameter from the one signed.
        if (section == 15) {
            MapUtil.putKeyValue(checkMap, "count_source", "bestchoice_midnightsection_more");
        } else if (section == 2) {
            MapUtil.putKeyValue(checkMap, "count_source", "bestchoicebiggodmore");
        } else if (section == 12) {
            MapUtil.putKeyValue(checkMap, "count_source", "bestchoicenewbooksendmore");
        } else if (section == 3){
            MapUtil.putKeyValue(checkMap, "count_source", "bestchoicehotbookmore");
        } else if (section == 11){
            MapUtil.putKeyValue(checkMap, "count_source", "bestchoicefinishrecommendmore");
        } else if (section == 8){
            MapUtil.putKeyValue(checkMap, "count_source", "bestchoicefinishedbook");
        }  else if (section == 9){
            MapUtil.putKeyValue(checkMap, "count_source", "bestchoiceonlysubmit");
        }  else if (section == 10){
            MapUtil.putKeyValue(checkMap, "count_source", "bestchoicedaysrecommend");
        }

        String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_MD5_KEY", "bestChoice/getList");
        // For section 12 and page 2 the tail becomes
        // "&section=12&page=2&count_source=bestchoicenewbooksendmore". Section 5 stops at
        // "&page=2".
        checkurl[0] = String.format(checkurl[0], md5Secreate) + "&section=" + section + "&page=" + page;
        if (section == 15) {
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&count_source=" + "bestchoice_midnightsection_more";
        } else if (section == 2) {
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&count_source=" + "bestchoicebiggodmore";
        } else if (section == 12) {
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&count_source=" + "bestchoicenewbooksendmore";
        } else if (section == 3){
            checkurl[0] = String.format(checkurl[0], md5Secreate)+ "&count_source=" + "bestchoicehotbookmore";
        } else if (section == 11){
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&count_source=" + "bestchoicefinishrecommendmore";
        } else if (section == 8){
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&count_source=" +"bestchoicefinishedbook";
        }   else if (section == 9){
            checkurl[0] = String.format(checkurl[0], md5Secreate)+ "&count_source=" + "bestchoiceonlysubmit";
        } else if (section == 10){
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&count_source=" +"bestchoicedaysrecommend";
        }
        //发送网络请求
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A transport failure gives a failure message. getAllCareFullyAccomplish is never
                // called by this method.
                careFullyPresenterListener.getFailure("获取精选失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    // Unlike getListBySection, the data array is read only inside the 200 branch.
                    // So every non-200 reply gets the same failure message, whatever data holds.
                    if (code.equals("200")) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                        JsonArray jsonElements = jsonObject.getAsJsonArray("data");
                        List<Book> bookList = new ArrayList<>();
                        Type type = new TypeToken<Book>() {
                        }.getType();
                        // Each book is mapped separately. The list goes to getBestChoice with 0 in
                        // the limit slot.
                        for (int i = 0; i < jsonElements.size(); i++) {
                            JsonElement j = jsonElements.get(i);
                            Book book = gson.fromJson(j, type);
                            bookList.add(book);
                        }
                        //返回数据集合
                        careFullyPresenterListener.getBestChoice(section, bookList,0);
                    } else {
                        careFullyPresenterListener.getFailure("zanwu");
                    }
                } catch (Exception e) {
                    // Any parse error, including a null or missing data array on a 200 reply,
                    // reports the same message as a non-200 reply.
                    careFullyPresenterListener.getFailure("zanwu");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches one recommended Book. section is not sent in the request; it is only handed back
     * with the result.
     */
    @Override
    public void getEveryDayRecommend(final CareFullyPresenterListener carfullyPresenter, final int section) {
        //首先判断网络，根据网络请求
        NetType state = NetUtils.checkNet();
        if (state == NetType.TYPE_NONE) {
            carfullyPresenter.netError("天呐！网络不给力，检查网络重试~");
            return;
        }
        //封装请求参数
        final String[] checkurl = {""};
        Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String url) {
                checkurl[0] = url;
            }
        }, "https://api.reader.example/bestChoice/getEverydayRecommend?");
        // No parameters are added, so only the map from getSortMap is signed.
        String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_MD5_KEY", "bestChoice/getEverydayRecommend");
        checkurl[0] = String.format(checkurl[0], md5Secreate);
        //发送网络请求
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A transport failure reuses the offline message through getFailure, while the
                // offline check above uses netError.
                carfullyPresenter.getFailure("天呐！网络不给力，检查网络重试~");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    // data is read before the code check, so a reply without data throws
                    // JSONException and reports nothing. A non-200 reply also calls no listener
                    // method.
                    String data = json.getString("data");
                    if (code.equals("200")) {
                        // Gson parses the text of the nested data object into a single Book. A
                        // Gson syntax error is not a JSONException, so the catch below does not
                        // take it.
                        Book book = gson.fromJson(data, Book.class);
                        //返回数据
                        carfullyPresenter.getEveryDayRecommend(book, section);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request and parsing as getEveryDayRecommend, but against the finish endpoint and
     * delivered through getFinshRecommend. section again is only passed back with the result.
     */
    @Override
    public void getFinishRecommend(final CareFullyPresenterListener carfullyPresenter, final int section) {
        //首先判断网络，根据网络请求
        NetType state = NetUtils.checkNet();
        if (state == NetType.TYPE_NONE) {
            carfullyPresenter.netError("天呐！网络不给力，检查网络重试~");
            return;
        }
        //封装请求参数
        final String[] checkurl = {""};
        Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String url) {
                checkurl[0] = url;
            }
        }, "https://api.reader.example/bestChoice/getFinishRecommend?");
        String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_MD5_KEY", "bestChoice/getFinishRecommend");
        checkurl[0] = String.format(checkurl[0], md5Secreate);
        //发送网络请求
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                carfullyPresenter.getFailure("天呐！网络不给力，检查网络重试~");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    // A missing data field or a non-200 code leaves the listener without any
                    // callback; this method has no completion callback.
                    String data = json.getString("data");
                    if (code.equals("200")) {
                        Book book = gson.fromJson(data, Book.class);

                        carfullyPresenter.getFinshRecommend(book, section);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the top banner list (served by the bottom banner endpoint).
     *
     * @param listener
     */
    @Override
    public void getTopBanner(final CareFullyPresenterListener listener) {
        //首先判断网络，根据网络请求
        NetType state = NetUtils.checkNet();
        // An offline call returns through netError without the completion callback that both reply
        // routes below send.
        if (state == NetType.TYPE_NONE) {
            listener.netError("天呐！网络不给力，检查网络重试~");
            return;
        }
        final String[] checkurl = {""};
        Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String url) {
                checkurl[0] = url;
            }
        }, "https://api.reader.example/bestChoice/getBottomBanner?");
        // The path argument names the same getBottomBanner endpoint as the URL above.
        String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_MD5_KEY", "bestChoice/getBottomBanner");
        checkurl[0] = String.format(checkurl[0], md5Secreate);
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                listener.getAllCareFullyAccomplish();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                    // getAsJsonArray returns null for a missing data field without throwing. So a
                    // non-200 reply without data still ends normally, while a 200 reply without
                    // data throws a NullPointerException at size() into the catch.
                    JsonArray jsonElements = jsonObject.getAsJsonArray("data");
                    List<TopBanner> bannerList = new ArrayList<>();
                    // Only a 200 code delivers a list, which may be empty. Other codes end with
                    // the completion callback alone.
                    if (code.equals("200")) {
                        Type type = new TypeToken<TopBanner>() {
                        }.getType();
                        for (int i = 0; i < jsonElements.size(); i++) {
                            JsonElement j = jsonElements.get(i);
                            TopBanner banner = gson.fromJson(j, type);
                            bannerList.add(banner);
                        }
                        //返回数据集合
                        listener.getTopBannerList(bannerList);
                    }
                } catch (JSONException | RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success, non-200 codes and caught errors alike. Together with
                    // onFailure, every reply route signals completion.
                    listener.getAllCareFullyAccomplish();
                }
            }
        });
    }

    /**
     * Fetches the newer mid banner list as TopBanner objects. getMidBannerNewFul is used only for
     * the offline case; a non-200 reply or a parse error produces just the completion callback.
     */
    @Override
    public void getMidBannerNewBanner(final CareFullyPresenterListener listener) {
        //首先判断网络，根据网络请求
        NetType state = NetUtils.checkNet();
        if (state == NetType.TYPE_NONE) {
            listener.getMidBannerNewFul("天呐！网络不给力，检查网络重试~");
            return;
        }
        final String[] checkurl = {""};
        Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String url) {
                checkurl[0] = url;
            }
        }, "https://api.reader.example/bestChoice/getMidBannerNew?");
        String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_MD5_KEY", "bestChoice/getMidBannerNew");
        checkurl[0] = String.format(checkurl[0], md5Secreate);
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A transport failure sends only the completion callback.
                listener.getAllCareFullyAccomplish();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                    JsonArray jsonElements = jsonObject.getAsJsonArray("data");
                    List<TopBanner> bannerList = new ArrayList<>();
                    // An empty data array still calls getMidBannerNewSuc, with an empty list.
                    if (code.equals("200")) {
                        Type type = new TypeToken<TopBanner>() {
                        }.getType();
                        for (int i = 0; i < jsonElements.size(); i++) {
                            JsonElement j = jsonElements.get(i);
                            TopBanner banner = gson.fromJson(j, type);
                            bannerList.add(banner);
                        }
                        //返回数据集合
                        listener.getMidBannerNewSuc(bannerList);
                    }
                } catch (JSONException | RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    // Completion fires after success, non-200 codes and caught errors.
                    listener.getAllCareFullyAccomplish();
                }
            }
        });
    }

    /**
     * Fetches a book list from an endpoint the caller supplies. url is the base passed to
     * getSortMap, and token takes the signature's last argument, the slot where the other methods
     * pass an endpoint path such as "bestChoice/getBanner".
     */
    @Override
    public void getIndexBook(final CareFullyPresenterListener careFullyPresenterListener, String url, String token) {
        //首先判断网络，根据网络请求
        NetType state = NetUtils.checkNet();
        if (state == NetType.TYPE_NONE) {
            careFullyPresenterListener.netError("天呐！网络不给力，检查网络重试~");
            return;
        }
        final String[] checkurl = {""};
        Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String url) {
                // This url is the callback's own parameter and shadows the method argument. What
                // gets stored is the URL that getSortMap passes in.
                checkurl[0] = url;
            }
        }, url);
        String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_MD5_KEY", token);
        // No extra parameters are added, so only the signature is placed into the URL.
        checkurl[0] = String.format(checkurl[0], md5Secreate);
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                careFullyPresenterListener.getAllCareFullyAccomplish();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                    JsonArray jsonElements = jsonObject.getAsJsonArray("data");
                    List<Book> bookList = new ArrayList<>();
                    // An empty data array still calls getIndexBookSuc, with an empty list. A
                    // non-200 code reaches only the completion callback in the finally block.
                    if (code.equals("200")) {
                        Type type = new TypeToken<Book>() {
                        }.getType();
                        for (int i = 0; i < jsonElements.size(); i++) {
                            JsonElement j = jsonElements.get(i);
                            Book banner = gson.fromJson(j, type);
                            bookList.add(banner);
                        }
                        //返回数据集合
                        careFullyPresenterListener.getIndexBookSuc(bookList);
                    }
                } catch (JSONException | RuntimeException e) {
                    e.printStackTrace();
                }finally {
                    // Runs for success, non-200 codes and caught errors, in line with onFailure,
                    // so completion is reported on both reply routes.
                    careFullyPresenterListener.getAllCareFullyAccomplish();
                }
            }
        });
    }


}
