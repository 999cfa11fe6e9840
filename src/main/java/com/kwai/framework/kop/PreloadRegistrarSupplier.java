/*
 * Function0 that, on each invoke, appends the alias taken from BundleRegistry.configLazy to the
 * shared BundleAliasRegistry.aliases list and returns that same list.
 */
package com.kwai.framework.kop;

import kotlin.jvm.functions.Function0;

import app.bundle2.BundleRegistry;

import kop.KopConfigProvider;

import ja0.BundleAliasRegistry;

import java.util.List;

import app.bundle4.BundleAlias;

public final class PreloadRegistrarSupplier implements Function0 {
    public static final PreloadRegistrarSupplier INSTANCE = new PreloadRegistrarSupplier();

    @Override
    public final Object invoke() {
        KopConfigProvider provider = KopConfigProvider.instance;
        List<BundleAlias> aliases = BundleAliasRegistry.aliases;
        BundleAlias alias = (BundleAlias) BundleRegistry.configLazy.getValue();
        // The append happens on each call, so repeated invocations add the alias again.
        BundleAliasRegistry.aliases.add(alias);
        return BundleAliasRegistry.aliases;
    }
}
