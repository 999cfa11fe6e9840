/*
 * Groups a list of face id strings, a map from string keys to FaceData2 entries and a separate key
 * string, all under Gson names. Nothing in the class links list items to map keys, so keeping them
 * in step is left to callers.
 */
package app.edit.state;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/** 人脸数据 */
public final class FaceIdData implements Serializable {

    @com.google.gson.annotations.SerializedName("face_id_list")
    @NotNull
    public List<String> faceIdList;

    @com.google.gson.annotations.SerializedName("face_data")
    @NotNull
    public Map<String, FaceData2> faceData;

    @com.google.gson.annotations.SerializedName("face_id_key")
    @NotNull
    public String faceIdKey;

    public FaceIdData() {
        if (PatchProxy.applyVoid(this, FaceIdData.class, "1")) {
            return;
        }
        this.faceIdKey = "";
        // Kotlin's emptyList and emptyMap are read-only, so add or put on these defaults throws
        // UnsupportedOperationException. The list and map have no setters, so they change only
        // when the field is assigned or the object is deserialized.
        this.faceIdList = CollectionsKt.emptyList();
        this.faceData = MapsKt.emptyMap();
    }

    @NotNull
    public final String getFaceIdKey() {
        return this.faceIdKey;
    }

    public final void setFaceIdKey(@NotNull String faceIdKey) {
        if (PatchProxy.applyVoidOneRefs(faceIdKey, this, FaceIdData.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(faceIdKey, "<set-?>");
        this.faceIdKey = faceIdKey;
    }

    @NotNull
    public final List<String> getFaceIdList() {
        return this.faceIdList;
    }

    @NotNull
    public final Map<String, FaceData2> getFaceData() {
        return this.faceData;
    }
}
