/*
 * Gson-mapped request carrying a method name and an arbitrary params value; both getters return
 * the fields as deserialized, possibly null.
 */
package app.canvas;

public final class BridgeRequest {

    @com.google.gson.annotations.SerializedName("method")
    public String method;

    @com.google.gson.annotations.SerializedName("params")
    public Object params;

    public final String getMethod() {

        return this.method;

    }

    public final Object getParams() {

        return this.params;

    }

}
