package com.kwai.framework.kds

import app.context.AppContextHolder
import com.kwai.framework.init.InitModule
import com.velbeno.utility.SystemUtil
import kdsbridge.KdsBridgeRegistry
import kdsbridgesupplier.KdsBridgeSupplier
import kdsregistry.KdsRegistry
import kdssupplier.KdsSupplier

class KdsInitModule: InitModule() {

    override fun getPriority(): Int {
        return 20
    }

    override fun onInit() {
        // The two process checks are complementary: the main process registers here, every other
        // process in execute.
        if (SystemUtil.isInMainProcess(AppContextHolder.application)) {
            KdsRegistry.instance.register(KdsSupplier.instance.get())
            KdsBridgeRegistry.instance.register(KdsBridgeSupplier.instance.get())
        }
    }

    override fun execute() {
        // Non-main processes register only here, not during onInit.
        if (!SystemUtil.isInMainProcess(AppContextHolder.application)) {
            KdsRegistry.instance.register(KdsSupplier.instance.get())
            KdsBridgeRegistry.instance.register(KdsBridgeSupplier.instance.get())
        }
    }

}
