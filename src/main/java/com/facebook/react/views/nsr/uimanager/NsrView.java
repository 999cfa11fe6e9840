/*
 * Drives one NSR template view. Data from onNsrData is queued as JSON, and a frame callback waits
 * until the view is attached and prepared. It then sets up a shadow node for the current
 * generation and asks the NsrManager engine to create the view from the component name, pending
 * data and initial props. Once the engine returns a view, it is installed under the root and laid
 * out with the stored measure specs, and later data is pushed on each frame. The node cache
 * mirrors layout and child changes. mLock guards the data handoff, and NSR_FAILED ends the frame
 * loop.
 */
package com.facebook.react.views.nsr.uimanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.ReactChoreographer;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.views.nsr.NsrNativeModule;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import threading.ThreadPoster;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nsrpackages.NsrPackage;

import nsrhost.ActionResult;
import nsrhost.BridgeHost;
import nsrhost.EventListener;
import nsrhost.NsrStats;
import nsrhost.OfflineOptions;

import app.bridge3.ModuleProvider;

import nsr.CodeBody;
import nsr.DetailPanel;
import nsr.ListItemViewHolder;
import nsr.ListItemWrapperView;
import nsr.NsrManagerBase;
import nsr.NsrNode;
import nsr.PreloadCallback;

import nsrbridge.EventHost;

import app.nsr.NsrBundle;
import nsrengine.NsrManager;
import app.nsr.PreloadTask;
import app.nsr.ViewDataRefreshTask;

import kds.flags.FeatureFlags;

import reactui.DiffPropsMap;
import reactui.LayoutNode2;
import reactui.UiFrameCallback;
import reactui.ViewChildInfo;

import logging.Logger;

import nsrrender.NsrViewContext;
import nsrtrace.ExecuteDetail;
import nsrlog.NsrLog;
import nsrmodule.NsrModule;
import nsrscript.ScriptEngine;
import nsrcontainer.NsrContainer;
import engineevents.EngineEvent;
import engineevents.ViewEvent;
import executors.BackgroundExecutor;
import nsrcache.TemplateCache;
import nsrpreload.TemplatePreloader;

public class NsrView extends NsrManagerBase {

  /**
   * Per-frame driver, handed to the choreographer in the constructor and again at the end of each
   * onFrame that passes the first check.
   */
  public class NsrFrameCallback extends UiFrameCallback {

    NsrFrameCallback(ReactContext reactContext) {
      super(reactContext);
    }

    @Override
    public void onFrame(long paramLong) {
      // Any destroyed flag, a failed build or a failed status returns before the callback is
      // handed back to the choreographer at the end.
      if (((destroyed || mDestroyed) || (buildType == NsrType.BUILD_NSR_NODE_FAILED)) || (nsrStatus == NsrType.NSR_FAILED)) {
        return;
      }
      // Once the engine view is active, each frame flushes data queued by onNsrData.
      if (active) {
        setDataToEngine();
      }
      // mStarted is set before the engine call, so this callback never starts creation a second
      // time, even if createView is slow or fails.
      if ((!mStarted) && !active) {
        if ((mAttached) && (mPrepared)) {
          mStarted = true;
          if (!mDestroyed) {
            Logger.info(mLogTag, " startNsr");
            createShadowNode();
            try {
              // takePendingData consumes the queued JSON here, so setDataToEngine does not resend
              // it. A created view goes to onViewCreated, and both an error signal and a thrown
              // exception go to handleFailure.
              mEngine.createView(componentName, takePendingData(), mInitialProps)
                      .subscribe(view -> onViewCreated(view), error -> handleFailure(error));
            } catch (Exception e) {
              handleFailure(e);
            }
          }
        }
      }
      ReactChoreographer.getInstance().f(ReactChoreographer.CallbackType.DISPATCH_UI, this);
    }
  }

  /**
   * Engine created by setNsrInfo for local template paths, or by a later template download
   * response; while it is null, the lifecycle methods skip engine work.
   */
  public NsrManager mEngine;

