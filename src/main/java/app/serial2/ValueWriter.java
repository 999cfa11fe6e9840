package app.serial2;

import java.io.IOException;

import descriptors.Descriptor;
import encoding.Encoder;

/**
 * Writes values of T through an Encoder, described by a non-null Descriptor.
 */
public interface ValueWriter<T> {
    @org.jetbrains.annotations.NotNull
    Descriptor getDescriptor();

    void write(@org.jetbrains.annotations.NotNull Encoder encoder, T value) throws IOException;
}
