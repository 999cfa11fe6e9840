package app.serial2;

import java.io.IOException;

/**
 * Decodes strings with a ValueReader and encodes values to strings with a ValueWriter.
 */
public interface TypedCodec extends Format {
    <T> T lookup(@org.jetbrains.annotations.NotNull ValueReader<? extends T> reader, @org.jetbrains.annotations.NotNull String input);

    @org.jetbrains.annotations.NotNull
    <T> String encode(@org.jetbrains.annotations.NotNull ValueWriter<? super T> writer, T value) throws IOException;
}
