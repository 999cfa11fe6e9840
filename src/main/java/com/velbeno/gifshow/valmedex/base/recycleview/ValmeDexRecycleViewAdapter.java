/*
 * Adapts a RecyclerView to show header components, then data items, then footer components in one
 * flat position space. Positions run as [0, headers), then [headers, headers+data), then footers.
 * getItemViewType encodes header and footer rows as offsets from two large bases, so
 * onCreateViewHolder can map a view type back to its exact header or footer component; all other
 * types go to the supplied ComponentFactory. Data rows are wrapped in ComponentViewHolder, which
 * forwards bind, attach, detach and recycle to its item component and reports its data index
 * through a position getter. setItems, setHeaders and setFooters do not notify the RecyclerView;
 * clearItems does.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import listitem.ItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器
 * 支持HeaderList 和 FooterList
 */
public class ValmeDexRecycleViewAdapter<T extends ItemModel> extends RecyclerView.Adapter {

  /**
   * Optional; notifyFocusedComponent checks it for null before calling it, so leaving it unset
   * just suppresses show callbacks.
   */
  public OnComponentShowListener listener;

  /**
   * Header view types are HEADER.value plus the header index, and footer types are FOOTER.value
   * plus the footer index. Item view types from ItemModel must stay outside both ranges. The two
   * bases are 10000 apart, so header types stay clear of footer types only while there are fewer
   * than 10000 headers.
   */
  public enum ItemViewType {
    HEADER(2147463647),
    FOOTER(2147473647);

    public final int value;

    public final int getValue() {
      return value;
    }

    ItemViewType(int value) {
      this.value = value;
    }
  }

  /**
   * Consulted only in onCreateViewHolder, for view types outside both the header and footer
   * ranges, so types returned by ItemModel.recycleViewType reach it unchanged.
   */
  public final ComponentFactory<T> itemBuilder;

  /**
   * 对外暴露的api
   */
  public interface ComponentFactory<T extends ItemModel> {
    /**
     * 通过viewType创建组件
     *
     * @param parent   RecycleView
     * @param viewType viewType
     * @return Component
     */
    ValmeDexRecycleItemComponent<?, T> create(ViewGroup parent, int viewType);
  }

  public interface OnComponentShowListener {
    void onComponentShow(ValmeDexRecycleItemComponent<?, ?> component);
  }

  /**
   * Owned by the adapter: setItems and the header and footer setters copy elements into these
   * lists, so later changes to the caller's list are not seen.
   */
  public final ArrayList<T> dataList;
  public final ArrayList<ValmeDexUiComponent<?>> headerList;
  public final ArrayList<ValmeDexUiComponent<?>> footerList;
  // 是否在StaggeredGridLayout列表模式下让Header和Footer占满整行
  public boolean fullSpan;

  /**
   * 需要回调 onComponentShow 的位置
   */
  public int focusPosition;

  /**
   * The value is compared with the raw adapter position in onBindViewHolder, which counts headers;
   * with 2 headers, focusing the first data row needs 2, not 0.
   */
  public final void setFocusPosition(int i) {
    this.focusPosition = i;
  }

  public final int getFocusPosition() {
    return this.focusPosition;
  }

  @Override
  public int getItemCount() {
    return headerList.size() + dataList.size() + footerList.size();
  }

  public ValmeDexRecycleViewAdapter(ComponentFactory<T> onItemBuild) {
    Intrinsics.checkNotNullParameter(onItemBuild, "onItemBuild");
    this.itemBuilder = onItemBuild;
    this.dataList = new ArrayList();
    this.headerList = new ArrayList();
    this.footerList = new ArrayList();
    // Header and footer rows span the whole staggered-grid row unless a caller turns this off
    // after construction.
    this.fullSpan = true;
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder outerHolder) {
    BaseViewHolder<?> holder=(BaseViewHolder<?>)outerHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Data rows forward this to their component's onAttach; header and footer holders keep the
    // empty default.
    holder.onAttached();
    // Header and footer rows are made full span before the staggered grid lays them out.
    applyFullSpan(holder);
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder outerHolder) {
    BaseViewHolder<?> holder=(BaseViewHolder<?>)outerHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Data rows unbind their component on every detach; header and footer holders do nothing.
    holder.onDetached();
  }

  public final void setOnComponentShowListener(OnComponentShowListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }

  public final void setItems(List<? extends T> dataList) {
    Intrinsics.checkNotNullParameter(dataList, "dataList");
    this.dataList.clear();
    // No notify call here, so the caller must notify RecyclerView, otherwise it keeps using the
    // old item count.
    this.dataList.addAll(dataList);
  }

  /**
   * 会触发列表RecycleView更新
   */
  public final void clearItems() {
    this.dataList.clear();
    notifyDataSetChanged();
  }

  public final int getDataCount() {
    return this.dataList.size();
  }

  public final T getItem(int position) {
    // The index counts data rows only, without headers; out-of-range indexes, including negative
    // ones, return null rather than throwing.
    if (position >= 0 && position < getDataCount()) {
      return this.dataList.get(position);
    }
    return null;
  }

