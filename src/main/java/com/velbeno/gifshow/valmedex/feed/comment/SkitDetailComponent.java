/*
 * Shows the detail panel of one generated work and keeps its views in step with a DetailModel.
 * setupViews looks up every view once and must run before binding, because all view fields start
 * out null. bindModel runs the base binding and then attaches a reference-image child and a params
 * child, which read the model's two shared state objects. onBindModel pushes the bound work into
 * those states, then sets texts, visibility and click handlers according to the kind of work.
 * Prompt text is built from the task's named arguments, and a trained-model marker inside it is
 * rendered as styled segments with an inline image. Extended videos also request their work chain
 * off the main thread and hand the result to a consumer on the main thread.
 */
package com.velbeno.gifshow.valmedex.feed.comment;

import util.CollectionUtils;
import app.utils.ColorUtils;
import util.DimensionUtils;

import android.graphics.drawable.LevelListDrawable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.valmedex.ValmeDexApiFactory;

import app.exception.AppContext;
import logging.AppLogger;
import app.exception.SemiBoldStyleSpan;

import network.ResponseMapper;

import kotlin.collections.MapsKt;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.widget.FlexBoxLayoutManager;

import app.comment.ActivityClickListener;
import app.comment.DetailHeightAdjuster;
import app.comment.ExtendPromptHistoryConsumer;
import app.comment.MixEditClickListener;
import app.comment.TagAdapter;

import app.valmedex.param.ValmeDexWorkReferenceImageGroup;
import app.valmedex.param.WorkParamsComponent;

import app.valmedex.component.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.ValmeDexArgument;
import valmedex.model.ResourceInfo;

import app.insets.ComponentSpecs;
import app.insets.ImageLoadTask;
import app.insets.SpanTextBuilder;

import span.ImageSegment;
import span.TextSpanSegment;

import app.context.AppContextHolder;

import app.utils.GsonUtil2;

import schedulers.AppSchedulers;

import app.bramevio.ValmeDexWorkUtil;
import app.bramevio.ViewExtensionsKt;

import kotlin.TuplesKt;

public final class SkitDetailComponent extends ValmeDexUiComponent {

    /**
     * 作品简介
     * */
    public TextView mWorkItemIntro2;
    public LinearLayout moreImgIntroduction2LinearLayout;
    /**
     * 作品prompt title
     * */
    public TextView mPromptTitle;
    /**
    * 提示词显示区域
     * */
    public TextView mWorkItemPrompt;

    /**
     * Shared heading over the audio and music prompt rows: shown when either row has text, except
     * for VIDEO_ADD_AUDIO2 tasks.
     */
    public TextView mAudioMusicTitle;
    /**
     * Filled from the "audio_prompt" task argument; whether it is empty decides if
     * mAudioPromptLayout is shown.
     */
    public TextView mAudioPromptContent;
    /**
     * Filled from the "music_prompt" task argument; whether it is empty decides if
     * mMusicPromptLayout is shown.
     */
    public TextView mMusicPromptContext;

    public LinearLayout mAudioPromptLayout;
    public LinearLayout mMusicPromptLayout;
    /**
     * Keyword tags for ordinary works; hidden for skits.
     */
    public RecyclerView mWorkTags;
    /**
     * Shown with the work title only for skits; every other branch that sets it hides it.
     */
    public TextView mSkitTitle;
    public NestedScrollView mNestedScrollView;
    public LinearLayout mDetailLayout;
    /**
     * Hidden for skits and for works whose user id matches the signed-in user; clicks go to
     * MixEditClickListener with the bound work.
     */
    public Button mCreate2;
     public View mDetailClose;

     /**
      * Hidden at the start of each full bind and shown again only for non-skit works; its left
      * margin is 8dp when tags are shown and 0dp otherwise.
      */
     public View mAiTypeTag;

     /**
      * Shown only alongside the AI tag, and only when the tag list received at least one tag.
      */
     public View lineView;

    /**
     * Shown with the first entry of the work's activity list; nothing in this class hides it
     * again.
     */
    public LinearLayout mOperationLayout;
    public TextView mOperationTitle;


