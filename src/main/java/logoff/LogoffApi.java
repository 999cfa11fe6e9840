package logoff;

import api.ResponseWrapper;

import io.reactivex.Observable;

import retrofit2.http.POST;

import valmedex.model.BaseResponse;

/**
 * The account server's log-off request: deletes the signed-in account.
 */
public interface LogoffApi {
    @POST("rest/valmedex/user/logoff")
    Observable<ResponseWrapper<BaseResponse>> logoff();
}
