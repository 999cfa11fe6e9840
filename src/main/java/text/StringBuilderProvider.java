package text;

/**
 * Hands out one reusable StringBuilder per thread, emptied on each call, so hot paths build
 * strings without a new builder each time.
 */
public final class StringBuilderProvider {
    private static final ThreadLocal<StringBuilder> BUILDER = ThreadLocal.withInitial(StringBuilder::new);

    private StringBuilderProvider() {
    }

    public static StringBuilder obtain() {
        StringBuilder sb = BUILDER.get();
        sb.setLength(0);
        return sb;
    }
}
