/*
 * Hosts a tab container whose content comes from a lazily created ContainerTabNode. onCreateView
 * builds the view-pager provider, the ViewAssembly and the TabContainerViewManager, then adds each
 * decorator view to the assembly's container. onViewCreated binds a pager adapter built from that
 * manager, so it depends on onCreateView having run first. Hidden and user-visible-hint changes
 * are pushed into the Selectable and Visible delegates that the class exposes by delegation.
 * onDestroyView and onDestroy detach the listeners and references that were registered earlier.
 */
package com.kwai.kcube

import ae0.TabPagerHolder
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ce0.TabNode
import com.kwai.kcube.internal.SimpleTabPagerAdapter
import com.kwai.kcube.internal.TabPagerAdapter
import com.trello.rxlifecycle3.components.support.RxFragment
import fe0.ViewPagerProvider
import fe0.ViewPagerProviderImpl
import ee0.ContainerTabNode
import he0.ContainerTabListener
import he0.TabContainerViewManager
import nd0.FeatureFlags
import sd0.ContainerDecorator
import sd0.ViewAssembly
import xa1.Selectable
import xa1.Visible
import xd0.SelectableDelegate
import xd0.VisibleDelegate

/**
 * Tab 容器，自身同时实现 Selectable 与 Visible
 */
