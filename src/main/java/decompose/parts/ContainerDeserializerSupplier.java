/*
 * Wraps a ContainerDeserializer as a no-argument Kotlin function whose invoke call returns
 * whatever the deserializer's factory creates at that moment.
 */
package decompose.parts;

import com.kwai.framework.model.decompose.internal.ContainerDeserializer;

import kotlin.jvm.functions.Function0;

public final class ContainerDeserializerSupplier implements Function0 {
    public final ContainerDeserializer deserializer;

    @Override
    public final Object invoke() {
        return this.deserializer.factory.create();
    }

    public ContainerDeserializerSupplier(ContainerDeserializer containerDeserializer) {
        this.deserializer = containerDeserializer;
    }
}
