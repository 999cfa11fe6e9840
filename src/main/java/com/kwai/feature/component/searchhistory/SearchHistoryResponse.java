/*
 * Holds one Gson-mapped page of search history items read from the "searchHistoryData" JSON key.
 * hasMore always returns false, so this list is the whole history, with no further pages.
 */
package com.kwai.feature.component.searchhistory;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import model.ListResponse;

public class SearchHistoryResponse implements ListResponse<SearchHistoryItem>, Serializable {
    /**
     * A fixed id keeps serialized instances compatible with this class layout.
     */
    public static final long serialVersionUID = 3987935134074524200L;
    @SerializedName("searchHistoryData")
    public final List<SearchHistoryItem> mList;

    @Override
    public List<SearchHistoryItem> getItems() {
        // The stored list is returned as is, with no copy.
        return this.mList;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    public SearchHistoryResponse(List<SearchHistoryItem> list) {
        this.mList = list;
    }
}
