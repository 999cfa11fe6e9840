/*
 * Renders a work item's footer: a row of action entries and an optional failure tip.
 * FooterModel.refreshActions stores the item, picks its ordered action list from the item's local
 * type, task state, VIP status and media type, and then calls startLoading. On bind, onBindModel
 * hides the footer for a null item. Otherwise it inflates one row per action into footerLayout and
 * sets failTipView from the task and work failure state. setupViews must run before any bind,
 * since it assigns both views. The tip's action label is a FailTipSpan, which dispatches a
 * FooterAction back into the same model.
 */
package app.valmedex.detail;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valmedex.component.BaseViewModel;
import com.kwai.kcmp.core.render.android.expand.component.WeightStrokeSpan;
import app.insets.NavigationBarHelper;
import app.insets.ViewSpan;
import app.bramevio.ValmeDexUserCenter;
import app.bramevio.ViewExtensionsKt;

import kotlin.collections.CollectionsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.model.KLOmniLocalType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import airesponse.OmniItemData;

import valmedex.model.WorkHistoryItem;

import inflater.ViewInflater;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FooterComponent extends ValmeDexUiComponent {
   /**
    * Container for the action rows; it is emptied and refilled on every bind that reaches the
    * rebuild block.
    */
   public LinearLayout footerLayout;
   /**
    * Holds the spanned tip built by updateFailTip; only onBindModel changes its visibility.
    */
   public TextView failTipView;

   @Override
   public void setupViews() {
      if (PatchProxy.applyVoid(this, FooterComponent.class, "3")) {
         return;
      }

      // onBindModel dereferences these fields without null checks, so the lookups must happen
      // before the first bind.
      this.footerLayout = (LinearLayout)this.findViewById2(R.id.valmedex_ll_footer);
      this.failTipView = (TextView)this.findViewById2(R.id.tv_fail_tip);
   }

   @Override
   public int getLayoutRes() {
      return 2131558954;
   }

   public FooterComponent(@NotNull FooterModel model) {
      super(model);
   }

   @Override
   public void onBindModel(FenmeRexModel baseModel) {
      FooterModel data = (FooterModel)baseModel;
      if (PatchProxy.applyVoidOneRefs(data, this, FooterComponent.class, "1")) {
         return;
      }

      OmniItemData item = data.getItem();
      // A null item hides the whole footer and leaves the earlier rows and tip untouched.
      if (item == null) {
         data.setVisible(false);
      } else {
         // Rebuild one footer entry per action
         if (!PatchProxy.applyVoidOneRefs(data, this, FooterComponent.class, "2")) {
            // Clearing first keeps repeated binds from stacking rows; row order follows the
            // actions list that refreshActions filled.
            this.footerLayout.removeAllViews();

            for (OmniItemData.MenuItem2 action : data.actions) {
               View itemView = ViewInflater.inflate(this.context(), 2131558953);
               ImageView iconView = (ImageView)itemView.findViewById(R.id.iv_icon);
               TextView nameView = (TextView)itemView.findViewById(R.id.tv_name);
               ImageView viewEnd = (ImageView)itemView.findViewById(R.id.iv_end_icon);
               iconView.setImageResource(action.icon);
               nameView.setText(action.title);
               // Only entries built with an end icon show it; the end view is hidden explicitly
               // otherwise.
               if (action.getEndIcon() != null) {
                  viewEnd.setImageResource(action.getEndIcon());
                  NavigationBarHelper.INSTANCE.showView(viewEnd);
               } else {
                  NavigationBarHelper.INSTANCE.hideView(viewEnd);
               }

               // The whole row is the click target, routed through the throttled listener that
               // receives this action.
               NavigationBarHelper.INSTANCE.setThrottledClickListener(itemView, new MenuItemClickListener(action));
               this.footerLayout.addView(itemView);
               // A spacer of 8.0F follows every row, the last one included.
               ViewExtensionsKt.addSpacer(this.footerLayout, 8.0F);
            }
         }

         // Show or hide the failure tip according to the task state
         if (!PatchProxy.applyVoidOneRefs(data, this, FooterComponent.class, "4")) {
            OmniItemData omniItemData = data.getItem();
            if (omniItemData != null) {
               ValmeDexTaskRecord task = omniItemData.getTask();
               // A failed task shows the full tip. A running task shows a tip only for a video
               // with failed work, partial when workIsPartFail holds. A succeeded task with failed
               // work shows it for any media type. Other running or succeeded cases hide it. A
               // null task, or one in none of these states, leaves the tip's text and visibility
               // as they were.
               if (task != null && task.isFailed()) {
                  this.updateFailTip(data, false);
                  NavigationBarHelper.INSTANCE.showView(this.failTipView);
               } else {
                  ValmeDexTaskRecord runningTask = omniItemData.getTask();
                  if (runningTask != null && runningTask.isRunning()) {
                     if (omniItemData.workHasFail() && omniItemData.isVideoType()) {
                        this.updateFailTip(data, omniItemData.workIsPartFail());
                        NavigationBarHelper.INSTANCE.showView(this.failTipView);
                     } else {
                        NavigationBarHelper.INSTANCE.hideView(this.failTipView);
                     }
                  } else {
                     ValmeDexTaskRecord finishedTask = omniItemData.getTask();
                     if (finishedTask != null && finishedTask.isSuccess()) {
                        if (omniItemData.workHasFail()) {
                           this.updateFailTip(data, omniItemData.workIsPartFail());
                           NavigationBarHelper.INSTANCE.showView(this.failTipView);
                        } else {
                           NavigationBarHelper.INSTANCE.hideView(this.failTipView);
                        }
                     }
                  }
               }
            }
         }

         // This is reached for every non-null item, even when a patch result skipped the rebuild
         // or the tip update.
         data.setVisible(true);
      }
   }

   /**
    * Rebuilds failTipView's text from the model's item: partial selects the partial-failure reason
    * and label, otherwise the full-failure ones. A null item returns without changing anything.
    */
   public final void updateFailTip(FooterModel data, boolean partial) {
      if (PatchProxy.applyVoidObjectBoolean(FooterComponent.class, "5", this, data, partial)) {
         return;
      }

      OmniItemData item = data.getItem();
      if (item == null) {
         return;
      }

      ImageView iconView = new ImageView(this.context());
      iconView.setImageResource(2131232005);
      int fallbackTip = 2131831493;
      // Non-video items get fallbackTip whether or not partial is set; only video items get two
      // different reasons.
      String todoBecauseTip = partial ? this.getString(item.isVideoType() ? 2131831681 : fallbackTip) : this.getString(item.isVideoType() ? 2131831881 : fallbackTip);
      TextView tipView = this.failTipView;

      // Icon, reason text, grey separator and a clickable action label
      SpannableStringBuilder builder = new SpannableStringBuilder();
      // With a 10-character reason, the icon span covers 0–1, a plain space sits at 1, the reason
      // at 2–12, the grey separator at 12–17 and the label from 17 to the end.
      ViewSpan iconSpan = new ViewSpan(this.context(), iconView, null, 4, null);
      int start = builder.length();
      builder.append(" ");
      // Text appended after a span's end does not join it, so each span covers only the text
      // added just before it.
      builder.setSpan(iconSpan, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.append(" ");
      builder.append(todoBecauseTip);
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5E6266"));
      int separatorStart = builder.length();
      builder.append("  |  ");
      // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, the same flag the icon span uses.
      builder.setSpan(colorSpan, separatorStart, builder.length(), 17);
      // Both spans go on the label alone, so it is the only tappable and stroke-weighted part of
      // the tip.
      Object[] spans = new Object[]{new FailTipSpan(partial, data, item), new WeightStrokeSpan("600")};
      start = builder.length();
      // The label string depends only on partial, not on the media type.
      builder.append(this.getString(partial ? 2131831351 : 2131831879));

      for (int index = 0; index < spans.length; ++index) {
         builder.setSpan(spans[index], start, builder.length(), 17);
      }

      tipView.setText(new SpannedString(builder));
      // LinkMovementMethod routes taps to ClickableSpans; without it, FailTipSpan.onClick would
      // not be called.
      this.failTipView.setMovementMethod(LinkMovementMethod.getInstance());
   }

   /**
    * Holds the item and the ordered action list that the component renders; refreshActions sets
    * both, and FailTipSpan sends FooterAction intents here through dispatchIntent.
    */
   public static final class FooterModel extends BaseViewModel {
      /**
       * Cleared and refilled in place by refreshActions, and read in order by onBindModel.
       */
      @NotNull
      public List<OmniItemData.MenuItem2> actions;
      @Nullable
      public OmniItemData item;
      /**
       * Created once in the constructor and shared by every entry that uses them, so the same
       * handler objects appear across refreshes.
       */
      @NotNull
      public Function1<View, Unit> primaryAction;
      @NotNull
      public Function1<View, Unit> secondaryAction;

      @Nullable
      public final OmniItemData getItem() {
         return this.item;
      }

      public FooterModel() {
         if (PatchProxy.applyVoid(this, FooterModel.class, "1")) {
            return;
         }

         this.actions = new ArrayList<>();
         this.primaryAction = new PrimaryActionFunction(this);
         this.secondaryAction = new SecondaryActionFunction(this);
         // Registers FooterAction as an intent type, matching the subclasses that FailTipSpan
         // dispatches.
         this.registerIntentType(FooterAction.class);
      }

      /**
       * Stores the item and rebuilds actions, then calls startLoading even when a patch result
       * skipped the rebuild block.
       */
      public final void refreshActions(@Nullable OmniItemData omniItemData) {
         if (PatchProxy.applyVoidOneRefs(omniItemData, this, FooterModel.class, "2")) {
            return;
         }

         this.item = omniItemData;
         // The trailing mask and null select the menu item's default arguments
         if (!PatchProxy.applyVoid(this, FooterModel.class, "3")) {
            this.actions.clear();
            OmniItemData current = this.item;
            ValmeDexTaskRecord task;
            // Checked in order, first match wins. A GuideHeader item gets one guide entry with an
            // end icon. A running task with active VIP gets primary and secondary. A failed task
            // gets secondary only. A succeeded task depends on media type. A null item, a null
            // task, or a running task without active VIP that reports neither failed nor success
            // leaves the list empty.
            if (current != null && current.getLocalType() == KLOmniLocalType.GuideHeader) {
               this.actions.add(new OmniItemData.MenuItem2(2131232006, 2131831671, 0.0F, Integer.valueOf(2131232003), new GuideActionFunction(this)));
            } else if (this.item != null && (task = this.item.getTask()) != null && task.isRunning() && ValmeDexUserCenter.INSTANCE.isVipActive()) {
               this.actions.add(new OmniItemData.MenuItem2(2131231980, 2131841988, 0.0F, null, this.primaryAction));
               this.actions.add(new OmniItemData.MenuItem2(2131231981, 2131845479, 0.0F, null, this.secondaryAction));
            } else if (this.item != null && (task = this.item.getTask()) != null && task.isFailed()) {
               this.actions.add(new OmniItemData.MenuItem2(2131231981, 2131845479, 0.0F, null, this.secondaryAction));
            } else if (this.item != null && (task = this.item.getTask()) != null && task.isSuccess()) {
               current = this.item;
               if (current != null && current.isVideoType()) {
                  ValmeDexWorkItem lastWork = null;
                  current = this.item;
                  if (current != null) {
                     ArrayList<ValmeDexWorkItem> workList = current.getWorkList();
                     if (workList != null) {
                        // A null or empty work list leaves lastWork null, which leads to the
                        // three-entry branch.
                        lastWork = CollectionsKt.firstOrNull(workList);
                     }
                  }

                  // A succeeded video whose first work failed gets only the secondary entry;
                  // otherwise it gets tertiary, primary and secondary, in that order.
                  if (lastWork != null && lastWork.isFailureStatus()) {
                     this.actions.add(new OmniItemData.MenuItem2(2131231981, 2131845479, 0.0F, null, this.secondaryAction));
                  } else {
                     this.actions.add(new OmniItemData.MenuItem2(2131232371, 2131832066, 14.0F, null, new TertiaryActionFunction(this)));
                     this.actions.add(new OmniItemData.MenuItem2(2131231980, 2131841988, 0.0F, null, this.primaryAction));
                     this.actions.add(new OmniItemData.MenuItem2(2131231981, 2131845479, 0.0F, null, this.secondaryAction));
                  }
               } else {
                  current = this.item;
                  // Succeeded items that are neither video nor image get no entries.
                  if (current != null && current.isImageType()) {
                     this.actions.add(new OmniItemData.MenuItem2(2131231980, 2131841988, 0.0F, null, this.primaryAction));
                     this.actions.add(new OmniItemData.MenuItem2(2131231981, 2131845479, 0.0F, null, this.secondaryAction));
                  }
               }
            }
         }

         this.startLoading();
      }

      /**
       * Payload types passed to dispatchIntent; FailTipSpan sends ItemClickAction or
       * ItemDetailAction.
       */
      public abstract static class FooterAction {
         public FooterAction() {
         }

         public static final class WorkAction extends FooterAction {
            @NotNull
            public final ValmeDexWorkItem workItem;

            public WorkAction(@NotNull ValmeDexWorkItem workItem) {
               this.workItem = workItem;
            }
         }

         public static final class HistoryAction extends FooterAction {
            @NotNull
            public final WorkHistoryItem historyItem;

            public HistoryAction(@NotNull WorkHistoryItem historyItem) {
               this.historyItem = historyItem;
            }
         }

         /**
          * Stateless action exposed as INSTANCE. equals treats every OpenGuideAction as equal and
          * hashCode is constant, so the two stay consistent.
          */
         public static final class OpenGuideAction extends FooterAction {
            @NotNull
            public static final OpenGuideAction INSTANCE = new OpenGuideAction();

            public OpenGuideAction() {
            }

            @Override
            public boolean equals(@Nullable Object other) {
               if (this == other) {
                  return true;
               }
               if (!(other instanceof OpenGuideAction)) {
                  return false;
               }
               return true;
            }

            @Override
            public int hashCode() {
               return -766791170;
            }

            @Override
            @NotNull
            public String toString() {
               return "OpenGuide";
            }
         }

         public static final class ItemHistoryAction extends FooterAction {
            @NotNull
            public final OmniItemData historyItem;

            public ItemHistoryAction(@NotNull OmniItemData historyItem) {
               this.historyItem = historyItem;
            }
         }

         public static final class ItemClickAction extends FooterAction {
            @NotNull
            public final OmniItemData item;

            public ItemClickAction(@NotNull OmniItemData item) {
               this.item = item;
            }
         }

         public static final class ItemDetailAction extends FooterAction {
            @NotNull
            public final OmniItemData item;

            public ItemDetailAction(@NotNull OmniItemData item) {
               this.item = item;
            }
         }
      }
   }
}
