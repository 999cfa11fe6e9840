package update.cache;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kxb.bundle.config.PlatformUpdateResponse;
import kxb.bundle.config.ResponseWrapper;

/**
 * Wraps each network response together with the request that produced it into an ApiPassport.
 */
public final class PassportMapper<T, R> implements Function<ResponseWrapper, ApiPassport> {
    public final PlatformUpdateResponse request;

    public PassportMapper(PlatformUpdateResponse platformUpdateResponse) {
        this.request = platformUpdateResponse;
    }

    @Override
    public final ApiPassport apply(@NotNull ResponseWrapper responseWrapper) {
        Intrinsics.checkNotNullParameter(responseWrapper, "it");
        return new ApiPassport(this.request, responseWrapper);
    }
}
