/*
 * Draws an oval mask over the camera preview that shrinks or grows toward a target face size, and
 * reports the matching normalized face region to the detection callback. onCameraSizeChanged sets
 * up the layout: it sizes the scan frame, then the hole view and its maximum width, then the
 * default width ratio, and then draws the mask. onFaceTipsUpdateFace turns each detection's
 * targetFaceRatio into a width ratio and animates the hole toward it. The shared
 * currentMaskAnimValue is updated only when an animation ends, and getFaceRegion reads it to build
 * the reported region.
 */
package com.veldavan.face.ui.toyger;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ui.widget.NearFarHoleView;
import com.kwai.kling.R;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;

import ui.ToygerUiConfig;

import app.export.CacheCleaner;
import app.export.ResourceHelper;

import java.util.HashMap;
import java.util.Map;

import core.AppContextHolder;
import va.DisplayUtils;

public class NearFarFaceShowFragment extends FaceShowFragment {
    public NearFarHoleView circleHoleView;

    /**
     * Looks the view up on first use and caches it in circleHoleView, which setCircleWidth also
     * fills.
     */
    public NearFarHoleView getCircleHoleView() {
        if (circleHoleView == null) {
            circleHoleView = (NearFarHoleView) findViewById(R.id.toyger_face_circle_hole_view);
        }
        return circleHoleView;
    }

    /**
     * Upper bound for the hole width in pixels, set by initCircleHoleView; animated values are
     * multiplied by it.
     */
    public int maxHoleWidth;
    /**
     * Pixel size of the main scan frame, computed in onCameraSizeChanged and used for area ratios
     * and face regions.
     */
    public int mainScanWidth, mainScanHeight;
    /**
     * Width ratio used when no face ratio is reported; onCameraSizeChanged replaces it with the
     * ratio for half the scan area.
     */
    public float defaultActionWidthRatio = 0.90f;
    public long nearFarAnimDuration = 800;
    /**
     * Height-to-width ratio of the oval hole, also used to fit the scan frame to the screen.
     */
    public float nearFarCircleRatio = 1.285f;
    public ValueAnimator maskValueAnimator;
    /**
     * Width ratio of the last finished animation; it starts each new animation and feeds
     * getFaceRegion.
     */
    public float currentMaskAnimValue = 0.90f;

    public void initNearFarUI() {
        // This local shadows the field: e.g. a field of 900 with a ratio of 0.786 gives a starting
        // width of 707 and a height of 908.
        int maxHoleWidth = (int) (this.maxHoleWidth * defaultActionWidthRatio);
        int maxHoleHeight = (int) (maxHoleWidth * nearFarCircleRatio);
        circleHoleView.setRatio(nearFarCircleRatio);
        circleHoleView.setWidthAttr(maxHoleWidth);
        circleHoleView.setHeightAttr(maxHoleHeight);
        RecordService.getInstance().recordEvent(3, "nearFarUI", "maxHoleWidth", String.valueOf(maxHoleWidth), "maxHoleHeight", String.valueOf(maxHoleHeight));
        circleHoleView.invalidate();
        // The stroke uses ToygerUiConfig.strokeColor when it is set, otherwise the configured end
        // colour, with a 7dp width.
        int startColor =
            CacheCleaner.colors.getFaceProgressStartColor(getActivity(), R.color.Toyger_CircleProgressStartColor);
        int endColor =
            CacheCleaner.colors.getFaceProgressEndColor(getActivity(), ResourceHelper.getResId("toyger_circle_progress_foreground"));
        circleHoleView.setStokeStyle(DisplayUtils.dp2px(getActivity(), 7),
            TextUtils.isEmpty(ToygerUiConfig.strokeColor) ? endColor : Color.parseColor(ToygerUiConfig.strokeColor),
            startColor);
    }

