package app.payment;

/**
 * The payment bridge's shared module object. The payment bridge functions that have no work on
 * this side (NullCheckCallback1..18) only reach it before returning.
 */
public final class KeyConfigStore {
    public static final KeyConfigStore INSTANCE = new KeyConfigStore();

    private KeyConfigStore() {
    }
}
