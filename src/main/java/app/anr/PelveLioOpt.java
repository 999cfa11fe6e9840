/*
 * Holds the process-wide ANR option flags. getConfig returns one AnrFlags, built on first use by
 * AnrConfigProvider and cached by a Kotlin lazy, so later changes to the remote switch value are
 * not picked up. AnrFlags turns the raw set of flag names into fixed boolean fields: at
 * construction, each membership test is passed through
 * ValueResolver.resolveTestOrOnlineValueAsBool. isFlagEnabled does the same test for any name on
 * demand.
 */
package app.anr;

import app.abtest.ValueResolver;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PelveLioOpt {
    @NotNull
    public static final PelveLioOpt INSTANCE = new PelveLioOpt();
    /**
     * Kotlin's default lazy synchronizes its initializer, so concurrent first calls to getConfig
     * still build the flags once.
     */
    @NotNull
    public static final Lazy configLazy = LazyKt.lazy(AnrConfigProvider.INSTANCE);

    @NotNull
    public final AnrFlags getConfig() {
        return (AnrFlags) configLazy.getValue();
    }


    /**
     * Gson target for the remote JSON. Only the "flags" array is read, and a missing key leaves
     * the empty-set default from the field initializer.
     */
    public static final class AnrConfigJson {
        @SerializedName("flags")
        @NotNull
        public Set<String> flags = SetsKt.emptySet();
    }

    /**
     * Immutable snapshot in which each boolean field is fixed at construction. Example: flags
     * {"roo","bind"} give rooEnabled and bindEnabled from the resolver applied to true, and the
     * other six fields from the resolver applied to false.
     */
    public static final class AnrFlags {
        @NotNull
        public static final Companion companion = new Companion(null);
        @JvmField
        public final boolean afEnabled;
        @JvmField
        public final boolean bcrEnabled;
        @JvmField
        public final boolean bindEnabled;
        @JvmField
        public final boolean granEnabled;
        @JvmField
        public final boolean hltfixEnabled;
        /**
         * The raw names as received. isFlagEnabled reads this set on each call, while the boolean
         * fields are derived from it once.
         */
        @NotNull
        public final Set<String> flagSet;
        @JvmField
        public final boolean mmkvnEnabled;
        @JvmField
        public final boolean nwanEnabled;
        @JvmField
        public final boolean rooEnabled;

        /**
         * No flags: every field comes from the resolver applied to false. AnrConfigProvider uses
         * this for all of its fallback paths.
         */
        public AnrFlags() {
            this(SetsKt.emptySet());
        }

        /**
         * Resolves on every call, unlike the fields, so it also covers names that have no field. A
         * null resolver result fails fast with a NullPointerException from the check.
         */
        public final boolean isFlagEnabled(String flag) {
            Boolean enabled = ValueResolver.INSTANCE.resolveTestOrOnlineValueAsBool(flagSet.contains(flag));
            Intrinsics.checkNotNullExpressionValue(enabled, "resolveTestOrOnlineValueAsBool(...)");
            return enabled;
        }

        /**
         * Throws when flagSet is null; AnrConfigProvider catches that and falls back to empty
         * flags.
         */
        public AnrFlags(@NotNull Set<String> flagSet) {
            Intrinsics.checkNotNullParameter(flagSet, "flags");
            this.flagSet = flagSet;
            // Each flag repeats the same three steps: test membership of its exact name, resolve
            // through ValueResolver, and reject a null Boolean before unboxing. Without the check,
            // unboxing null would throw without a clear message.
            Boolean resolveTestOrOnlineValueAsBool = ValueResolver.INSTANCE.resolveTestOrOnlineValueAsBool(flagSet.contains("roo"));
            Intrinsics.checkNotNullExpressionValue(resolveTestOrOnlineValueAsBool, "resolveTestOrOnlineValueAsBool(...)");
            this.rooEnabled = resolveTestOrOnlineValueAsBool.booleanValue();
            Boolean resolveTestOrOnlineValueAsBool2 = ValueResolver.INSTANCE.resolveTestOrOnlineValueAsBool(flagSet.contains("bcr"));
            Intrinsics.checkNotNullExpressionValue(resolveTestOrOnlineValueAsBool2, "resolveTestOrOnlineValueAsBool(...)");
            this.bcrEnabled = resolveTestOrOnlineValueAsBool2.booleanValue();
            Boolean resolveTestOrOnlineValueAsBool3 = ValueResolver.INSTANCE.resolveTestOrOnlineValueAsBool(flagSet.contains("nwan"));
            Intrinsics.checkNotNullExpressionValue(resolveTestOrOnlineValueAsBool3, "resolveTestOrOnlineValueAsBool(...)");
            this.nwanEnabled = resolveTestOrOnlineValueAsBool3.booleanValue();
            Boolean resolveTestOrOnlineValueAsBool4 = ValueResolver.INSTANCE.resolveTestOrOnlineValueAsBool(flagSet.contains("af"));
            Intrinsics.checkNotNullExpressionValue(resolveTestOrOnlineValueAsBool4, "resolveTestOrOnlineValueAsBool(...)");
            this.afEnabled = resolveTestOrOnlineValueAsBool4.booleanValue();
            Boolean resolveTestOrOnlineValueAsBool5 = ValueResolver.INSTANCE.resolveTestOrOnlineValueAsBool(flagSet.contains("mmkvn"));
            Intrinsics.checkNotNullExpressionValue(resolveTestOrOnlineValueAsBool5, "resolveTestOrOnlineValueAsBool(...)");
            this.mmkvnEnabled = resolveTestOrOnlineValueAsBool5.booleanValue();
            Boolean resolveTestOrOnlineValueAsBool6 = ValueResolver.INSTANCE.resolveTestOrOnlineValueAsBool(flagSet.contains("hltfix"));
            Intrinsics.checkNotNullExpressionValue(resolveTestOrOnlineValueAsBool6, "resolveTestOrOnlineValueAsBool(...)");
            this.hltfixEnabled = resolveTestOrOnlineValueAsBool6.booleanValue();
            Boolean resolveTestOrOnlineValueAsBool7 = ValueResolver.INSTANCE.resolveTestOrOnlineValueAsBool(flagSet.contains("bind"));
            Intrinsics.checkNotNullExpressionValue(resolveTestOrOnlineValueAsBool7, "resolveTestOrOnlineValueAsBool(...)");
            this.bindEnabled = resolveTestOrOnlineValueAsBool7.booleanValue();
            Boolean resolveTestOrOnlineValueAsBool8 = ValueResolver.INSTANCE.resolveTestOrOnlineValueAsBool(flagSet.contains("gran"));
            Intrinsics.checkNotNullExpressionValue(resolveTestOrOnlineValueAsBool8, "resolveTestOrOnlineValueAsBool(...)");
            this.granEnabled = resolveTestOrOnlineValueAsBool8.booleanValue();
        }


        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }
}
