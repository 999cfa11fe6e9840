/*
 * Starts the upload of one file that belongs to a message. It works out whether the target counts
 * as a group and caches the local file Uri in LocalUriCache. It then returns a cold Observable
 * whose UploadEmitter does the work on subscription. appId selects the GroupBiz and StatsReporter
 * instances, and UploadEmitter checks the id set in daoSession for the message's client sequence
 * id before it uploads.
 */
package app.upload5;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.kwai.chat.sdk.signal.SignalClient;
import com.kwai.imsdk.internal.ChatMessageManager;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.util.CollectionUtils;
import com.kwai.imsdk.msg.ImageMessage;
import com.kwai.imsdk.msg.KwaiMessage;

import common.LocalUriCache;

import im.biz.GroupBiz;

import java.io.File;
import java.util.List;

import com.kwai.imsdk.internal.entity.GroupInfo;

import io.reactivex.Observable;

/**
 * 消息上传
 */
public class MessageUploader {

  /**
   * 应用ID
   */
  public final String appId;
  /**
   * 消息ID
   */
  public final ChatMessageManager.MessageIdHolder daoSession;

  public MessageUploader(String appId, ChatMessageManager.MessageIdHolder daoSession) {
    this.appId = appId;
    this.daoSession = daoSession;
  }

  /**
   * 上传
   */
  public final Observable<UploadResult> upload(@NonNull KwaiMessage message, @NonNull String key, @NonNull File file) {
    //获取群聊信息
    GroupBiz groupBiz = GroupBiz.getInstance(this.appId);
    String target = message.getTarget();
    int targetType = message.getTargetType();
    //判断是否为群组
    boolean isGroup = false;
    // Only target type 4 triggers the lookup, and isGroup becomes true only when the first stored
    // group row for this target and the signal client's app id also has group type 4.
    if (targetType == 4) {
      List<GroupInfo> groupInfoList = groupBiz.listBy(groupBiz.getDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.eq(target), KwaiGroupInfoDao.Properties.AppId.eq(SignalClient.getInstance().getClientConfig().getAppId())).limit(1));
      if (!CollectionUtils.isEmpty(groupInfoList) && groupInfoList.get(0).getGroupType() == 4) {
        isGroup = true;
      }
    }
    //文件大小
    long fileLength = file.length();
    // The local Uri is cached under the given key and, unless that key is the original-image key,
    // a second time under an empty key.
    LocalUriCache.getInstance().put(message, key, Uri.fromFile(file));
    //是否为原始图
    boolean isOriginalImage = key.equals(ImageMessage.KEY_ORIGINAL_IMAGE);
    if (!isOriginalImage) {
      LocalUriCache.getInstance().put(message, "", Uri.fromFile(file));
    }
    //观察上传事件
    return Observable.create(new UploadEmitter(this, message, key, file, isGroup, fileLength, isOriginalImage));
  }
}
