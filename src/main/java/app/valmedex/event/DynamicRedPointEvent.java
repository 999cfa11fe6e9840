/*
 * Event carrying an optional UserDynamicBean, with equality, hash and string form based on that
 * bean. Each method first asks PatchProxy whether a patch supplies the result. Any value other
 * than the PatchProxyResult.class marker is returned as is, and only otherwise does the built-in
 * logic run.
 */
package app.valmedex.event;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.UserDynamicBean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DynamicRedPointEvent {
  @Nullable
  public UserDynamicBean data;

  @Nullable
  public final UserDynamicBean getData() {
    return this.data;
  }

  public DynamicRedPointEvent(@Nullable UserDynamicBean data) {
    // When the patch reports it handled construction, this constructor returns without assigning
    // data.
    if (PatchProxy.applyVoidOneRefs(data, this, DynamicRedPointEvent.class, "1")) {
      return;
    }

    this.data = data;
  }

  // Default-argument constructor: the event always starts without data.
  public DynamicRedPointEvent(UserDynamicBean data, int mask, DefaultConstructorMarker marker) {
    this(null);
  }

  public DynamicRedPointEvent() {
    this((UserDynamicBean) null, 1, (DefaultConstructorMarker) null);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Checking the patch first means even reflexive equality can be overridden by a patch.
    Object proxyResult = PatchProxy.applyOneRefs(other, this, DynamicRedPointEvent.class, "6");
    if (proxyResult != PatchProxyResult.class) {
      return (Boolean) proxyResult;
    } else if (this == other) {
      return true;
    } else if (!(other instanceof DynamicRedPointEvent)) {
      return false;
    } else {
      DynamicRedPointEvent event = (DynamicRedPointEvent) other;
      // Intrinsics.areEqual treats two null beans as equal and otherwise calls the bean's equals.
      if (!Intrinsics.areEqual(this.data, event.data)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    Object proxyResult = PatchProxy.apply(this, DynamicRedPointEvent.class, "5");
    // This hash agrees with equals: 0 for a null bean, otherwise the bean's own hash.
    return proxyResult != PatchProxyResult.class ? ((Number) proxyResult).intValue() : (this.data == null ? 0 : this.data.hashCode());
  }

  @Override
  @NotNull
  public String toString() {
    Object proxyResult = PatchProxy.apply(this, DynamicRedPointEvent.class, "4");
    // For example, an event built with no bean prints ValmeDexDynamicRedPointEvent(data=null).
    return proxyResult != PatchProxyResult.class ? (String) proxyResult : "ValmeDexDynamicRedPointEvent(data=" + this.data + ')';
  }
}
