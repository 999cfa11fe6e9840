/*
 * Gson result wrapper carrying a single string under the "data" key.
 */
package app.canvas;

public final class DataResult {

    @com.google.gson.annotations.SerializedName("data")

    public final String data;

    public DataResult(String data) {

        this.data = data;

    }

}
