package bottomsheet;

/**
 * A KRN bottom sheet's state as sent to the page on each slide: the sheet status, the size
 * left for the content, the sheet's rect and the safe-area insets, all in dp.
 */
public class BottomSheetInfo {
    public int mStatus;
    public AvailableSize mAvailableSize;
    public ContainerRect mContainerRect;
    public SafeArea mSafeArea;

    public static class AvailableSize {
        public int mHeight;
        public int mWidth;
    }

    public static class ContainerRect {
        public int mHeight;
        public int mWidth;
        public int mX;
        public int mY;
    }

    public static class SafeArea {
        public int mLeft;
        public int mLop;
        public int mRight;
        public int mBottom;
    }
}
