/*
 * Fetches one ranking list for a section and channel from a signed HTTP endpoint and returns it to
 * an IRankingView as Book objects. MapUtil supplies the url template and sorted map; the section
 * and channel pairs are signed, the sign is formatted into the template, and the same pairs are
 * appended. The asynchronous reply is read twice, by org.json for the code and by Gson's
 * JsonParser for the data array. Code 200 calls getBook with the section; transport and parse
 * errors call failure.
 */
package com.zaldevex.literature.model;

import android.util.Log;

import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.literature.listener.IRankingView;
import com.zaldevex.literature.listener.ParameterCallBack;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 获取排行榜信息列表
 */

public class RankingExecuteImpl implements IRankingExecute {
    /**
     * Reused for every reply to map each data element to Book.
     */
    private Gson gson = new Gson();

    @Override
    public void getRanking(final String section, final IRankingView iRankingView, int ISWOMAN) {
        // Without a network the view is told so, and nothing is requested.
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            iRankingView.netError("天呐！网络不给力，检查网络重试~");
        } else {
            /**根据参数返回域名和地址*/
            final String[] checkurl = {""};
            // The one-element array lets the anonymous callback store the template.
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String url) {
                    checkurl[0] = url;
                }
            }, "https://api.reader.example/bookTop/getBookTop?");//地址
            MapUtil.putKeyValue(checkMap,
                    "section", section, "channel", ISWOMAN + "");//添加参数返回sign校验参数
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_SIGN_SECRET", "bookTop/getBookTop");
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&" + "section" + "=" + section + "&" + "channel" + "=" + ISWOMAN + "";

            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // Transport failure reaches failure, not netError, though with the no-network
                    // text.
                    iRankingView.failure("天呐！网络不给力，检查网络重试~");
                }

                @Override
                public void onResponse(final String response){
                    Log.d("reader_log", "排行榜" + response);
                    try {
                        String code = new JSONObject(response).getString("code");
                        JsonParser parser = new JsonParser();
                        // If data is absent this is null, and a 200 reply then throws at size()
                        // and reports failure.
                        JsonArray array = parser.parse(response).
                                getAsJsonObject().getAsJsonArray("data");
                        List<Book> books = new ArrayList<>();
                        Book book;
                        // Any other code leaves the view without a callback.
                        if (code.equals("200")) {
                            Type type = new TypeToken<Book>() {
                            }.getType();
                            for (int i = 0; i < array.size(); i++) {
                                JsonElement j = array.get(i);
                                book = gson.fromJson(j, type);
                                books.add(book);
                            }
                            iRankingView.getBook(section, books);
                        }
                    } catch (Exception e) {
                        // Parse errors are logged and reported to the view.
                        Log.i("reader_dev", "getListBySection:error:" + e.toString());
                        e.printStackTrace();
                        // Exceptions from getBook are caught here too and reported as parse
                        // errors.
                        iRankingView.failure("数据解析错误");
                    }
                }
            });
        }
    }
}
