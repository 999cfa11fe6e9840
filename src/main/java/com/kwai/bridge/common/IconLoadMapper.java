/*
 * Maps an emitted progress fragment to an observable of the shortcut's icon drawable, without
 * using the fragment itself. With an empty icon string, it emits the bundled default drawable at
 * once. Otherwise it loads the icon through ImageLoadConsumer using the stored fetcher. The
 * timeout fails the stream with an error if no drawable arrives within 3000 ms.
 */
package com.kwai.bridge.common;

import android.graphics.drawable.Drawable;

import app.exception.AppContext;

import bridgemodel.ShortcutParams;

import platform.bridge.ImageLoadConsumer;

import com.velbeno.gifshow.fragment.ProgressFragment;

import util.StringUtils2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class IconLoadMapper implements Function<ProgressFragment, Observable<Drawable>> {
    @Override
    public final Observable<Drawable> apply(ProgressFragment it) {
        BridgeCommonApi fetcher = this.iconFetcher;
        String icon = this.iconInfo.icon;
        if (StringUtils2.isEmpty(icon)) {
            return Observable.just(AppContext.getDrawable(com.kwai.valmedex.R.drawable.kwai_icon));
        } else {
            return Observable.create(new ImageLoadConsumer(fetcher, icon))
                    .timeout(3000, TimeUnit.MILLISECONDS);
        }
    }

    public IconLoadMapper(BridgeCommonApi iconFetcher, ShortcutParams iconInfo) {
        this.iconFetcher = iconFetcher;
        this.iconInfo = iconInfo;
    }

    public final BridgeCommonApi iconFetcher;
    public final ShortcutParams iconInfo;
}
