/*
 * Shows a confirm button and turns each tap on it into a PerformAction intent on the view model,
 * followed by a click report tagged CONFIRM_USE. The button is found once through a lazy holder
 * and then reused. setupViews wires the listener, while onBindModel only consults PatchProxy and
 * binds nothing. The view model accepts ConfirmAction intents, and both of its cases are stateless
 * singletons compared by type.
 */
package app.clip.sprite;

import android.view.View;
import android.widget.TextView;
import com.kwai.kling.R;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.component.BaseViewModel;

import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfirmComponent extends ValmeDexUiComponent {

    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public final Lazy confirmButton = LazyKt.lazy(new ConfirmButtonProvider(this));

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final class ConfirmViewModel extends BaseViewModel {

        /**
         * Base of the intents this view model registers; each subclass is a stateless marker.
         */
        public abstract static class ConfirmAction {
            public ConfirmAction(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public ConfirmAction() {
            }

            public static final class CloseAction extends ConfirmAction {

                @NotNull
                public static final CloseAction INSTANCE = new CloseAction();

                public CloseAction() {
                    super(null);
                }

                @Override
                public boolean equals(@Nullable Object obj) {
                    // Any CloseAction equals any other, so a fresh instance matches INSTANCE.
                    // hashCode returns one constant to stay consistent with that.
                    return this == obj || (obj instanceof CloseAction);
                }

                public int hashCode() {
                    return -582913621;
                }

                @Override
                @NotNull
                public String toString() {
                    return "CloseAction";
                }
            }

            public static final class PerformAction extends ConfirmAction {

                @NotNull
                public static final PerformAction INSTANCE = new PerformAction();

                public PerformAction() {
                    super(null);
                }

                @Override
                public boolean equals(@Nullable Object obj) {
                    // Uses the same type-only equality as CloseAction, with its own fixed hash.
                    return this == obj || (obj instanceof PerformAction);
                }

                public int hashCode() {
                    return 919971092;
                }

                @Override
                @NotNull
                public String toString() {
                    return "PerformAction";
                }
            }
        }

        public ConfirmViewModel() {
            if (PatchProxy.applyVoid(this, ConfirmViewModel.class, "1")) {
                return;
            }
            // Registers ConfirmAction, the common base of CloseAction and PerformAction, as the
            // intent type.
            registerIntentType(ConfirmAction.class);
        }
    }

    public ConfirmComponent(@NotNull ConfirmViewModel confirmViewModel) {
        super(confirmViewModel);
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        ConfirmViewModel confirmViewModel = (ConfirmViewModel) fenmeRexModel;
        // Does nothing besides the PatchProxy call; the button listener is set in setupViews
        // instead.
        PatchProxy.applyVoidOneRefs(confirmViewModel, this, ConfirmComponent.class, "2");
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ConfirmComponent.class, "3")) {
            return;
        }
        // A PatchProxy result other than the sentinel stands in for the button; otherwise the
        // lazily found TextView receives the listener.
        Object apply = PatchProxy.apply(this, ConfirmComponent.class, "1");
        ((TextView) (apply == PatchProxyResult.class ? this.confirmButton.getValue() : apply)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When PatchProxy handles the click, neither the intent nor the report is sent.
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ((ConfirmViewModel) ConfirmComponent.this.getViewModel()).dispatchIntent(ConfirmViewModel.ConfirmAction.PerformAction.INSTANCE);
                // Reported as an OPERATION element click with a one-entry map, operation =
                // CONFIRM_USE.
                ConfirmComponent.this.reportElementClick("OPERATION", MapsKt.mapOf(TuplesKt.to("operation", "CONFIRM_USE")));
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.confirm_component;
    }
}
