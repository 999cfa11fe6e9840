/*
 * Looks up the SIM operator and SIM state and initialises the login plugin. getOperatorType
 * supplies the operator number that getNetworkType and initSdk build on. prefetchAccessCode uses a
 * remote switch to choose whether initSdk runs inline or on AsyncExecutor. Each method first lets
 * PatchProxy return a replacement value, and runs its own body only when the
 * PatchProxyResult.class marker comes back.
 */
package login4;

import android.annotation.SuppressLint;
import android.content.Context;

import app.callback8.StringCallback;

import com.kwai.async.AsyncExecutor;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.Log;

import device.DeviceUtils;

import app.context.AppContextHolder;

import service.ServiceLocator;

import app.login.LoginPlugin;

import telephony.SimOperatorUtil;

import util.InputUtils;

public class LoginEnvironment {
    /**
     * Reset and set by the operator response handlers in OperatorLogin; it is true only after they
     * see a success code.
     */
    public static boolean authSuccess;

    public static int getNetworkType(Context context) {
        Object applyOneRefs = PatchProxy.applyOneRefs(context, null, LoginEnvironment.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).intValue();
        }
        int operatorType = getOperatorType(context);
        if (operatorType != 1) {
            // Operator type 2 yields 5, type 3 yields 3, type 1 yields 1 (via the return below)
            // and anything else yields 0.
            return operatorType != 2 ? operatorType != 3 ? 0 : 3 : 5;
        }
        return 1;
    }

    @SuppressLint({"ObiwanSuggestUsage"})
    public static int getOperatorType(Context context) {
        Object applyOneRefs = PatchProxy.applyOneRefs(context, null, LoginEnvironment.class, "5");
        return applyOneRefs != PatchProxyResult.class ? ((Number) applyOneRefs).intValue() : SimOperatorUtil.getOperatorType(context);
    }

    public static boolean isEnvironmentAbnormal(Context context) {
        Object applyOneRefs = PatchProxy.applyOneRefs(context, null, LoginEnvironment.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // This default is kept if reading the serial throws; the exception is swallowed so the
        // other SIM checks still decide the result.
        String simSerial = "Notfound";
        try {
            simSerial = InputUtils.getSimSerialNumber(context);
        } catch (Exception unused) {
        }
        return !InputUtils.isSimReady(context) || simSerial == "" || simSerial == "" || !DeviceUtils.hasSimCard(context);
    }

    public static void initSdk(Context context, StringCallback stringCallback) {
        if (!PatchProxy.applyVoidTwoRefs(context, stringCallback, null, LoginEnvironment.class, "4")) {
            try {
                ((LoginPlugin) ServiceLocator.get(1319177205)).initSdk(AppContextHolder.appContext, getOperatorType(context), "", "");
                stringCallback.onSuccess("");
            } catch (Exception e) {
                // Any exception is reported with source "INIT" and turned into onError with an
                // empty message.
                OperatorLogin.reportPluginError(Log.getStackTraceString(e), "INIT", context);
                stringCallback.onError("");
            }
        }
    }

    @SuppressLint({"ObiwanSuggestUsage"})
    public static void prefetchAccessCode(Context context, StringCallback stringCallback) {
        if (!PatchProxy.applyVoidTwoRefs(context, stringCallback, null, LoginEnvironment.class, "3")) {
            // The switch defaults to false, so unless it is on, initSdk and its callback run
            // before this method returns.
            if (SwitchConfigManager.getInstance().getBooleanValue("preFetchCodeAsyncEnable", false)) {
                AsyncExecutor.execute(() -> initSdk(context, stringCallback));
            } else {
                initSdk(context, stringCallback);
            }
        }
    }
}
