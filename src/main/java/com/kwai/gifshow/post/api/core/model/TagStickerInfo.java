/*
 * Data for a tag sticker placed on a photo: four corner Locations, the text, bubbleName and
 * calvaLor strings, display Frames and a picture index. The fields are mapped to JSON by
 * @SerializedName and made parcelable by Parceler. register adds a PartDescriptor for this class
 * to PartDescribeManager.containerDescribes under PhotoMeta, settling clashes with descriptors
 * already listed for the same field by class hierarchy. Any failure in register, including a clash
 * between unrelated classes, is rethrown unchanged.
 */
package com.kwai.gifshow.post.api.core.model;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.decompose.api.PartDescribeException;
import com.velbeno.utility.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.model.parts.FieldBinding;

import app.startup2.LogOptFlag;

import decompose.parts.PartDescribeManager;
import decompose.parts.PartDescriptor;

import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcel;

@Parcel
public class TagStickerInfo implements Serializable {
    public static final long serialVersionUID = 3311934351168189863L;

    @SerializedName("topLeft")
    public Location mTopLeft;

    @SerializedName("topRight")
    public Location mTopRight;

    @SerializedName("bottomLeft")
    public Location mBottomLeft;

    @SerializedName("bottomRight")
    public Location mBottomRight;

    @SerializedName("text")
    public String mText;

    @SerializedName("bubbleName")
    public String mBubbleName;

    @SerializedName("calvaLor")
    public String mCalvaLor;

    @SerializedName("frames")
    public List<Frame> mFrames;

    @SerializedName("pictureIndex")
    public int mPictureIndex;

    /**
     * transient keeps this out of Java serialization and, under Gson's default settings, out of
     * Gson too, so a deserialized instance starts with false.
     */
    public transient boolean mShowed;

    @Parcel
    public static class Frame implements Serializable {
        public static final long serialVersionUID = -6389524929797792830L;

        @SerializedName("startTime")
        public double startTime;

        @SerializedName("endTime")
        public double endTime;
    }

    @Parcel
    public static class Location implements Serializable {
        public static final long serialVersionUID = 4498181707801335123L;

        @SerializedName("x")
        public float mX;

        @SerializedName("y")
        public float mY;
    }

    public static void register() {
        try {
            FieldBinding binding = new FieldBinding(TagStickerInfo.class, "tagSticker", "tagStickerInfo");
            boolean shouldAdd = true;
            binding.disableGetFields = true;
            binding.config = null;
            PartDescriptor descriptor = new PartDescriptor(binding);
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("PartDescribeManager",
                        "addPartDescribeForContainer " + PhotoMeta.class.getName() + " " + descriptor.getPath());
            }
            Map describes = PartDescribeManager.containerDescribes;
            // The list for PhotoMeta is created on the first registration and stored back in the
            // map, so later registrations append to it.
            Object existing = describes.get(PhotoMeta.class);
            if (existing == null) {
                existing = new ArrayList<>();
                describes.put(PhotoMeta.class, existing);
            }
            List list = (List) existing;
            // An explicit Iterator lets matching entries be removed during the scan without a
            // ConcurrentModificationException.
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                PartDescriptor other = (PartDescriptor) iterator.next();
                if (Intrinsics.areEqual(other.getField(), descriptor.getField())) {
                    // A describe for a subclass replaces the one registered for its superclass
                    if (other.getTargetClass().isAssignableFrom(descriptor.getTargetClass())) {
                        iterator.remove();
                        if (LogOptFlag.logOptFlag != 0) {
                            Log.info("PartDescribeManager",
                                    "filed: " + descriptor.getField() + " is replaced. PartDescribe(path:"
                                    + other.getPath() + " class:" + other.getTargetClass() + ") and PartDescribe(path:"
                                    + descriptor.getPath() + " class:" + descriptor.getTargetClass() + ")");
                        }
                        continue;
                    }
                    // Reached only when the earlier class is not a supertype of the new one. For
                    // example, if the earlier class is B, which extends A, and the new class is A,
                    // then A.isAssignableFrom(B) holds and the new descriptor is dropped. If
                    // neither class extends the other, registration fails.
                    if (!descriptor.getTargetClass().isAssignableFrom(other.getTargetClass())) {
                        throw new PartDescribeException("duplicate \"field:" + descriptor.getField()
                                + "\" between PartDescribe(path:" + other.getPath() + " class:"
                                + other.getTargetClass() + ") and PartDescribe(path:" + descriptor.getPath()
                                + " class:" + descriptor.getTargetClass() + ")");
                    }
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.info("PartDescribeManager",
                                "ignore filed: " + descriptor.getField() + " is replaced. PartDescribe(path:"
                                + other.getPath() + " class:" + other.getTargetClass() + ") and PartDescribe(path:"
                                + descriptor.getPath() + " class:" + descriptor.getTargetClass() + ")");
                    }
                    // The scan keeps going after this, so any other descriptors with the same
                    // field are still checked.
                    shouldAdd = false;
                }
            }
            if (shouldAdd) {
                list.add(descriptor);
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included; the throw keyword lets the
            // compiler see that the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable unchanged, checked exceptions included.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original object is what
        // gets thrown.
        throw (T) thrown;
    }
}
