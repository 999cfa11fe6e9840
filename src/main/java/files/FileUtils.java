package files;

/**
 * File-name checks on an extension given without its dot.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isGifExtension(String extension) {
        return "gif".equalsIgnoreCase(extension);
    }

    public static boolean isWebpExtension(String extension) {
        return "webp".equalsIgnoreCase(extension);
    }
}
