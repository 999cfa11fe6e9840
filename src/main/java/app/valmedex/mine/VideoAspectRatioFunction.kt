package app.valmedex.mine

import app.insets.ValmeDexUtils

// 提取视频尺寸并计算宽高比
internal fun VideoAspectRatioFunction(component: CoverBackgroundComponent, videoPath: String): Float? {
    // 获取 Activity，若不存在则提前返回 null
    val activity = component.activity ?: return null
    
    // 调用工具方法提取视频宽高并拆分
    val (width, height) = ValmeDexUtils.getMediaSize(activity, videoPath)?.run { getOrNull(0) to getOrNull(1) } ?: return null
    
    // 当且仅当 width 与 height 均非空时，返回宽高比
    return width?.let { w -> height?.let { w.toFloat() / it.toFloat() } }
}
