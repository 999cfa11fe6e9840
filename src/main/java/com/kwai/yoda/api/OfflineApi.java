package com.kwai.yoda.api;

import io.reactivex.Observable;

import response.OfflinePackageInfoResult;
import response.Response2;

/**
 * The offline package request: the packages the app holds (as JSON) go up with whether preset
 * packages are used and whether the app runs in debug mode; the server answers with the packages
 * to fetch. This tree does not name the request's server path, so no Retrofit path is declared
 * here; the host hands an implementation to {@link YodaApi#setOfflineApi}.
 */
public interface OfflineApi {
    Observable<Response2<OfflinePackageInfoResult>> getOfflinePackageInfo(
            boolean usePreset, boolean debug, String packageVersions);
}
