package com.kwai.video.wayne.player.multisource.switcher;

import com.kwai.video.wayne.player.datasource.CDNListDatasource;

/** Given the result of a {@link DataSourceFetcher}'s fetch. */
public interface DataSourceFetchCallback {
    void onSucceed(CDNListDatasource datasource);

    void onFailed(String message);
}
