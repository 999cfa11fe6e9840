/*
 * Describes one item that an ItemAdapter over a RecyclerView can show. isBindable tests whether a
 * ViewModel, which may be null, suits the item, and bindItem receives the adapter, the position,
 * the payload list and that ViewModel. createView must return a non-null View built from an
 * inflater, an optional parent and optional saved state. onViewCreated, onViewRecycled and
 * onDestroy are hooks at those lifecycle points.
 */
package app.album3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adapter.ItemAdapter;
import kotlin.jvm.internal.Intrinsics;

public interface ViewItem {
  /**
   * Must accept a null ViewModel, since the annotation allows one.
   */
  boolean isBindable(@Nullable ViewModel viewModel);

  <T, VH extends RecyclerView.ViewHolder> void bindItem(@NotNull ItemAdapter<T, VH> adapter,
                                                        int position,
                                                        @NotNull List<?> payloads,
                                                        @Nullable ViewModel viewModel);

  /**
   * Receives a holder the RecyclerView is recycling; Defaults.recycleViewHolder gives a body that
   * only null-checks it.
   */
  void onViewRecycled(@NotNull RecyclerView.ViewHolder viewHolder);

  @NotNull
  View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

  void onViewCreated(@NotNull View view);

  void onDestroy();

  /**
   * Static bodies for implementations to delegate to. They only pass the non-null arguments to
   * Intrinsics.checkNotNullParameter; $this, position and viewModel are not used.
   */
  final class Defaults {
    public static <T, VH extends RecyclerView.ViewHolder> void bindItems(@NotNull ViewItem $this,
                                                                         @NotNull ItemAdapter<T, VH> adapter,
                                                                         int position,
                                                                         @NotNull List<?> payloads,
                                                                         @Nullable ViewModel viewModel) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
    }

    public static void recycleViewHolder(@NotNull ViewItem $this, @NotNull RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
  }
}
