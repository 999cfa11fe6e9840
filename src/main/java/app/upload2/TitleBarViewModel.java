/*
 * Holds the title bar's UI data and the action types the title bar dispatches as intents.
 * createUiData supplies a default TitleBarState that the presenter renders. onBind registers
 * TitleBarAction as an intent type, and setVisible pairs the base visibility change with a
 * ShowAction or HideAction. The actions share one abstract base with five subclasses: three
 * data-free singletons and two that carry the clicked view.
 */
package app.upload2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.UiDataComponentModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleBarViewModel extends UiDataComponentModel {

    /**
     * Every subclass calls the constructor taking a DefaultConstructorMarker, passing null;
     * neither constructor stores anything in the base.
     */
    public static abstract class TitleBarAction {

        /**
         * Dispatched by the cancel button's click handler; it carries the view that was clicked.
         */
        public static final class CancelButtonAction extends TitleBarAction {
            @NotNull
            public final View view;

            public CancelButtonAction(@NotNull View view) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(view, "view");
                this.view = view;
            }

            /**
             * Two instances are equal when they hold equal views, compared through
             * Intrinsics.areEqual; a PatchProxy result, if present, replaces the comparison.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, CancelButtonAction.class, "5");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Boolean) applyOneRefs).booleanValue();
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CancelButtonAction)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.view, ((CancelButtonAction) obj).view)) {
                    return false;
                }
                return true;
            }

            /**
             * Consistent with equals: the hash is the view's own hash code.
             */
            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, CancelButtonAction.class, "4");
                return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.view.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                // Formats as BtnCancel(view=<the view's toString>), a label that differs from the
                // class name.
                Object apply = PatchProxy.apply(this, CancelButtonAction.class, "3");
                return apply != PatchProxyResult.class ? (String) apply : "BtnCancel(view=" + this.view + ')';
            }
        }

        /**
         * HideAction, RetryAction and ShowAction carry no data and do not override equals, so
         * equality is identity and the shared INSTANCE is the value to dispatch and compare
         * against.
         */
        public static final class HideAction extends TitleBarAction {
            @NotNull
            public static final HideAction INSTANCE = new HideAction();

            public HideAction() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class RetryAction extends TitleBarAction {
            @NotNull
            public static final RetryAction INSTANCE = new RetryAction();

            public RetryAction() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class ShowAction extends TitleBarAction {
            @NotNull
            public static final ShowAction INSTANCE = new ShowAction();

            public ShowAction() {
                super((DefaultConstructorMarker) null);
            }
        }

        /**
         * Same shape as CancelButtonAction but dispatched by the title back button; equals and
         * hashCode likewise go through the view, and toString reads TitleBack(view=...).
         */
        public static final class TitleBackAction extends TitleBarAction {
            @NotNull
            public final View view;

            public TitleBackAction(@NotNull View view) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(view, "view");
                this.view = view;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, TitleBackAction.class, "5");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Boolean) applyOneRefs).booleanValue();
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof TitleBackAction)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.view, ((TitleBackAction) obj).view)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, TitleBackAction.class, "4");
                return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.view.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, TitleBackAction.class, "3");
                return apply != PatchProxyResult.class ? (String) apply : "TitleBack(view=" + this.view + ')';
            }
        }

        public TitleBarAction() {
        }

        public TitleBarAction(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Mutable state passed to TitleBarPresenter.renderData. showTitle selects title mode;
     * otherwise a non-empty subtitle selects subtitle mode and an empty one hides the bar, and
     * retryText only matters in subtitle mode.
     */
    public static final class TitleBarState {
        public boolean cancelVisible;
        public boolean fitsSystemWindows;
        @NotNull
        public String retryText;
        public boolean showTitle;
        @NotNull
        public String subtitle;
        @NotNull
        public String title;
        /**
         * Not set in the constructor, so it starts false and the title back button is hidden by
         * default.
         */
        public boolean titleBackVisible;

        public final void setCancelVisible(boolean cancelVisible) {
            this.cancelVisible = cancelVisible;
        }

        public final void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        /**
         * Rejects null through checkNotNullParameter after the patch hook; an empty string is
         * allowed and, with showTitle false, hides the whole bar.
         */
        public final void setSubtitle(@NotNull String subtitle) {
            if (PatchProxy.applyVoidOneRefs(subtitle, this, TitleBarState.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
            this.subtitle = subtitle;
        }

        public final void setTitle(@NotNull String title) {
            if (PatchProxy.applyVoidOneRefs(title, this, TitleBarState.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        @NotNull
        public final String getRetryText() {
            return this.retryText;
        }

        @NotNull
        public final String getSubtitle() {
            return this.subtitle;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        /**
         * These defaults render as title mode with an empty title, the cancel button visible,
         * fitsSystemWindows on and no retry button.
         */
        public TitleBarState() {
            if (PatchProxy.applyVoid(this, TitleBarState.class, "1")) {
                return;
            }
            this.showTitle = true;
            this.title = "";
            this.subtitle = "";
            this.retryText = "";
            this.cancelVisible = true;
            this.fitsSystemWindows = true;
        }
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, TitleBarViewModel.class, "3")) {
            return;
        }
        // Registers the same class that the presenter's click handlers pass to hasIntentType when
        // choosing between dispatching an action and their fallback.
        registerIntentType(TitleBarAction.class);
    }

    @Override
    public Object createUiData() {
        Object apply = PatchProxy.apply(this, TitleBarViewModel.class, "2");
        // Returns a fresh TitleBarState on each call unless the patch hook supplies one.
        return apply != PatchProxyResult.class ? (TitleBarState) apply : new TitleBarState();
    }

    @Override
    public void setVisible(boolean visible) {
        if (PatchProxy.applyVoidBoolean(TitleBarViewModel.class, "1", this, visible)) {
            return;
        }
        // The base visibility change comes first, then the matching action; renderData also
        // dispatches ShowAction and HideAction, so both paths can emit them.
        super.setVisible(visible);
        if (visible) {
            dispatchIntent(TitleBarAction.ShowAction.INSTANCE);
        } else {
            dispatchIntent(TitleBarAction.HideAction.INSTANCE);
        }
    }
}