  /**
   * Cached by getEngineHost on its first successful lookup.
   */
  public CodeBody mEngineHost;

  /**
   * createShadowNode locks on this and onViewCreated calls through it, so it must be set before
   * the frame callback starts the view.
   */
  public UIImplementation mUIImplementation;

  public View mNsrViewInstance;
  public String mLogTag = "KdsNsrTemplate";
  /**
   * Holds every data entry by name until taken; the whole map is re-serialized into pendingData on
   * each put.
   */
  public Map<String, Object> mDataMap = new HashMap<String, Object>();
  /**
   * Latest JSON snapshot of mDataMap, or null once taken; read and written only under mLock.
   */
  public String pendingData;
  public final Object mLock = new Object();
  public Bundle mInitialProps;
  public NsrFrameCallback mFrameCallback;

  /**
   * Size 0 with mode UNSPECIFIED until onNsrLayoutChanged stores real specs.
   */
  public int mWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

  public int mHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

  /**
   * This class's own teardown flag, set by releaseNsrListener; the base class's destroyed flag is
   * checked next to it.
   */
  public boolean mDestroyed = false;

  public boolean mAttached = false;

  public boolean mPrepared = false;

  /**
   * Set once, when onFrame starts view creation.
   */
  public boolean mStarted = false;

  public boolean mEnableEngine;

  public boolean mEnableDebugDetail;

  /**
   * When true, onViewCreated skips its h(-1) call after installing the view; onNsrLayoutChanged
   * still makes that call.
   */
  public boolean mSkipLayout = false;

  public EventListener mEventListener;

  public NsrView(Context context, List<NsrPackage> packages,
                 EventListener listener, boolean enableEngine,
                 boolean strictMode, boolean enableDebugDetail,
                 ModuleProvider moduleProvider,
                 OfflineOptions downloadCallback,
                 boolean charset) {
    // Frames that run before attach pass through without starting anything, because onFrame waits
    // for mAttached and mPrepared. A failure to submit the cache task to the executor is only
    // logged.
    super(context, packages, moduleProvider, strictMode, downloadCallback, charset);
    this.nsrListener = new NsrNativeModule(this.nsrContext, this);
    this.mEnableEngine = enableEngine;
    this.mEnableDebugDetail = enableDebugDetail;
    this.mEventListener = listener;
    this.mFrameCallback = new NsrFrameCallback(this.nsrContext);
    ReactChoreographer.c();
    ReactChoreographer.getInstance().f(ReactChoreographer.CallbackType.DISPATCH_UI, this.mFrameCallback);
    try {
      ExecutorHooker.onExecute(getCacheExecutor(), new ListItemWrapperView(this));
    } catch (Exception e) {
      logInfo("runOnWorkerThread exception: " + e);
    }
  }

  @Override
  public int getUnspecifiedHeightSpec() {
    return this.mHeightMeasureSpec;
  }

