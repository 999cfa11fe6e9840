/*
 * Screen component for the edit preview that wires thumbnails, a title, a container and a bottom
 * area to a ValmeDexOmniEditPreviewViewModel. Views are found through Lazy delegates and cached
 * after first access. onBindModel connects the model's task info and its three image strings to
 * observers, and bindModel attaches a skill list child component. setupViews turns clicks into
 * OmniEditAction intents on the view model, or opens identity creation. Getters, binding and setup
 * each consult PatchProxy first, which can return a replacement result.
 */
package valmedex.omni.editor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.insets.NavigationBarHelper;
import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ViewExtensionsKt;
import app.skill.SkillListItem;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: ValmeDexOmniEditPreviewComponent.kt */
public final class ValmeDexOmniEditPreviewComponent extends ValmeDexUiComponent {
    /**
     * Each delegate runs its provider once, on the first getValue call, and returns the same view
     * afterwards; the Kotlin lazy default is synchronized.
     */
    @NotNull
    public final Lazy containerView$delegate = LazyKt.lazy(new SubmitButtonProvider(this));
    @NotNull
    public final Lazy firstImage$delegate = LazyKt.lazy(new IdentityImageView1Provider(this));
    @NotNull
    public final Lazy fourthImage$delegate = LazyKt.lazy(new PreviewImageProvider(this));
    @NotNull
    public final Lazy previewImage$delegate = LazyKt.lazy(new PreviewAddButtonProvider(this));
    @NotNull
    public final Lazy secondImage$delegate = LazyKt.lazy(new IdentityImageView2Provider(this));
    @NotNull
    public final Lazy thirdImage$delegate = LazyKt.lazy(new IdentityImageView3Provider(this));
    @NotNull
    public final Lazy titleView$delegate = LazyKt.lazy(new PreviewTextProvider(this));

    
    /**
     * bindModel and onBindModel cast the bound model back to this view-model type, so only a
     * ValmeDexOmniEditPreviewViewModel may be bound.
     */
    public ValmeDexOmniEditPreviewComponent(@NotNull ValmeDexOmniEditPreviewViewModel viewModel) {
        super(viewModel);
        // Java requires super to run first, so a null view model reaches the base constructor
        // before this check throws.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    public final KwaiImageView getFirstImage() {
        KwaiImageView kwaiImageView;
        Object apply = PatchProxy.apply(this, ValmeDexOmniEditPreviewComponent.class, "5");
        if (apply != PatchProxyResult.class) {
            return (KwaiImageView) apply;
        }
        kwaiImageView = (KwaiImageView) this.firstImage$delegate.getValue();

        return kwaiImageView;
    }

    public final KwaiImageView getSecondImage() {
        KwaiImageView kwaiImageView;
        Object apply = PatchProxy.apply(this, ValmeDexOmniEditPreviewComponent.class, "6");
        if (apply != PatchProxyResult.class) {
            return (KwaiImageView) apply;
        }
        kwaiImageView = (KwaiImageView) this.secondImage$delegate.getValue();

        return kwaiImageView;
    }

    public final KwaiImageView getThirdImage() {
        KwaiImageView kwaiImageView;
        Object apply = PatchProxy.apply(this, ValmeDexOmniEditPreviewComponent.class, "7");
        if (apply != PatchProxyResult.class) {
            return (KwaiImageView) apply;
        }
        kwaiImageView = (KwaiImageView) this.thirdImage$delegate.getValue();

        return kwaiImageView;
    }

    /**
     * Not tied to any image string in onBindModel; setupViews only gives it a listener that
     * dispatches the same PreviewClick as the preview image.
     */
    public final KwaiImageView getFourthImage() {
        KwaiImageView kwaiImageView;
        Object apply = PatchProxy.apply(this, ValmeDexOmniEditPreviewComponent.class, "4");
        if (apply != PatchProxyResult.class) {
            return (KwaiImageView) apply;
        }
        kwaiImageView = (KwaiImageView) this.fourthImage$delegate.getValue();

        return kwaiImageView;
    }

    /**
     * Receives a fixed drawable in onBindModel and a PreviewClick listener in setupViews.
     */
    public final KwaiImageView getPreviewImage() {
        KwaiImageView kwaiImageView;
        Object apply = PatchProxy.apply(this, ValmeDexOmniEditPreviewComponent.class, "1");
        if (apply != PatchProxyResult.class) {
            return (KwaiImageView) apply;
        }
        kwaiImageView = (KwaiImageView) this.previewImage$delegate.getValue();

        return kwaiImageView;
    }

    public final TextView getTitleView() {
        TextView textView;
        Object apply = PatchProxy.apply(this, ValmeDexOmniEditPreviewComponent.class, "2");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        textView = (TextView) this.titleView$delegate.getValue();

        return textView;
    }

