/*
 * A UIManager bound to a BridgeHost rather than a full React instance. It registers under the
 * stock "UIManager" name, resolves views and builds event dispatchers from the host, and forwards
 * view-local data to the host app's UIManager. Nearly every other operation is a no-op or returns
 * 0 or null. Callers reading constants, shadow nodes, the UI implementation, the hierarchy manager
 * or performance counters from this module get null and must handle it.
 */
package com.facebook.react.views.nsr.uimanager;

import android.view.View;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManagerRegistry;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nsrhost.BridgeHost;

import app.bridge3.ViewEventDispatcher;
import app.bridge3.ViewTagUpdater;

import reactui.DownloadViewModel;
import reactui.RunningTaskManager;
import reactui.LayoutNode2;

import uidebug.OmniEditAction;

public class NsrUIManagerModule extends UIManagerModule {

    /**
     * Host passed to the constructor; getEventDispatcher, resolveView and setViewLocalData all
     * reach the host through this field.
     */
    public BridgeHost mNsrThemedReactContext;

    @Override
    public Map<String, Long> getUIMemoryStats() {
        // Returns a fresh empty map rather than null, so callers that iterate memory stats simply
        // find nothing.
        return new HashMap<>();
    }

    @Override
    @androidx.annotation.NonNull
    public String getName() {
        // Registers under the same name as the stock UIManager module, so name-based lookups in
        // this context resolve to this class.
        return "UIManager";
    }

    @Override
    public EventDispatcher getEventDispatcher() {
        // Builds a new dispatcher, wrapping the host in a new ReactApplicationContext, on every
        // call, so repeated calls yield different instances.
        return new ViewEventDispatcher(mNsrThemedReactContext, new ReactApplicationContext(mNsrThemedReactContext));
    }

    @Override
    public View resolveView(int tag) {
        // Tags are looked up in the host's view manager, since getNativeViewHierarchyManager
        // returns null here.
        return mNsrThemedReactContext.manager.getViewByTag(tag);
    }

    public NsrUIManagerModule(BridgeHost nsrContext) {
        // The superclass needs a ReactApplicationContext, so the host is wrapped for it, while the
        // raw host is kept for the NSR-specific calls.
        super(new ReactApplicationContext(nsrContext));
        mNsrThemedReactContext = nsrContext;
    }

    @Override
    public void setViewLocalData(final int tag, final Object data) {
        // With a host React context the data goes straight to its UIManager under the same tag.
        // Otherwise a one-off updater is queued for the tag and a tag update is requested; when
        // updateViewTag reports the original tag, run forwards the data under that tag. If the
        // host returns no updater set for the tag, the data is dropped.
        if (this.mNsrThemedReactContext.getHostReactContext() != null) {
            mNsrThemedReactContext.getHostReactContext().getNativeModule(UIManagerModule.class).setViewLocalData(tag, data);
        } else {
            Set<ViewTagUpdater> listenerSet = this.mNsrThemedReactContext.getTagUpdaters(tag);
            if (listenerSet != null) {
                listenerSet.add(new ViewTagUpdater() {

                    // Original tag reported through updateViewTag; holds Java's default of 0 until
                    // that call.
                    public int tag;

                    @Override
                    public void updateViewTag(int viewTag, int originalViewTag) {
                        this.tag = originalViewTag;
                    }

                    @Override
                    public void run() {
                        // Looks the host React context up again at run time instead of reusing the
                        // null seen when this updater was queued.
                        mNsrThemedReactContext.getHostReactContext().getNativeModule(UIManagerModule.class).setViewLocalData(this.tag, data);
                    }
                });
                // The updater is added before the request, so it is already in the set when the
                // update is asked for.
                this.mNsrThemedReactContext.requestTagUpdate(tag);
            }
        }
    }

    @Override
    public <T extends View> int addRootView(T t) {
        // No root view is registered; both addRootView overloads ignore their arguments and return
        // tag 0.
        return 0;
    }

    @Override
    public <T extends View> int addRootView(T t, WritableMap writableMap, String s) {
        return 0;
    }

    @Override
    public Map<String, Object> getConstants() {
        // Returns null, unlike getUIMemoryStats, which returns an empty map.
        return null;
    }

    /**
     * UI blocks are neither queued nor run; prependUIBlock and addUIBlock both drop the block.
     */
    @Override
    public void prependUIBlock(RunningTaskManager runningTaskManager) {

    }

    @Override
    public void addUIBlock(RunningTaskManager runningTaskManager) {

    }

    @Override
    public int resolveRootTagFromReactTag(int i) {
        // Every tag resolves to root tag 0, the same value addRootView hands out.
        return 0;
    }

    @Override
    public WritableMap getConstantsForViewManager(String s) {
        return null;
    }

    @Override
    public WritableMap getDefaultEventTypes() {
        return null;
    }

