/*
 * Retrofit interface for push switch settings: it fetches the switch status, updates one switch,
 * loads a dialog config and reports a selection. Each call returns an RxJava Observable, so no
 * request is sent until something subscribes. The form-encoded methods send their arguments as
 * URL-encoded fields.
 */
package pushswitch;

import newversion.NewPushSwitchResponse;

import apimodel.ReportResponse;
import response.Response2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

// -----------------------------------------------------------------------------------
// 网络请求服务接口。
// -----------------------------------------------------------------------------------
public interface PushSwitchApi {

    @POST("/rest/n/pushswitch/v3/status")
    Observable<Response2<NewPushSwitchResponse>> getSwitchStatus();

    /**
     * Sends the switch id and the chosen option value as two long form fields.
     */
    @FormUrlEncoded
    @POST("/rest/n/pushswitch/v3/update")
    Observable<Response2<Object>> updateSwitch(@Field("switchId") long switchId,
                                        @Field("optionValue") long optionValue);

    @FormUrlEncoded
    @POST("/rest/n/external-touch/push/switch/dialog")
    Observable<Response2<Object>> getDialogConfig(@Field("bizName") int bizName);

    /**
     * Unlike the other calls, this response is not wrapped in Response2.
     */
    @FormUrlEncoded
    @POST("/rest/n/external-touch/push/switch/report")
    Observable<ReportResponse> reportSwitchSelection(@Field("source") String source,
                                              @Field("selectedItemId") String selectedItemId);
}
