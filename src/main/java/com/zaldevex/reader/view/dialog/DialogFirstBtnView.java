/*
 * Shows a centred dialog for one ActivityTaskBean.DataBean inside a DialogsFirstActivity: an image
 * loaded from the bean's content URL, a button laid over the lower part of that image, and a close
 * icon. A click on the button or image either requests follow-up tasks from the server, when the
 * bean's target is "request", or passes target and location to an IntentActivityUtil method found
 * by reflection. A successful request reports how many entries came back to the activity, opens
 * one DialogOtherView for each, then closes this dialog. Each close through disDialog that
 * actually dismisses also calls finishFirst on the activity.
 */
package com.zaldevex.reader.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.activity.DialogsFirstActivity;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.bean.ActivityTaskBean;
import com.zaldevex.reader.view.inter.ParameterCallBack;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.reader.view.util.DialogUtils;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.util.PicassoUtil;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class DialogFirstBtnView extends View {
    /**
     * Every constructor casts the given Context to this type, so the view can only be built from a
     * DialogsFirstActivity; any other Context throws ClassCastException.
     */
    private DialogsFirstActivity context;
    private DialogUtils dialogUtils;
    private View contentView;
    private ImageView imageView;
    private TextView tvBtn;
    /**
     * The entry this dialog shows; init reads its content, and the click handlers read its target
     * and location.
     */
    private ActivityTaskBean.DataBean dataBean;
    private ImageView imageClose;
    private Gson gson = new Gson();
    // Picasso holds its target only weakly; this field keeps it until the image arrives.
    private Target target;

    public DialogFirstBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = (DialogsFirstActivity) context;
        init();
    }

    public DialogFirstBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (DialogsFirstActivity) context;
        init();
    }

    /**
     * The only constructor that sets dataBean, and it does so before init(), which reads dataBean
     * straight away.
     */
    public DialogFirstBtnView(Context context, ActivityTaskBean.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
        this.context = (DialogsFirstActivity) context;
        init();
    }

    @SuppressLint("WrongConstant")
    private void init() {
        dialogUtils = new DialogUtils();

        contentView = View.inflate(context, R.layout.dialog_first_wx, null);
        imageView = (ImageView) contentView.findViewById(R.id.image);
        tvBtn = (TextView) contentView.findViewById(R.id.tv_btn);

        // Loads the image through a Target rather than straight into the view, so the bitmap's own
        // width and height are known when placing the button; the Target is kept in the field for
        // the reason given there.
        Picasso.with(context).load(dataBean.getContent()).into(target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                imageView.setImageBitmap(bitmap);
                // Place the button near the bottom of the loaded image
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Worked example: a 600×900 bitmap gives a button 500 wide and 80 high with top
                // margin 900 - 80 - 50 = 770, so its bottom edge sits 50 px above the bitmap's
                // bottom. These are raw bitmap pixels, not scaled to how imageView draws the
                // image.
                layoutParams.width = width - 100;
                layoutParams.height = 80;
                layoutParams.topMargin = height - layoutParams.height - 50;
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

                tvBtn.setLayoutParams(layoutParams);
                tvBtn.setVisibility(VISIBLE);
            }

            // Nothing happens on failure or before loading, so tvBtn keeps whatever visibility the
            // layout gave it.
            @Override
            public void onBitmapFailed(Drawable drawable) {

            }

            @Override
            public void onPrepareLoad(Drawable drawable) {

            }
        });
        // Starts a second load of the same URL directly into imageView, passing R.mipmap.zw_icon
        // to PicassoUtil as the placeholder image.
        PicassoUtil.setPiscassoLoadImage(context, dataBean.getContent(), R.mipmap.zw_icon, imageView);

        imageClose = (ImageView) contentView.findViewById(R.id.imageClose);
        // The clickable view is chosen once, from tvBtn's visibility at this point. A later change
        // in onBitmapLoaded does not move the listener.
        if (tvBtn.getVisibility() == View.VISIBLE) {
            tvBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A target of "request" fetches follow-up tasks from the server; any other
                    // target is passed with the location to intentActivity(Context, String,
                    // String), looked up by class name at click time.
                    if (dataBean.getTarget().equals("request")) {
                        getLocation(dataBean.getLocation());
                    } else {
                        Class cls = null;
                        try {
                            cls = Class.forName("com.zaldevex.literature.util.IntentActivityUtil");
                            Method m = cls.getDeclaredMethod("intentActivity", Context.class, String.class, String.class);
                            // newInstance() needs an accessible no-argument constructor; every
                            // reflective failure is only printed, so the click then has no visible
                            // effect and the dialog stays open.
                            m.invoke(cls.newInstance(), context, dataBean.getTarget(), dataBean.getLocation());
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        } else {
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same dispatch as the button handler, used when the whole image is the click
                    // target.
                    if (dataBean.getTarget().equals("request")) {
                        getLocation(dataBean.getLocation());
                    } else {
                        Class cls = null;
                        try {
                            cls = Class.forName("com.zaldevex.literature.util.IntentActivityUtil");
                            Method m = cls.getDeclaredMethod("intentActivity", Context.class, String.class, String.class);
                            m.invoke(cls.newInstance(), context, dataBean.getTarget(), dataBean.getLocation());
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }

        // The close icon goes through disDialog, so closing also calls finishFirst on the
        // activity.
        imageClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });

        // Builds the centred dialog around contentView; showDialog and disDialog act on the
        // DialogUtils instance that holds it.
        dialogUtils.displayDialogDis(context, contentView, Gravity.CENTER, true, false);
    }

    /**
     * Asks the server for the tasks at location, signed with the current user's id. With no
     * network it returns without making a request or showing any message.
     */
    private void getLocation(String location) {

        NetType type = NetUtils.checkNet();

        if (type != NetType.TYPE_NONE) {

            // A one-element array, so the anonymous callback can store the URL string MapUtil
            // hands back; a plain local variable could not be assigned from inside it.
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String commonUrlStr) {
                    checkurl[0] = commonUrlStr;
                }
            }, "https://api.reader.example/" + location
                    + "?");
            MapUtil.putKeyValue(checkMap, "userid", ReaderApplication.user.getUserid() + "");
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_SIGN_SECRET", location);
            // The MD5 is formatted into the string the callback stored, so that callback must
            // already have run inside getSortMap; otherwise checkurl[0] is still empty and the
            // request URL is only the "&userid=" part.
            checkurl[0] = String.format(checkurl[0], md5Secreate)
                    + "&userid=" + ReaderApplication.user.getUserid();

            // onFailure is empty, so a network error leaves this dialog open with nothing shown.
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {

                @Override
                public void onFailure(Request request, IOException e) {
                }

                @Override
                public void onResponse(String response) {
                    try {
                        ActivityTaskBean activityTaskBean = gson.fromJson(response, ActivityTaskBean.class);
                        // Only code 200 acts; other codes leave the dialog as it is, as do
                        // malformed JSON or a missing data list, whose exceptions the catch below
                        // prints.
                        if (activityTaskBean.getCode() == 200) {
                            List<ActivityTaskBean.DataBean> data = activityTaskBean.getData();
                            // The activity learns how many new dialogs follow before any is shown
                            // and before disDialog below calls finishFirst. For three entries,
                            // addFirst(3) runs, three DialogOtherView dialogs open, then this one
                            // closes.
                            context.addFirst(data.size());
                            for (int i = 0; i < data.size(); i++) {
                                ActivityTaskBean.DataBean dataBean = data.get(i);
                                DialogOtherView dialogFirstWxView = new DialogOtherView(context, dataBean);
                                dialogFirstWxView.showDialog();
                            }
                            disDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });
        }
    }

    /**
     * Shows the dialog only when it is not already showing, so a repeated call does nothing.
     */
    public void showDialog() {
        if (dialogUtils != null) {
            if (!dialogUtils.isShowing()) {
                dialogUtils.showDialog();
            }
        }
    }

    /**
     * Dismisses and calls finishFirst only while the dialog is showing, so a second call does
     * neither. One example is a close click after a successful request has already closed the
     * dialog.
     */
    public void disDialog() {
        if (dialogUtils != null) {
            if (dialogUtils.isShowing()) {
                dialogUtils.dismissDialog();
                context.finishFirst();
            }
        }
    }

}
