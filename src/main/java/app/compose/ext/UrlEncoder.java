package app.compose.ext;

import java.net.URLEncoder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UrlEncoder {
    
    /**
     * 手动调用 URLEncoder 进行编码
     */
    @NotNull
    public static final String encode(@NotNull String value) {
        try {
            Intrinsics.checkNotNullParameter(value, "value");
            // Use URLEncoder to encode the string
            String encoded = URLEncoder.encode(value, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encoded, "encode(value, \"UTF-8\")");
            return encoded;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked exceptions, without a
            // throws clause on encode.
            throw sneakyThrow(thrown);
        }
    }

    // 原样抛出异常，无需声明受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
