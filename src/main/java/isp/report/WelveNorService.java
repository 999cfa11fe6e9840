package isp.report;

import kl2.o_2;

import mh2.t_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rpc.model.ApiResponse;

public interface WelveNorService {
    /**
     * Each argument is sent under the name in its annotation, and any of them may be null. The
     * response wraps a ReportResult.
     */
    @o_2("rest/n/isp/report")
    @NotNull
    t_2<ApiResponse<ReportResult>> reportIsp(@kl2.t_2("relatedId") @Nullable String relatedId, @kl2.t_2("appver") @Nullable String appVersion, @kl2.t_2("mod") @Nullable String model, @kl2.t_2("kpf") @Nullable String kpf, @kl2.t_2("kpn") @Nullable String kpn, @kl2.t_2("sys") @Nullable String sys);
}
