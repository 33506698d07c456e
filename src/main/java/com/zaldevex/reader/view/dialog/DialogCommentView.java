/*
 * Bottom dialog where the reader leaves a comment on a book, with an optional gift amount, above a
 * bullet view of existing comments. setRewardData must run first: it stores the article id and
 * asks CheckFirstPayUserPresenter for the comment list, whose result arrives in getCommentListSuc
 * or getCommentListFul. The send button checks the input and the balance, closes the dialog and
 * posts a signed request through addComment. A response code of 200 clears the input, notifies
 * observers and reloads the list. The current user in ReaderApplication.user provides the balance
 * shown and checked, and the id and name sent.
 */
package com.zaldevex.reader.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.bean.DialogCommentBean;
import com.zaldevex.reader.view.bean.ReWardListBean;
import com.zaldevex.reader.view.inter.ParameterCallBack;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.presenter.CheckFirstPayUserPresenter;
import com.zaldevex.reader.view.presenter.FirstPatUserView;
import com.zaldevex.reader.view.readView.BulletCommentView;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.reader.view.util.DialogUtils;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

@SuppressLint("WrongConstant")
public class DialogCommentView extends View implements View.OnClickListener, FirstPatUserView {
    private Context context;
    private View rewardView;
    private CheckFirstPayUserPresenter checkFirstPayUserPresenter;
    private int isPatUser;
    private EditText edit_comment;
    private TextView fasongs, rewardNumber, tvError, gift_add, gift_sub, tv_total_nums_anyegold, tv_gift_num;
    private String articleid;
    private BulletCommentView bulletCommentView;
    private DialogUtils dialogUtils;
    private ImageView imageClose;
    private DialogCommentBean.DataBean dataBean;

    /**
     * Inflates the layout and registers it at bottom gravity. The balance label is filled only if
     * a user is set when the view is built, and this class does not update it afterwards.
     */
    private void init() {
        dialogUtils = new DialogUtils();
        checkFirstPayUserPresenter = new CheckFirstPayUserPresenter(this);
        rewardView = LayoutInflater.from(context).inflate(R.layout.reward_view_dialog3, null);
        dialogUtils.displayDialog(context, rewardView, Gravity.BOTTOM, null);
        rewardNumber = (TextView) rewardView.findViewById(R.id.rewardViewDialog_tv_rewardNumber);
        rewardNumber.setOnClickListener(this);
        imageClose = (ImageView) rewardView.findViewById(R.id.image);
        edit_comment = (EditText) rewardView.findViewById(R.id.edit_comment);
        fasongs = (TextView) rewardView.findViewById(R.id.fasongs);
        fasongs.setOnClickListener(this);
        bulletCommentView = (BulletCommentView) rewardView.findViewById(R.id.dialogRewardComment_bv);
        imageClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvError = (TextView) rewardView.findViewById(R.id.dialogRewardCommentTv_error);
        tv_gift_num = (TextView) rewardView.findViewById(R.id.tv_gift_num);
        tv_total_nums_anyegold = (TextView) rewardView.findViewById(R.id.tv_total_nums_anyegold);
        if (null != ReaderApplication.user) {
            tv_total_nums_anyegold.setText(ReaderApplication.user.getRemain());
        }
        gift_add = (TextView) rewardView.findViewById(R.id.gift_add);
        gift_sub = (TextView) rewardView.findViewById(R.id.gift_sub);
        gift_add.setOnClickListener(this);
        gift_sub.setOnClickListener(this);
    }

    public DialogCommentView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DialogCommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DialogCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public boolean isShowPop() {
        return dialogUtils.isShowing();
    }

    public void showPop() {
        if (dialogUtils != null) {
            // Stopping before starting restarts the bullet view each time the dialog opens.
            bulletCommentView.stop();
            bulletCommentView.startShow();
            dialogUtils.showDialog();
        }
    }
    public void dismiss() {
        if (dialogUtils.isShowing()) {
            dialogUtils.dismissDialog();
        }
    }

