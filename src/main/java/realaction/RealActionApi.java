/*
 * Retrofit interface that posts one form-encoded report field to the realaction endpoint and
 * returns an RxJava Observable of the wrapped result.
 */
package realaction;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

import response.RealActionResult;
import response.Response2;

public interface RealActionApi {
    @FormUrlEncoded
    @POST("/rest/n/realaction")
    Observable<Response2<RealActionResult>> reportRealAction(@Field("clientRealReportData") String clientRealReportData);
}
