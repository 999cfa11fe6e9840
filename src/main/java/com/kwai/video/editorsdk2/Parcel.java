/*
 * Java wrapper over a native argument buffer whose values are written and read in order through
 * native methods, with the buffer reached through the nativeRef handle. Both constructors register
 * the object with NativeObjectManager together with its handle; the long constructor wraps an
 * existing buffer instead of creating one.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.norsatra2.model.NativeObjectManager;

public class Parcel {

    public long nativeRef;

    public native static void native_destroy(long ref);
    public final native long nativeCreate();

    public native int count();
    public native void skip();
    public native boolean isEmpty();

    public native void writeInt(int value);
    public native void writeLong(long value);
    public native void writeString(String value);
    public native void writeFloat(float value);
    public native void writeObject(Object value);

    public native int readInt();
    public native long readLong();
    public native String readString();
    public native float readFloat();
    public native Object readObject();

    public Parcel() {
        nativeRef = nativeCreate();
        NativeObjectManager.register(this, nativeRef);
    }

    public Parcel(long ref) {
        nativeRef = ref;
        NativeObjectManager.register(this, nativeRef);
    }
}
