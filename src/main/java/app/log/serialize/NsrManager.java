/*
 * Builds a view tree ahead of time and later reuses it for a fresh shadow tree. createView,
 * manageChildren and updateLayout fill local tag-keyed maps of views and managers, and
 * updateViewsAndManagers moves them into a NativeViewHierarchyManager. updateViewRecursive then
 * walks the new y_2 tree against the saved NsrNode tree. Matching views are retagged, get new
 * props and are bound, which runs the tasks queued for their tag. On a mismatch the remaining
 * siblings are detached and fresh views are built with createViewRecursive. NsrState holds the
 * per-tag task sets shared by createView, the rebinding step and destroy, and cancelNsr and
 * finishNsr share nsrEnded so rootView.r(nsrInfo) runs at most once between them.
 */
package app.log.serialize;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.nsr.uimanager.NsrType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ng.NsrConfig;
import ng.NsrInfo;
import ng.NsrState;
import app.bridge7.NsrData;
import app.bridge7.NsrDataSource;
import app.core3.v_2;
import com.facebook.react.uimanager.ViewAtIndex;
import com.facebook.react.uimanager.RootView;
import com.facebook.react.uimanager.ShadowNodeRegistry;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ReactShadowNode;
import tf.y_2;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import view.scroll.NsrContainerView;
import view.scroll.NsrPlaceholderView;

public abstract class NsrManager
{
    /**
     * Static, so one Gson instance is shared by every manager; created lazily by getGson.
     */
    public static Gson gson;
    /**
     * Static single-thread pool shared by every manager; created lazily by getExecutor.
     */
    public static Executor executor;
    /**
     * Set by cancelNsr or finishNsr; once true, neither of them calls rootView.r again.
     */
    public boolean nsrEnded;
    public String bundleId;
    public String componentName;
    public com.facebook.react.ReactRootView rootView;
    public NsrNode rootNode;
    public y_2 shadowNode;
    public ShadowNodeRegistry shadowTree;
    public NativeViewHierarchyManager viewHierarchyManager;
    public ArrayList<NsrEntry> entries;
    public ThemedReactContext reactContext;
    public String description;
    public NsrMatcher matcher;
    /**
     * Queued extra UI updates keyed by tag; applied and dropped by flushExtraUIData.
     */
    public ArrayList<PendingExtraUIData> pendingExtraUIData;
    public NsrData nsrData;
    public String logTag = "KdsNsr";
    /**
     * Stays -1 until setNsrInfo supplies a version.
     */
    public int versionCode = -1;
    /**
     * Views made by createView, keyed by tag; emptied when handed over in updateViewsAndManagers
     * and set to null by destroy.
     */
    public SparseArray<View> viewsByTag;
    /**
     * Manager used for each view in viewsByTag, under the same tag; kept in step with that map.
     */
    public SparseArray<ViewManager> managersByTag;
    public boolean started;
    public boolean destroyed;
    /**
     * buildStage and nsrStage are both read by isNsrBuildPhase and reset to DEFAULT by destroy.
     */
    public NsrType buildStage;
    public NsrType nsrStage;
    public List<com.facebook.react.ReactPackage> nodes;
    public Context context;
    public NsrNodeRegistry nodeRegistry;
    public NsrInfo nsrInfo;
    public NsrState nsrState;
    public boolean disableMatchReport;
    public NsrConfig config;
    public boolean extraOption;

    /**
     * The packages are copied into a list owned by this manager, and getMatcher later builds its
     * matcher from that list. nsrState receives this manager and the data source.
     */
    public NsrManager(Context context, List<com.facebook.react.ReactPackage> rawNodes, NsrDataSource dataSource, boolean disableMatchReport,
            NsrConfig config, boolean extraOption)
    {
        this.viewsByTag = new SparseArray<>();
        this.managersByTag = new SparseArray<>();
        this.started = false;
        this.destroyed = false;
        this.buildStage = this.nsrStage = NsrType.DEFAULT;
        this.nodes = new ArrayList<>();
        nodes.addAll(rawNodes);
        this.context = context;
        this.nodeRegistry = new NsrNodeRegistry();
        this.nsrInfo = new NsrInfo();
        this.nsrState = new NsrState(context, this, dataSource);
        this.disableMatchReport = disableMatchReport;
        this.config = config;
        this.extraOption = extraOption;
    }

