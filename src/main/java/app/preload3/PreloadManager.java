package app.preload3;

import android.annotation.SuppressLint;

import app.config9.SwitchConfig;

import bundle.config.BundleListResult;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import com.kwai.kxb.PlatformType;
import com.kwai.kxb.update.model.DownloadPriority;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import preload.PreloadManager3;

import kxb.storage.RemoteStoreFactory;

public final class PreloadManager {
  public static final PreloadManager instance = new PreloadManager();

  public static volatile Disposable pendingPreload;

  @SuppressLint("CheckResult")
  public final void preload(PlatformType platformType) {
    // While the switch is on (the default is true), a new call is dropped if the previous preload
    // has not finished yet.
    if (SwitchConfig.INSTANCE.getSwitchAs("kxb_wait_previous_preload", boolean.class, Boolean.TRUE).booleanValue()) {
      final Disposable disposable = pendingPreload;
      if (disposable != null && !disposable.isDisposed()) {
        PreloadLogger.instance.log(null, "last preload is not finished", null);
        return;
      }
    }
    // A null platform type means every PlatformType value is preloaded.
    final boolean isPreloadAll = platformType == null;
    List<PlatformType> platformTypes;
    if (isPreloadAll) {
      platformTypes = ArraysKt.toList(PlatformType.values());
    } else {
      platformTypes = CollectionsKt.listOf(platformType);
    }
    // Nothing to preload. Returns without replacing pendingPreload, so the previous state still
    // decides the next call.
    if (platformTypes.isEmpty()) {
      PreloadLogger.instance.log(null, "preload not allowed, just return.", null);
      return;
    }
    // The large-bundle flag is true only when more than one platform is requested.
    final boolean largeBundle = platformTypes.size() > 1;

    // One download request per platform type, in the same order as platformTypes.
    final Collection requests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(platformTypes, 10));
    for (PlatformType platformType2 : platformTypes) {
      // Falls back to an empty bundle list result
      requests.add(RemoteStoreFactory.instance.get(platformType2)
        .download("", DownloadPriority.Low, true, largeBundle, -1, null, null)
        .onErrorReturnItem(new BundleListResult(CollectionsKt.emptyList())));
    }

    // Kept so the next call can check whether this preload is still running.
    pendingPreload = Single.zip(requests, PreloadResultMapper.instance)
      .doFinally(PreloadCompleteAction.instance)
      .subscribe(new PreloadSuccessConsumer<Boolean>(platformType), new PreloadErrorConsumer<Throwable>(platformType));
  }

  // Maps the zipped results to true
  public static final class PreloadResultMapper<T, R> implements Function {
    public static final PreloadResultMapper instance = new PreloadResultMapper();

    @Override
    public Object apply(Object o) {
      // Bundle results are ignored; downstream only logs that the preload finished.
      return Boolean.TRUE;
    }
  }

  public static final class PreloadCompleteAction implements Action {
    public static final PreloadCompleteAction instance = new PreloadCompleteAction();

    @Override
    public final void run() {
      // The check and the set are not atomic, but both orders leave the flag true. The flag is
      // never cleared here.
      if (!PreloadManager3.INSTANCE.getPreloadingFlag().get()) {
        PreloadManager3.INSTANCE.getPreloadingFlag().set(true);
      }
    }
  }

  public static final class PreloadSuccessConsumer<T> implements Consumer {
    public final PlatformType platformType;

    public PreloadSuccessConsumer(PlatformType mPlatformType) {
      this.platformType = mPlatformType;
    }

    @Override
    public void accept(Object o) {
      final Boolean aBoolean = (Boolean) o;

      PreloadLogger.instance.log(platformType, "preload completed", null);
    }
  }

  public static final class PreloadErrorConsumer<T> implements Consumer {
    public final PlatformType platformType;

    public PreloadErrorConsumer(PlatformType mPlatformType) {
      this.platformType = mPlatformType;
    }

    @Override
    public void accept(Object o) {
      Throwable throwable = (Throwable) o;

      // Logs a single cause of a CompositeException
      final CompositeException compositeException =
        throwable instanceof CompositeException ? (CompositeException) throwable : null;
      // The other causes are dropped. Any other throwable, or a composite with no causes, is
      // logged unchanged.
      if (compositeException != null) {
        final List<Throwable> exceptions = compositeException.getExceptions();
        if (exceptions != null) {
          final Throwable first = CollectionsKt.lastOrNull(exceptions);
          if (first != null) {
            throwable = first;
          }
        }
      }

      PreloadLogger.instance.log(platformType, "preload failed", throwable);
    }
  }
}
