/*
 * Builds the image-reference picker from five type buttons (smart, subject, face, cloth, custom),
 * four option panels for every type except smart, and a confirm button, all wired to an
 * ImageReferenceViewModel. Each view is fetched lazily through a getter. setupViews marks the
 * smart button selected and installs the click handlers, and onBindModel subscribes observers to
 * the model's four observable values. A type tap goes through selectType, which dispatches a
 * TypeSelectEvent, clears every button, hides every panel and then selects the tapped button; the
 * handler then shows that type's panel. The visible panel is the only record here of which type is
 * open, so a later tap on that type's button dispatches TypeEditEvent instead.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea.component;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.data.ValmeDexImageReferenceType;

import app.valmedex.refer.ClothAlphaObserver;
import app.valmedex.refer.ClothingEditViewProvider;
import app.valmedex.refer.CustomEditViewProvider;
import app.valmedex.refer.FaceAlphaObserver;
import app.valmedex.refer.FaceEditViewProvider;
import app.valmedex.refer.ReferTypeObserver;
import app.valmedex.refer.SmartEditViewProvider;
import app.valmedex.refer.SubjectAlphaObserver;
import app.valmedex.refer.SubjectEditViewProvider;
import app.valmedex.refer.SubjectViewProvider;
import app.valmedex.refer.FaceTypeViewProvider;
import app.valmedex.refer.ClothingTypeViewProvider;
import app.valmedex.refer.CustomTypeViewProvider;
import app.toast2.ToastUtil;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Relies on inherited getModel, observe, findViewById and getString, which none of the code below
 * defines.
 */
public final class ImageReferenceComponent extends ValmeDexUiComponent {

    /**
     * Each view holder is a Kotlin Lazy. Its provider runs on the first getValue call from the
     * matching getter, and later calls return the same cached View. Every provider is built with
     * this component.
     */
    @NotNull
    public final Lazy subjectPanel$delegate = LazyKt.lazy(new SubjectEditViewProvider(this));

    @NotNull
    public final Lazy facePanel$delegate = LazyKt.lazy(new FaceEditViewProvider(this));

    @NotNull
    public final Lazy clothPanel$delegate = LazyKt.lazy(new ClothingEditViewProvider(this));

    @NotNull
    public final Lazy customPanel$delegate = LazyKt.lazy(new CustomEditViewProvider(this));

    @NotNull
    public final Lazy smartButton$delegate = LazyKt.lazy(new SmartEditViewProvider(this));

    @NotNull
    public final Lazy subjectButton$delegate = LazyKt.lazy(new SubjectViewProvider(this));

    @NotNull
    public final Lazy faceButton$delegate = LazyKt.lazy(new FaceTypeViewProvider(this));

    @NotNull
    public final Lazy clothButton$delegate = LazyKt.lazy(new ClothingTypeViewProvider(this));

    @NotNull
    public final Lazy customButton$delegate = LazyKt.lazy(new CustomTypeViewProvider(this));

    /**
     * The view model is passed up as a FenmeRexModel. Every later getModel() result is cast back
     * to ImageReferenceViewModel before an intent is dispatched.
     */
    public ImageReferenceComponent(@NotNull ImageReferenceViewModel viewModel) {
        super((FenmeRexModel) viewModel);
    }

    /**
     * All nine getters have the same shape. PatchProxy.apply is asked first, and any result other
     * than the PatchProxyResult.class sentinel is returned as the View. Otherwise the lazy holder
     * supplies it. Each getter passes its own key string.
     */
    public final View getClothButton() {
        Object apply = PatchProxy.apply(this, ImageReferenceComponent.class, "8");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.clothButton$delegate.getValue();
    }

    public final View getClothPanel() {
        Object apply = PatchProxy.apply(this, ImageReferenceComponent.class, "3");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.clothPanel$delegate.getValue();
    }

    public final View getCustomButton() {
        Object apply = PatchProxy.apply(this, ImageReferenceComponent.class, "9");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.customButton$delegate.getValue();
    }

    public final View getCustomPanel() {
        Object apply = PatchProxy.apply(this, ImageReferenceComponent.class, "4");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.customPanel$delegate.getValue();
    }

    public final View getFaceButton() {
        Object apply = PatchProxy.apply(this, ImageReferenceComponent.class, "7");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.faceButton$delegate.getValue();
    }

    public final View getFacePanel() {
        Object apply = PatchProxy.apply(this, ImageReferenceComponent.class, "2");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.facePanel$delegate.getValue();
    }

    public final View getSmartButton() {
        Object apply = PatchProxy.apply(this, ImageReferenceComponent.class, "5");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.smartButton$delegate.getValue();
    }

