/*
 * Guide screen where the user picks a reading channel, which is stored under the shared-preference
 * key ISWOMAN as "1", "2" or "3". onCreate binds the views, writes "1" as the default choice, and
 * shows or hides the third option based on cartoon_status. onClick updates the highlight, the
 * stored choice and an analytics event on each option tap, and the confirm button moves on to
 * LinkViewDialogActivity.
 */
package com.zaldevex.literature.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldevex.literature.R;
import com.zaldevex.literature.base.BaseAppActivity;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

/**男女选择界面
 *
 */
public class LinkReadGuideActivity extends BaseAppActivity {

    /**
     * The three image buttons only show selection state; taps are taken on the enclosing
     * RelativeLayouts.
     */
    @BindView(R.id.guide_nan_ib)
    ImageButton guideNanIb;
    @BindView(R.id.guide_nv_ib)
    ImageButton guideNvIb;
    @BindView(R.id.guide_cartoon_ib)
    ImageButton guideCartoonIb;
    @BindView(R.id.guide_nan_RLAll)
    RelativeLayout guide_nan_RLAll;
    @BindView(R.id.guide_nv_RLAll)
    RelativeLayout guide_nv_RLAll;
    @BindView(R.id.guide_cartoon_RLAll)
    RelativeLayout guide_cartoon_RLAll;
    @BindView(R.id.link_read_guide_btn)
    Button linkReadGuideBtn;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_read_guide);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        disPgsLoading();
        // Written before any tap, so a user who confirms at once keeps choice "1", the same value
        // the first option stores.
        SharedPreferencesUtil.getInstance().putString("ISWOMAN","1");
        // Only the exact string "0" hides the cartoon option; a missing key defaults to "1", and
        // any other value shows it.
        if (SharedPreferencesUtil.getInstance().getString("cartoon_status","1").equals("0")){
            guide_cartoon_RLAll.setVisibility(View.GONE);
        }else {
            guide_cartoon_RLAll.setVisibility(View.VISIBLE);
        }

    }

    @SuppressLint("NewApi")
    @OnClick({R.id.guide_nan_RLAll,R.id.guide_nv_RLAll,R.id.guide_cartoon_RLAll,R.id.link_read_guide_btn})
    public void onClick(View view){
        // Each option case sets exactly one button to the selected image and the other two to
        // normal, so the last tap wins. For example, tapping the second option stores "2".
        switch (view.getId()){
            case R.id.guide_nan_RLAll:
                guideNanIb.setBackgroundResource(R.mipmap.btn_choose1_sel);
                guideNvIb.setBackgroundResource(R.mipmap.button_choose1_normal);
                guideCartoonIb.setBackgroundResource(R.mipmap.button_choose1_normal);
                SharedPreferencesUtil.getInstance().putString("ISWOMAN","1");

                MobclickAgent.onEvent(this,"guidance_choicechannel_man");
                break;
            case R.id.guide_nv_RLAll:
                guideNanIb.setBackgroundResource(R.mipmap.button_choose1_normal);
                guideNvIb.setBackgroundResource(R.mipmap.btn_choose1_sel);
                guideCartoonIb.setBackgroundResource(R.mipmap.button_choose1_normal);
                SharedPreferencesUtil.getInstance().putString("ISWOMAN","2");
                MobclickAgent.onEvent(this,"guidance_choicechannel_woman");
                break;
            case R.id.guide_cartoon_RLAll:
                guideNanIb.setBackgroundResource(R.mipmap.button_choose1_normal);
                guideNvIb.setBackgroundResource(R.mipmap.button_choose1_normal);
                guideCartoonIb.setBackgroundResource(R.mipmap.btn_choose1_sel);
                SharedPreferencesUtil.getInstance().putString("ISWOMAN","3");
                MobclickAgent.onEvent(this,"guidance_choicechannel_comic");
                break;
            case R.id.link_read_guide_btn:
                Intent intent=new Intent();
                intent.setClass(LinkReadGuideActivity.this,LinkViewDialogActivity.class);
                startActivity(intent);
                // Finishing removes this guide from the back stack, so pressing Back on the next
                // screen does not return here.
                finish();
                break;

        }
    }
}