    public boolean isStarted() {
        return started;
    }

    public int getUnspecifiedWidthSpec() {
        // The view measures to its own preferred size.
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Same unspecified spec as the width; the size 0 has no effect in UNSPECIFIED mode.
     */
    public int getUnspecifiedHeightSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Does nothing until a root view has been set.
     */
    public void notifyRootRefresh() {
        if (rootView != null)
        {
            rootView.q();
        }
    }

    /**
     * Each entry is applied through the manager and view stored under its tag, so createView must
     * already have registered that tag. The list is dropped afterwards so the same entries are
     * never applied twice.
     */
    public void flushExtraUIData() {
        if (pendingExtraUIData == null) {
            return;
        }
        for (PendingExtraUIData data : pendingExtraUIData) {
            managersByTag.get(data.tag).updateExtraUIData(viewsByTag.get(data.tag), data.data);
        }
        pendingExtraUIData = null;
    }

    /**
     * The lock is on the class because the executor is static. It is a single-thread pool with an
     * unbounded queue, so submitted tasks run one at a time in submission order.
     */
    public synchronized Executor getExecutor() {
        synchronized (NsrManager.class) {
            if (executor == null) {
                executor = new ThreadPoolExecutor(1, 1, 180, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new com.facebook.imagepipeline.core.PriorityThreadFactory(10, "NsrCacheExecutor", true));
            }

            return executor;
        }
    }

    /**
     * Creates the shared Gson on first use and returns the same instance after that.
     */
    public synchronized Gson getGson() {
        if (gson == null)
        {
            gson = new Gson();
        }

        return gson;
    }

    /**
     * Built on first use from the package list and nsrState; destroy resets it to null.
     */
    public NsrMatcher getMatcher()
    {
        if (matcher == null)
        {
            matcher = new NsrMatcher(nodes, nsrState);
        }

        return matcher;
    }

    /**
     * True while nsrStage is NSR_START, or while buildStage is BUILD_NSR_NODE_START or
     * BUILD_NSR_NODE_END. For example, nsrStage DEFAULT with buildStage BUILD_NSR_NODE_END still
     * returns true.
     */
    public boolean isNsrBuildPhase() {
        if (nsrStage != NsrType.NSR_START) {
            NsrType stage = buildStage;
            if (stage != NsrType.BUILD_NSR_NODE_START && stage != NsrType.BUILD_NSR_NODE_END) {
                return false;
            }
        }
        return true;
    }

    public void cancelNsr() {
        // The context is cleared on every call. The timestamp and the callback happen only for a
        // started, not destroyed, not yet ended run that has a root view.
        reactContext = null;
        if (!nsrEnded && rootView != null && started && !destroyed) {
            nsrInfo.mCancelStartTimeStamp = System.currentTimeMillis();
            nsrEnded = true;
            rootView.r(nsrInfo);
        }
    }

    /**
     * Queued tasks are run before the task collections are cleared, so pending work still executes
     * once. finishNsr(true) runs while rootView and nsrInfo are still set. Afterwards the view
     * maps and the registry are null, so no view-building method may be called on this manager
     * again.
     */
    public void destroy()
    {
        NsrState state = nsrState;
        for (Runnable runnable : state.pendingTasks) {
            runnable.run();
        }
        state.pendingTasks.clear();
        state.tagTasks.clear();
        this.finishNsr(true);
        started = false;
        destroyed = true;
        rootNode = null;
        nodeRegistry.nodes.clear();
        nsrData = null;
        matcher = null;
        pendingExtraUIData = null;
        nodes = null;
        viewsByTag = null;
        managersByTag = null;
        rootNode = null;
        nodeRegistry = null;
        buildStage = nsrStage = NsrType.DEFAULT;
    }

    public void log(String message) {
        vb.a_2.y(logTag, message);
    }

    public View getViewByTag(int id) {
        return viewsByTag.get(id);
    }

    /**
     * Every locally created view and its manager are put into manager.a and manager.b under the
     * same tag. The local maps are then emptied, so a later createView starts from an empty set
     * and nothing is handed over twice.
     */
    public void updateViewsAndManagers(NativeViewHierarchyManager manager) {
        if (manager == null) {
            this.log("updateNsrViewsAndManagers error!");
        } else {
            for (int i = 0; i < viewsByTag.size(); ++i) {
                int tag = viewsByTag.keyAt(i);
                View view = viewsByTag.get(tag);
                ViewManager viewManager = managersByTag.get(tag);
                manager.a.put(tag, view);
                manager.b.put(tag, viewManager);
            }

            viewsByTag.clear();
            managersByTag.clear();
        }
    }

    /**
     * rootView.o(nsrInfo) is called on every call that has a root view. With finish true it also
     * calls r, but only if neither this method nor cancelNsr has done so already.
     */
    public void finishNsr(boolean finish)
    {
        if (rootView != null)
        {
            rootView.o(nsrInfo);
            if (finish && !nsrEnded)
            {
                nsrEnded = true;
                rootView.r(nsrInfo);
            }
        }

    }

    // Views inside NSR containers are resolved by tag instead of by child index.
    public final boolean isInNsrContainer(View view) {
        return view.getParent() != null
                && (view.getParent() instanceof NsrContainerView || view.getParent() instanceof NsrPlaceholderView);
    }

    /**
     * Children are added in array order at their given index, so each index must be valid for the
     * children already in the group. For example, (tag 5, index 0) then (tag 7, index 1) gives 5
     * then 7. Children missing from viewsByTag are skipped, and a missing parent or manager makes
     * the whole call a no-op.
     */
    public void manageChildren(int parentTag, ViewAtIndex[] childInfos)
    {
        if (childInfos == null) {
            return;
        }
        View parentView = viewsByTag.get(parentTag);
        if (parentView == null) {
            return;
        }
        // The parent must be a ViewGroup and its manager a ViewGroupManager, or these casts throw.
        ViewGroup group = (ViewGroup) parentView;
        ViewGroupManager manager = (ViewGroupManager) managersByTag.get(parentTag);
        if (manager == null) {
            return;
        }
        for (int i = 0; i < childInfos.length; i++) {
            ViewAtIndex childInfo = childInfos[i];
            int index = childInfo.mIndex;
            View child = viewsByTag.get(childInfo.mTag);
            if (child != null) {
                if (v_2.q0) {
                    vb.a_2.y("KdsNsr", "manageChildren parent:" + parentTag + " child:" + childInfo.mTag + " index:" + index);
                }
                manager.addView(group, child, index);
            }
        }
    }

    /**
     * Depth-first: each node's view is created before its children's, and the children are
     * attached and positioned before control returns to the caller. Nothing happens without a root
     * view.
     */
    public final void createViewRecursive(y_2 node, NativeViewHierarchyManager manager) {
        if (rootView != null) {
            int reactTag = node.f().getReactTag();
            ReactShadowNode shadow = node.f();
            if (v_2.q0) {
                vb.a_2.y(logTag, "createViewRecursive tag:" + reactTag + " class:" + shadow.getViewClass());
            }
            WritableNativeArray childTags = new WritableNativeArray();
            // Any view already registered under this tag is detached first, so rebuilding a
            // subtree does not leave the old view attached.
            View existing = manager.b(reactTag);
            if (existing != null) {
                detachView(existing, manager);
            }
            // Virtual nodes get no view of their own, and only non-virtual children are visited
            // below.
            if (!shadow.isVirtual()) {
                manager.y(shadow.getThemedContext(), shadow.getReactTag(), shadow.getViewClass(), shadow.getStylesMap());
                if (shadow.getSyncUpdateStylesMap() != null) {
                    JavaOnlyMap map = new JavaOnlyMap(shadow.getSyncUpdateStylesMap());
                    ReactStylesDiffMap syncProps = new ReactStylesDiffMap(map);
                    manager.i(shadow.getReactTag(), syncProps);
                }
            }
            for (int i = 0; i < node.e(); i++) {
                y_2 child = node.d(i);
                if (!child.f().isVirtual()) {
                    createViewRecursive(child, manager);
                    childTags.pushInt(child.f().getReactTag());
                }
            }
            // A virtual node stops here, so its children are never attached to it and its position
            // is never set.
            if (shadow.isVirtual()) {
                return;
            }
            // All child tags are collected in order and passed in a single manager.g call.
            if (childTags.size() != 0) {
                if (v_2.q0) {
                    vb.a_2.y(logTag,
                            "createViewRecursive setChildren tag:" + reactTag + " "
                            + Arrays.toString(childTags.toArrayList().toArray()));
                }
                if (childTags.size() != 0) {
                    manager.g(reactTag, childTags);
                }
            }
            ReactShadowNode layoutParent = shadow.getLayoutParent();
            int parentTag = layoutParent != null ? layoutParent.getReactTag() : 0;
            // NSR shadow nodes are positioned against the root view's tag, other nodes against
            // their layout parent's tag; a tag of 0 means there is no parent, so positioning is
            // skipped.
            int targetParentTag = shadow.isNsrShadowNode() ? rootView.getRootViewTag() : parentTag;
            if (targetParentTag == 0) {
                return;
            }
            if (shadow.getSelfLayoutFlag()) {
                if (v_2.q0) {
                    vb.a_2.y(logTag, "createViewRecursive SelfLayout tag:" + shadow.getReactTag());
                }
                // Self-laid-out nodes read their layout back through the manager and the view
                // under their tag before the position update.
                shadow.synchronouslyUpdateLayoutInfoForEvtaLio(manager.L(shadow.getReactTag()), manager.b(shadow.getReactTag()));
            }
            if (v_2.q0) {
                vb.a_2.y(logTag,
                        "createViewRecursive updatePosition tag:" + reactTag + " pTag:" + targetParentTag + " x:"
                        + shadow.getScreenXToUI() + " y:" + shadow.getScreenYToUI() + " width:" + shadow.getScreenWidth()
                        + " height:" + shadow.getScreenHeight());
            }
            manager.n(targetParentTag, shadow.getReactTag(), shadow.getScreenXToUI(), shadow.getScreenYToUI(),
                    shadow.getScreenWidth(), shadow.getScreenHeight());
        }
    }

    /**
     * Acts only on an attached view: it is removed from its parent, then manager.K receives its
     * id, which is the tag set in createView. A view with no parent is left alone, and K is not
     * called for it.
     */
    public void detachView(View view, NativeViewHierarchyManager manager) {
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            manager.K(view.getId());
        }
    }

