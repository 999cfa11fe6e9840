/*
 * Serialization format contract that decodes a string through a deserialization strategy and
 * encodes values to a string through a ValueWriter.
 */
package app.serial2;

import java.io.IOException;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerialFormat;

public interface TypedCodec extends SerialFormat {
    <T> T lookup(@org.jetbrains.annotations.NotNull DeserializationStrategy<? extends T> reader, @org.jetbrains.annotations.NotNull String input);

    @org.jetbrains.annotations.NotNull
    <T> String encode(@org.jetbrains.annotations.NotNull ValueWriter<? super T> writer, T value) throws IOException;
}