abstract class KCubeContainerFragment(
    private val selectableDelegate: Selectable = SelectableDelegate(),
    private val visibleDelegate: Visible = VisibleDelegate(),
) : RxFragment(), Selectable by selectableDelegate, Visible by visibleDelegate {

    companion object {
        const val DEFAULT_MODE = View.SCROLLBARS_INSIDE_OVERLAY
    }

    /**
     * Its container is the root view returned by onCreateView, and its contentView's
     * CoordinatorLayout params can receive at most one decorator behavior.
     */
    protected lateinit var mViewAssembly: ViewAssembly

    private lateinit var mContainerDecorator: ContainerDecorator

    private lateinit var viewPagerProvider: ViewPagerProvider

    /**
     * Stays null until the first onViewCreated. Each later onViewCreated releases it before
     * replacing it, and onDestroy releases it once more.
     */
    protected var pagerAdapter: TabPagerHolder<TabNode>? = null

    /**
     * 本 Tab 在树中对应的节点
     */
    private lateinit var mContainerTabNode: ContainerTabNode

    private lateinit var mTabContainerViewManager: TabContainerViewManager

    /**
     * Created only when nested scrolling is enabled. It is added to the node registry in
     * onCreateView and removed from it in onDestroyView.
     */
    private var containerTabListener: ContainerTabListener? = null

    /**
     * Invoked through ensureContainerTabNode, at most once per fragment instance, when the node is
     * first needed.
     */
    abstract fun createContainerTabNode(): ContainerTabNode

    override fun onDestroy() {
        super.onDestroy()
        pagerAdapter?.release()
        // The manager exists only if onCreateView ran. Without this check, a fragment destroyed
        // before it ever made a view would throw on the uninitialized lateinit.
        if (::mTabContainerViewManager.isInitialized) {
            val manager = mTabContainerViewManager
            // Unhooks the manager from the page-change source, the node observable and the
            // registry. It also clears every pending handler message, because a null token matches
            // all of them, so none of these can reach the manager after destroy.
            manager.pageChangeBinding.source.removeListener(manager.pageChangeBinding.listener)
            manager.tabNodeHolder.tabNode.observable.observers.remove(manager.tabNodeObserver)
            manager.handler.removeCallbacksAndMessages(null)
            manager.viewHost.callback = null
            manager.tabNodeHolder.registry().remove(manager.registryListener)
        }
        // Subclass hook that runs after the manager cleanup above.
        releaseTabContainer()
    }

    abstract fun releaseTabContainer()

    override fun onDestroyView() {
        super.onDestroyView()
        // Each decorator holder receives onDestroy, and the decorator's back-reference to this
        // fragment, set in onCreateView, is cleared.
        mContainerDecorator.run {
            this.mDecoratorViewHolderList.forEach {
                it.onDestroy()
            }
            this.fragment = null
        }
        containerTabListener?.let {
            getContainerTabNode().registry().remove(it)
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if it is called before ensureContainerTabNode
     * has created the node.
     */
    fun getContainerTabNode(): ContainerTabNode {
        return mContainerTabNode
    }

    /**
     * 首次访问时创建本 Tab 的节点
     */
    fun ensureContainerTabNode(): ContainerTabNode {
        if (!::mContainerTabNode.isInitialized) {
            mContainerTabNode = createContainerTabNode()
        }
        return getContainerTabNode()
    }

    /**
     * 处理可视化事件分发。
     * 设置 visibleDelegate 中值为 !hidden
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Publishes !hidden, so hidden=true emits false. The cast requires the Visible passed to
        // the constructor to be a VisibleDelegate.
        super.onHiddenChanged(hidden)
        (visibleDelegate as VisibleDelegate).subject.onNext(!hidden)
    }

    /**
     * 设置 selectableDelegate 中的值为传入的值
     */
    @Suppress("OverridingDeprecatedMember")
    @Deprecated(
        message = "给 FragmentPagerAdapter 用，Use observePageSelectChanged() instead",
        ReplaceWith("observePageSelectChanged()"), level = DeprecationLevel.WARNING,
    )
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The cast requires the Selectable passed to the constructor to be a SelectableDelegate.
        super.setUserVisibleHint(isVisibleToUser)
        (selectableDelegate as SelectableDelegate).subject.onNext(isVisibleToUser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Releases the adapter from an earlier view of this fragment before a new one replaces it.
        pagerAdapter?.release()
        // Both adapter types receive the same manager and the page count taken from the node's
        // scroll spec. The feature flag decides which one is used.
        pagerAdapter = if (FeatureFlags.useTabPagerAdapter()) {
            TabPagerAdapter(
                childFragmentManager, requireActivity(), mTabContainerViewManager,
                ensureContainerTabNode().pageSpec().scrollSpec().count()
            )
        } else {
            SimpleTabPagerAdapter(
                childFragmentManager, requireActivity(), mTabContainerViewManager,
                ensureContainerTabNode().pageSpec().scrollSpec().count()
            )
        }
        viewPagerProvider.bindAdapter(pagerAdapter)

        // Decorator holders are notified only after the adapter has been bound.
        mContainerDecorator.run {
            this.mDecoratorViewHolderList.forEach {
                it.onViewCreated(view, savedInstanceState)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The node is created here on first view creation, so subclasses may read fragment state
        // such as arguments or the parent fragment.
        val containerTabNode = ensureContainerTabNode()

        viewPagerProvider = ViewPagerProviderImpl(requireContext())
        mViewAssembly = ViewAssembly(
            containerTabNode.config(),
            requireContext(),
            viewPagerProvider.rootGroup(),
            containerTabNode.pageSpec().scrollSpec().isScrollable
        )

        val rootContainerViewGroup = mViewAssembly.container
        // Must be built before onViewCreated, which passes it to the pager adapter.
        mTabContainerViewManager =
            TabContainerViewManager(viewPagerProvider, containerTabNode, this)

        if (FeatureFlags.enableNestScroll()) {
            containerTabListener = ContainerTabListener(
                getContainerTabNode(), viewPagerProvider
            )
        }
        containerTabListener?.let {
            getContainerTabNode().registry().add(it)
        }

        // The decorator is supplied by the node's decorator spec and keeps this fragment until
        // onDestroyView.
        mContainerDecorator = containerTabNode.decoratorSpec().decorator().apply {
            fragment = this@KCubeContainerFragment
        }

        mContainerDecorator.mDecoratorViewHolderList =
            mContainerDecorator.createDecoratorViewHolders(rootContainerViewGroup)
        mContainerDecorator.mDecoratorViewHolderList.forEach { viewHolder ->
            val containerViewGroup = mViewAssembly.container
            // Fits each view's params to the container type. For example, a view holding plain
            // MarginLayoutParams inside a FrameLayout gets FrameLayout.LayoutParams that copy its
            // margins, and missing params default to MATCH_PARENT width and WRAP_CONTENT height.
            var layoutParams = viewHolder.view().layoutParams
            if (layoutParams == null) {
                layoutParams =
                    if (containerViewGroup is CoordinatorLayout) {
                        CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    } else {
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
            } else if (containerViewGroup is CoordinatorLayout) {
                if (layoutParams !is CoordinatorLayout.LayoutParams) {
                    layoutParams =
                        (layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.let { CoordinatorLayout.LayoutParams(it) }
                            ?: CoordinatorLayout.LayoutParams(layoutParams)
                }
            } else if (layoutParams !is FrameLayout.LayoutParams) {
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { FrameLayout.LayoutParams(it) }
                    ?: FrameLayout.LayoutParams(layoutParams)
            }

            // lp is the same params object that is given to applyGravity and then to addView.
            val lp: ViewGroup.LayoutParams? = layoutParams
            // 0 顶部, 1 起始侧, 2 末尾侧, 3 底部; 其他值不设置 gravity
            when (viewHolder.position) {
                0 -> {
                    mViewAssembly.applyGravity(layoutParams, Gravity.TOP)
                }
                1 -> {
                    mViewAssembly.applyGravity(layoutParams, Gravity.START)
                }
                2 -> {
                    mViewAssembly.applyGravity(layoutParams, Gravity.END)
                }
                3 -> {
                    mViewAssembly.applyGravity(layoutParams, Gravity.BOTTOM)
                }
            }
            containerViewGroup.addView(viewHolder.view(), lp)
            // A behavior needs a CoordinatorLayout container and is set on the content view. Only
            // one decorator may supply one, and a second one throws.
            viewHolder.behavior()?.run {
                if (containerViewGroup !is CoordinatorLayout) {
                    throw IllegalStateException("不能使用嵌套滚动，请检查是否调用KCubeTabParamBuilder.enableNestScroll方法")
                }
                val behaviorParams =
                    mViewAssembly.contentView.layoutParams as CoordinatorLayout.LayoutParams
                if (behaviorParams.behavior == null) {
                    behaviorParams.behavior = this
                } else {
                    throw IllegalStateException("只能存在一个behavior")
                }
            }
        }
        // The assembly's container, now holding the decorator views, becomes the fragment's view.
        return rootContainerViewGroup
    }

}
