/*
 * Sends a report under "honor_oaid_info" after the same latch wait. It carries a fixed switch
 * flag, a type string chosen by AlbumMediaFilter.isHuawei(), an empty oaid field and an optional
 * bucket.
 */
package oaid;

import app.netmonitor.NetworkMonitor;

import com.kuaishou.romid.inlet.OaidHelper;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class OaidReportTaskHoney extends oaidtask.Task {
  public final OaidResultCallback callback;

  public OaidReportTaskHoney(OaidResultCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void execute() {
    try {
      // The wait lasts at most 30 seconds, and the report is sent whether or not the latch opened.
      if (callback.helper.mOAIDReportCd.getCount() > 0) {
        callback.helper.mOAIDReportCd.await(30, TimeUnit.SECONDS);
      }
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("is_hit_switch", "1");
      jsonObject.put("oaid_type",
              AlbumMediaFilter.isHuawei() ? "huawei" : "honor");
      jsonObject.put("oaid", "");
      // The bucket is added only when S_BUCKET is positive, as a decimal string; for example, 12
      // becomes "12".
      if (OaidHelper.S_BUCKET > 0) {
        jsonObject.put("bucket", Long.toString(OaidHelper.S_BUCKET));
      }
      NetworkMonitor.getInstance(callback.helper.mContext).report("honor_oaid_info",
              jsonObject.toString());
    } catch (Throwable e) {
      oaidcore.OaidLog.error(e);
    }

  }
}
