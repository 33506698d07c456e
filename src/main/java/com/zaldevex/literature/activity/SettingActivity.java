/*
 * Settings screen that shows and stores reader preferences, toggles push delivery, opens related
 * screens, and reports and clears the cached data folder. Disk work runs on plain background
 * threads. Those threads send Message objects to the handler field, which updates cach_size_tv on
 * the main thread: what 0 carries the folder size in bytes, and what 1 signals a finished clean.
 * onCreate calls initView before starting the size thread, so the text view exists when the
 * message arrives. onResume refreshes the page-turn label each time the screen comes back, so a
 * value changed elsewhere shows up.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zaldevex.literature.R;
import com.zaldevex.literature.base.BaseAppActivity;
import com.zaldevex.reader.view.base.Constant;
import com.zaldevex.literature.db.DaoDbHelper;
import com.zaldevex.literature.util.DecimalUtil;
import com.zaldevex.reader.view.util.FileUtils;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.reader.view.util.ToastUtils;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 设置界面
 */

public class SettingActivity extends BaseAppActivity implements View.OnClickListener{


    private RelativeLayout rl_back;
    private RelativeLayout rl_clean;
    private TextView cach_size_tv;
    private RelativeLayout evalu_rl;
    private RelativeLayout about_rl;
    private SwitchButton switch_button_auto_lock;
    private SwitchButton switch_button_receive_notice;
    private TextView tuan_current_way;
    private RelativeLayout rl_tuan_page;

