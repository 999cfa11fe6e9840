/*
 * Immutable bundle of settings for a bridge service: JSON conversion, a global context, logging,
 * profiling, error and result handlers, registration switches and namespace-alias rules. Every
 * field is final and is set once by the constructor, while getters expose only some of them. The
 * nested Builder holds the same fifteen settings as public mutable fields with false or null
 * defaults. It gives them value semantics through equals, hashCode and toString, each of which
 * covers all fifteen.
 */
package config2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge.context.BridgeContext;
import app.bridge.trace.TraceListener;
import app.error3.ExceptionHandler2;
import app.reflect3.FieldCollector;
import bridge.callback.BridgeResultHandler;
import logging2.Logger2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceConfig {
    @Nullable
    public final BridgeResultHandler callbackListener;
    public final boolean checkDuplicationRegister;
    public final boolean debug;

    @Nullable
    public final ExceptionHandler2 exceptionHandler;

    /**
     * Takes two strings that may be null, unlike the alias filter above, which is declared for
     * non-null strings.
     */
    @Nullable
    public final NullableNamePredicate forceMainThreadWhiteListChecker;

    /**
     * Non-null by annotation, whereas the Builder's globalContext starts null, so a value has to
     * be supplied before one is carried over.
     */
    @NotNull
    public final BridgeContext globalContext;
    public final boolean globalContextFallback;

    @Nullable
    public final String globalNamespaceAlias;

    @Nullable
    public final NamePredicate globalNamespaceAliasFilter;

    /**
     * Required by annotation, while the Builder leaves its jsonHelper null until it is assigned.
     */
    @NotNull
    public final JsonHelper jsonHelper;
    public final boolean lazyRegister;

    @NotNull
    public final Logger2 logger;
    public final boolean openProfiler;

    @Nullable
    public final TraceListener profilerListener;

    @Nullable
    public final FieldCollector serializableFieldScanner;

    /**
     * Plain accessors. debug, exceptionHandler, serializableFieldScanner,
     * forceMainThreadWhiteListChecker and globalContextFallback have none and are read through
     * their public fields.
     */
    @Nullable
    public final BridgeResultHandler getCallbackListener() {
        return this.callbackListener;
    }

    public final boolean isCheckDuplicationRegister() {
        return this.checkDuplicationRegister;
    }

    @NotNull
    public final BridgeContext getGlobalContext() {
        return this.globalContext;
    }

    @Nullable
    public final String getGlobalNamespaceAlias() {
        return this.globalNamespaceAlias;
    }

    @Nullable
    public final NamePredicate getGlobalNamespaceAliasFilter() {
        return this.globalNamespaceAliasFilter;
    }

    @NotNull
    public final JsonHelper getJsonHelper() {
        return this.jsonHelper;
    }

    public final boolean isLazyRegister() {
        return this.lazyRegister;
    }

    @NotNull
    public final Logger2 getLogger() {
        return this.logger;
    }

    public final boolean isOpenProfiler() {
        return this.openProfiler;
    }

    @Nullable
    public final TraceListener getProfilerListener() {
        return this.profilerListener;
    }

    // The trailing marker parameter only distinguishes this constructor's signature
    public ServiceConfig(boolean debug, JsonHelper jsonHelper, BridgeContext bridgeContext, ExceptionHandler2 exceptionHandler2, Logger2 logger2, TraceListener traceListener, boolean openProfiler, boolean lazyRegister, boolean checkDuplicationRegister, BridgeResultHandler bridgeResultHandler, FieldCollector fieldCollector, String globalNamespaceAlias, NamePredicate namePredicate, NullableNamePredicate nullableNamePredicate, boolean globalContextFallback, DefaultConstructorMarker defaultConstructorMarker) {
        // Each argument is stored straight into its field with no null or consistency check, so
        // @NotNull on jsonHelper, globalContext and logger holds only if the caller passes
        // non-null values.
        this.debug = debug;
        this.jsonHelper = jsonHelper;
        this.globalContext = bridgeContext;
        this.exceptionHandler = exceptionHandler2;
        this.logger = logger2;
        this.profilerListener = traceListener;
        this.openProfiler = openProfiler;
        this.lazyRegister = lazyRegister;
        this.checkDuplicationRegister = checkDuplicationRegister;
        this.callbackListener = bridgeResultHandler;
        this.serializableFieldScanner = fieldCollector;
        this.globalNamespaceAlias = globalNamespaceAlias;
        this.globalNamespaceAliasFilter = namePredicate;
        this.forceMainThreadWhiteListChecker = nullableNamePredicate;
        this.globalContextFallback = globalContextFallback;
    }

    /**
     * Mutable holder of the same fifteen settings, all public and all optional here. Equality is
     * by value, so two distinct builders with the same settings compare equal and hash alike.
     */
    public static final class Builder {
        @Nullable
        public BridgeResultHandler callbackListener;
        public boolean checkDuplicationRegister;
        public boolean debug;

        @Nullable
        public ExceptionHandler2 exceptionHandler;

        @Nullable
        public NullableNamePredicate forceMainThreadWhiteListChecker;

        @Nullable
        public BridgeContext globalContext;
        public boolean globalContextFallback;

        @Nullable
        public String globalNamespaceAlias;

        @Nullable
        public NamePredicate globalNamespaceAliasFilter;

        @Nullable
        public JsonHelper jsonHelper;
        public boolean lazyRegister;

        @Nullable
        public Logger2 logger;
        public boolean openProfiler;

        @Nullable
        public TraceListener profilerListener;

        @Nullable
        public FieldCollector serializableFieldScanner;

        /**
         * Explicitly resets every setting except jsonHelper to false or null, and jsonHelper keeps
         * Java's default null, so every field starts empty.
         */
        public Builder() {
            this.debug = false;
            this.globalContext = null;
            this.exceptionHandler = null;
            this.logger = null;
            this.profilerListener = null;
            this.openProfiler = false;
            this.lazyRegister = false;
            this.checkDuplicationRegister = false;
            this.callbackListener = null;
            this.serializableFieldScanner = null;
            this.globalNamespaceAlias = null;
            this.globalNamespaceAliasFilter = null;
            this.forceMainThreadWhiteListChecker = null;
            this.globalContextFallback = false;
        }

        /**
         * Hash in the style of a Kotlin data class: start with debug times 31, then for each later
         * field add its hash (0 for null, 1 or 0 for a boolean) and multiply by 31, with the last
         * field added and not multiplied. Example: a fresh builder hashes to 0, and with only
         * globalContextFallback true it hashes to 1. With only debug true it is 31 to the 14th
         * power, which overflows and wraps as int arithmetic does.
         */
        public int hashCode() {
            int result = (this.debug ? 1 : 0) * 31;
            JsonHelper jsonHelper = this.jsonHelper;
            result = (result + (jsonHelper == null ? 0 : jsonHelper.hashCode())) * 31;
            BridgeContext bridgeContext = this.globalContext;
            result = (result + (bridgeContext == null ? 0 : bridgeContext.hashCode())) * 31;
            ExceptionHandler2 exceptionHandler2 = this.exceptionHandler;
            result = (result + (exceptionHandler2 == null ? 0 : exceptionHandler2.hashCode())) * 31;
            Logger2 logger2 = this.logger;
            result = (result + (logger2 == null ? 0 : logger2.hashCode())) * 31;
            TraceListener traceListener = this.profilerListener;
            result = (result + (traceListener == null ? 0 : traceListener.hashCode())) * 31;
            result = (result + (this.openProfiler ? 1 : 0)) * 31;
            result = (result + (this.lazyRegister ? 1 : 0)) * 31;
            result = (result + (this.checkDuplicationRegister ? 1 : 0)) * 31;
            BridgeResultHandler bridgeResultHandler = this.callbackListener;
            result = (result + (bridgeResultHandler == null ? 0 : bridgeResultHandler.hashCode())) * 31;
            FieldCollector fieldCollector = this.serializableFieldScanner;
            result = (result + (fieldCollector == null ? 0 : fieldCollector.hashCode())) * 31;
            String alias = this.globalNamespaceAlias;
            result = (result + (alias == null ? 0 : alias.hashCode())) * 31;
            NamePredicate namePredicate = this.globalNamespaceAliasFilter;
            result = (result + (namePredicate == null ? 0 : namePredicate.hashCode())) * 31;
            NullableNamePredicate nullableNamePredicate = this.forceMainThreadWhiteListChecker;
            result = (result + (nullableNamePredicate == null ? 0 : nullableNamePredicate.hashCode())) * 31;
            return result + (this.globalContextFallback ? 1 : 0);
        }

        @NotNull
        public String toString() {
            // Prints all fifteen fields in constructor order, and a null reference appears as the
            // text null.
            return "Builder(debug=" + this.debug + ", jsonHelper=" + this.jsonHelper + ", globalContext=" + this.globalContext + ", exceptionHandler=" + this.exceptionHandler + ", logger=" + this.logger + ", profilerListener=" + this.profilerListener + ", openProfiler=" + this.openProfiler + ", lazyRegister=" + this.lazyRegister + ", checkDuplicationRegister=" + this.checkDuplicationRegister + ", callbackListener=" + this.callbackListener + ", serializableFieldScanner=" + this.serializableFieldScanner + ", globalNamespaceAlias=" + ((Object) this.globalNamespaceAlias) + ", globalNamespaceAliasFilter=" + this.globalNamespaceAliasFilter + ", forceMainThreadWhiteListChecker=" + this.forceMainThreadWhiteListChecker + ", globalContextFallback=" + this.globalContextFallback + ')';
        }

        /**
         * Compares all fifteen fields, booleans with == and references with Intrinsics.areEqual,
         * which treats two nulls as equal and otherwise calls equals. Because this is the same
         * field set that hashCode uses, equal builders hash alike as long as each field's own
         * equals and hashCode agree.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another Builder can match, and any other type, including null, falls through to
            // false.
            if (obj instanceof Builder) {
                Builder builder = (Builder) obj;
                return this.debug == builder.debug && Intrinsics.areEqual(this.jsonHelper, builder.jsonHelper) && Intrinsics.areEqual(this.globalContext, builder.globalContext) && Intrinsics.areEqual(this.exceptionHandler, builder.exceptionHandler) && Intrinsics.areEqual(this.logger, builder.logger) && Intrinsics.areEqual(this.profilerListener, builder.profilerListener) && this.openProfiler == builder.openProfiler && this.lazyRegister == builder.lazyRegister && this.checkDuplicationRegister == builder.checkDuplicationRegister && Intrinsics.areEqual(this.callbackListener, builder.callbackListener) && Intrinsics.areEqual(this.serializableFieldScanner, builder.serializableFieldScanner) && Intrinsics.areEqual(this.globalNamespaceAlias, builder.globalNamespaceAlias) && Intrinsics.areEqual(this.globalNamespaceAliasFilter, builder.globalNamespaceAliasFilter) && Intrinsics.areEqual(this.forceMainThreadWhiteListChecker, builder.forceMainThreadWhiteListChecker) && this.globalContextFallback == builder.globalContextFallback;
            }
            return false;
        }
    }
}
