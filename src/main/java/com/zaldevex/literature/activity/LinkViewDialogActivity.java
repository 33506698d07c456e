package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zaldevex.literature.R;
import com.zaldevex.literature.dialogView.LabelsViewDialogView;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;

/**
 * After the channel: the reader picks the kinds of story it likes; they are kept ("labels") and
 * the main screen opens.
 */
public class LinkViewDialogActivity extends BaseAppActivity implements LabelsViewDialogView.labelsView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_view_dialog);
        LabelsViewDialogView labels = new LabelsViewDialogView(this);
        labels.setnextText(this);
        labels.showDialog();
    }

    @Override
    public void disLabel(String[] str, String jsonData) {
        SharedPreferencesUtil.getInstance().putString("labels", jsonData);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