  @Override
  public int getUnspecifiedWidthSpec() {
    return this.mWidthMeasureSpec;
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  public boolean canCancelNsr() {
    // Only a finished NSR whose base class has not been destroyed can be cancelled.
    return (this.nsrStatus == NsrType.NSR_END) && !this.destroyed;
  }

  /**
   * Under mLock, returns the latest JSON and clears both it and the map, so the next put starts a
   * new map; with nothing pending it returns null and leaves the map alone. Example: putting a and
   * b then taking yields JSON with both keys, and a later put of c yields JSON with c only.
   */
  public String takePendingData() {
    synchronized (mLock) {
      String data = this.pendingData;
      if (data != null) {
        this.mDataMap = new HashMap<>();
        pendingData = null;
      }
      return data;
    }
  }

  /**
   * Null when the engine is disabled or the root view or its instance manager is missing;
   * otherwise the host is built once and reused.
   */
  public final CodeBody getEngineHost() {
    if (!mEnableEngine) {
      return null;
    }
    if (rootView != null && rootView.getReactInstanceManager() != null) {
      if (mEngineHost != null) {
        return mEngineHost;
      }
      mEngineHost = new CodeBody(rootView.getReactInstanceManager().q());
      return mEngineHost;
    }
    return null;
  }

  /**
   * Does nothing without a root view. Records the start timestamp, then, while holding
   * uiImplementation.a, tags the node from f() with the current generation and this context and
   * passes it to d.a.
   */
  public void createShadowNode() {
    if (rootView == null) {
      return;
    }
    nsrStats.mNsrStartTimeStamp = System.currentTimeMillis();
    UIImplementation uiImplementation = this.mUIImplementation;
    int generation = this.generation;
    BridgeHost themedReactContext = this.nsrContext;
    synchronized (uiImplementation.a) {
      LayoutNode2 shadowNode = uiImplementation.f();
      shadowNode.setReactTag(generation);
      shadowNode.setThemedContext(themedReactContext);
      uiImplementation.d.a(shadowNode);
      return;
    }
  }

  public final void reportExecuteDetail() {
    if (this.mNsrViewInstance == null) {
      return;
    }
    // Expects the view to carry an NsrViewContext under the nsr_view_context tag id; the cast
    // fails otherwise.
    ExecuteDetail detail = ((NsrViewContext) this.mNsrViewInstance.getTag(com.kwai.valmedex.R.id.nsr_view_context)).getSession().getExecuteDetail();
    nsrStats.updateExecuteDetail(detail);
  }

  /**
   * Both callers run this only after active is set, so taking the data and posting the refresh
   * happen together.
   */
  public void setDataToEngine() {
    String pendingData = takePendingData();
    if (active && pendingData != null) {
      Logger.info(mLogTag, "setDataToNsrEngine");
      NsrManager engine = mEngine;
      View view = mNsrViewInstance;
      Objects.requireNonNull(engine);
      ThreadPoster.post(new ViewDataRefreshTask(engine, view, pendingData));
    }
  }

  @Override
  public void onNsrAttach() {
    // With an engine host and a component name, requests the UI template through the host's event
    // host. The callback works in two stages. The first usable response is stored as the UI
    // template and starts a second load through NsrTemplateLoadDispatch. Each later response
    // creates the engine if needed, clears the template cache and posts a DetailPanel to the UI
    // thread.
    if (getEngineHost() != null && this.componentName != null) {

      ActionResult callback = new ActionResult() {

        // The first response is the UI template; later responses go to the engine.
        public String uiTemplate;

        @Override
        public void onFailure() {
          Logger.info(mLogTag, "downloadNsrTemplate onFailure!");
        }

        @Override
        public void onSuccess(String response, int responseCode) {
          // Null or empty responses and codes above 400 are ignored without calling onFailure;
          // code 400 itself passes.
          if (response != null && response.length() != 0 && responseCode <= 400) {
            Logger.info(mLogTag, "downloadNsrTemplate data:" + response);
            if (uiTemplate == null) {
              uiTemplate = response;
              CodeBody engineHost = mEngineHost;
              String bundleId = NsrView.this.bundleId;
              // Reads mEngineHost directly; getEngineHost set it before the first request was
              // made.
              EventHost eventHost = engineHost.eventHost;
              if (eventHost != null) {
                eventHost.loadUiTemplate(new NsrTemplateLoadDispatch(engineHost, bundleId, this));
              }
            } else {
              if (mEngine == null) {
                // This engine is built from the bundle id and version only, with an empty UI path
                // and no logic path, unlike the path-based engine in setNsrInfo.
                mEngine = new NsrManager(NsrView.this.nsrListener, new NsrBundle(NsrView.this.bundleId, NsrView.this.versionCode, "", null, null));
              }
              Objects.requireNonNull(mEngine);
              // Clears the shared template cache before the new response is applied.
              TemplateCache.entries.clear();
              UiThreadUtil.runOnUiThread(new DetailPanel(this, response));
            }
          }
        }
      };
      CodeBody engineHost = this.mEngineHost;
      String bundleId = this.bundleId;
      // Without an event host, nothing is requested and the callback is never used.
      EventHost eventHost = engineHost.eventHost;
      if (eventHost != null) {
        eventHost.loadUiTemplate(new NsrTemplateLoadCallback(engineHost, bundleId, callback));
      }
    }
  }

  @Override
  public void onNsrDestroy() {
    super.onNsrDestroy();
    // Passes the frame callback to the choreographer's j with the same DISPATCH_UI type used in
    // the constructor, then tears the engine down.
    ReactChoreographer.getInstance().j(ReactChoreographer.CallbackType.DISPATCH_UI, this.mFrameCallback);
    releaseNsrListener();
  }

  @Override
  public void onNsrResume() {
    NsrManager engine = this.mEngine;
    if ((engine != null) && !this.mDestroyed) {
      Objects.requireNonNull(engine);
      // Modules get onResume in the map's iteration order; skipped when no engine exists or after
      // teardown.
      ThreadPoster.checkThread();
      NsrLog.log("resume");
      Iterator<NsrModule> iterator = engine.container.modules.entries.values().iterator();
      while (iterator.hasNext()) {
        iterator.next().onResume();
      }
    }
  }

  @Override
  public void onNsrPause() {
    NsrManager engine = this.mEngine;
    if ((engine != null) && !this.mDestroyed) {
      Objects.requireNonNull(engine);
      ThreadPoster.checkThread();
      NsrLog.log("pause");
      Iterator<NsrModule> iterator = engine.container.modules.entries.values().iterator();
      while (iterator.hasNext()) {
        iterator.next().onPause();
      }
    }
  }

  @Override
  public void releaseNsrListener() {
    // Runs at most once, since mDestroyed is set first; the engine's own destroyed flag guards its
    // teardown separately. The onEngineDestroy event is dispatched before the runtime is released,
    // then each module gets onDestroy, and finally the script engine, if any, is destroyed.
    if ((this.mEngine != null) && !this.mDestroyed) {
      this.mDestroyed = true;
      Logger.info(mLogTag, "onHostDestroy! this:" + hashCode());
      NsrManager engine = this.mEngine;
      Objects.requireNonNull(engine);
      ThreadPoster.checkThread();
      if (!engine.destroyed) {
        engine.destroyed = true;
        NsrLog.log("destroy");
        engine.dispatchEvent(new EngineEvent("onEngineDestroy", null));
        engine.runtime.release();
        NsrContainer container = engine.container;
        Iterator<NsrModule> iterator = container.modules.entries.values().iterator();
        while (iterator.hasNext()) {
          iterator.next().onDestroy();
        }
        ScriptEngine scriptEngine = container.scripts.engine;
        if (scriptEngine != null) {
          scriptEngine.destroy();
        }
      }
    }
  }

  @Override
  public void onNsrRestoreState(Bundle props) {
    // Props are read only when the frame callback calls createView, so a restore after that point
    // does not reach the created view.
    this.mInitialProps = props;
  }

  /**
   * Reports through onNsrError and marks the status failed, which ends the frame loop. mFailedType
   * becomes 4 unless it is -1, in which case -1 is kept.
   */
  public final void handleFailure(Throwable failure) {
    String throwableName;
    if (failure != null) {
      throwableName = failure.toString();
    } else {
      throwableName = "unknown";
    }
    Exception exc = new Exception(throwableName);
    onNsrError("onError", exc);
    nsrStatus = NsrType.NSR_FAILED;
    NsrStats reportStats = nsrStats;
    if (reportStats.mFailedType != -1) {
      reportStats.mFailedType = 4;
    }
  }

  public void onViewCreated(View nsrViewInstance) {
    // If the base class was destroyed before the engine answered, the new view is discarded.
    if (destroyed) {
      Logger.info(mLogTag, "createView onSuccess but mHasNsrMatch true!");
      return;
    } else if (nsrViewInstance != null) {
      Logger.info(mLogTag, "createView onSuccess");
      mNsrViewInstance = nsrViewInstance;
      WritableArray writableArray = new JavaOnlyArray();
      writableArray.pushInt(nsrViewInstance.getId());
      // Existing root children are removed before the engine view's id is passed to C for this
      // generation. active is set before setDataToEngine, so pending data is posted. The status
      // then becomes NSR_END, which makes canCancelNsr true.
      rootView.removeAllViews();
      mUIImplementation.C(generation, writableArray);
      active = true;
      mUIImplementation.J(generation, mWidthMeasureSpec, mHeightMeasureSpec);
      setDataToEngine();
      if (!mSkipLayout) {
        mUIImplementation.h(-1);
      }
      nsrStatus = NsrType.NSR_END;
      buildType = NsrType.NSR_NODE_CONSUMED;
      dispatchNsrMessage();
      // Updates that arrived while the view was being built are replayed against rootNode once,
      // then dropped.
      ArrayList<ListItemViewHolder> pendingItems = this.pendingItems;
      if (pendingItems != null) {
        for (ListItemViewHolder pendingItem : pendingItems) {
          updateViewRecursive(pendingUpdate, rootNode, pendingItem.payload, hierarchyManager, true);
        }
        this.pendingItems = null;
      }
      nsrStats.mNsrEndTimeStamp = System.currentTimeMillis();
      stopNsr(false);
      reportExecuteDetail();
    } else {
      handleFailure(new Exception("createView with null return!"));
    }
  }

  @Override
  public void onNsrData(String name, Object data) {
    // A null name or any destroyed state drops the data.
    if ((name == null) || (this.mDestroyed || this.destroyed)) {
      return;
    }
    synchronized (this.mLock) {
      Logger.info(this.mLogTag, "setData url:" + name);
      this.mDataMap.put(name, data);
      // Example: putting user then feed leaves pendingData as one JSON object with both keys until
      // the frame loop takes it.
      this.pendingData = getGson().toJson(this.mDataMap);
    }
  }

  @Override
  public void updateLayout(int parentTag, int tag, int x, int y, int width, int height) {
    super.updateLayout(parentTag, tag, x, y, width, height);
    // Mirrors the new frame into the cached node; the tag must already have been cached by
    // createNsrView.
    NsrNode node = cache.get(tag);
    node.mX = x;
    node.mY = y;
    node.mWidth = width;
    node.mHeight = height;
  }

  @Override
  public void onNsrLayoutChanged(int width, int height) {
    int currentWidth = View.MeasureSpec.getSize(width);
    int currentHeight = View.MeasureSpec.getSize(height);
    // A zero width or height is ignored and the previous specs are kept, so the UNSPECIFIED
    // defaults stay until both sizes are non-zero.
    if (currentWidth == 0 || currentHeight == 0) {
      return;
    }
    if ((mWidthMeasureSpec != width) || (mHeightMeasureSpec != height)) {
      if (FeatureFlags.debugEnabled) {
        int widthMode = View.MeasureSpec.getMode(height);
        int heightMode = View.MeasureSpec.getMode(height);
        Logger.info(mLogTag, "updateRootLayoutSpecs widthMode:" + widthMode + " width:" + currentHeight + "heightMode:" + heightMode + " height:" + currentWidth);
      }
      mWidthMeasureSpec = width;
      mHeightMeasureSpec = height;
      // Before the view is active the specs are only stored; onViewCreated applies them when the
      // view is installed.
      if (active) {
        mUIImplementation.J(generation, width, height);
        mUIImplementation.h(-1);
      }
    }
  }

  @Override
  public void onNsrError(String action, Exception exception) {
    CodeBody engineHost = this.getEngineHost();
    this.logInfo(action);
    // Once a cancel has been sent, or with no engine host, the error goes to the offline listener;
    // otherwise it is reported through the host's event host.
    if (this.cancelSent || (engineHost == null)) {
      OfflineOptions listener = this.eventListener;
      if (listener != null) {
        listener.handleException(exception);
      }
    } else {
      String sb = action + " exception:" + exception;
      EventHost host = engineHost.eventHost;
      host.reportError(sb, exception);
    }
  }

  @Override
  public void onNsrViewEvent(int tag, Object data) {
    // Uses the view class of the object returned by A(tag) to pick the list manager entry, then
    // passes it the view and the extra data.
    getListManager().get(mUIImplementation.A(tag).getViewClass()).updateExtraData(getViewByTag(tag), data);
  }

  @Override
  public void onNsrEvent(int tag, String name, WritableMap args) {
    if ((args == null) || (name == null) || this.mDestroyed) {
      return;
    }
    // Event args are copied into a HashMap before the event is dispatched to the engine.
    this.mEngine.dispatchEvent(new ViewEvent(name, tag, args.toHashMap()));
  }

  @Override
  public void manageChildren(int tag, int[] children, ViewChildInfo[] viewChildInfo) {
    // After the base class applies the change, the node cache is updated the same way: each
    // addition is inserted at its given index, and the loop stops early if the parent is not
    // cached.
    super.manageChildren(tag, children, viewChildInfo);
    if (viewChildInfo != null) {
      int i = 0;
      while (true) {
        if (i >= viewChildInfo.length) {
          break;
        }

        NsrNode cur = cache.get(tag);
        if (cur == null) {
          break;
        }

        ViewChildInfo n = viewChildInfo[i];
        cur.addChildAt(cache.get(n.tag), n.index);
        i = i + 1;
      }
    }

    if (children != null) {
      NsrNode cur = cache.get(tag);

      int lastIndexToRemove = cur.getChildCount();
      // Removals walk the index list from the end and require strictly descending indices, so
      // removing one never shifts another. Example with 5 children and [1, 3]: index 3 is removed,
      // then 1 is checked against 3 and passes. With [3, 1], the check fails on the second step.
      for (int i = children.length - 1; i >= 0; --i) {
        int indexToRemove = children[i];
        if (indexToRemove >= lastIndexToRemove) {
          throw new IllegalViewOperationException(
                  "Trying to remove an out of order nsrNode index:"
                          + indexToRemove
                          + " view tag: "
                          + tag);
        }
        cur.getChildAt(indexToRemove);
        cur.removeChildAt(indexToRemove);
        lastIndexToRemove = indexToRemove;
      }
    }
  }

  @Override
  @SuppressLint({"CheckResult"})
  public void setNsrInfo(String bundleId, String componentName, int versionCode, String path) {
    super.setNsrInfo(bundleId, componentName, versionCode, path);
    // Only non-http paths are treated as local folders holding templateUI.fn and template.fc; http
    // paths get only the base-class setup here.
    if ((path != null) && (!path.startsWith("http://"))) {
      this.versionCode = versionCode;
      String uiPath = path + "/templateUI.fn";
      if (mEngine == null) {
        String logicPath = path + "/template.fc";
        mEngine = new NsrManager(this.nsrListener, new NsrBundle(bundleId, versionCode, uiPath, logicPath, null));
      }
      // With debugEnabled, a missing UI file stops before preloading; without the flag, the
      // preload runs anyway.
      if (FeatureFlags.debugEnabled && !new File(uiPath).exists()) {
        Logger.info(mLogTag, "bundleId:" + bundleId + "templateUI.fn is not exist!");
        return;
      }
      NsrManager engine = mEngine;
      PreloadCallback preloadCallback = new PreloadCallback(this, bundleId);
      Objects.requireNonNull(engine);
      NsrLog.log("preload!" + engine.bundle);
      // The bundle preload runs on the background executor, while TemplatePreloader is called
      // directly on the current thread.
      BackgroundExecutor.getInstance().execute(new PreloadTask(engine, preloadCallback));
      TemplatePreloader.preload(engine.runtime, engine.container, engine.bundle.getKey());
    }
  }

  @Override
  public View createNsrView(int tag, String name, DiffPropsMap props,
                            DiffPropsMap state) {
    NsrNode node = new NsrNode(tag, name);
    node.mProps = props != null ? props.toMap() : null;
    cache.add(node);
    // The first node created becomes rootNode; state is not passed on to the base class.
    if (rootNode == null) {
      rootNode = node;
    }
    return super.createNsrView(tag, name, props, null);
  }
}
