package appinfo;

import android.content.Context;

import java.util.List;

import kotlin.e_2;

import mh2.t_2;

import org.jetbrains.annotations.NotNull;

import app.upload4.UploadResultInfo;

/**
 * fetchInstalledApps yields AppInfo entries. fetchDetail yields an UploadResultInfo for the given
 * identify value.
 */
@e_2
public interface AppInfoSource {

    @NotNull
    t_2<List<AppInfo>> fetchInstalledApps(@NotNull Context appContext, boolean usePrivacyName);

    @NotNull
    t_2<UploadResultInfo> fetchDetail(@NotNull Context appContext, boolean usePrivacyName, @NotNull String identify);
}
