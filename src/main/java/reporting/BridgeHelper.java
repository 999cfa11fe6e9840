package reporting;

/** The tool bridge's report helper; the bridge keeps one and calls nothing on it. */
public class BridgeHelper {
}
