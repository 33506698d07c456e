/*
 * Builds the account tab: a signed-in user's profile, balances, read time, badges and sign-in
 * state, or a guest view when CommonApp.user is null, and routes taps to other screens, sending
 * guests to login for account-only entries. onCreate fetches the current nickname and avatar.
 * onCreateView registers the fragment with ObservableManager and picks a layout. onActivityCreated
 * binds views, wires listeners, prepares the sign-in reward dialog and creates the
 * AccountPresenter, which answers through the IAccountView callbacks below. Views exist only after
 * onActivityCreated, so sheAccount, the presenter callbacks and onResume all depend on that order.
 */
package com.zaldevex.literature.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.activity.AboutActivity;
import com.zaldevex.literature.activity.AdvActivity;
import com.zaldevex.literature.activity.BookRollActivity;
import com.zaldevex.literature.activity.HelpActivity;
import com.zaldevex.literature.activity.InvitationTianXieActivity;
import com.zaldevex.literature.activity.LoginActivity;
import com.zaldevex.literature.activity.MainActivity;
import com.zaldevex.literature.activity.MonthlyActivity;
import com.zaldevex.literature.activity.MyBalanceActivity;
import com.zaldevex.literature.activity.MyGradleActivity;
import com.zaldevex.literature.activity.MyInformationActivity;
import com.zaldevex.literature.activity.MySerenaActivity;
import com.zaldevex.literature.activity.MySubActivity;
import com.zaldevex.literature.activity.OptionsActivity;
import com.zaldevex.literature.activity.PlanReadActivity;
import com.zaldevex.literature.activity.RecentReadActivity;
import com.zaldevex.literature.activity.SettingActivity;
import com.zaldevex.literature.activity.SignActivity;
import com.zaldevex.literature.activity.StartRechageActivity;
import com.zaldevex.literature.activity.TaskCenterActivity;
import com.zaldevex.literature.activity.UpdateInfoActivity;
import com.zaldevex.literature.bean.LoadingBean;
import com.zaldevex.literature.bean.PhoneUserBean;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.listener.IAccountView;
import com.zaldevex.literature.presenter.AccountPresenter;
import com.zaldevex.literature.uiview.DownLoadView;
import com.zaldevex.reader.view.util.DialogUtils;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.db.LoginWayTable;
import com.zaldevex.reader.view.db.UserTable;
import com.zaldevex.reader.view.inter.Function;
import com.zaldevex.reader.view.inter.ParameterCallBack;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.util.PackageNameUtils;
import com.zaldevex.reader.view.util.PicassoUtil;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.reader.view.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click listener for most tiles, the key listener for the sign-in dialog, and the
 * Function observer callback registered with ObservableManager.
 */
public class AccountFragment extends Fragment implements View.OnClickListener, IAccountView, DialogInterface.OnKeyListener, Function {

    /**
     * Root inflated in onCreateView; every findViewById in onActivityCreated goes through it, so
     * it must be set before that method runs.
     */
    private View view;

    private TextView user_nick, user_id;
    private ImageView user_iv, iv_year_vip, iv_invite_huoLogo, vipYonghu, iv_dushi;
    private TextView vip_level_user, tv_inviteNumber, informationNum;
    private TextView no_user;
    /**
     * Mirrors the branch sheAccount last took: true after drawing a user, false after drawing a
     * guest. Click handlers check CommonApp.user directly instead.
     */
    public boolean isLogin = false;//是否登陆

    private TextView anye_gold;//安也金币
    private TextView tv_chaged;//充值信息

    private TextView anye_collection_num, readTimeTv;
    private TextView tv_current_version;

    /**
     * Filled by getLoadingInfo from the server response and compared against CommonApp.version
     * there.
     */
    String latest_version = "";

    private LoginWayTable loginWayTable;
    /**
     * Created lazily on the first response that reports a newer version, then reused (see
     * getLoadingInfo).
     */
    private DownLoadView downLoadView;
    private Button sign_in_button;
    private RelativeLayout optionslayout, updatelayout;
    private RelativeLayout rl_title;
    private TextView xiangzuan_num, tuijian_num, anye_book_volume_num;//推荐票
    private RelativeLayout rl_information;//我的消息
    private RelativeLayout albumlayout;//设置
    private RelativeLayout bookRoll;//书卷
    private RelativeLayout rl_monthly;//包月
    private RelativeLayout out_login;//退出登陆
    private RelativeLayout help_rl;//帮助
    private RelativeLayout aboutlayout;//关于
    private RelativeLayout rl_balance;//我的余额
    private RelativeLayout rechage_record;
    private RelativeLayout rl_consume_detail;
    private TextView sign_tv;
    /**
     * Local user store; the logout branch of onClick deletes every row from it and from
     * loginWayTable.
     */
    private UserTable userTable;
    private MainActivity mainActivity;
    /**
     * Holds the sign-in reward dialog, built once in onActivityCreated and shown by signSuccess;
     * its key events go to onKey.
     */
    DialogUtils dialogUtils;
    /**
     * Text inside the dialog content that signSuccess fills with the styled reward count.
     */
    TextView get_book_coups = null;
    /**
     * Created on first use by getUserData and reused for later parses.
     */
    private Gson gson;
    /**
     * Created at the end of onActivityCreated; the sign and update-check clicks call into it.
     */
    private AccountPresenter presenter;

