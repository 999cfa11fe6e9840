package config.remote;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

import resource.ResourceItem;

import annotations.f_2;

/**
 * Adds a resource list, which may be null, to the shared ConfigEntry fields.
 */
public final class ResourceListConfig extends ConfigEntry {

    @c_2("resourceList")
    @Nullable
    @f_2
    public List<ResourceItem> resourceList;
}
