package app.executor;

/**
 * The font settings used while the image config names none.
 */
public final class TypefaceDefaults {

    private static final TypefaceConfig DEFAULT = new TypefaceConfig();

    public static TypefaceConfig getDefault() {
        return DEFAULT;
    }
}
