package app.log.serialize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import qj.a_2;
import qj.c_2;
import app.text3.SpanTextConverter;

/**
 * Stored form of one server-rendered view and its children. Positions and sizes are compared with
 * the live shadow node to detect size changes.
 */
public class NsrNode implements Serializable {
    @a_2(deserialize = false, serialize = false)
    public String mMonitorName;
    @c_2("id")
    public int mTag;
    @c_2("n")
    public String mClassName;
    @c_2("ti")
    public SpanTextConverter mTextExtraData;
    @c_2("d")
    public String mExtraData;
    @c_2("ud")
    public String mExtraUIData;
    @c_2("x")
    public int mX;
    @c_2("y")
    public int mY;
    @c_2("w")
    public int mWidth;
    @c_2("h")
    public int mHeight;
    @c_2("v")
    public boolean mIsVirtual;

    public ArrayList<NsrNode> mChildren;

    @c_2("pId")
    public int mPTag;

    @c_2("nPId")
    public int mNativePTag;

    @c_2("up")
    public Map<String, Object> mUISyncUpdateProps;

    @c_2("p")
    public Map<String, Object> mProps;

    public boolean mHasBind;

    public NsrNode(int tag, String className) {
        mTag = tag;
        mClassName = className;
    }

    /**
     * parentIndex must lie between 0 and the current child count, otherwise ArrayList throws.
     */
    public void addChildAt(NsrNode child, int parentIndex) {
        if (mChildren == null) {
            mChildren = new ArrayList<>(4);
        }
        mChildren.add(parentIndex, child);
    }

    public final int getChildCount() {
        return mChildren == null ? 0 : mChildren.size();
    }

    /**
     * Throws when no child was ever added, even though getChildCount reports 0. Callers check the
     * count first.
     */
    public final NsrNode getChildAt(int index) {
        if (mChildren == null) {
            throw new ArrayIndexOutOfBoundsException("Index " + index + " out of bounds: node has no children");
        }
        return mChildren.get(index);
    }
}
