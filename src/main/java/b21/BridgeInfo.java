package b21;

/** What a face-recognition listener is handed when a verify page's web view loads. */
public interface BridgeInfo {
}