    /**
     * Must run on the UI thread. Without a root view nothing is created, and without a matching
     * ViewManager only an error is logged.
     */
    public void createView(int tag, String className, ReactStylesDiffMap props, ReactStylesDiffMap initialProps) {
        UiThreadUtil.assertOnUiThread();

        if (rootView == null) return;

        ViewManager viewManager = this.getMatcher().getViewManager(className);
        jh.d_2.a(0L, "NsrManager_createView").b("tag", tag).d("className", className).e();
        if (viewManager == null) {
            this.log("KdsNsr Trying to get ViewManager with tag:" + tag + " className:" + className + ", but its Manager is null!");
        } else {
            View view;
            view = viewManager.createView(nsrState, null, null, null);

            NsrState state = this.nsrState;
            // An empty task set is made for a new tag so that tasks can be queued for it before
            // binding; the rebinding step moves this set if the view's tag changes.
            if (state.tagTasks.get(tag) == null) {
                HashSet<Runnable> tasks = new HashSet<>();
                state.tagTasks.put(tag, tasks);
            }

            jh.a_2.c(0L, "NsrManager_createView");
            viewsByTag.put(tag, view);
            managersByTag.put(tag, viewManager);
            // The view id equals its tag; detachView and the reuse match in
            // updateSingleViewRecursive rely on getId() returning it.
            view.setId(tag);
            jh.d_2.a(0L, "NsrManager_updateProperties").b("tag", tag).d("className", className).e();
            // props are applied before initialProps, so a key present in both ends up with the
            // initialProps value.
            if (props != null) {
                viewManager.updateProperties(view, props);
            }

            if (initialProps != null) {
                viewManager.updateProperties(view, initialProps);
            }

            jh.a_2.c(0L, "NsrManager_updateProperties");
        }
    }

