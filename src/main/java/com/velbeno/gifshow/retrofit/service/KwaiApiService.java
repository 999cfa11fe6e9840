package com.velbeno.gifshow.retrofit.service;

import io.reactivex.Observable;
import response.PushSwitchStatusResponse;
import response.Response2;
import retrofit2.http.POST;

/**
 * The app's main API service on the API route (built by KwaiApiServiceFactory).
 */
public interface KwaiApiService {

    /** The user's push switches, for the push settings page. */
    @POST("/rest/n/pushswitch/v3/status")
    Observable<Response2<PushSwitchStatusResponse>> getPushSwitchStatus();
}
