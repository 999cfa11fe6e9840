/*
 * Writer contract where getDescriptor describes the shape and write emits one value to an Encoder,
 * possibly throwing IOException.
 */
package app.serial2;

import java.io.IOException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface ValueWriter<T> {
    @org.jetbrains.annotations.NotNull
    SerialDescriptor getDescriptor();

    void write(@org.jetbrains.annotations.NotNull Encoder encoder, T value) throws IOException;
}