    /**
     * The values are kept both on this manager and in nsrInfo; bundlePath is only logged.
     */
    public void setNsrInfo(String bundleId, String componentName, int versionCode, String bundlePath) {
        this.bundleId = bundleId;
        this.componentName = componentName;
        this.versionCode = versionCode;
        nsrInfo.mBundleID = bundleId;
        nsrInfo.mComponentName = componentName;
        nsrInfo.mVersionCode = versionCode;
        this.log("setNsrInfo bundleId:" + bundleId + " componentName:" + componentName + " versionCode:" + versionCode + " bundlePath:" + bundlePath);
    }

    /**
     * Entry point of reuse: the root view is the parent, the index is 0 and there are no parent
     * nodes. If a saved node is given, any view already registered under the new shadow tag is
     * detached first. A layout request on the root view follows the walk.
     */
    public void updateViewRecursive(ThemedReactContext context, NsrNode toNode, y_2 node, NativeViewHierarchyManager manager,
            boolean bindOnly) {
        if (node != null && rootView != null) {
            if (v_2.q0) {
                if (toNode != null) {
                    vb.a_2.y(logTag,
                            "updateViewRecursive " + toNode.mTag + "(" + toNode.mClassName + ") =>" + node.f().getReactTag()
                            + "\uff08" + node.f().getViewClass() + ")");
                } else {
                    vb.a_2.y(logTag,
                            "updateViewRecursive toNodeWrapper = null " + node.f().getReactTag() + "\uff08"
                            + node.f().getViewClass() + ")");
                }
            }
            String monitorName = null;
            if (toNode != null) {
                monitorName = toNode.mMonitorName;
                View view = manager.b(node.f().getReactTag());
                if (view != null) {
                    detachView(view, manager);
                }
            }
            updateSingleViewRecursive(context, rootView, manager, null, null, toNode, node, 0, bindOnly, monitorName);
            rootView.requestLayout();
        }
    }

