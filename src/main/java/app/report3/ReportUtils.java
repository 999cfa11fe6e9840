/*
 * Packages report parameters, business code and sampling ratio into an AntiSpamReportTask and
 * hands it to AsyncRunner.submit.
 */
package app.report3;

import com.kwai.async.AsyncRunner;

import java.util.Map;

public class ReportUtils {
  public static final String TYPE_KEY = "type";

  public static void submitReport(Map<String, Object> params, String bizCode, float ratio) {
    AntiSpamReportTask task = new AntiSpamReportTask(ratio, bizCode, params);
    AsyncRunner.submit(task);
  }
}
