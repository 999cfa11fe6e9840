package app.krn.container;

import io.reactivex.functions.Consumer;

/**
 * Creates the content view of a KRN page for a container: the view goes to the attacher, a
 * failure to the error consumer. The KRN engine installs its loader in
 * {@link LoaderHolder#loader}.
 */
public interface KrnContentLoader {
    void load(KrnViewAttacher attacher, Consumer<? super Throwable> onError) throws Exception;
}
