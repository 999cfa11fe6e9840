/*
 * Plain Serializable holder whose three public fields Gson maps from the JSON keys callback,
 * base64String and isRequestPermissionsWithCancelEvent; the boolean starts as false.
 */
package album.bridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BridgeCallParams implements Serializable {
  public static final long serialVersionUID = 6417895952137735646L;
  @SerializedName("callback")
  public String mCallback;
  @SerializedName("base64String")
  public String base64String;
  @SerializedName("isRequestPermissionsWithCancelEvent")
  public boolean isRequestPermissionsWithCancelEvent = false;
}
