/*
 * Adapts ResponseCallback to two optional functions. resolve and reject pass their data to the
 * matching function, wrapped by JSONObject.wrap when non-null. Each does nothing when its function
 * is absent. The call id is returned as the callback id, and the sentinel "-1" marks the callback
 * as not completed.
 */
package app.bridge8;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.module.ResponseCallback;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * jsCallback 实现类
 */
public final class JsCallback implements ResponseCallback {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public final Function1<Object, Unit> rejectCallback;
    @Nullable
    public final Function1<Object, Unit> resolveCallback;
    @NotNull
    public final String callId;

    public JsCallback(@NotNull String callId, @Nullable Function1<Object, Unit> resolveCallback, @Nullable Function1<Object, Unit> rejectCallback) {
        Intrinsics.checkNotNullParameter(callId, "callId");
        this.callId = callId;
        this.resolveCallback = resolveCallback;
        this.rejectCallback = rejectCallback;
    }

    @Override
    public boolean isCompleted() {
        // Any id other than "-1" reports completed: "7" gives true and "-1" gives false.
        return !Intrinsics.areEqual(this.callId, "-1");
    }

    @Override
    @NotNull
    public String getCallbackId() {
        return this.callId;
    }

    @Override
    public void reject(@Nullable Object data) throws JSONException {
        if (this.rejectCallback != null) {
            // Non-null data is passed through JSONObject.wrap; null is forwarded as null.
            this.rejectCallback.invoke(data != null ? JSONObject.wrap(data) : null);
        }
    }

    @Override
    public void resolve(@Nullable Object data) throws JSONException {
        // A null resolve function makes this a no-op, and the data is wrapped the same way as in
        // reject.
        if (this.resolveCallback != null) {
            this.resolveCallback.invoke(data != null ? JSONObject.wrap(data) : null);
        }
    }


    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
