/*
 * Holds a mutable pair of int indices as a value object whose equals, hashCode and toString use
 * both fields. The no-argument constructor routes through the mask constructor, which in turn
 * calls the two-int constructor, where PatchProxy may take over construction.
 */
package valmedex.create.skill;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OmniInsertParams {
  public int startIndex;
  public int endIndex;

  public final int getStartIndex() {
    return this.endIndex;
  }

  public final int getEndIndex() {
    return this.startIndex;
  }

  public OmniInsertParams(int startIndex, int endIndex) {
    // When PatchProxy reports it handled the call, neither field is assigned and both keep the int
    // default 0.
    if (!PatchProxy.applyVoidIntInt(OmniInsertParams.class, "1", this, startIndex, endIndex)) {
      this.startIndex = startIndex;
      this.endIndex = endIndex;
    }
  }

  // Bit 1 of the mask selects the default start index (-1), bit 2 the default end index (0).
  public OmniInsertParams(int startIndex, int endIndex, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? -1 : startIndex, (mask & 2) != 0 ? 0 : endIndex);
  }

  public OmniInsertParams() {
    // Mask 3 sets both bits, so the passed zeros are replaced and the result is startIndex -1,
    // endIndex 0.
    this(0, 0, 3, (DefaultConstructorMarker)null);
  }

  @Override
  @NotNull
  public String toString() {
    Object patchResult = PatchProxy.apply(this, OmniInsertParams.class, "4");
    if (patchResult != PatchProxyResult.class) {
      return (String)patchResult;
    } else {
      return "OmniInsert2ArgParams(startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ")";
    }
  }

  @Override
  public int hashCode() {
    Object patchResult = PatchProxy.apply(this, OmniInsertParams.class, "5");
    if (patchResult != PatchProxyResult.class) {
      return ((Number)patchResult).intValue();
    } else {
      // Integer.hashCode returns the int itself, so startIndex 2 and endIndex 5 hash to 2 * 31 + 5
      // = 67.
      return Integer.hashCode(this.startIndex) * 31 + Integer.hashCode(this.endIndex);
    }
  }

  @Override
  public boolean equals(@Nullable Object o) {
    // Unlike the other overrides, equals does not consult PatchProxy and compares the fields
    // directly.
    if (this == o) {
      return true;
    } else if (!(o instanceof OmniInsertParams)) {
      return false;
    } else {
      OmniInsertParams other = (OmniInsertParams)o;
      if (this.startIndex != other.startIndex) {
        return false;
      } else {
        return this.endIndex == other.endIndex;
      }
    }
  }

}
