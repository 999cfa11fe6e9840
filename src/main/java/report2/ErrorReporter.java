/*
 * Reports a failure as a JSON object built from an ObjectStateCache's label and capacity plus the
 * throwable's stack trace and tagged message. For a KVMException it also adds the error code and
 * message. The JSON is logged through Log2 and passed to Reporter.report. Any exception raised
 * while doing this, such as from a null cache or a null throwable, is caught and printed, so
 * callers never see it.
 */
package report2;

import android.util.Log;

import app.state.cache.ObjectStateCache;

import com.kjmp.exception.KVMException;
import com.kuaishou.security.xgs.logic.report.ReportConfig;

import org.json.JSONObject;

import app.logging.Log2;
import reporting.Reporter;

public class ErrorReporter {

    public static int ERROR_CODE_1 = 1;
    public static int ERROR_CODE_2 = 2;
    public static int ERROR_CODE_3 = 3;
    public static int ERROR_CODE_4 = 4;
    public static int ERROR_CODE_5 = 5;
    public static int ERROR_CODE_6= 6;


    public static void reportError(ObjectStateCache one, Throwable e, String errorTag) {
        JSONObject json = new JSONObject();
        try {
            json.put("p", one.label);
            json.put("mi", one.capacity);
            json.put("e", Log.getStackTraceString(e));
            json.put("msg", errorTag + " " + e.getMessage());

            if (e instanceof KVMException) {
                json.put("ecode", ((KVMException) e).getErrCode());
                json.put("emsg", ((KVMException) e).getMessage());
            }

            Log2.log("i  15 rl"+ json.toString());

            Reporter.report(ReportConfig.Scope.ALL, json.toString(), 901);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

}
