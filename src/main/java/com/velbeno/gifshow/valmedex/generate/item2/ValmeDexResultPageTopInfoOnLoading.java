/*
 * Shows the top area of a result page while a generation task is loading: a strip of loading
 * images that rotates every 200 ms, plus normal and VIP wait-time texts with a styled tip block.
 * The model holds the work history item and a live show status. onBindModel observes that status,
 * wires the VIP button and starts the rotation, which onDestroy stops. updateWaitTime turns the
 * item's ETA timestamps into minutes on the server clock, clamps and formats them, and splits each
 * text with parseWaitText into head, number and tail views. updateTipState switches the icon,
 * title colour and backgrounds among four numbered looks.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import valmedex.model.WorkHistoryItem;

import clock.ServerClock;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;

import app.bramevio.ValmeDexUserCenter;
import app.bramevio.VipTextStyler;

import app.context.AppContextHolder;

import storage.KeyValueStore;

import result.NoVipUpgradeTipProvider;

public final class ValmeDexResultPageTopInfoOnLoading extends ValmeDexUiComponent<ValmeDexResultPageTopInfoOnLoading.TopInfoModel> {

    /**
     * View references stay null until setupViews assigns them; most methods below check the ones
     * they use and throw, naming the view, if it is still unset.
     */
    public TextView commonWaitTime;
    public TextView commonWaitTime2;
    public TextView vipWaitTime2;
    public TextView vipWaitTime3;
    public TextView vipTipTitle;
    public View vipTipContent;
    public View vipExperienceTipContent;
    public View noVipTipContent;
    public View mNoVipTip;
    public View mLoadingInfo;
    public LinearLayout mResultLoadingView;
    public TextView mNoVipWaitingTimeHead;
    public TextView mVipWaitingTimeHead;
    public TextView mNoVipWaitingTimeTail;
    public TextView mVipWaitingTimeTail;
    public TextView vipWaitTimeUnit;
    public ImageView imageTipIcon;
    public Button vipButton;
    public ImageView mVipBg;
    public RelativeLayout mRlContainer;
    /**
     * The same model passed to the base constructor; updateWaitTime reads its work item from here.
     */
    public final TopInfoModel model;
    /**
     * Built in the constructor but first posted in onBindModel; it reschedules itself on each run,
     * so removing it in onDestroy is the only thing here that stops it.
     */
    public final Runnable refreshRunnable;
    /**
     * Delay between rotation ticks, read on every run rather than captured when the runnable is
     * built.
     */
    public final long refreshIntervalMs;

    /**
     * Nothing in this class sets LOADING_IMAGE or LOADING_VIP_EXPERIENCE; the model's initial
     * value is always one of the other two.
     */
    public enum ShowStatus {
        /**
         * 显示正常 loading 图片
         */
        LOADING_IMAGE,
        /**
         * 显示 loading 提示，无会员状态
         */
        LOADING_NO_VIP,
        /**
         * 显示 loading 提示，非会员内测状态
         */
        LOADING_VIP_EXPERIENCE,
        /**
         * 显示 loading 提示，vip 状态
         */
        LOADING_VIP;
    }

    public static final class TopInfoModel extends BaseViewModel {

        /**
         * The VIP check runs once, when the model is constructed, so a later change in VIP state
         * is only seen if someone posts a new value.
         */
        public final MutableLiveData<ShowStatus> showStatus =
                new MutableLiveData<>(ValmeDexUserCenter.INSTANCE.isVipActive() ? ShowStatus.LOADING_VIP : ShowStatus.LOADING_NO_VIP);
        /**
         * May be null; updateWaitTime then keeps its 10-minute defaults and skips the clamping
         * step.
         */
        public WorkHistoryItem work;
        // The result page's "message" query parameter; shown as the no-VIP title when not blank.
        public String message;

        /**
         * The live data that onBindModel observes; posting a new status here is how the observer
         * gets told to refresh.
         */
        public final MutableLiveData<ShowStatus> getShowStatus() {
            return showStatus;
        }

        /**
         * Returns message unchanged, so it may be null or blank.
         */
        public final String getNoVipTitle() {
            return message;
        }
    }

    /**
     * Only stores state; no view is touched here, since the view fields are still null at this
     * point.
     */
    public ValmeDexResultPageTopInfoOnLoading(final TopInfoModel model) {
        super(model);
        this.model = model;
        // Moves the last loading child to the front on every tick
        this.refreshRunnable = new Runnable() {
            public void run() {
                // An empty layout is skipped, but the runnable still reposts itself below. With
                // children A, B and C the order goes C A B, then B C A, returning to A B C after
                // three ticks (600 ms).
                if (mResultLoadingView.getChildCount() > 0) {
                    View view = mResultLoadingView.getChildAt(mResultLoadingView.getChildCount() - 1);
                    mResultLoadingView.removeView(view);
                    mResultLoadingView.addView(view, 0);
                }

                // Scheduling on the view's own queue keeps the rotation on the thread that owns
                // the view.
                mResultLoadingView.postDelayed(this, refreshIntervalMs);
            }
        };
        // Assigned after the runnable is built, which still works because the runnable reads this
        // field only when it runs, after onBindModel posts it.
        this.refreshIntervalMs = 200L;
    }

    /**
     * Layout resource for this component; every id looked up in setupViews is expected to come
     * from it.
     */
    @Override
    public int getLayoutRes() {
        return 2131558874;
    }

    @Override
    public void setupViews() {
        // Each cast must match the view type declared in the layout, or a ClassCastException is
        // thrown here.
        this.imageTipIcon = (ImageView) findView(R.id.valmedex_result_tip_icon);

        this.vipButton = (Button) findView(R.id.valmedex_result_vip_button);

        this.commonWaitTime = (TextView) findView(R.id.valmedex_result_common_wait_time);
        this.commonWaitTime2 = (TextView) findView(R.id.valmedex_result_common_wait_time2);
        this.vipWaitTime2 = (TextView) findView(R.id.valmedex_result_vip_wait_time2);
        this.vipWaitTime3 = (TextView) findView(R.id.valmedex_result_vip_wait_time3);
        this.vipTipTitle = (TextView) findView(R.id.valmedex_result_vip_tip_title);
        this.vipTipContent = findView(R.id.valmedex_result_vip_tip_content);
        this.vipExperienceTipContent = findView(R.id.valmedex_result_vip_experience_tip_content);
        this.noVipTipContent = findView(R.id.valmedex_result_no_vip_tip_content);
        this.mNoVipTip = findView(R.id.valmedex_no_vip_title);

        this.mLoadingInfo = findView(R.id.valmedex_result_loading_info);
        this.mResultLoadingView = (LinearLayout) findView(R.id.valmedex_result_page_loading);
        this.mNoVipWaitingTimeHead = (TextView) findView(R.id.valmedex_result_tip_text_1_1);
        this.mNoVipWaitingTimeTail = (TextView) findView(R.id.valmedex_result_tip_text_1_3);
        this.mVipWaitingTimeHead = (TextView) findView(R.id.valmedex_result_tip_text_3_1);
        this.mVipWaitingTimeTail = (TextView) findView(R.id.valmedex_result_tip_text_3_3);
        this.vipWaitTimeUnit = (TextView) findView(R.id.valmedex_wait_time_unit);
        this.mVipBg = (ImageView) findView(R.id.vip_bg_image);
        this.mRlContainer = (RelativeLayout) findView(R.id.rl_grand_container);
    }

    @Override
    public void onBindModel(TopInfoModel data) {
        // Registers the observer before starting the rotation. It uses vipButton and
        // mResultLoadingView unchecked, so setupViews must have run first.
        observe(data.getShowStatus(), new TopInfoStatusObserver<>(this));

        this.vipButton.setOnClickListener(new VipButtonClickListener(this));
        // post rather than a direct call, so the first tick runs on a later pass of the message
        // loop and every tick after waits refreshIntervalMs.
        this.mResultLoadingView.post(this.refreshRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal the self-reposting runnable keeps running and keeps this component
        // reachable after destruction.
        mResultLoadingView.removeCallbacks(this.refreshRunnable);
    }

    /**
     * matchEntire needs the whole string to match. The lazy first group stops at the first digit
     * run, so "about 12 min" gives ("about ", "12", " min"). A string with no digit, or one
     * containing a line break that "." cannot match, gives null.
     */
    public final Triple<String, String, String> parseWaitText(String input) {
        Regex regex = new Regex("(.*?)(\\d+)(.*)");
        MatchResult matchResult = regex.matchEntire((CharSequence) input);
        if (matchResult != null) {
            return new Triple<String, String, String>((String) matchResult.getDestructured().getMatch().getGroupValues().get(1), (String) matchResult.getDestructured().getMatch().getGroupValues().get(2), (String) matchResult.getDestructured().getMatch().getGroupValues().get(3));
        }
        return null;
    }

    /**
     * Works out a normal and a VIP wait in minutes, formats each through a string resource, and
     * splits the digits from the surrounding words so the number can sit in its own view. The
     * VIP-styled gradient is then applied to vipWaitTime3.
     */
    public final void updateWaitTime() {
        float commonTime  = 10.0f;
        float vipTime = 10.0f;
        int showQueue = 0;
        WorkHistoryItem inputHistoryItem = this.model.work;
        if (inputHistoryItem != null) {
            // ETA sources are tried in order: the original queuing ETA, then the original ETA,
            // then the plain ETA. In the first two cases the VIP wait always comes from the plain
            // ETA, even if that is zero or already past.
            if (inputHistoryItem.getOriginQueuingEtaTime() > 0) {
                commonTime = getMinutesFromEta(inputHistoryItem.getOriginQueuingEtaTime());
                vipTime = getMinutesFromEta(inputHistoryItem.getEtaTime());
            } else if (inputHistoryItem.getOriginEtaTime() > 0) {
                commonTime = getMinutesFromEta(inputHistoryItem.getOriginEtaTime());
                vipTime = getMinutesFromEta(inputHistoryItem.getEtaTime());
            } else {
                // In the fallback branch the VIP wait defaults to 3 minutes when no plain ETA is
                // set. The normal wait can come out negative here, which the clamping below turns
                // into half a minute.
                commonTime = getMinutesFromEta(inputHistoryItem.getEtaTime());
                if (inputHistoryItem.getEtaTime() > 0) {
                    vipTime = getMinutesFromEta(inputHistoryItem.getEtaTime());
                } else {
                    vipTime = 3.0f;
                }
                ValmeDexTaskRecord task = inputHistoryItem.getTask();
                if (task != null) {
                    // Only a task still in QUEUING, for a user without active VIP and with a
                    // positive queuing ETA, switches the normal wait to the queuing ETA and sets
                    // showQueue, which replaces the head text further down.
                    if (task.getStatus() != ValmeDexStatus.QUEUING.getValue()) {
                        showQueue = 0;
                    } else if (!ValmeDexUserCenter.INSTANCE.isVipActive()) {
                        if (inputHistoryItem.getQueuingEtaTime() > 0) {
                            commonTime = getMinutesFromEta(inputHistoryItem.getQueuingEtaTime());
                            showQueue = 1;
                        }
                    }
                }
            }
            // Round almost-a-minute up, show tiny values as half a minute and cap at 180 minutes
            commonTime = (((float) 0.666d) > commonTime || commonTime >= ((float) 1)) ? commonTime : (float) 1;
            vipTime = (((float) 0.666d) > vipTime || vipTime >= ((float) 1)) ? vipTime : (float) 1;
            // Worked values: 0.7 becomes 1 on the line above; 0.3, 0 or a past ETA of -4 become
            // 0.5 here; 250 becomes 180 below.
            commonTime = (commonTime > 0.6666f) ? commonTime : 0.5f;
            vipTime = (vipTime > 0.6666f) ? vipTime : 0.5f;
            commonTime = (commonTime <= 180.0f) ? commonTime : 180;
            vipTime = (vipTime <= 180.0f) ? vipTime : 180;
        }

        // Three bands pick the format. Above 60 the value is shown as whole hours, truncated, so
        // 150 gives 2. From 1 to 60 it is shown as whole minutes, truncated, so 7.9 gives 7 and 60
        // stays 60. Below 1 it is shown in seconds, so 0.5 gives 30.
        Resources resources = AppContextHolder.getContext().getResources();
        String commonTimeText = "";
        if (commonTime > 60.0f) {
            commonTimeText = resources.getString(2131830070, Integer.valueOf((int) (commonTime / 60)));
            Intrinsics.checkNotNullExpressionValue(commonTimeText, "{\n            appResourc\u2026)\n            )\n        }");
        } else if (commonTime >= ((float) 1)) {
            commonTimeText = resources.getString(2131830069, Integer.valueOf((int) commonTime));
            Intrinsics.checkNotNullExpressionValue(commonTimeText, "{\n            appResourc\u2026itTime.toInt())\n        }");
        } else {
            commonTimeText = resources.getString(2131830071, Integer.valueOf((int) (commonTime * 60)));
            Intrinsics.checkNotNullExpressionValue(commonTimeText, "{\n            appResourc\u2026)\n            )\n        }");
        }

        // The VIP wait uses the same three bands. Each band also writes a matching unit text into
        // vipWaitTimeUnit, so that unit stays in step with the number shown in vipWaitTime2.
        String vipWaitText = new String();
        if (vipTime > 60.0f) {
            vipWaitText = resources.getString(2131830073, Integer.valueOf((int) (vipTime / 60)));
            Intrinsics.checkNotNullExpressionValue(vipWaitText, "appResource.getString(\n \u202660).toInt()\n            )");
            TextView textView = this.vipWaitTimeUnit;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipWaitTimeUnit");
                textView = null;
            }
            textView.setText(getString(2131830133));
        } else if (vipTime >= ((float) 1)) {
            vipWaitText = resources.getString(2131830072, Integer.valueOf((int) vipTime));
            Intrinsics.checkNotNullExpressionValue(vipWaitText, "appResource.getString(\n \u2026ime.toInt()\n            )");
            TextView textView2 = this.vipWaitTimeUnit;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipWaitTimeUnit");
                textView2 = null;
            }
            textView2.setText(getString(2131835990));
        } else {
            vipWaitText = resources.getString(2131830074, Integer.valueOf((int) (vipTime * 60)));
            Intrinsics.checkNotNullExpressionValue(vipWaitText, "appResource.getString(\n \u202660).toInt()\n            )");
            TextView textView3 = this.vipWaitTimeUnit;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipWaitTimeUnit");
                textView3 = null;
            }
            textView3.setText(getString(2131840835));
        }

        // If either text has no digit, parseWaitText returns null and that side's views keep
        // whatever they showed before.
        Triple<String, String, String> commonWaitInfo = parseWaitText(commonTimeText);
        Triple<String, String, String> vipWaitInfo = parseWaitText(vipWaitText);
        if (commonWaitInfo != null) {
            // When showQueue is 1 the head shows a fixed queuing string in place of the text
            // before the number; the tail and the number still come from the parsed normal wait.
            if (showQueue == 0) {
                TextView textView4 = this.mNoVipWaitingTimeHead;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mNoVipWaitingTimeHead");
                    textView4 = null;
                }
                textView4.setText(commonWaitInfo.getFirst());
            } else {
                TextView textView5 = this.mNoVipWaitingTimeHead;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mNoVipWaitingTimeHead");
                    textView5 = null;
                }
                textView5.setText(getString(2131844647));
            }
            TextView textView6 = this.mNoVipWaitingTimeTail;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNoVipWaitingTimeTail");
                textView6 = null;
            }
            textView6.setText(commonWaitInfo.getThird());
            // The normal wait's number is written into both commonWaitTime and vipWaitTime3, so
            // the gradient applied at the end decorates the normal figure, not the VIP one.
            TextView textView7 = this.commonWaitTime;
            if (textView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCommonWaitTime");
                textView7 = null;
            }
            textView7.setText(commonWaitInfo.getSecond());
            TextView textView8 = this.vipWaitTime3;
            if (textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipWaitTime3");
                textView8 = null;
            }
            textView8.setText(commonWaitInfo.getSecond());
        }
        if (vipWaitInfo != null) {
            TextView textView9 = this.mVipWaitingTimeHead;
            if (textView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipWaitingTimeHead");
                textView9 = null;
            }
            textView9.setText(vipWaitInfo.getFirst());
            TextView textView10 = this.vipWaitTime2;
            if (textView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipWaitTime2");
                textView10 = null;
            }
            textView10.setText(vipWaitInfo.getSecond());
            TextView textView11 = this.mVipWaitingTimeTail;
            if (textView11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipWaitingTimeTail");
                textView11 = null;
            }
            textView11.setText(vipWaitInfo.getThird());
        }

        // The stored VIP type and freeze flag default to "" and false when absent, and are passed
        // straight to the styler with vipWaitTime3.
        KeyValueStore prefs = KeyValueStore.INSTANCE;
        String vipType = prefs.getString("valmedex_vip_type", "");
        boolean isVipFreeze = prefs.getBoolean("valmedex_vip_freeze", false);
        VipTextStyler.INSTANCE.applyVipTextGradient(vipType, isVipFreeze, this.vipWaitTime3);
    }

    /**
     * Builds a fresh provider around this component on each call and casts whatever it returns to
     * TextView.
     */
    public final TextView getVipGuideTextView() {
        return (TextView) new NoVipUpgradeTipProvider(this).invoke();
    }

    // Minutes from the current server time until the given timestamp
    public final float getMinutesFromEta(long etaTime) {
        // Converts the millisecond gap to fractional minutes: an ETA 90,000 ms ahead gives 1.5,
        // and one 30,000 ms in the past gives -0.5.
        return ((float) (etaTime - ServerClock.currentTimeMillis())) / 1000.0f / 60.0f;
    }

    /**
     * Valid states are 0 to 3; any other value returns without changing a view. State 0 shows the
     * plain icon look. States 1, 2 and 3 each hide the icon, show the title in its own colour, and
     * set their own container background and VIP background image.
     */
    public final void updateTipState(int state) {
        int currState = state;
        if (currState != 0) {
            if (currState != 1) {
                if (currState != 2) {
                    if (currState != 3) {
                        return;
                    }
                    // State 3: hides the icon, shows the title with its own text colour, and shows
                    // mVipBg with this state's image over this state's container background.
                    ImageView imageView = this.imageTipIcon;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mImageTipIcon");
                        imageView = null;
                    }
                    imageView.setVisibility(View.GONE);
                    TextView textView2 = this.vipTipTitle;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVipTipTitle");
                        textView2 = null;
                    }
                    textView2.setVisibility(View.VISIBLE);
                    TextView textView3 = this.vipTipTitle;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVipTipTitle");
                        textView3 = null;
                    }
                    textView3.setTextColor(Color.parseColor("#CECCFF"));
                    RelativeLayout relativeLayout = this.mRlContainer;
                    if (relativeLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRlContainer");
                        relativeLayout = null;
                    }
                    relativeLayout.setBackground(getDrawableRes(2131232024));
                    ImageView imageView2 = this.mVipBg;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVipBg");
                        imageView2 = null;
                    }
                    imageView2.setVisibility(View.VISIBLE);
                    ImageView imageView3 = this.mVipBg;
                    if (imageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVipBg");
                        imageView3 = null;
                    }
                    imageView3.setImageResource(2131232369);
                    return;
                }
                // State 2: the same steps as state 3 with a different title colour, container
                // background and VIP image.
                ImageView imageView4 = this.imageTipIcon;
                if (imageView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mImageTipIcon");
                    imageView4 = null;
                }
                imageView4.setVisibility(View.GONE);
                TextView textView4 = this.vipTipTitle;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVipTipTitle");
                    textView4 = null;
                }
                textView4.setVisibility(View.VISIBLE);
                TextView textView5 = this.vipTipTitle;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVipTipTitle");
                    textView5 = null;
                }
                textView5.setTextColor(Color.parseColor("#C2DEFF"));
                RelativeLayout relativeLayout2 = this.mRlContainer;
                if (relativeLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRlContainer");
                    relativeLayout2 = null;
                }
                relativeLayout2.setBackground(getDrawableRes(2131232026));
                ImageView imageView5 = this.mVipBg;
                if (imageView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVipBg");
                    imageView5 = null;
                }
                imageView5.setVisibility(View.VISIBLE);
                ImageView imageView6 = this.mVipBg;
                if (imageView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVipBg");
                    imageView6 = null;
                }
                imageView6.setImageResource(2131232371);
                return;
            }
            // State 1: the same steps again with its own colour and drawables. mVipBg is made
            // visible before its image is set, as in the other VIP states.
            ImageView imageView7 = this.imageTipIcon;
            if (imageView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mImageTipIcon");
                imageView7 = null;
            }
            imageView7.setVisibility(View.GONE);
            TextView textView6 = this.vipTipTitle;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipTipTitle");
                textView6 = null;
            }
            textView6.setVisibility(View.VISIBLE);
            TextView textView7 = this.vipTipTitle;
            if (textView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipTipTitle");
                textView7 = null;
            }
            textView7.setTextColor(Color.parseColor("#FFE4AD"));
            RelativeLayout relativeLayout3 = this.mRlContainer;
            if (relativeLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRlContainer");
                relativeLayout3 = null;
            }
            relativeLayout3.setBackground(getDrawableRes(2131232025));
            ImageView imageView8 = this.mVipBg;
            if (imageView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipBg");
                imageView8 = null;
            }
            imageView8.setVisibility(View.VISIBLE);
            ImageView imageView9 = this.mVipBg;
            if (imageView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipBg");
                imageView9 = null;
            }
            imageView9.setImageResource(2131232370);
            return;
        }
        // State 0 reverses the VIP look: the icon is shown, the title and mVipBg are hidden, and
        // the container gets the plain background. No image is set on mVipBg because it stays
        // hidden.
        ImageView imageView10 = this.imageTipIcon;
        if (imageView10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageTipIcon");
            imageView10 = null;
        }
        imageView10.setVisibility(View.VISIBLE);
        TextView textView8 = this.vipTipTitle;
        if (textView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVipTipTitle");
            textView8 = null;
        }
        textView8.setVisibility(View.GONE);
        RelativeLayout relativeLayout4 = this.mRlContainer;
        if (relativeLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRlContainer");
            relativeLayout4 = null;
        }
        relativeLayout4.setBackground(getDrawableRes(2131232304));
        ImageView imageView11 = this.mVipBg;
        if (imageView11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVipBg");
            imageView11 = null;
        }
        imageView11.setVisibility(View.GONE);
    }
}
