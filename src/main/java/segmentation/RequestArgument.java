/*
 * A name and value pair that Gson writes into a segmentation request's arguments; both fields stay
 * null until their setters run.
 */
package segmentation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A named argument of a segmentation task.
 */
public final class RequestArgument implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    public final void setName(String name) {
        this.name = name;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
