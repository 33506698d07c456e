/*
 * Builds and controls a centered reward popup for DialogsFirstActivity from an
 * ActivityTaskBean.DataBean. init inflates dialog_other, uses the prompt type to pick which image
 * and text views show, and hands the layout to DialogUtils. Types "1" to "4" show a fixed icon
 * with a count message whose number is colored and enlarged with spans. Type "5" loads a book
 * cover and title, "6" shows plain content text, and any other non-empty type goes to disDialog.
 * Every dismissal through disDialog also calls finishFirst on the host activity.
 */
package com.zaldevex.reader.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.activity.DialogsFirstActivity;
import com.zaldevex.reader.view.bean.ActivityTaskBean;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.DialogUtils;
import com.zaldevex.reader.view.util.PackageNameUtils;
import com.zaldevex.reader.view.util.PicassoUtil;

@SuppressLint("ResourceType")
public class DialogOtherView extends View {

    /**
     * Host activity; each constructor casts the given Context to it, so any other kind of Context
     * throws ClassCastException.
     */
    private DialogsFirstActivity context;
    /**
     * Owns the dialog window; init creates it and showDialog and disDialog work through it.
     */
    private DialogUtils dialogUtils;
    private ImageView ivImage,iv_imageBook;
    private TextView tvMsg,tv_content;
    private TextView tvConfirm;
    /**
     * Reward data that drives init and the cover click; only the (Context, DataBean) constructor
     * assigns it.
     */
    private ActivityTaskBean.DataBean data;


    /**
     * data must be assigned before init runs, because init reads the prompt type and the cover
     * click reads the article id.
     */
    public DialogOtherView(Context context, ActivityTaskBean.DataBean data) {
        super(context);
        this.context = (DialogsFirstActivity) context;
        this.data=data;
        init();
    }


