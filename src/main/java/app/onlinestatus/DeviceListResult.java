/*
 * Pairs a result code with the per-user online status list from the server; OnlineStatusManager
 * treats only code 0 as success.
 */
package app.onlinestatus;

import java.util.List;

import profileproto.ImProfile;

public class DeviceListResult {
   public int code = 0;
   public List<ImProfile.UserOnlineStatus> devices;

   public DeviceListResult(int code, List<ImProfile.UserOnlineStatus> deviceInfoList) {
      this.code = code;
      this.devices = deviceInfoList;
   }

   public int getCode() {
      return this.code;
   }

   public List<ImProfile.UserOnlineStatus> getDevices() {
      return this.devices;
   }
}
