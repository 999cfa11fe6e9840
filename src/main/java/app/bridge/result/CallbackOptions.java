package app.bridge.result;

import java.io.Serializable;
import java.util.List;

import qj.c_2;

public class CallbackOptions implements Serializable {
	public static class Option implements Serializable
	{
        @c_2("text")
        public String mText;
        @c_2("type")
		public int mType;
		@c_2("value")
        public String mValue;
	}

	/**
	 * A fixed serialVersionUID keeps stored forms compatible. Option must stay Serializable too,
	 * or writing mOptions fails.
	 */
	public static final long serialVersionUID = 8777164836359274507L;
    @c_2("options")
	public List<Option> mOptions;
    @c_2("title")
	public String mTitle;
    @c_2("callback")
	public String mCallback;
}