    public DialogOtherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = (DialogsFirstActivity) context;
        init();
    }


    public DialogOtherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (DialogsFirstActivity) context;
        init();
    }

    @SuppressLint("WrongConstant")
    private void init() {

        // The cast in the constructor yields null only for a null Context, and then no views or
        // dialog are built.
        if (context == null) return;
        dialogUtils = new DialogUtils();
        View contentView = View.inflate(context, R.layout.dialog_other, null);
        ivImage = (ImageView) contentView.findViewById(R.id.iv_image);
        iv_imageBook = (ImageView) contentView.findViewById(R.id.iv_imageBook);
        tv_content=(TextView)contentView.findViewById(R.id.tv_content);
        // A cover tap opens the book detail screen for the reward's article and then closes the
        // popup.
        iv_imageBook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null article id makes the tap do nothing; a non-numeric one makes
                // Integer.parseInt throw NumberFormatException.
                if(!TextUtils.isEmpty(data.getArticleid())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Book book=new Book();
                    book.setArticleid(Integer.parseInt(data.getArticleid()));
                    intent.putExtra("book",book);
                    intent.putExtras(bundle);
                    // The component is this app's package (taken from context) with the given
                    // class name, resolved when the activity starts.
                    intent.setClassName(context, "com.zaldevex.literature.activity.BookDetailActivity");
                    context.startActivity(intent);
                    // Closing after the start request also reaches finishFirst through disDialog.
                    disDialog();
                }
            }
        });
        tvMsg = (TextView) contentView.findViewById(R.id.tv_msg);
        tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);


        // An empty prompt type skips the switch and leaves every view as the layout defines it,
        // while the confirm button and dialog are still set up.
        if(!data.getPrompt_type().equals("")){
            switch (data.getPrompt_type()){
                case "1":
                    tvMsg.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    ivImage.setImageResource(R.mipmap.dialog_other_shuquan);
                    iv_imageBook.setVisibility(View.GONE);
                    ivImage.setVisibility(View.VISIBLE);
                    // With num 3 the text has 7 chars; the color span covers 4..7 (" x3") and the
                    // 50 px size span covers 6..7 (just "3"), because the prefixes are 4 and 6
                    // chars long.
                    String msg1="获得书券 x"+data.getNum();
                    AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(50);
                    // The color resource is read as a string and parsed, so R.color.common must be
                    // a hex color literal; the class-level ResourceType suppression allows
                    // getString on a color id.
                    ForegroundColorSpan contentColorSpan1 = new ForegroundColorSpan(Color.parseColor(context.getString(R.color.common)));
                    SpannableString spannableString1 = new SpannableString(msg1);
                    spannableString1.setSpan(contentColorSpan1, "获得书券".length(), msg1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(absoluteSizeSpan1, "获得书券 x".length(), msg1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMsg.setText(spannableString1);
                    break;
                case "2":
                    tvMsg.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    ivImage.setImageResource(R.mipmap.dialog_other_jifen);
                    iv_imageBook.setVisibility(View.GONE);
                    ivImage.setVisibility(View.VISIBLE);
                    // Same layout as type "1": this prefix is also 4 chars, so the color starts at
                    // 4 and the enlarged number at 6.
                    String msg2="获得积分 x"+data.getNum();
                    AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(50);
                    ForegroundColorSpan contentColorSpan2 = new ForegroundColorSpan(Color.parseColor(context.getString(R.color.common)));
                    SpannableString spannableString2 = new SpannableString(msg2);
                    spannableString2.setSpan(contentColorSpan2, "获得积分".length(), msg2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(absoluteSizeSpan2, "获得积分 x".length(), msg2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMsg.setText(spannableString2);
                    break;
                case "3":
                    tvMsg.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    String msg3;
                    iv_imageBook.setVisibility(View.GONE);
                    ivImage.setVisibility(View.VISIBLE);
                    // The icon and the message word depend on this boolean; false picks the
                    // yuepiao icon and true the xingzuan icon.
                    if(!PackageNameUtils.getPackageNames(context)){
                        ivImage.setImageResource(R.mipmap.dialog_other_yuepiao);
                        tvMsg.setText("获得月票 x2");
                        msg3="获得月票 x"+data.getNum();
                    }else{
                        ivImage.setImageResource(R.mipmap.dialog_other_xingzuan);
                        msg3="获得星钻 x"+data.getNum();
                    }

                    AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan(50);
                    ForegroundColorSpan contentColorSpan3 = new ForegroundColorSpan(Color.parseColor(context.getString(R.color.common)));
                    SpannableString spannableString3 = new SpannableString(msg3);
                    // Offsets come from "获得月票" in both branches; "获得星钻" has the same four-char
                    // length, so the spans line up either way.
                    spannableString3.setSpan(contentColorSpan3, "获得月票".length(), msg3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString3.setSpan(absoluteSizeSpan3, "获得月票 x".length(), msg3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMsg.setText(spannableString3);
                    break;
                case "4":
                    tvMsg.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    iv_imageBook.setVisibility(View.GONE);
                    ivImage.setVisibility(View.VISIBLE);
                    ivImage.setImageResource(R.mipmap.dialog_other_tuijianpiao);
                    String msg4="获取推荐票 x"+data.getNum();
                    AbsoluteSizeSpan absoluteSizeSpan4 = new AbsoluteSizeSpan(50);
                    ForegroundColorSpan contentColorSpan4 = new ForegroundColorSpan(Color.parseColor(context.getString(R.color.common)));
                    SpannableString spannableString4 = new SpannableString(msg4);
                    // Offsets depend only on length: "获得推荐票" is 5 chars like the shown prefix
                    // "获取推荐票", so the color starts at 5 and the enlarged number at 7.
                    spannableString4.setSpan(contentColorSpan4, "获得推荐票".length(), msg4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString4.setSpan(absoluteSizeSpan4, "获得推荐票 x".length(), msg4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMsg.setText(spannableString4);
                    break;
                case "5":
                    tvMsg.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    iv_imageBook.setVisibility(View.VISIBLE);
                    ivImage.setVisibility(View.GONE);
                    // Loads the cover from the image file name into iv_imageBook, passing
                    // R.mipmap.zw_icon along with it.
                    PicassoUtil.setPiscassoLoadImage(context, data.getImagefname(), R.mipmap.zw_icon, iv_imageBook);
                    String msg5="获得书籍《"+data.getTitle()+"》";
                    AbsoluteSizeSpan absoluteSizeSpan5 = new AbsoluteSizeSpan(45);
                    ForegroundColorSpan contentColorSpan5 = new ForegroundColorSpan(Color.parseColor(context.getString(R.color.common)));
                    SpannableString spannableString5 = new SpannableString(msg5);
                    // Both spans start at 4, so the whole bracketed title is colored and set to 45
                    // px; a title "AB" gives 8 chars with spans 4..8.
                    spannableString5.setSpan(contentColorSpan5, "获得书籍".length(), msg5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString5.setSpan(absoluteSizeSpan5, "获得书籍".length(), msg5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMsg.setText(spannableString5);
                    break;
                case "6":
                    // Type 6 shows only the plain content text and hides both images and the span
                    // message.
                    tvMsg.setVisibility(View.GONE);
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(data.getContent_text());
                    iv_imageBook.setVisibility(View.GONE);
                    ivImage.setVisibility(View.GONE);
                    break;
                default:
                    // disDialog acts only if the dialog is already showing.
                    disDialog();
                    break;
            }
        }
        tvConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                            disDialog();
                }
        });
        // Handed to DialogUtils only after every view is configured, so the dialog shows the final
        // visibility and text.
        dialogUtils.displayDialogDis(context, contentView, Gravity.CENTER, true, false);
    }

    public void showDialog() {
        // Guards against showing an already visible dialog a second time.
        if (dialogUtils != null && !dialogUtils.isShowing()) {
            dialogUtils.showDialog();
        }
    }

    public void disDialog() {
        // Only a showing dialog is dismissed, so finishFirst runs at most once per display even if
        // both the cover and the confirm button are tapped.
        if (dialogUtils != null && dialogUtils.isShowing()) {
            dialogUtils.dismissDialog();
            context.finishFirst();
        }
    }



}