    /**
     * Takes no arguments; all state comes from CommonApp.user, ReaderApplication.user and shared
     * preferences.
     */
    public static AccountFragment newInstance() {
        AccountFragment fragment = new AccountFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so getUserData's response handler null-checks user_iv and
        // user_nick in case the reply arrives before onActivityCreated binds them.
        if (CommonApp.user != null) {
            getUserData(CommonApp.user.getUserid() + "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers under the key "AccountFragment"; onDestroyView removes the same key, so the
        // registration follows the view's lifetime, not the fragment's.
        ObservableManager.newInstance().registerObserver("AccountFragment", this);
        // Read here, before onActivityCreated, so the version label has a value to compare;
        // defaults to an empty string when nothing has been stored.
        lastVersion = SharedPreferencesUtil.getInstance().getString("latest_version", "");
        // The result of PackageNameUtils.getPackageNames picks one of two layouts; every later
        // findViewById reads from the chosen one, and only user_id and iv_dushi are null-checked
        // in sheAccount.
        if (PackageNameUtils.getPackageNames(getActivity())) {
            view = inflater.inflate(R.layout.fragment_account, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_account_didi_new1, container, false);
        }
        return view;
    }

    private String lastVersion;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) getActivity();
        userTable = new UserTable(getActivity());
        loginWayTable = new LoginWayTable(getActivity());
        tv_current_version = view.findViewById(R.id.tv_current_version);
        readTimeTv = view.findViewById(R.id.read_time_tv);
        // When the fixed API address contains "dev" the label gets a " dev" suffix; otherwise the
        // stored latest version decides between the current version and the update prompt.
        if ("https://api.reader.example".contains("dev")) {
            tv_current_version.setText("当前版本:" + CommonApp.version + " dev");
        } else {
            if (lastVersion.equals("") && TextUtils.isEmpty(lastVersion)) {
                tv_current_version.setText("当前版本:" + CommonApp.version);
            } else {
                // String compareTo is character by character: stored "2.1" against current "2.0"
                // shows the update prompt, while "2.10" against "2.9" compares smaller at the
                // third character and shows the current version.
                if (lastVersion.compareTo(CommonApp.version) > 0) {
                    tv_current_version.setText("发现新版本,请更新");
                } else {
                    tv_current_version.setText("当前版本:" + CommonApp.version);
                }
            }
        }
        // Each account-only tile checks CommonApp.user at tap time, so it follows logins and
        // logouts that happen after these listeners are attached.
        view.findViewById(R.id.timeleng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonApp.user != null) {
                    // The count_source extra tells the target screen which entry point opened it.
                    Intent intent = new Intent(getActivity(), PlanReadActivity.class);
                    intent.putExtra("count_source", "account_readlength");
                    startActivity(intent);
                } else {
                    goLoginAndBack();
                }
            }
        });
        view.findViewById(R.id.start_reacnge_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonApp.user != null) {
                    startActivity(new Intent(getActivity(), StartRechageActivity.class));
                } else {
                    goLoginAndBack();
                }
            }
        });
        // Open to guests as well; the cast requires the context to be a BaseAppActivity, which
        // records the tap through addAcctorList before AdvActivity opens the page passed in the
        // url extra.
        view.findViewById(R.id.rl_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseAppActivity) getContext()).addAcctorList("account_invitereward_click");
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.reader.example/activity/invite");
                intent.setClass(getActivity(), AdvActivity.class);
                startActivity(intent);
            }
        });
        xiangzuan_num = view.findViewById(R.id.xiangzuan_num);
        view.findViewById(R.id.xingzuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonApp.user != null) {
                    MobclickAgent.onEvent(getActivity(), "myremain_allstarsrecord");
                    Intent intent = new Intent();
                    intent.putExtra("count_source", "account_starrecord");
                    // The title combines a string resource with a fixed suffix; MySerenaActivity
                    // gets the same class but different count_source and title per tile.
                    intent.putExtra("titleName", getString(R.string.vote_month) + "记录");
                    intent.setClass(getActivity(), MySerenaActivity.class);
                    startActivity(intent);
                } else {
                    goLoginAndBack();
                }
            }
        });
        view.findViewById(R.id.tuijian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonApp.user != null) {
                    MobclickAgent.onEvent(getActivity(), "myremain_allrecommendrecord");

                    Intent intent = new Intent();
                    intent.putExtra("count_source", "account_recommendrecord");
                    intent.putExtra("titleName", "推荐票记录");
                    intent.setClass(getActivity(), MySerenaActivity.class);
                    startActivity(intent);
                } else {
                    goLoginAndBack();
                }
            }
        });
        view.findViewById(R.id.rl_yaoqingma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonApp.user != null) {
                    startActivity(new Intent(getActivity(), InvitationTianXieActivity.class));
                } else {
                    goLoginAndBack();
                }
            }
        });
        tuijian_num = view.findViewById(R.id.tuijian_num);
        iv_invite_huoLogo = view.findViewById(R.id.iv_invite_huoLogo);
        tv_inviteNumber = view.findViewById(R.id.tv_inviteNumber);
        informationNum = view.findViewById(R.id.informationNum);
        iv_year_vip = view.findViewById(R.id.iv_year_vip);
        no_user = view.findViewById(R.id.no_user);

        user_iv = view.findViewById(R.id.user_iv);
        user_nick = view.findViewById(R.id.user_nick);
        user_id = view.findViewById(R.id.user_id);
        rl_monthly = view.findViewById(R.id.rl_monthly);
        rl_information = view.findViewById(R.id.information);

        // This tile and the ones below share the fragment's own onClick, which dispatches on view
        // id.
        rl_monthly.setOnClickListener(this);
        //我的参数
        rl_title = view.findViewById(R.id.rl_title);
        tv_chaged = view.findViewById(R.id.tv_chaged);
        anye_gold = view.findViewById(R.id.anye_gold_num);
        bookRoll = view.findViewById(R.id.book_roll);
        anye_book_volume_num = view.findViewById(R.id.anye_book_volume_num);
        anye_collection_num = view.findViewById(R.id.anye_collection_num);//阅读时长
        rechage_record = view.findViewById(R.id.rl_clean);
        rl_consume_detail = view.findViewById(R.id.rl_weichat);
        //设置
        albumlayout = view.findViewById(R.id.albumlayout);
        optionslayout = view.findViewById(R.id.optionslayout);
        optionslayout.setOnClickListener(this);
        albumlayout.setOnClickListener(this);
        rl_information.setOnClickListener(this);
        //退出
        out_login = view.findViewById(R.id.out_login);
        out_login.setOnClickListener(this);

        rl_consume_detail.setOnClickListener(this);
        rechage_record.setOnClickListener(this);
        sign_tv = view.findViewById(R.id.sign_tv);
        // Sign state is read from ReaderApplication.user, while the rest of the screen uses
        // CommonApp.user; the same gray "已签到" or orange "签到" styling is repeated in onResume,
        // signSuccess and updateUserInfo.
        if (ReaderApplication.user != null && ReaderApplication.user.getIs_sign().equals("1")) {
            sign_tv.setBackgroundResource(R.drawable.white_sold_round_orgin_gay);
            sign_tv.setText("已签到");
            sign_tv.setTextColor(Color.parseColor("#B5B5B5"));
        } else {
            sign_tv.setBackgroundResource(R.drawable.white_sold_round_orgin);
            sign_tv.setText("签到");
            sign_tv.setTextColor(Color.parseColor("#eb621d"));
        }
        sign_tv.setOnClickListener(this);
        tv_chaged.setOnClickListener(this);
        rl_title.setOnClickListener(this);
        bookRoll.setOnClickListener(this);
        updatelayout = view.findViewById(R.id.updatelayout);
        updatelayout.setOnClickListener(this);
        vip_level_user = view.findViewById(R.id.vip_level_user);
        vipYonghu = view.findViewById(R.id.vip_yonghu);
        vipYonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.reader.example/task/vipLevelExplain");
                intent.setClass(getActivity(), AdvActivity.class);
                startActivity(intent);
            }
        });
        vip_level_user.setOnClickListener(this);
        iv_dushi = view.findViewById(R.id.iv_dushi);
        // Must run after every view it touches is bound above, including iv_dushi on the previous
        // line.
        sheAccount();
        dialogUtils = new DialogUtils();
        // Inflated with no parent because it becomes the dialog's content; get_book_coups and
        // sign_in_button are found inside it, not in the fragment layout.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.sign_dialogview, null);
        get_book_coups = contentView.findViewById(R.id.get_book_coups);
        dialogUtils.displayDialogIsCancel(getActivity(), contentView, Gravity.CENTER, 0, true, false);
        // Routes key events from the dialog to onKey so the back key does the same day-count
        // bookkeeping as the button.
        dialogUtils.setKeyBack(this);
        sign_in_button = contentView.findViewById(R.id.sign_in_button);
        help_rl = view.findViewById(R.id.help_rl);
        help_rl.setOnClickListener(this);
        aboutlayout = view.findViewById(R.id.aboutlayout);
        aboutlayout.setOnClickListener(this);
        sign_in_button.setOnClickListener(this);
        presenter = new AccountPresenter(this);
        rl_balance = view.findViewById(R.id.rl_balance);
        rl_balance.setOnClickListener(this);
    }

    /**
     * Redraws the header and counters from CommonApp.user: the guest branch resets every value and
     * hides user-only widgets, the user branch fills them. Called from onActivityCreated, setLogin
     * and updateUserInfo, so all bound views must exist.
     */
    @SuppressLint("WrongConstant")
    private void sheAccount() {
        if (CommonApp.user == null) {
            isLogin = false;
            sign_tv.setVisibility(View.GONE);
            user_id.setText("");
            readTimeTv.setVisibility(View.GONE);
            if (user_id != null) {
                user_id.setVisibility(View.GONE);
            }
            user_iv.setImageResource(R.mipmap.icon_default_avatar);
            user_nick.setVisibility(View.GONE);
            // Guests' read time comes from the preference "readmin" (default "0") and is shown raw
            // in minutes, e.g. "45" gives "45分钟", without the hour split of getRemindStr.
            String readmin = SharedPreferencesUtil.getInstance().getString("readmin", "0");
            anye_collection_num.setText(readmin + "分钟");
            readTimeTv.setText("累计时长: " + readmin + "分钟");
            no_user.setText("游客");
            no_user.setVisibility(View.VISIBLE);
            out_login.setVisibility(View.GONE);
            vip_level_user.setText("");
            vip_level_user.setVisibility(View.GONE);
            vipYonghu.setVisibility(View.GONE);
            iv_year_vip.setVisibility(View.GONE);
            tv_inviteNumber.setVisibility(View.GONE);
            iv_invite_huoLogo.setVisibility(View.GONE);
            informationNum.setVisibility(View.GONE);
            anye_gold.setText("0.0");
            xiangzuan_num.setText("0");
            tuijian_num.setText("0");
            anye_book_volume_num.setText("0");
            if (iv_dushi != null) {
                iv_dushi.setVisibility(View.GONE);
            }
        } else {
            sign_tv.setVisibility(View.VISIBLE);
            user_id.setVisibility(View.VISIBLE);
            readTimeTv.setVisibility(View.VISIBLE);
            user_nick.setVisibility(View.VISIBLE);
            no_user.setVisibility(View.GONE);
            isLogin = true;
            user_nick.setText(CommonApp.user.getUsername());
            user_id.setText("ID:  " + CommonApp.user.getUserid());
            // The invite-code row is shown only for a non-empty code.
            if (!TextUtils.isEmpty(CommonApp.user.getInviteCode())) {
                iv_invite_huoLogo.setVisibility(View.VISIBLE);
                tv_inviteNumber.setVisibility(View.VISIBLE);
                tv_inviteNumber.setText(CommonApp.user.getInviteCode());
            } else {
                iv_invite_huoLogo.setVisibility(View.GONE);
                tv_inviteNumber.setVisibility(View.GONE);
            }
            anye_gold.setText(CommonApp.user.getRemain());
            xiangzuan_num.setText(CommonApp.user.getDiamond());
            tuijian_num.setText(CommonApp.user.getRecommendedVotes());
            // A null or empty second balance is shown as "0".
            if (CommonApp.user.getRemain2() != null && !CommonApp.user.getRemain2().equals("")) {
                anye_book_volume_num.setText(CommonApp.user.getRemain2());
            } else {
                anye_book_volume_num.setText("0");
            }
            vip_level_user.setVisibility(View.VISIBLE);
            vipYonghu.setVisibility(View.VISIBLE);
            // Badge "1" to "4" picks dushi1 to dushi4, any other value hides the icon, and a null
            // badge leaves its visibility unchanged.
            if (CommonApp.user.getBadge() != null && CommonApp.user != null) {
                iv_dushi.setVisibility(View.VISIBLE);
                if (CommonApp.user.getBadge().equals("1")) {
                    iv_dushi.setImageResource(R.mipmap.dushi1);
                } else if (CommonApp.user.getBadge().equals("2")) {
                    iv_dushi.setImageResource(R.mipmap.dushi2);
                } else if (CommonApp.user.getBadge().equals("3")) {
                    iv_dushi.setImageResource(R.mipmap.dushi3);
                } else if (CommonApp.user.getBadge().equals("4")) {
                    iv_dushi.setImageResource(R.mipmap.dushi4);
                } else {
                    iv_dushi.setVisibility(View.GONE);
                }
            }
            // VIP levels "1" to "7" pick matching icons and other values hide it; a null level
            // leaves it visible from the line above.
            if (CommonApp.user.getVip_level() != null && CommonApp.user != null) {
                vipYonghu.setVisibility(View.VISIBLE);
                if (CommonApp.user.getVip_level().equals("1")) {
                    vipYonghu.setImageResource(R.mipmap.dengji_vip1);
                } else if (CommonApp.user.getVip_level().equals("2")) {
                    vipYonghu.setImageResource(R.mipmap.dengji_vip2);
                } else if (CommonApp.user.getVip_level().equals("3")) {
                    vipYonghu.setImageResource(R.mipmap.dengji_vip3);
                } else if (CommonApp.user.getVip_level().equals("4")) {
                    vipYonghu.setImageResource(R.mipmap.dengji_vip4);
                } else if (CommonApp.user.getVip_level().equals("5")) {
                    vipYonghu.setImageResource(R.mipmap.dengji_vip5);
                } else if (CommonApp.user.getVip_level().equals("6")) {
                    vipYonghu.setImageResource(R.mipmap.dengji_vip6);
                } else if (CommonApp.user.getVip_level().equals("7")) {
                    vipYonghu.setImageResource(R.mipmap.dengji_vip7);
                }else{
                    vipYonghu.setVisibility(View.GONE);
                }
            }
            // The unread-message count is hidden when empty or "0", e.g. "3" shows the badge with
            // 3.
            if (!TextUtils.isEmpty(CommonApp.user.getMsgnum()) && !CommonApp.user.getMsgnum().equals("0")) {
                informationNum.setVisibility(View.VISIBLE);
                informationNum.setText(CommonApp.user.getMsgnum());
            } else {
                informationNum.setVisibility(View.GONE);
            }
            // Level "0" hides the label, e.g. "3" shows "LV.3"; a null level leaves the label
            // visible with its previous text.
            if (CommonApp.user.getLevel() != null) {
                if (CommonApp.user.getLevel().equals("0")) {
                    vip_level_user.setVisibility(View.GONE);
                } else {
                    vip_level_user.setText("LV." + CommonApp.user.getLevel());
                    vip_level_user.setVisibility(View.VISIBLE);
                }
            }
            // Weekly read time goes to the counter and total read time to the header, both
            // formatted by getRemindStr.
            anye_collection_num.setText(getRemindStr(CommonApp.user.getWeekReadTime()));
            readTimeTv.setText("累计时长: " + getRemindStr(CommonApp.user.getReadTime()));
            PicassoUtil.setPiscassoLoadImage(getActivity(), CommonApp.user.getLogo(), R.mipmap.icon_default_avatar, user_iv);
            out_login.setVisibility(View.VISIBLE);
            // Only the value "1" shows the yearly-payment icon.
            if (CommonApp.user.getIs_year_payment().equals("1")) {
                iv_year_vip.setVisibility(View.VISIBLE);
            } else {
                iv_year_vip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 将阅读分钟数格式化为时长文本
     */
    private String getRemindStr(String remind) {
        // Turns a minute count into hours and minutes: blank gives "0分钟", "125" gives 2 and 5 and
        // so "2小时5分钟", "120" gives "2小时", "0" gives "0分钟". A non-numeric string such as "1.5"
        // makes Integer.parseInt throw NumberFormatException.
        String s;
        if (StringUtils.isBlank(remind)) {
            s = "0分钟";
        } else {
            int intRemind = Integer.parseInt(remind);
            int hour = intRemind / 60;//小时
            int hour_remain = intRemind % 60;//剩余的分钟
            if (hour_remain == 0) {
                s = hour == 0 ? "0分钟" : hour + "小时";
            } else {
                if (hour > 0) {
                    s = hour + "小时" + hour_remain + "分钟";
                } else {
                    // Reached when the minutes are under an hour, e.g. "45" gives "45分钟".
                    s = hour == 0 ? hour_remain + "分钟" : "0分钟";
                }
            }
        }
        return s;
    }

    /**
     * Shared path for guests tapping account-only entries; the isOtherLogin and back extras are
     * read by LoginActivity.
     */
    private void goLoginAndBack() {
        Intent intent1 = new Intent();
        intent1.putExtra("isOtherLogin", false);
        intent1.setClass(getActivity(), LoginActivity.class);
        intent1.putExtra("back", true);
        startActivity(intent1);
    }

    /**
     * Every account-only case checks CommonApp.user and falls back to goLoginAndBack; settings,
     * help, feedback, about, monthly, level and update-check open for guests too.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title: {//编辑个人资料
                if (CommonApp.user == null) {
                    goLoginAndBack();
                    // The break skips the tracking and navigation below for guests.
                    break;
                }
                ((BaseAppActivity) getContext()).addAcctorList("account_go_editmyinfo");
                MobclickAgent.onEvent(getActivity(), "count_datum");
                Intent intent = new Intent();
                intent.setClass(getActivity(), UpdateInfoActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_clean://收藏和历史
                if (CommonApp.user != null) {
                    Intent intent3 = new Intent();
                    intent3.setClass(getActivity(), RecentReadActivity.class);
                    startActivity(intent3);
                } else {
                    goLoginAndBack();
                }
                break;
            case R.id.rl_weichat://我的订阅
                if (CommonApp.user != null) {
                    Intent intent13 = new Intent();
                    intent13.setClass(getActivity(), MySubActivity.class);
                    startActivity(intent13);
                } else {
                    goLoginAndBack();
                }
                break;
            case R.id.vip_level_user://等级信息
                // Logs an analytics event, then opens the level screen with no login check.
                MobclickAgent.onEvent(getActivity(), "account_mygrowlevel_clicktodetail");
                Intent gradleIntent = new Intent();
                gradleIntent.setClass(getActivity(), MyGradleActivity.class);
                startActivity(gradleIntent);
                break;
            case R.id.sign_tv://签到
                MobclickAgent.onEvent(getActivity(), "count_sign");
                if (CommonApp.user == null) {
                    goLoginAndBack();
                    return;
                }
                // Blocks repeat taps while the request runs; only signSuccess and signFailure make
                // it clickable again.
                sign_tv.setClickable(false);
                presenter.userSign(CommonApp.user.getUserid() + "");
                break;
            case R.id.book_roll:
                if (CommonApp.user != null) {
                    MobclickAgent.onEvent(getActivity(), "count_shuquan");
                    Intent intent7 = new Intent();
                    intent7.setClass(getActivity(), BookRollActivity.class);
                    startActivity(intent7);
                } else {
                    goLoginAndBack();
                }
                break;
            case R.id.rl_balance://我的余额
                if (CommonApp.user != null) {
                    Intent intent6 = new Intent();
                    intent6.setClass(getActivity(), MyBalanceActivity.class);
                    startActivity(intent6);
                } else {
                    goLoginAndBack();
                }
                break;
            case R.id.tv_chaged://充值
                if (CommonApp.user != null) {
                    MobclickAgent.onEvent(getActivity(), "count_recharge");
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), StartRechageActivity.class);
                    startActivity(intent);
                } else {
                    goLoginAndBack();
                }
                break;
            case R.id.rl_monthly://包月
                Intent intentMonthly = new Intent();
                intentMonthly.setClass(getActivity(), MonthlyActivity.class);
                startActivity(intentMonthly);
                break;
            case R.id.albumlayout://设置
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), SettingActivity.class);
                startActivity(intent2);
                break;
            case R.id.information://我的消息
                if (CommonApp.user != null) {

                    MobclickAgent.onEvent(getActivity(), "count_messagenotification");
                    Intent intent17 = new Intent();
                    intent17.setClass(getActivity(), MyInformationActivity.class);
                    startActivity(intent17);
                } else {
                    goLoginAndBack();
                }
                break;
            case R.id.help_rl://帮助
                Intent intent4 = new Intent();
                intent4.setClass(getActivity(), HelpActivity.class);
                startActivity(intent4);
                break;
            case R.id.optionslayout://意见反馈
                Intent intent3 = new Intent();
                intent3.setClass(getActivity(), OptionsActivity.class);
                startActivity(intent3);
                break;
            case R.id.aboutlayout://关于
                Intent intent5 = new Intent();
                intent5.setClass(getActivity(), AboutActivity.class);
                startActivity(intent5);
                break;
            case R.id.updatelayout://检测更新
                // The presenter answers through getLoadingInfo, netError or failure.
                presenter.checkVersion();
                break;
            case R.id.out_login://退出
                MobclickAgent.onEvent(getActivity(), "count_recharge_switch_count");
                // CommonApp.user is cleared first so setLogin takes the guest branch of
                // sheAccount; the delete calls pass a null where clause, removing every row of
                // both tables.
                CommonApp.user = null;
                userTable.delete("user_table", null, null);
                loginWayTable.delete("login_table", null, null);
                setLogin();
                // Lets MainActivity reload task info for the logged-out state.
                mainActivity.getUserTaskInfu();
                break;
            case R.id.sign_in_button:
                // Acts only while the reward dialog is open: bumps the login-day count, closes it,
                // then opens the task center.
                if (dialogUtils.isShowing()) {
                    updateSignUi();
                    dialogUtils.dismissDialog();
                    startActivity(new Intent(getActivity(), TaskCenterActivity.class));
                }
                break;
        }
    }

    @Override
    public void netError(String msg) {
        // Shows the presenter's message as a single toast; sign_tv is not re-enabled here.
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void failure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    /**
     * Fills and shows the reward dialog, marks ReaderApplication.user as signed and grays the
     * label. The span range starts at 2 because the prefix "获取" is two characters: for data "5"
     * the text is "获取5张书券" and indices 2 to 3 cover "5", drawn at 60 px in the common color.
     */
    @Override
    public void signSuccess(String msg, String data) {
        sign_tv.setClickable(true);
        ForegroundColorSpan contentColorSpan = new ForegroundColorSpan(Color.parseColor(getString(R.color.common)));
        String text = "获取" + data + "张书券";
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(60);

        builder.setSpan(absoluteSizeSpan, 2, data.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(contentColorSpan, 2, data.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色也是同样的道理
        get_book_coups.setText(builder);
        dialogUtils.showDialog();
        // Assumes ReaderApplication.user is non-null here; setIs_sign keeps onResume and
        // updateUserInfo showing the signed state.
        ReaderApplication.user.setIs_sign("1");
        sign_tv.setBackgroundResource(R.drawable.white_sold_round_orgin_gay);
        sign_tv.setText("已签到");
        sign_tv.setTextColor(Color.parseColor("#B5B5B5"));
        // Notifies the key this fragment registered; function() handles a Boolean argument by
        // asking MainActivity to reload user info.
        ObservableManager.newInstance().notify("AccountFragment", true);
    }

    /**
     * Refreshes the sign label when the user comes back from another screen; for a null
     * ReaderApplication.user the label keeps its last styling.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ReaderApplication.user != null) {
            if (ReaderApplication.user.getIs_sign().equals("1")) {
                sign_tv.setBackgroundResource(R.drawable.white_sold_round_orgin_gay);
                sign_tv.setText("已签到");
                sign_tv.setTextColor(Color.parseColor("#B5B5B5"));
            } else {
                sign_tv.setBackgroundResource(R.drawable.white_sold_round_orgin);
                sign_tv.setText("签到");
                sign_tv.setTextColor(Color.parseColor("#eb621d"));
            }
        }
    }

    /**
     * Only a message containing "签过到了" produces a toast and opens SignActivity; other failures
     * just re-enable the button.
     */
    @Override
    public void signFailure(String msg) {
        sign_tv.setClickable(true);
        if (msg.contains("签过到了")) {
            ToastUtils.showSingleToast(msg);
            Intent intent = new Intent();
            intent.setClass(getActivity(), SignActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Stores channel_source, then compares versions as strings. With current "2.0": server "2.0"
     * or "1.9" shows "当前是最新版本"; server "2.1" shows the update popup. A null bean does nothing.
     */
    @Override
    public void getLoadingInfo(LoadingBean loadingBean) {
        if (loadingBean != null) {
            SharedPreferencesUtil.getInstance().putString("channel_source", loadingBean.getChannel_source());
            latest_version = loadingBean.getLatest_version();
            if (!latest_version.equals(CommonApp.version)) {
                if (latest_version.compareTo(CommonApp.version) >= 0) {
                    if (latest_version.compareTo(CommonApp.version) > 0) {
                        // The view is built once and reused on later checks. It shows latest_version
                        // from the response that built it. dismiss() runs before showPo() so a
                        // repeat check does not stack a second popup.
                        if (downLoadView == null) {
                            downLoadView = new DownLoadView(getActivity(), latest_version, loadingBean.getUpdate_msg(), loadingBean.getForcibly_update());
                        }
                        downLoadView.dismiss();
                        downLoadView.showPo();
                    }
                } else {
                    ToastUtils.showSingleToast("当前是最新版本");
                }
            } else {
                ToastUtils.showSingleToast("当前是最新版本");
            }
        }
    }

    /**
     * Public entry for other classes to redraw the screen; it only delegates to sheAccount.
     */
    public void setLogin() {
        sheAccount();
    }

    /**
     * 更新签到信息
     */
    private void updateSignUi() {
        // Bumps MainActivity.loginDay as a number stored as text, e.g. "6" becomes "7"; a blank
        // value is left as it is. Runs when the reward dialog is closed by its button or the back
        // key.
        if (!StringUtils.isBlank(mainActivity.loginDay)) {
            int day = Integer.parseInt(mainActivity.loginDay);
            day++;
            mainActivity.loginDay = day + "";
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key takes the same bookkeeping path as the dialog button but does not open the
        // task center; the isShowing guard means only a back event that arrives while the dialog
        // is open counts.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (dialogUtils.isShowing()) {
                    updateSignUi();
                    dialogUtils.dismissDialog();
                }
            default:
                break;
        }
        // Returning false leaves the key event unconsumed, so the dialog's own handling still
        // runs.
        return false;
    }

    /**
     * Public refresh: sets the sign label from ReaderApplication.user, then updates counters. For
     * a user, setLogin at the end redraws everything again through sheAccount, so its values win,
     * e.g. a null second balance ends as "0". For a guest only the read-time lines change, from
     * the "readmin" preference.
     */
    @SuppressLint("WrongConstant")
    public void updateUserInfo() {
        if (ReaderApplication.user != null && ReaderApplication.user.getIs_sign().equals("1")) {
            sign_tv.setBackgroundResource(R.drawable.white_sold_round_orgin_gay);
            sign_tv.setText("已签到");
            sign_tv.setTextColor(Color.parseColor("#B5B5B5"));
        } else {
            sign_tv.setBackgroundResource(R.drawable.white_sold_round_orgin);
            sign_tv.setText("签到");
            sign_tv.setTextColor(Color.parseColor("#eb621d"));
        }
        if (CommonApp.user != null) {
            if (!TextUtils.isEmpty(CommonApp.user.getInviteCode())) {
                iv_invite_huoLogo.setVisibility(View.VISIBLE);
                tv_inviteNumber.setVisibility(View.VISIBLE);
                tv_inviteNumber.setText(CommonApp.user.getInviteCode());
            } else {
                iv_invite_huoLogo.setVisibility(View.GONE);
                tv_inviteNumber.setVisibility(View.GONE);
            }
            anye_gold.setText(CommonApp.user.getRemain());
            xiangzuan_num.setText(CommonApp.user.getDiamond());
            tuijian_num.setText(CommonApp.user.getRecommendedVotes());
            anye_book_volume_num.setText(CommonApp.user.getRemain2());
            anye_collection_num.setText(getRemindStr(CommonApp.user.getWeekReadTime()));
            readTimeTv.setText("累计时长: " + getRemindStr(CommonApp.user.getReadTime()));
            setLogin();
        } else {
            String readmin = SharedPreferencesUtil.getInstance().getString("readmin", "0");
            anye_collection_num.setText(readmin + "分钟");
            readTimeTv.setText("累计时长: " + readmin + "分钟");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the key added in onCreateView so no notification reaches this fragment after its
        // view is destroyed.
        ObservableManager.newInstance().removeObserver("AccountFragment");
    }

    /**
     * Observer callback for the "AccountFragment" key; it reads objects[0] without a length check,
     * so callers must pass at least one argument. A Boolean asks MainActivity to reload user info,
     * guarded in case onActivityCreated has not run.
     */
    @Override
    public Object function(Object[] objects) {
        if (objects[0] instanceof String) {
            if (objects[0].equals("ok")) {

            }
        } else if (objects[0] instanceof Boolean) {
            if (mainActivity != null) {
                mainActivity.getUserInfo();
            }
        }
        return null;
    }

    /**
     * Fetches the nickname and avatar for the given user id. When offline it only shows a toast;
     * otherwise it signs the query, sends an async GET and, on code 200, copies the results into
     * CommonApp.user and into the views that are already bound.
     */
    private void getUserData(String userid) {
        if (gson == null) {
            gson = new Gson();
        }
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {//天呐！网络不给力，检查网络重试~
            ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
        } else {
            // A one-element array so the anonymous callback can write the URL template; Java
            // lambdas and anonymous classes may capture only effectively final locals.
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String url) {
                    checkurl[0] = url;
                }
            }, "https://api.reader.example/user/getUserData?");

            MapUtil.putKeyValue(checkMap, "userid", userid);
            // The signature is an MD5 over the sorted parameters, the secret and the endpoint
            // path, computed by MapUtil.
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "APP_SECRET_PLACEHOLDER", "user/getUserData");
            // String.format fills the template's format specifier with the signature, then the
            // user id is appended as a plain query parameter.
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&userid=" + userid;
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        PhoneUserBean phoneUserBean = gson.fromJson(response, PhoneUserBean.class);
                        // Only code 200 updates anything; the catch below also absorbs a
                        // NullPointerException when CommonApp.user was cleared by logout before
                        // the reply arrived.
                        if (phoneUserBean.getCode() == 200) {
                            CommonApp.user.setUsername(phoneUserBean.getData().getNickname());
                            CommonApp.user.setLogo(phoneUserBean.getData().getLogo());
                            if (user_iv != null) {
                                PicassoUtil.setPiscassoLoadImage(getContext(), phoneUserBean.getData().getLogo(), R.mipmap.icon_default_avatar, user_iv);
                            }
                            if (user_nick != null) {
                                user_nick.setText(phoneUserBean.getData().getNickname());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
