package segmentation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A segmentation or tracking task sent to the preprocess endpoint: its type, inputs and arguments.
 */
public final class SegmentationRequest implements Serializable {
    @SerializedName("type")
    public String type;

    @SerializedName("inputs")
    public ArrayList<RequestInput> inputs = new ArrayList<>();

    @SerializedName("arguments")
    public ArrayList<RequestArgument> arguments = new ArrayList<>();

    public final void setType(String type) {
        this.type = type;
    }

    public final ArrayList<RequestInput> getInputs() {
        return this.inputs;
    }

    public final ArrayList<RequestArgument> getArguments() {
        return this.arguments;
    }
}
