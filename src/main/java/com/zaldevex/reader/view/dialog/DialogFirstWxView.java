/*
 * Shows a centred image dialog for one ActivityTaskBean.DataBean inside a DialogsFirstActivity,
 * with the whole image as the click target and a close icon. A click either requests follow-up
 * tasks, when the bean's target is "request", or passes target and location to an
 * IntentActivityUtil method found by reflection. A successful request reports the number of
 * returned entries to the activity, opens one DialogOtherView for each, then closes this dialog.
 * Each close through disDialog that actually dismisses also calls finishFirst. Unlike
 * DialogFirstBtnView, it warns the user with a toast when there is no network.
 */
package com.zaldevex.reader.view.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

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
import com.zaldevex.reader.view.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class DialogFirstWxView extends View{
    /**
     * Every constructor casts the given Context to this type, so only a DialogsFirstActivity
     * works; any other Context throws ClassCastException.
     */
    private DialogsFirstActivity context;
    private DialogUtils dialogUtils;
    private View contentView;
    private ImageView imageView;
    private ActivityTaskBean.DataBean dataBean;
    private ImageView imageClose;
    private Gson gson = new Gson();

    public DialogFirstWxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = (DialogsFirstActivity) context;
        init();
    }

    public DialogFirstWxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (DialogsFirstActivity) context;
        init();
    }

    /**
     * The only constructor that sets dataBean, and it does so before init(), which reads the
     * bean's content immediately.
     */
    public DialogFirstWxView(Context context, ActivityTaskBean.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
        this.context = (DialogsFirstActivity) context;
        init();
    }

    private void init(){
        dialogUtils = new DialogUtils();

        contentView = View.inflate(context, R.layout.dialog_first_wx, null);
        imageView = (ImageView)contentView.findViewById(R.id.image);
        // Loads the content URL with R.mipmap.zw_icon as the placeholder; no bitmap size is read,
        // so no button is placed over the image.
        PicassoUtil.setPiscassoLoadImage(context, dataBean.getContent(), R.mipmap.zw_icon, imageView);

        imageClose = (ImageView)contentView.findViewById(R.id.imageClose);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A target of "request" fetches follow-up tasks; any other target goes with the
                // location to intentActivity(Context, String, String), looked up by class name on
                // each click.
                if (dataBean.getTarget().equals("request")){
                    getLocation(dataBean.getLocation());
                }else {
                    Class cls = null;
                    try {
                        cls = Class.forName("com.zaldevex.literature.util.IntentActivityUtil");
                        Method m = cls.getDeclaredMethod("intentActivity", Context.class, String.class, String.class);
                        // newInstance() needs an accessible no-argument constructor; every
                        // reflective failure is only printed, and the dialog stays open.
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
        imageClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });

        // Builds the centred dialog around contentView; showDialog and disDialog act on this
        // DialogUtils instance.
        dialogUtils.displayDialogDis(context, contentView, Gravity.CENTER, true, false);
    }

    private void getLocation(String location){

        NetType type= NetUtils.checkNet();

        // With no network the user gets a toast and no request is made.
        if(type==NetType.TYPE_NONE){
            ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
        }else {


            // A one-element array, so the anonymous callback can store the URL string MapUtil
            // hands back; a local variable could not be assigned from inside it.
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String commonUrlStr) {
                    checkurl[0]=commonUrlStr;
                }
            },"https://api.reader.example/"+location
                    + "?");
            MapUtil.putKeyValue(checkMap, "userid",ReaderApplication.user.getUserid()+"");
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_SIGN_SECRET", location);
            // The MD5 is formatted into the string the callback stored, so the callback must have
            // run during getSortMap; otherwise the URL is only the "&userid=" part.
            checkurl[0] = String.format(checkurl[0], md5Secreate)
                    +"&userid="+ReaderApplication.user.getUserid();

            // onFailure is empty, so a network error leaves the dialog open with no message.
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {

                @Override
                public void onFailure(Request request, IOException e) {
                }

                @Override
                public void onResponse(String response) {
                    try {
                        ActivityTaskBean activityTaskBean = gson.fromJson(response, ActivityTaskBean.class);
                        // Only code 200 acts. For two entries, addFirst(2) runs first, two
                        // DialogOtherView dialogs open, then disDialog closes this one and calls
                        // finishFirst. Parse errors or a missing data list are caught and printed.
                        if (activityTaskBean.getCode() == 200){
                            List<ActivityTaskBean.DataBean> data = activityTaskBean.getData();
                            context.addFirst(data.size());
                            for (int i = 0; i < data.size(); i++){
                                ActivityTaskBean.DataBean dataBean = data.get(i);
                                DialogOtherView dialogFirstWxView = new DialogOtherView(context,dataBean);
                                dialogFirstWxView.showDialog();
                            }
                            disDialog();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            });
        }
    }

    /**
     * Shows the dialog only when it is not already showing, so a repeated call does nothing.
     */
    public void showDialog(){
        if (dialogUtils != null){
            if (!dialogUtils.isShowing()){
                dialogUtils.showDialog();
            }
        }
    }

    /**
     * Dismisses and calls finishFirst only while showing, so a second call does neither.
     */
    public void disDialog(){
        if (dialogUtils != null){
            if (dialogUtils.isShowing()){
                dialogUtils.dismissDialog();
                context.finishFirst();
            }
        }
    }
}
