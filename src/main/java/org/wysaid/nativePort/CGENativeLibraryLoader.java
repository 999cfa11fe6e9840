package org.wysaid.nativePort;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kwai.kgfx.KGFXNativeLibraryLoader;

import java.util.Arrays;

import app.startup2.LogOptFlag;

/**
 * Loads the native libraries and connects the Java callbacks to them once per process.
 */
public class CGENativeLibraryLoader {

    public static boolean sfuncOnloadCalled = false;
    public static Context sAppContext;
    /**
     * The handler is bound to the main looper, so runnables passed to runOnMainThread run there
     * whichever thread posts them.
     */
    public static Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static Context appContext() {
        return sAppContext;
    }

    //call native onload
    public static native void onload();

    //call native setClassLoader
    public static native void setClassLoader(ClassLoader loader);

    //call native setAssetManager
    public static native void setAssetManager(AssetManager mgr);

    public static void callNativeOnLoad() {
        onload();
        // Callbacks are registered only after native onload() has run.
        CGERegisterCallback.registerLogCallback();
        CGERegisterCallback.registerkgfxCallback();
    }

    //onload 已调用返回true
    public static boolean isLoaded() {
        return sfuncOnloadCalled;
    }

    public static void loadLibraryDeps() {
        KGFXNativeLibraryLoader.loadKgfxLibraries();
    }

    //通过System.loadLibrary加载so库，保证onload只调用一次
    //返回true则表示加载成功，返回false则说明加载失败
    public static boolean load() {
        try {
            // The dependency library is loaded first. A failure in either load lands in the catch
            // and returns false.
            loadLibraryDeps();
            System.loadLibrary("CGE");
            // success: onLoad, init log and soload callback.
            if (!sfuncOnloadCalled) {
                // The flag is set after callNativeOnLoad returns, so repeated load() calls never run
                // onload again. If that call throws, the flag stays false and load() returns false.
                callNativeOnLoad();
                sfuncOnloadCalled = true;
            }
            return true;
        } catch (Throwable t) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.e("CGENativeLibraryLoader", String.format("Not all libs of CGE are loaded! : %s \n CallStack: %s",
                        t.getMessage(), Arrays.toString(t.getStackTrace())));
            }
            return false;
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        sMainHandler.post(runnable);
    }

    public static void setAppContext(Context context) {
        // Stores the application context rather than the one passed in, so this static field never
        // holds a shorter-lived context.
        sAppContext = context.getApplicationContext();
        setClassLoader(sAppContext.getClassLoader());
        setAssetManager(sAppContext.getAssets());
    }
}
