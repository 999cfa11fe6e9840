package monitor;

import java.io.File;
import java.util.Map;

/**
 * Uploads a monitor's file with its form params; the host injects it and T is what the call
 * hands back (for example an Observable of whether the upload succeeded).
 */
public interface UploadService<T> {
    T upload(Map<String, Object> params, File file);
}
