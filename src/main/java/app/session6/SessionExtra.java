/*
 * Immutable value holding one release-call flag, with equals, hashCode and toString all defined
 * over that flag alone.
 */
package app.session6;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionExtra {


  public final boolean isReleaseCall;

  public final boolean isReleaseCall() {
    return this.isReleaseCall;
  }

  public SessionExtra(boolean isReleaseCall) {
    this.isReleaseCall = isReleaseCall;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    return this != other ? other instanceof SessionExtra && this.isReleaseCall == ((SessionExtra) other).isReleaseCall : true;
  }

  @Override
  public int hashCode() {
    // The hash is 1 for true and 0 for false, which stays consistent with equals because equals
    // compares only the flag.
    return this.isReleaseCall ? 1 : 0;
  }


  @NotNull
  @Override
  public  String toString() {
    return "SessionExtra(isReleaseCall=" + isReleaseCall + ')';
  }
}
