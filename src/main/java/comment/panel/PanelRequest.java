package comment.panel;

import java.util.Map;

/**
 * DefaultTabIndexFinder matches index against TabItem ids, not list positions.
 */
public class PanelRequest {
    // 请求时间
    public long requestTime;
    // 目标 tab 的 id
    public int index;
    // 目标 tab 的寻址情况，用于寻址
    public TabIndexFinder finder;
    // 额外参数信息
    public Map<String, Object> extras;
}
