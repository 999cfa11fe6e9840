/*
 * Supplies a nested container tab whose node is a child of the parent container's node.
 */
package com.kwai.kcube.internal

import com.kwai.kcube.KCubeContainerFragment
import ee0.ContainerTabNode
import zd0.ArgumentsUtil

/**
 * 嵌套在父容器中的容器 Tab，其节点由父容器的节点根据 arguments 中的配置创建。
 */
internal class KCubeMiddleContainerFragment : KCubeContainerFragment() {

    /**
     * Requires a tab config in the arguments and a KCubeContainerFragment parent whose node
     * already exists. Otherwise it throws.
     */
    override fun createContainerTabNode(): ContainerTabNode {
        val tabConfig = ArgumentsUtil.tabConfigOf(this)
            ?: error("${javaClass.name} 中 arguments 被非法移除了")
        return (parentFragment as KCubeContainerFragment)
            .getContainerTabNode()
            .createChild(tabConfig) as ContainerTabNode
    }

    override fun releaseTabContainer() {}
}
