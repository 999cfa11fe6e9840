package image;

/**
 * One image region found on the scan preview, in view pixels. The position fields bound the region
 * the scan box grows to cover; x1/y1 (top left) and x2/y2 (bottom right) bound the area a tap
 * selects. Only a shown box can be tapped, and the main box is selected first.
 */
public class ImageBox {
    public int mLeftPosition;
    public int mTopPosition;
    public int mRightPosition;
    public int mBottomPosition;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public boolean mIsMainBox;
    public boolean mIsShow = true;

    public float getCenterX() {
        return (mLeftPosition + mRightPosition) / 2f;
    }

    public float getCenterY() {
        return (mTopPosition + mBottomPosition) / 2f;
    }
}
