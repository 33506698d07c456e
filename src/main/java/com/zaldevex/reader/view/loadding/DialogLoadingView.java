/*
 * Shows one shared loading dialog that plays a frame animation and closes itself after six
 * seconds. All state is static. instance builds a fresh dialog, animation and timer for the given
 * context, replaces whatever the fields held, and shows the result. showLoadingDialog and
 * disLoadingDialog then act on that latest dialog from anywhere. The dialog closes either through
 * disLoadingDialog or when the timer finishes.
 */
package com.zaldevex.reader.view.loadding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.util.CountDownTimerUtils;

public class DialogLoadingView extends Dialog {

    /**
     * These static fields are shared by every caller, so only the most recently built dialog can
     * be shown or closed.
     */
    private static AnimationDrawable animationDrawable;

    private static DialogLoadingView dialog;

    private static CountDownTimerUtils countDownTimer;

    public DialogLoadingView(Context context) {
        // A theme id of 0 lets Dialog fall back to its default theme.
        this(context,0);
    }

    public DialogLoadingView(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static DialogLoadingView instance(Context context){

        DialogLoadingView view = null;

        // With a null context nothing is built or changed, and null is returned.
        if(context != null){

            // A dialog still showing is dismissed before its reference is replaced.
            disLoadingDialog();

            View loadingView = View.inflate(context, R.layout.customprogressdialog, null);

            ImageView loadingImageView = (ImageView) loadingView.findViewById(R.id.loadingImageView);

            animationDrawable = (AnimationDrawable) loadingImageView.getBackground();

            dialog = new DialogLoadingView(context, R.style.loading_dialog);

            dialog.setContentView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The timer is set up before showLoadingDialog runs, because showing starts it. It
            // runs 6000 ms in 1000 ms ticks, and then the delegate closes the dialog if it is
            // still showing.
            countDownTimer = CountDownTimerUtils.getCountDownTimer();
            countDownTimer.setMillisInFuture(6000);
            countDownTimer.setCountDownInterval(1000);
            countDownTimer.setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                @Override
                public void onFinish() {
                    disLoadingDialog();
                }
            });

            // Outside taps do not close the dialog, so it ends only through disLoadingDialog or
            // the timer.
            dialog.setCanceledOnTouchOutside(false);

            showLoadingDialog();
            view = dialog;
        }

        return view;
    }

    public static void showLoadingDialog(){

        // The null checks hold until instance has run once; the isShowing check keeps a second
        // show from restarting the animation and timer.
        if(dialog != null && animationDrawable != null && !dialog.isShowing()){

            animationDrawable.start();

            dialog.show();

            countDownTimer.start();

        }
    }

    public static void disLoadingDialog(){

        // Cancelling stops the pending timeout. Its finish callback would otherwise call
        // disLoadingDialog later and could close a dialog shown after this one.
        if(dialog != null && animationDrawable != null && dialog.isShowing()){

            animationDrawable.stop();

            dialog.dismiss();

            countDownTimer.cancel();

        }
    }
}