    public void startNearFarAnim(float endValue) {
        // The float match is exact, so a target that differs only slightly still restarts the
        // animation.
        if (currentMaskAnimValue == endValue) {
            return;
        }
        // A request that arrives while an animation is running is dropped, not queued, so the hole
        // finishes its current move first.
        if (maskValueAnimator == null || !maskValueAnimator.isRunning()) {
            maskValueAnimator = ValueAnimator.ofFloat(currentMaskAnimValue, endValue);
            maskValueAnimator.setDuration(nearFarAnimDuration);
            maskValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animated ratio times maxHoleWidth gives the hole width in pixels for
                    // this frame.
                    float currentValue = (float) animation.getAnimatedValue();
                    float anim = currentValue * maxHoleWidth;
                    setCircleWidth(anim);
                }
            });
            AnimationOptimizer.register(maskValueAnimator);
            maskValueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    RecordService.getInstance().recordEvent(2, "nearFarAnimStart",
                        "currentMaskAnimValue", String.valueOf(currentMaskAnimValue), "endValue",
                        String.valueOf(endValue));
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end value is stored only here, so a later animation starts where this
                    // one stopped, and the reported region matches the finished hole.
                    currentMaskAnimValue = endValue;
                    if (mDTCallBack != null) {
                        mDTCallBack.onFaceRegionChange(getFaceRegion(mainScanWidth, mainScanHeight));
                    }
                    RecordService.getInstance().recordEvent(2, "nearFarAnimEnd", "currentMaskAnimValue",
                        String.valueOf(currentMaskAnimValue));
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            maskValueAnimator.start();
        }
    }

    /**
     * Finds the width ratio of an oval whose width × height covers the given share of the scan
     * area. With height = width × 1.285, width = sqrt(W·H·ratio / 1.285); for 1000×1285 and 0.5
     * this is about 707, or 0.786 of a 900 maxHoleWidth.
     */
    public float areaToWidthRation(float ratio) {
        double whiteArea = (mainScanWidth * mainScanHeight * ratio) / nearFarCircleRatio;
        return (float) (Math.sqrt(whiteArea) / maxHoleWidth);
    }

    @Override
    public int getLayoutID() {
        return R.layout.toyger_fragment_nf_face_show;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set before super.onCreateView; initCircleHoleView later uses it to derive maxHoleWidth.
        cameraSurfaceViewRate = 0.9;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCameraPreviewBegin(int cameraPreviewBegin) {
        // Only a value of 1 makes the camera container fully opaque; other values leave it
        // unchanged.
        if (cameraPreviewBegin == 1) {
            FrameLayout cameraContainer = getCameraContainer();
            if (cameraContainer != null) {
                cameraContainer.setAlpha(1f);
            }
        }
    }

    @Override
    public void onFaceTipsUpdateFace(String detectFacePosition, String actionTips, Bundle faceDetectResultBundle) {
        TextView tv = getLivenessMessageView();
        // The detector's tip text is shown only when no override text is configured.
        if (tv != null && !TextUtils.isEmpty(actionTips) && TextUtils.isEmpty(ToygerUiConfig.tipsOverride)) {
            tv.setText(actionTips);
        }
        float rawRatio = 0f;
        if (faceDetectResultBundle != null) {
            rawRatio = faceDetectResultBundle.getFloat("targetFaceRatio", 0f);
        }
        // A positive ratio adds a 0.02 margin to the computed width; a missing or zero ratio
        // returns the hole to the default width.
        if (rawRatio > 0) {
            startNearFarAnim(areaToWidthRation(rawRatio) + 0.02f);
        } else {
            startNearFarAnim(defaultActionWidthRatio);
        }
    }

    public void setCircleWidth(float width) {
        if (circleHoleView == null) {
            circleHoleView = (NearFarHoleView) findViewById(R.id.toyger_face_circle_hole_view);
        }
        circleHoleView.setWidthAttr(width);
        circleHoleView.invalidate();
    }

    /**
     * Sizes the hole view to the scan frame and derives maxHoleWidth. The width is
     * cameraSurfaceViewRate of the frame, reduced when the oval would be too tall: a 1000×1000
     * frame gives 900, but 900 × 1.285 > 1000, so it becomes 1000 / 1.285 = 778.
     */
    public void initCircleHoleView(int width, int height) {
        circleHoleView = getCircleHoleView();
        ViewGroup.LayoutParams layoutParams = circleHoleView.getLayoutParams();
        circleHoleView.setLayoutParams(layoutParams);
        layoutParams = circleHoleView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        circleHoleView.setLayoutParams(layoutParams);

        maxHoleWidth = (int) (width * cameraSurfaceViewRate);
        if ((int) (maxHoleWidth * nearFarCircleRatio) > height) {
            maxHoleWidth = (int) (height / nearFarCircleRatio);
        }
    }

    /**
     * Returns left, top, right and bottom as fractions of the scan size, widened by the four
     * tolerances from near_far.faceRegionTolerance. With a ratio of 0.786 and zero tolerances, a
     * 1000-wide scan gives left 0.107 and right 0.893.
     */
    public Map<String, Object> getFaceRegion(int scanWidth, int scanHeight) {
        Map<String, Object> m = new HashMap<>();
        JSONArray defaultErrorArray = new JSONArray();
        AndroidClientConfig config = AppContextHolder.getInstance().getClientConfig();
        if (config != null && config.getAlgorithm() != null) {
            JSONObject jsonObject = config.getAlgorithm();
            if (jsonObject != null) {
                jsonObject = jsonObject.getJSONObject("near_far");
                if (jsonObject != null) {
                    JSONArray temp = jsonObject.getJSONArray("faceRegionTolerance");
                    // A tolerance array is accepted only when it has exactly four entries;
                    // otherwise the empty default is filled with zeros below.
                    if (temp != null && temp.size() == 4) {
                        defaultErrorArray = temp;
                    }
                }
            }
        }
        if (defaultErrorArray.size() < 4) {
            defaultErrorArray.add(0F);
            defaultErrorArray.add(0F);
            defaultErrorArray.add(0F);
            defaultErrorArray.add(0F);
        }
        JSONArray faceRegion = new JSONArray();
        float faceLeft = (scanWidth - scanWidth * currentMaskAnimValue) / 2;
        float faceTop = (1.0f * scanHeight - scanHeight * currentMaskAnimValue) / 2;
        faceRegion.add(faceLeft / (1.0f * scanWidth) - defaultErrorArray.getFloatValue(0));//FaceTip region0
        faceRegion.add(faceTop / scanHeight - defaultErrorArray.getFloatValue(1)); //FaceTip region1
        faceRegion.add((scanWidth - faceLeft) / (1.0f * scanWidth) + defaultErrorArray.getFloatValue(2)); //FaceTip region2
        faceRegion.add((scanHeight - faceTop) / scanHeight + defaultErrorArray.getFloatValue(3)); //FaceTip region3
        // The region is stored as a JSON string under faceRegion, not as a list.
        m.put("faceRegion", faceRegion.toString()); // faceTips region
        return m;
    }

    @Override
    public void onCameraSizeChanged(double cameraScreenRatio, final double standardRatio) {
        FrameLayout cameraContainer = getCameraContainer();
        if (cameraContainer != null) {
            ViewGroup.LayoutParams layoutParams = cameraContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            cameraContainer.setLayoutParams(layoutParams);
        } else {
            RecordService.getInstance().recordEvent(3, "nearFarEx", "errMsg", "cameraContainer is null");
        }
        // The parent's handling runs after the container is made full size, and before the scan
        // frame is measured.
        super.onCameraSizeChanged(cameraScreenRatio, standardRatio);

        View mainCameraView = findViewById(R.id.toger_main_scan_frame);
        int screenWidth = DisplayUtils.getScreenSize(getActivity()).x;
        // The usable height leaves out 112dp (16 + 48 + 48) from the screen height.
        float screenHeight =
            DisplayUtils.getScreenSize(getActivity()).y - DisplayUtils.dp2px(AppContextHolder.getInstance().getContext(), 16 + 48 + 48);
        ViewGroup.LayoutParams layoutParams = mainCameraView.getLayoutParams();
        // On screens shorter than 1.285 × their width, the frame takes the full usable height and
        // a width of height / 1.285.
        if (screenHeight / screenWidth < nearFarCircleRatio) {
            layoutParams.height = (int) screenHeight;
            layoutParams.width = (int) (layoutParams.height / nearFarCircleRatio);
            mainCameraView.setLayoutParams(layoutParams);
        }
        mainScanWidth = layoutParams.width;
        // The height follows the camera aspect; if it exceeds the usable height it is clamped, and
        // the width is scaled back by the same ratio.
        mainScanHeight = (int) (mainScanWidth / (1.0 * cameraScreenRatio) * standardRatio);

        if (mainScanHeight > screenHeight) {
            mainScanHeight = (int) screenHeight;
            mainScanWidth = (int) (mainScanHeight / standardRatio * cameraScreenRatio);
            layoutParams.height = mainScanHeight;
            layoutParams.width = mainScanWidth;
            mainCameraView.setLayoutParams(layoutParams);
        }

        // Order matters: maxHoleWidth must be set before areaToWidthRation, and
        // defaultActionWidthRatio must be set before initNearFarUI draws the mask.
        initCircleHoleView(mainScanWidth, mainScanHeight);
        defaultActionWidthRatio = areaToWidthRation(0.5f);
        currentMaskAnimValue = defaultActionWidthRatio;
        initNearFarUI();

        LinearLayout loadingLayout = (LinearLayout) findViewById(R.id.toyger_face_eye_loading_page);
        if (loadingLayout != null) {
            float holeHeight = circleHoleView.getHeightAttr();
            int[] location = new int[2];
            circleHoleView.getLocationOnScreen(location);
            // The loading page's top padding is half the hole height plus the hole's screen top,
            // with a negative top counted as 0.
            int halfHeight = (int) (holeHeight / 2);
            halfHeight += Math.max(location[1], 0);
            loadingLayout.setPadding(loadingLayout.getPaddingLeft(), halfHeight, loadingLayout.getPaddingRight(),
                loadingLayout.getPaddingBottom());
        }
        // Sends the starting region once; after that, each finished animation sends an updated
        // one.
        if (mDTCallBack != null) {
            mDTCallBack.onFaceRegionChange(getFaceRegion(mainScanWidth, mainScanHeight));
        } else {
            RecordService.getInstance().recordEvent(3, "nearFarEx", "errMsg", "mDTCallBack is null");
        }
    }
}
