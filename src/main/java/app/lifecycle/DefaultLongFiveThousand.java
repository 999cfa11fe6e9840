/*
 * Singleton no-argument supplier that always returns 5000L; BriveRixConfig.Builder.build uses it
 * as pageTimeout when that field is null.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultLongFiveThousand extends Lambda<Long> implements Function0<Long> {
    public static final DefaultLongFiveThousand INSTANCE = new DefaultLongFiveThousand();

    public DefaultLongFiveThousand() {
        super(0);
    }

    @Override
    public final Long invoke() {
        return Long.valueOf(5000L);
    }
}
