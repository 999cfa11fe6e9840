/*
 * Copies embedded files out of the app's assets onto disk and forwards getEmbedAssets to the
 * wrapped EmbedService. The isEmbedFile7Zip flag decides between 7z extraction and a plain stream
 * copy. Both paths catch any failure, log it at level 2 with the embed path, and return false
 * instead of throwing.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import com.kwai.kop.pecan.model.KskAsset

import cs2.closeQuietly

import d01.EmbedService

import ns1.SevenZipExtractor

import ps2.FileUtils

import xz0.KskContext

import java.io.File
import java.io.InputStream

@Keep
class KskEmbedService(private val service: EmbedService) : EmbedService {
    override fun getEmbedAssets(bizType: String): List<KskAsset> {
        return service.getEmbedAssets(bizType)
    }

    fun extractEmbedFiles(embedPath: String, destPath: String, isEmbedFile7Zip: Boolean): Boolean {
        return if (isEmbedFile7Zip) {
            extractEmbed7ZipFiles(embedPath, destPath)
        } else {
            extractEmbedGeneralFiles(embedPath, destPath)
        }
    }

    /**
     * 解压一般类型的文件
     * @param embedPath 文件在assets中的路径
     * @param destPath 目的文件的路径
     */
    private fun extractEmbedGeneralFiles(embedPath: String, destPath: String): Boolean {
        return runCatching {
            val destFile = File(destPath)
            // The use block closes the asset stream even when the copy throws.
            KskContext.getContext().assets.open(embedPath).use {
                FileUtils.copyStreamToFile(it, destFile)
            }
            true
        }.onFailure {
            KskContext.getLogger().log(2, "extract embed file failed: $embedPath, error is $it")
        }.getOrDefault(false)
    }

    /**
     * 解压7z类型的压缩文件
     * @param embedPath 文件在assets中的路径
     * @param destPath 目的文件的路径
     */
    private fun extractEmbed7ZipFiles(embedPath: String, destPath: String): Boolean {
        // Declared outside runCatching so that the also block can reach it and close the stream
        // after both success and failure.
        var inputStream: InputStream? = null
        return runCatching {
            inputStream = KskContext.getContext().assets.open(embedPath)
            SevenZipExtractor.extract(inputStream!!, destPath)
            true
        }.onFailure {
            KskContext.getLogger().log(2, "extract embed 7zip file failed: $embedPath, error is $it")
        }.getOrDefault(false).also {
            inputStream.closeQuietly()
        }
    }
}
