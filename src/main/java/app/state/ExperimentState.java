/*
 * Holds three immutable flags for seasonal experiments and gives them value semantics. Two
 * instances are equal exactly when all three flags match, hashCode mixes the flags in that same
 * order, and toString prints all three. Instances come from the three-flag constructor or from the
 * mask constructor. The no-argument constructor uses the mask constructor with mask 7, so every
 * flag is false.
 */
package app.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExperimentState
{
  public final boolean newSeasonEventEnabled;
  public final boolean doubleElevenEnabled;
  public final boolean blackFridayEnabled;

  public final boolean getDoubleElevenEnabled()
  {
    return doubleElevenEnabled;
  }

  public final boolean getNewSeasonEventEnabled()
  {
    return newSeasonEventEnabled;
  }

  public ExperimentState(boolean newSeasonEventEnabled, boolean doubleElevenEnabled, boolean blackFridayEnabled)
  {
    this.newSeasonEventEnabled = newSeasonEventEnabled;
    this.doubleElevenEnabled = doubleElevenEnabled;
    this.blackFridayEnabled = blackFridayEnabled;
  }

  // Each bit set in mask replaces the matching argument with its default value (false).
  public ExperimentState(boolean newSeasonEventEnabled, boolean doubleElevenEnabled, boolean blackFridayEnabled, int mask, DefaultConstructorMarker marker)
  {
    // Example: mask 5 sets bits 1 and 4, so only doubleElevenEnabled keeps its argument and the
    // other two become false. The marker argument is never read.
    this((mask & 1) != 0 ? false : newSeasonEventEnabled, (mask & 2) != 0 ? false : doubleElevenEnabled, (mask & 4) != 0 ? false : blackFridayEnabled);
  }

  public ExperimentState()
  {
    // Mask 7 has all three bits set, so the false arguments passed here are replaced by defaults
    // anyway.
    this(false, false, false, 7, null);
  }

  public boolean equals(@Nullable Object o) {
    if (this == o)
    {
      return true;
    }
    if (!(o instanceof ExperimentState))
    {
      return false;
    }

    ExperimentState experimentState = (ExperimentState)o;

    if (newSeasonEventEnabled != experimentState.newSeasonEventEnabled)
    {
      return false;
    }

    if (doubleElevenEnabled != experimentState.doubleElevenEnabled)
    {
      return false;
    }

    if (blackFridayEnabled != experimentState.blackFridayEnabled)
    {
      return false;
    }

    return true;
  }

  public int hashCode()
  {
    int newSeasonHash = Boolean.hashCode(this.newSeasonEventEnabled);
    int doubleElevenHash = Boolean.hashCode(this.doubleElevenEnabled);
    int blackFridayHash = Boolean.hashCode(this.blackFridayEnabled);

    int combined = (newSeasonHash * 31) + doubleElevenHash;

    // This equals ((a * 31) + b) * 31 + c in field order. With every flag false, each
    // Boolean.hashCode is 1237, giving 1237 * 993 = 1228341.
    return blackFridayHash + (31 * combined);
  }

  @NotNull
  public String toString()
  {
    var sb = new StringBuilder();
    sb.append("ExperimentState(isNewSeasonEventEnable=");
    sb.append(this.newSeasonEventEnabled);
    sb.append(", isDoubleElevenEnable=");
    sb.append(this.doubleElevenEnabled);
    sb.append(", isBlackFridayEnable=");
    sb.append(this.blackFridayEnabled);
    sb.append(')');
    return sb.toString();
  }

  public static final int STABLE = 0;
}
