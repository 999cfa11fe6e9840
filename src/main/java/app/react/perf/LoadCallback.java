package app.react.perf;

import androidx.annotation.Nullable;

import com.kuaishou.krn.context.KrnContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The params of one KRN page report (page error, native exception, white page): an error
 * detail and the page's load flags, sent as JSON through Gson. The page context is not sent.
 */
public class LoadCallback {

    @Nullable
    public final transient KrnContext krnContext;
    @Nullable
    public final String detail;
    public boolean t1Reached;
    public int loadType;
    public boolean preload;
    @Nullable
    public Boolean loadCompleted;

    public LoadCallback(@Nullable KrnContext krnContext, @Nullable String detail) {
        this.krnContext = krnContext;
        this.detail = detail;
    }

    /** Kotlin's default-arguments form: mask bit 2 leaves the detail at its default (none). */
    public LoadCallback(@Nullable KrnContext krnContext, @Nullable String detail, int mask, @Nullable DefaultConstructorMarker marker) {
        this(krnContext, (mask & 2) != 0 ? null : detail);
    }

    public void setT1Reached(boolean t1Reached) {
        this.t1Reached = t1Reached;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setLoadCompleted(@Nullable Boolean loadCompleted) {
        this.loadCompleted = loadCompleted;
    }
}
