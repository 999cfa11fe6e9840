/*
 * Sends the ISP report as a POST in which every value travels as a URL query parameter.
 * ProphetManager passes the platform string as kpf, the product name as kpn and the system name as
 * sys.
 */
package isp.report;

import retrofit2.http.POST;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import response.Response2;

public interface WelveNorService {
    @POST("rest/n/isp/report")
    @NotNull
    Observable<Response2<ReportResult>> reportIsp(@retrofit2.http.Query("relatedId") @Nullable String relatedId, @retrofit2.http.Query("appver") @Nullable String appVersion, @retrofit2.http.Query("mod") @Nullable String model, @retrofit2.http.Query("kpf") @Nullable String kpf, @retrofit2.http.Query("kpn") @Nullable String kpn, @retrofit2.http.Query("sys") @Nullable String sys);
}
