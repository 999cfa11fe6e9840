/*
 * Creates one OkHttp event listener per call, which records network metrics into the
 * ImageHttpStatistics tagged onto the request and shares that object's lock.
 */
package com.velbeno.image.network;

import imagenetwork.NetworkMetricsListener;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.EventListener;

import util.NullChecks;

public final class ImageEventListenerFactory implements EventListener.Factory {
    public static final ImageEventListenerFactory INSTANCE = new ImageEventListenerFactory();

    @Override
    public final EventListener create(Call call) {
        // OkHttpImageFetcher.doFetch sets this tag; a call from this client without it fails the
        // null check and makes create throw.
        Object object = call.request().tag(ImageHttpStatistics.class);
        NullChecks.checkNotNull(object);
        ImageHttpStatistics httpStatistics = (ImageHttpStatistics) object;
        NetworkRequestInfo requestInfo = httpStatistics.mRequestInfo = new NetworkRequestInfo();
        ArrayList requestInfoList = (ArrayList) (httpStatistics.mRequestInfoList = new ArrayList<>());
        return new NetworkMetricsListener(requestInfo, requestInfoList, httpStatistics.mLock);
    }
}
