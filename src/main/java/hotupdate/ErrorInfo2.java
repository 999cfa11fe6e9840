/*
 * Gson-mapped error record with three nullable strings under the keys name, message and type.
 */
package hotupdate;

import annotations.FieldAnnotation;

import org.jetbrains.annotations.Nullable;

public final class ErrorInfo2 {
    @com.google.gson.annotations.SerializedName("name")
    @FieldAnnotation
    @Nullable
    public String name;

    @com.google.gson.annotations.SerializedName("message")
    @FieldAnnotation
    @Nullable
    public String message;

    @com.google.gson.annotations.SerializedName("type")
    @FieldAnnotation
    @Nullable
    public String type;

    /**
     * Arguments come in the order type, name, message, unlike the field order; any of them may be
     * null.
     */
    public ErrorInfo2(@Nullable String type, @Nullable String name, @Nullable String message) {
        this.type = type;
        this.name = name;
        this.message = message;
    }
}
