/*
 * Reports the current OAID and its fetch time as JSON under "oaid_info" through NetworkMonitor,
 * after waiting on the helper's report latch.
 */
package oaid;

import app.netmonitor.NetworkMonitor;

import com.kuaishou.romid.inlet.OaidHelper;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class OaidReportTask extends oaidtask.Task {
  public final OaidResultCallback callback;

  public OaidReportTask(OaidResultCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void execute() {
    try {
      // The wait lasts at most 30 seconds. If it times out, the report is still sent with whatever
      // OAID and get_time are set, possibly null and 0.
      if (callback.helper.mOAIDReportCd.getCount() > 0) {
        callback.helper.mOAIDReportCd.await(30, TimeUnit.SECONDS);
      }
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("get_time", callback.helper.mOaidGetTime);
      jsonObject.put("oaid", OaidHelper.OAID);
      NetworkMonitor.getInstance(callback.helper.mContext).report("oaid_info", jsonObject.toString());
    } catch (Throwable e) {
      oaidcore.OaidLog.error(e);
    }

  }
}
