/*
 * Collects several image sources and turns each one into a ResolvedImageRequest through a single
 * ImageRequestBuilder2 created from this builder. For every source, buildRequests reads resize
 * options, listener, priority, load level, CDN transform and the progressive flag from the base
 * builder and applies them. CDNUrl, Uri and String sources are accepted and anything else is
 * skipped. A source whose build throws KwaiImageBuilderException is logged and left out.
 */
package image.request;

import android.net.Uri;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.image.request.KwaiImageBuilderException;

import com.velbeno.image.request.ImageRequestBuilder2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 多源图片请求构建器，支持为多个 URL 源或 CDN 地址构建图片请求
 * <p>该类允许向同一个图片请求添加多个源，系统会为每个源创建相应的
 * ResolvedImageRequest 对象</p>
 *
 */
public class MultiSourceRequestBuilder extends BaseImageRequestBuilder {
    /** 渐进式加载标志，true 表示启用渐进式加载 */
    public boolean progressive = false;
    
    /** 多个图片源的列表，可以包含 String URL、Uri、CDNUrl 对象或其他类型的源 */
    public final List<Object> sources = new ArrayList<>();

    /**
     * 创建新的多源请求构建器的工厂方法
     * @return 新创建的 MultiSourceRequestBuilder 实例
     */
    public static MultiSourceRequestBuilder create() {
        return new MultiSourceRequestBuilder();
    }

    /**
     * 构建多个 ResolvedImageRequest 对象，每个对应一个图片源
     * <p>这是该构建器的核心方法，用于将所有配置好的源和属性转换为
     * 可执行的图片请求对象；不支持的源类型会被跳过</p>
     * @return ResolvedImageRequest 数组，可能为空数组
     */
    public ResolvedImageRequest[] buildRequests() {
        List<ResolvedImageRequest> requests = new ArrayList<>(this.sources.size());

        // One builder is reused for every source, so each source's settings are applied on top of
        // the state left by the previous one.
        ImageRequestBuilder2 builder = new ImageRequestBuilder2(this);
        com.facebook.imagepipeline.common.ResizeOptions resizeOptions = this.imageRequestBuilder.getResizeOptions();

        // Without resize options, width and height stay 0 and the per-source resize below is
        // skipped.
        int width = resizeOptions != null ? resizeOptions.width : 0;
        int height = resizeOptions != null ? resizeOptions.height : 0;
        float maxBitmapSize = resizeOptions != null ? resizeOptions.maxBitmapSize : 2048f;

        for(int i = 0; i < this.sources.size(); ++i) {
            Object source = this.sources.get(i);
            if (source instanceof CDNUrl) {
                // url and uri are cleared here so an address from an earlier String or Uri source
                // does not carry over to this CDN source.
                builder.cdnUrl = (CDNUrl)source;
                builder.url = null;
                builder.uri = null;
            } else if (source instanceof Uri) {
                builder.setUri((Uri) source);
            } else {
                if (!(source instanceof String)) {
                    continue;
                }

                builder.setUrl((String) source);
            }

            try {
                if (width > 0 && height > 0) {
                    // A new ResizeOptions is built for each source with the base builder's size
                    // and maxBitmapSize.
                    builder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height, maxBitmapSize));
                }

                builder.setRequestListener(this.imageRequestBuilder.getRequestListener());
                builder.setProgressive(this.progressive);
                builder.setCdnTransform(this.getCdnTransform());
                builder.setPriorityLevel(this.imageRequestBuilder.getRequestPriority());
                builder.setLoadLevel(this.imageRequestBuilder.getLowestPermittedRequestLevel());

                ResolvedImageRequest request = builder.build();
                requests.add(request);
            } catch (KwaiImageBuilderException e) {
                // The failed source is only logged, and the loop continues with the next one.
                e.printStackTrace();
            }
        }

        // The result may be shorter than sources, or empty, when sources are skipped or fail to
        // build.
        return requests.toArray(new ResolvedImageRequest[0]);
    }

    @Override
    public BaseImageRequestBuilder setAutoRotate(boolean autoRotate) {
        return this.setProgressive(autoRotate);
    }

    /**
     * 添加多个图片 URL 源
     * @param urlStrings 图片 URL 字符串集合
     * @return 当前构建器实例，支持链式调用
     */
    public MultiSourceRequestBuilder addUrls(Collection<String> urlStrings) {
        // Keeps iteration order and duplicates, and each entry becomes its own request;
        // ArrayList.addAll throws on a null collection.
        this.sources.addAll(urlStrings);
        return this;
    }

    /**
     * 启用或禁用渐进式加载
     * @param progressive true 启用渐进式加载，false 禁用
     * @return 当前构建器实例，支持链式调用
     */
    public MultiSourceRequestBuilder setProgressive(boolean progressive) {
        this.progressive = progressive;
        return this;
    }

}
