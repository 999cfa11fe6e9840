/*
 * Singleton no-argument supplier that always returns 10000L; BriveRixConfig.Builder.build uses it
 * as sampleTimeout when that field is null.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultLongTenThousand extends Lambda<Long> implements Function0<Long> {
    public static final DefaultLongTenThousand INSTANCE = new DefaultLongTenThousand();

    public DefaultLongTenThousand() {
        super(0);
    }

    @Override
    public final Long invoke() {
        return Long.valueOf(10000L);
    }
}