    @Override
    protected void onResume() {
        super.onResume();
        // The stored value picks the label. 0 and 1 have their own labels, and any other value,
        // such as 2, falls to the third. With nothing stored, the default 1 applies.
        int turnWay = SharedPreferencesUtil.getInstance().getInt("read_turn_way", 1);
        if(turnWay == 0){
            tuan_current_way.setText("仿真翻页");
        }else if(turnWay == 1){
            tuan_current_way.setText("左右滑动");
        }else{
            tuan_current_way.setText("左右覆盖");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disPgsLoading();
        setContentView(R.layout.activity_setting);
        initView();
        // Measuring the folder can be slow, so it runs off the main thread. The result goes back
        // through handler because views may only be touched on the main thread.
        new Thread(){
            public void run() {
                try {
                    long size = getFolderSize(Constant.PATH_DATA);
                    Message msg = new Message();
                    msg.what = 0;
                    // The long is boxed into a Long here and unboxed by the cast in handleMessage.
                    msg.obj = size;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
        }.start();
    }

    /**
     * 取得文件夹大小
     * @param path
     * @return
     * @throws Exception
     */
    public  long getFolderSize(String path) throws Exception {
        long size = 0;
        File file = new File(path);
        try {
            // listFiles returns null when the path is missing or is not a directory. The resulting
            // NullPointerException is caught below, so a missing folder yields 0, and a failure
            // partway through returns the bytes summed so far. Subdirectories are added by
            // recursion. No Exception leaves this method despite the throws clause.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                    // 如果下面还有文件
                    if (fileList[i].isDirectory())
                    {
                            size = size + getFolderSize(fileList[i].getAbsolutePath());
                    } else
                    {
                            size = size + fileList[i].length();
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    private void initView(){
        tuan_current_way = (TextView) findViewById(R.id.tuan_current_way);
        switch_button_auto_lock = (SwitchButton) findViewById(R.id.switch_button_auto_lock);
        switch_button_receive_notice = (SwitchButton) findViewById(R.id.switch_button_receive_notice);
        // Both switches are set from the stored flags before their listeners are attached, so
        // restoring the state does not trigger a write or a push change.
        if(SharedPreferencesUtil.getInstance().getBoolean("iskeepon")){
            switch_button_auto_lock.setChecked(true);
        }else{
            switch_button_auto_lock.setChecked(false);
        }
        if(SharedPreferencesUtil.getInstance().getBoolean("isReceiveNotice")){
            switch_button_receive_notice.setChecked(true);
        }else{
            switch_button_receive_notice.setChecked(false);
        }
        switch_button_auto_lock.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtil.getInstance().putBoolean("iskeepon", true);
                } else {
                    SharedPreferencesUtil.getInstance().putBoolean("iskeepon", false);
                }
            }
        });
        switch_button_receive_notice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each change records an analytics event, calls JPush to stop or resume delivery,
                // and stores the switch state under isReceiveNotice. The checked state leads to
                // stopPush.
                if (isChecked) {
                    MobclickAgent.onEvent(getApplicationContext(), "push_off");
                    JPushInterface.stopPush(SettingActivity.this);
                    SharedPreferencesUtil.getInstance().putBoolean("isReceiveNotice", true);
                } else {
                    MobclickAgent.onEvent(getApplicationContext(), "push_on");
                    JPushInterface.resumePush(SettingActivity.this);
                    SharedPreferencesUtil.getInstance().putBoolean("isReceiveNotice", false);
                }
            }
        });

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
        rl_clean = (RelativeLayout) findViewById(R.id.rl_clean);
        rl_clean.setOnClickListener(this);
        cach_size_tv = (TextView) findViewById(R.id.cach_size_tv);
        evalu_rl = (RelativeLayout) findViewById(R.id.evalu_rl);
        evalu_rl.setOnClickListener(this);
        about_rl = (RelativeLayout) findViewById(R.id.about_rl);
        about_rl.setOnClickListener(this);
        rl_tuan_page = (RelativeLayout) findViewById(R.id.rl_tuan_page);
        rl_tuan_page.setOnClickListener(this);
        // The privacy entry opens AdvActivity and passes the page address in the url extra.
        findViewById(R.id.rl_yinse).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url","http://api.example/privacy.html");
                intent.setClass(SettingActivity.this,AdvActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every view given this as its listener in initView lands here, and each is told apart by
        // its id.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_clean:
                // The loading indicator shown here is dismissed by handler when message 1 arrives.
                // If the clean throws, no message is sent and the indicator stays on screen.
                showCustomLoading();
                new Thread(){
                    public void run() {
                        try {
                            //清除数据库数据
                            DaoDbHelper.getInstance().getSession().getNoSubReaderBeanDao().deleteAll();
                            // Deletes the whole data folder after the stored reader rows. The size
                            // label is then set to 0B by handler rather than measured again.
                            FileUtils.deleteFileOrDirectory(new File(Constant.PATH_DATA));
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    };
                }.start();
                break;
            case R.id.evalu_rl:
                evalu();
                break;
            case R.id.about_rl:
                goAbout();
                break;
            case R.id.rl_tuan_page:
                Intent intent = new Intent();
                intent.setClass(this, ReadTuanWay.class);
                startActivity(intent);
                break;
        }
    }
    private void goAbout() {
        Intent intent = new Intent();
        intent.setClass(this, AboutActivity.class);
        startActivity(intent);
    }
    /**
     * 进入应用市场评论
     */
    private void evalu() {
        // 直接进入市场评论
        try {
            // The market scheme needs an installed app store. Without one, startActivity throws
            // ActivityNotFoundException, which the catch turns into a toast.
            String str = "market://details?id=" + getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showSingleToast("没有应用市场，无法点赞呢！");
        }
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    long size = (long)msg.obj;
                    // Units step by 1024 and the comparisons are strict. For example, 1,572,864
                    // bytes is over 1,048,576, so 1,572,864/1024/1024 = 1.5 goes through
                    // DecimalUtil.getTwoDouble and gets an M suffix. Exactly 1024 bytes fails
                    // size>1024 and shows as 1024B.
                    if(size>1024*1024){
                        double data = DecimalUtil.getTwoDouble(size*1.0/1024/1024);
                        cach_size_tv.setText(data+"M");
                    }else if(size>1024){
                        double data = DecimalUtil.getTwoDouble(size*1.0/1024);
                        cach_size_tv.setText(data+"K");
                    }else{
                        cach_size_tv.setText(size+"B");
                    }
                    break;
                case 1://清除成功
                    disCustomLoading();
                    ToastUtils.showSingleToast("清理成功，阅读更轻松！");
                    // The label is reset directly instead of measuring the folder again.
                    cach_size_tv.setText("0B");
                    break;
                default:
                    break;
            }
        }
    };
}
