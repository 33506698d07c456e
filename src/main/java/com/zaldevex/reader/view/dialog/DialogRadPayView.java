/*
 * Shows a bottom-aligned dialog for choosing between two payment rows. init inflates
 * dialog_read_pay, preselects an icon from type and wires each row to the listener. The selection
 * lives only in the two icon backgrounds: each tap notifies the listener, then marks its own icon
 * selected and the other normal, so one icon appears selected at a time. setDialogRadPayListener
 * must be called before any row is tapped.
 */
package com.zaldevex.reader.view.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.util.DialogUtils;

/**
 * 阅读支付对话框（自定义view）
 */
public class DialogRadPayView extends View{

    private Context context;
    private DialogUtils dialogUtils;
    /**
     * Initial selection; only the (Context, String) constructor sets it, and any value other than
     * "wechat", null included, preselects the zfb row.
     */
    private String type;
    /**
     * The click handlers call it without a null check, so a tap before setDialogRadPayListener
     * throws NullPointerException.
     */
    private dialogradPayListener payListener;

    public DialogRadPayView(Context context,String type) {
        super(context);
        this.context=context;
        this.type=type;
        init();
    }


    public DialogRadPayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }


    public DialogRadPayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }

    private void init(){

        dialogUtils = new DialogUtils();
        View contentView = View.inflate(context, R.layout.dialog_read_pay, null);
        RelativeLayout rlWx=(RelativeLayout)contentView.findViewById(R.id.rl_wx);
        RelativeLayout rlZfb=(RelativeLayout)contentView.findViewById(R.id.rl_zfb);
        //文字前的图片
        final ImageView wxIb = (ImageView) contentView.findViewById(R.id.guide_cartoon_ib);
        final ImageView zfbIb =(ImageView) contentView.findViewById(R.id.guide_cartoon_ib1);
        if("wechat".equals(type)){
            wxIb.setBackgroundResource(R.mipmap.btn_choose1_sel);
            zfbIb.setBackgroundResource(R.mipmap.button_choose1_normal);
        }else{
            wxIb.setBackgroundResource(R.mipmap.button_choose1_normal);
            zfbIb.setBackgroundResource(R.mipmap.btn_choose1_sel);
        }


        rlWx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The listener runs before the icons change, so if it throws, the icons keep
                    // the previous selection.
                    payListener.setWeXinListener();
                    wxIb.setBackgroundResource(R.mipmap.btn_choose1_sel);
                    zfbIb.setBackgroundResource(R.mipmap.button_choose1_normal);
            }
        });

        rlZfb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payListener.setZhifuBaoListener();
                wxIb.setBackgroundResource(R.mipmap.button_choose1_normal);
                zfbIb.setBackgroundResource(R.mipmap.btn_choose1_sel);
            }
        });

        // Shown at the bottom with the preselected icon already set.
        dialogUtils.displayDialog(context, contentView, Gravity.BOTTOM, true,true);

    }
    public void showDialog() {
        if (dialogUtils != null && !dialogUtils.isShowing()) {
            dialogUtils.showDialog();
        }
    }

    public void disDialog() {
        if (dialogUtils != null && dialogUtils.isShowing()) {
            dialogUtils.dismissDialog();
        }
    }
    /**
     * Row-tap callbacks; they carry no data and only report which row was chosen.
     */
    public interface dialogradPayListener{
        void setWeXinListener();
        void setZhifuBaoListener();
    }

    public void setDialogRadPayListener(dialogradPayListener listener){
          this.payListener=listener;
    }


}
