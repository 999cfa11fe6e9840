/*
 * Generic RecyclerView adapter where each item is built from a view binder. Subclasses create the
 * binder and holder and bind data per position. The adapter inflates the view, has the binder bind
 * its views and attaches one shared click handler. That handler lets the item's binder intercept a
 * click before the item click listener is told.
 */
package app.recycler.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.viewbinder.IViewBinder

/**
 * 适配器泛型基类
 * createBinder：需要返回泛型 VB 的对象
 *
 */
abstract class BinderAdapter<VB : IViewBinder, VH : ViewBinderHolder<VB>> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the adapter, clicked view and position for clicks the binder does not intercept.
     */
    @JvmField
    var itemClickListener: OnItemClickListener? = null
    @JvmField
    var adapterEventListener: OnItemLongClickListener? = null

    abstract fun createBinder(context: Context,type: Int): VB
    abstract fun createViewHolder(view: View, viewType: Int, binder: VB): VH
    abstract fun bindViewHolder(holder: VH, position: Int)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast; every holder comes from createViewHolder, so it is a VH.
        val vh = holder as VH
        bindViewHolder(vh, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = createBinder(parent.context,viewType)
        val view = binder.getBindedView(LayoutInflater.from(parent.context), parent, null)
        val holder = createViewHolder(view, viewType, binder)
        // Views are bound once at creation, before any bindViewHolder call.
        holder.binder.bindViews(holder.itemView)
        view.setOnClickListener(itemClickHandler) // 全部在Adapter中处理点击
        return holder
    }

    @JvmField
    val itemClickHandler = View.OnClickListener {
        var view: View = it
        var parent = it.parent
        // Climbs to the direct child of the RecyclerView, so the handler also works when set on a
        // nested view; on the item root the loop does not run.
        while (parent !is androidx.recyclerview.widget.RecyclerView && parent != null) {
            view = parent as View
            parent = view.parent
        }
        val recyclerView = parent as androidx.recyclerview.widget.RecyclerView
        val position = recyclerView.getChildAdapterPosition(view)
        // 1. 如果当前 ViewHolder 的 binder 拦截了点击事件，则直接返回
        val vh = recyclerView.findViewHolderForAdapterPosition(position)
        // Holders that are not ViewBinderHolder skip interception and go straight to the listener.
        if (vh is ViewBinderHolder<*>) {
            val binder = vh.binder
            if (binder.onInterceptUserEvent(it, null, false)) return@OnClickListener
        }
        // 2. 如果点击事件未被拦截，则交给 itemClickListener 处理
        itemClickListener?.onItemClick(this, it, position)
    }

}
