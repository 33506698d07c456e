/*
 * Queries the reader API for a user's is_first flag, for a book's reward, star or recommendation
 * list, and for a book's comment list. Results go to the FirstPatUserView given at construction.
 * Every request is signed the same way: MapUtil builds a sorted map and returns a common URL
 * through a ParameterCallBack, getValueKeyStringMd5 signs the map with the key and endpoint path,
 * and the signature is formatted into that URL before the parameters are appended. Each response
 * is first read through JSONObject for a "code" of "200" and then mapped with the shared Gson.
 * Failures either show a toast or reach the view's failure method, depending on the request.
 */
package com.zaldevex.reader.view.presenter;

import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.bean.DialogCommentBean;
import com.zaldevex.reader.view.bean.FirstPayUserBean;
import com.zaldevex.reader.view.bean.ReWardListBean;
import com.zaldevex.reader.view.inter.ParameterCallBack;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class CheckFirstPayUserPresenter {
    /**
     * The view that every success and failure callback below reports to. It is fixed for the
     * presenter's lifetime.
     */
    private FirstPatUserView myBalanceView;
    private Gson gson = new Gson();

    public CheckFirstPayUserPresenter(FirstPatUserView myBalanceView) {
        this.myBalanceView = myBalanceView;
    }

    /**
     * userId arrives as an int and is turned into text for both the signed map and the query.
     */
    public void getPayUserInfo(final int userId) {
        NetType netWork = NetUtils.checkNet();
        if (netWork == NetType.TYPE_NONE) {
            ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
        } else {
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String commonUrl) {
                    checkurl[0] = commonUrl;
                }
            }, "https://api.reader.example/pay/checkFirstPayUser?");
            MapUtil.putKeyValue(checkMap, "userid", userId + "");
            String key = "YOUR_SIGN_KEY";
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, key, "pay/checkFirstPayUser");
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&userid=" + userId;
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A transport failure only shows a toast. getIsTop is not called, so the view
                    // hears nothing.
                    ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
                }

                @Override
                public void onResponse(final String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String code = obj.getString("code");
                        // An absent "data" reads as "", so an error code still gets its toast.
                        String datas = obj.optString("data");
                        // The message value is discarded, but a missing "msg" still throws here
                        // and ends in the catch's toast.
                        obj.getString("msg");
                        if (code.equals("200")) {
                            // Gson returns null for an empty string, so a 200 reply without "data"
                            // fails on the next line and lands in the catch.
                            FirstPayUserBean firstPayUserBean = gson.fromJson(datas, FirstPayUserBean.class);
                            // Only the is_first value from the parsed bean reaches the view.
                            myBalanceView.getIsTop(firstPayUserBean.getIs_first());
                        } else {
                            ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
                        }
                    } catch (Exception e) {
                        ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
                    }
                }
            });
        }
    }

    /**
     * 获取打赏列表
     *
     * @param articleid
     * @param type
     */
    public void getRewardList(String articleid, String type) {
        NetType netWork = NetUtils.checkNet();
        if (netWork == NetType.TYPE_NONE) {
            ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
        } else {
            final String[] checkurl = {""};
            // type chooses the endpoint: "reward" for the reward list, "start" for the star list,
            // "reCommend" for the recommendation list. The match is case-sensitive, and a null
            // type throws at this first equals.
            if (type.equals("reward")) {
                Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                    @Override
                    public void commonUrlParameter(String commonUrl) {
                        checkurl[0] = commonUrl;
                    }
                }, "https://api.reader.example/bookDetails/getRewardList?");
                // All three branches sign and send the same userid and articleid. Only the base
                // URL and the signed path differ.
                MapUtil.putKeyValue(checkMap, "userid", ReaderApplication.user.getUserid() + "", "articleid", articleid);
                String key = "YOUR_SIGN_KEY";
                String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, key, "bookDetails/getRewardList");
                checkurl[0] = String.format(checkurl[0], md5Secreate) + "&userid=" + ReaderApplication.user.getUserid() + "&articleid=" + articleid;
            } else if (type.equals("start")) {
                Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                    @Override
                    public void commonUrlParameter(String commonUrl) {
                        checkurl[0] = commonUrl;
                    }
                }, "https://api.reader.example/bookDetails/getStarList?");
                MapUtil.putKeyValue(checkMap, "userid", ReaderApplication.user.getUserid() + "", "articleid", articleid);
                String key = "YOUR_SIGN_KEY";
                String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, key, "bookDetails/getStarList");
                checkurl[0] = String.format(checkurl[0], md5Secreate) + "&userid=" + ReaderApplication.user.getUserid() + "&articleid=" + articleid;
            } else if (type.equals("reCommend")) {
                Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                    @Override
                    public void commonUrlParameter(String commonUrl) {
                        checkurl[0] = commonUrl;
                    }
                }, "https://api.reader.example/bookDetails/getRecList?");
                MapUtil.putKeyValue(checkMap, "userid", ReaderApplication.user.getUserid() + "", "articleid", articleid);
                String key = "YOUR_SIGN_KEY";
                String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, key, "bookDetails/getRecList");
                checkurl[0] = String.format(checkurl[0], md5Secreate) + "&userid=" + ReaderApplication.user.getUserid() + "&articleid=" + articleid;
            }
            // One request and one callback serve whichever endpoint was chosen, so all three
            // replies are mapped onto the ReWardListBean shape.
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // On transport failure only a toast appears; getReWardListFul is not called.
                    ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
                }

                @Override
                public void onResponse(final String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String code = obj.getString("code");
                        // getString throws if "msg" is missing, so even a 200 reply without it
                        // ends as the parse-error failure below.
                        String msg = obj.getString("msg");
                        if (code.equals("200")) {
                            // The body is parsed twice: first by JSONObject for code and msg, then
                            // by Gson over the full text, whose data part goes to the view.
                            ReWardListBean.DataBean reWardListBean = gson.fromJson(response, ReWardListBean.class).getData();
                            myBalanceView.getReWardListSuc(reWardListBean);
                        } else {
                            // A non-200 code passes the server's message text to the view.
                            myBalanceView.getReWardListFul(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        myBalanceView.getReWardListFul("数据解析错误");
                    }

                }
            });
        }
    }

    /**
     * 评论列表
     *
     * @param articleid
     */
    public void getBookCommentList(String articleid) {
        NetType netWork = NetUtils.checkNet();
        if (netWork == NetType.TYPE_NONE) {
            ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
        } else {
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String commonUrl) {
                    checkurl[0] = commonUrl;
                }
            }, "https://api.reader.example/bookDetails/getBookCommentList?");
            // The current user's id from ReaderApplication.user is signed together with the
            // article id.
            MapUtil.putKeyValue(checkMap, "userid", ReaderApplication.user.getUserid() + "", "articleid", articleid);
            String key = "YOUR_SIGN_KEY";
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, key, "bookDetails/getBookCommentList");
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&userid=" + ReaderApplication.user.getUserid() + "&articleid=" + articleid;
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // As with the other lists, a transport failure bypasses getCommentListFul and
                    // only shows a toast.
                    ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
                }

                @Override
                public void onResponse(final String response) {
                    // A parse error reaches the view as a failure.
                    try {
                        JSONObject obj = new JSONObject(response);
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");
                        if (code.equals("200")) {
                            // Gson maps the whole body onto DialogCommentBean, and only its data
                            // part is handed to the view.
                            DialogCommentBean.DataBean dataBean = gson.fromJson(response, DialogCommentBean.class).getData();
                            myBalanceView.getCommentListSuc(dataBean);
                        } else {
                            myBalanceView.getCommentListFul(msg);
                        }
                    } catch (Exception e) {
                        myBalanceView.getCommentListFul("数据解析错误");
                    }

                }
            });
        }
    }
}
