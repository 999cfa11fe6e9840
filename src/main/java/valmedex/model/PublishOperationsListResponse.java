/*
 * Paged response for published activities. The JSON nests the items as data.listPage.list, where
 * each entry pairs an id with an ActivityItem detail, next to hasNext and pageNo. Through
 * PagedList, getList flattens that nesting into ActivityItem objects, and pageCursor turns hasNext
 * and pageNo into the cursor for the following request. Both methods check PatchProxy first and
 * return its value when it handles the call.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import paging.PagedList;

public final class PublishOperationsListResponse extends BaseResponse implements PagedList<ActivityItem> {
    public static final long serialVersionUID = -1984876253600866182L;

    @NotNull
    public static final PublishOperationsCompanion Companion = new PublishOperationsCompanion();

    @com.google.gson.annotations.SerializedName("data")
    @Nullable
    public PublishPageData data;

    public static final class PublishOperationsCompanion {
        public PublishOperationsCompanion() {
        }
    }

    /**
     * One list entry; the id sits beside the detail object in the JSON and is copied into that
     * object by getList.
     */
    public final class PublishActivityItem {

        @com.google.gson.annotations.SerializedName("id")
        @NotNull
        public String activityId = "";

        @com.google.gson.annotations.SerializedName("detail")
        @Nullable
        public ActivityItem detailData;
    }

    public final class PublishListPage {

        @com.google.gson.annotations.SerializedName("hasNext")
        public boolean hasNext;

        @com.google.gson.annotations.SerializedName("list")
        @NotNull
        public ArrayList<PublishActivityItem> listData = new ArrayList<>();

        @com.google.gson.annotations.SerializedName("pageNo")
        @NotNull
        public String pageNo = "";
    }

    public final class PublishPageData {

        @com.google.gson.annotations.SerializedName("listPage")
        @Nullable
        public PublishListPage listPage;

        @Nullable
        public final PublishListPage getListPage() {
            return listPage;
        }
    }

    @Nullable
    public final PublishPageData getData() {
        return this.data;
    }

    @Override
    @NotNull
    public List<ActivityItem> getList() {
        Object apply = PatchProxy.apply(this, PublishOperationsListResponse.class, "1");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        // A fresh list is built on each call; a null at any level (data, listPage or list) yields
        // an empty list rather than null.
        List<ActivityItem> list = new ArrayList<>();
        PublishPageData publishPageData = this.data;
        if (publishPageData != null) {
            PublishListPage publishListPage = publishPageData.getListPage();
            if (publishListPage != null) {
                ArrayList<PublishActivityItem> listData = publishListPage.listData;
                if (listData != null) {
                    for (PublishActivityItem publishActivityItem : listData) {
                        // Entries without a detail are dropped. The detail object itself is
                        // returned, not a copy, and its activityId is overwritten in place. For
                        // example, entries {id "a1", detail {mainTitle "X"}} and {id "a2", no
                        // detail} give one item with activityId "a1".
                        ActivityItem activityItem = publishActivityItem.detailData;
                        if (activityItem != null) {
                            activityItem.setActivityId(publishActivityItem.activityId);
                            list.add(activityItem);
                        }
                    }
                }
            }
        }
        return list;
    }

    // "no_more" marks the last page; otherwise the cursor is the next page number.
    @Override
    @NotNull
    public String pageCursor() {
        Object apply = PatchProxy.apply(this, PublishOperationsListResponse.class, "2");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        PublishPageData publishPageData = this.data;
        PublishListPage publishListPage;
        String pageNo;
        Integer pageNumber;
        // pageNo is parsed before hasNext is examined, so whenever listPage is present its pageNo
        // must hold a decimal integer, or Integer.parseInt throws NumberFormatException.
        if (publishPageData != null && (publishListPage = publishPageData.getListPage()) != null && (pageNo = publishListPage.pageNo) != null) {
            pageNumber = Integer.parseInt(pageNo);
        } else {
            pageNumber = null;
        }
        PublishPageData currentPageData = this.data;
        boolean hasNext = false;
        if (currentPageData != null) {
            PublishListPage currentListPage = currentPageData.getListPage();
            if (currentListPage != null && currentListPage.hasNext) {
                hasNext = true;
            }
        }
        // Example: hasNext true with pageNo "3" gives "4", hasNext false gives "no_more", and
        // hasNext true with a null pageNo gives an empty string.
        return !hasNext ? "no_more" : pageNumber != null ? String.valueOf(pageNumber.intValue() + 1) : "";
    }

    public final void setData(@Nullable PublishPageData data) {
        this.data = data;
    }
}
