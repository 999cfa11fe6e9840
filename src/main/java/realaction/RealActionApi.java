package realaction;

import kl2.c_2;
import kl2.e_2;
import kl2.o_2;

import mh2.t_2;

import response.RealActionResult;
import response.Response2;

/**
 * Sends clientRealReportData as the only request field to /rest/n/realaction.
 */
public interface RealActionApi {
    @e_2
    @o_2("/rest/n/realaction")
    t_2<Response2<RealActionResult>> reportRealAction(@c_2("clientRealReportData") String clientRealReportData);
}
