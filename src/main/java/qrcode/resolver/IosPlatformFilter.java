/*
 * Stateless, so the single INSTANCE is shared. QRCodeResolverManager passes it to
 * Iterables.removeIf to drop config items whose mPlatform equals "ios".
 */
package qrcode.resolver;

import qrconfig.ResolverConfigItem;
import util.StringUtils2;

import com.google.common.base.Predicate;

/**
 * Matches config items meant for the iOS platform
 */
public final class IosPlatformFilter implements Predicate<ResolverConfigItem> {
    public static final IosPlatformFilter INSTANCE = new IosPlatformFilter();

    @Override
    public boolean apply(ResolverConfigItem config) {
        return StringUtils2.equals("ios", config.mPlatform);
    }
}
