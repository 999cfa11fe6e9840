/*
 * Dialog fragment base that shows a content view from a subclass as a popup placed next to an
 * anchor view, inside a tap-to-dismiss FrameLayout. onCreateView wraps the result of
 * createContentView in that container. onActivityCreated then sizes the dialog window, pads the
 * container for side placements and registers a one-shot layout listener. The listener turns the
 * anchor's screen location into targetX/targetY, applies them as translations and makes the
 * container visible. position selects above (0), below (1), left (2) or right (3); showing and
 * animated dismissal both use a 100 ms scale-and-fade.
 */
package com.velbeno.gifshow.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.KwaiDialogFragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import animation.SimpleAnimatorListener;

import popup.DeferredShowRunnable;

import util.DimensionUtils;

public abstract class PopupWindowFragment extends KwaiDialogFragment {
    public static final int POSITION_ABOVE = 0;
    /**
     * When true, offsetX/offsetY are added to the translation and may change the side padding; the
     * constructor defaults it to true.
     */
    public boolean applyOffset;
    /**
     * When null, no target is computed and no padding is set, so targetX/targetY keep their
     * current values.
     */
    public View anchorView;
    /**
     * When true, the computed target is limited to the screen bounds minus the min margins.
     */
    public boolean clampToScreen;
    public View contentView;
    public FrameLayout container;
    /**
     * When true, the entry animation is handed to a DeferredShowRunnable instead of running in
     * onActivityCreated.
     */
    public boolean deferLayout;
    public int minMarginX;
    public int minMarginY;
    public int offsetX;
    public int offsetY;
    /**
     * 0 above, 1 below, 2 left, 3 right of the anchor; any other value leaves the target
     * untouched.
     */
    public int position;
    /**
     * Theme passed to setStyle in onCreateDialog.
     */
    public int styleRes;
    /**
     * Translation of the content inside the container, measured from the dialog decor view's
     * origin.
     */
    public int targetX;
    public int targetY;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;

