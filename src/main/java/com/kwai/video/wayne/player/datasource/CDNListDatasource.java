package com.kwai.video.wayne.player.datasource;

import com.kwai.video.wayne.player.WaynePlayerConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * A source played from a list of CDN URLs, tried in order.
 */
public class CDNListDatasource {
    public final List<String> urls;
    @WaynePlayerConstants.MediaType
    public final int mediaType;

    public CDNListDatasource(List<String> urls, @WaynePlayerConstants.MediaType int mediaType) {
        this.urls = new ArrayList<>(urls);
        this.mediaType = mediaType;
    }
}
