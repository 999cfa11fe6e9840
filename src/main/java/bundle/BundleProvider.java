/*
 * Supplies the non-null list of bundle items to work with.
 */
package bundle;

import java.util.List;

import kxb.bundle.config.BundleItem;

import org.jetbrains.annotations.NotNull;

/**
 * 获取bundle列表
 */
@kotlin.Metadata
public interface BundleProvider {

    @NotNull
    List<BundleItem> getBundles();
}
