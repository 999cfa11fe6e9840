package pagelog;

/** Log tags of the page modules. */
public final class LogTags {
    private LogTags() {
    }

    public static String tagOf(String module) {
        return "Page-" + module;
    }
}
