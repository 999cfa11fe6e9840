package image.request;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.image.cache.CacheKeyOptions;

import image.cdn.ImageCdnTransformerSelector;

import ellerix.ProgressCallback;

/**
 * 抽象的图片请求构建基类，为具体图片请求构建提供共享功能
 * <p>此类定义了图片请求构建的基本属性和方法，包括：</p>
 * <ul>
 *   <li>图片请求的基础配置（宽度、高度、缓存策略等）</li>
 *   <li>CDN 变换配置</li>
 *   <li>请求监听器设置</li>
 * </ul>
 * @param <T> 具体构建器类型，用于支持链式调用
 */
public abstract class BaseImageRequestBuilder<T extends BaseImageRequestBuilder> {
    /** 图片宽度，用于尺寸调整和缓存键生成 */
    public int width;
    
    /** 图片高度，用于尺寸调整和缓存键生成 */
    public int height;

    /** 缓存键选项，控制缓存键的生成策略 */
    public CacheKeyOptions cacheKeyOptions;

    /** CDN 变换状态选择器 */
    public ImageCdnTransformerSelector transformState = null;
    
    /** CDN 变换配置，定义了如何处理 CDN 相关的 URL 变换 */
    public com.velbeno.image.request.cdntransform.CdnTransformConfig cdnTransform = null;
    
    /** 进度回调，用于监听图片下载进度 */
    public ProgressCallback extraOptions = null;

    /** 底层的 ImageRequestBuilder，负责实际的 Fresco 请求构建 */
    @androidx.annotation.NonNull
    public final ImageRequestBuilder imageRequestBuilder;
    
    /** 空 URI，用作默认的请求 URI */
    public static final Uri EMPTY_URI = Uri.EMPTY;

    /**
     * 默认构造函数
     * 创建一个使用空 URI 的 ImageRequestBuilder
     */
    public BaseImageRequestBuilder() {
        this.imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(EMPTY_URI);
    }

    /**
     * 获取 CDN 变换配置
     * @return CDN 变换配置对象，可能为 null
     */
    public com.velbeno.image.request.cdntransform.CdnTransformConfig getCdnTransform() {
        return this.cdnTransform;
    }

    /**
     * 获取进度回调
     * @return 进度回调对象，可能为 null
     */
    public ProgressCallback getExtraOptions() {
        return this.extraOptions;
    }

    public boolean hasCdnTransform() {
        return this.cdnTransform != null;
    }


    /**
     * 设置加载级别
     * @param loadLevel 加载级别
     * @return 构建器自身，支持链式调用
     */
    public T setLoadLevel(com.facebook.imagepipeline.request.ImageRequest.RequestLevel loadLevel) {
        this.imageRequestBuilder.setLowestPermittedRequestLevel(loadLevel);
        return (T)this;
    }

    /**
     * 设置优先级级别
     * @param priorityLevel 优先级级别
     * @return 构建器自身，支持链式调用
     */
    public T setPriorityLevel(com.facebook.imagepipeline.common.Priority priorityLevel) {
        this.imageRequestBuilder.setRequestPriority(priorityLevel);
        return (T)this;
    }

    /**
     * 设置请求监听器
     * @param requestListener 请求监听器
     * @return 构建器自身，支持链式调用
     */
    public T setRequestListener(com.facebook.imagepipeline.listener.RequestListener requestListener) {
        this.imageRequestBuilder.setRequestListener(requestListener);
        return (T)this;
    }

    /**
     * 设置尺寸调整选项（Fresco 版本）
     * @param resizeOptions Fresco 的尺寸调整选项
     * @return 构建器自身，支持链式调用
     */
    public T setResizeOptions(com.facebook.imagepipeline.common.ResizeOptions resizeOptions) {
        this.imageRequestBuilder.setResizeOptions(resizeOptions);
        return (T)this;
    }

    /**
     * 内部构造函数，用于复制场景
     * @param builder 用作模板的 ImageRequestBuilder
     */
    public BaseImageRequestBuilder(@androidx.annotation.NonNull ImageRequestBuilder builder) {
        this.imageRequestBuilder = builder;
    }

    /**
     * 设置 CDN 变换配置
     * 同时初始化变换选择器
     * @param cdnTransform CDN 变换配置对象
     * @return 构建器自身，支持链式调用
     */
    public T setCdnTransform(com.velbeno.image.request.cdntransform.CdnTransformConfig cdnTransform) {
        this.cdnTransform = cdnTransform;
        this.transformState = new ImageCdnTransformerSelector();
        return (T)this;
    }

    /**
     * 复制构造函数
     * <p>从另一个 BaseImageRequestBuilder 复制所有配置到当前构建器</p>
     * <p>会复制以下属性：</p>
     * <ul>
     *   <li>ImageRequestBuilder 底层构建器（浅拷贝）</li>
     *   <li>宽度和高度配置</li>
     *   <li>缓存键选项</li>
     *   <li>变换选择器和 CDN 变换配置</li>
     *   <li>进度回调选项</li>
     * </ul>
     * @param builder 要复制配置的源构建器
     */
    public BaseImageRequestBuilder(@androidx.annotation.NonNull BaseImageRequestBuilder builder) {
        this.imageRequestBuilder = builder.imageRequestBuilder;
        this.width = builder.width;
        this.height = builder.height;
        this.cacheKeyOptions = builder.cacheKeyOptions;
        this.transformState = builder.transformState;
        this.cdnTransform = builder.cdnTransform;
        this.extraOptions = builder.getExtraOptions();
    }

    /**
     * 设置布尔标志，具体含义由子类决定
     * <p>MultiSourceRequestBuilder 将此映射到渐进式加载</p>
     * @param autoRotate 标志值
     * @return 构建器自身，支持链式调用
     */
    public abstract T setAutoRotate(boolean autoRotate);

    /**
     * 按宽度和高度调整图片大小的便捷方法
     * <p>仅在宽度和高度都有效（> 0）时应用调整大小</p>
     * @param width 目标宽度（像素），必须大于 0
     * @param height 目标高度（像素），必须大于 0
     * @return 构建器自身，支持链式调用
     */
    public T resize(int width, int height) {
        if (width > 0 && height > 0) {
            this.imageRequestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height));
        }
        return (T)this;
    }
}
