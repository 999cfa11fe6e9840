/*
 * Holds a fixed set of three triggers that share one ConditionSession, plus an optional listener
 * that receives the codes of triggered events and a string data map. The constructor builds the
 * lifecycle, post-event and page-change triggers from the same session and gathers them into a
 * thread-safe list, so code that walks the list can treat them uniformly.
 */
package app.feature.trigger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import condition.ConditionSession;

import flywheel.event.PostEventTrigger;
import flywheel.ksu.page.FlyWheelKsuPageChangeTrigger;
import flywheel.lifecycle.FlyWheelLifeCycleTrigger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nTriggerGroup.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TriggerGroup.kt\ncom/kwai/feature/post/api/flywheel/tigger/TriggerGroup\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,94:1\n1863#2,2:95\n1863#2,2:97\n1863#2,2:99\n1863#2,2:101\n*S KotlinDebug\n*F\n+ 1 TriggerGroup.kt\ncom/kwai/feature/post/api/flywheel/tigger/TriggerGroup\n*L\n37#1:95,2\n43#1:97,2\n66#1:99,2\n80#1:101,2\n*E\n")
public final class TriggerGroup {
   @Nullable
   public Listener listener;
   @NotNull
   public final ConditionSession session;
   @NotNull
   public FlyWheelLifeCycleTrigger primaryTrigger;
   @NotNull
   public PostEventTrigger secondaryTrigger;
   @NotNull
   public FlyWheelKsuPageChangeTrigger tertiaryTrigger;
   /**
    * Copy-on-write list, so it can be iterated while another thread changes it; it holds the three
    * instances created in the constructor, and reassigning the trigger fields later does not
    * change what the list contains.
    */
   @NotNull
   public final CopyOnWriteArrayList<Trigger<?, ?>> triggers;

   @Nullable
   public final Listener getListener() {
      return this.listener;
   }

   /**
    * Rejects a null session, then builds each trigger with the same session and adds them in the
    * fixed order lifecycle, post-event, page change.
    */
   public TriggerGroup(@NotNull ConditionSession session) {
      Intrinsics.checkNotNullParameter(session, "session");
      this.session = session;
      CopyOnWriteArrayList list = new CopyOnWriteArrayList<>();
      this.primaryTrigger = new FlyWheelLifeCycleTrigger(session);
      this.secondaryTrigger = new PostEventTrigger(session);
      this.tertiaryTrigger = new FlyWheelKsuPageChangeTrigger(session);
      list.add(this.primaryTrigger);
      list.add(this.secondaryTrigger);
      list.add(this.tertiaryTrigger);
      this.triggers = list;
   }

   /**
    * Receives the list of triggered codes together with a string-to-string data map; both
    * arguments are declared non-null.
    */
   public interface Listener {
      void onTriggered(@NotNull List<String> triggered, @NotNull Map<String, String> data);
   }
}
