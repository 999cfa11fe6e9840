/*
 * Static set of QRCodeMatcher objects shared by the whole process; copy-on-write lets threads
 * iterate while others add.
 */
package qrcode.resolver;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ResolverRegistry {
    public static Set<QRCodeMatcher> registeredResolvers = new CopyOnWriteArraySet<>();
}
