/*
 * Gson-mapped, serializable pair of an integer result code, defaulting to 0, and a string value.
 */
package app.bridge.result;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ValueResult implements Serializable {

	@SerializedName("result")
    public int mResult = 0;

	@SerializedName("value")
	public String value;
}
