package b21;

/** What a face-recognition listener is handed when a verify page starts loading. */
public interface DeleteConfirmListener {
}
