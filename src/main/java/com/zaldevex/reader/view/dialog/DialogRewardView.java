/*
 * Builds a bottom dialog at construction but shows it only after the presenter returns the gift
 * list. showPop first sends a guest to the login screen, then asks CheckFirstPayUserPresenter for
 * the list, which calls back into this view. A tapped row is checked against the balance that
 * matches the type and then posted as a reward. On success, the remaining amount from the answer
 * replaces that balance on the shared user, the account observers are notified, and the dialog
 * closes.
 */
package com.zaldevex.reader.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaldevex.reader.R;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.bean.DialogCommentBean;
import com.zaldevex.reader.view.bean.FirstPayUserBean;
import com.zaldevex.reader.view.bean.ReWardListBean;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.manager.SignedRequest;
import com.zaldevex.reader.view.presenter.CheckFirstPayUserPresenter;
import com.zaldevex.reader.view.presenter.FirstPatUserView;
import com.zaldevex.reader.view.util.DialogUtils;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a book a reward, star diamonds ("start") or recommend votes ("reCommend"): the choices the
 * server lists for it, each paid from the user's balance; more than the balance is refused. A guest
 * is sent to log in.
 */
public class DialogRewardView implements FirstPatUserView {

    private final Activity activity;
    private final String type;
    private final DialogUtils dialogUtils = new DialogUtils();
    private final ListView list;
    private final TextView balance;
    /**
     * Must be set through setRewardData before showPop, or both the list request and the reward
     * post carry null.
     */
    private String bookId;

    public DialogRewardView(Activity activity) {
        // "reward" is neither "start" nor "reCommend", so this default pays from and updates the
        // coin balance.
        this(activity, "reward");
    }

    public DialogRewardView(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
        View view = View.inflate(activity, R.layout.dialog_reward, null);
        list = (ListView) view.findViewById(R.id.reward_list);
        balance = (TextView) view.findViewById(R.id.reward_balance);
        dialogUtils.displayDialog(activity, view, Gravity.BOTTOM, true, true);
    }

    public void setRewardData(String bookId) {
        this.bookId = bookId;
    }

    public void showPop(View anchor) {
        if (ReaderApplication.user == null) {
            activity.startActivity(new Intent().setClassName(activity, "com.zaldevex.literature.activity.LoginActivity").putExtra("back", true));
            return;
        }
        // The presenter answers through getReWardListSuc or getReWardListFul on this object.
        new CheckFirstPayUserPresenter(this).getRewardList(bookId, type);
    }

    @Override
    public void getReWardListSuc(final ReWardListBean.DataBean data) {
        // The balance is read again on each list load, so it reflects any earlier reward made in
        // this session.
        balance.setText("余额: " + balance());
        List<String> rows = new ArrayList<>();
        for (ReWardListBean.Gift gift : data.getList()) {
            rows.add(gift.getName() + "  " + gift.getPrice() + activity.getString(R.string.gold_name));
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows were built in list order, so the clicked position indexes the same gift.
                reward(data.getList().get(position));
            }
        });
        dialogUtils.showDialog();
    }

    private void reward(ReWardListBean.Gift gift) {
        // Both sides are parsed as doubles: a price of "10" against a balance of "8" is refused
        // here and nothing is sent. A non-numeric price throws NumberFormatException.
        if (Double.parseDouble(gift.getPrice()) > Double.parseDouble(balance())) {
            ToastUtils.showSingleToast("余额不足，请先充值");
            return;
        }
        SignedRequest.post(UrlConstant.BOOK_DETAIL_REWARD, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // The answer's remaining amount is written to whichever balance balance() read for
                // the same type.
                String left = new Gson().fromJson(data, FirstPayUserBean.class).getRemain();
                if ("start".equals(type)) {
                    ReaderApplication.user.setDiamond(left);
                } else if ("reCommend".equals(type)) {
                    ReaderApplication.user.setRecommendedVotes(left);
                } else {
                    ReaderApplication.user.setRemain(left);
                }
                // Every observer registered under "AccountFragment" receives true, which lets
                // account views refresh the new balance.
                ObservableManager.newInstance().notify("AccountFragment", true);
                dialogUtils.dismissDialog();
                ToastUtils.showSingleToast(msg);
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showSingleToast(msg);
            }
        }, "articleid", bookId, "userid", ReaderApplication.user.getUserid() + "", "num", "1", "comment", "", "itemid", gift.getItemid(), "type", type);
    }

    /** What the gift is paid from: coins, star diamonds or recommend votes. */
    private String balance() {
        String value = "start".equals(type) ? ReaderApplication.user.getDiamond()
                : "reCommend".equals(type) ? ReaderApplication.user.getRecommendedVotes() : ReaderApplication.user.getRemain();
        // Null or empty becomes "0", so the parseDouble in reward() does not throw on a missing
        // balance.
        return value == null || value.isEmpty() ? "0" : value;
    }

    @Override
    public void getReWardListFul(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    /**
     * The remaining interface callbacks are left empty, because this dialog only requests the
     * reward list.
     */
    @Override
    public void getIsTop(int isTop) {
    }

    @Override
    public void getCommentListSuc(DialogCommentBean.DataBean dialogCommentBean) {
    }

    @Override
    public void getCommentListFul(String msg) {
    }
}