    public void updateLayout(int parentTag, int tag, int x, int y, int width, int height) {
        if (v_2.q0) {
            vb.a_2.y(logTag, "updateLayout tag:" + tag + " parentTag:" + parentTag + " width:" + width + " height:" + height);
        }
        // Only the c_2 subclass records the new frame into the registry node, and that node must
        // exist for the tag.
        if (this instanceof com.facebook.react.views.nsr.uimanager.c_2) {
            NsrNode node = nodeRegistry.getNode(tag);
            node.mX = x;
            node.mY = y;
            node.mWidth = width;
            node.mHeight = height;
        }
        UiThreadUtil.assertOnUiThread();
        View view = viewsByTag.get(tag);
        // The view is measured exactly to the given size. layout then takes edges, so for x 10 and
        // width 100 it receives left 10 and right 110.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        ViewParent parent = view.getParent();
        // A parent that is a RootView is asked to lay out again.
        if (parent instanceof RootView) {
            parent.requestLayout();
        }
        // Parent tags with a remainder of 1 modulo 10 (for example 21) skip the manager check and
        // are always laid out here. Any other parent needs an IViewManagerWithChildren manager, otherwise this
        // throws.
        if (parentTag % 10 != 1) {
            ViewManager manager = managersByTag.get(parentTag);
            if (!(manager instanceof com.facebook.react.uimanager.IViewManagerWithChildren)) {
                throw new IllegalViewOperationException("Trying to use view with tag " + parentTag
                        + " as a parent, but its Manager doesn't implement IViewManagerWithChildren");
            }
            com.facebook.react.uimanager.IViewManagerWithChildren managerWithChildren = (com.facebook.react.uimanager.IViewManagerWithChildren) manager;
            // Managers that lay out their own children are left to do it, so this view is not laid
            // out here.
            if (managerWithChildren != null && !managerWithChildren.needsCustomLayoutForChildren()) {
                view.layout(x, y, width + x, height + y);
            }
        } else {
            view.layout(x, y, width + x, height + y);
        }
    }

