package app.feed.model;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.client.log.content.packages.nano.ClientContent;

/**
 * 扩展点，用于扩展 live 相关的数据上报
 */
public interface LiveStreamPackageFiller {

  /**
   * 填充 {@code liveStreamPackage}
   */
  void fill(LiveStreamFeed feed, ClientContent.LiveStreamPackage liveStreamPackage);
}
