/*
 * Serializable record of one work's violation result. Gson maps each field to the snake_case name
 * in its SerializedName, so workId is read and written as work_id. The string fields start empty,
 * and isSuccess starts false.
 */
package app.work.violation;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class WorkViolationRecord implements Serializable {
    /**
     * Java deserialization of stored instances depends on this fixed value staying the same.
     */
    public static final long serialVersionUID = -34691L;

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    @SerializedName("abnormal_effect")
    public String abnormalEffect = "";

    @NotNull
    @SerializedName("content")
    public String content = "";

    /**
     * Stays false until it is set, and a JSON object without is_success leaves it false.
     */
    @SerializedName("is_success")
    public boolean isSuccess;

    @NotNull
    @SerializedName("reason")
    public String reason = "";

    @NotNull
    @SerializedName("work_id")
    public String workId = "";

    @NotNull
    @SerializedName("work_violation")
    public String workViolation = "";

    @NotNull
    public final String getAbnormalEffect() {
        return abnormalEffect;
    }

    @NotNull
    public final String getContent() {
        return content;
    }

    @NotNull
    public final String getReason() {
        return reason;
    }

    @NotNull
    public final String getWorkId() {
        return workId;
    }

    @NotNull
    public final String getWorkViolation() {
        return workViolation;
    }

    public final boolean isSuccess() {
        return isSuccess;
    }

    public final void setAbnormalEffect(@NotNull String value) {
        // The setters throw on null, but the public fields can still be assigned directly, and
        // those writes are not checked.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        abnormalEffect = value;
    }

    public final void setContent(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        content = value;
    }

    public final void setReason(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        reason = value;
    }

    public final void setSuccess(boolean success) {
        isSuccess = success;
    }

    public final void setWorkId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        workId = value;
    }

    public final void setWorkViolation(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        workViolation = value;
    }

    /**
     * Has no members other than its two constructors.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored; the static Companion field is created through this constructor
         * with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
