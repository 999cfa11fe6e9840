/*
 * Turns one page of a mixed contribution feed, parsed by Gson from the data and
 * contractionListPage objects, into the flat list and next-page cursor that PagedList asks for.
 * getList walks the page's items in order and keeps, for each, only the payload named by its type
 * string, so works, template creatives and skits share one list of ValmeDexSkitWorkMixData.
 * pageCursor derives the next page number from pageNo and hasNext. Both methods recompute from the
 * current data on every call, and a null data or null page yields an empty list and the "no_more"
 * cursor.
 */
package com.velbeno.gifshow.valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.BaseResponse;

import paging.PagedList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexHomeDataWrapper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeDataWrapper.kt\ncom/velbeno/gifshow/valmedex/model/ValmeDexOperationsContributionDataWrapper\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,554:1\n1863#2,2:555\n*S KotlinDebug\n*F\n+ 1 ValmeDexHomeDataWrapper.kt\ncom/velbeno/gifshow/valmedex/model/ValmeDexOperationsContributionDataWrapper\n*L\n526#1:555,2\n*E\n")
public final class ValmeDexOperationsContributionDataWrapper extends BaseResponse implements PagedList<ValmeDexSkitWorkMixData> {
  @com.google.gson.annotations.SerializedName("data")
  @Nullable
  public ContractionPageWrapper data;

  /* compiled from: ValmeDexHomeDataWrapper.kt */
  public final class ContractionPageWrapper {
    /**
     * When this page is absent, getList returns an empty list and pageCursor returns "no_more".
     */
    @com.google.gson.annotations.SerializedName("contractionListPage")
    @Nullable
    public DataPage contractionData;

    @Nullable
    public final DataPage getContractionData() {
        return this.contractionData;
    }
  }

  /* compiled from: ValmeDexHomeDataWrapper.kt */
  public final class DataPage {
    /**
     * Only true lets pageCursor return a page number; false or absent ends paging with "no_more".
     */
    @com.google.gson.annotations.SerializedName("hasNext")
    public boolean hasNext;
    @com.google.gson.annotations.SerializedName("list")
    @NotNull
    public List<DataWrapItem> dataWrapList = new ArrayList<>();
    /**
     * pageCursor parses this with Integer.parseInt, and a non-numeric value is treated as
     * missing.
     */
    @com.google.gson.annotations.SerializedName("pageNo")
    @NotNull
    public String pageNo = "";
  }

  /* compiled from: ValmeDexHomeDataWrapper.kt */
  public final class DataWrapItem {
    /**
     * Each item can carry up to three payloads; getList reads only the one selected by type, so
     * the others are ignored even when present.
     */
    @com.google.gson.annotations.SerializedName("skit")
    @Nullable
    public ValmeDexSkitWorkMixData skitData;
    @com.google.gson.annotations.SerializedName("templateCreative")
    @Nullable
    public ValmeDexSkitWorkMixData templateCreative;
    @com.google.gson.annotations.SerializedName("type")
    @Nullable
    public String type;
    @com.google.gson.annotations.SerializedName("work")
    @Nullable
    public ValmeDexSkitWorkMixData workData;

    @Nullable
    public final String getType() {
        return this.type;
    }
  }

  @Nullable
  public final ContractionPageWrapper getData() {
    return this.data;
  }

  public final void setData(@Nullable ContractionPageWrapper data) {
    this.data = data;
  }

  @Override
  @NotNull
  public List<ValmeDexSkitWorkMixData> getList() {
    Object apply = PatchProxy.apply(this, ValmeDexOperationsContributionDataWrapper.class, "1");
    if (apply != PatchProxyResult.class) {
        return (List) apply;
    }
    // A fresh list is built on every call. Items whose type is null or unknown, or whose selected
    // payload is null, are dropped, and input order is kept.
    List<ValmeDexSkitWorkMixData> list = new ArrayList<>();
    ContractionPageWrapper contractionPageWrapper = this.data;
    if (contractionPageWrapper != null) {
      DataPage contractionData = contractionPageWrapper.getContractionData();
      if (contractionData != null) {
        List<DataWrapItem> dataWrapList = contractionData.dataWrapList;
        if (dataWrapList != null) {
          for (DataWrapItem item : dataWrapList) {
            // Pick the payload that matches the item's declared type
            ValmeDexSkitWorkMixData itemData;
            // Example: an item whose type equals Type.TEMPLATE's value, with both templateCreative
            // and workData set, contributes only templateCreative. Intrinsics.areEqual is
            // null-safe, so a null type falls through to the last branch.
            if (Intrinsics.areEqual(item.getType(), ValmeDexSkitWorkMixData.Type.WORK.getValue())) {
              itemData = item.workData;
            } else if (Intrinsics.areEqual(item.getType(), ValmeDexSkitWorkMixData.Type.TEMPLATE.getValue())) {
              itemData = item.templateCreative;
            } else if (Intrinsics.areEqual(item.getType(), ValmeDexSkitWorkMixData.Type.SKIT.getValue())) {
              itemData = item.skitData;
            } else {
              itemData = null;
            }
            if (itemData != null) {
              list.add(itemData);
            }
          }
        }
      }
    }
    return list;
  }

  @Override
  @NotNull
  public String pageCursor() {
    Object apply = PatchProxy.apply(this, ValmeDexOperationsContributionDataWrapper.class, "2");
    if (apply != PatchProxyResult.class) {
        return (String) apply;
    }
    ContractionPageWrapper contractionPageWrapper = this.data;
    DataPage contractionData;
    String pageNo;
    Integer num;
    if (contractionPageWrapper != null && (contractionData = contractionPageWrapper.getContractionData()) != null && (pageNo = contractionData.pageNo) != null) {
      try {
        num = Integer.parseInt(pageNo);
      } catch (NumberFormatException e) {
        num = null;
      }
    } else {
      num = null;
    }
    // The page is looked up a second time here, so a data change between the two reads would mix
    // values from both.
    ContractionPageWrapper contractionPageWrapper2 = this.data;
    boolean hasNext = false;
    if (contractionPageWrapper2 != null) {
      DataPage contractionData2 = contractionPageWrapper2.getContractionData();
      if (contractionData2 != null && contractionData2.hasNext) {
        hasNext = true;
      }
    }
    // hasNext is checked before the page number, so the cursor is "no_more" even when pageNo is a
    // valid number.
    if (!hasNext) {
      return "no_more";
    }
    // Example: pageNo "3" with hasNext true gives "4"; pageNo "" or "x" gives the empty string;
    // "2147483647" wraps to "-2147483648" under int overflow.
    return num != null ? String.valueOf(num.intValue() + 1) : "";
  }
}
