/*
 * Extends TabStripFactory with a call that builds a non-null AlbumComponent from a type, name and
 * Context.
 */
package album2;

import android.content.Context;

import component.AlbumComponent;

import org.jetbrains.annotations.NotNull;

public interface AlbumComponentFactory extends TabStripFactory {


  /**
   * 创建组件
   */
  @NotNull
  AlbumComponent createComponent(int type, @NotNull String name, @NotNull Context context);
}