    public final View getSubjectButton() {
        Object apply = PatchProxy.apply(this, ImageReferenceComponent.class, "6");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.subjectButton$delegate.getValue();
    }

    public final View getSubjectPanel() {
        Object apply = PatchProxy.apply(this, ImageReferenceComponent.class, "1");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.subjectPanel$delegate.getValue();
    }

    /**
     * Clears the selected state on all five buttons and their direct children, and sets all four
     * panels to GONE. Afterwards no panel is visible, so the next tap on any type button is
     * handled as a first tap.
     */
    public final void resetSelection() {
        if (PatchProxy.applyVoid(this, ImageReferenceComponent.class, "11")) {
            return;
        }
        setViewSelected(getSmartButton(), false);
        setViewSelected(getSubjectButton(), false);
        setViewSelected(getFaceButton(), false);
        setViewSelected(getClothButton(), false);
        setViewSelected(getCustomButton(), false);
        getSubjectPanel().setVisibility(View.GONE);
        getFacePanel().setVisibility(View.GONE);
        getClothPanel().setVisibility(View.GONE);
        getCustomPanel().setVisibility(View.GONE);
    }

    /**
     * The event is sent first, then resetSelection clears everything, and only then is the tapped
     * button marked. Swapping the last two steps would unselect the button just picked. No panel
     * is shown here, so a caller that needs one must make it VISIBLE after this returns.
     */
    public final void selectType(ValmeDexImageReferenceType type, View button) {
        if (PatchProxy.applyVoidTwoRefs(type, button, this, ImageReferenceComponent.class, "13")) {
            return;
        }
        ((ImageReferenceViewModel) getModel()).dispatchIntent(new ImageReferenceViewModel.ImageReferenceEvent.TypeSelectEvent(type));
        resetSelection();
        setViewSelected(button, true);
    }

