package decompose.parts;

import com.kwai.framework.model.decompose.internal.ContainerDeserializer;

import functions.Producer;

/**
 * Producer that asks the deserializer's factory for a new object on every invoke call.
 */
public final class ContainerDeserializerSupplier implements Producer {
    public final ContainerDeserializer deserializer;

    @Override
    public final Object invoke() {
        return this.deserializer.factory.create();
    }

    public ContainerDeserializerSupplier(ContainerDeserializer containerDeserializer) {
        this.deserializer = containerDeserializer;
    }
}
