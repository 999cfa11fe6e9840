/*
 * Kotlin Function0 that calls ExifSegmentIdentifier.create with the captured class loader, anew on
 * every invoke.
 */
package app.hybrid;

import kotlin.jvm.functions.Function0;

public final class ClassLoaderInvoker implements Function0 {
    public final ClassLoader loader;

    public ClassLoaderInvoker(ClassLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object invoke() {
        return ExifSegmentIdentifier.create(this.loader);
    }
}
