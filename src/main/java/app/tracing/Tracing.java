/*
 * Gives callers a span-style entry point over TraceController's section calls. Both begin and end
 * return the shared NO_OP span, so arguments chained onto the result are dropped and its end()
 * does nothing.
 */
package app.tracing;

public final class Tracing {

    public interface ArgsWriter {
        void write(StringBuilder sb);
    }

    public static abstract class Span2 {
        public abstract Span2 putDouble(String key, double value);

        public abstract Span2 putInt(String key, int value);

        public abstract Span2 putLong(String key, long value);

        public abstract Span2 putObject(String key, Object value);

        public abstract void end();
    }

    /**
     * Every put returns this, so chained calls keep working while recording nothing.
     */
    public static class NoOpSpan extends Span2 {
        @Override
        public Span2 putDouble(String key, double value) {
            return this;
        }

        @Override
        public Span2 putInt(String key, int value) {
            return this;
        }

        @Override
        public Span2 putLong(String key, long value) {
            return this;
        }

        @Override
        public Span2 putObject(String key, Object value) {
            return this;
        }

        @Override
        public void end() {
        }
    }

    /**
     * One shared instance serves every caller, since NoOpSpan keeps no state.
     */
    public static final Span2 NO_OP = new NoOpSpan();

    public static Span2 beginSection(long profId, String eventName) {
        TraceController.beginTrace(profId, eventName);
        return NO_OP;
    }

    /**
     * The section closes here, not through end() on the returned span.
     */
    public static Span2 endSection(long profId, String eventName) {
        TraceController.endTrace(profId, eventName);
        return NO_OP;
    }
}
