package app.sessionlog;

import com.kuaishou.protobuf.log.event.nano.ClientEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the url package a web page's session events are logged under; the page is the page's URL.
 */
public final class UrlPackageBuilder {
    public static final UrlPackageBuilder companion = new UrlPackageBuilder();

    @NotNull
    public ClientEvent.UrlPackage build(@Nullable String url) {
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page = url != null ? url : "";
        return urlPackage;
    }
}
