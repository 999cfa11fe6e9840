/*
 * Declares an RxJava source that emits either the list of installed-app snapshots or an upload
 * result for a given identify value, both with optional privacy naming.
 */
package appinfo;

import android.content.Context;

import java.util.List;

import kotlin.Metadata;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.upload4.UploadResultInfo;

@Metadata
public interface AppInfoSource {

    @NotNull
    Observable<List<AppInfo>> fetchInstalledApps(@NotNull Context appContext, boolean usePrivacyName);

    @NotNull
    Observable<UploadResultInfo> fetchDetail(@NotNull Context appContext, boolean usePrivacyName, @NotNull String identify);
}