    /**
     * The model is handed to the base class; views are not touched until setupViews runs.
     */
    public SkitDetailComponent(@NotNull DetailModel model) {
        super(model);
    }

    @Override
    public int getLayoutRes() {
        return 2131558798;
    }

    @Override
    public void setupViews() {
        // When the PatchProxy hook reports the call as handled, the method returns before doing
        // any of its own work; the same guard appears at the top of most methods and blocks below.
        if (PatchProxy.applyVoid(this, SkitDetailComponent.class, "1")) {
            return;
        }
        // Each cast assumes the layout declares these ids with matching view types; a mismatch
        // throws ClassCastException here rather than later during binding.
        mWorkItemIntro2 = (TextView) findView(R.id.valmedex_work_intro2);
        mWorkItemPrompt = (TextView) findView(R.id.valmedex_work_item_prompt);
        mPromptTitle = (TextView) findView(R.id.valmedex_title_creative_desc_title);
        moreImgIntroduction2LinearLayout = (LinearLayout) findView(R.id.valmedex_history_container);

        mAudioMusicTitle = (TextView) findViewById(R.id.tv_audio_music_title);
        mAudioPromptContent = (TextView) findViewById(R.id.valmedex_tv_audio_prompt);
        mMusicPromptContext = (TextView) findViewById(R.id.valmedex_tv_music_prompt);

        mAudioPromptLayout = (LinearLayout) findViewById(R.id.valmedex_work_audio_description_layout);
        mMusicPromptLayout = (LinearLayout) findViewById(R.id.valmedex_work_music_description_layout);
        mWorkTags = (RecyclerView) findView(R.id.valmedex_work_tags);
        // RecyclerView lays out nothing without a layout manager, so it is set here once, before
        // onBindModel sets any tag adapter.
        mWorkTags.setLayoutManager(new FlexBoxLayoutManager());
        mSkitTitle = (TextView) findView(R.id.valmedex_work_skit_title);
        mNestedScrollView = (NestedScrollView) findView(R.id.valmedex_detail_nsv);
        mDetailLayout = (LinearLayout) findView(R.id.valmedex_detail_layout);
        mCreate2 = (Button) findView(R.id.valmedex_btn_one_key_create_2);
        mDetailClose = findView(R.id.valmedex_detail_close);
         mAiTypeTag = findView(R.id.valmedex_feed_ai_tip);
         lineView = findView(R.id.lineView);

        mOperationLayout = (LinearLayout) findView(R.id.ll_plc_activity_Info);
        mOperationTitle = (TextView) findView(R.id.tv_plc_activity_title);
    }

