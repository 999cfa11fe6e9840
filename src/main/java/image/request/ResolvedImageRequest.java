/*
 * Fresco ImageRequest built from an ImageRequestBuilder2. It also copies the builder's size,
 * cache-key choice, progress callback and CDN transform settings into final fields, with the tag
 * always empty.
 */
package image.request;

import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.image.cache.CacheKeyOptions;

import app.image.manager.ImageManager;

import com.velbeno.image.request.ImageRequestBuilder2;
import com.velbeno.image.request.cdntransform.CdnTransformConfig;

import ellerix.ProgressCallback;

/**
 * 已解析的图片请求类
 * 此类继承自Fresco的ImageRequest，封装了图片请求，
 * 包含了请求的缓存配置、尺寸信息、标签和CDN处理状态等元数据。
 *
 */
public class ResolvedImageRequest extends ImageRequest {

    /** 请求标签 */
    public final @androidx.annotation.NonNull String tag;
    /** 缓存键选项，决定如何生成和管理图片的缓存键 */
    public final CacheKeyOptions cacheKeyOptions;
    /** 图片宽度，用于图片的尺寸调整和缓存键生成 */
    public final int width;
    /** 图片高度，用于图片的尺寸调整和缓存键生成 */
    public final int height;
    /** 额外的加载选项和回调，用于自定义请求的加载行为 */
    public final ProgressCallback extraOptions;
    /** CDN变换标志，指示构建时是否设置了CDN变换配置 */
    public final boolean cdnTransformed;
    /** CDN变换配置，包含了CDN URL变换和处理的具体参数 */
    public final CdnTransformConfig cdnTransform;

    /**
     * 获取CDN变换标志
     * 
     * @return true表示设置了CDN变换配置，false表示未设置
     */
    public boolean isCdnTransformed() {
        // Set once in the constructor; later changes to the builder do not affect it.
        return this.cdnTransformed;
    }

    /**
     * 从ImageRequestBuilder2构造ResolvedImageRequest实例
     * 
     * 此构造函数将ImageRequestBuilder2中的配置信息转换为ResolvedImageRequest的属性，
     * 并确定合适的缓存键策略。 缓存策略优先级：
     * 1. 如果用户明确指定了cacheKeyOptions，使用用户指定的
     * 2. 如果存在CDN地址且图片尺寸有效，使用PATH_CDN_SIZE策略
     * 3. 否则使用默认的缓存键选项
     * 
     * @param builder 包含所有待加载图片信息的ImageRequestBuilder2实例
     */
    public ResolvedImageRequest(@androidx.annotation.NonNull ImageRequestBuilder2 builder) {
        // 调用父类构造函数，初始化Fresco ImageRequest基类
        super(builder.imageRequestBuilder);
        
        // 设置请求标签，默认为空字符串
        this.tag = "";
        
        // 设置缓存键策略：优先使用用户指定的选项，其次根据情况选择默认策略
        this.cacheKeyOptions = builder.cacheKeyOptions != null 
                ? builder.cacheKeyOptions
                : (builder.cdnUrl != null && builder.width > 0 && builder.height > 0 
                        ? CacheKeyOptions.PATH_CDN_SIZE 
                        : ImageManager.getCacheKeyOptions());

        // 保存图片尺寸信息，用于缓存键生成和尺寸调整
        this.width = builder.width;
        // Example of the cache-key choice above: a CDNUrl source sized 300x300 with no
        // cacheKeyOptions gets PATH_CDN_SIZE, while the same source at 0x300 falls back to
        // ImageManager.getCacheKeyOptions().
        this.height = builder.height;
        
        // 获取进度回调和其他额外选项
        this.extraOptions = builder.getExtraOptions();

        // 检查是否设置了CDN变换配置
        this.cdnTransformed = builder.hasCdnTransform();
        // The transform config is read from the builder once here, so it reflects the builder only
        // at construction time.
        this.cdnTransform = builder.getCdnTransform();
    }

}
