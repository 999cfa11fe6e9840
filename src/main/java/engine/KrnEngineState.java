package engine;

/**
 * Whether the KRN JS engines can run: the V8 and V8Lite native libraries, and the engine as a
 * whole. Each is ready once its library has loaded; the engine's loader reports that here.
 */
public final class KrnEngineState {
    public static final KrnEngineState INSTANCE = new KrnEngineState();

    private volatile boolean v8Ready;
    private volatile boolean v8LiteReady;

    private KrnEngineState() {
    }

    public void setV8Ready(boolean ready) {
        v8Ready = ready;
    }

    public void setV8LiteReady(boolean ready) {
        v8LiteReady = ready;
    }

    public boolean isV8Ready() {
        return v8Ready;
    }

    public boolean isV8LiteReady() {
        return v8LiteReady;
    }

    /** Ready when at least one of the engines is. */
    public boolean isEngineReady() {
        return v8Ready || v8LiteReady;
    }
}
