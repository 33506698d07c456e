/*
 * Builds a reusable centred hint dialog with a title, a message and one confirm button, whose
 * texts callers can replace through the setters. Every constructor sets the dialog up in init, and
 * showDialog and disDialog only act when the showing state would change. Pressing the button first
 * dismisses the dialog, then calls the registered DialogHintListener if one was set.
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

public class DialogHintView extends View {

    private DialogUtils dialogUtils;
    private Context context;
    private TextView onDialogTitle;
    private TextView onDialogMsg;
    private TextView onDialogOk;

    private DialogHintListener dialogHintListener;

    public DialogHintView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DialogHintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DialogHintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        dialogUtils = new DialogUtils();
        View contentView = View.inflate(context, R.layout.dialog_base_hint, null);
        onDialogTitle = (TextView) contentView.findViewById(R.id.oneDialog_title);
        onDialogMsg = (TextView) contentView.findViewById(R.id.oneDialog_msg);
        onDialogOk = (TextView) contentView.findViewById(R.id.oneDialog_ok);

        // The OK button dismisses the dialog, then tells the registered listener, if any.
        onDialogOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
                if (dialogHintListener != null) {
                    dialogHintListener.onBtnClick();
                }
            }
        });
        dialogUtils.displayDialog(context, contentView, Gravity.CENTER, true, true);
    }

    public void showDialog() {
        if (dialogUtils != null) {
            if (!dialogUtils.isShowing()) {
                dialogUtils.showDialog();
            }
        }
    }

    /**
     * Unlike the image dialogs, closing here notifies no activity; only the button's listener
     * hears about it.
     */
    public void disDialog() {
        if (dialogUtils != null) {
            if (dialogUtils.isShowing()) {
                dialogUtils.dismissDialog();
            }
        }
    }

    /**
     * Null or empty text is ignored, so the layout's default message stays; the title and button
     * setters follow the same rule.
     */
    public void setDialogMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            onDialogMsg.setText(msg);
        }
    }

    public void setDialogTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            onDialogTitle.setText(title);
        }
    }

    public void setDialogOk(String ok) {
        if (!TextUtils.isEmpty(ok)) {
            onDialogOk.setText(ok);
        }
    }

    /**
     * Passing null removes the listener, because the click handler checks for null before calling
     * it.
     */
    public void setDialogHintListener(DialogHintListener dialogHintListener) {
        this.dialogHintListener = dialogHintListener;
    }

    /**
     * Callback for the confirm button, run after the dialog has already been dismissed.
     */
    public interface DialogHintListener {

        void onBtnClick();

    }

}
