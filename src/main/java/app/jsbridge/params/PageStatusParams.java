/*
 * Gson target for page, actionName, status and params strings; the JSON key page fills pageName,
 * and params arrives as a plain string.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PageStatusParams implements Serializable {

    public static final long serialVersionUID = 670009369997323519L;

    @SerializedName("page")
    public String pageName;

    @SerializedName("actionName")
    public String actionName;

    @SerializedName("status")
    public String status;

    @SerializedName("params")
    public String params;

}
