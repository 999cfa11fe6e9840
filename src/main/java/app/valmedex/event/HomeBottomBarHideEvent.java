/*
 * Event holding a single show flag, with equality, hash and string form based on it. A PatchProxy
 * patch may answer construction, hashCode and toString first. equals always compares the field
 * directly, without consulting a patch.
 */
package app.valmedex.event;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeBottomBarHideEvent {
  public boolean show;

  public HomeBottomBarHideEvent(boolean show) {
    // If the patch reports it handled construction, show is not assigned here and keeps the
    // default false.
    if (PatchProxy.applyVoidBoolean(HomeBottomBarHideEvent.class, "1", this, show)) {
      return;
    }

    this.show = show;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof HomeBottomBarHideEvent)) {
      return false;
    } else {
      HomeBottomBarHideEvent event = (HomeBottomBarHideEvent) other;
      if (this.show != event.show) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    Object proxyResult = PatchProxy.apply(this, HomeBottomBarHideEvent.class, "5");
    // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible events hash
    // differently.
    return proxyResult != PatchProxyResult.class ? ((Number) proxyResult).intValue() : Boolean.hashCode(this.show);
  }

  @Override
  @NotNull
  public String toString() {
    Object proxyResult = PatchProxy.apply(this, HomeBottomBarHideEvent.class, "4");
    // For example, new HomeBottomBarHideEvent(true) prints
    // ValmeDexHomeBottomBarHideEvent(show=true).
    return proxyResult != PatchProxyResult.class ? (String) proxyResult : "ValmeDexHomeBottomBarHideEvent(show=" + this.show + ')';
  }
}
