package model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** A request a web page hands the client to send: where, how, and what it carries. */
public class ManagerRequest {
    @SerializedName("url")
    public String url;
    @SerializedName("method")
    public String method;
    @SerializedName("headers")
    public Map<String, String> headers;
    @SerializedName("body")
    public String body;
}
