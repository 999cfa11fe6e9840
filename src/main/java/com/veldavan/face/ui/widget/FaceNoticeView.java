/*
 * Shows a verification notice made of configured text, an optional icon and a coloured background,
 * built once in the constructor from the inflated layout. A UI style of "1" enlarges the text and
 * icon, and the notice block is centred with side margins based on screen width.
 */
package com.veldavan.face.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.face.log.RecordService;
import com.kwai.kling.R;

import app.export.CacheCleaner;
import app.export.ConfigHelper;

import core.AppContextHolder;

import va.DisplayUtils;

public class FaceNoticeView extends LinearLayout {

    public FaceNoticeView(Context context) {
        this(context, null);
    }

    public FaceNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.toyger_layout_verify_notice, this);
        initView();
    }


    public void initView() {
        // Any UI style other than "1" counts as default; only style "1" gets the larger text and
        // icon.
        boolean isDefaultUi = !AppContextHolder.getInstance().getUiStyle().equals("1");
        Bitmap noticeIcon = CacheCleaner.getNoticeBitmap();
        String notice = ConfigHelper.getString(getContext(), "verifyNotice", -1);
        TextView txtNotice = (TextView) findViewById(R.id.txt_notice);
        if (txtNotice != null) {
            // An empty configured notice keeps the layout's own text, but the configured colour is
            // still applied.
            if (!TextUtils.isEmpty(notice)) {
                txtNotice.setText(notice);
                if(!isDefaultUi){
                    txtNotice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,19);
                }
            }

            txtNotice.setTextColor(CacheCleaner.colors.getNoticeTxtColor(getContext(),R.color.toyger_verify_notice_txt));
        }
        ImageView ivNoticeIcon = (ImageView) findViewById(R.id.iv_notice_icon);
        if (ivNoticeIcon != null) {
          
            // With no notice bitmap the icon view is hidden (GONE), so it takes no space.
            if (noticeIcon != null) {
                ivNoticeIcon.setImageBitmap(noticeIcon);
                if (!isDefaultUi) {
                    ViewGroup.LayoutParams layoutParams = ivNoticeIcon.getLayoutParams();
                    layoutParams.width = layoutParams.height = DisplayUtils.dp2px(AppContextHolder.getInstance().getContext(), 32);
                    ivNoticeIcon.setLayoutParams(layoutParams);
                }
            } else {
                ivNoticeIcon.setVisibility(GONE);
            }
        }
        LinearLayout llNotice = (LinearLayout) findViewById(R.id.ll_notice);
        if (llNotice != null) {
            llNotice.setBackgroundColor(CacheCleaner.colors.getNoticeBgColor(getContext(),R.color.toyger_verify_notice_bg));
            try {
                // Margins are 10% of the screen width on each side, e.g. 108px for a 1080px-wide
                // screen.
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                Point size = DisplayUtils.getScreenSize(AppContextHolder.getInstance().getContext());
                layoutParams.leftMargin = layoutParams.rightMargin = (int) (size.x * 0.1);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                llNotice.setLayoutParams(layoutParams);
            } catch (final Throwable e) {
                RecordService.getInstance().recordEvent(4, RecordService.getStackTraceString(e));
            }
        }

    }
}
