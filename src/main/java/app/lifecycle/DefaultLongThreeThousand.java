/*
 * Singleton no-argument supplier that always returns 3000L; BriveRixConfig.Builder.build uses it
 * as stayTimeout when that field is null.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultLongThreeThousand extends Lambda<Long> implements Function0<Long> {
    public static final DefaultLongThreeThousand INSTANCE = new DefaultLongThreeThousand();

    public DefaultLongThreeThousand() {
        super(0);
    }

    @Override
    public final Long invoke() {
        return Long.valueOf(3000L);
    }
}
