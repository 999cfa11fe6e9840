/*
 * Asynchronous operations on login devices and user online status, each reporting its outcome
 * through a callback.
 */
package app.onlinestatus;

import java.util.List;
import java.util.Map;

import app.im.SuccessCallback;
import app.im.UserStatus;
import app.im.ValueCallback2;

public interface OnlineStatusApi {
   void queryLoginDevices(ValueCallback2<List<DeviceInfo>> callback);

   void setDeviceBizStatus(String kdid, int status, SuccessCallback callback);

   void fetchOnlineStatus(List<String> userIds, boolean updateConversation, ValueCallback2<Map<String, UserStatus>> callback);
}
