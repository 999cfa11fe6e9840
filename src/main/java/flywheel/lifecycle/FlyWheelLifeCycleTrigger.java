/*
 * Matches page lifecycle events against configured trigger rules and reports the matching item ids
 * to the session's trigger group listener. Rules arrive through check or addConfig. They are
 * stored in a tree of TriggerNode keyed by path segments taken from last to first, and itemNodes
 * remembers where each item's rules sit so cancel can remove them and prune emptied branches.
 * start registers a page state listener with FlyWheelManager. Each page state change that the
 * session filter allows becomes a TriggerData passed to fire, which walks the tree, filters rules
 * by state and optional front paths, and notifies. reset unregisters the listener.
 */
package flywheel.lifecycle;

import app.exception.FlyWheelConfig;

import app.feature.trigger.Trigger;

import app.feature.trigger.TriggerGroup;

import app.flywheel.FlyWheelManager;

import app.flywheel.LifeCyclePathMatcher;

import app.flywheel.PageStateListener;

import app.flywheel2.FlywheelManager;

import filter.SessionFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonObject;

import session.ConditionSession;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nFlyWheelLifeCycleTrigger.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FlyWheelLifeCycleTrigger.kt\ncom/example/feature/post/api/flywheel/tigger/lifecycle/FlyWheelLifeCycleTrigger\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,192:1\n1863#2,2:193\n1863#2,2:195\n*S KotlinDebug\n*F\n+ 1 FlyWheelLifeCycleTrigger.kt\ncom/example/feature/post/api/flywheel/tigger/lifecycle/FlyWheelLifeCycleTrigger\n*L\n68#1:193,2\n115#1:195,2\n*E\n")
public final class FlyWheelLifeCycleTrigger implements Trigger<LifeCycleTriggerConfig, TriggerData> {

    /**
     * Used both to gate incoming events through SessionFilter and to reach the trigger group
     * listener that receives matched item ids.
     */
    @NotNull
    public final ConditionSession session;

    /**
     * Root of the rule tree, with an empty segment and no parent, so cancel never detaches it; its
     * children are keyed by the last segment of each rule path, and its "*" child holds rules that
     * match every path.
     */
    @NotNull
    public final TriggerNode rootNode;

    /**
     * Item id to the set of nodes holding that item's configs, filled by addConfig and cleared per
     * item by cancel so cancel need not search the whole tree.
     */
    @NotNull
    public final Map<String, Set<TriggerNode>> itemNodes;

    @NotNull
    public final PageStateListener lifeCycleListener;

    /**
     * The contains check keeps repeated start calls from registering the listener twice, so each
     * page event reaches fire once.
     */
    @Override
    public void start() {
        FlyWheelManager manager = FlyWheelManager.getInstance();
        PageStateListener listener = this.lifeCycleListener;
        if (!manager.listeners.contains(listener)) {
            manager.listeners.add(listener);
        }
    }

    /**
     * Only stops events from reaching fire; configs already added stay in the tree until cancel
     * removes them.
     */
    @Override
    public void reset() {
        FlyWheelManager manager = FlyWheelManager.getInstance();
        PageStateListener listener = this.lifeCycleListener;
        manager.listeners.remove(listener);
    }

    public FlyWheelLifeCycleTrigger(@NotNull ConditionSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        this.session = session;
        this.rootNode = new TriggerNode("", null);
        this.itemNodes = new HashMap<>();
        // Turns each page state change into a TriggerData whose triggerId is the page id and whose
        // state is the name from FlywheelManager.stateName; events are dropped while SessionFilter
        // reports the session disabled.
        this.lifeCycleListener = new PageStateListener() {
            @Override
            public void onPageStateChanged(String path, int pageId, int state) {
                if (!SessionFilter.INSTANCE.isEnabled(FlyWheelLifeCycleTrigger.this.session)) {
                    return;
                }
                FlyWheelLifeCycleTrigger.this.fire(new TriggerData(path, FlywheelManager.stateName(state), pageId));
            }
        };
    }

