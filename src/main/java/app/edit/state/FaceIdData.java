package app.edit.state;

import ci2.a1_2;
import ci2.w_2;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/** 人脸数据 */
public final class FaceIdData implements Serializable {

    @qj.c_2("face_id_list")
    @NotNull
    public List<String> faceIdList;

    /**
     * Keyed by string, like the entries of faceIdList. Nothing here keeps the two in step.
     */
    @qj.c_2("face_data")
    @NotNull
    public Map<String, FaceData2> faceData;

    @qj.c_2("face_id_key")
    @NotNull
    public String faceIdKey;

    /**
     * Only faceIdKey has a setter. The list and map come from helper calls and are replaced by
     * direct field writes. The patch hook can skip all three assignments.
     */
    public FaceIdData() {
        if (PatchProxy.applyVoid(this, FaceIdData.class, "1")) {
            return;
        }
        this.faceIdKey = "";
        this.faceIdList = w_2.H();
        this.faceData = a1_2.z();
    }

    @NotNull
    public final String getFaceIdKey() {
        return this.faceIdKey;
    }

    public final void setFaceIdKey(@NotNull String faceIdKey) {
        if (PatchProxy.applyVoidOneRefs(faceIdKey, this, FaceIdData.class, "2")) {
            return;
        }
        l0_2.p(faceIdKey, "<set-?>");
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
