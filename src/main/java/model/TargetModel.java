package model;

import com.google.gson.annotations.SerializedName;

/** The answer to a page's target query: the app's page that opens the link it asked about. */
public class TargetModel {
    @SerializedName("target")
    public String mTarget = "";
}
