/*
 * Static network utilities whose methods share no mutable state; each helper stands alone. The
 * final static fields, including the HTTP client and the scheduler, are built once when the class
 * loads and are shared by all callers.
 */
package net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import app.startup2.LogOptFlag;

import debug.DebugFlags;

public final class NetUtils {

    public static OkHttpClient sharedClient;




    /**
     * Returns 3 when ACCESS_NETWORK_STATE is not granted, 0 when there is no active network or the
     * lookup throws, 2 for Wi-Fi and 1 for any other active type.
     */
    public static int getNetworkType(Context context) {
        // 1 when every required permission is granted, 0 otherwise
        int permitted = 1;
        String[] array = new String[1];
        array[0] = "android.permission.ACCESS_NETWORK_STATE";
        int n = 0;
        // The loop stops at the first permission that is denied; adding entries to the array
        // extends the check.
        while (n < 1) {
            String name = array[n];
            try {
                // A check that throws also counts as not granted.
                if (context.checkPermission(name, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_DENIED) {
                    n++;
                    continue;
                }
            } catch (Throwable t) {
            }
            permitted = 0;
            break;
        }
        if (permitted != 0) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = null;
            try {
                // A throwing lookup leaves activeNetworkInfo null, which falls through to the 0
                // result below.
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (Throwable t) {
                try {
                    if (DebugFlags.open && LogOptFlag.logOptFlag != 0) {
                        t.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (activeNetworkInfo == null) {
                return 0;
            }
            if (ConnectivityManager.TYPE_WIFI == activeNetworkInfo.getType()) {
                return 2;
            }
            activeNetworkInfo.getType();
            return 1;
        }
        return 3;
    }

    @NotNull
    public static final Random random = new Random();

    @NotNull
    public static final String appendRandomSuffix(@NotNull String s) {
        // Appends a value from 0 to 99999999 without padding, so "id" may become "id7" or
        // "id12345678".
        return s + random.nextInt(100000000);
    }
    public static String getStackTrace2() {

        StringBuilder exception = new StringBuilder();

        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (StackTraceElement aElement : elements) {
            // Each frame is prefixed with CRLF, so the result starts with a line break, and an
            // empty stack gives an empty string.
            exception.append(String.format("\r\n%s-%s", aElement.getClassName(), aElement.getMethodName()));
        }

        return exception.toString();
    }

    @NotNull
    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build();

    @NotNull
    public static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap();

    @NotNull
    public static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(2);


}
