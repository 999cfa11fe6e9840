/*
 * One page of a cursor-paged photo feed as parsed from JSON: the photos array becomes the items,
 * and pcursor becomes the cursor for the next request.
 */
package com.velbeno.gifshow.feed.response;

import com.kwai.framework.model.response.CursorResponse;
import com.velbeno.gifshow.entity.QPhoto;

import java.io.Serializable;
import java.util.List;

import paging.CursorUtils;

import com.google.gson.annotations.SerializedName;

public final class PhotoResponse implements CursorResponse<QPhoto>, Serializable {

    @SerializedName("photos")
    public List<QPhoto> mPhotos;

    @SerializedName("pcursor")
    public String mCursor;

    @Override
    public boolean hasMore() {
        // Whether another page exists is decided by CursorUtils.isValidCursor on the pcursor value
        // alone.
        return CursorUtils.isValidCursor(mCursor);
    }

    @Override
    public String getCursor() {
        return mCursor;
    }

    @Override
    public List<QPhoto> getItems() {
        return mPhotos;
    }
}
