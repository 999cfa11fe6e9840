/*
 * Its one String constant is inlined by Java into each class that reads it.
 */
package recordstep;

import org.jetbrains.annotations.NotNull;

/**
 * 录制相机组件的日志 TAG。
 */
public final class RecordCameraConstants {
    @NotNull
    public static final String TAG = "KlRecordCameraComponent";
}