  public final int getHeaderCount() {
    return this.headerList.size();
  }

  public final int getFooterCount() {
    return this.footerList.size();
  }

  /**
   * Replaces the header components; the caller notifies RecyclerView.
   */
  public final void setHeaders(List<? extends ValmeDexUiComponent<?>> headers) {
    this.headerList.clear();
    this.headerList.addAll(headers);
  }

  /**
   * Like setHeaders, this does not notify; footer view types follow list order, so reordering
   * footers changes which component each footer type maps to.
   */
  public final void setFooters(List<? extends ValmeDexUiComponent<?>> footers) {
    this.footerList.clear();
    this.footerList.addAll(footers);
  }

  /**
   * 获取ViewHolder的itemId
   */
  @Override
  public long getItemId(int position) {
    // Headers and footers all report -1. Only data rows expose ItemModel.itemId().
    if (position >= 0 && position < getHeaderCount()) {
      return -1;
    } else if (position >= getHeaderCount() && position < getHeaderCount() + getDataCount()) {
      // Subtracting the header count turns the adapter position into a data index; with 3 headers,
      // position 5 reads dataList[2].
      T data = this.dataList.get(position - getHeaderCount());
      return data.itemId();
    }
    // Reached for footer positions and for any position past the end.
    return -1;
  }

  /**
   * 通过位置返回viewType
   * <p>
   * 处理逻辑：
   * position 小于 HeaderCount,则viewType为ItemViewType.HEADER.getValue() + position
   * position 小于 HeaderCount + dataCount 则viewType为Item真实类型
   * 大于等于 HeaderCount+DataCount 则viewType = ItemViewType.FOOTER.getValue() + position - dataCount - headerCount
   */
  @Override
  public int getItemViewType(int position) {
    int dataType = 0;
    if (position < headerList.size()) {
      dataType = ItemViewType.HEADER.getValue();
    } else if (position >= headerList.size() && position < headerList.size() + dataList.size()) {
      // Returns directly so the header or footer offset below is never added to a data type.
      return dataList.get(position - headerList.size()).recycleViewType();
    } else {
      dataType = ItemViewType.FOOTER.getValue();
      // Example: with 2 headers and 3 data items, position 6 gives footer index 1 and type
      // FOOTER.value + 1.
      position -= headerList.size() + dataList.size();
    }
    return dataType + position;
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder outerHolder) {
    BaseViewHolder<?> holder=(BaseViewHolder<?>)outerHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    holder.onRecycled();
    // Reapplied on recycle, so the layout params already carry full span when the holder is reused
    // for the same view type.
    applyFullSpan(holder);
  }

