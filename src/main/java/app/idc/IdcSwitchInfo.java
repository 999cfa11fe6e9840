package app.idc;

/**
 * The data-centre switches a page saw (idc_switch_info of the load stats).
 */
public final class IdcSwitchInfo {
}
