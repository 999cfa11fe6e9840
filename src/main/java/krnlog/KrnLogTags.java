package krnlog;

/**
 * Log tags of the KRN container: the general container tag, the bundle business tag and the tags
 * of the bottom-sheet containers.
 */
public final class KrnLogTags {
    public static final String TAG = "KwaiRn";
    public static final String KRN = "krn";
    public static final String KrnBottomSheetTag = "KrnBottomSheet";
    public static final String slideFullScreen = "KrnSlideFullScreen";

    private KrnLogTags() {
    }
}
