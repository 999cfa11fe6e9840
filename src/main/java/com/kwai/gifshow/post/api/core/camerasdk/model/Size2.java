/*
 * Mutable width-and-height pair that can be written to a Parcel and compares by value.
 */
package com.kwai.gifshow.post.api.core.camerasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Size class
 */

public class Size2 implements Parcelable {
    public int width;
    public int height;

    public static final Creator<Size2> CREATOR = new Creator<Size2>() {
        @Override
        public Size2 createFromParcel(Parcel in) {
            return new Size2(in);
        }

        @Override
        public Size2[] newArray(int size) {
            return new Size2[size];
        }
    };

    public Size2(int mWidth, int mHeight) {
        this.width = mWidth;
        this.height = mHeight;
    }

    /**
     * Reads width and then height, the same order writeToParcel writes them; changing one order
     * without the other swaps the dimensions.
     */
    public Size2(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new Size2(width, height);
    }

    @Override
    public boolean equals(Object obj) {
        // Because instanceof is used, a subclass instance equals a Size2 with the same dimensions,
        // and null gives false.
        if (!(obj instanceof Size2)) {
            return false;
        }

        Size2 size = (Size2) obj;
        return size.width == width && size.height == height;
    }

    @Override
    public int hashCode() {
        // For example, 1920 by 1080 gives 31 * 1920 + 1080 = 60600. The fields are mutable, so
        // changing them changes the hash of an object already stored as a key.
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return "Size{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
