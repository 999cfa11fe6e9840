/*
 * Gson-mapped, serializable payload pairing a title and a callback string with a list of
 * selectable options, each carrying display text, an integer type and a value string.
 */
package app.bridge.result;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CallbackOptions implements Serializable {
	public static class Option implements Serializable
	{
        @SerializedName("text")
        public String mText;
        @SerializedName("type")
		public int mType;
		@SerializedName("value")
        public String mValue;
	}

	public static final long serialVersionUID = 8777164836359274507L;
    @SerializedName("options")
	public List<Option> mOptions;
    @SerializedName("title")
	public String mTitle;
    @SerializedName("callback")
	public String mCallback;
}
