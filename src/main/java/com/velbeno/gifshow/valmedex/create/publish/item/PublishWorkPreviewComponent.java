/*
 * Previews the work being published by embedding an RN work-detail page inside a lazily created
 * frame. setupViews resolves the views, hides the frame and subscribes to size events from the
 * embedded page. onBindModel then renders the work currently in the model's state and observes it
 * for later changes, so setupViews must run first. Each render replaces the embedded view, and
 * each size event resizes the height of that view alone.
 */
package com.velbeno.gifshow.valmedex.create.publish.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.kds.krn.api.page.KwaiRnContainerView;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.publish.event.ValmeDexPublishWorkDetailViewSizeChanged;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import krn.memory.KrnLaunchModel;

import app.bramevio.ValmeDexTypes;

import org.jetbrains.annotations.NotNull;

import valmedex.publish2.ExpandToggleListener;
import valmedex.publish2.ItemStateObserver;
import valmedex.publish2.PublishModel;
import valmedex.publish2.RnContainerProvider;

import app.exception.AppContext;

public final class PublishWorkPreviewComponent extends ValmeDexUiComponent {

    /**
     * Also passed to the superclass; it supplies the state LiveData of work items.
     */
    @NotNull
    public final PublishModel model;

    /**
     * The four view fields below are set in setupViews.
     */
    public TextView promptText;

    public TextView expandText;

    public ImageView expandIcon;

    public LinearLayout expandContainer;

    /**
     * Expansion state; none of the methods here read or write it.
     */
    public boolean expanded;

    /**
     * The container is made on first access by RnContainerProvider and reused afterwards.
     */
    @NotNull
    public final Lazy embedContainer$delegate = LazyKt.lazy(new RnContainerProvider(this));

    /**
     * PatchProxyResult.class marks an unpatched call; otherwise the patched value is returned.
     */
    public final FrameLayout getEmbedContainer() {
        Object result = PatchProxy.apply(this, PublishWorkPreviewComponent.class, "2");
        if (result != PatchProxyResult.class) return (FrameLayout) result;
        return (FrameLayout) embedContainer$delegate.getValue();
    }

    /**
     * Needs expandContainer from setupViews, or it throws. The current state is rendered right
     * away so the preview does not wait for the first change, then later changes go through
     * ItemStateObserver.
     */
    @Override
    public void onBindModel(FenmeRexModel componentModel) {
        PublishModel data = (PublishModel) componentModel;
        if (PatchProxy.applyVoidOneRefs(data, this, PublishWorkPreviewComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        LinearLayout linearLayout = expandContainer;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mExpandContainer");
            linearLayout = null;
        }
        linearLayout.setOnClickListener(new ExpandToggleListener(this));
        renderWorkDetail((ValmeDexWorkItem) data.getStateLiveData().getValue());
        observe(data.getStateLiveData(), new ItemStateObserver<>(this));
    }

    /**
     * The model is kept in a field as well as in the superclass.
     */
    public PublishWorkPreviewComponent(@NotNull PublishModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }

    /**
     * The embed container is INVISIBLE, not GONE, so it keeps its place in the layout.
     */
    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, PublishWorkPreviewComponent.class, "3")) {
            return;
        }
        promptText = (TextView) findViewById2(R.id.tv_prompt);
        expandText = (TextView) findViewById2(R.id.tv_expand);
        expandIcon = (ImageView) findViewById2(R.id.iv_expand);
        expandContainer = (LinearLayout) findViewById2(R.id.ll_expand);
        getEmbedContainer().setVisibility(View.INVISIBLE);
        subscribeEvent(ValmeDexPublishWorkDetailViewSizeChanged.class, new Consumer() {
            @Override
            public void accept(Object o) {
                ValmeDexPublishWorkDetailViewSizeChanged event = (ValmeDexPublishWorkDetailViewSizeChanged) o;
                if (PatchProxy.applyVoidOneRefs(event, this, getClass(), "1") ||
                    !(event.getHeight() > 0.0f)) {
                    return;
                }
                PublishWorkPreviewComponent component = PublishWorkPreviewComponent.this;
                // Width is converted only for the patch hook; just the height is applied to the
                // view below.
                int width = AppContext.dpToPx(event.getWidth());
                int height = AppContext.dpToPx(event.getHeight());
                // Match the embedded page's height to the reported detail view height
                if (!PatchProxy.applyVoidIntInt(PublishWorkPreviewComponent.class, "4", component, width, height)
                        && component.getEmbedContainer().getChildCount() > 0) {
                    // renderWorkDetail keeps exactly one view in the container, so child 0 is the
                    // current RN view. With no child yet the event is dropped, so a size reported
                    // before the first render is lost. Example: a 300dp height becomes dpToPx(300)
                    // pixels on that child.
                    View child = component.getEmbedContainer().getChildAt(0);
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    layoutParams.height = height;
                    child.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * A null item hides the whole preview. Without an activity the root is still made visible but
     * nothing is loaded. Otherwise the RN view is rebuilt for the item's workId.
     */
    public final void renderWorkDetail(ValmeDexWorkItem item) {
        if (PatchProxy.applyVoidOneRefs(item, this, PublishWorkPreviewComponent.class, "6")) {
            return;
        }
        if (item == null) {
            getRootView().setVisibility(View.GONE);
            return;
        }
        getRootView().setVisibility(View.VISIBLE);
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Embed the work detail RN page for this work
        getEmbedContainer().removeAllViews();
        Context context = getEmbedContainer().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        KwaiRnContainerView kwaiRnContainerView = new KwaiRnContainerView(context);
        getEmbedContainer().addView(kwaiRnContainerView);
        ViewGroup.LayoutParams layoutParams = kwaiRnContainerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 2000dp is a starting height; the first size event with a positive height replaces it.
        layoutParams.height = AppContext.dpToPx(2000.0f);
        kwaiRnContainerView.setLayoutParams(layoutParams);
        LifecycleOwner lifecycleOwner = getLifecycleOwner();
        // Loads the work-detail bundle's "main" component with the workId and flags marking a
        // publish-flow browse embedded in this screen.
        KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
        builder.setBundleId(ValmeDexTypes.WorkDetailType.instance.getName());
        builder.setComponentName("main");
        long workId = item.getWorkId();
        builder.putLong("workId", workId);
        builder.putBoolean("publishBrowse", true);
        builder.putBoolean("isEmbedding", true);
        kwaiRnContainerView.loadInternal(activity, lifecycleOwner, builder.build(), null);

    }

    /**
     * Layout resource inflated for this component.
     */
    @Override
    public int getLayoutRes() {
        return 2131559005;
    }
}
