/*
 * Keeps animation states keyed by a (page id, view id) pair and finds the state that applies to a
 * view. findAnimationState takes the current page id from BridgeManager. It then climbs the view
 * tree of that page's Pager through parent ids until a view has a stored state. Both maps are
 * created only when first read, and idIndex maps a view id to sets of such keys.
 */
package app.kcmp.base;

import bridge.BridgeManager;
import app.factory.Pager;

import bridge.ModuleRegistry;

import com.kwai.kcmp.core.base.AbstractBaseView;

import java.util.HashMap;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nAnimationManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AnimationManager.kt\ncom/kwai/kcmp/core/base/AnimationManager\n+ 2 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 3 FastCollect.kt\ncom/kwai/kcmp/core/collection/FastCollectKt\n*L\n1#1,152:1\n381#2,7:153\n381#2,3:160\n384#2,4:164\n26#3:163\n*S KotlinDebug\n*F\n+ 1 AnimationManager.kt\ncom/kwai/kcmp/core/base/AnimationManager\n*L\n83#1:153,7\n84#1:160,3\n84#1:164,4\n85#1:163\n*E\n")
public final class AnimationManager {

    @NotNull
    public final Lazy animationStates;

    @NotNull
    public final Lazy idIndex;

    public AnimationManager() {
        // NONE mode means the lazies do no locking, so a first access from several threads at once
        // is not guarded.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.animationStates = LazyKt.lazy(mode, HashMap::new);

        this.idIndex = LazyKt.lazy(mode, HashMap::new);
    }

    public final HashMap<Pair<String, Integer>, AnimationState> getAnimationStates() {
        // The first call creates the empty HashMap, and later calls return that same instance.
        return (HashMap) this.animationStates.getValue();
    }

    public final HashMap<Integer, Set<Pair<String, Integer>>> getIdIndex() {
        return (HashMap) this.idIndex.getValue();
    }

    public final String getCurrentPageId() {
        return BridgeManager.INSTANCE.getCurrentInstanceId();
    }

    // Walks up from the view through its parents until one has an animation state on the current page.
    public final AnimationState findAnimationState(int viewId) {
        // An empty map returns at once, before any page or view lookup.
        if (getAnimationStates().isEmpty()) {
            return null;
        }
        String currentPageId = getCurrentPageId();
        if (currentPageId == null) {
            return null;
        }
        int nodeId = viewId;
        while (true) {
            // Id 0 ends the search with null. It is reached when the start id is 0, when a parent
            // id is 0, or when no view exists for the id.
            if (nodeId == 0) {
                return null;
            }
            Pair<String, Integer> makeKey = makeKey(currentPageId, nodeId);
            AnimationState animationState = getAnimationStates().get(makeKey);
            if (animationState == null) {
                // Example: view 7 has no entry and its parent is 3, and (page, 3) is stored, so
                // the second pass returns that state.
                AbstractBaseView<?, ?> view = ((Pager) ModuleRegistry.INSTANCE.findPager(currentPageId)).getViewByNodeId(nodeId);

                if (view != null) {
                    nodeId = view.getParentId();
                } else {
                    nodeId = 0;
                }
            } else {
                return animationState;
            }
        }
    }

    /**
     * Keys rely on Kotlin Pair's value equality, so a fresh pair built here finds entries stored
     * under an equal pair.
     */
    public final Pair<String, Integer> makeKey(String pageId, int viewId) {
        return new Pair<>(pageId, viewId);
    }
}