    public class ContainerClickListener implements View.OnClickListener {
        public ContainerClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.applyVoidOneRefs(view, this, ContainerClickListener.class, "1")) {
                return;
            }
            PopupWindowFragment.this.dismiss();
        }
    }

    /**
     * Runs after the container's first layout, when the content view has its size, to place the
     * popup and reveal it.
     */
    public class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final Window window;

        public ContentLayoutListener(Window window) {
            this.window = window;
        }

        @Override
        public void onGlobalLayout() {
            if (PatchProxy.applyVoid(null, this, ContentLayoutListener.class, "1")) {
                return;
            }
            // If the fragment is no longer added it returns early, and the listener stays
            // registered.
            if (!PopupWindowFragment.this.isAdded()) {
                return;
            }
            // Removed first, so later layout passes do not move the popup again.
            PopupWindowFragment.this.container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            PopupWindowFragment popupWindowFragment = PopupWindowFragment.this;
            View v = popupWindowFragment.contentView;
            if (popupWindowFragment.anchorView != null) {
                Window win = this.window;
                PopupWindowFragment popupWindowFragment2 = PopupWindowFragment.this;
                // The block runs unless PatchProxy handles this step; its only output is
                // targetX/targetY.
                if (!PatchProxy.applyVoidTwoRefs(v, win, popupWindowFragment2, PopupWindowFragment.class, "5")) {
                    int[] anchorLoc = new int[2];
                    popupWindowFragment2.anchorView.getLocationOnScreen(anchorLoc);
                    int[] decorViewLoc = new int[2];
                    win.getDecorView().getLocationOnScreen(decorViewLoc);
                    // Subtracting the decor view's screen origin converts the anchor position into
                    // window coordinates.
                    int baseX = decorViewLoc[0];
                    int baseY = decorViewLoc[1];
                    // Example: anchor at (300, 800) sized 100x40, decor at (0, 0), content
                    // 200x120. The center is (350, 820), so above gives target (250, 680) and
                    // below gives (250, 840).
                    int anchorCenterX = (anchorLoc[0] + (popupWindowFragment2.anchorView.getWidth() / 2)) - baseX;
                    int anchorCenterY = (anchorLoc[1] + (popupWindowFragment2.anchorView.getHeight() / 2)) - baseY;
                    int i = popupWindowFragment2.position;
                    if (i == 0) {
                        popupWindowFragment2.targetX = anchorCenterX - (v.getWidth() / 2);
                        popupWindowFragment2.targetY = (anchorLoc[1] - v.getHeight()) - baseY;
                    } else if (i == 1) {
                        popupWindowFragment2.targetX = anchorCenterX - (v.getWidth() / 2);
                        popupWindowFragment2.targetY = (anchorLoc[1] + popupWindowFragment2.anchorView.getHeight()) - baseY;
                    } else if (i == 2) {
                        // Left: the content's right edge meets the anchor's left edge, centered
                        // vertically on the anchor.
                        popupWindowFragment2.targetX = (anchorLoc[0] - v.getWidth()) - baseX;
                        popupWindowFragment2.targetY = anchorCenterY - (popupWindowFragment2.contentView.getHeight() / 2);
                    } else if (i == 3) {
                        // Right: x stays 0 because onActivityCreated already padded the container
                        // to start at the anchor's right edge.
                        popupWindowFragment2.targetX = 0;
                        popupWindowFragment2.targetY = anchorCenterY - (popupWindowFragment2.contentView.getHeight() / 2);
                    }
                    // Math.max is applied last, so the minimum margin wins when the popup is too
                    // large. Example: screen width 1080, content width 200, margin 16, base 0: x
                    // 950 becomes 864.
                    if (popupWindowFragment2.clampToScreen) {
                        popupWindowFragment2.targetX = Math.max(popupWindowFragment2.minMarginX, Math.min(((DimensionUtils.getScreenWidth(popupWindowFragment2.getContext()) - v.getWidth()) - popupWindowFragment2.minMarginX) - baseX, popupWindowFragment2.targetX));
                        popupWindowFragment2.targetY = Math.max(popupWindowFragment2.minMarginY, Math.min((DimensionUtils.getScreenHeight(popupWindowFragment2.getActivity()) - v.getHeight()) - baseY, popupWindowFragment2.targetY));
                    }
                }
            }
            PopupWindowFragment popupWindowFragment3 = PopupWindowFragment.this;
            // For the right placement, a negative offsetX was already folded into the left
            // padding, so only a positive one is added here; with offsetX -20, x stays at targetX.
            if (popupWindowFragment3.applyOffset) {
                if (popupWindowFragment3.isAnchoredRight()) {
                    PopupWindowFragment popupWindowFragment4 = PopupWindowFragment.this;
                    if (popupWindowFragment4.offsetX < 0) {
                        v.setTranslationX(popupWindowFragment4.targetX);
                    } else {
                        v.setTranslationX(popupWindowFragment4.targetX + PopupWindowFragment.this.offsetX);
                    }
                } else {
                    v.setTranslationX(PopupWindowFragment.this.targetX + PopupWindowFragment.this.offsetX);
                }
                v.setTranslationY(PopupWindowFragment.this.targetY + PopupWindowFragment.this.offsetY);
            } else {
                v.setTranslationX(PopupWindowFragment.this.targetX);
                v.setTranslationY(PopupWindowFragment.this.targetY);
            }
            // Revealed only after the translation is set.
            PopupWindowFragment.this.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finishes an animated dismiss by calling dismissSafely when the fade-out ends.
     */
    public class DismissAnimatorListener extends SimpleAnimatorListener {
        public DismissAnimatorListener() {
        }

        @Override
        public void onAnimationFinished(Animator animator) {
            if (!PatchProxy.applyVoidOneRefs(animator, this, DismissAnimatorListener.class, "1")) {
                PopupWindowFragment.this.dismissSafely();
            }
        }
    }

    /**
     * Used by dismissAllowingStateLoss and also finishes through dismissSafely.
     */
    public class DismissAllowingStateLossAnimatorListener extends SimpleAnimatorListener {
        public DismissAllowingStateLossAnimatorListener() {
        }

        @Override
        public void onAnimationFinished(Animator animator) {
            if (!PatchProxy.applyVoidOneRefs(animator, this, DismissAllowingStateLossAnimatorListener.class, "1")) {
                PopupWindowFragment.this.dismissSafely();
            }
        }
    }

    /**
     * Defaults are the styleRes theme and offsets enabled; position stays 0, above.
     */
    public PopupWindowFragment() {
        this.styleRes = 2131886733;
        this.applyOffset = true;
    }

    /**
     * Right is the only placement whose x comes from container padding rather than from the
     * target.
     */
    public final boolean isAnchoredRight() {
        return this.position == 3;
    }

    @Override // androidx.fragment.app.KwaiDialogFragment
    public final void ensureArguments() {
        if (PatchProxy.applyVoid(null, this, PopupWindowFragment.class, "1")) {
            return;
        }
        // Ensures later getArguments() calls return a Bundle.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    /**
     * Calls the superclass dismissAllowingStateLoss directly, skipping the animated override, and
     * only while a FragmentManager is attached. Any exception is swallowed, so a late call does
     * nothing.
     */
    public void dismissSafely() {
        if (PatchProxy.applyVoid(null, this, PopupWindowFragment.class, "10")) {
            return;
        }
        try {
            if (getFragmentManager() != null) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.applyVoid(null, this, PopupWindowFragment.class, "11")) {
            return;
        }
        // With no shown content there is nothing to animate, so dismissal is immediate. Otherwise
        // the view shrinks to 0.8 scale and fades out over 100 ms before the listener dismisses.
        View v = this.contentView;
        if (v == null || !v.isShown()) {
            dismissSafely();
            return;
        }
        this.contentView.animate().setDuration(100L).scaleX(0.8f).scaleY(0.8f).alpha(0.0f).setListener(new DismissAnimatorListener()).start();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (PatchProxy.applyVoid(null, this, PopupWindowFragment.class, "12")) {
            return;
        }
        View v = this.contentView;
        if (v == null || !v.isShown()) {
            // Goes straight to the superclass, with no FragmentManager check.
            super.dismissAllowingStateLoss();
            return;
        }
        this.contentView.animate().setDuration(100L).scaleX(0.8f).scaleY(0.8f).alpha(0.0f).setListener(new DismissAllowingStateLossAnimatorListener()).start();
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override // androidx.fragment.app.DialogFragment
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, PopupWindowFragment.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Dialog) applyOneRefs;
        }
        setCancelable(true);
        // Back and outside taps both cancel.
        setStyle(DialogFragment.STYLE_NO_TITLE, this.styleRes);
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, PopupWindowFragment.class, "4")) {
            return;
        }
        Dialog dialog = getDialog();
        super.onActivityCreated(bundle);
        // Window setup and the entry animation run only when the fragment shows as a dialog.
        if (getShowsDialog()) {
            Window win = dialog == null ? null : dialog.getWindow();
            if (win != null) {
                win.setWindowAnimations(2131886791);
                Activity activity = getActivity();
                View decorView = activity.getWindow().getDecorView();
                win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Full width, and the height of the host activity's decor view.
                win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, decorView.getHeight());
                if (this.anchorView != null && !PatchProxy.applyVoidOneRefs(activity, this, PopupWindowFragment.class, "6")) {
                    int[] anchorLoc = new int[2];
                    this.anchorView.getLocationOnScreen(anchorLoc);
                    // Left placement pads the right side so the container ends at the anchor. For
                    // example, display width 1080 and anchor x 700 give padding 380; a positive
                    // offsetX of 30 makes it 350.
                    if (this.position == 2) {
                        int leftOffset = DimensionUtils.getDisplayWidth(activity) - anchorLoc[0];
                        if (this.applyOffset) {
                            int i = this.offsetX;
                            if (i > 0) {
                                leftOffset -= i;
                            }
                        }
                        this.container.setPadding(0, 0, leftOffset, 0);
                    } else if (isAnchoredRight()) {
                        int leftOffset2 = this.anchorView.getWidth() + anchorLoc[0];
                        if (this.applyOffset) {
                            int i2 = this.offsetX;
                            if (i2 < 0) {
                                leftOffset2 += i2;
                            }
                        }
                        this.container.setPadding(leftOffset2, 0, 0, 0);
                    }
                }
                // Taps that reach the container call the animated dismiss.
                this.container.setOnClickListener(new ContainerClickListener());
                // Positioning waits for layout, when the content view's width and height are
                // known.
                this.container.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(win));
            }
            // Without deferLayout, content starts at 0.8 scale and grows to full size and alpha 1
            // over 100 ms.
            if (this.deferLayout) {
                this.contentView.post(new DeferredShowRunnable(this));
            } else {
                View view = this.contentView;
                view.setScaleX(0.8f);
                view.setScaleY(0.8f);
                view.animate().setDuration(100L).alpha(1.0f).scaleX(1.0f).scaleY(1.0f).start();
            }
        }
    }

    @Override // androidx.fragment.app.KwaiDialogFragment
    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // Stored here; onDismiss forwards to it after the superclass handles the dismissal.
        this.dismissListener = onDismissListener;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialog) {
        if (PatchProxy.applyVoidOneRefs(dialog, this, PopupWindowFragment.class, "8")) {
            return;
        }
        super.onCancel(dialog);
        // Forwarded after the superclass's cancel handling; a null field means no callback.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.applyVoidOneRefs(dialog, this, PopupWindowFragment.class, "9")) {
            return;
        }
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(inflater, viewGroup, bundle, this, PopupWindowFragment.class, "3");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        this.container = new FrameLayout(getContext());
        View createContentView = createContentView(inflater, this.container, bundle);
        this.contentView = createContentView;
        this.container.addView(createContentView);
        return this.container;
    }
}
