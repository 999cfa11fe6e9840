/*
 * Deletes the ksk_rt and ksk_native databases and the com.kwai.ksk.asset directory under the files
 * directory of the BundleRequests context.
 */
package com.kwai.framework.kop

import fileutil.FileUtils
import java.io.File
import kopruntime.BundleRequests

object KopDataCleaner : Runnable {

    override fun run() {
        BundleRequests.getConfig().getContext().deleteDatabase("ksk_rt")
        BundleRequests.getConfig().getContext().deleteDatabase("ksk_native")
        FileUtils.deleteFile(File(BundleRequests.getConfig().getContext().filesDir, "com.kwai.ksk.asset"))
    }

}
