package app.nestedscroll;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

// 定义一个类 ScrollMetrics 用于保存滚动度量数据
public final class ScrollMetrics {

    // 指定 offsetX 字段的 JSON 名称
    @SerializedName("offsetX")
    public final float offsetX;

    // 指定 offsetY 字段的 JSON 名称
    @SerializedName("offsetY")
    public final float offsetY;

    // 指定 contentSizeWidth 字段的 JSON 名称
    @SerializedName("contentSizeWidth")
    public final float contentSizeWidth;

    // 指定 contentSizeHeight 字段的 JSON 名称
    @SerializedName("contentSizeHeight")
    public final float contentSizeHeight;

    // 指定 velocityX 字段的 JSON 名称
    @SerializedName("velocityX")
    public final float velocityX;

    // 指定 velocityY 字段的 JSON 名称
    @SerializedName("velocityY")
    public final float velocityY;

    // 全参构造方法
    public ScrollMetrics(float offsetX, float offsetY, float contentSizeWidth, float contentSizeHeight, float velocityX, float velocityY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.contentSizeWidth = contentSizeWidth;
        this.contentSizeHeight = contentSizeHeight;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    /**
     * Each mask bit replaces one argument with zero, in parameter order: 1 offsetX, 2 offsetY, 4
     * width, 8 height, 0x10 velocityX, 0x20 velocityY. For example, mask 0x30 zeroes only the
     * velocities.
     */
    public ScrollMetrics(float offsetX, float offsetY, float contentSizeWidth, float contentSizeHeight, float velocityX, float velocityY, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0F : offsetX, (mask & 2) != 0 ? 0.0F : offsetY, (mask & 4) != 0 ? 0.0F : contentSizeWidth, (mask & 8) != 0 ? 0.0F : contentSizeHeight,
                (mask & 0x10) != 0 ? 0.0F : velocityX, (mask & 0x20) != 0 ? 0.0F : velocityY);
    }

    public ScrollMetrics() {
        // 63 sets all six bits, so every field is zero whatever values are passed.
        this(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 63, null);
    }
}

/*
ScrollMetrics:

数据类，定义了在滚动过程中需要传递的数据。
包括偏移量 (offsetX, offsetY)、内容尺寸 (contentSizeWidth, contentSizeHeight) 和速度 (velocityX, velocityY)。
 */
