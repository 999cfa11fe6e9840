// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its process-wide state of the running verification: contexts,
// the verification's info, the pages' settings and timeouts, and the answer callback.
package core;

import android.app.Activity;
import android.content.Context;

import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.network.model.NetworkEnv;
import com.veldavan.face.verify.IVerifyResultCallBack;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one process-wide instance, reached through getInstance or get, whose public fields the
 * pages read and write directly. setAppContext keeps the application context and fills context
 * only while it is null, while setContext replaces it and keeps weak references, the activity one
 * only for an Activity; getContext falls back to the application context. resetSession turns a
 * null id into "" and clears name and idNumber. The is-checks answer false, the style getters "0",
 * and getClientConfig null, so callers always see no client config.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public Context context;
    public WeakReference<Context> contextRef;
    public WeakReference<Activity> activityRef;
    public String deviceToken;
    public String metaInfo;
    public String flowCode = "";
    public String sessionId = "";
    public String nfcReadCount = "0";
    public String multifactorTotal = "0";
    public String multifactorCurrent = "0";
    public String extraInfo = "";
    public int loadingStatus = -1;
    public long startTime = -1;
    public boolean isSdkReady;
    public boolean isNfcReading;
    public Object styleOptions;
    public final Map<String, String> resultMessages = new HashMap<>();
    public Object listener;
    public Object faceListener;
    public Object cacheHolder;
    public Object modelInfo;
    public Object verifyHandler;
    public Object defaultConfig;
    public Object faceResult;
    public Object sessionData;
    public Object sessionState;
    public Object cache;
    public List<Object> resultList;
    public Object lastTask;

    private Context appContext;
    private String channel;
    private String infoCache;
    private boolean sessionFlag;
    private boolean landscape;
    private boolean fullscreen;
    private boolean okHttpOpt;
    private int initTimeout = 20;
    private int verifyTimeout = 20;
    private String name;
    private String idNumber;
    private NetworkEnv networkEnv;
    private IVerifyResultCallBack resultCallback;
    private IDTUIListener uiListener;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public void setAppContext(Context context) {
        this.appContext = context == null ? null : context.getApplicationContext();
        // the SDK's context until its init sets one: an answer's message is read through it
        if (this.context == null) {
            this.context = this.appContext;
        }
    }

    public void setContext(Context context) {
        this.context = context;
        this.contextRef = new WeakReference<>(context);
        if (context instanceof Activity) {
            this.activityRef = new WeakReference<>((Activity) context);
        }
    }

    public Context getContext() {
        return context != null ? context : appContext;
    }

    /** The activity the verification was started from, if it was started from one. */
    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setInfoCache(String infoCache) {
        this.infoCache = infoCache;
    }

    public String getInfoCache() {
        return infoCache;
    }

    public void setSessionFlag(boolean sessionFlag) {
        this.sessionFlag = sessionFlag;
    }

    public void resetSession(String sessionId) {
        this.sessionId = sessionId == null ? "" : sessionId;
        this.name = null;
        this.idNumber = null;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isLandscapeLocked() {
        return landscape;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean isImmersive() {
        return fullscreen;
    }

    public void setOkHttpOpt(boolean okHttpOpt) {
        this.okHttpOpt = okHttpOpt;
    }

    public void setInitTimeout(int seconds) {
        this.initTimeout = seconds;
    }

    public void setVerifyTimeout(int seconds) {
        this.verifyTimeout = seconds;
    }

    /** How long (seconds) the capture page looks for a face before it gives up. */
    public int getVerifyTimeout() {
        return verifyTimeout;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setDefaults(Object defaults) {
        this.defaultConfig = defaults;
    }

    public void setNetworkEnv(NetworkEnv networkEnv) {
        this.networkEnv = networkEnv;
    }

    public NetworkEnv getNetworkEnv() {
        return networkEnv;
    }

    public void setResultCallback(IVerifyResultCallBack resultCallback) {
        this.resultCallback = resultCallback;
    }

    public IVerifyResultCallBack getResultCallback() {
        return resultCallback;
    }

    public IDTUIListener getUiListener() {
        return uiListener;
    }

    public IDTUIListener getUIListener() {
        return uiListener;
    }

    public boolean isNfcVerify() {
        return false;
    }

    public boolean isElemeVerify() {
        return false;
    }

    public boolean isEncrypted() {
        return false;
    }

    public boolean isAlphaDisabled() {
        return false;
    }

    public String getUiStyle() {
        return "0";
    }

    public String getCloseStyle() {
        return "0";
    }

    public String getGuardToken() {
        return "";
    }

    public Object getMultifactor() {
        return null;
    }

    /** The server's client config; no SDK server is here, so there is none. */
    public AndroidClientConfig getClientConfig() {
        return null;
    }
}
