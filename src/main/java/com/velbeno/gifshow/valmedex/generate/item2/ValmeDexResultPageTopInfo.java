/*
 * Header component of the generation result page. It binds views from its layout, sends each
 * change of the model's ShowStatus to StatusObserver, and renders estimated wait times for VIP and
 * non-VIP users along with the finished result's cover. updateWaitTimeText turns the result's ETA
 * timestamps into minutes against server time, clamps them, and formats them in hour, minute or
 * second ranges. It then splits each string around its number so the number can be drawn with a
 * gradient. updateResultContent shows the content area, loads one successful work's cover sized by
 * its aspect ratio, and labels results that have several works.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.context.AppContextHolder;

import clock.ServerClock;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.view.ValmeDexResultLoadingView;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import component.ComponentData;
import app.valmedex.component.BaseViewModel;

import core.Trio;

import java.util.ArrayList;
import java.util.Objects;

import klingbiz.ResultPreviewLauncher;
import klingbiz.VipLabelStyler;
import klingbiz.VipManager;

import klingmodel.GenerateResult;
import klingmodel.GenerateTask;
import klingmodel.GeneratedWork;
import klingmodel.WorkResource;

import prefs.KVStore;

import resutil.ResUtils;

import textmatch.TextMatch;
import textmatch.TextPattern;

import topinfo.StatusObserver;
import com.velbeno.gifshow.valmedex.generate.item2.VipButtonClickListener;

import app.display2.ScreenUtils;

public final class ValmeDexResultPageTopInfo extends ValmeDexUiComponent {
    /**
     * The same object is passed to the superclass; the wait-time and content methods read its
     * result.
     */
    public final ResultModel model;
    public KwaiImageView wResultCoverImage;
    public ValmeDexResultLoadingView mResultLoadingView;
    public View mResultScaleView;
    public View mResultLoadingInfo;
    public TextView mResultLoadStatusSign;
    
    public Button mVipButton;
    public View mNoVipTitle;
    public View mVipTipContent;
    public View mVipExperienceTipContent;
    public View mNoVipTipContent;
    public ImageView tipIcon;
    public TextView commonWaitTime;
    public TextView commonWaitTime2;
    public TextView vipWaitTime2;
    public TextView vipWaitTime3;
    public TextView vipTipTitle;

    public View mResultContentLayout;

    public TextView noVipWaitingTimeHead;
    public TextView noVipWaitingTimeTail;
    public TextView vipWaitingTimeHead;
    public TextView vipWaitingTimeTail;
    public TextView vipWaitTimeUnit;
    public TextView failTipText;

    public ValmeDexResultPageTopInfo(
            ResultModel resultModel) {
        super(resultModel);
        this.model = resultModel;
    }

    @Override
    public int getLayoutRes() {
        return 2131558733;
    }

    @Override
    public void setupViews() {
        // Each view is looked up once here, and the other methods use these fields without null
        // checks.
        tipIcon = (ImageView)findView(R.id.valmedex_result_tip_icon);
        mVipButton = (Button)findView(R.id.valmedex_result_vip_button);
        commonWaitTime = (TextView)findView(R.id.valmedex_result_common_wait_time);
        commonWaitTime2 = (TextView)findView(R.id.valmedex_result_common_wait_time2);
        vipWaitTime2 = (TextView)findView(R.id.valmedex_result_vip_wait_time2);
        vipWaitTime3 = (TextView)findView(R.id.valmedex_result_vip_wait_time3);
        vipTipTitle = (TextView)findView(R.id.valmedex_result_vip_tip_title);
        mVipTipContent =  findView(R.id.valmedex_result_vip_tip_content);
        mVipExperienceTipContent =  findView(R.id.valmedex_result_vip_experience_tip_content);
        mNoVipTipContent =  findView(R.id.valmedex_result_no_vip_tip_content);
        mNoVipTitle =  findView(R.id.valmedex_no_vip_title);

        mResultContentLayout =  findView(R.id.valmedex_result_content);
        mResultLoadingInfo =  findView(R.id.valmedex_result_loading_info);

        wResultCoverImage = (KwaiImageView)findView(R.id.valmedex_result_cover_image);
        mResultLoadStatusSign = (TextView)findView(R.id.valmedex_result_loading_status);
        mResultLoadingView = (ValmeDexResultLoadingView)findView(R.id.valmedex_result_page_loading);
        this.mResultScaleView = findView(R.id.valmedex_icon_scale_watch_view);

        failTipText = (TextView) findView(R.id.valmedex_result_fail_tip_text);
        noVipWaitingTimeHead = (TextView) findView(R.id.valmedex_result_tip_text_1_1);
        noVipWaitingTimeTail = (TextView) findView(R.id.valmedex_result_tip_text_1_3);

        vipWaitingTimeHead = (TextView) findView(R.id.valmedex_result_tip_text_3_1);
        vipWaitingTimeTail = (TextView) findView(R.id.valmedex_result_tip_text_3_3);
        vipWaitTimeUnit = (TextView) findView(R.id.valmedex_wait_time_unit);
    }

    @Override
    public void onBindModel(ComponentData data) {
        ResultModel resultModel = (ResultModel)data;
        // Each ShowStatus change is handed to a StatusObserver built with this component.
        observe(resultModel.getStatus(), new StatusObserver<>(this));
        mVipButton.setOnClickListener(new VipButtonClickListener(this));
        ValmeDexResultLoadingView valmeDexResultLoadingView = this.mResultLoadingView;
        // The loading bar's gradient is sized to 120 by 4 dp, converted to pixels for the current
        // screen.
        int width = ScreenUtils.dpToPx(context(), 120.0f);
        int height = ScreenUtils.dpToPx(context(), 4.0f);
        GradientDrawable gradientDrawable = valmeDexResultLoadingView.gradientDrawable;
        gradientDrawable.setSize(width, height);
    }

    public final float toMinutes(long timeMillis) {
        // Minutes left until an absolute timestamp, measured against server time rather than the
        // device clock. A timestamp 90,000 ms ahead gives 1.5, and past timestamps give negative
        // values.
        return (timeMillis - ServerClock.currentTimeMillis()) / (1000.0f) / 60;
    }


    public final void applyOrangeGradient(TextView textView) {
        String string = textView.getText().toString();
        // The gradient spans the drawn text width and runs diagonally down to the text-size
        // height, so it follows the text whatever its length. It reads the current text, so it has
        // to be applied after setText.
        float measuredText = textView.getPaint().measureText(string);
        float height = textView.getTextSize();
        LinearGradient animation = new LinearGradient(0f, 0f, measuredText, height,
                Color.parseColor("#FF7700"), Color.parseColor("#FF4314"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(animation);
    }

    public final void applyLoadingColors(int state) {
        // 根据不同状态设置不同的颜色
        switch (state) {
            case 0:
                this.mResultLoadingView.setColors(Color.parseColor("#3B3C4D"), Color.parseColor("#E5E6EE"));
                break;
            case 1:
                this.mResultLoadingView.setColors(Color.parseColor("#4A4D4F"), Color.parseColor("#FFC670"));
                break;
            case 2:
                this.mResultLoadingView.setColors(Color.parseColor("#3B3C4D"), Color.parseColor("#70BCFF"));
                break;
            case 3:
                this.mResultLoadingView.setColors(Color.parseColor("#3B3C4D"), Color.parseColor("#C3ADFF"));
                break;
        }
    }

    public final Trio<String, String, String> splitNumberText(String text) {
        // 使用非贪婪匹配，第一段匹配到第一个数字前的全部字符
        String regex = "(.*?)(\\d+)(.*)";
        TextMatch matchResult = new TextPattern(regex).matchEntire(text);
        if (matchResult != null) {
            TextMatch.Groups matchGroup = matchResult.getGroups();
            // Indices 1 to 3 pick the three parenthesized parts of the pattern.
            String first = matchGroup.getMatch().getGroupValues().get(1);
            String second = matchGroup.getMatch().getGroupValues().get(2);
            String third = matchGroup.getMatch().getGroupValues().get(3);
            return new Trio<>(first, second, third);
        }
        // Null means the text holds no digit, and callers skip their view updates in that case.
        return null;
    }

    public enum ShowStatus {
        LOADING_IMAGE,
        LOADING_NO_VIP,
        LOADING_VIP_EXPERIENCE,
        LOADING_VIP,
        SUCCESS_PART,
        SUCCESS,
        FAIL;

        public final boolean isLoading() {
            // Every state other than SUCCESS and FAIL, SUCCESS_PART included, counts as loading.
            return this !=SUCCESS && this != FAIL;
        }
    }

    public static final class ResultModel extends BaseViewModel {
        public final MutableLiveData<ShowStatus> status;
        /**
         * Null until assigned; every reader in this class checks for null first.
         */
        public GenerateResult result;

        public ResultModel() {
            // The starting status depends on VIP state when the model is constructed.
            this.status = new MutableLiveData<>(VipManager.INSTANCE.isVip() ?
                    ShowStatus.LOADING_VIP : ShowStatus.LOADING_NO_VIP);
        }

        public final MutableLiveData<ShowStatus> getStatus() {
            return status;
        }

        public final GenerateResult getResult() {
            return result;
        }
    }


    public final void updateWaitTimeText() {
        GenerateResult result = model.getResult();
        // Both estimates default to 50 minutes; with no result they skip the clamping below.
        float notVipWaitTime = 50.0f;
        float vipWaitTime = 50.0f;
        boolean fromQueue = false;
        if (result != null) {
            // The non-VIP estimate takes the first positive source: original queuing ETA, then
            // original ETA, then the plain ETA. The VIP estimate comes from the plain ETA, and in
            // the last branch it falls back to 3 minutes when that ETA is not positive.
            if (result.getOriginQueuingEtaTime() > 0) {
                notVipWaitTime = toMinutes(result.getOriginQueuingEtaTime());
                vipWaitTime = toMinutes(result.getEtaTime());
            } else if (result.getOriginEtaTime() > 0) {
                notVipWaitTime = toMinutes(result.getOriginEtaTime());
                vipWaitTime = toMinutes(result.getEtaTime());
            } else {
                notVipWaitTime = toMinutes(result.getEtaTime());
                vipWaitTime = result.getEtaTime() > 0 ? toMinutes(result.getEtaTime()) : 3f;
                GenerateTask task = result.getTask();
                // Only a queuing task, for a non-VIP user with a positive queuing ETA, switches
                // the non-VIP estimate to queue time; fromQueue then replaces the head text below.
                if (task != null && task.getStatus() == ValmeDexStatus.QUEUING.getValue()) {
                    if (!VipManager.INSTANCE.isVip() && result.getQueuingEtaTime() > 0) {
                        notVipWaitTime = toMinutes(result.getQueuingEtaTime());
                        fromQueue = true;
                    }
                }
            }
            // Estimates from 0.666 up to 1 minute become 1. Those at or below 0.6666, including
            // zero or negative values from past timestamps, become 0.5. Anything above 180 is
            // capped at 180. A value between 0.666 and 0.6666 is raised to 1 first, so the 0.5
            // rule no longer catches it.
            if (notVipWaitTime >= 0.666f && notVipWaitTime < 1) {
                notVipWaitTime = 1f;
            }
            if (vipWaitTime >= 0.666f && vipWaitTime < 1) {
                vipWaitTime = 1f;
            }
            if (notVipWaitTime <= 0.6666f) {
                notVipWaitTime = 0.5f;
            }
            if (vipWaitTime <= 0.6666f) {
                vipWaitTime = 0.5f;
            }
            if (notVipWaitTime > 180f) {
                notVipWaitTime = 180f;
            }
            if (vipWaitTime > 180f) {
                vipWaitTime = 180f;
            }
        }

        Resources resources = AppContextHolder.getAppContext().getResources();
        // Above 60 minutes the argument is whole hours, truncated, so 90 gives 1 and 180 gives 3.
        // From 1 minute up it is whole minutes, and below that it is seconds, so 0.5 gives 30.
        String notVipWaitTimeStr = notVipWaitTime > 60f ?
                resources.getString(2131828728,
                        (int) (notVipWaitTime / 60)) :
                (notVipWaitTime >= 1 ?
                        resources.getString(2131828727,
                                (int) notVipWaitTime) :
                        resources.getString(2131828729,
                                (int) (notVipWaitTime * 60)));

        String vipWaitTimeStr;
        if (vipWaitTime > 60f) {
            // The VIP text uses the same three ranges, and each range also sets its own unit
            // label.
            vipWaitTimeStr = resources.getString(2131828731,
                    (int) (vipWaitTime / 60));
            vipWaitTimeUnit.setText(getString(2131828779));
        } else if (vipWaitTime >= 1) {
            vipWaitTimeStr = resources.getString(2131828730,
                    (int) vipWaitTime);
            vipWaitTimeUnit.setText(getString(2131834493));
        } else {
            vipWaitTimeStr = resources.getString(2131828732,
                    (int) (vipWaitTime * 60));
            vipWaitTimeUnit.setText(getString(2131838948));
        }
        // 拆分数字和非数字部分
        String notVipWait = notVipWaitTimeStr;
        String vipWait = vipWaitTimeStr;
        // Each string is split around its first number so the number and the words around it go to
        // separate views.
        Trio<String, String, String> notVipWaitTriple = splitNumberText(notVipWait);  // 包含数字部分拆分
        Trio<String, String, String> vipWaitTriple = splitNumberText(vipWait);     // 包含数字部分拆分

        // 判断notVipWaitTriple是否为空
        if (notVipWaitTriple != null) {
            // notVipWaitTriple不为空，使用其值进行设置
            if (!fromQueue) {
                noVipWaitingTimeHead.setText(notVipWaitTriple.getFirst());
            } else {
                // For a queue-based estimate, a fixed string replaces the words before the number.
                noVipWaitingTimeHead.setText(getString(2131842536));
            }
            noVipWaitingTimeTail.setText(notVipWaitTriple.getThird());

            // 同时更新commonWaitTime使用notVipWaitTriple的数字部分
            commonWaitTime.setText(notVipWaitTriple.getSecond());
            // vipWaitTime3 shows the non-VIP number, not the VIP one.
            vipWaitTime3.setText(notVipWaitTriple.getSecond());
        }

        // 判断vipWaitTriple是否为空
        if (vipWaitTriple != null) {
            // vipWaitTriple不为空，使用其值进行设置
            vipWaitingTimeHead.setText(vipWaitTriple.getFirst());
            vipWaitTime2.setText(vipWaitTriple.getSecond());
            vipWaitingTimeTail.setText(vipWaitTriple.getThird());
        }


        applyOrangeGradient(commonWaitTime);
        // commonWaitTime2 gets the gradient over its existing text, which this method does not
        // change.
        applyOrangeGradient(commonWaitTime2);
        // 应用到vipWaitTime2
        String vipTimeText = vipWaitTime2.getText().toString();
        // The same diagonal gradient as applyOrangeGradient, but from light yellow to amber,
        // applied after the VIP number has been set.
        float vipTextWidth = vipWaitTime2.getPaint().measureText(vipTimeText);
        float vipTextHeight = vipWaitTime2.getTextSize();
        LinearGradient oilGradient = new LinearGradient(0f, 0f, vipTextWidth, vipTextHeight,
                Color.parseColor("#FFF8CC"), Color.parseColor("#FFC670"), Shader.TileMode.CLAMP);

        vipWaitTime2.getPaint().setShader(oilGradient);
        // VIP type and freeze flag are read from the key-value store and passed with vipWaitTime3
        // to the VIP label styler.
        String vipTypeStr = KVStore.INSTANCE.getString("valmedex_vip_type", "");
        boolean vipFreeze = KVStore.INSTANCE.getBoolean("valmedex_vip_freeze", false);
        VipLabelStyler.INSTANCE.applyVipStyle(vipTypeStr, vipFreeze, vipWaitTime3);
    }

    public final void updateResultContent() {
        // The status label is hidden first and shown again below only when there are several
        // works.
        mResultScaleView.setVisibility(View.VISIBLE);
        mResultContentLayout.setVisibility(View.VISIBLE);
        mResultLoadStatusSign.setVisibility(View.GONE);

        // 设置里面的内容
        GenerateResult result = model.getResult();
        if (result != null) {
            Iterable<GeneratedWork> iterable = result.getWorkList();
            if (iterable != null) {
                for (GeneratedWork work : iterable) {
                    // The tag records that a cover has been loaded, so only the first successful
                    // work with a resource sets the cover, and later calls keep it.
                    if (work.isSuccessStatus() && !Objects.equals(wResultCoverImage.getTag(),"have_content")) {
                        WorkResource resource = work.getResource();
                        if (resource == null) {
                            continue;
                        }
                        String cover = work.coverUrl();
                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        ViewGroup.LayoutParams params = wResultCoverImage.getLayoutParams();
                        // Landscape works fill the width and portrait or square ones fill the
                        // height, with the aspect ratio fixing the other side. A 1920 by 1080 work
                        // gets a ratio of about 1.78.
                        if (width > height) {
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                        wResultCoverImage.setLayoutParams(params);
                        wResultCoverImage.setAspectRatio(1.0f*width/height);
                        wResultCoverImage.setImageURI(cover);
                        wResultCoverImage.setTag("have_content");
                    }

                }
            }

            ArrayList<GeneratedWork> workList = result.getWorkList();
            int size = workList != null ? workList.size() : 0;
            // With one work or none, the label stays hidden.
            if (size > 1) {
                mResultLoadStatusSign.setVisibility(View.VISIBLE);
                if (result.getTask() != null && result.getTask().isRunning()) {
                    mResultLoadStatusSign.setText(getString(2131842569));
                } else {
                    Resources resources = ResUtils.getResources();
                    // The plural resource is chosen by image or non-image type, and the work count
                    // is used both as the quantity and as the format argument.
                    int res = (result.isImageType() ?
                            2131689472 :
                            2131689473);
                    ArrayList<GeneratedWork> workList2 = result.getWorkList();
                    int size2 = workList2 != null ? workList2.size() : 0;
                    mResultLoadStatusSign.setText(resources.getQuantityString(res, size2,
                            result.getWorkList() != null ? result.getWorkList().size() : 0));
                }
            }
        }
        // The listener reads the model at click time, so it opens the result current then, not the
        // one present at setup.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GenerateResult resultDetail = model.getResult();
                if (resultDetail != null) {
                    ResultPreviewLauncher.INSTANCE.open(getHost(), resultDetail,
                            "generate_finish", null, null, false);
                }
            }
        };
        wResultCoverImage.setOnClickListener(onClickListener);
        // The cover and the scale icon share the same listener.
        this.mResultScaleView.setOnClickListener(onClickListener);

    }
}
