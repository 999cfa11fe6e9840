package api.bundle;

import java.util.Map;

import kl2.d_2;
import kl2.e_2;
import kl2.o_2;

import kotlin.Metadata;

import kxb.bundle.config.PlatformUpdateResponse;
import kxb.bundle.config.ResponseWrapper;

import mh2.a0_2;
import mh2.t_2;

import org.jetbrains.annotations.NotNull;

/**
 * Bundle requests; only fetchBundles names a path, and both return a ResponseWrapper.
 */
@Metadata
public interface BundleApi {
    @NotNull
    a0_2<ResponseWrapper> updateBundles(@NotNull PlatformUpdateResponse body);

    @e_2
    @o_2("/rest/zt/appsupport/bundles")
    @NotNull
    t_2<ResponseWrapper> fetchBundles(@d_2 @NotNull Map<String, String> map);
}