  private void applyFullSpan(BaseViewHolder<?> holder) {
    if (fullSpan) {
      int viewType = holder.getItemViewType();
      // A type counts only if it falls inside the range covered by the current lists; with 2
      // headers, HEADER.value and HEADER.value + 1 match but HEADER.value + 2 does not.
      if ((viewType >= ItemViewType.HEADER.getValue() && viewType < ItemViewType.HEADER.getValue() + headerList.size())
          || (viewType >= ItemViewType.FOOTER.getValue() && viewType < ItemViewType.FOOTER.getValue() + footerList.size())) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
          ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
      }
    }
    // 最后一个 footer 占满整行
    if (holder.getItemViewType() >= ItemViewType.FOOTER.getValue() + footerList.size() - 1) {
      // Runs even when fullSpan is false.
      ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
      // With 3 footers the test is type >= FOOTER.value + 2, so the last footer matches; with no
      // footers it is FOOTER.value - 1, which the lower header types never reach.
      if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
        ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
      }
    }
  }

  public void notifyFocusedComponent(BaseViewHolder<T> baseViewHolder, int position) {
    // Fires only for data rows, only when the bound position equals focusPosition, and only while
    // the component reports it has not been shown; nothing here changes hasShown, so every rebind
    // at that position calls the listener again while it stays false.
    if (baseViewHolder instanceof ComponentViewHolder && focusPosition == position) {
      ComponentViewHolder<T> componentViewHolder = (ComponentViewHolder<T>) baseViewHolder;
      ValmeDexRecycleItemComponent<?, T> component = componentViewHolder.getComponent();
      if (!component.hasShown()) {
        OnComponentShowListener currentListener = listener;
        if (currentListener != null) {
          currentListener.onComponentShow(component);
        }
      }
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder outerHolder, int position) {
    BaseViewHolder<T> baseHolder=(BaseViewHolder<T>)outerHolder;
    Intrinsics.checkNotNullParameter(baseHolder, "holder");
    // Uses the position argument, which stays valid while adapter updates are pending.
    int realPosition = position;
    if (realPosition < headerList.size()) {
      // Headers get null data and their header index; HeaderFooterViewHolder.bind ignores both.
      baseHolder.bind(null, realPosition);
    } else if (realPosition < (headerList.size() + dataList.size())) {
      // Data rows are bound with the data index, not the adapter position; with 2 headers,
      // position 4 binds dataList[2] at index 2.
      int idx = realPosition - headerList.size();
      T itemData = dataList.get(idx);
      baseHolder.bind(itemData, idx);
    } else {
      // Positions beyond the last footer bind nothing.
      if (realPosition < (headerList.size() + dataList.size() + footerList.size())) {
        baseHolder.bind(null, realPosition - headerList.size() - dataList.size());
      }
    }
    // Runs after bind, so the component already has its data when the listener sees it.
    notifyFocusedComponent(baseHolder, position);
  }

  /**
   * 通过 viewType 创建 ViewHolder
   * 匹配逻辑
   * 1、viewType 在 ItemViewType.HEADER.getValue() ~  ItemViewType.HEADER.getValue()+headerList.size() 之间则使用对应的 header 组件
   * 2、viewType 在 ItemViewType.FOOTER.getValue() ~ ItemViewType.FOOTER.getValue()+footerList.size() 之间则使用对应的 footer 组件
   * 3、其余 viewType 通过 ComponentFactory 创建组件
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    BaseViewHolder<T> holder;
    // The header index is recovered from the type: HEADER.value + 1 selects headerList[1].
    if (viewType >= ItemViewType.HEADER.getValue() && viewType < ItemViewType.HEADER.getValue() + headerList.size()) {
      ValmeDexUiComponent<?> component = headerList.get(viewType - ItemViewType.HEADER.getValue());
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "parent.context");
      // createView runs before the holder is built because the holder's constructor reads
      // component.getRootView(); observeData follows it.
      component.createView(context, parent);
      component.observeData();
      holder = new ValmeDexRecycleViewAdapter.HeaderFooterViewHolder<>(component);
    } else {
      if (viewType >= ItemViewType.FOOTER.getValue() && viewType < ItemViewType.FOOTER.getValue() + footerList.size()) {
        ValmeDexUiComponent<?> component = footerList.get(viewType - ItemViewType.FOOTER.getValue());
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        component.createView(context, parent);
        component.observeData();
        holder = new ValmeDexRecycleViewAdapter.HeaderFooterViewHolder<>(component);
      } else {
        // Every other type, including any data type, gets a new component from the factory.
        holder = new ComponentViewHolder<>(this, itemBuilder.create(parent, viewType));
      }
    }
    return holder;
  }


  public static final class HeaderFooterViewHolder<T> extends BaseViewHolder<T> {
    public final ValmeDexUiComponent<?> component;

    public HeaderFooterViewHolder(ValmeDexUiComponent<?> component) {
      super(component.getRootView());
      Intrinsics.checkNotNullParameter(component, "component");
      this.component = component;
    }

    /**
     * Binding does nothing, so the row shows whatever the component set up when onCreateViewHolder
     * created its view.
     */
    @Override
    public void bind(T data, int position) {
    }

    @Override
    public void onDetached() {
    }
  }

  public static final class ComponentViewHolder<T extends ItemModel> extends BaseViewHolder<T> {
    public final ValmeDexRecycleItemComponent<?, T> component;

    public final ValmeDexRecycleItemComponent<?, T> getComponent() {
      return component;
    }

    @Override
    public void onRecycled() {
      // Called from onViewRecycled, before full span is reapplied.
      component.onRecycle();
    }

    @Override
    public void onAttached() {
      component.onAttach();
    }

    @Override
    public void onDetached() {
      component.unbind();
    }

    public ComponentViewHolder(final ValmeDexRecycleViewAdapter<?> adapter, ValmeDexRecycleItemComponent<?, T> component) {
      super(component.getItemView());
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(component, "component");
      this.component = component;
      // onCreate runs once per holder, before any bind; later binds reuse the component without
      // calling it again.
      this.component.onCreate();
      // 组件在数据列表中的位置，不包含 header
      ValmeDexRecycleItemComponent.PositionGetter positionGetter = new ValmeDexRecycleItemComponent.PositionGetter() {
        @Override
        public final int get() {
          // Reads the binding adapter position at call time, so it follows moves made after
          // binding; an unbound holder gives RecyclerView.NO_POSITION, which is -1, minus the
          // header count.
          return getBindingAdapterPosition() - adapter.getHeaderCount();
        }
      };
      component.positionGetter = positionGetter;
    }

    @Override
    public void bind(T data, int position) {
      // Null data leaves the component unchanged; setData and setPosition run first so the
      // component holds the new values during bind.
      if (data != null) {
        component.setData(data);
        component.setPosition(position);
        component.bind(data, position);
      }
    }


  }

  /**
   * The hooks default to no-ops except bind and onDetached, which each subclass must define.
   */
  public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View rootView) {
      super(rootView);
      Intrinsics.checkNotNullParameter(rootView, "rootView");
    }

    /**
     * 视图回收：ViewHolder被回收时通知
     */
    public void onRecycled() {
    }

    public abstract void bind(T data, int position);

    /**
     * 视图附属：在视图成功attach到窗口后通知。
     */
    public void onAttached() {
    }

    /**
     * 视图附属：在视图从窗口detach后通知
     */
    public abstract void onDetached();
  }


}
