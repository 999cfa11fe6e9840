package yoda.loading;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Unpacks a downloaded loading package (UnzipCallable) and passes on its folder.
 */
public final class FeedItemComponent implements Function<File, ObservableSource<File>> {
    public static final FeedItemComponent INSTANCE = new FeedItemComponent();

    private FeedItemComponent() {
    }

    @Override
    public ObservableSource<File> apply(File zipFile) {
        return Observable.fromCallable(new UnzipCallable(zipFile));
    }
}
