/*
 * Hosts the discover and account fragments in one container and swaps their visibility as the tab
 * radio group changes. On creation it may show a hint dialog and an update prompt, and for a
 * logged-in user it starts refreshing user data. getUserInfo always calls getUserTaskInfu first,
 * so one call refreshes both tabs. Each request is a signed call keyed by the user id that pushes
 * its answer into a fragment. getLoginDays keeps its answer in loginDay. All of them read
 * CommonApp.user, which can change while a request is in flight.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.fragment.AccountFragment;
import com.zaldevex.literature.fragment.FindFragment;
import com.zaldevex.literature.uiview.DownLoadView;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.bean.MyInfo;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.dialog.DialogHintView;
import com.zaldevex.reader.view.manager.SignedRequest;
import com.zaldevex.reader.view.presenter.BaseAppPresenter;

/**
 * The main screen: the discover and account tabs; the message the start or registration hands it,
 * a newer version, and the pop-ups due to a logged-in user.
 */
public class MainActivity extends BaseAppActivity {

    /** Days the user signed in this week; the account tab counts a new sign-in on it. */
    public String loginDay = "";

    private FindFragment findFragment;
    private AccountFragment accountFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findFragment = FindFragment.newInstance();
        accountFragment = AccountFragment.newInstance();
        // Both fragments are added once and afterwards only shown or hidden, so each keeps its
        // views and state across tab switches; the account tab starts hidden.
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, findFragment)
                .add(R.id.main_content, accountFragment).hide(accountFragment).commit();
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than tab_account shows the discover tab.
                Fragment show = checkedId == R.id.tab_account ? accountFragment : findFragment;
                Fragment hide = show == accountFragment ? findFragment : accountFragment;
                getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
            }
        });
        // "msg" wins; "msg1" is read only when "msg" is null or empty.
        String msg = getIntent().getStringExtra("msg");
        if (TextUtils.isEmpty(msg)) {
            msg = getIntent().getStringExtra("msg1");
        }
        if (!TextUtils.isEmpty(msg)) {
            DialogHintView dialogHintView = new DialogHintView(this);
            dialogHintView.setDialogMsg(msg);
            dialogHintView.showDialog();
        }
        String lastVersion = getIntent().getStringExtra("lastversion");
        // Plain string comparison: e.g. "2.1" against "2.0" is greater and prompts, while equal
        // strings do not. A null on either side skips the prompt.
        if (lastVersion != null && CommonApp.version != null && lastVersion.compareTo(CommonApp.version) > 0) {
            new DownLoadView(this, lastVersion, getIntent().getStringExtra("update_msg"), "0").showPo();
        }
        if (CommonApp.user != null) {
            getUserInfo();
            getLoginDays();
            new BaseAppPresenter().getActivity("1");
        }
    }

    /** Refreshes the user from the server and shows it on the account tab, and the task dot. */
    public void getUserInfo() {
        // Runs before the guest check, so the discover tab's dot is refreshed for guests too.
        getUserTaskInfu();
        if (CommonApp.user == null) {
            // For a guest the account tab is redrawn at once, with no request.
            accountFragment.updateUserInfo();
            return;
        }
        SignedRequest.get(UrlConstant.GET_MY_INFO, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                MyInfo myInfo = new Gson().fromJson(data, MyInfo.class);
                // Checked again because the answer comes later and the user may have logged out
                // meanwhile; the tab is updated either way.
                if (CommonApp.user != null) {
                    // Only these fields are copied into the cached user; the rest of it, such as
                    // the id and name, stays as it was.
                    CommonApp.user.setRemain(myInfo.getRemain());
                    CommonApp.user.setRemain2(myInfo.getRemain2());
                    CommonApp.user.setVip_level(myInfo.getVip_level());
                    CommonApp.user.setIs_year_payment(myInfo.getIs_year_payment());
                    CommonApp.user.setBadge(myInfo.getBadge());
                    CommonApp.user.setReadTime(myInfo.getReadTime());
                    CommonApp.user.setLevel(myInfo.getLevel());
                    CommonApp.user.setMsgnum(myInfo.getMsgnum());
                    CommonApp.user.setWeekReadTime(myInfo.getWeekReadTime());
                    CommonApp.user.setDiamond(myInfo.getDiamond());
                    CommonApp.user.setRecommendedVotes(myInfo.getRecommendedVotes());
                    CommonApp.user.setInviteCode(myInfo.getInviteCode());
                    CommonApp.user.setIs_sign(myInfo.getIs_sign());
                }
                accountFragment.updateUserInfo();
            }

            @Override
            public void failure(String msg) {
                // On failure the tab still redraws, from the cached user as it stands.
                accountFragment.updateUserInfo();
            }
        }, "userid", CommonApp.user.getUserid() + "");
    }

    /** Refreshes the count of tasks done and not claimed, the discover tab's red dot. */
    public void getUserTaskInfu() {
        if (CommonApp.user == null) {
            // A guest gets a count of "0" with an empty message, through the same call a server
            // answer would use.
            findFragment.getUserTaskFin("0", "");
            return;
        }
        SignedRequest.get(UrlConstant.GETUSERTASKFIN, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                findFragment.getUserTaskFin(data, msg);
            }

            @Override
            public void failure(String msg) {
                findFragment.getFailure(msg);
            }
        }, "userid", CommonApp.user.getUserid() + "");
    }

    private void getLoginDays() {
        SignedRequest.get(UrlConstant.GETDAYS_THIS_WEEK, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // Kept as the raw data string. A failure leaves the previous value, which is ""
                // until a request succeeds.
                loginDay = data;
            }

            @Override
            public void failure(String msg) {
            }
        }, "userid", CommonApp.user.getUserid() + "");
    }
}
