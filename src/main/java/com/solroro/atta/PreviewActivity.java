/*
 * Shows a full-screen preview of one Atta read from the "Atta" intent extra. onCreate picks an
 * image, video or audio preview view by type, adds it to rl_content filling the whole area, then
 * passes it the Atta through setData. Missing data shows an error toast and closes the screen.
 * onDestroy calls onDestroy on the video or audio view so they can release what they hold; the
 * image view gets no such call.
 */
package com.solroro.atta;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import androidx.annotation.Nullable;

import com.solroro.atta.audio.PreviewAudioView;
import com.solroro.atta.bean.Atta;
import com.solroro.atta.image.PreviewImageView;
import com.solroro.atta.video.PreviewVedioView;
import com.solroro.core.utils.toasty.FToast;

public class PreviewActivity extends Activity {
    private String TAG = "PreviewActivity";
    private Atta atta;
    private RelativeLayout rl_content;
    private PreviewImageView imageview;
    private PreviewAudioView audioview;
    private PreviewVedioView vedioview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 透明状态栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atta_activity_preview);
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        atta = getIntent().getParcelableExtra("Atta");
        // Returning right after finish keeps any preview view from being created; onDestroy checks
        // the same condition before touching the views.
        if (atta == null || atta.getType() == null) {
            FToast.error("预览出错");
            finish();
            return;
        }
        // One layout parameter object serves whichever single view is added below.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        switch (atta.getType()) {
            case IMAGE:
                imageview = new PreviewImageView(this);
                rl_content.addView(imageview, params);
                imageview.setData(atta);
                break;
            case VIDEO:
                vedioview = new PreviewVedioView(this);
                rl_content.addView(vedioview, params);
                vedioview.setData(atta);
                break;
            case AUDIO:
                audioview = new PreviewAudioView(this);
                rl_content.addView(audioview, params);
                audioview.setData(atta);
                break;
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // The branch matches the one taken in onCreate, so the view field it uses was assigned
        // there for the same type.
        if (atta != null && atta.getType() != null) {
            switch (atta.getType()) {
                case VIDEO:
                    vedioview.onDestroy();
                    break;
                case AUDIO:
                    audioview.onDestroy();
                    break;
            }
        }
        super.onDestroy();
        System.gc();
    }
}
