/*
 * Serializable record of one device logged in to the current account. queryLoginDevices fills one
 * per non-null server device entry, copying the server's bizStatus, deviceId, deviceName, kpf and
 * lastOnlineTime values unchanged. Fields are public as well as exposed through getters and
 * setters, so either route can change them.
 */
package app.onlinestatus;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
   /**
    * Fixed so the serialized form stays readable as long as this value is kept.
    */
   public static final long serialVersionUID = 2022894720565228037L;
   public int mBizStatus;
   public String mDeviceId;
   public String mDeviceName;
   public String mKPF;
   public long mLastOnlineTime;

   public int getBizStatus() {
      return this.mBizStatus;
   }

   public String getDeviceId() {
      return this.mDeviceId;
   }

   public String getDeviceName() {
      return this.mDeviceName;
   }

   public String getKPF() {
      return this.mKPF;
   }

   public long getLastOnlineTime() {
      return this.mLastOnlineTime;
   }

   public void setBizStatus(int bizStatus) {
      this.mBizStatus = bizStatus;
   }

   public void setDeviceId(String deviceId) {
      this.mDeviceId = deviceId;
   }

   public void setDeviceName(String deviceName) {
      this.mDeviceName = deviceName;
   }

   public void setKPF(String KPF) {
      this.mKPF = KPF;
   }

   public void setLastOnlineTime(long lastOnlineTime) {
      this.mLastOnlineTime = lastOnlineTime;
   }
}
