package com.zaldevex.reader.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.zaldevex.reader.view.bean.ActivityTaskBean;
import com.zaldevex.reader.view.dialog.DialogFirstBtnView;
import com.zaldevex.reader.view.dialog.DialogFirstWxView;
import com.zaldevex.reader.view.dialog.DialogOtherView;
import com.zaldevex.reader.view.manager.ObservableManager;

import java.util.List;

/**
 * Dialog界面
 */
public class DialogsFirstActivity extends AppCompatActivity {
    private int num = 0;
    private int shown = 0;
    private List<ActivityTaskBean.DataBean> list;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Needs a "bundle" extra holding the list under "dataBean"; without that bundle this line
        // throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        list = (List<ActivityTaskBean.DataBean>) bundle
                .getSerializable("dataBean");

        if (list == null || list.size() < 1) {
            finish();
            return;
        }

        // Every item opens its own dialog at once; types other than "1", "2" and "3" open none and
        // count as done at once, and a null type throws.
        for (int i = 0; i < list.size(); i++) {
            ActivityTaskBean.DataBean bean = list.get(i);
            if (bean.getType().equals("3")) {
                DialogOtherView dialogOtherView = new DialogOtherView(this, bean);
                dialogOtherView.showDialog();
            } else if (bean.getType().equals("1")) {
                DialogFirstWxView dialogFirstWxView = new DialogFirstWxView(this,bean);
                dialogFirstWxView.showDialog();
            } else if (bean.getType().equals("2")) {
                DialogFirstBtnView dialogFirstBtnView = new DialogFirstBtnView(this, bean);
                dialogFirstBtnView.showDialog();
            } else {
                finishFirst();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored, so the activity closes only through finishFirst.
        return;
    }

    /**
     * Follow-up dialogs that a dialog opens are counted too, so the activity waits for them. They
     * come once the server has given the gift, so the account tab is told to refresh.
     */
    public void addFirst(int count) {
        shown += count;
        ObservableManager.newInstance().notify("AccountFragment", true);
    }

    public void finishFirst() {
        num++;
        // The activity finishes only after one call per list item and per follow-up dialog, so each
        // shown dialog must call
        // this exactly once.
        if (num == list.size() + shown) {
            this.finish();
            // Zero resources remove the closing animation.
            overridePendingTransition(0, 0);
        }

    }

}
