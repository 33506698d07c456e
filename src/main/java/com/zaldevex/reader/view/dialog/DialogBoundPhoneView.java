/*
 * Dialog for binding a phone number to the current user. It inflates its own layout and shows it
 * through DialogUtils instead of being placed in a view hierarchy. Button clicks check the typed
 * input and hand requests to PhoneUpdatePersenter, which reports back through the PhoneUpdateView
 * callbacks below. A successful code request disables the code button and passes the handler to
 * ScheduleUtil; the handler's messages update that button and later re-enable it. A bind result
 * closes the dialog.
 */
package com.zaldevex.reader.view.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.inter.PhoneUpdateView;
import com.zaldevex.reader.view.presenter.PhoneUpdatePersenter;
import com.zaldevex.reader.view.util.DialogUtils;
import com.zaldevex.reader.view.util.ScheduleUtil;
import com.zaldevex.reader.view.util.ToastUtils;

public class DialogBoundPhoneView extends View implements View.OnClickListener, PhoneUpdateView {

    private DialogUtils dialogUtils;
    private Context context;
    private ScheduleUtil scheduleUtil;
    private PhoneUpdatePersenter phoneUpdatePersenter;
    private EditText phone, auth;
    private TextView getAuth, boundBound, quhao, noBound;
    /**
     * A message with what 1 disables the code button and shows arg1 as its text; what 2 re-enables
     * it and restores the prompt; other values are ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getAuth.setEnabled(false);
                    getAuth.setText(msg.arg1 + "");
                    break;
                case 2:
                    getAuth.setEnabled(true);
                    getAuth.setText("获取验证码");
                    break;
            }
        }
    };

    public DialogBoundPhoneView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DialogBoundPhoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DialogBoundPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Runs from each constructor after context is assigned, because both the inflation and
     * displayDialog use it.
     */
    private void init() {
        scheduleUtil = new ScheduleUtil();
        phoneUpdatePersenter = new PhoneUpdatePersenter(this);
        dialogUtils = new DialogUtils();
        View boundPhone = View.inflate(context, R.layout.dialog_boundphone, null);
        phone = (EditText) boundPhone.findViewById(R.id.phone);
        auth = (EditText) boundPhone.findViewById(R.id.auth);
        getAuth = (TextView) boundPhone.findViewById(R.id.getAuth);
        boundBound = (TextView) boundPhone.findViewById(R.id.boundBound);
        noBound = (TextView) boundPhone.findViewById(R.id.noBound);
        quhao = (TextView) boundPhone.findViewById(R.id.quhao);
        getAuth.setOnClickListener(this);
        boundBound.setOnClickListener(this);
        noBound.setOnClickListener(this);
        quhao.setOnClickListener(this);
        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // to the existing flags.
        noBound.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        dialogUtils.displayDialog(context, boundPhone, Gravity.CENTER, true, false);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.getAuth) {
            // The number must be non-empty and exactly 11 characters after trimming; for example,
            // a 10-digit entry shows the format error and no request is made. Only the length is
            // checked, not whether the characters are digits.
            if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                ToastUtils.showSingleToast("手机号不能为空");
                return;
            } else if (phone.getText().toString().trim().length() == 11) {
                String phoneNum = phone.getText().toString().trim();
                // Requires ReaderApplication.user to be set, since its userid is sent with the
                // request.
                phoneUpdatePersenter.getVerfiyCode(phoneNum, ReaderApplication.user.getUserid());
            } else {
                ToastUtils.showSingleToast("手机号格式错误,请重新输入...");
                return;
            }
        } else if (i == R.id.boundBound) {
            if (TextUtils.isEmpty(phone.getText().toString().trim()) || TextUtils.isEmpty(auth.getText().toString().trim())) {
                ToastUtils.showSingleToast("请您填写正确信息");
                return;
            }
            String code = phone.getText().toString().trim();
            String phoneNum = auth.getText().toString().trim();
            // The region code is sent as whatever the quhao label shows at that moment, which the
            // picker below can change.
            String country = quhao.getText().toString().trim();
            phoneUpdatePersenter.getbindUserPhone(phoneNum, code, country, "", ReaderApplication.user.getUserid());
        } else if (i == R.id.quhao) {
            // Opens the region picker; the chosen text is written back into the quhao label for
            // the next bind request.
            GuoHaoDialogView guoHaoDialogView = new GuoHaoDialogView(context);
            guoHaoDialogView.setnextText(new GuoHaoDialogView.nextText() {
                @Override
                public void nextTextLisenter(String nextText) {
                    quhao.setText(nextText);
                }
            });
            guoHaoDialogView.showDialog();
        } else if (i == R.id.noBound) {
            disDialog();
        }
    }

    private void setTimer() {
        scheduleUtil.scheduleTime(handler);
    }

    @Override
    public void sendBindPhoneCodeSuc(String msg) {
        // Disabling at once blocks a second request; the button is enabled again only by the
        // handler's what 2 message or by a failure callback.
        getAuth.setEnabled(false);
        setTimer();
        ToastUtils.showSingleToast("验证码发送成功,请注意查收短信");
    }

    @Override
    public void sendBindPhoneCodeFul(String msg) {
        // A failure re-enables the button so the user can ask for another code.
        getAuth.setEnabled(true);
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void Error(String msg) {
        getAuth.setEnabled(true);
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void bindUserPhone(String msg) {
        // Any bind result reported here shows its message and then closes the dialog.
        ToastUtils.showSingleToast(msg);
        disDialog();
    }

    public void showDialog() {
        // Shows only when the dialog is not already showing, so a second call does nothing.
        if (dialogUtils != null && !dialogUtils.isShowing()) {
            dialogUtils.showDialog();
        }
    }

    public void disDialog() {
        if (dialogUtils != null && dialogUtils.isShowing()) {
            dialogUtils.dismissDialog();

        }
    }

}