    // Marks the view and its direct children as selected or not.
    public final void setViewSelected(View view, boolean isSelected) {
        if (PatchProxy.applyVoidObjectBoolean(ImageReferenceComponent.class, "10", this, view, isSelected)) {
            return;
        }
        view.setSelected(isSelected);
        // Goes only one level deep: grandchildren keep their old selected state. A plain View that
        // is not a ViewGroup skips the loop.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            int i = 0;
            // With childCount 0 the loop body never runs. With 3 children it visits indexes 0, 1
            // and 2.
            while (i < childCount) {
                int i2 = i + 1;
                viewGroup.getChildAt(i).setSelected(isSelected);
                i = i2;
            }
        }
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public int getLayoutRes() {
        return 2131558745;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ImageReferenceComponent.class, "14")) {
            return;
        }
        // The smart button starts out selected without a TypeSelectEvent, so this code does not
        // tell the model about the initial choice.
        setViewSelected(getSmartButton(), true);
        getSmartButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ImageReferenceComponent imageReferenceComponent = ImageReferenceComponent.this;
                // Smart has no panel, so every tap on it runs selectType again and re-dispatches
                // TypeSelectEvent. It never reaches TypeEditEvent, and it hides whichever panel
                // was open.
                ValmeDexImageReferenceType valmeDexImageReferenceType = ValmeDexImageReferenceType.SMART;
                imageReferenceComponent.selectType(valmeDexImageReferenceType, view);
            }
        });
        getSubjectButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // A dimmed button is unavailable: only show a hint.
                if (view.getAlpha() < 1.0F) {
                    // The hint text is read from a string resource. Selection and panel visibility
                    // stay as they were, and no event is dispatched.
                    ToastUtil.show(2131887153, ImageReferenceComponent.this.getString(2131831632));
                    return;
                }
                // A second tap on the selected type opens its editor.
                if (ImageReferenceComponent.this.getSubjectPanel().getVisibility() == View.VISIBLE) {
                    ((ImageReferenceViewModel) ImageReferenceComponent.this.getModel()).dispatchIntent(new ImageReferenceViewModel.ImageReferenceEvent.TypeEditEvent(ValmeDexImageReferenceType.SUBJECT));
                } else {
                    ImageReferenceComponent imageReferenceComponent = ImageReferenceComponent.this;
                    ValmeDexImageReferenceType valmeDexImageReferenceType = ValmeDexImageReferenceType.SUBJECT;
                    imageReferenceComponent.selectType(valmeDexImageReferenceType, view);
                    // This must come after selectType, because resetSelection inside it sets this
                    // panel to GONE. Making it visible first would be undone immediately.
                    ImageReferenceComponent.this.getSubjectPanel().setVisibility(View.VISIBLE);
                }
            }
        });
        getFaceButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // Same gate as the subject button: any alpha below 1.0, such as 0.5, blocks the
                // tap, while exactly 1.0 lets it through.
                if (view.getAlpha() < 1.0F) {
                    ToastUtil.show(2131887153, ImageReferenceComponent.this.getString(2131831636));
                    return;
                }
                if (ImageReferenceComponent.this.getFacePanel().getVisibility() == View.VISIBLE) {
                    ((ImageReferenceViewModel) ImageReferenceComponent.this.getModel()).dispatchIntent(new ImageReferenceViewModel.ImageReferenceEvent.TypeEditEvent(ValmeDexImageReferenceType.FACE));
                } else {
                    ImageReferenceComponent imageReferenceComponent = ImageReferenceComponent.this;
                    ValmeDexImageReferenceType valmeDexImageReferenceType = ValmeDexImageReferenceType.FACE;
                    imageReferenceComponent.selectType(valmeDexImageReferenceType, view);
                    // Shown after selectType for the same reason as the subject panel.
                    ImageReferenceComponent.this.getFacePanel().setVisibility(View.VISIBLE);
                }
            }
        });
        getClothButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // The cloth button uses the same alpha gate and its own hint string.
                if (view.getAlpha() < 1.0F) {
                    ToastUtil.show(2131887153, ImageReferenceComponent.this.getString(2131831635));
                    return;
                }
                if (ImageReferenceComponent.this.getClothPanel().getVisibility() == View.VISIBLE) {
                    ((ImageReferenceViewModel) ImageReferenceComponent.this.getModel()).dispatchIntent(new ImageReferenceViewModel.ImageReferenceEvent.TypeEditEvent(ValmeDexImageReferenceType.CLOTH));
                } else {
                    ImageReferenceComponent imageReferenceComponent = ImageReferenceComponent.this;
                    ValmeDexImageReferenceType valmeDexImageReferenceType = ValmeDexImageReferenceType.CLOTH;
                    imageReferenceComponent.selectType(valmeDexImageReferenceType, view);
                    // Shown after selectType so resetSelection cannot hide it again.
                    ImageReferenceComponent.this.getClothPanel().setVisibility(View.VISIBLE);
                }
            }
        });
        getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // Unlike subject, face and cloth, the custom button has no alpha check, so it acts
                // on a tap whatever its alpha is.
                if (ImageReferenceComponent.this.getCustomPanel().getVisibility() == View.VISIBLE) {
                    ((ImageReferenceViewModel) ImageReferenceComponent.this.getModel()).dispatchIntent(new ImageReferenceViewModel.ImageReferenceEvent.TypeEditEvent(ValmeDexImageReferenceType.CUSTOM));
                } else {
                    ImageReferenceComponent imageReferenceComponent = ImageReferenceComponent.this;
                    ValmeDexImageReferenceType valmeDexImageReferenceType = ValmeDexImageReferenceType.CUSTOM;
                    imageReferenceComponent.selectType(valmeDexImageReferenceType, view);
                    // Set VISIBLE last, as with the other panels, so the next custom tap
                    // dispatches TypeEditEvent.
                    ImageReferenceComponent.this.getCustomPanel().setVisibility(View.VISIBLE);
                }
            }
        });
        // The confirm button is looked up by id rather than through a lazy getter. It dispatches
        // the shared ConfirmEvent.INSTANCE, which carries no type.
        findViewById(R.id.valmedex_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ((ImageReferenceViewModel) ImageReferenceComponent.this.getModel()).dispatchIntent(ImageReferenceViewModel.ImageReferenceEvent.ConfirmEvent.INSTANCE);
            }
        });
    }

    @Override
    public void onBindModel(@NotNull FenmeRexModel data) {
        // The cast runs before the PatchProxy check, so a model of any other class throws
        // ClassCastException before anything else runs.
        ImageReferenceViewModel imageReferenceViewModel = (ImageReferenceViewModel) data;
        if (PatchProxy.applyVoidOneRefs(imageReferenceViewModel, this, ImageReferenceComponent.class, "12")) {
            return;
        }
        // Each of the four observable values gets its own observer built with this component, so
        // the component takes part in every subscription made on bind.
        observe(imageReferenceViewModel.getText(), new ReferTypeObserver<>(this));
        observe(imageReferenceViewModel.getLoading(), new SubjectAlphaObserver<>(this));
        observe(imageReferenceViewModel.getEnabled(), new FaceAlphaObserver<>(this));
        observe(imageReferenceViewModel.getVisible(), new ClothAlphaObserver<>(this));
    }
}
