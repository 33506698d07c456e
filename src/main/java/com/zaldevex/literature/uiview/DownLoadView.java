/*
 * Builds an update dialog from the dialog_download layout and keeps it in one DialogUtils for the
 * life of this object. The constructor fills in the version and the message, wires the close and
 * update buttons, and sets the dialog up. showPo and dismiss then show and hide that same dialog.
 * Tapping update opens UrlConstant.DOWN_LOAD with an ACTION_VIEW intent and does not dismiss the
 * dialog.
 */
package com.zaldevex.literature.uiview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.util.DialogUtils;

/**
 * The update offer: the new version and what it brings; "update" opens the download. A forced
 * update ("1") cannot be closed.
 */
public class DownLoadView {

    /**
     * The same DialogUtils backs the constructor, showPo and dismiss.
     */
    private final DialogUtils dialogUtils = new DialogUtils();

    public DownLoadView(final Activity activity, String version, String updateMsg, String forciblyUpdate) {
        View view = View.inflate(activity, R.layout.dialog_download, null);
        ((TextView) view.findViewById(R.id.download_version)).setText("发现新版本 " + version);
        ((TextView) view.findViewById(R.id.download_msg)).setText(updateMsg);
        // Any value other than "1", null included, makes the update optional; calling equals on
        // the literal avoids a null check.
        boolean forced = "1".equals(forciblyUpdate);
        View close = view.findViewById(R.id.download_close);
        // A forced update hides the close button, so that route to dismiss cannot be tapped.
        close.setVisibility(forced ? View.GONE : View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.download_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays shown while the download address opens.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlConstant.DOWN_LOAD)));
            }
        });
        // The fourth argument follows the close button's visibility: it is false when the update
        // is forced.
        dialogUtils.displayDialog(activity, view, Gravity.CENTER, !forced, false);
    }

    public void showPo() {
        dialogUtils.showDialog();
    }

    public void dismiss() {
        dialogUtils.dismissDialog();
    }
}