    /**
     * Compares one shadow node with the saved node at the same position. On a match the existing
     * view is reused and the children are recursed into by index. On a mismatch, or with no saved
     * node, the rest of the parent's children are replaced by a fresh subtree unless bindOnly is
     * set. Virtual shadow nodes and a null parent are ignored.
     */
    public final void updateSingleViewRecursive(ThemedReactContext context, ViewGroup parent, NativeViewHierarchyManager manager,
            y_2 parentNode, NsrNode parentNsrNode, NsrNode nsrNode, @androidx.annotation.NonNull y_2 node, int index, boolean bindOnly,
            String monitorName) {
        if (parent != null && !node.f().isVirtual()) {
            boolean inContainer = isInNsrContainer(parent);
            // Inside an NSR container the saved view is found by tag; elsewhere it is the parent's
            // child at the same index.
            View view = nsrNode != null && inContainer ? manager.b(nsrNode.mTag) : parent.getChildAt(index);
            // A match needs the same class name and a view registered under the saved tag. In
            // addition, the view at this position must carry the saved tag, or the parent must be
            // a container.
            if (nsrNode != null && node.f().getViewClass().equals(nsrNode.mClassName)
                    && (view != null && view.getId() == nsrNode.mTag || inContainer) && manager.b(nsrNode.mTag) != null) {
                // Binding runs once per saved node; mHasBind keeps a second pass from retagging or
                // rebinding it.
                if (!nsrNode.mHasBind) {
                    if (rootView != null) {
                        ReactShadowNode shadow = node.f();
                        if (v_2.q0) {
                            vb.a_2.y(logTag,
                                    new StringBuilder().append("updateSingleViewRecursive ").append(nsrNode.mTag)
                                    .append("(").append(nsrNode.mClassName).append(") =>").append(shadow.getReactTag())
                                    .append("\uff08").append(shadow.getViewClass()).append(") props:")
                                    .append(shadow.getStylesMap() != null ? shadow.getStylesMap().toString() : "").toString());
                        }
                        int reactTag = shadow.getReactTag();
                        int oldTag = nsrNode.mTag;
                        // The saved tag can differ from the new shadow tag. For example, saved 21
                        // and new 35: the task set under 21 is moved to 35 and manager.O receives
                        // (21, 35), so the view is reached by 35 from then on.
                        if (oldTag != reactTag) {
                            UiThreadUtil.assertOnUiThread();
                            if (v_2.q0) {
                                vb.a_2.y(logTag, "synchronouslyReplaceId  oldId:" + oldTag + "=> newId:" + reactTag);
                            }
                            NsrState state = this.nsrState;
                            Set<Runnable> tasks = state.tagTasks.get(oldTag);
                            if (tasks == null) {
                                vb.a_2.y("KdsNsr",
                                        "updateViewIdWithTargetId :: error targetId:" + reactTag + " id:" + oldTag);
                            } else {
                                state.tagTasks.remove(Integer.valueOf(oldTag));
                                state.tagTasks.put(reactTag, tasks);
                            }
                            manager.O(oldTag, reactTag);
                        }
                        ViewManager viewManager = manager.L(reactTag);
                        View reusedView = manager.b(reactTag);
                        viewManager.updateViewReuseTag(reusedView, nsrNode.mTag, reactTag);
                        ReactStylesDiffMap stylesMap = shadow.getStylesMap();
                        UiThreadUtil.assertOnUiThread();
                        // The new shadow props are applied to the reused view under its new tag.
                        manager.N(reactTag, stylesMap, true, false);
                        if (shadow.getSelfLayoutFlag()) {
                            if (v_2.q0) {
                                vb.a_2.y(logTag, "updateSingleViewRecursive selfLayout" + nsrNode.mTag + "=> newId:" + reactTag);
                            }
                            shadow.synchronouslyUpdateLayoutInfoForEvtaLio(viewManager, reusedView);
                        }
                        // Only nodes with a parent are repositioned; the top call passes no parent
                        // node, so the root keeps its frame.
                        if (parentNode != null) {
                            int parentTag = parentNode.f().getReactTag();
                            if (v_2.q0) {
                                vb.a_2.y(logTag,
                                        "innerUpdateSize tag:" + nsrNode.mTag + "(" + nsrNode.mClassName + ") =>"
                                        + shadow.getReactTag() + "\uff08" + shadow.getViewClass() + ") x:" + shadow.getScreenXToUI()
                                        + " y:" + shadow.getScreenYToUI() + " width:" + shadow.getScreenWidth() + " height:"
                                        + shadow.getScreenHeight());
                            }
                            int screenXToUI = shadow.getScreenXToUI();
                            int screenYToUI = shadow.getScreenYToUI();
                            int screenWidth = shadow.getScreenWidth();
                            int screenHeight = shadow.getScreenHeight();
                            // The change is reported only for a monitored subtree, and only when
                            // any of x, y, width or height differs from the saved frame.
                            if (monitorName != null && (nsrNode.mX != screenXToUI || nsrNode.mY != screenYToUI
                                    || nsrNode.mWidth != screenWidth || nsrNode.mHeight != screenHeight)) {
                                nsrInfo.notifyViewOrSubViewSizeChanged(monitorName, nsrNode, screenXToUI, screenYToUI,
                                        screenWidth, screenHeight);
                                if (!disableMatchReport) {
                                    nsrInfo.collectSizeNotMatchInfo(node, nsrNode, screenXToUI, screenYToUI, screenWidth,
                                            screenHeight);
                                }
                            }
                            manager.n(parentTag, shadow.getReactTag(), screenXToUI, screenYToUI, screenWidth, screenHeight);
                        }
                    }
                    // The node is marked bound even when there is no root view and the steps above
                    // were skipped.
                    nsrNode.mHasBind = true;
                    int reactTag = node.f().getReactTag();
                    View boundView = manager.a.get(reactTag);
                    ViewManager boundManager = manager.b.get(reactTag);
                    if (boundView != null && boundManager != null) {
                        boundManager.bindForNsrView(context, boundView, manager.e);
                    } else {
                        vb.a_2.g("KdsNsr", "bindForNsrView error");
                    }
                    NsrState state = this.nsrState;
                    int boundTag = node.f().getReactTag();
                    // The first non-null context is kept in the state and later ones do not
                    // replace it.
                    if (state.reactContext == null) {
                        state.reactContext = context;
                    }
                    Set<Runnable> tasks = state.tagTasks.get(boundTag);
                    // The tasks queued for the tag run once and are cleared; with a null context
                    // they stay queued.
                    if (context != null && tasks != null) {
                        for (Runnable runnable : tasks) {
                            runnable.run();
                        }
                        tasks.clear();
                    }
                    // With bindOnly the saved node takes the new tag, so a later pass matches it
                    // by that id.
                    if (bindOnly) {
                        nsrNode.mTag = node.f().getReactTag();
                    }
                }
                ViewGroup group;
                if (view instanceof ViewGroup) {
                    group = (ViewGroup) view;
                    // Surplus children are removed from the end backward so the remaining indices
                    // stay valid. For example, 5 children and 3 shadow children remove indices 4
                    // and 3. With bindOnly the walk stops at the first surplus child and leaves
                    // everything as it is.
                    if (node.e() < group.getChildCount()) {
                        for (int i = group.getChildCount() - 1; i >= node.e(); i--) {
                            View child = group.getChildAt(i);
                            if (child != null) {
                                if (bindOnly) {
                                    return;
                                }
                                View childView = manager.b(child.getId());
                                if (childView != null) {
                                    if (v_2.q0) {
                                        vb.a_2.y(logTag,
                                                "reUseUIView reUse success removeTag = " + group.getChildAt(i).getId()
                                                + " index:" + i);
                                    }
                                    NsrNode removedNode = this.nodeRegistry.getNode(child.getId());
                                    if (removedNode != null) {
                                        nsrInfo.notifyViewOrSubViewRemoved(removedNode.mMonitorName, removedNode);
                                    }
                                    if (!disableMatchReport) {
                                        nsrInfo.notifyNsrMatchFailed(parentNode, parentNsrNode, nsrNode, node);
                                    }
                                    detachView(childView, manager);
                                }
                            }
                        }
                    }
                } else {
                    group = null;
                }
                String childMonitorName = monitorName;
                // Each non-virtual shadow child is paired with the saved child at the same index,
                // or with null when fewer are saved. A saved child's own monitor name replaces the
                // inherited one and is passed on to later siblings too.
                for (int i = 0; i < node.e(); i++) {
                    ReactShadowNode childShadow = node.d(i).f();
                    if (childShadow != null && !childShadow.isVirtual()) {
                        if (group == null) {
                            // When the matched view is not a ViewGroup, the group is fetched from
                            // the manager by the node's tag before the first child is visited.
                            group = (ViewGroup) manager.b(node.f().getReactTag());
                        }
                        NsrNode childNsrNode;
                        if (nsrNode.getChildCount() > i) {
                            childNsrNode = nsrNode.getChildAt(i);
                        } else {
                            childNsrNode = null;
                        }
                        String nextMonitorName;
                        if (childNsrNode == null || (nextMonitorName = childNsrNode.mMonitorName) == null) {
                            nextMonitorName = childMonitorName;
                        }
                        updateSingleViewRecursive(context, group, manager, node, nsrNode, childNsrNode, node.d(i), i,
                                bindOnly, nextMonitorName);
                        childMonitorName = nextMonitorName;
                    }
                }
                return;
            }
            // In bind-only mode a mismatch changes nothing.
            if (bindOnly) {
                return;
            }
            if (!disableMatchReport) {
                nsrInfo.notifyNsrMatchFailed(parentNode, parentNsrNode, nsrNode, node);
            }
            ReactShadowNode shadow = node.f();
            if (v_2.q0) {
                vb.a_2.y(logTag,
                        new StringBuilder().append("reUseUIView failed fromTag:").append(shadow.getReactTag())
                        .append(" fromName:").append(shadow.getViewClass()).append(" toTag:")
                        .append(nsrNode != null ? nsrNode.mTag : 0).append("toName:")
                        .append(nsrNode != null ? nsrNode.mClassName : "null").append(" nativeChildCount:").append(node.e())
                        .append(" parentChildCount:").append(parent.getChildCount()).toString());
            }
            // Every child from this index to the end is detached, from the last one backward, to
            // make room for the rebuilt subtree.
            for (int i = parent.getChildCount() - 1; i >= index; i--) {
                if (v_2.q0) {
                    vb.a_2.y(logTag, "reUseUIView reUse failure removeTag = " + parent.getChildAt(i).getId() + " index:" + index);
                }
                detachView(parent.getChildAt(i), manager);
            }
            int reactTag = node.f().getReactTag();
            if (v_2.q0) {
                vb.a_2.y(logTag, "dealReUseFailure fromNode = " + reactTag + " parent:" + parent.getId() + " index:" + index);
            }
            View oldView = manager.b(reactTag);
            if (oldView != null) {
                detachView(oldView, manager);
            }
            // The subtree is rebuilt, then inserted at the same index: through manager.t with a
            // single tag-and-index pair inside a container, or directly with addView elsewhere.
            createViewRecursive(node, manager);
            View newView = manager.b(reactTag);
            if (newView != null) {
                if (isInNsrContainer(parent)) {
                    ViewAtIndex[] childInfos = {new ViewAtIndex(reactTag, index)};
                    manager.t(parent.getId(), null, childInfos, null, null);
                } else {
                    parent.addView(newView, index);
                }
            }
            // Any rebuild turns off the full match, except for nodes marked to be skipped.
            if (!node.f().isSkipNsrShadowNode()) {
                nsrInfo.mFullMatch = false;
            }
            // In a monitored subtree the replaced saved node is reported as removed.
            if (monitorName != null) {
                nsrInfo.notifyViewOrSubViewRemoved(monitorName, nsrNode);
            }
        }
    }

    /**
     * Empty hook methods; subclasses override the ones they need.
     */
    public void onViewEvent(int tag, Object param) {

    }

    public void onSizeChanged(int width, int height) {

    }

    public void onDetach() {

    }

    public void onAttach() {

    }

    /**
     * Returns null by default.
     */
    public Object getExtraNodeData(y_2 node)
    {
        return null;
    }

    /**
     * Shifts a tag by one million; for example 21 becomes 1000021.
     */
    public int offsetTag(int tag) {
        return tag + 1000000;
    }

    public void onRestoreInstanceState(Bundle param)
    {

    }

    public void onNsrInfoReceived(Map<String, Object> param) {

    }
}
