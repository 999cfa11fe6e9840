/*
 * Wraps a ContainerSerializer as a no-argument Kotlin function whose invoke call returns whatever
 * the serializer's factory creates at that moment.
 */
package decompose.parts;

import com.kwai.framework.model.decompose.internal.ContainerSerializer;

import kotlin.jvm.functions.Function0;

public final class ContainerSerializerSupplier implements Function0 {
    public final ContainerSerializer serializer;

    @Override
    public final Object invoke() {
        return this.serializer.factory.create();
    }

    public ContainerSerializerSupplier(ContainerSerializer containerSerializer) {
        this.serializer = containerSerializer;
    }
}
