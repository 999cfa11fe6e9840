package app.tank.listitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class KdsViewHolder extends RecyclerView.ViewHolder {
   public int index;
   @Nullable
   public EvtaLioItemRootView rootView;
   public boolean hasHeader;
   public boolean hasFooter;
   public int height;
   /** Set on bind from the cell shown. */
   public boolean visible;
   public int typeIndex;
   /** The cell's React app was started in this holder; later binds refresh it. */
   public boolean bound;

   public final int getIndex() {
      return this.index;
   }

   @Nullable
   public final EvtaLioItemRootView getRootView() {
      return this.rootView;
   }

   public final int getHeight() {
      return this.height;
   }

   /**
    * rootView is cast to EvtaLioItemRootView, so any other view type throws ClassCastException. It
    * is kept separately from itemView.
    */
   public KdsViewHolder(@NotNull View rootView, @NotNull View itemView, int index, boolean hasHeader, boolean hasFooter, int height) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(rootView, "rootView");
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      
	  this.index = index;
      this.hasHeader = hasHeader;
      this.hasFooter = hasFooter;
      this.height = height;
      this.rootView = (EvtaLioItemRootView)rootView;
   }
}
