/*
 * Extends the shared bridge context with access to a Krn container, its Krn context and its launch
 * model, and makes getExtraData return the Krn context. The implementations in this package derive
 * the Krn context and launch model from getKrnContainer through BridgeContextHelpers, so both are
 * null whenever no container is available.
 */
package app.krn.bridge2;

import kotlin.Metadata;

import container.KrnContainer;
import krn.memory.KrnLaunchModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public interface BridgeContext extends app.bridge.context.BridgeContext {
    public static final CompanionObject Companion = CompanionObject.INSTANCE;

    @Nullable
    KrnContainer getKrnContainer();

    @Nullable
    Object getKrnContext();

    @Nullable
    KrnLaunchModel getLaunchModel();

    @Override
    @Nullable
    default Object getExtraData() {
        return getKrnContext();
    }


    public static final class BridgeContextHelpers {
        /**
         * Returns null when the context has no container; otherwise asks the container.
         */
        @Nullable
        public static KrnLaunchModel launchModelOf(@NotNull BridgeContext context) {
            KrnContainer krnContainer = context.getKrnContainer();
            if (krnContainer != null) {
                return krnContainer.getLaunchModel();
            }
            return null;
        }
        @Nullable
        public static Object krnContextOf(@NotNull BridgeContext context) {
            KrnContainer krnContainer = context.getKrnContainer();
            if (krnContainer != null) {
                return krnContainer.getKrnContext();
            }
            return null;
        }
    }

    public static final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }
}
