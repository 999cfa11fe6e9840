package album.bridge.params;

import java.io.Serializable;

import qj.c_2;

public class BridgeCallParams implements Serializable {
  /**
   * Changing this value makes previously serialized instances fail to deserialize.
   */
  public static final long serialVersionUID = 6417895952137735646L;
  @c_2("callback")
  public String mCallback;
  @c_2("base64String")
  public String base64String;
  @c_2("isRequestPermissionsWithCancelEvent")
  public boolean isRequestPermissionsWithCancelEvent = false;
}
