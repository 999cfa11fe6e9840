/*
 * Contract for a message with uploadable resources that exposes the message, its upload data and
 * its list of resource Uris, from which isUploadFinished is derived.
 */
package app.upload5;

import androidx.annotation.NonNull;

import app.message.source.UploadUriMessage;

import com.kwai.imsdk.msg.KwaiMessage;

import java.util.Iterator;
import java.util.List;

import uri.KsUri;

/**
 * 上传消息
 */
public interface UploadableMessage {

  /**
   * 消息
   */
  KwaiMessage getMessage();

  /**
   * 上传信息
   */
  UploadUriMessage getUploadMessage();

  /**
   * 上传资源列表
   */
  @NonNull
  List<String> getUploadKsUriList();

  /**
   * 是否已经完成
   */
  default boolean isUploadFinished() {
    // Returns true only when KsUri.isUploaded accepts every entry, so an empty list also gives
    // true.
    Iterator uploadKsUriList = this.getUploadKsUriList().iterator();
    while(uploadKsUriList.hasNext()){
      if(!KsUri.isUploaded((String)uploadKsUriList.next())){
        return false;
      }
    }
    return true;
  }
}