    @Override
    public void updateNodeSize(int i, int i1, int i2) {

    }

    @Override
    public void setViewHierarchyUpdateDebugListener(OmniEditAction clientEditAction) {

    }

    @Override
    public void dismissPopupMenu() {

    }

    @Override
    public void showPopupMenu(int i, ReadableArray readableArray, Callback callback, Callback callback1) {

    }

    @Override
    public void setJSResponder(int i, boolean b) {

    }

    @Override
    public void clearJSResponder() {

    }

    @Override
    public void setLayoutAnimationEnabledExperimental(boolean b) {

    }

    @Override
    public void updateViewBatch(int i, ReadableArray readableArray) {

    }

    @Override
    public void enableDataView(boolean b) {
    }

    @Override
    public void createViewBatch(int i, ReadableArray readableArray) {
    }

    @Override
    public void deleteViewBatch(int i, ReadableArray readableArray) {
    }

    @Override
    public void synchronouslyUpdateViewOnUIThread(int i, ReadableMap readableMap) {

    }

    @Override
    public void profileNextBatch() {

    }

    @Override
    public UIManagerModule.CustomEventNamesResolver getDirectEventNamesResolver() {
        return null;
    }

    @Override
    public Map<String, Long> getPerformanceCounters() {
        return null;
    }

    @Override
    public void sendAccessibilityEvent(int i, int i1) {

    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void configureNextLayoutAnimation(ReadableMap readableMap, Callback callback, Callback callback1) {

    }

    @Override
    public void removeRootView(int i) {

    }

    @Override
    public void removeRootViewByNative(int nativeViewTag) {

    }

    @Override
    public NativeViewHierarchyManager getNativeViewHierarchyManager() {
        return null;
    }

    @Override
    public void playTouchSound() {

    }

    @Override
    public void replaceExistingNonRootView(int i, int i1) {

    }

    @Override
    public void updateRootLayoutSpecs(int i, int i1, int i2) {

    }

    @Override
    public void setChildren(int i, ReadableArray readableArray) {

    }

    /**
     * Bridge-driven child changes are ignored; this module keeps no view hierarchy of its own.
     */
    @Override
    public void manageChildren(int i, ReadableArray readableArray, ReadableArray readableArray1, ReadableArray readableArray2, ReadableArray readableArray3, ReadableArray readableArray4) {

    }

    @Override
    public void notifyNsrUpdate(int generation) {
    }

    @Override
    public void notifyNsrMatch(int generation, boolean hasNsrMatch) {
    }

    @Override
    public WritableMap lazilyLoadView(String s) {
        return null;
    }

    @Override
    public void createView(int i, String s, int i1, ReadableMap readableMap) {

    }

    @Override
    public void updateView(int i, String s, ReadableMap readableMap) {

    }

    @Override
    public void setAllowImmediateUIOperationExecution(boolean b) {

    }

    /**
     * Measure callbacks are never invoked, so a caller waiting on a measurement receives no reply.
     */
    @Override
    public void measure(int i, Callback callback) {

    }

    @Override
    public void measureInWindow(int i, Callback callback) {

    }

    @Override
    public void measureLayout(int i, int i1, Callback callback, Callback callback1) {

    }

    @Override
    public void measureLayoutRelativeToParent(int i, Callback callback, Callback callback1) {

    }

    @Override
    public void dispatchCommand(int i, String s, ReadableArray readableArray) {

    }

    @Override
    public void dispatchCommand(int i, int i1, ReadableArray readableArray) {

    }

    @Override
    public void dispatchViewManagerCommand(int i, int i1, ReadableArray readableArray) {

    }

    @Override
    public void dispatchViewManagerStringCommand(Double viewTag, String commandId, ReadableArray commandArgs) {

    }

    @Override
    public void findSubviewIn(int i, ReadableArray readableArray, Callback callback) {

    }

    @Override
    public void viewIsDescendantOf(int i, int i1, Callback callback) {

    }

    @Override
    public void removeSubviewsFromContainerWithID(int i) {

    }

    @Override
    public void invalidateNodeLayout(int i) {

    }

    @Override
    public void endBatch() {

    }

    @Override
    public void onBatchComplete() {

    }

    @Override
    public void preComputeConstantsForViewManager(List<String> list) {

    }

    @Override
    public LayoutNode2 getReactShadowNode(int i) {
        return null;
    }

    @Override
    public void addUIManagerListener(DownloadViewModel listener) {

    }

    @Override
    public void removeUIManagerListener(DownloadViewModel listener) {

    }

    @Override
    public UIImplementation getUIImplementation() {
        // Returns null, so callers must not chain calls on the result.
        return null;
    }

    @Override
    public ViewManagerRegistry getViewManagerRegistry_DO_NOT_USE() {
        return null;
    }
}
