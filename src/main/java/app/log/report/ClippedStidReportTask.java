/*
 * Runnable that reports a clipped stid combo as one custom event. It packs the path, the combo
 * serialized by Gson, the total length and the recent user action trace into a JSON object, and
 * logs it under CLIPPED_STID_LENGTH_ERROR through the LogManager from ServiceLocator.
 */
package app.log.report;

import com.kuaishou.protobuf.log.nano.StidContainerProto;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.utility.KLogger;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.JsonElement;
import service.ServiceLocator;
import gson.shared.GsonHolder;

public final class ClippedStidReportTask implements Runnable {
  public final String path;

  public final StidContainerProto.StidCombo stidCombo;

  public final int totalLength;

	public ClippedStidReportTask( String path,  StidContainerProto.StidCombo stidCombo,  int totalLength) {
		this.path = path;
		this.stidCombo = stidCombo;
		this.totalLength = totalLength;
	}

  @Override
  public final void run() {
  	String path = this.path;
  	StidContainerProto.StidCombo stidCombo = this.stidCombo;
  	int totalLength = this.totalLength;
  	try {
      JSONObject json = new JSONObject();

      // Passes 0L as the timestamp argument, where reportCrashEvent passes a crash timestamp, and
      // caps the trace at 50 records; the list goes in as one Gson string under user_trace, not as
      // a nested JSON array.
      List<Map<String, JsonElement>> userTraceList = ((LogManager)ServiceLocator.get(1261527171)).getUserActionTrace(0L, 50);
      json.put("path", path);
	    json.put("clipped_stid", GsonHolder.GSON.toJson(stidCombo));
	    json.put("total_length", totalLength);
	    json.put("user_trace", GsonHolder.GSON.toJson(userTraceList));
      ((LogManager)ServiceLocator.get(1261527171)).logCustomEvent("CLIPPED_STID_LENGTH_ERROR", json.toString(), 1);
	  } catch (JSONException exception) {
      // A JSONException from put skips the logCustomEvent call, so nothing is reported for this
      // run; the message only goes to the local log.
      KLogger.info("LoggingSdkLogUtils", exception.getMessage());
      exception.printStackTrace();
	  }
  }
}