    /**
     * The id is stored before the request so later sends and the all-comments link use the same
     * book.
     */
    public void setRewardData(String articleid) {
        this.articleid = articleid;
        checkFirstPayUserPresenter.getBookCommentList(articleid);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.gift_add) {
            if (!TextUtils.isEmpty(tv_gift_num.getText().toString())) {
                // Below 100 the gift grows by 10, and from 100 upward it grows by 50; for example,
                // 90 becomes 100, then 100 becomes 150.
                if (Integer.parseInt(tv_gift_num.getText().toString()) < 100) {
                    tv_gift_num.setText((Integer.parseInt(tv_gift_num.getText().toString()) + 10) + "");
                } else {
                    tv_gift_num.setText((Integer.parseInt(tv_gift_num.getText().toString()) + 50) + "");
                }
            }
        } else if (i == R.id.gift_sub) {
            if (!TextUtils.isEmpty(tv_gift_num.getText().toString())) {
                // A decrease is always 10 and happens only while the value is above 0; for
                // example, 150 becomes 140.
                if (Integer.parseInt(tv_gift_num.getText().toString()) > 0) {
                    tv_gift_num.setText((Integer.parseInt(tv_gift_num.getText().toString()) - 10) + "");
                }
            }
        } else if (i == R.id.fasongs) {
            if (TextUtils.isEmpty(edit_comment.getText().toString())) {
                ToastUtils.showSingleToast("发表留言，流芳百世！ ");
                return;
            }
            if (null != edit_comment.getText().toString() && !TextUtils.isEmpty(edit_comment.getText().toString())) {
                // Compares the gift with the user's balance as doubles; for example, a gift of 50
                // against a balance of "30" shows the top-up prompt and nothing is sent. The gift
                // label must hold a number here, or parseDouble throws.
                if (Double.parseDouble(tv_gift_num.getText().toString()) > Double.parseDouble(ReaderApplication.user.getRemain())) {
                    ToastUtils.showSingleToast("抱歉,小主需要充值，才能宠信人家哦！..");
                    return;
                }

            }
            // The dialog closes before the request, so the outcome is reported only by toast.
            dismiss();
            MobclickAgent.onEvent(context, "read_authorsay_confirmcomment");
            addComment(ReaderApplication.user.getUserid() + "", articleid, ReaderApplication.user.getUsername(), edit_comment.getText().toString(), null, tv_gift_num.getText().toString().trim(), null);
        } else if (i == R.id.rewardViewDialog_tv_rewardNumber) {
            if (!TextUtils.isEmpty(articleid)) {
                // An empty id or "0" skips opening the all-comments screen; otherwise the id is
                // passed to it as the bookid extra.
                if (!articleid.equals("0")) {
                    //跳到所有评论界面
                    Intent intent = new Intent();
                    intent.putExtra("bookid", articleid);
                    // The target activity is named by a string, so it is resolved only at run
                    // time.
                    intent.setClassName(context, "com.zaldevex.literature.activity.AllCommentActivity");
                    context.startActivity(intent);
                }
            }

        }
    }


    /**
     * 添加留言
     */
    public void addComment(String userid, String articleid, String username, String message, String reply_id, String money, String toUserid) {
        // With no network, only a toast is shown and nothing is sent.
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            ToastUtils.showSingleToast("请检查网络");
        } else {
            // A one-element array lets the anonymous callback hand back the URL that getSortMap
            // builds, since the callback can only capture an effectively final local.
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String url) {
                    checkurl[0] = url;
                }
            }, "https://api.reader.example/bookDetails/addComment?");
            // The parameter set depends on the inputs. A touserid sends every field, a reply_id
            // alone adds reply_id, and otherwise only the user id, article, name, message and
            // money are sent.
            if (!TextUtils.isEmpty(toUserid)) {
                MapUtil.putKeyValue(checkMap, "userid", userid, "articleid", articleid, "username", username, "message", message, "reply_id", reply_id, "money", money, "touserid", toUserid);
            } else {
                if (!TextUtils.isEmpty(reply_id)) {//回复其他用户
                    MapUtil.putKeyValue(checkMap, "userid", userid, "articleid", articleid, "username", username, "message", message, "reply_id", reply_id, "money", money);
                } else {
                    MapUtil.putKeyValue(checkMap, "userid", userid, "articleid", articleid, "username", username, "message", message, "money", money);
                }

            }
            // The MD5 signature is computed over the sorted parameters with the app key and the
            // endpoint path, then formatted into the URL that the callback reported.
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_APP_KEY", "bookDetails/addComment");
            checkurl[0] = String.format(checkurl[0], md5Secreate);
            OkHttpClientManager.postAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String msg = obj.getString("msg");
                        // The server code is compared as a string. On "200" the outcome is
                        // published through ObservableManager under "ReadActivity", the input is
                        // cleared and the list is fetched again.
                        if (obj.getString("code").equals("200")) {
                            //提示留言成功
                            ToastUtils.showSingleToast(msg);
                            ObservableManager.newInstance().notify("ReadActivity", "ok");
                            edit_comment.setText("");
                            checkFirstPayUserPresenter.getBookCommentList(articleid);
                        } else {
                            //提示留言失败
                            ToastUtils.showSingleToast(msg);
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a missing key is only logged, and no toast is shown.
                        e.printStackTrace();
                    }
                }
            }, MapUtil.removeBaseKey(checkMap));
        }
    }


    @Override
    public void getIsTop(int isTop) {
        isPatUser = isTop;
    }

    @Override
    public void getReWardListSuc(ReWardListBean.DataBean dataBean) {

    }

    @Override
    public void getReWardListFul(String msg) {

    }

    @Override
    public void getCommentListSuc(DialogCommentBean.DataBean dialogCommentBean) {
        // A null result is treated like a failure and shows the error label.
        if (null != dialogCommentBean) {
            dataBean = dialogCommentBean;
            tvError.setVisibility(GONE);
            bulletCommentView.setData(dialogCommentBean.getCommentList());
            ForegroundColorSpan contentColorSpan = new ForegroundColorSpan(Color.parseColor(context.getString(R.color.common)));
            // The span covers only the count: with a count of "12" the text is "(12人评论)", and
            // characters 1 to 3, the "12", take the common color.
            String text =  "(" + dialogCommentBean.getPostsCount() + "人评论)";
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(contentColorSpan, 1, dialogCommentBean.getPostsCount().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rewardNumber.setText(builder);
        } else {
            tvError.setVisibility(VISIBLE);
        }
    }

    @Override
    public void getCommentListFul(String msg) {
        // Shows the error label and the presenter's message; the bullet view keeps whatever data
        // it already had.
        tvError.setVisibility(VISIBLE);
        ToastUtils.showSingleToast(msg);
    }
}
