package decompose.parts;

import com.kwai.framework.model.decompose.internal.ContainerSerializer;

import functions.Producer;

/**
 * Producer that asks the serializer's factory for a new object on every invoke call.
 */
public final class ContainerSerializerSupplier implements Producer {
    public final ContainerSerializer serializer;

    @Override
    public final Object invoke() {
        return this.serializer.factory.create();
    }

    public ContainerSerializerSupplier(ContainerSerializer containerSerializer) {
        this.serializer = containerSerializer;
    }
}
