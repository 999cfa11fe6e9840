package com.velbeno.gifshow.livephoto.page;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.io.File;

/**
 * Page opened after a live photo is saved. It shows the saved file; the extras name the file
 * (valmedex_work_data), the work (work_id), where it came from (source), whether the file carries
 * a watermark (have_water_mark) and whether the work was made in off-peak mode (offPeakmode).
 */
public class LivePhotoEditActivity extends GifshowActivity {
    public String filePath;
    public String workId;
    public String source;
    public boolean haveWaterMark;
    public boolean offPeakMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("valmedex_work_data");
        workId = getIntent().getStringExtra("work_id");
        source = getIntent().getStringExtra("source");
        haveWaterMark = getIntent().getBooleanExtra("have_water_mark", false);
        offPeakMode = getIntent().getBooleanExtra("offPeakmode", false);
        FrameLayout root = new FrameLayout(this);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (!TextUtils.isEmpty(filePath)) {
            imageView.setImageURI(Uri.fromFile(new File(filePath)));
        }
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }
}
