package app.krn.container;

/**
 * The loader KRN containers create their page content with. Until the KRN engine installs its
 * own, a load fails with an error, so the container shows its error state.
 */
public final class LoaderHolder {
    public static KrnContentLoader loader = (attacher, onError) ->
            onError.accept(new IllegalStateException("no KRN engine to load the page"));

    private LoaderHolder() {
    }
}
