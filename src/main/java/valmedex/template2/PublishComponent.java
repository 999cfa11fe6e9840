/*
 * UI component for the template publish button and its guide link. setupViews finds both views,
 * makes the button unclickable and wires its click to publishing; onBindModel applies the fission
 * style and observes statusLiveData, whose values 0 and 1 ButtonStateObserver turns into
 * unclickable and clickable states. On click with input text present, a copy of the resource item
 * gets the model's video URL, resolution and cover URL before ValmeDexPageJumper opens publishing
 * with the model's source tag, text and extras. The nested model holds every value the click
 * reads, so these must be set before the user taps.
 */
package valmedex.template2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.valmedex.component.BaseViewModel;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexWorkFlags;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexVipStyleUtils;
import com.velbeno.gifshow.valmedex.create.template.report.ValmeDexTemplateReportHelper;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.view.PublishGuideRuleDialog;

import java.util.Objects;

import json.JsonSerializer;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


import valmedex.model.VideoResource;

import kotlin.jvm.internal.Intrinsics;

public final class PublishComponent extends ValmeDexUiComponent {
    /**
     * Assigned in setupViews and read by onBindModel and ButtonStateObserver, which throw if it is
     * still unset.
     */
    public TextView mOperateBtn;
    /**
     * Guide link view; a tap on it opens PublishGuideRuleDialog.
     */
    public View publishGuideContainer;

    /**
     * View model read by the component, its observer and the click handler; sourceTag, extraOne
     * and extraTwo are read directly as public fields.
     */
    public static final class PublishComponentModel extends BaseViewModel {
        @org.jetbrains.annotations.Nullable
        public String sourceTag;
        @org.jetbrains.annotations.Nullable
        public ValmeDexWorkItem resourceModel;
        @org.jetbrains.annotations.Nullable
        public String inputText;
        /**
         * Optional override size: index 0 is the width and index 1 the height, and a missing entry
         * is skipped.
         */
        @org.jetbrains.annotations.Nullable
        public int[] resolution;
        @org.jetbrains.annotations.Nullable
        public String extraOne;
        @org.jetbrains.annotations.Nullable
        public String extraTwo;
        /**
         * Button state: 0 is unclickable and 1 is clickable; it starts as null, which leaves the
         * button as setupViews set it.
         */
        @org.jetbrains.annotations.NotNull
        public ObservableValue<java.lang.Integer> statusLiveData;
        /**
         * An empty string means the item's own cover URL is kept; videoUrl follows the same rule.
         */
        @org.jetbrains.annotations.NotNull
        public String coverUrl;
        @org.jetbrains.annotations.NotNull
        public String videoUrl;

        public PublishComponentModel() {
            if (PatchProxy.applyVoid(this, PublishComponentModel.class, "1")) {
                return;
            }
            statusLiveData = new ObservableValue<>(null);
            coverUrl = "";
            videoUrl = "";
        }


        @NotNull
        public final ObservableValue<Integer> getStatusLiveData() {
            return statusLiveData;
        }

        public final void setInputText(@Nullable String str) {
            inputText = str;
        }

        @NotNull
        public final String getCoverUrl() {
            return coverUrl;
        }

        public final void setVideoUrl(@NotNull String str) {
            // A null value fails checkNotNullParameter; when PatchProxy handles the call, nothing
            // is assigned.
            if (PatchProxy.applyVoidOneRefs(str, this, PublishComponentModel.class, "4")) {
                return;
            }
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            videoUrl = str;
        }

        @Nullable
        public final int[] getResolution() {
            return resolution;
        }

        public final void setResolution(@Nullable int[] iArr) {
            resolution = iArr;
        }

        public final void setCoverUrl(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, PublishComponentModel.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            coverUrl = str;
        }

        @NotNull
        public final String getVideoUrl() {
            return videoUrl;
        }

        @Nullable
        public final String getInputText() {
            return inputText;
        }

        @Nullable
        public final ValmeDexWorkItem getResourceModel() {
            return resourceModel;
        }


    }

