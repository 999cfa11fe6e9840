/*
 * Gson-mapped record for one face entry: two int identifiers, an image string and a start and end
 * time. The constructor sets only faceImage, to an empty string, so the other fields start at
 * zero.
 */
package app.edit.state;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class FaceData2 implements Serializable {
    @com.google.gson.annotations.SerializedName("id")
    public int id;

    @com.google.gson.annotations.SerializedName("index")
    public int index;

    @com.google.gson.annotations.SerializedName("face_image")
    @NotNull
    public String faceImage;

    @com.google.gson.annotations.SerializedName("start_time")
    public long startTime;

    @com.google.gson.annotations.SerializedName("end_time")
    public long endTime;

    public FaceData2() {
        if (PatchProxy.applyVoid(this, FaceData2.class, "1")) {
            return;
        }
        // faceImage has a getter but no setter, so after construction it changes only through
        // direct field writes or deserialization.
        this.faceImage = "";
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @NotNull
    public final String getFaceImage() {
        return this.faceImage;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    /**
     * No check keeps endTime at or after startTime.
     */
    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
