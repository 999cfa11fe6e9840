package pushswitch;

import apimodel.ReportResponse;
import response.Response2;

import kl2.c_2;
import kl2.e_2;
import kl2.o_2;

import mh2.t_2;

// -----------------------------------------------------------------------------------
// 网络请求服务接口。
// -----------------------------------------------------------------------------------
public interface PushSwitchApi {

    /**
     * Takes no parameters, unlike the other endpoints.
     */
    @o_2("/rest/n/pushswitch/v3/status")
    t_2<Response2<Object>> getSwitchStatus();

    /**
     * Request field names come from the annotation strings, so renaming Java parameters does not
     * change them.
     */
    @e_2
    @o_2("/rest/n/pushswitch/v3/update")
    t_2<Response2<Object>> updateSwitch(@c_2("switchId") long switchId,
                                        @c_2("optionValue") long optionValue);

    @e_2
    @o_2("/rest/n/external-touch/push/switch/dialog")
    t_2<Response2<Object>> getDialogConfig(@c_2("bizName") int bizName);

    /**
     * Returns ReportResponse instead of Response2.
     */
    @e_2
    @o_2("/rest/n/external-touch/push/switch/report")
    t_2<ReportResponse> reportSwitchSelection(@c_2("source") String source,
                                              @c_2("selectedItemId") String selectedItemId);
}
