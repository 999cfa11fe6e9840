/*
 * A serializable node of a saved view tree: tag, class name, frame, props and an ordered child
 * list, with short JSON names for Gson; mHasBind and mMonitorName are state used during reuse.
 */
package app.log.serialize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.text3.SpanTextConverter;

public class NsrNode implements Serializable {
    /**
     * Monitor name passed down to child nodes during reuse.
     */
    @Expose(deserialize = false, serialize = false)
    public String mMonitorName;
    @SerializedName("id")
    public int mTag;
    @SerializedName("n")
    public String mClassName;
    @SerializedName("ti")
    public SpanTextConverter mTextExtraData;
    @SerializedName("d")
    public String mExtraData;
    @SerializedName("ud")
    public String mExtraUIData;
    @SerializedName("x")
    public int mX;
    @SerializedName("y")
    public int mY;
    @SerializedName("w")
    public int mWidth;
    @SerializedName("h")
    public int mHeight;
    @SerializedName("v")
    public boolean mIsVirtual;

    /**
     * Has no SerializedName, so Gson uses the field name.
     */
    public ArrayList<NsrNode> mChildren;

    @SerializedName("pId")
    public int mPTag;

    @SerializedName("nPId")
    public int mNativePTag;

    @SerializedName("up")
    public Map<String, Object> mUISyncUpdateProps;

    @SerializedName("p")
    public Map<String, Object> mProps;

    /**
     * Set once the node's view has been bound during reuse.
     */
    public boolean mHasBind;

    public NsrNode(int tag, String className) {
        mTag = tag;
        mClassName = className;
    }

    /**
     * The list is created on first insert with room for 4 entries; the index must be from 0 to the
     * current count.
     */
    public void addChildAt(NsrNode child, int parentIndex) {
        if (mChildren == null) {
            mChildren = new ArrayList<>(4);
        }
        mChildren.add(parentIndex, child);
    }

    /**
     * Returns 0 while no children have been added.
     */
    public final int getChildCount() {
        return mChildren == null ? 0 : mChildren.size();
    }

    /**
     * Throws when the node has no children, just as ArrayList does for an index out of range.
     */
    public final NsrNode getChildAt(int index) {
        if (mChildren == null) {
            throw new ArrayIndexOutOfBoundsException("Index " + index + " out of bounds: node has no children");
        }
        return mChildren.get(index);
    }
}
