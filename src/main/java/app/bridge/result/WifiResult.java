/*
 * Gson-mapped, serializable Wi-Fi result holding a result code, an SSID and a BSSID, with plain
 * setters for each field.
 */
package app.bridge.result;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class WifiResult implements Serializable {
	public static final long serialVersionUID = -4384938493894849348L;
	
	/**
	 * Defaults to 1 and empty strings, so an object whose setters are never called serializes as 1
	 * with empty ssid and bssid instead of nulls.
	 */
	@SerializedName("result")
    public int result = 1;
	@SerializedName("ssid")
	public String ssid = "";
	@SerializedName("bssid")
	public String bssid = "";
	
	public void setSsid ( String value ){
		ssid = value;
	}
	
	public void setBssid ( String value ){
		bssid = value;
	}
	
	public void setResult ( int value ){
		result = value;
	}
}