    /**
     * Its clicks dispatch ContainerClick, and setupViews also gives it a vector background through
     * NavigationBarHelper.
     */
    public final View getContainerView() {
        View view;
        Object apply = PatchProxy.apply(this, ValmeDexOmniEditPreviewComponent.class, "3");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        view = (View) this.containerView$delegate.getValue();

        return view;
    }
    @Override
    public void bindModel(FenmeRexModel fenmeRexModel) {
        // The cast runs before PatchProxy is consulted, so a model of any other type throws
        // ClassCastException even when a replacement exists.
        ValmeDexOmniEditPreviewViewModel data = (ValmeDexOmniEditPreviewViewModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(data, this, ValmeDexOmniEditPreviewComponent.class, "11")) {
                Intrinsics.checkNotNullParameter(data, "data");
                super.bindModel(data);
                // Runs after the base class has received the model, and builds the child from the
                // same skillListViewModel instance the view model was constructed with.
                addChildComponent(new SkillListItem(data.skillListViewModel), R.id.valmedex_stub_omni_skill_list);
        }
    }
    @Override
    public int getLayoutRes() {
        // Returned as a raw literal, so it must be kept in step with the generated resource value
        // if the resources change.
        return 2131558950;
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        ValmeDexOmniEditPreviewViewModel data = (ValmeDexOmniEditPreviewViewModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(data, this, ValmeDexOmniEditPreviewComponent.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        // Sets a fixed drawable by literal resource id and caps the title at one line.
        getPreviewImage().setImageResource(2131232508);
        getTitleView().setMaxLines(1);
        // leftTextLiveData feeds the first thumbnail, rightTextLiveData the second and
        // bottomTextLiveData the third, and a blank string hides the matching thumbnail.
        observe(data.taskInfoLiveData, new PreviewDataObserver<>(this));
        observe(data.leftTextLiveData, new FirstImageObserver<>(this));
        observe(data.rightTextLiveData, new SecondImageObserver<>(this));
        observe(data.bottomTextLiveData, new ThirdImageObserver<>(this));
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniEditPreviewComponent.class, "10")) {
            return;
        }
        // The preview image and the fourth image both dispatch PreviewClick, so the view model
        // cannot tell taps on them apart.
        getPreviewImage().setOnClickListener(new PreviewImageClickListener());
        getFourthImage().setOnClickListener(new FourthImageClickListener());
        getContainerView().setOnClickListener(new ContainerClickListener());
        // Under standard Android touch handling, the root receives only taps that no clickable
        // child consumes. These dispatch ContentClick, the same action as the identity thumbnails.
        getRootView().setOnClickListener(new RootClickListener());
        // Sizes the bottom area to the navigation bar height reported by NavigationBarHelper.
        View findViewById2 = findViewById2(R.id.kl_preivew_bottom_area);
        NavigationBarHelper navigationBarHelper = NavigationBarHelper.INSTANCE;
        ViewExtensionsKt.setHeight(findViewById2, navigationBarHelper.getNavigationBarHeight());
        // Identity creation needs an activity, so it is skipped when the component has none.
        findViewById2(R.id.valmedex_identity_create).setOnClickListener(new IdentityCreateClickListener());
        // One listener shared by the three identity thumbnails
        View.OnClickListener onClickListener = new IdentityImageClickListener();
        getFirstImage().setOnClickListener(onClickListener);
        getSecondImage().setOnClickListener(onClickListener);
        getThirdImage().setOnClickListener(onClickListener);

        // Gives the container a vector drawable background chosen by literal id, passing the 0
        // through to NavigationBarHelper unchanged.
        navigationBarHelper.setVectorBackground(getContainerView(), 2131232016, 0);
    }

    /**
     * An inner class, so each instance holds the enclosing component and reads its current view
     * model at click time.
     */
    public final class PreviewImageClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            if (PatchProxy.applyVoidOneRefs(view, this, PreviewImageClickListener.class, "1")) {
                return;
            }
            ((ValmeDexOmniEditPreviewViewModel) ValmeDexOmniEditPreviewComponent.this.getViewModel()).dispatchIntent(OmniEditAction.PreviewClick.INSTANCE);
        }
    }

    public final class FourthImageClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            if (PatchProxy.applyVoidOneRefs(view, this, FourthImageClickListener.class, "1")) {
                return;
            }
            ((ValmeDexOmniEditPreviewViewModel) ValmeDexOmniEditPreviewComponent.this.getViewModel()).dispatchIntent(OmniEditAction.PreviewClick.INSTANCE);
        }
    }

    public final class ContainerClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            if (PatchProxy.applyVoidOneRefs(view, this, ContainerClickListener.class, "1")) {
                return;
            }
            ((ValmeDexOmniEditPreviewViewModel) ValmeDexOmniEditPreviewComponent.this.getViewModel()).dispatchIntent(OmniEditAction.ContainerClick.INSTANCE);
        }
    }

    /**
     * Dispatches ContentClick, the same action as IdentityImageClickListener.
     */
    public final class RootClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            if (PatchProxy.applyVoidOneRefs(view, this, RootClickListener.class, "1")) {
                return;
            }
            ((ValmeDexOmniEditPreviewViewModel) ValmeDexOmniEditPreviewComponent.this.getViewModel()).dispatchIntent(OmniEditAction.ContentClick.INSTANCE);
        }
    }

    /**
     * Opens identity creation directly through ValmeDexPageJumper instead of dispatching an intent
     * to the view model.
     */
    public final class IdentityCreateClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            if (PatchProxy.applyVoidOneRefs(view, this, IdentityCreateClickListener.class, "1")) {
                return;
            }
            FragmentActivity activity = ValmeDexOmniEditPreviewComponent.this.getActivity();
            // When getActivity returns null, the tap does nothing.
            if (activity != null) {
                ValmeDexPageJumper.INSTANCE.openIdentityCreate(activity);
            }
        }
    }

    /**
     * A single instance serves all three identity thumbnails and never checks which view was
     * tapped; every tap dispatches ContentClick.
     */
    public final class IdentityImageClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            if (PatchProxy.applyVoidOneRefs(view, this, IdentityImageClickListener.class, "1")) {
                return;
            }
            ((ValmeDexOmniEditPreviewViewModel) ValmeDexOmniEditPreviewComponent.this.getViewModel()).dispatchIntent(OmniEditAction.ContentClick.INSTANCE);
        }
    }
}
