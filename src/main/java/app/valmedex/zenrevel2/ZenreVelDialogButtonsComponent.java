/*
 * UI component for a dialog's two buttons. The left button sets the dialog model invisible, and
 * the right button dispatches ZenreVelAction.CancelOutAction. The button views come from lazy
 * delegates. onBindModel resolves each view, from a patch or from its delegate, and attaches
 * CancelClickListener and ConfirmClickListener to it. ZenreVelDialogModel registers ZenreVelAction
 * as its intent type, which is the type of the action the confirm button dispatches.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAction;

import org.jetbrains.annotations.NotNull;

import app.valmedex.dialog.ValmeDexDialogState;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class ZenreVelDialogButtonsComponent extends com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent {
   @NotNull
   public final Lazy leftButton$delegate;
   @NotNull
   public final Lazy rightButton$delegate;

   public ZenreVelDialogButtonsComponent(@NotNull ZenreVelDialogModel model) {
      super(model);
      Intrinsics.checkNotNullParameter(model, "model");
      // lazy waits for the first getValue before invoking CancelTextViewProvider or
      // ConfirmTextViewProvider, so no view is looked up during construction.
      this.leftButton$delegate = LazyKt.lazy(new CancelTextViewProvider(this));
      this.rightButton$delegate = LazyKt.lazy(new ConfirmTextViewProvider(this));
   }

   @Override
   public int getLayoutRes() {
      return 2131558925;
   }

   /**
    * Left empty because the click listeners are attached in onBindModel instead.
    */
   @Override
   public void setupViews() {
   }

   @Override
   public void onBindModel(FenmeRexModel data) {
      ZenreVelDialogModel dialogModel = (ZenreVelDialogModel)data;
      if (!PatchProxy.applyVoidOneRefs(dialogModel, this, ZenreVelDialogButtonsComponent.class, "3")) {
         Intrinsics.checkNotNullParameter(dialogModel, "data");
         // a Robust patch may supply the view instead of the lazy lookup
         Object patchedLeft = PatchProxy.apply(this, ZenreVelDialogButtonsComponent.class, "1");
         ((TextView)(patchedLeft == PatchProxyResult.class ? this.leftButton$delegate.getValue() : patchedLeft)).setOnClickListener(new CancelClickListener(this));
         // Patch keys "1" and "2" take the place of the left and right button getters. Each bind
         // sets a new listener, which replaces the previous one on that view.
         Object patchedRight = PatchProxy.apply(this, ZenreVelDialogButtonsComponent.class, "2");
         ((TextView)(patchedRight == PatchProxyResult.class ? this.rightButton$delegate.getValue() : patchedRight)).setOnClickListener(new ConfirmClickListener(this));
      }

   }

   public static final class ZenreVelDialogModel extends ValmeDexDialogState {
      public ZenreVelDialogModel() {
         if (!PatchProxy.applyVoid(this, ZenreVelDialogModel.class, "1")) {
            // This registration is skipped when a patch runs the constructor body in its place.
            this.registerIntentType(ZenreVelAction.class);
         }

      }
   }
}
