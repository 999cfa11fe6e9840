/*
 * Serializable callback invoked with a count when asset loading finishes.
 */
package album2;

import java.io.Serializable;

public interface AssetsLoadListener extends Serializable {
  /**
   * 资源加载完成
   */
  void assetsLoadedFinish(int count);
}
