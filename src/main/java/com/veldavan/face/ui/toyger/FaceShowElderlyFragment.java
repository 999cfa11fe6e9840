/*
 * Extends FaceShowFragment with an exit button, an audio toggle and its own layout tweaks.
 * initView starts ShareOperationController, wires both buttons, draws the audio icon and styles
 * the exit text. onPause stops the controller, and onDestroy releases the controller's shared
 * soundPool. isAudioOpen is the single audio flag: onStart reports it to mDTCallBack, and the
 * toggle flips it, reports it again, redraws the icon and starts or stops the controller to match.
 */
package com.veldavan.face.ui.toyger;

import android.graphics.Bitmap;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ui.widget.iOSLoadingView;
import com.kwai.kling.R;

import faceverify.ShareOperationController;

import app.export.CacheCleaner;
import app.export.ConfigHelper;
import app.export.ResourceHelper;

import core.AppContextHolder;

import va.DisplayUtils;

public class FaceShowElderlyFragment extends FaceShowFragment {
    /**
     * Starts true, so the first onStart reports audio as on and initView draws the "on" icon.
     */
    public boolean isAudioOpen = true;
    public ImageView ivAudio;

    @Override
    public int getLayoutID() {
        return 2131558592;
    }

    public View getCommonTip(){
        return findViewById(R.id.face_common_tips);
    }

    public View getExitButton(){
        return findViewById(R.id.btn_exit);
    }

    @Override
    public void onPause() {
        super.onPause();
        ShareOperationController.stop();
    }

    public void initExitButton(){
        View exitButton = getExitButton();
        if (null != exitButton){
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback field is read once into a local, so the null check and the call
                    // use the same reference.
                    IDTFragment.ICloseCallBack closeCallBack = mCloseCallBack;
                    if (null != closeCallBack){
                        closeCallBack.onClose();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SoundPool soundPool = ShareOperationController.soundPool;
        if (null != soundPool) {
            soundPool.release();
        }
    }

    /**
     * Reports the current flag on every start, so the callback sees the right state when the
     * fragment comes back to the front.
     */
    @Override
    public void onStart() {
        super.onStart();
        IDTFragment.IDTCallBack callBack = mDTCallBack;
        if (callBack != null) {
            callBack.onElderAudioSwitch(isAudioOpen);
        }
    }

    /**
     * The exit button is disabled once upload begins, so the close callback can no longer fire
     * from it; nothing here enables it again.
     */
    @Override
    public void startFaceUploadProcess() {
        super.startFaceUploadProcess();
        View exitButton = getExitButton();
        if (null != exitButton){
            exitButton.setEnabled(false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        ShareOperationController.start();
        cameraSurfaceViewRate = 0.7400000095367432;
        initExitButton();
        ivAudio = (ImageView) findViewById(R.id.iv_toyger_audio_icon);
        // An icon bitmap from CacheCleaner wins; the named "dtf_audio_on" resource is only the
        // fallback when it returns null.
        if (ivAudio != null) {
            Bitmap bitmap = CacheCleaner.getBitmap();
            if (bitmap == null) {
                ivAudio.setImageResource(ResourceHelper.getResourceId("dtf_audio_on"));
            } else {
                ivAudio.setImageBitmap(bitmap);
            }
        }
        // This view is not null-checked, so the layout must contain btn_toyger_audio or initView
        // throws.
        findViewById(R.id.btn_toyger_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips only when a callback exists; with no callback the icon below is
                // still redrawn, but for the unchanged state.
                if (mDTCallBack != null) {
                    isAudioOpen = !isAudioOpen;
                    mDTCallBack.onElderAudioSwitch(isAudioOpen);
                }
                if (ivAudio != null) {
                    if(isAudioOpen) {
                        Bitmap bitmap = CacheCleaner.getBitmap();
                        if (bitmap == null) {
                            ivAudio.setImageResource(ResourceHelper.getResourceId("dtf_audio_on"));
                        } else {
                            ivAudio.setImageBitmap(bitmap);
                        }
                    }else{
                        // The "off" icon is decoded from the config's base64 data and path; when
                        // that yields null, a fixed drawable resource is used instead.
                        Bitmap bitmap = CacheCleaner.decodeBitmap(CacheCleaner.config.getAudioOffIconBase64(), CacheCleaner.config.getAudioOffIconPath());
                        if (bitmap == null) {
                            ivAudio.setImageDrawable(getResources().getDrawable(2131623940));
                        } else {
                            ivAudio.setImageBitmap(bitmap);
                        }
                    }
                    // Switching audio off stops the controller, and switching it back on starts
                    // it again.
                    if(!isAudioOpen){
                        ShareOperationController.stop();
                    } else {
                        ShareOperationController.start();
                    }

                }
            }
        });

        View loadingView = (iOSLoadingView) findViewById(R.id.loading_view);
        if (null != loadingView){
            // The cast needs the loading view's parent to be a LinearLayout. The top margin
            // becomes 41dp, for example 123px at density 3.0, and the bottom margin becomes 0,
            // while the start and end margins are kept.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
            layoutParams.setMargins(layoutParams.getMarginStart(),
                    DisplayUtils.dpToPx(loadingView.getContext(), 41.0F),
                    layoutParams.getMarginEnd(),
                    0
            );
        }
        TextView txtExit = (TextView) findViewById(R.id.txt_exit);
        if (null != txtExit){
            // The text is looked up by the "suitableExit" key together with a resource id. The
            // colours follow the same pattern through the config getters.
            txtExit.setText(ConfigHelper.getString(AppContextHolder.getInstance().getContext(), "suitableExit", 2131826502));
            txtExit.setTextColor( CacheCleaner.config.getSuitableExitTxtColor(AppContextHolder.getInstance().getContext(), 2131102611));
            txtExit.setBackgroundColor(CacheCleaner.config.getSuitableExitBtnColor(AppContextHolder.getInstance().getContext(), ResourceHelper.getResourceId( "toyger_circle_progress_foreground")));
            DisplayUtils.applyStyle(txtExit, 4);
        }
        RecordService.getInstance().recordEvent(2, "suitable");
    }

    /**
     * The cast needs the message view's parent to be a FrameLayout. Its top margin becomes 30dp,
     * and setLayoutParams applies the change.
     */
    @Override
    public void onLandUIInit(double initHeight, double initWidth) {
        super.onLandUIInit(initHeight, initWidth);
        View view = getLivenessMessageView();
        if (null != view){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(layoutParams.getMarginStart(),
                    DisplayUtils.dpToPx(view.getContext(), 30.0F),
                    layoutParams.getMarginEnd(),
                    0
            );
            view.setLayoutParams(layoutParams);
        }
        view = getExitButton();
        if (null != view){
            // GONE removes the exit button from layout entirely, so it takes no space in this
            // arrangement.
            view.setVisibility(View.GONE);
        }
    }
}
