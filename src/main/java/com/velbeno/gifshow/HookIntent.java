/*
 * Rewrites deep-link URIs in both directions at the points where activities are started and
 * launched. installAmsProxy replaces the live activity-manager binder held in a system singleton
 * with a dynamic proxy. Its AmsProxyHandler changes outgoing kwai and ksminiapp links into
 * valmedex and klingminiapp before forwarding each call. LaunchIntentCallback wraps the activity
 * thread's message callback so that intents arriving in launch transactions pass through
 * normalizeIntent, which maps them back and may reroute create links. The proxy must be installed
 * before startActivity calls are rewritten, and the callback only affects messages once it is set
 * on the activity thread's handler.
 */
package com.velbeno.gifshow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import app.feed.IntentKeyProvider;
import app.startup2.LogOptFlag;

import com.velbeno.utility.KLogger;
import com.velbeno.utility.Log;

import config.VideoFileLimit;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kuaishou.perf.util.reflect.RefClass;
import kuaishou.perf.util.reflect.RefStaticObject;
import kuaishou.perf.util.reflect.app.ActivityManagerNative;
import kuaishou.perf.util.reflect.app.ActivityManagerOreo;
import kuaishou.perf.util.reflect.app.Singleton;

import app.context.AppContextHolder;

/**
 * Rewrites intent schemes between kwai and valmedex: outgoing startActivity calls are
 * intercepted through a proxy of the activity manager, and launching activities
 * through a Handler.Callback on the activity thread.
 */
public class HookIntent {
    /**
     * Thread-safe registry that normalizeIntent reads at the end of every call; only the values
     * are used, in the map's iteration order, and the keys are never read by this class.
     */
    public static final ConcurrentHashMap<String, IntentKeyProvider> intentListeners = new ConcurrentHashMap<>();

    public static void log(String log) {
        KLogger.c("NebulaHookIntent", log);
    }

    public static boolean isMiniAppIntent (Intent intent) {
        if (intent != null && intent.getData() != null && !intent.getData().isOpaque()) {
            return "ksminiapp".equalsIgnoreCase(intent.getData().getScheme());
        }

        return false;
    }

    public static void installAmsProxy(Context context) {
        Object amc;
        Object oldObj;
        // On Android 10 and later, activity starts go through the task-manager singleton, so that
        // holder is patched; earlier releases patch the activity-manager singleton.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            amc = ActivityManagerQ.IActivityTaskManagerSingleton.get();
            oldObj = Singleton.mInstance.get(amc);
        } else {
            amc = ActivityManagerOreo.IActivityManagerSingleton.get();
            oldObj = Singleton.mInstance.get(amc);
        }

        // If the singleton has not created its instance yet, nothing is installed and outgoing
        // links keep their scheme.
        if (oldObj == null) {
            return;
        }
        // The proxy implements every interface of the real binder object, so callers that cast to
        // the manager interface still work, and the handler forwards to the saved original.
        Object newObj = Proxy.newProxyInstance(context.getClass().getClassLoader(),
                oldObj.getClass().getInterfaces(), new AmsProxyHandler(oldObj));