    @Override
    public void bindModel(FenmeRexModel data) {
        // The cast requires the base class to pass a DetailModel; any other FenmeRexModel throws
        // ClassCastException.
        DetailModel detailModel = (DetailModel) data;
        if (PatchProxy.applyVoidOneRefs(detailModel, this, SkitDetailComponent.class, "2")) {
            return;
        }
        // The base binding runs first, and then both children are attached to their stub ids. They
        // receive the model's state objects themselves, so the values onBindModel writes into
        // those states later reach the children.
        super.bindModel(detailModel);
        // 参考图数据组件
        addChildComponent(new ValmeDexWorkReferenceImageGroup(detailModel.getReferenceImageState()), R.id.valmedex_stub_reference_image);
        // 参数数据组件
        addChildComponent(new WorkParamsComponent(detailModel.getParamsState()), R.id.valmedex_stub_params);
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        DetailModel detailModel = (DetailModel) data;
        if (PatchProxy.applyVoidOneRefs(detailModel, this, SkitDetailComponent.class, "3")) {
            return;
        }
        // Runs even when no work is bound: a null work clears the reference-image task model and
        // the params task data, so the children do not keep a previous work.
        detailModel.getReferenceImageState().setTaskModel(
                detailModel.getWorkData() != null ? detailModel.getWorkData().toWorkItem() : null);
        detailModel.getParamsState().getTaskData().setValue(
                detailModel.getWorkData() != null ? detailModel.getWorkData().getTaskInfo() : null);

        ValmeDexSkitWorkMixData workData = detailModel.getWorkData();
        if (workData != null) {
            // The label lets the image-scale and outpainting branches leave this whole block
            // early. The activity block further down sits outside the label, so it still runs for
            // them.
            bindWork:
            if (!PatchProxy.applyVoidOneRefs(workData, this, SkitDetailComponent.class, "4")) {
                // The one-key create button starts visible for every non-skit work, then is hidden
                // again if the work belongs to the signed-in user.
                if (workData.isSkit()) {
                    mCreate2.setVisibility(View.GONE);
                } else {
                    mCreate2.setVisibility(View.VISIBLE);
                }
                // The numeric user id is turned into a string so it can be compared with the
                // string id of the current user.
                if (TextUtils.equals(String.valueOf(workData.getUserId()),
                        QCurrentUser.ME.getId())) {
                    mCreate2.setVisibility(View.GONE);
                }
                // Default intro visibility; the extend-video branch hides the intro again, and the
                // skit branch shows it even when it is empty.
                if (TextUtils.isEmpty(workData.getIntroduction())) {
                    mWorkItemIntro2.setVisibility(View.GONE);
                } else {
                    mWorkItemIntro2.setText(workData.getIntroduction());
                    mWorkItemIntro2.setVisibility(View.VISIBLE);
                }
                // Set to 1 only when the tag list received tags. After the branches it decides
                // whether lineView is shown and whether the AI tag gets its 8dp left margin.
                int hasText;
                // Extended videos show no intro. Instead they load the chain of works the video
                // extends and pass the response to ExtendPromptHistoryConsumer.
                if (workData.isExtendVideo()) {


                    if (!PatchProxy.applyVoidOneRefs(workData, this, SkitDetailComponent.class, "8")) {

                        this.mWorkItemIntro2.setVisibility(View.GONE);
                        Number workId = null;
                        //检查是否是模板生成的视频任务
                        if (workData.isTemplate()) {
                            // A template-generated video looks up the work it was made from. A
                            // null reference id leaves workId null, so no request is made.
                            String templateReferWorkId = workData.getTemplateReferWorkId();
                            if (templateReferWorkId != null) {
                                // toLongOrNull gives null for text that is not a number: "123"
                                // gives 123L, while "abc" gives null, and no request is sent.
                                workId = StringsKt.toLongOrNull(templateReferWorkId);
                            }

                        } else {
                            // Works not made from a template use their own id, parsed the same
                            // way.
                            workId = StringsKt.toLongOrNull(workData.id());
                        }

                        if (workId != null) {
                            // The request runs on the io scheduler, the response is unwrapped by
                            // ResponseMapper, and the consumer runs on the main thread, where it
                            // can touch this component's views.
                            ValmeDexApiFactory.getService().getWorkChain(workId.longValue(), Boolean.TRUE).
                                    subscribeOn(AppSchedulers.io())
                                    .map(new ResponseMapper<>())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ExtendPromptHistoryConsumer(this));
                        }


                    }


                    // Extended videos never count as having tags, so the AI tag stays at a 0dp
                    // margin.
                    hasText = 0;
                } else if (workData.isSkit()) {
                    // Skits show title and intro in place of tags and prompt. The prompt and audio
                    // views hidden here are shown or hidden again from their text by the checks
                    // after the branches.
                    mWorkTags.setVisibility(View.GONE);
                    // This overrides the earlier empty-intro check: a skit's intro view is visible
                    // even when the introduction is empty.
                    mWorkItemIntro2.setVisibility(View.VISIBLE);
                    mWorkItemIntro2.setText(workData.getIntroduction());
                    mSkitTitle.setVisibility(View.VISIBLE);
                    mSkitTitle.setText(workData.getTitle());
                    mPromptTitle.setVisibility(View.GONE);
                    mWorkItemPrompt.setVisibility(View.GONE);
                    mAudioMusicTitle.setVisibility(View.GONE);
                    mAudioPromptLayout.setVisibility(View.GONE);
                    mMusicPromptLayout.setVisibility(View.GONE);
                    hasText = 0;

                } else if (workData.isImgScale()) {
                    // Image-scale works show only a fixed prompt-title string and hide the prompt
                    // and audio rows. The break then skips the prompt builders, both click
                    // listeners and the AI tag handling.
                    mSkitTitle.setVisibility(View.GONE);
                    mPromptTitle.setText(context().getString(2131831487));
                    mWorkItemPrompt.setVisibility(View.GONE);
                    mAudioMusicTitle.setVisibility(View.GONE);
                    mAudioPromptLayout.setVisibility(View.GONE);
                    mMusicPromptLayout.setVisibility(View.GONE);
                    // 图片放大作品不再展示提示词、标签等信息
                    break bindWork;

                } else if (workData.isImgOutPainting()) {
                    // Outpainting is handled like image scale: a fixed prompt-title string, hidden
                    // prompt rows, and the same early break.
                    mSkitTitle.setVisibility(View.GONE);
                    mPromptTitle.setText(context().getString(2131831470));
                    mWorkItemPrompt.setVisibility(View.GONE);
                    mAudioMusicTitle.setVisibility(View.GONE);
                    mAudioPromptLayout.setVisibility(View.GONE);
                    mMusicPromptLayout.setVisibility(View.GONE);
                    // 扩图作品不再展示提示词、标签等信息
                    break bindWork;

                } else {
                    // Any other work shows tags built from its work item; the skit title is
                    // hidden.
                    mSkitTitle.setVisibility(View.GONE);
                    mWorkTags.setVisibility(View.VISIBLE);
                    // 关键词作为标签展示
                    List<String> workTags = ValmeDexWorkUtil.INSTANCE.buildWorkTags(workData.toWorkItem());
                    // An empty tag list leaves the adapter as it was and counts as having no text.
                    if (!workTags.isEmpty()) {
                        TagAdapter tagAdapter = new TagAdapter(workTags);
                        mWorkTags.setAdapter(tagAdapter);

                        hasText = 1;
                    } else {
                        hasText = 0;
                    }
                }
                // Without task info no prompt builder runs. Each builder also writes only when it
                // finds a value, so the empty checks below read whatever text the views already
                // hold.
                ValmeDexTaskInfo taskInfo = workData.getTaskInfo();
                if (taskInfo != null) {
                    constructStructuredPromptText(mWorkItemPrompt, taskInfo);
                    constructAudioVisualQuestionPrompt(mAudioPromptContent, taskInfo);
                    constructMusicControlPrompt(mMusicPromptContext, taskInfo);
                }
                // Prompt visibility is decided by the text itself, so this replaces any visibility
                // a branch set earlier.
                if (TextUtils.isEmpty(mWorkItemPrompt.getText())) {
                    mWorkItemPrompt.setVisibility(View.GONE);
                } else {
                    mWorkItemPrompt.setVisibility(View.VISIBLE);
                }
                // With both prompts empty, the heading and both rows go away together. Otherwise
                // the heading shows unless the task type is VIDEO_ADD_AUDIO2.
                if (TextUtils.isEmpty(mAudioPromptContent.getText()) && TextUtils.isEmpty(mMusicPromptContext.getText())) {
                    mAudioMusicTitle.setVisibility(View.GONE);
                    mAudioPromptLayout.setVisibility(View.GONE);
                    mMusicPromptLayout.setVisibility(View.GONE);
                } else {

                    ValmeDexTaskInfo taskInfo1 = workData.getTaskInfo();
                    // A missing task info compares null with the type value, which only matches if
                    // that value is null too; in that case the heading stays visible.
                    if (Objects.equals(null != taskInfo1 ? taskInfo1.getType() : null, ValmeDexTaskType.VIDEO_ADD_AUDIO2.getValue())) {
                        mAudioMusicTitle.setVisibility(View.GONE);
                    } else {
                        mAudioMusicTitle.setVisibility(View.VISIBLE);
                    }
                }
                // Each row is then shown or hidden on its own, so one empty prompt hides only its
                // own row under a visible heading.
                if (TextUtils.isEmpty(mAudioPromptContent.getText())) {
                    mAudioPromptLayout.setVisibility(View.GONE);
                } else {
                    mAudioPromptLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(mMusicPromptContext.getText())) {
                    mMusicPromptLayout.setVisibility(View.GONE);
                } else {
                    mMusicPromptLayout.setVisibility(View.VISIBLE);
                }
                // Posted to the scroll view's queue, so the height adjustment runs after this
                // method returns, once all the visibility changes above have been made.
                mNestedScrollView.post(new DetailHeightAdjuster(this));


                // Both listeners are set only on this full path; image-scale and outpainting works
                // leave through the break before reaching them.
                mDetailClose.setOnClickListener(new DetailCloseListener(this));
                mCreate2.setOnClickListener(new MixEditClickListener(this, workData));
                // The AI tag and the line are reset first so that a skit bound after another kind
                // of work does not keep them visible.
                mAiTypeTag.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                if (!workData.isSkit()) {
                    mAiTypeTag.setVisibility(View.VISIBLE);
                    // Example: an ordinary work with two tags has hasText 1, so the line shows and
                    // the tag gets an 8dp margin; an extended video has hasText 0, so it gets 0dp
                    // and no line.
                    if (hasText != 0) {
                        lineView.setVisibility(View.VISIBLE);
                        ViewExtensionsKt.setLeftMargin(mAiTypeTag, AppContext.dpToPx(8.0F));
                    } else {
                        ViewExtensionsKt.setLeftMargin(mAiTypeTag, AppContext.dpToPx(0.0F));
                    }

                }
            }

            // getActivityList() is dereferenced directly, so it must not return null. Only the
            // first activity is reported, shown and linked.
            if (!PatchProxy.applyVoidOneRefs(workData, this, SkitDetailComponent.class, "5")
                    && !workData.getActivityList().isEmpty()) {
                // Sends the RESOURCE_MODULE action with the first activity's id and title, every
                // time a work with activities is bound.
                sendAction("RESOURCE_MODULE", MapsKt.mapOf(TuplesKt.to("activity_id", workData.getActivityList().get(0).getId()), TuplesKt.to("activity_name", workData.getActivityList().get(0).getTitle())));
                mOperationLayout.setVisibility(View.VISIBLE);
                mOperationLayout.setOnClickListener(new ActivityClickListener(this, workData));
                mOperationTitle.setText(workData.getActivityList().get(0).getTitle());
            }

        }
    }

    /**
     * 展示提示词，使用了 lora 模型时在提示词中插入模型标识
     */
    private void constructStructuredPromptText(TextView textView, ValmeDexTaskInfo taskInfo) {
        // Both hooks are checked against ValmeDexWorkUtil, with the two-argument and
        // three-argument forms; either one handling the call skips building the prompt.
        ValmeDexWorkUtil workUtil = ValmeDexWorkUtil.INSTANCE;
        if (PatchProxy.applyVoidTwoRefs(textView, taskInfo, workUtil, ValmeDexWorkUtil.class, "17")
                || PatchProxy.applyVoidThreeRefs(textView, null, taskInfo, workUtil, ValmeDexWorkUtil.class, "18")) {
            return;
        }
        // A null argument list leaves the prompt, model name and LoRA name empty, which falls
        // through to setting empty text.
        List<ValmeDexArgument> arguments = taskInfo.getArguments();
        String prompt = "";
        String modelName = "";
        String loraName = "";
        if (arguments != null) {
            for (ValmeDexArgument argument : arguments) {

                // A switch on a String throws NullPointerException for a null name, so every
                // argument needs a non-null name.
                switch (argument.getName()) {

                    // "__initialPrompt" wins whatever the order: with prompt="a" then
                    // __initialPrompt="b" the result is "b", and with __initialPrompt="b" then
                    // prompt="a" it stays "b" because prompt is no longer empty.
                    case "prompt":
                        // "__initialPrompt" 优先
                        if (prompt.length() == 0) {
                            prompt = argument.getValue();
                        }
                        break;
                    case "__initialPrompt":
                        prompt = argument.getValue();
                        break;
                    // A non-empty train_id switches on the marker handling below; without it the
                    // prompt is shown as plain text.
                    case "train_id":
                        modelName = argument.getValue();
                        break;

                    // The value is JSON and is parsed into ResourceInfo; only its name is used, to
                    // decide whether the inline model image is added.
                    case "lora_detail_info": {
                        ResourceInfo info = GsonUtil2.fromJson(argument.getValue(), ResourceInfo.class);
                        loraName = info.getName();
                        info.getResource();
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // No trained model means plain text, with no spans and no image.
        if (modelName.length() == 0) {
            textView.setText(prompt);
            return;
        }
        // 如果有lora模型
        ComponentSpecs componentSpecs = new ComponentSpecs();
        // Example: modelName "m1" with prompt "cat <<<m1>>> dog" finds the marker at index 4,
        // giving the head "cat " and the tail " dog". Only the first marker is replaced, and any
        // later one stays in the tail as text.
        String modelSeparator = "<<<" + modelName + ">>>";
        int separatorIndex = StringsKt.indexOf(prompt, modelSeparator, 0, false);
        // A model name that never appears as a marker falls back to plain text, so the marker is
        // never half-rendered.
        if (separatorIndex < 0) {
            textView.setText(prompt);
            return;
        }
        // A marker at index 0 adds no empty head segment.
        if (separatorIndex > 0) {
            //里面的prompt数据
            ComponentSpecs.TextSpec promptItem = new ComponentSpecs.TextSpec();
            promptItem.mText = prompt.substring(0, separatorIndex);
            componentSpecs.items.add(promptItem);
        }
        // The tail starts right after the marker, so the marker characters themselves never reach
        // the view.
        String tail = prompt.substring(separatorIndex + modelSeparator.length(), prompt.length());
        // The inline image, sized 72 by 20 dp, is added only when LoRA details supplied a
        // non-empty name. Otherwise the head and tail are simply joined.
        if (loraName.length() > 0) {
            //图片
            ComponentSpecs.IdSizeSpec imgItem = new ComponentSpecs.IdSizeSpec();
            imgItem.height = DimensionUtils.dpToPx(AppContextHolder.getContext(), 20.0F);
            imgItem.width = DimensionUtils.dpToPx(AppContextHolder.getContext(), 72.0F);
            imgItem.id = 2131232775;
            componentSpecs.items.add(imgItem);
        }
        //尾巴上的文案
        ComponentSpecs.TextSpec tailItem = new ComponentSpecs.TextSpec();
        // The tail is always added, even when empty, so the renderer always sees a text spec and
        // always sets the text.
        tailItem.mText = tail;
        componentSpecs.items.add(tailItem);

        // These text specs carry no size, color or weight, so the renderer adds no spans to them;
        // only the image segment changes their appearance.
        renderComponentSpecs(textView, componentSpecs);
    }

    /**
     * 将文本、图片片段拼接成富文本设置到 TextView
     */
    private static void renderComponentSpecs(TextView textView, ComponentSpecs componentSpecs) {
        if (PatchProxy.applyVoidTwoRefs(textView, componentSpecs, null, SpanTextBuilder.class, "1")) {
            return;
        }
        List<ComponentSpecs.ComponentSpec> items = componentSpecs.items;
        // An empty spec list only logs and returns, leaving the view's current text in place.
        if (CollectionUtils.isEmpty(items)) {
            AppLogger.log("FlyWheel", "itemConfig is empty");
            return;
        }
        ArrayList<TextSpanSegment> mTextSpanSegments = new ArrayList<>();

        // One-element arrays give ImageLoadTask values it can share and change after this method
        // returns, which plain local variables do not allow.
        final boolean[] hasText = {false};
        final int[] addCount = {0};
        final int[] addSuccCount = {0};
        for (ComponentSpecs.ComponentSpec item : items) {
            if (item == null) {
                AppLogger.log("FlyWheel", "itemConfig is null");
                continue;
            }
            TextSpanSegment segment = new TextSpanSegment();
            // Each text spec marks the result as having text; its optional size, color and weight
            // each add one span.
            if (item instanceof ComponentSpecs.TextSpec) {
                ComponentSpecs.TextSpec textSpec = (ComponentSpecs.TextSpec) item;
                hasText[0] = true;
                segment.text = textSpec.mText;
                Integer size = textSpec.mSize;
                if (size != null) {
                    // A fixed size is converted as dp; otherwise as sp, so it follows the user's
                    // font scale. For example, 14 becomes 14dp or 14sp in pixels.
                    int textSize = textSpec.mIsFixedSize ? AppContext.dpToPx(size.intValue())
                            : DimensionUtils.spToPx(AppContext.getContext(), textSpec.mSize.intValue());
                    segment.addSpan(new AbsoluteSizeSpan(textSize, false));
                }
                String textColor = textSpec.mTextColor;
                if (textColor != null) {
                    int color = ColorUtils.parseColor(textColor, 0);
                    segment.addSpan(new ForegroundColorSpan(color));
                }
                String weight = textSpec.mWeight;
                if (weight != null) {
                    StyleSpan span;
                    // StyleSpan(1) is Typeface.BOLD and StyleSpan(0) is Typeface.NORMAL; any
                    // weight other than the three named ones adds no style span.
                    if ("bold".equals(weight)) {
                        span = new StyleSpan(1);
                    } else if ("semi-bold".equals(textSpec.mWeight)) {
                        span = new SemiBoldStyleSpan(0);
                    } else if ("regular".equals(textSpec.mWeight)) {
                        span = new StyleSpan(0);
                    } else {
                        span = null;
                    }
                    if (span != null) {
                        segment.addSpan(span);
                    }
                }
            } else if (item instanceof ComponentSpecs.IdSizeSpec) {
                ComponentSpecs.IdSizeSpec idSizeSpec = (ComponentSpecs.IdSizeSpec) item;
                // An id of 0 or a missing size drops the item with a log line. The id must still
                // be non-null, because it is unboxed first.
                if (idSizeSpec.id.intValue() == 0 || idSizeSpec.height == null || idSizeSpec.width == null) {
                    AppLogger.log("FlyWheel", "image config is null");
                    continue;
                }
                // Giving the segment text keeps it through the null-text check below; the local
                // drawable is then drawn at the given width and height.
                segment.setText("placeHolder");
                ImageSegment imageSegment = new ImageSegment(textView.getResources()
                        .getDrawable(idSizeSpec.id.intValue()), "placeHolder");
                imageSegment.setSize(idSizeSpec.width, idSizeSpec.height);
                segment.images.add(imageSegment);
            } else if (item instanceof ComponentSpecs.ImageSpec) {
                ComponentSpecs.ImageSpec urlImageSpec = (ComponentSpecs.ImageSpec) item;
                // A URL image needs its url, height and width; each missing one is logged and the
                // item is skipped.
                if (urlImageSpec.mUrl == null) {
                    AppLogger.log("FlyWheel", "image config is null");
                    continue;
                }
                Integer height = urlImageSpec.height;
                if (height == null) {
                    AppLogger.log("FlyWheel", "image config is null");
                    continue;
                }
                Integer width = urlImageSpec.width;
                if (width == null) {
                    AppLogger.log("FlyWheel", "image config is null");
                    continue;
                }
                // Counted only for URL images that pass the checks, before their load task is
                // created with the shared counters.
                addCount[0]++;
                urlImageSpec.height = height;
                urlImageSpec.width = width;
                segment.setText("placeHolder");
                // 网络图片先用占位 drawable，加载完成后再替换
                LevelListDrawable drawable = new LevelListDrawable();
                ImageSegment imageSegment = new ImageSegment(drawable, "placeHolder");
                imageSegment.setSize(urlImageSpec.width, urlImageSpec.height);
                segment.images.add(imageSegment);
                // The task is given the whole segment list and the text view, not just this
                // segment, along with the placeholder drawable it loads into.
                segment.loadTask = new ImageLoadTask(urlImageSpec, addSuccCount, hasText, addCount, textView,
                        mTextSpanSegments, drawable);
            }
            // Segments without text are never added, so a text spec whose text is null is silently
            // dropped.
            if (segment.text != null) {
                mTextSpanSegments.add(segment);
            }
        }
        // Load tasks run only after every segment is in the list, since each task holds that list.
        // Clearing the field makes each task run once.
        for (TextSpanSegment segment : mTextSpanSegments) {
            Runnable loadTask = segment.loadTask;
            if (loadTask != null) {
                loadTask.run();
                segment.loadTask = null;
            }
        }
        // The view is written only if at least one text spec was seen; a list holding only images
        // leaves the view's text as it was.
        if (hasText[0]) {
            textView.setText(SpanTextBuilder.buildSpannedText(mTextSpanSegments));
        }
    }

    /**
     * Copies the first "audio_prompt" argument into the view. A missing, null or empty value
     * leaves the view's current text unchanged.
     */
    private void constructAudioVisualQuestionPrompt(TextView textView, ValmeDexTaskInfo taskInfo) {
        if (PatchProxy.applyVoidTwoRefs(textView, taskInfo, ValmeDexWorkUtil.INSTANCE, ValmeDexWorkUtil.class, "15")) {
            return;
        }
        List<ValmeDexArgument> arguments = taskInfo.getArguments();
        String value = null;
        if (arguments != null) {
            ValmeDexArgument found = null;
            for (ValmeDexArgument argument : arguments) {
                // Only the first matching argument is used; later ones with the same name are
                // ignored.
                if (Objects.equals(argument.getName(), "audio_prompt")) {
                    found = argument;
                    break;
                }
            }
            if (found != null) {
                value = found.getValue();
                // Null and empty values are both reduced to null, so the single check below covers
                // both.
                if (value == null || value.length() == 0) {
                    value = null;
                }
            }
        }
        if (value != null && value.length() != 0) {
            textView.setText(value);
        }
    }

    /**
     * Same steps as the audio builder, but for the first "music_prompt" argument.
     */
    private void constructMusicControlPrompt(TextView textView, ValmeDexTaskInfo taskInfo) {
        if (PatchProxy.applyVoidTwoRefs(textView, taskInfo, ValmeDexWorkUtil.INSTANCE, ValmeDexWorkUtil.class, "16")) {
            return;
        }
        List<ValmeDexArgument> arguments = taskInfo.getArguments();
        String value = null;
        if (arguments != null) {
            ValmeDexArgument found = null;
            for (ValmeDexArgument argument : arguments) {
                // The first match wins here too; a later non-empty duplicate cannot replace an
                // empty first value.
                if (Objects.equals(argument.getName(), "music_prompt")) {
                    found = argument;
                    break;
                }
            }
            if (found != null) {
                value = found.getValue();
                if (value == null || value.length() == 0) {
                    value = null;
                }
            }
        }
        if (value != null && value.length() != 0) {
            textView.setText(value);
        }
    }

    /**
     * 作品详情组件的数据模型
     */
    public static final class DetailModel extends BaseViewModel {
        /**
         * 作品数据
         */
        @Nullable
        public ValmeDexSkitWorkMixData workData;
        /**
         * 参考图数据状态
         */
        @NotNull
        public ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel referenceImageState;
        /**
         * 参数数据状态
         */
        @NotNull
        public WorkParamsComponent.WorkParamsModel paramsState;

        /**
         * Both states are created once here. bindModel hands them to the child components, and
         * onBindModel only updates their contents, so these instances must stay the same.
         */
        public DetailModel() {
            if (PatchProxy.applyVoid(this, DetailModel.class, "1")) {
                return;
            }
            // The reference image state is registered as a child model, while the params state is
            // created standalone with its mode set to "scroll_feed".
            referenceImageState = addChild(new ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel(null));
            // The params state is not added as a child, so it is only reached through
            // getParamsState.
            paramsState = new WorkParamsComponent.WorkParamsModel(null, true);
            paramsState.setMode("scroll_feed");
        }

        @Nullable
        public final ValmeDexSkitWorkMixData getWorkData() {
            return workData;
        }

        @NotNull
        public final WorkParamsComponent.WorkParamsModel getParamsState() {
            return paramsState;
        }

        @NotNull
        public final ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel getReferenceImageState() {
            return referenceImageState;
        }
    }

}
