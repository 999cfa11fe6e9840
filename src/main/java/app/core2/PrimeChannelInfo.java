/*
 * Data holder for a group of channel elements and their layout: a prime and a second element with
 * their ShareActions, an optional more element, a vertical position, an index, and adjusted and
 * original element lists. equals, hashCode and toString use every field except the two
 * ShareActions, so instances that differ only in their actions compare equal and hash alike.
 */
package app.core2;

import share.config.ShareAction;
import preset.SharePresetInfo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PrimeChannelInfo {

    public ShareAction shareAction;
    public ShareAction secondShareAction;
    public int posY;
    public int primeIndex;
    @NotNull
    public SharePresetInfo.ChannelElement primeElement;
    @NotNull
    public SharePresetInfo.ChannelElement secondElement;
    /**
     * The only field marked nullable; areEqual in equals and the null check in hashCode both
     * handle it.
     */
    @Nullable
    public SharePresetInfo.ChannelElement moreElement;
    @NotNull
    public ArrayList<SharePresetInfo.ChannelElement> adjustedList;
    @NotNull
    public ArrayList<SharePresetInfo.ChannelElement> originalList;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PrimeChannelInfo) {
                PrimeChannelInfo that = (PrimeChannelInfo) other;
                // The lists compare through List.equals, so two distinct list objects with the
                // same elements in the same order still match.
                if (posY == that.posY && primeIndex == that.primeIndex && Intrinsics.areEqual(primeElement, that.primeElement) && Intrinsics.areEqual(secondElement, that.secondElement) && Intrinsics.areEqual(moreElement, that.moreElement) && Intrinsics.areEqual(adjustedList, that.adjustedList) && Intrinsics.areEqual(originalList, that.originalList)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int posYHash = Integer.hashCode(posY);
        int primeIndexHash = Integer.hashCode(primeIndex);
        // Base-31 polynomial hash: posY 1 and primeIndex 2 start it at (1 * 31 + 2) * 31 = 1023,
        // then each object field's hash, or 0 for null, is added and the sum multiplied by 31
        // again.
        int result = (posYHash * 31 + primeIndexHash) * 31;
        Object field = primeElement;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = secondElement;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = moreElement;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = adjustedList;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = originalList;
        return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "PrimeChannelInfo(posY=" + posY + ", primeIndex=" + primeIndex + ", primeElement=" + primeElement + ", secondElement=" + secondElement + ", moreElement=" + moreElement + ", adjustedList=" + adjustedList + ", originalList=" + originalList + ')';
    }

}
