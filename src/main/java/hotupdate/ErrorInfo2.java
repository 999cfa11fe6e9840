package hotupdate;

import annotations.FieldAnnotation;

import org.jetbrains.annotations.Nullable;

public final class ErrorInfo2 {
    @qj.c_2("name")
    @FieldAnnotation
    @Nullable
    public String name;

    @qj.c_2("message")
    @FieldAnnotation
    @Nullable
    public String message;

    @qj.c_2("type")
    @FieldAnnotation
    @Nullable
    public String type;

    /**
     * Arguments run type, name, message, unlike the field order; all may be null and are stored
     * unchanged.
     */
    public ErrorInfo2(@Nullable String type, @Nullable String name, @Nullable String message) {
        this.type = type;
        this.name = name;
        this.message = message;
    }
}
