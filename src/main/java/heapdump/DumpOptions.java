/*
 * Holds three immutable heap-dump switches, strip, fork and GC, which StrippedHprofDumper passes
 * to its fork dumper.
 */
package heapdump;

import annotations.FieldAnnotation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DumpOptions {

  @FieldAnnotation
  public final boolean stripEnabled;
  @FieldAnnotation
  public final boolean forkEnabled;
  @FieldAnnotation
  public final boolean gcEnabled;

  public DumpOptions(
      boolean stripEnabled,
      boolean forkEnabled,
      boolean gcEnabled) {

    this.stripEnabled = stripEnabled;
    this.forkEnabled = forkEnabled;
    this.gcEnabled = gcEnabled;
  }

  // Each bit set in defaultsMask replaces the matching flag with its default, true.
  public DumpOptions(
      boolean stripEnabled,
      boolean forkEnabled,
      boolean gcEnabled,
      int defaultsMask,
      DefaultConstructorMarker marker) {
    // For example, mask 5 replaces strip and GC with true but keeps forkEnabled as passed.
    this(
        (defaultsMask & 1) != 0 ? true : stripEnabled,
        (defaultsMask & 2) != 0 ? true : forkEnabled,
        (defaultsMask & 4) != 0 ? true : gcEnabled);
  }

  public DumpOptions() {
    // Mask 7 sets bits 1, 2 and 4, so all three flags take their default and become true; the
    // false arguments are ignored.
    this(false, false, false, 7, null);
  }
}
