/*
 * Wraps one non-null ValmeDexWorkItem as a value object whose text, hash and equality all come
 * from that item. Each of toString, hashCode and equals first asks PatchProxy and returns its
 * answer unless it is the PatchProxyResult.class sentinel.
 */
package valmedex.create.skill;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class OmniDeleteEvent {
  @NotNull
  public final ValmeDexWorkItem item;

  public OmniDeleteEvent(@NotNull ValmeDexWorkItem item) {
    // A null item throws here, so item is never null once construction succeeds.
    Intrinsics.checkNotNullParameter(item, "item");
    this.item = item;
  }

  @Override
  @NotNull
  public String toString() {
    Object patchResult = PatchProxy.apply(this, OmniDeleteEvent.class, "3");
    if (patchResult != PatchProxyResult.class) {
      return (String)patchResult;
    }
    return "KlOmniDeleteEvent(item=" + item + ")";
  }

  @Override
  public int hashCode() {
    Object patchResult = PatchProxy.apply(this, OmniDeleteEvent.class, "4");
    if (patchResult != PatchProxyResult.class) {
      return ((Number)patchResult).intValue();
    }
    // Same hash as the item, which keeps it consistent with equals comparing only the item.
    return this.item.hashCode();
  }

  @Override
  public boolean equals(@Nullable Object o) {
    Object patchResult = PatchProxy.applyOneRefs(o, this, OmniDeleteEvent.class, "5");
    if (patchResult != PatchProxyResult.class) {
      return (Boolean)patchResult;
    }
    if (this == o) {
      return true;
    } else if (!(o instanceof OmniDeleteEvent)) {
      return false;
    } else {
      OmniDeleteEvent other = (OmniDeleteEvent)o;
      // Intrinsics.areEqual compares with equals and tolerates nulls on either side.
      return Intrinsics.areEqual(this.item, other.item);
    }
  }
}
