/*
 * Base callback for the stages of a bundle update: download, patch, install, update and cleanup,
 * plus results per bundle, per config list and per bundle id. Each callback does nothing beyond
 * null-checking its non-null arguments, so a subclass overrides only the events it needs. Each
 * instance carries a mutable UpdateState whose enabled flag starts false.
 */
package bundle.stat;

import com.kwai.kxb.update.model.DownloadPriority;

import java.util.List;

import obvilio.ObviLioInfo;

import bundle.config.BundleConfig;

import kds.patch.RemoteBundleConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BundleListener {

  /**
   * The field is public and non-final, so a caller can replace the whole state object as well as
   * read it through getState.
   */
  @NotNull
  public UpdateState state = new UpdateState();

  @NotNull
  public final UpdateState getState() {
    return this.state;
  }

  public void onStart() {
  }

  public void onError(@Nullable Throwable throwable) {
  }

  public void onComplete() {
  }

  /**
   * The throwable may be null, so a failure can be reported without a cause. bundleConfig and
   * downloadPriority throw if null, and their messages call them "config" and "priority".
   */
  public void onDownloadFailed(@NotNull RemoteBundleConfig bundleConfig, @NotNull DownloadPriority
      downloadPriority, @Nullable Throwable throwable) {
    Intrinsics.checkNotNullParameter(bundleConfig, "config");
    Intrinsics.checkNotNullParameter(downloadPriority, "priority");
  }

  public void onDownloadSuccess(@NotNull RemoteBundleConfig bundleConfig) {
    Intrinsics.checkNotNullParameter(bundleConfig, "config");
  }

  public void onPatchStart(@NotNull BundleConfig patchConfig) {
    Intrinsics.checkNotNullParameter(patchConfig, "config");
  }

  public void onPatchFailed(@NotNull BundleConfig patchConfig,
      @Nullable Throwable throwable) {
    Intrinsics.checkNotNullParameter(patchConfig, "config");
  }

  public void onPatchSuccess(@NotNull BundleConfig patchConfig) {
    Intrinsics.checkNotNullParameter(patchConfig, "config");
  }

  public void onInstallStart() {
  }

  public void onInstallFailed(@Nullable Throwable throwable) {
  }

  public void onInstallSuccess() {
  }

  public void onUpdateStart() {
  }

  public void onUpdateFailed(@Nullable Throwable throwable) {
  }

  public void onUpdateSuccess() {
  }

  public void onCleanupDone() {
  }

  public void onCleanupStart() {
  }

  public void onCleanupFailed(@Nullable Throwable throwable) {
  }

  public void onBundleFailed(@NotNull RemoteBundleConfig bundleConfig, @Nullable Throwable throwable) {
    Intrinsics.checkNotNullParameter(bundleConfig, "config");
  }

  public void onBundleReady(@NotNull RemoteBundleConfig bundleConfig) {
    Intrinsics.checkNotNullParameter(bundleConfig, "config");
  }

  public void onConfigsFailed(@NotNull List<ObviLioInfo> configs, @Nullable Throwable throwable) {
    Intrinsics.checkNotNullParameter(configs, "configs");
  }

  public void onBundleIdReady(@NotNull String bundleId) {
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
  }

  public void onBundleIdFailed(@NotNull String bundleId, @Nullable Throwable throwable) {
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
  }

  /**
   * Holds a single flag. A new UpdateState reports enabled as false until something sets the
   * public field.
   */
  public static final class UpdateState {

    public boolean enabled;

    public final boolean getEnabled() {
      return this.enabled;
    }
  }
}
