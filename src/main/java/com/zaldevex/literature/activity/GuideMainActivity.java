/*
 * Shows a sequence of guide images that the user taps through, then opens MainActivity. onCreate
 * reads the launch extras msg and update_msg once and replaces missing or empty values with empty
 * strings; lastversion is read as it is. Each tap on the image advances a page counter and swaps
 * the picture. The close button skips the remaining pages. Both paths start MainActivity and
 * finish this activity.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zaldevex.literature.R;
import com.zaldevex.reader.view.base.BaseAppActivity;

public class GuideMainActivity extends BaseAppActivity {

    /**
     * Defaulted to an empty string in onCreate, so the value forwarded to MainActivity is never
     * null.
     */
    private String update_msg;
    private ImageView imageView;
    private ImageView close;
    private String msg;
    private String lastversion;
    /**
     * Starts at 1 and is incremented before the switch, so the first tap moves to page 2.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_main);
        disPgsLoading();
        lastversion =getIntent().getStringExtra("lastversion");
        msg = getIntent().getStringExtra("msg");
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        update_msg = getIntent().getStringExtra("update_msg");
        if (TextUtils.isEmpty(update_msg)) {
            update_msg = "";
        }
        imageView = (ImageView) findViewById(R.id.guide_main_img);
        close = (ImageView) findViewById(R.id.guide_main_close);
        // Skips the remaining guide pages. Only msg is forwarded here; lastversion and update_msg
        // are not passed on this path.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("msg", msg);
                intent.setClass(GuideMainActivity.this, MainActivity.class);
                GuideMainActivity.this.startActivity(intent);
                GuideMainActivity.this.finish();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: successive taps take page from 1 to 2, 3 and 4, showing green_guide2,
                // green_guide3 and green_guide4 in turn.
                page = page + 1;
                switch (page) {
                    case 1:
                        imageView.setImageResource(R.mipmap.green_guide1);
                        break;
                    case 2:
                        imageView.setImageResource(R.mipmap.green_guide2);
                        break;
                    case 3:
                        imageView.setImageResource(R.mipmap.green_guide3);
                        break;
                    case 4:
                        imageView.setImageResource(R.mipmap.green_guide4);
                        break;
                    // Reached on the fourth tap (page becomes 5). It opens MainActivity with all
                    // three extras and finishes, so later taps cannot arrive.
                    default:
                        Intent intent = new Intent();
                        intent.putExtra("msg", msg);
                        intent.putExtra("lastversion",lastversion);
                        intent.putExtra("update_msg",update_msg);
                        intent.setClass(GuideMainActivity.this, MainActivity.class);
                        GuideMainActivity.this.startActivity(intent);
                        GuideMainActivity.this.finish();
                        break;
                }
            }
        });
    }
}
