/*
 * Retrofit declaration that POSTs the given versions string as a query parameter to the instant
 * update endpoint and returns the response as an Observable.
 */
package app.galterel;

import api.ApiOption;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import retrofit2.http.POST;
import retrofit2.http.Query;
import http.Timing;

import response.Response2;

import io.reactivex.Observable;

public interface GalteRelApi {
    @ApiOption
    @POST("n/instant/update/data")
    Observable<Response2<Object>> fetchVersions(@Query("versions") String versions, @Timing RequestTiming timing);
}
