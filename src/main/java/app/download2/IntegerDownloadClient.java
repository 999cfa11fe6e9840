/*
 * Download client whose task handles are Integers, built on the base client with a new
 * RmDownloader, the given context, an optional DNS helper and a fixed 10.
 */
package app.download2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import downloadclient.BaseDownloadClient;

import httpdns.HttpDnsApi;

public class IntegerDownloadClient extends BaseDownloadClient<Integer> {

    public IntegerDownloadClient(@NotNull Context context, @Nullable HttpDnsApi dns) {
        super(context, new RmDownloader(), dns, 10);
    }
}
