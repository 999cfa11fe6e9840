/*
 * Builds Gson instances from per-object settings and keeps one shared Gson. createGson registers
 * Double and Integer adapters, then the caller's typeAdapters, applies the three flags, and lets
 * the optional customizer have the last say. The shared Gson behind Companion.getGson comes from a
 * fresh default GsonProvider, so settings on other instances never reach it.
 */
package app.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.kwai.middleware.skywalker.gson.adapter.DoubleTypeAdapter;
import com.kwai.middleware.skywalker.gson.adapter.IntegerTypeAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.GsonBuilder;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GsonProvider {
    public static final Companion companion = new Companion(null);
    public boolean useSnakeCase = true;
    public boolean serializeNulls = true;
    public boolean disableHtmlEscaping = true;
    @Nullable
    public GsonBuilderCustomizer adapterCustomizer;
    /**
     * Keyed by type, so registering a type twice keeps only the last adapter.
     */
    @NotNull
    public Map<Type, Object> typeAdapters = new HashMap();
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getGson still build a
     * single Gson.
     */
    @NotNull
    public static final Lazy gsonLazy = LazyKt.lazy(GsonLazyInitializer.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final Gson getGson() {
            return (Gson) GsonProvider.gsonLazy.getValue();
        }
    }

    /**
     * Only records the adapter, which affects Gsons from later createGson calls, and returns this
     * so calls can be chained.
     */
    @NotNull
    public final GsonProvider registerTypeAdapter(@NotNull Type type, @NotNull Object typeAdapter ) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(typeAdapter, "typeAdapter");
        this.typeAdapters.put(type, typeAdapter);
        return this;
    }

    @NotNull
    public final Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Double.class, new DoubleTypeAdapter());
        builder.registerTypeAdapter(Double.TYPE, new DoubleTypeAdapter());
        builder.registerTypeAdapter(Integer.class, new IntegerTypeAdapter());
        builder.registerTypeAdapter(Integer.TYPE, new IntegerTypeAdapter());
        Iterator iterator = this.typeAdapters.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Added after the built-in number adapters, and Gson prefers later registrations, so
            // an entry for Double or Integer replaces the default one.
            builder.registerTypeAdapter((Type) entry.getKey(), entry.getValue());
        }
        if (this.useSnakeCase) {
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        }
        if (this.serializeNulls) {
            builder.serializeNulls();
        }
        if (this.disableHtmlEscaping) {
            builder.disableHtmlEscaping();
        }
        GsonBuilderCustomizer customizer = this.adapterCustomizer;
        if (customizer != null) {
            Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
            // The customizer's return value replaces the builder, so it may hand back a different
            // builder than the one passed in.
            builder = customizer.customize(builder);
        }
        Gson gson = builder.create();
        Intrinsics.checkExpressionValueIsNotNull(gson, "builder.create()");
        return gson;
    }
}
