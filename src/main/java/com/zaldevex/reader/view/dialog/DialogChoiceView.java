/*
 * Two-button choice dialog built from its own inflated layout and shown through DialogUtils. The
 * setters replace the title, message and button texts only when given a non-empty string, so null
 * or "" keeps the layout's text. Each button click is only forwarded to the registered
 * DialogChoiceListener, and nothing here closes the dialog on a click. The listener or the caller
 * must therefore call disDialog.
 */
package com.zaldevex.reader.view.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.util.DialogUtils;

public class DialogChoiceView extends View {

    private TextView onDialogTitle, onDialogMsg, onDialogClose, onDialogSave;
    private DialogUtils dialogUtils;
    private Context context;
    /**
     * Optional; while it is null, both buttons do nothing.
     */
    private DialogChoiceListener dialogChoiceListener;
    public DialogChoiceView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DialogChoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DialogChoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Runs from each constructor after context is set, because the inflation and displayDialog use
     * it.
     */
    private void init() {
        dialogUtils = new DialogUtils();
        View contentView = View.inflate(context, R.layout.dialog_base_choice, null);
        onDialogTitle = (TextView) contentView.findViewById(R.id.twoDialog_title);
        onDialogMsg = (TextView) contentView.findViewById(R.id.twoDialog_msg);
        onDialogClose = (TextView) contentView.findViewById(R.id.twoDialog_close);
        onDialogSave = (TextView) contentView.findViewById(R.id.twoDialog_save);
        onDialogClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one registered after construction still
                // receives the click.
                if (dialogChoiceListener != null)
                    dialogChoiceListener.shuangCloseListener();
            }
        });
        onDialogSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogChoiceListener != null)
                    dialogChoiceListener.shuangSaveListener();
            }
        });
        dialogUtils.displayDialog(context, contentView, Gravity.CENTER, true, false);
    }

    public void showDialog() {
        // Shows only when the dialog is not already showing, so repeated calls do nothing.
        if (dialogUtils != null && !dialogUtils.isShowing()) {
            dialogUtils.showDialog();
        }
    }

    public void disDialog() {
        if (dialogUtils != null && dialogUtils.isShowing()) {
            dialogUtils.dismissDialog();
        }
    }

    public void setDialogMsg(String msg) {
        // An empty or null message leaves the current text unchanged; the other setters below keep
        // the same rule.
        if (!TextUtils.isEmpty(msg)) {
            onDialogMsg.setText(msg);
        }
    }

    public void setDialogTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            onDialogTitle.setText(title);
        }
    }
    public void setDialogClose(String close) {
        if (!TextUtils.isEmpty(close)) {
            onDialogClose.setText(close);
        }
    }

    public void setDialogSave(String save) {
        if (!TextUtils.isEmpty(save)) {
            onDialogSave.setText(save);
        }
    }

    /**
     * Callbacks for the close button and the save button respectively.
     */
    public interface DialogChoiceListener {
        void shuangCloseListener();

        void shuangSaveListener();
    }

    public void setDialogChoiceListener(DialogChoiceListener dialogChoiceListener) {
        this.dialogChoiceListener = dialogChoiceListener;
    }
}
