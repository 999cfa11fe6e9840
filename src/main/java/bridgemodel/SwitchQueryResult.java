package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of a switch query: the switches asked for, with their values.
 */
public class SwitchQueryResult implements Serializable {
    @SerializedName("result")
    public int mResult;
    @SerializedName("resultData")
    public List<SwitchQueryParams.SearchTab> resultData = new ArrayList<>();
}
