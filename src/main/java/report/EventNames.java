/*
 * Names the steps of two parallel flows, fetch and repair, as string constants whose values are
 * the constant names in lower case. Most steps exist once per prefix, covering a start, a collect
 * series, data preparation, network phases with start and end markers, response outcomes and
 * retries. A few names exist for only one flow, or carry neither prefix. Nothing in this class
 * reads them; they are plain values to pass wherever an event name string is expected.
 */
package report;

/**
 * Every field is public static and not final, so an assignment anywhere changes the name that all
 * later readers get.
 */
public class EventNames {

    /**
     * Fetch and repair names are declared interleaved and out of step, so the repair twin of a
     * fetch name sits elsewhere in the list; search by suffix when adding or renaming a pair.
     */
    public static String FETCH_COLLECT_K108 = "fetch_collect_k108";
    public static String REPAIR_COLLECT_K110 = "repair_collect_k110";
    public static String FETCH_COLLECT_K113 = "fetch_collect_k113";
    public static String REPAIR_COLLECT_K108 = "repair_collect_k108";
    public static String FETCH_COLLECT_K112 = "fetch_collect_k112";
    public static String REPAIR_COLLECT_K113 = "repair_collect_k113";
    /**
     * The finish names close the collect series that the collect_start names open.
     */
    public static String FETCH_COLLECT_FINISH = "fetch_collect_finish";
    public static String REPAIR_COLLECT_K112 = "repair_collect_k112";
    /**
     * The data_ names cover okhttp_init, encrypt, pre_to_sign and sign_end, with encrypt_failed
     * and sign_failed as failure variants; every one has a repair twin.
     */
    public static String FETCH_DATA_OKHTTP_INIT = "fetch_data_okhttp_init";
    public static String REPAIR_COLLECT_FINISH = "repair_collect_finish";
    public static String FETCH_DATA_ENCRYPT = "fetch_data_encrypt";
    public static String REPAIR_DATA_OKHTTP_INIT = "repair_data_okhttp_init";
    public static String FETCH_DATA_ENCRYPT_FAILED = "fetch_data_encrypt_failed";
    public static String REPAIR_DATA_ENCRYPT = "repair_data_encrypt";
    public static String FETCH_DATA_PRE_TO_SIGN = "fetch_data_pre_to_sign";
    public static String REPAIR_DATA_ENCRYPT_FAILED = "repair_data_encrypt_failed";
    public static String FETCH_DATA_SIGN_END = "fetch_data_sign_end";
    public static String REPAIR_DATA_PRE_TO_SIGN = "repair_data_pre_to_sign";
    public static String FETCH_DATA_SIGN_FAILED = "fetch_data_sign_failed";
    public static String REPAIR_DATA_SIGN_END = "repair_data_sign_end";
    /**
     * net_start is followed by dns, con, tls, req and res phases, each as a _start and _end pair
     * for both prefixes.
     */
    public static String FETCH_NET_START = "fetch_net_start";
    public static String REPAIR_DATA_SIGN_FAILED = "repair_data_sign_failed";
    public static String FETCH_NET_DNS_START = "fetch_net_dns_start";
    public static String REPAIR_NET_START = "repair_net_start";
    public static String FETCH_NET_DNS_END = "fetch_net_dns_end";
    public static String REPAIR_NET_DNS_START = "repair_net_dns_start";
    public static String FETCH_NET_CON_START = "fetch_net_con_start";
    public static String REPAIR_NET_DNS_END = "repair_net_dns_end";
    public static String FETCH_NET_CON_END = "fetch_net_con_end";
    public static String REPAIR_NET_CON_START = "repair_net_con_start";
    public static String FETCH_NET_TLS_START = "fetch_net_tls_start";
    public static String REPAIR_NET_CON_END = "repair_net_con_end";
    public static String FETCH_NET_TLS_END = "fetch_net_tls_end";
    public static String REPAIR_NET_TLS_START = "repair_net_tls_start";
    public static String FETCH_NET_REQ_START = "fetch_net_req_start";
    public static String REPAIR_NET_TLS_END = "repair_net_tls_end";
    public static String FETCH_NET_REQ_END = "fetch_net_req_end";
    public static String REPAIR_NET_REQ_START = "repair_net_req_start";
    public static String FETCH_NET_RES_START = "fetch_net_res_start";
    public static String REPAIR_NET_REQ_END = "repair_net_req_end";
    public static String FETCH_NET_RES_END = "fetch_net_res_end";
    public static String REPAIR_NET_RES_START = "repair_net_res_start";
    /**
     * Response outcome names are succ, not_200, outage, overtime and unknown_error, and each is
     * present for both prefixes.
     */
    public static String FETCH_NET_RES_SUCC = "fetch_net_res_succ";
    public static String REPAIR_NET_RES_END = "repair_net_res_end";
    public static String FETCH_NET_RES_NOT_200 = "fetch_net_res_not_200";
    public static String REPAIR_NET_RES_SUCC = "repair_net_res_succ";
    public static String FETCH_NET_RES_OUTAGE = "fetch_net_res_outage";
    public static String REPAIR_NET_RES_NOT_200 = "repair_net_res_not_200";
    public static String FETCH_NET_RES_OVERTIME = "fetch_net_res_overtime";
    public static String REPAIR_NET_RES_OUTAGE = "repair_net_res_outage";
    public static String FETCH_NET_RES_UNKNOWN_ERROR = "fetch_net_res_unknown_error";
    public static String REPAIR_NET_RES_OVERTIME = "repair_net_res_overtime";
    /**
     * Has neither prefix, so one name serves both flows.
     */
    public static String USER_DELAY = "user_delay";
    /**
     * Exists only for fetch; there is no repair_decision_action.
     */
    public static String FETCH_DECISION_ACTION = "fetch_decision_action";
    public static String REPAIR_NET_RES_UNKNOWN_ERROR = "repair_net_res_unknown_error";
    /**
     * Both flows have a retry name; only repair also has retry_check.
     */
    public static String FETCH_RETRY = "fetch_retry";
    public static String REPAIR_RETRY = "repair_retry";
    /**
     * Exists only for repair, with no fetch counterpart.
     */
    public static String REPAIR_SERVER_LATENCY_ERROR = "repair_server_latency_error";
    public static String FETCH_START = "fetch_start";
    public static String REPAIR_RETRY_CHECK = "repair_retry_check";
    /**
     * before_send_stub and end_stub names exist for both prefixes.
     */
    public static String FETCH_BEFORE_SEND_STUB = "fetch_before_send_stub";
    public static String REPAIR_START = "repair_start";
    public static String FETCH_END_STUB = "fetch_end_stub";
    public static String REPAIR_BEFORE_SEND_STUB = "repair_before_send_stub";
    public static String FETCH_COLLECT_START = "fetch_collect_start";
    public static String REPAIR_END_STUB = "repair_end_stub";
    /**
     * Collect names carry a k-number suffix. Both prefixes use the same 23 suffixes, declared in
     * no numeric order, so keep the two sets matched when adding one.
     */
    public static String FETCH_COLLECT_K64 = "fetch_collect_k64";
    public static String REPAIR_COLLECT_START = "repair_collect_start";
    public static String FETCH_COLLECT_K27 = "fetch_collect_k27";
    public static String REPAIR_COLLECT_K64 = "repair_collect_k64";
    public static String FETCH_COLLECT_K5 = "fetch_collect_k5";
    public static String REPAIR_COLLECT_K27 = "repair_collect_k27";
    public static String FETCH_COLLECT_K46 = "fetch_collect_k46";
    public static String REPAIR_COLLECT_K5 = "repair_collect_k5";
    public static String FETCH_COLLECT_K39 = "fetch_collect_k39";
    public static String REPAIR_COLLECT_K46 = "repair_collect_k46";
    public static String FETCH_COLLECT_K101 = "fetch_collect_k101";
    public static String REPAIR_COLLECT_K39 = "repair_collect_k39";
    public static String FETCH_COLLECT_K102 = "fetch_collect_k102";
    public static String REPAIR_COLLECT_K101 = "repair_collect_k101";
    public static String FETCH_COLLECT_K22 = "fetch_collect_k22";
    public static String REPAIR_COLLECT_K102 = "repair_collect_k102";
    public static String FETCH_COLLECT_K105 = "fetch_collect_k105";
    public static String REPAIR_COLLECT_K22 = "repair_collect_k22";
    public static String FETCH_COLLECT_K31 = "fetch_collect_k31";
    public static String REPAIR_COLLECT_K105 = "repair_collect_k105";
    public static String FETCH_COLLECT_K66 = "fetch_collect_k66";
    public static String REPAIR_COLLECT_K31 = "repair_collect_k31";
    public static String FETCH_COLLECT_K57 = "fetch_collect_k57";
    public static String REPAIR_COLLECT_K66 = "repair_collect_k66";
    public static String FETCH_COLLECT_K68 = "fetch_collect_k68";
    public static String REPAIR_COLLECT_K57 = "repair_collect_k57";
    public static String FETCH_COLLECT_K86 = "fetch_collect_k86";
    public static String REPAIR_COLLECT_K68 = "repair_collect_k68";
    public static String FETCH_COLLECT_K83 = "fetch_collect_k83";
    public static String REPAIR_COLLECT_K86 = "repair_collect_k86";
    public static String FETCH_COLLECT_K93 = "fetch_collect_k93";
    public static String REPAIR_COLLECT_K83 = "repair_collect_k83";
    public static String FETCH_COLLECT_K97 = "fetch_collect_k97";
    public static String REPAIR_COLLECT_K93 = "repair_collect_k93";
    public static String FETCH_COLLECT_K106 = "fetch_collect_k106";
    public static String REPAIR_COLLECT_K97 = "repair_collect_k97";
    public static String FETCH_COLLECT_K109 = "fetch_collect_k109";
    public static String REPAIR_COLLECT_K106 = "repair_collect_k106";
    public static String FETCH_COLLECT_K110 = "fetch_collect_k110";
    public static String REPAIR_COLLECT_K109 = "repair_collect_k109";
}
