/*
 * Defines the events an asset item can send: a click with its view and model key, a long click
 * with a callback for the result, and a change of selection. Each event is a value type whose
 * equals, hashCode and toString cover all of its fields, and each checks its non-null arguments in
 * its constructor. PatchProxy may replace any of these methods; when it returns
 * PatchProxyResult.class, the method's own body runs.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import android.view.View;

import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ItemEvent {

    /**
     * Carries the clicked view, the asset and a model key. All three count toward equality.
     */
    public static final class ItemClick extends ItemEvent {
        @NotNull
        public final View view;
        @NotNull
        public final ValmeDexAsset itemData;
        @NotNull
        public final String modelKey;

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, ItemClick.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "ItemClick(view=" + this.view + ", itemData=" + this.itemData + ", modelKey=" + this.modelKey + ')';
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, ItemClick.class, "4");
            // Hashes are combined in field order with multiplier 31. Example: view 1, item 2, key
            // 3 gives (1*31+2)*31+3 = 1026.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (((this.view.hashCode() * 31) + this.itemData.hashCode()) * 31) + this.modelKey.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            Object applyOneRefs = PatchProxy.applyOneRefs(other, this, ItemClick.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            // Identity is checked before the type and field comparison.
            if (this == other) {
                return true;
            }
            if (!(other instanceof ItemClick)) {
                return false;
            }
            ItemClick itemClick = (ItemClick) other;
            return Intrinsics.areEqual(this.view, itemClick.view) && Intrinsics.areEqual(this.itemData, itemClick.itemData) && Intrinsics.areEqual(this.modelKey, itemClick.modelKey);
        }

        @NotNull
        public final ValmeDexAsset getItemData() {
            return this.itemData;
        }

        @NotNull
        public final View getView() {
            return this.view;
        }

        /**
         * Each argument is checked before any field is assigned, so a null argument throws and no
         * half-built event exists.
         */
        public ItemClick(@NotNull View view, @NotNull ValmeDexAsset itemData, @NotNull String modelKey) {
            super(null);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(itemData, "itemData");
            Intrinsics.checkNotNullParameter(modelKey, "modelKey");
            this.view = view;
            this.itemData = itemData;
            this.modelKey = modelKey;
        }
    }

    /**
     * Carries the asset and a callback that receives a Boolean. The callback takes part in equals
     * and hashCode.
     */
    public static final class ItemLongClick extends ItemEvent {
        @NotNull
        public final ValmeDexAsset itemData;
        @NotNull
        public final Function1<Boolean, Unit> processSuccess;

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, ItemLongClick.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "ItemLongClick(itemData=" + this.itemData + ", processSuccess=" + this.processSuccess + ')';
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, ItemLongClick.class, "4");
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (this.itemData.hashCode() * 31) + this.processSuccess.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            Object applyOneRefs = PatchProxy.applyOneRefs(other, this, ItemLongClick.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof ItemLongClick)) {
                return false;
            }
            ItemLongClick itemLongClick = (ItemLongClick) other;
            // Callbacks are compared with equals, so two long clicks with separately created
            // lambdas for the same asset are normally unequal.
            return Intrinsics.areEqual(this.itemData, itemLongClick.itemData) && Intrinsics.areEqual(this.processSuccess, itemLongClick.processSuccess);
        }

        @NotNull
        public final ValmeDexAsset getItemData() {
            return this.itemData;
        }

        @NotNull
        public final Function1<Boolean, Unit> getProcessSuccess() {
            return this.processSuccess;
        }

        public ItemLongClick(@NotNull ValmeDexAsset itemData, @NotNull Function1<? super Boolean, Unit> processSuccess) {
            super(null);
            Intrinsics.checkNotNullParameter(itemData, "itemData");
            Intrinsics.checkNotNullParameter(processSuccess, "processSuccess");
            this.itemData = itemData;
            // The cast only narrows the declared input from a supertype of Boolean to Boolean,
            // which every such callback accepts.
            this.processSuccess = (Function1<Boolean, Unit>) processSuccess;
        }
    }

    /**
     * Both constructors have empty bodies; every subclass here calls the marker one by passing
     * null.
     */
    public ItemEvent() {
    }

    public ItemEvent(DefaultConstructorMarker marker) {
    }

    /**
     * Records the asset and its new selected flag.
     */
    public static final class ItemSelectedChanged extends ItemEvent {
        @NotNull
        public final ValmeDexAsset itemData;
        public final boolean selected;

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, ItemSelectedChanged.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "ItemSelectedChanged(itemData=" + this.itemData + ", selected=" + this.selected + ')';
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, ItemSelectedChanged.class, "4");
            // Boolean.hashCode gives 1231 for true and 1237 for false. Example: item hash 2 and
            // selected true gives 2*31+1231 = 1293.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (this.itemData.hashCode() * 31) + Boolean.hashCode(this.selected);
        }

        public boolean equals(@Nullable Object other) {
            Object applyOneRefs = PatchProxy.applyOneRefs(other, this, ItemSelectedChanged.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof ItemSelectedChanged)) {
                return false;
            }
            ItemSelectedChanged itemSelectedChanged = (ItemSelectedChanged) other;
            return Intrinsics.areEqual(this.itemData, itemSelectedChanged.itemData) && this.selected == itemSelectedChanged.selected;
        }

        public ItemSelectedChanged(@NotNull ValmeDexAsset itemData, boolean selected) {
            super(null);
            Intrinsics.checkNotNullParameter(itemData, "itemData");
            this.itemData = itemData;
            this.selected = selected;
        }
    }
}
