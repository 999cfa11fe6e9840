package app.bridge.result;

import java.io.Serializable;

import qj.c_2;

/**
 * Carries a status code and a string value; mResult is 0 until set.
 */
public class ValueResult implements Serializable {

	@c_2("result")
    public int mResult = 0;

	@c_2("value")
	public String value;
}
