/*
 * Fills the basic-parameters debug page with three text blocks: the encoder settings, the capture
 * settings and the camera values reported in a JSON string. update handles each section of a
 * DebugInfo on its own, and a block keeps its previous text whenever its section is null. reset
 * puts "--" in all three blocks. The real-config block is drawn from lastCustomEvent, which
 * survives between updates, so events of any other type just redraw the last customEvent seen.
 */
package com.kwai.camerasdk.debugtools;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.kling.R;

import debuginfo.DebugInfo;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicParametersViewModel extends CameraViewModel {

    public TextView daenerysConfigText;
    public TextView captureConfigText;
    public TextView realConfigText;
    /**
     * Starts empty, so until the first customEvent arrives getString throws JSONException; update
     * logs it and the real-config text stays as it was.
     */
    public JSONObject lastCustomEvent = new JSONObject();

    @Override
    public PageType getPageType() {
        return PageType.BASIC_PARAMETERS;
    }

    @Override
    public void reset() {
        daenerysConfigText.setText("--");
        captureConfigText.setText("--");
        realConfigText.setText("--");
    }

    @Override
    public void update(DebugInfo debugInfo) {
        DaenerysConfig daenerysBasicConfig = debugInfo.daenerysConfig;
        if (daenerysBasicConfig != null) {
            // Booleans print through %s as true or false, and the business type and audio codec
            // print as the numbers from their getNumber calls. The audio label spells out that 0
            // is aac and 1 is ios aac.
            String text = String.format(Locale.US,
                    "硬编：%s\n自适应分辨率: %s\n禁止自适应分辨率限制: %s\nFrameAdapter:%s\n延迟编码: %s\n提前初始化mediaRecorder: %s\nBusiness type: %d\n" +
                            "视频编码参数: 码率%d\n音频编码参数: 编码方式 %d(0：aac，1：ios aac)\n硬编失败切换到软编fallback开关: %s\nEnableFrameMonitor: %s \n",
                    daenerysBasicConfig.getUseHardwareEncoder(),
                    daenerysBasicConfig.getEnableAdaptiveResolution(),
                    daenerysBasicConfig.getDisableAdapterLimitResolution(),
                    daenerysBasicConfig.getEnableFrameAdapter(),
                    daenerysBasicConfig.getEnableDelayEncodeFrame(),
                    daenerysBasicConfig.getPrepareMediaRecorder(),
                    daenerysBasicConfig.getBusiness().getNumber(),
                    daenerysBasicConfig.getVideoBitrateKbps(),
                    daenerysBasicConfig.getAudioCodec().getNumber(),
                    daenerysBasicConfig.getEnableFallbackSoftwareEncoderWhenHardwareEncoderInitFail(),
                    daenerysBasicConfig.getEnableFrameMonitor()
                    );
            daenerysConfigText.setText(text);
        }

        DaenerysCaptureConfig daenerysCaptureConfig = debugInfo.captureConfig;
        if (daenerysCaptureConfig != null) {
            String text = String.format(Locale.US, "CameraAPI: %d(0:auto,1:api1,2:api2)\n下发预览分辨率：%dx%d\n预览最长边：%d\n"
                    + "下发拍照分辨率: %dx%d\nTargetFps: %d(默认30)\nTargetMinFps: %d(默认0)\n",
                    daenerysCaptureConfig.getCameraApiVersion().getNumber(),
                    daenerysCaptureConfig.getResolutionWidth(),
                    daenerysCaptureConfig.getResolutionHeight(),
                    daenerysCaptureConfig.getResolutionMaxPreviewSize(),
                    daenerysCaptureConfig.getCapturePictureWidth(),
                    daenerysCaptureConfig.getCapturePictureHeight(),
                    daenerysCaptureConfig.getTargetFps(),
                    daenerysCaptureConfig.getTargetMinFps());
            captureConfigText.setText(text);
        }

        if (debugInfo.realConfig != null) {
            try {
                // A string that is not a JSON object throws JSONException here, which the catch
                // below logs, and no text changes.
                JSONObject realConfig = new JSONObject(debugInfo.realConfig);
                // Only custom events carry the real camera parameters; otherwise show the last one seen
                if (realConfig.optString("type").equals("customEvent")) {
                    lastCustomEvent = realConfig;
                }

                // getString throws when either key is missing, so a customEvent without both keys
                // leaves the previous text in place.
                String text = String.format(Locale.US, "camera_api_version = %s\nsupported_preview_sizes = %s\n",
                        lastCustomEvent.getString("camera_api_version"),
                        lastCustomEvent.getString("supported_preview_sizes"));
                realConfigText.setText(text);
            } catch (JSONException e) {
                Log.e("CameraViewModel", "exception = " + e);
            }
        }
    }

    public BasicParametersViewModel(Context context, View view) {
        // The page's own container is looked up inside the passed root and becomes this.view. The
        // three text views are looked up in the same root.
        super(context, view.findViewById(R.id.kwai_camera_debug_info_basic));
        daenerysConfigText = (TextView)view.findViewById(R.id.sub_basic_daenerys_config_content);
        captureConfigText = (TextView)view.findViewById(R.id.sub_basic_daenerys_capture_config_content);
        realConfigText = (TextView)view.findViewById(R.id.sub_basic_daenerys_real_config_content);
    }
}
