// Stand-in for a parameter class of the post SDK's bridge (no registry serves the SDK): the
// fields the page's call fills; the tree reads only these.
package g50;

public class CropImageParams {
    public String mCallback;
    public String mBase64Image;
    public String mImageUrl;
    public int mMaxWidth;
    public int mMaxHeight;
    public int mAspectX;
    public int mAspectY;
    public int mMarginSide;
    public boolean mCircle;
    public String mFinishText;
    public String mCancelText;
}