    /**
     * Removes every config carrying itemId from the nodes recorded for it, then prunes empty nodes
     * upward. Example: two items sharing rule path "a/b" sit on the chain root→b→a; cancelling one
     * leaves the other's config on a, so nothing is pruned, while cancelling the last one detaches
     * a, then b, and the walk ends at the root, whose parent is null.
     */
    @Override // app.feature.trigger.Trigger
    public void cancel(@NotNull String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Set<TriggerNode> set = this.itemNodes.get(itemId);
        if (set == null) {
            return;
        }
        for (TriggerNode triggerNode : set) {
            Set<LifeCycleTriggerConfig> triggers = triggerNode.getTriggers();
            if (triggers != null) {
                Iterator<LifeCycleTriggerConfig> iterator = triggers.iterator();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(iterator.next().itemId, itemId)) {
                            iterator.remove();
                        }
                    }
                    // Walk up towards the root, dropping nodes left without triggers and children
                    TriggerNode node = triggerNode;
                    while (node != null) {
                        Collection<LifeCycleTriggerConfig> nodeTriggers = node.getTriggers();
                        boolean noTriggers = nodeTriggers == null || nodeTriggers.isEmpty();
                        Map<String, TriggerNode> map = node.children;
                        boolean noChildren = map == null || map.isEmpty();
                        // A node that still holds a rule or a child is needed, and so are all its
                        // ancestors, so the walk stops here.
                        if (!(noTriggers && noChildren)) {
                            break;
                        }
                        TriggerNode parent = node.getParent();
                        if (parent != null) {
                            String childNodeValue = node.pathValue;
                            Intrinsics.checkNotNullParameter(childNodeValue, "childNodeValue");
                            Map<String, TriggerNode> parentChildren = parent.children;
                            if (parentChildren != null) {
                                parentChildren.remove(childNodeValue);
                            }
                        }
                        node = node.getParent();
                    }
                }
            }
        }
        // Forgetting the item afterwards makes a second cancel for the same id return at once.
        this.itemNodes.remove(itemId);
    }

    @Override // app.feature.trigger.Trigger
    public void fire(@NotNull TriggerData triggerData) {
        Intrinsics.checkNotNullParameter(triggerData, "triggerData");
        FlyWheelConfig.getInstance().log("FlyWheel", "attemptTrigger path: " + triggerData.path + " state: " + triggerData.state);
        String path = triggerData.path;
        Intrinsics.checkNotNullExpressionValue(path, "mPath");
        List<String> segments = StringsKt.split(path, new char[]{'/'}, false, 0);
        ArrayList<LifeCycleTriggerConfig> configs = new ArrayList<>();
        TriggerNode triggerNode = this.rootNode;
        collectMatches(configs, triggerNode);
        // Path segments are matched from the last one to the first
        for (int i = segments.size() - 1; -1 < i; i--) {
            String segment = segments.get(i);
            // A "*" segment in the event path ends the walk, so only the rules collected up to
            // this point apply.
            if (Intrinsics.areEqual(segment, "*")) {
                break;
            }
            triggerNode = triggerNode.getChild(segment);
            // No branch for this segment means no rule with a longer matching suffix exists.
            if (triggerNode == null) {
                break;
            }
            // A node's own rule set matches only once every segment of the event path has been
            // consumed.
            if (i == 0) {
                Set<LifeCycleTriggerConfig> triggers = triggerNode.getTriggers();
                if (triggers != null) {
                    configs.addAll(triggers);
                }
            }
            collectMatches(configs, triggerNode);
        }
        if (configs.isEmpty()) {
            return;
        }
        ArrayList<String> itemIds = new ArrayList<>();
        // Page state entries are fetched at most once per fire, and only if some candidate has
        // front paths.
        List<Map.Entry<FlyWheelManager.PageKey, FlyWheelManager.PageRecord2>> pageEntries = null;
        Iterator<LifeCycleTriggerConfig> iterator = configs.iterator();
        while (iterator.hasNext()) {
            LifeCycleTriggerConfig lifeCycleTriggerConfig = iterator.next();
            // A config matches only when its status list names this state; if it has front paths,
            // all of them must also match against the page entries, scanned starting from the end
            // of the list.
            if (lifeCycleTriggerConfig.matchesStatus(triggerData.state)) {
                Collection<String> collection = lifeCycleTriggerConfig.mFrontPath;
                if (collection != null && !collection.isEmpty()) {
                    if (pageEntries == null) {
                        pageEntries = FlyWheelManager.getInstance().getPageStateEntries();
                    }
                    Intrinsics.checkNotNull(pageEntries);
                    ListIterator<Map.Entry<FlyWheelManager.PageKey, FlyWheelManager.PageRecord2>> listIterator = pageEntries.listIterator(pageEntries.size());
                    LifeCyclePathMatcher lifeCyclePathMatcher = LifeCyclePathMatcher.instance;
                    List<String> frontPaths = lifeCycleTriggerConfig.mFrontPath;
                    Intrinsics.checkNotNullExpressionValue(frontPaths, "mFrontPath");
                    if (!lifeCyclePathMatcher.matchesAllFrontPaths(frontPaths, listIterator)) {
                        continue;
                    }
                }
                // An item with several matching configs is added once per config.
                itemIds.add(lifeCycleTriggerConfig.itemId);
            }
        }
        if (itemIds.isEmpty()) {
            return;
        }
        FlyWheelConfig.getInstance().log("FlyWheel", "trigger success, list: " + itemIds + ", path: " + triggerData.path + " state: " + triggerData.state);
        // Extras sent with the ids: the source name, the page id carried as triggerId, and the
        // event path.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("TriggerSource", "LifeCycleTrigger");
        hashMap.put("LIFE_CYCLE_PATH_ID", String.valueOf(triggerData.triggerId));
        hashMap.put("LIFE_CYCLE_PATH_KEY", triggerData.path);
        // Without a listener on the trigger group, the match is logged but not delivered.
        TriggerGroup.Listener triggerGroupListener = this.session.getTriggerGroup().getListener();
        if (triggerGroupListener != null) {
            triggerGroupListener.onTriggered(itemIds, hashMap);
        }
    }

    /**
     * Accepts the item only when its JSON has a parsable "pageLifeCycle" member; the parsed config
     * is added at once, so true means the rule is already live.
     */
    @Override // app.feature.trigger.Trigger
    public boolean check(@NotNull String itemId, @NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        LifeCycleTriggerConfig fromJson = LifeCycleTriggerConfig.fromJson(jsonObject);
        if (fromJson != null) {
            addConfig(itemId, fromJson);
            return true;
        }
        return false;
    }

    /**
     * Adds the rules on this node's "*" child, whose paths have a wildcard in place of every
     * segment before this node's.
     */
    public final void collectMatches(List<LifeCycleTriggerConfig> list, TriggerNode triggerNode) {
        Set<LifeCycleTriggerConfig> triggers;
        TriggerNode child = triggerNode.getChild("*");
        if (child == null || (triggers = child.getTriggers()) == null) {
            return;
        }
        list.addAll(triggers);
    }

    /**
     * Stores the config at the node reached by inserting its path segments from last to first,
     * creating missing nodes. A config without a path is ignored and gets no item id. Example:
     * "home/feed/detail" builds root→detail→feed→home, and the config lands on home.
     */
    @Override // app.feature.trigger.Trigger
    public void addConfig(@NotNull String itemId, @NotNull LifeCycleTriggerConfig config) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(config, "config");
        String path = config.mPath;
        if (path == null) {
            return;
        }
        // cancel and fire read the item id from the config itself, so it is stamped before
        // insertion.
        config.itemId = itemId;
        Intrinsics.checkNotNullExpressionValue(path, "mPath");
        List<String> segments = StringsKt.split(path, new char[]{'/'}, false, 0);
        TriggerNode triggerNode = this.rootNode;
        for (int i = segments.size() - 1; -1 < i; i--) {
            String segment = segments.get(i);
            Objects.requireNonNull(triggerNode);
            Intrinsics.checkNotNullParameter(segment, "childNodeValue");
            if (triggerNode.children == null) {
                triggerNode.children = new HashMap<>();
            }
            Map<String, TriggerNode> map = triggerNode.children;
            TriggerNode child = map == null ? null : map.get(segment);
            if (child == null) {
                child = new TriggerNode(segment, triggerNode);
                Map<String, TriggerNode> children = triggerNode.children;
                if (children != null) {
                    children.put(segment, child);
                }
            }
            triggerNode = child;
        }
        Objects.requireNonNull(triggerNode);
        Intrinsics.checkNotNullParameter(config, "flyWheelLifeCycleTriggerConfig");
        if (triggerNode.triggers == null) {
            triggerNode.triggers = new HashSet<>();
        }
        Set<LifeCycleTriggerConfig> set = triggerNode.triggers;
        Intrinsics.checkNotNull(set);
        // Adding the same config object again leaves the set unchanged.
        set.add(config);
        Set<TriggerNode> nodes = this.itemNodes.get(itemId);
        if (nodes == null) {
            nodes = new HashSet<>();
        }
        if (!nodes.contains(triggerNode)) {
            nodes.add(triggerNode);
        }
        this.itemNodes.put(itemId, nodes);
    }

    /**
     * One path segment in the rule tree, with children keyed by the segment that precedes it in a
     * rule path; triggers and children stay null until addConfig first needs them.
     */
    public static final class TriggerNode {

        @NotNull
        public final String pathValue;

        @Nullable
        public final TriggerNode parent;

        @Nullable
        public Set<LifeCycleTriggerConfig> triggers;

        @Nullable
        public Map<String, TriggerNode> children;

        @Nullable
        public final TriggerNode getParent() {
            return this.parent;
        }

        @Nullable
        public final Set<LifeCycleTriggerConfig> getTriggers() {
            return this.triggers;
        }

        /**
         * Returns null both when no children map exists yet and when the segment is absent.
         */
        @Nullable
        public final TriggerNode getChild(@NotNull String childNodeValue) {
            TriggerNode triggerNode;
            Intrinsics.checkNotNullParameter(childNodeValue, "childNodeValue");
            Map<String, TriggerNode> map = this.children;
            return (map == null || (triggerNode = map.get(childNodeValue)) == null) ? null : triggerNode;
        }

        public TriggerNode(@NotNull String pathValue, @Nullable TriggerNode parent) {
            Intrinsics.checkNotNullParameter(pathValue, "pathValue");
            this.pathValue = pathValue;
            this.parent = parent;
        }
    }
}
