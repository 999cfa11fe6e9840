/*
 * Carries the album's extra inputs: a nested bundle, a banner item, a logger, callbacks and lists
 * of session resources. Part of them can be moved through an Android Bundle. Instances are built
 * from an AlbumExtrasBuilder, and its two lists are taken over by reference. writeToBundle and
 * fromBundle share three keys. The nested bundle is stored directly, the banner goes through
 * ObjectStore under a returned key, and the logger is stored as a Serializable.
 */
package album2

import android.os.Bundle
import app.cache.CacheInfo
import app.tag.ActivityTagIcon
import app.util3.ObjectStore

class AlbumExtras(builder: AlbumExtrasBuilder) {
    val items: List<SessionResourceInfo>
        get() = mAlbumItemList

    val extraItems: List<SessionResourceInfo>
        get() = mExtraAlbumItemList

    var extraBundle: Bundle?
    var cacheInfo: CacheInfo?
    var logger: IExternalAlbumLogger?
    var callback: ActivityTagIcon?
    var cameraInfo: BitmapAnalyzer?
    var externalInfo: AlbumFragmentHost? = null
    var infoConfig: AlbumFragmentHost?

    var bannerInfo: BannerItem? = null

    /**
     * These are the builder's own list objects, not copies, so adding to the builder's lists after
     * build() also changes items and extraItems.
     */
    private val mAlbumItemList: MutableList<SessionResourceInfo>
    private val mExtraAlbumItemList: MutableList<SessionResourceInfo>

    class AlbumExtrasBuilder {
        val mAlbumItemList: MutableList<SessionResourceInfo> = ArrayList()
        val mExtraAlbumItemList: MutableList<SessionResourceInfo> = ArrayList()

        var extraBundle: Bundle? = null
        var cacheInfo: CacheInfo? = null
        var logger: IExternalAlbumLogger? = null
        var callback: ActivityTagIcon? = null
        var cameraInfo: BitmapAnalyzer? = null
        var infoConfig: AlbumFragmentHost? = null
        var bannerInfo: BannerItem? = null

        fun build(): AlbumExtras {
            return AlbumExtras(this)
        }
    }

    init {
        mAlbumItemList = builder.mAlbumItemList
        mExtraAlbumItemList = builder.mExtraAlbumItemList
        infoConfig = builder.infoConfig
        bannerInfo = builder.bannerInfo
        extraBundle = builder.extraBundle
        cameraInfo = builder.cameraInfo
        callback = builder.callback
        logger = builder.logger
        cacheInfo = builder.cacheInfo
    }

    companion object {

        fun newBuilder(): AlbumExtrasBuilder {
            return AlbumExtrasBuilder()
        }

        /**
         * Reads a bundle in the layout that writeToBundle produces. Any missing key leaves the
         * builder default, which is null or an empty list.
         */
        fun fromBundle(bundle: Bundle): AlbumExtras {
            val builder = newBuilder()
            bundle.getBundle("album_extra_param")?.apply {
                builder.extraBundle = this
                builder.build()
            }
            // The banner is looked up in ObjectStore by the stored key, and on a hit take is also
            // called with that key. A miss leaves bannerInfo null.
            bundle.getString("custom_option_bottom_banner_key")?.let { key ->
                builder.bannerInfo = ObjectStore.getInstance().run {
                    get(key, BannerItem::class.java)?.also {
                        take(key)
                    }
                }
            }
            bundle.run {
                // A value under this key that is not an IExternalAlbumLogger makes the cast throw.
                if (this.containsKey("ALBUM_EXTERNAL_LOGGER")) {
                    builder.logger = this.getSerializable("ALBUM_EXTERNAL_LOGGER") as IExternalAlbumLogger
                }
            }
            return builder.build()
        }
    }


    /**
     * Only extraBundle, bannerInfo and logger are written, and extraBundle is put even when it is
     * null. Each call puts the banner into ObjectStore again and writes the key it returns.
     */
    fun writeToBundle(bundle: Bundle) {
        bundle.putBundle("album_extra_param", extraBundle)
        bannerInfo?.apply {
            bundle.putString("custom_option_bottom_banner_key", ObjectStore.getInstance().putData(this))
        }
        logger?.apply {
            // A logger already in the bundle is kept, so the first writer wins.
            if (!bundle.containsKey("ALBUM_EXTERNAL_LOGGER")) {
                bundle.putSerializable("ALBUM_EXTERNAL_LOGGER", this)
            }
        }
    }

}