        // With no singleton holder, the proxy is written into the older static gDefault field
        // instead.
        if (amc != null) {
            Singleton.mInstance.set(amc, newObj);
        } else {
            ActivityManagerNative.gDefault.set(newObj);
        }
    }

    public static boolean shouldReplaceToKwai(Intent intent) {
        if (intent != null && intent.getData() != null && !intent.getData().isOpaque()) {
            boolean noReplace = "1".equals(intent.getData().getQueryParameter("noReplace"));
            if ("openapi".equals(intent.getData().getHost())) {
                return false;
            }
            return "kwai".equalsIgnoreCase(intent.getData().getScheme()) && !noReplace;
        }

        return false;
    }

    public static void normalizeIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
            if ("valmedex".equalsIgnoreCase(intent.getData().getScheme())) {
                Uri oriUri = intent.getData();
                if (oriUri == null) {
                    log("NebulaHookIntent[replaceScheme] oriUri is null");
                } else {
                    String oriUriStr = oriUri.toString();

                    // After this rewrite the bundle is no longer ValmeDexCreate, so these
                    // special-effect links skip the native create branch below and take the kwai
                    // branch.
                    if ((oriUriStr.startsWith("valmedex://krn") || oriUriStr.startsWith("klingsgp://krn"))
                        && oriUriStr.contains("bundleId=ValmeDexCreate&componentName=specialEffects")) {
                        oriUriStr = oriUriStr.replace(
                            "bundleId=ValmeDexCreate&componentName=specialEffects",
                            "bundleId=ValmeDexSpecialEffect&componentName=main"
                        );
                    }

                    if (VideoFileLimit.INSTANCE.isEnabled()
                        && (oriUriStr.startsWith("valmedex://krn") || oriUriStr.startsWith("klingsgp://krn")
                            || oriUriStr.startsWith("valmedex://kds/react?") || oriUriStr.startsWith("klingsgp://kds/react?"))
                        && oriUriStr.contains("bundleId=ValmeDexCreate") && oriUriStr.contains("componentName=main")
                    ) {
                        Uri uri = Uri.parse(
                            oriUriStr
                                .replace("//krn", "//create")
                                .replace("//kds/react?", "//create?")
                                + "&kl_feat_omni_native_enable=1"
                            ).buildUpon().build();

                        // Clearing the explicit component and pinning the package lets the system
                        // resolve the new create URI among this app's own activities rather than
                        // the originally targeted one.
                        intent.setComponent(null);
                        intent.setData(uri);
                        intent.setPackage(AppContextHolder.packageName);
                    } else {
                        intent.setData(Uri.parse(oriUriStr).buildUpon().scheme("kwai").build());
                    }
                }

                if (LogOptFlag.logOptFlag != 0) {
                    Log.b("NebulaHookIntent", "replace to kwai:" + intent.getDataString());
                }
            } else if ("klingminiapp".equalsIgnoreCase(intent.getData().getScheme())) {
                // String.replace works on the whole URI text, so every occurrence of klingminiapp
                // is changed, not only the scheme.
                intent.setData(Uri.parse(intent.getData().toString().replace("klingminiapp", "ksminiapp")));
                if (LogOptFlag.logOptFlag != 0) {
                    Log.b("NebulaHookIntent", "replace to kwai:" + intent.getDataString());
                }
            }
        }

        // let registered listeners modify the intent as well
        for (IntentKeyProvider provider : intentListeners.values()) {
            // Providers are called even when the intent is null or has no data, and they see the
            // intent after any rewrite above.
            provider.applyTo(intent);
        }
    }

    /**
     * Holds the original manager object; every proxied call ends up on it.
     */
    public static class AmsProxyHandler implements InvocationHandler {
        public Object target;
        public AmsProxyHandler (Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The name check is exact apart from case, so methods such as startActivities pass
            // through unchanged.
            if (method.getName().equalsIgnoreCase("startActivity")) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.b("NebulaHookIntent", "will replace intent scheme");
                }

                if (args != null && args.length > 0) {
                    Intent intent = null;
                    // If several arguments are Intents, the last one is the one inspected.
                    for (Object obj : args) {
                        if (obj instanceof Intent) {
                            intent = (Intent) obj;
                        }
                    }

                    if (shouldReplaceToKwai(intent)) {
                        intent.setData(Uri.parse(intent.getData().toString().replace("kwai", "valmedex")));
                        log("replace to nebula:" + intent.getDataString());
                    } else if (isMiniAppIntent(intent)) {
                        intent.setData(Uri.parse(intent.getData().toString().replace("ksminiapp", "klingminiapp")));
                        log("replace to nebula:" + intent.getDataString());
                    }
                }
            }

            // Every call, rewritten or not, reaches the original with the same arguments;
            // exceptions from it arrive wrapped by Method.invoke.
            return method.invoke(target, args);
        }
    }

    public static class LaunchIntentCallback implements Handler.Callback {

        public final int fallbackWhat = 159;
        /**
         * Zero means the message code has not been looked up yet; the first message resolves it
         * and later messages reuse the cached value.
         */
        public int executeTransactionWhat = 0;
        public Handler.Callback target;

        public LaunchIntentCallback (Handler.Callback target) {
            this.target = target;
        }

        /**
         * Any exception from the wrapped callback is logged and swallowed, and false is returned
         * so the Handler then runs its own handleMessage for the message.
         */
        public final boolean callOriginalCallback(Message msg) {
            try {
                if (target != null) {
                    return target.handleMessage(msg);
                }
            } catch (Throwable throwable) {
                log("callOri error:" + throwable);
            }

            return false;
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (executeTransactionWhat == 0) {
                try {
                    // The launch-transaction code is read from the framework's handler class; if
                    // that lookup fails, the fixed fallback is cached instead.
                    Class<?> clsActivityThreadH = Class.forName("android.app.ActivityThread$H");
                    Field field = clsActivityThreadH.getField("EXECUTE_TRANSACTION");
                    executeTransactionWhat = field.getInt(null);
                } catch (Exception e) {
                    log("hook msg.what e:" + e.getLocalizedMessage());
                    executeTransactionWhat = fallbackWhat;
                }
            }

            if (msg.what == executeTransactionWhat) {
                try {
                    Class<?> clsClientTransaction = Class.forName("android.app.servertransaction.ClientTransaction");
                    Class<?> clsLaunchActivityItem = Class.forName("android.app.servertransaction.LaunchActivityItem");
                    Class<?> clsNewIntentItem = Class.forName("android.app.servertransaction.NewIntentItem");
                    Field callbacksField = clsClientTransaction.getDeclaredField("mActivityCallbacks");
                    callbacksField.setAccessible(true);
                    // Messages with that code but a payload of another type are passed on
                    // untouched.
                    if (!clsClientTransaction.isInstance(msg.obj)) {
                        return callOriginalCallback(msg);
                    }
                    // A null list throws here; the catch below logs it and the message is still
                    // delivered by the final delegation.
                    List callbacks = (List) callbacksField.get(msg.obj);
                    if (callbacks.size() == 0) {
                        return callOriginalCallback(msg);
                    }
                    // Launch items carry the intent of a newly created activity and new-intent
                    // items carry intents sent to an existing one; both are rewritten in place
                    // before the original callback reads them.
                    for (Object clientTransactionItem : callbacks) {
                        if (clsLaunchActivityItem.isInstance(clientTransactionItem)) {
                            Field intentField = clsLaunchActivityItem.getDeclaredField("mIntent");
                            intentField.setAccessible(true);
                            Intent intent = (Intent) intentField.get(clientTransactionItem);
                            HookIntent.normalizeIntent(intent);
                        } else if (clsNewIntentItem.isInstance(clientTransactionItem)) {
                            Field intentsField = clsNewIntentItem.getDeclaredField("mIntents");
                            intentsField.setAccessible(true);
                            List<Object> intentsList = (List<Object>) intentsField.get(clientTransactionItem);
                            if (intentsList == null || intentsList.size() <= 0) {
                                continue;
                            }

                            for (Object i : intentsList) {
                                if (i instanceof Intent) {
                                    Intent intent = (Intent) i;
                                    HookIntent.normalizeIntent(intent);
                                }
                            }
                        }
                    }
                    return callOriginalCallback(msg);
                } catch (Throwable e) {
                    // Any reflection failure only logs, and control falls through to the plain
                    // delegation so the message is never dropped.
                    log("replace to kwai e:" + e.getLocalizedMessage());
                }
            }

            return callOriginalCallback(msg);
        }
    }

    /**
     * Android 10+
     */
    public static class ActivityManagerQ {
        /**
         * Loaded during class initialization, before installAmsProxy first reads
         * IActivityTaskManagerSingleton on Android 10 and later.
         */
        public static final Class<?> TYPE = RefClass.load(ActivityManagerQ.class, "android.app.ActivityTaskManager");
        public static RefStaticObject<Object> IActivityTaskManagerSingleton;
    }
}
