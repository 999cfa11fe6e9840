/*
 * Fills in the result page's top info block from the model's work history item. setupViews looks
 * up the layout's views into the public fields, and onBindModel then uses those fields, so
 * setupViews must run first. Binding loads the cover from the first successful item that has a
 * resource, and small covers from successful items up to that one. It shows a running or count
 * label when there are several items, and shows the audio tag for AI sound tasks. The cover image
 * and the scale view share one ResultTopInfoClickListener, which opens the work's detail page.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.context.AppContextHolder;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import imagehelper.ImageResetHelper;

import app.insets.ImageViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.component.BaseViewModel;

import valmedex.model.VideoResource;
import valmedex.model.WorkHistoryItem;

@SourceDebugExtension({"SMAP\nValmeDexResultPageTopInfoOnSuccess.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexResultPageTopInfoOnSuccess.kt\ncom/velbeno/gifshow/valmedex/generate/item2/ValmeDexResultPageTopInfoOnSuccess\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,120:1\n1863#2,2:121\n*S KotlinDebug\n*F\n+ 1 ValmeDexResultPageTopInfoOnSuccess.kt\ncom/velbeno/gifshow/valmedex/generate/item2/ValmeDexResultPageTopInfoOnSuccess\n*L\n47#1:121,2\n*E\n"})
public final class ResultTopInfoComponent extends ValmeDexUiComponent {

    public KwaiImageView coverImage;

    public TextView loadStatusSign;

    public TextView failTipText;

    public View scaleView;
    public View audioWaveformBg;
    public KwaiImageView audioSmallCover;

    public View audioTag;


    // The same object passed to the superclass; onBindModel reads the work from here, not from its
    // own parameter.
    @NotNull
    public final ResultTopInfoComponent.ResultTopInfoModel model;

    public ResultTopInfoComponent(@NotNull ResultTopInfoComponent.ResultTopInfoModel model) {
        super(model);

        this.model = model;

    }

    @Override
    public void onBindModel(@NotNull FenmeRexModel model) {
        // A true result from either PatchProxy call skips the whole bind.
        if (PatchProxy.applyVoidOneRefs(model, this, ResultTopInfoComponent.class, "3")) {
            return;
        }
        // The parameter is only null-checked; everything below reads this.model.
        Intrinsics.checkNotNullParameter(model, "data");
        if (PatchProxy.applyVoid(this, ResultTopInfoComponent.class, "2")) {
            return;
        }
        WorkHistoryItem work = this.model.getWork();
        if (work != null) {
            Iterable<ValmeDexWorkItem> workList = work.getWorkList();
            if (workList != null) {
                // Example: items [failed, success A with resource, success B]. The failed item is
                // skipped, A loads and tags the cover and loads its small cover, and B is skipped
                // because the tag is now set. While the tag stays on the view, a later bind skips
                // every item here.
                for (ValmeDexWorkItem it : workList) {
                    // the "have_content" tag marks a cover that has already been loaded
                    if (!it.isSuccessStatus() || Intrinsics.areEqual(coverImage.getTag(), "have_content")) {
                        continue;
                    }
                    VideoResource result = it.getResource();
                    // A successful item without a resource leaves the cover untagged, so the next
                    // successful item can still supply it.
                    if (result != null) {
                        String coverUrl = it.coverUrl();
                        // Width and height go only to the PatchProxy call; when it returns true,
                        // nothing is loaded and the tag stays unset.
                        if (!PatchProxy.applyVoidObjectIntInt(ResultTopInfoComponent.class, "1", this,
                                coverUrl, result.getWidth(), result.getHeight())) {
                            ImageViewUtilsKt.loadImage(coverImage, coverUrl, 480);
                            coverImage.setTag("have_content");
                        }
                    }
                    VideoResource smallCover = it.getSmallCover();
                    if (smallCover != null) {
                        ImageViewUtilsKt.loadImage(audioSmallCover, smallCover.getUrl(), 0);
                    }
                }
            }
            // The label is touched only for more than one item; with zero or one item, or no list,
            // its visibility is left as it was.
            if ((work.getWorkList() != null ? work.getWorkList().size() : 0) > 1) {
                TextView loadStatusSign = this.loadStatusSign;

                loadStatusSign.setVisibility(View.VISIBLE);

                ValmeDexTaskRecord task = work.getTask();
                // A running task shows a fixed string instead of the count.
                if (task != null && task.isRunning()) {
                    loadStatusSign.setText(getString(2131847781));
                } else {
                    int count;
                    TextView textView = loadStatusSign;
                    Resources resources = AppContextHolder.getContext().getResources();
                    int quanRes;
                    // The plural resource is picked by media type, checking audio first, then
                    // image, then falling back to the third. For example, three items give
                    // getQuantityString(res, 3, 3), with the count serving as both quantity and
                    // format argument.
                    if (work.isAudioType()) {
                        quanRes = 2131689474;
                    } else if (work.isImageType()) {
                        quanRes = 2131689476;
                    } else {
                        quanRes = 2131689477;
                    }
                    if (work.getWorkList() == null) {
                        count = 0;
                    } else {
                        count = work.getWorkList().size();
                    }
                    textView.setText(resources.getQuantityString(quanRes, count, new Object[]{count}));
                }
            }
            // The audio tag is only ever made visible here; any other task leaves it unchanged.
            ValmeDexTaskRecord task = work.getTask();
            ValmeDexTaskInfo taskInfo = task != null ? task.getTaskInfo() : null;
            if (taskInfo != null && taskInfo.isAiSoundTask()) {
                audioTag.setVisibility(View.VISIBLE);
            }
        }
        // Reached even when work is null, so the scale view is shown and both views get a
        // listener; the listener itself ignores clicks without a work.
        ResultTopInfoClickListener clickListener = new ResultTopInfoClickListener(this);
        scaleView.setVisibility(View.VISIBLE);
        coverImage.setOnClickListener(clickListener);
        scaleView.setOnClickListener(clickListener);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ResultTopInfoComponent.class, "4")) {
            return;
        }
        // These fields are assigned here and used in onBindModel without null checks.
        this.coverImage = (KwaiImageView) findViewById(R.id.valmedex_result_cover_image);
        KwaiImageView coverView = coverImage;
        if (!PatchProxy.applyVoidOneRefs(coverView, null, ImageResetHelper.class, "10")) {
            Intrinsics.checkNotNullParameter(coverView, "<this>");
            ImageResetHelper.reset(coverView);
        }
        this.failTipText = (TextView) findViewById(R.id.valmedex_result_fail_tip_text);
        this.scaleView = findViewById(R.id.valmedex_icon_scale_watch_view);
        this.loadStatusSign = (TextView) findViewById(R.id.valmedex_result_loading_status);
        this.audioWaveformBg = findViewById(R.id.valmedex_view_audio_waveform_bg);
        this.audioSmallCover = (KwaiImageView) findViewById(R.id.valmedex_result_page_audio_small_cover);
        this.audioTag = findViewById(R.id.valmedex_result_page_audio_tag);
    }

    @Override
    public int getLayoutRes() {
        // The layout whose child views setupViews looks up by id.
        return 2131559015;
    }

    // Holds the work shown by the component; with a null work, binding only shows the scale view
    // and attaches the click listeners.
    public static final class ResultTopInfoModel extends BaseViewModel {

        @Nullable
        public WorkHistoryItem work;

        @Nullable
        public final WorkHistoryItem getWork() {
            return work;
        }
    }
}