    /**
     * The layout must contain tv_submit and publishGuideContainer, which setupViews looks up.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.k_ling_widget_template_publish_button;
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        PublishComponentModel publishComponentModel = (PublishComponentModel) fenmeRexModel;
        // When PatchProxy handles the bind, no styling is applied and no observer is attached.
        if (PatchProxy.applyVoidOneRefs(publishComponentModel, this, PublishComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(publishComponentModel, "data");
        // The gradient and fission background are used only when ValmeDexWorkFlags is enabled and the
        // item supports fission. ButtonStateObserver then changes only alpha for such items, so
        // this background stays.
        if (ValmeDexWorkFlags.INSTANCE.isEnabled()) {
            ValmeDexWorkItem resourceModel = publishComponentModel.getResourceModel();
            if (resourceModel != null && resourceModel.getSupportFission()) {
                // Two colour stops for the button text gradient.
                ValmeDexVipStyleUtils.TextColors.Gradient gradientStyle = new ValmeDexVipStyleUtils.TextColors.Gradient(CollectionsKt.listOf(new String[]{"#FFE4AD", "#FFF7EB"}));
                ValmeDexVipStyleUtils valmeDexVipStyleUtils = ValmeDexVipStyleUtils.INSTANCE;
                TextView templateText = this.mOperateBtn;
                if (templateText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOperateBtn");
                    templateText = null;
                }
                valmeDexVipStyleUtils.applyTextColors(templateText, gradientStyle, 45.0f);
                TextView templateText2 = this.mOperateBtn;
                if (templateText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOperateBtn");
                    templateText2 = null;
                }
                templateText2.setBackground(getDrawableRes(R.drawable.k_ling_widget_template_publish_fission));
            }
        }
        // A new ButtonStateObserver is attached on every bind.
        observe(publishComponentModel.getStatusLiveData(), new valmedex.template2.ButtonStateObserver<>(this));
    }

    @Override
    public void setupViews() {
        // When PatchProxy handles setup, no view is looked up and mOperateBtn stays unset.
        if (PatchProxy.applyVoid(this, PublishComponent.class, "2")) {
            return;
        }
        TextView operateBtn = (TextView) findViewById2(R.id.tv_submit);
        this.mOperateBtn = operateBtn;
        View guideContainer = null;
        if (operateBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOperateBtn");
            operateBtn = null;
        }
        // The button stays unclickable until the status value becomes 1.
        operateBtn.setClickable(false);
        TextView templateText = mOperateBtn;
        if (templateText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOperateBtn");
            templateText = null;
        }
        templateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ValmeDexTemplateReportHelper.ReportParams reportStorage = ValmeDexTemplateReportHelper.reportParams;
                Objects.requireNonNull(reportStorage);
                // Read-modify-write of nextClickCount, read as a string and stored as an int.
                // Example: "3" becomes 4, and a missing value becomes 1. A non-numeric string
                // makes parseInt throw, which ends the click there.
                if (!PatchProxy.applyVoid(reportStorage, ValmeDexTemplateReportHelper.class, "2")) {
                    String clickCount = reportStorage.getString("nextClickCount");
                    reportStorage.putInt("nextClickCount", (clickCount != null ? Integer.parseInt(clickCount) : 0) + 1);
                }
                // By default the view model's own item is used, unchanged when the input text is
                // empty.
                ValmeDexWorkItem valmeDexWorkItem = ((PublishComponentModel) PublishComponent.this.getViewModel()).getResourceModel();
                CharSequence inputText = ((PublishComponentModel) PublishComponent.this.getViewModel()).getInputText();
                // The item is copied and given override values only when the input text is
                // non-empty.
                if (!(inputText == null || inputText.length() == 0)) {
                    PublishComponent publishComponent = PublishComponent.this;
                    ValmeDexWorkItem resourceModel = ((PublishComponentModel) publishComponent.getViewModel()).getResourceModel();
                    Objects.requireNonNull(publishComponent);
                    // Work on a copy of the item: JSON round trip, else a fresh item updated from it.
                    Object applyOneRefs = PatchProxy.applyOneRefs(resourceModel, publishComponent, PublishComponent.class, "3");
                    if (applyOneRefs != PatchProxyResult.class) {
                        valmeDexWorkItem = (ValmeDexWorkItem) applyOneRefs;
                    } else if (resourceModel != null) {
                        try {
                            Gson gson = JsonSerializer.gson;
                            // The JSON round trip builds a new object graph, so the overrides
                            // below leave the view model's item as it was; if serialization
                            // throws, update() fills a fresh item instead.
                            valmeDexWorkItem = gson.fromJson(gson.toJson(resourceModel), ValmeDexWorkItem.class);
                        } catch (Exception unused) {
                            ValmeDexWorkItem valmeDexWorkItem2 = new ValmeDexWorkItem();
                            valmeDexWorkItem2.update(resourceModel);
                            valmeDexWorkItem = valmeDexWorkItem2;
                        }
                    } else {
                        valmeDexWorkItem = null;
                    }
                    // An empty videoUrl keeps the item's own URL, and an item without a resource
                    // is left as it is.
                    if (valmeDexWorkItem != null && ((PublishComponentModel) PublishComponent.this.getViewModel()).getVideoUrl().length() > 0) {
                        VideoResource resource = valmeDexWorkItem.getResource();
                        if (resource != null) {
                            resource.setUrl(((PublishComponentModel) PublishComponent.this.getViewModel()).getVideoUrl());
                        }
                    }
                    // Example: resolution [1080] sets the width to 1080 and leaves the height,
                    // since getOrNull yields null for index 1; an empty array changes nothing.
                    if (!(valmeDexWorkItem == null || ((PublishComponentModel) PublishComponent.this.getViewModel()).getResolution() == null)) {
                        int[] resolution = ((PublishComponentModel) PublishComponent.this.getViewModel()).getResolution();
                        if (resolution != null) {
                            Integer width = ArraysKt.getOrNull(resolution, 0);
                            if (width != null) {
                                int intValue = width.intValue();
                                VideoResource resource2 = valmeDexWorkItem.getResource();
                                if (resource2 != null) {
                                    resource2.setWidth(intValue);
                                }
                            }
                        }
                        int[] resolution2 = ((PublishComponentModel) PublishComponent.this.getViewModel()).getResolution();
                        if (resolution2 != null) {
                            Integer height = ArraysKt.getOrNull(resolution2, 1);
                            if (height != null) {
                                int intValue2 = height.intValue();
                                VideoResource resource3 = valmeDexWorkItem.getResource();
                                if (resource3 != null) {
                                    resource3.setHeight(intValue2);
                                }
                            }
                        }
                    }
                    // The cover URL follows the same rule as the video URL.
                    if (valmeDexWorkItem != null && ((PublishComponentModel) PublishComponent.this.getViewModel()).getCoverUrl().length() > 0) {
                        VideoResource cover = valmeDexWorkItem.getCover();
                        if (cover != null) {
                            cover.setUrl(((PublishComponentModel) PublishComponent.this.getViewModel()).getCoverUrl());
                        }
                    }
                }
                // valmeDexWorkItem here is the original item, the patched copy, or null when the
                // model has no item.
                ValmeDexPageJumper.publishWithActivity$default(ValmeDexPageJumper.INSTANCE, PublishComponent.this.context(), ((PublishComponentModel) PublishComponent.this.getViewModel()).sourceTag, valmeDexWorkItem, ((PublishComponentModel) PublishComponent.this.getViewModel()).getInputText(), null, ((PublishComponentModel) PublishComponent.this.getViewModel()).extraOne, ((PublishComponentModel) PublishComponent.this.getViewModel()).extraTwo, 16, null);
            }
        });
        // The guide container is looked up after the button wiring; a missing view throws here.
        View findViewById2 = findViewById2(R.id.publishGuideContainer);
        this.publishGuideContainer = findViewById2;
        if (findViewById2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("publishGuideContainer");
        } else {
            guideContainer = findViewById2;
        }
        guideContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentManager supportFragmentManager;
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                FragmentActivity activity = PublishComponent.this.getActivity();
                // Without an activity or fragment manager the tap does nothing; otherwise the
                // dialog is shown under the tag publish_guide.
                if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
                    PublishGuideRuleDialog.Companion.newInstance().show(supportFragmentManager, "publish_guide");
                }
            }
        });
    }

    /**
     * A null model fails checkNotNullParameter only after the superclass has received it.
     */
    public PublishComponent(@org.jetbrains.annotations.NotNull PublishComponentModel publishComponentModel) {
        super(publishComponentModel);
        Intrinsics.checkNotNullParameter(publishComponentModel, "model");
    }
}
