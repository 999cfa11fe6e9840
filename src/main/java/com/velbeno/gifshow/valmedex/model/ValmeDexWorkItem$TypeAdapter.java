/*
 * Converts ValmeDexWorkItem to and from a JSON object by hand, field by field, under fixed key
 * names. The constructor fetches one delegate adapter per nested type from the supplied Gson and
 * keeps it, so every write and read reuses the same delegates. Strings go through Gson's
 * TypeAdapters.STRING, and extParams goes through a string-to-string map adapter built here. write
 * emits primitives unconditionally, optional objects only when non-null, and required fields or an
 * IOException. read fills a new model from whatever keys appear, in any order, then validates the
 * required fields once the object is closed.
 */
package com.velbeno.gifshow.valmedex.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.player.mid.manifest.v2.KwaiManifest;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;
import java.util.Map;

import valmedex.model.DownloadItemList;
import valmedex.model.UserInfo2;
import valmedex.model.VideoResource;
import valmedex.model.VideoTemplate;

import com.google.gson.reflect.TypeToken;

/**
 * Gson adapter for ValmeDexWorkItem. Both directions enforce the same required set: contentType,
 * title, introduction, publishStatus, specialEffect, downloadInfo, workName, creativeId,
 * creativeType and extParams. If any of these is null, an IOException is thrown.
 */
public final class ValmeDexWorkItem$TypeAdapter extends TypeAdapter<ValmeDexWorkItem> {
  public static final TypeToken<ValmeDexWorkItem> typeToken = TypeToken.get(ValmeDexWorkItem.class);

  public Gson gson;

  /**
   * Delegates for nested types are taken from gson in the constructor and stay fixed for this
   * adapter's life, so adapters registered on that Gson instance decide how these nested objects
   * look.
   */
  public TypeAdapter<ValmeDexTaskInfo> taskInfoAdapter;

  /**
   * Shared by the resource, cover and smallCover fields, which all hold VideoResource.
   */
  public TypeAdapter<VideoResource> resourceAdapter;

  public TypeAdapter<UserInfo2> userProfileAdapter;

  public TypeAdapter<VideoTemplate> specialEffectAdapter;

  public TypeAdapter<DownloadItemList> downloadInfoAdapter;

  public TypeAdapter<ValmeDexWorkViewConfig> viewConfigAdapter;

  public TypeAdapter<KwaiManifest> manifestAdapter;

  /**
   * Built directly instead of from gson, so extParams is read and written only as string keys with
   * string values, whatever Map adapters gson has.
   */
  public TypeAdapter<Map<String,String>> extParamsAdapter;

  public ValmeDexWorkItem$TypeAdapter(Gson gson) {
    // A true return from PatchProxy ends construction here, leaving every field below unassigned.
    if (PatchProxy.applyVoidOneRefs(gson, this, ValmeDexWorkItem$TypeAdapter.class, "1")) {
      return;
    }
    this.gson = gson;
    // Tokens are built from raw classes, so none of these nested types carries generic parameters.
    TypeToken<ValmeDexTaskInfo> taskInfoTt = TypeToken.get(ValmeDexTaskInfo.class);
    TypeToken<VideoResource> resourceTt = TypeToken.get(VideoResource.class);
    TypeToken<UserInfo2> userProfileTt = TypeToken.get(UserInfo2.class);
    TypeToken<VideoTemplate> specialEffectTt = TypeToken.get(VideoTemplate.class);
    TypeToken<DownloadItemList> downloadInfoTt = TypeToken.get(DownloadItemList.class);
    TypeToken<ValmeDexWorkViewConfig> viewConfigTt = TypeToken.get(ValmeDexWorkViewConfig.class);
    TypeToken<KwaiManifest> manifestTt = TypeToken.get(KwaiManifest.class);
    // Fetching here means gson.getAdapter runs once per nested type per adapter instance, not on
    // every call.
    this.taskInfoAdapter = gson.getAdapter(taskInfoTt);
    this.resourceAdapter = gson.getAdapter(resourceTt);
    this.userProfileAdapter = gson.getAdapter(userProfileTt);
    this.specialEffectAdapter = gson.getAdapter(specialEffectTt);
    this.downloadInfoAdapter = gson.getAdapter(downloadInfoTt);
    this.viewConfigAdapter = gson.getAdapter(viewConfigTt);
    this.manifestAdapter = gson.getAdapter(manifestTt);
    this.extParamsAdapter = new KnownTypeAdapters.MapTypeAdapter<>(TypeAdapters.STRING, TypeAdapters.STRING, new KnownTypeAdapters.MapInstantiator<>());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(JsonWriter writer, ValmeDexWorkItem model)
      throws IOException {
    // When PatchProxy reports that it handled the call, this method writes nothing.
    if (PatchProxy.applyVoidTwoRefs(writer, model, this, ValmeDexWorkItem$TypeAdapter.class, "2")) {
      return;
    }
    // A null model becomes JSON null, matching read, which returns null for a JSON null.
    if (model == null) {
      writer.nullValue();
      return;
    }
    // Keys are emitted in this fixed order; read does not depend on it.
    writer.beginObject();
    writer.name("workId");
    writer.value(model.getWorkId());
    // Optional objects are left out when null rather than written as JSON null, so a later read
    // sees them as absent and keeps the model's default.
    if (model.getTaskInfo() != null) {
      writer.name("taskInfo");
      taskInfoAdapter.write(writer, model.getTaskInfo());
    }
    if (model.getContentType() != null) {
      writer.name("contentType");
      TypeAdapters.STRING.write(writer, model.getContentType());
    } else if (model.getContentType() == null) {
      // Required fields throw at the point they are reached, so keys written before them, such as
      // workId, are already in the writer's output when the exception leaves.
      throw new IOException("getContentType() cannot be null");
    }
    if (model.getResource() != null) {
      writer.name("resource");
      resourceAdapter.write(writer, model.getResource());
    }
    if (model.getCover() != null) {
      writer.name("cover");
      resourceAdapter.write(writer, model.getCover());
    }
    if (model.getSmallCover() != null) {
      writer.name("smallCover");
      resourceAdapter.write(writer, model.getSmallCover());
    }
    if (model.getUserInfo() != null) {
      // The JSON key is userProfile while the model property is userInfo; read maps the same key
      // back through setUserInfo.
      writer.name("userProfile");
      userProfileAdapter.write(writer, model.getUserInfo());
    }
    writer.name("starNum");
    // starNum, favored and starred are always written, so a zero or false default looks the same
    // as a real zero or false on the next read.
    writer.value(model.getStarNum());
    writer.name("favored");
    writer.value(model.getFavored());
    writer.name("starred");
    writer.value(model.getStarred());
    if (model.getTitle() != null) {
      writer.name("title");
      TypeAdapters.STRING.write(writer, model.getTitle());
    } else if (model.getTitle() == null) {
      throw new IOException("getTitle() cannot be null");
    }
    if (model.getIntroduction() != null) {
      writer.name("introduction");
      TypeAdapters.STRING.write(writer, model.getIntroduction());
    } else if (model.getIntroduction() == null) {
      throw new IOException("getIntroduction() cannot be null");
    }
    writer.name("createTime");
    writer.value(model.getCreateTime());
    writer.name("status");
    writer.value(model.getStatus());
    writer.name("deleted");
    writer.value(model.getDeleted());
    if (model.getPublishStatus() != null) {
      writer.name("publishStatus");
      TypeAdapters.STRING.write(writer, model.getPublishStatus());
    } else if (model.getPublishStatus() == null) {
      throw new IOException("getPublishStatus() cannot be null");
    }
    writer.name("taskId");
    writer.value(model.getTaskId());
    if (model.getSpecialEffect() != null) {
      writer.name("specialEffect");
      specialEffectAdapter.write(writer, model.getSpecialEffect());
    } else if (model.getSpecialEffect() == null) {
      throw new IOException("getSpecialEffect() cannot be null");
    }
    if (model.getDownloadInfo() != null) {
      writer.name("downloadInfo");
      downloadInfoAdapter.write(writer, model.getDownloadInfo());
    } else if (model.getDownloadInfo() == null) {
      throw new IOException("getDownloadInfo() cannot be null");
    }
    writer.name("allowPublish");
    writer.value(model.getAllowPublish());
    if (model.getViewConfig() != null) {
      writer.name("viewConfig");
      viewConfigAdapter.write(writer, model.getViewConfig());
    }
    if (model.getErrorDetail() != null) {
      writer.name("errorDetail");
      TypeAdapters.STRING.write(writer, model.getErrorDetail());
    }
    if (model.getMessage() != null) {
      writer.name("message");
      TypeAdapters.STRING.write(writer, model.getMessage());
    }
    if (model.getManifestContent() != null) {
      writer.name("manifestContent");
      manifestAdapter.write(writer, model.getManifestContent());
    }
    if (model.getWorkName() != null) {
      writer.name("workName");
      TypeAdapters.STRING.write(writer, model.getWorkName());
    } else if (model.getWorkName() == null) {
      throw new IOException("getWorkName() cannot be null");
    }
    if (model.getCreativeId() != null) {
      writer.name("creativeId");
      TypeAdapters.STRING.write(writer, model.getCreativeId());
    } else if (model.getCreativeId() == null) {
      throw new IOException("getCreativeId() cannot be null");
    }
    if (model.getCreativeType() != null) {
      writer.name("creativeType");
      TypeAdapters.STRING.write(writer, model.getCreativeType());
    } else if (model.getCreativeType() == null) {
      throw new IOException("getCreativeType() cannot be null");
    }
    // Only null is rejected, so an empty map satisfies the required-field rule.
    if (model.getExtParams() != null) {
      writer.name("extParams");
      extParamsAdapter.write(writer, model.getExtParams());
    } else if (model.getExtParams() == null) {
      throw new IOException("getExtParams() cannot be null");
    }
    // The three trailing strings are optional and omitted when null.
    if (model.getTrackExtraInfo() != null) {
      writer.name("trackExtraInfo");
      TypeAdapters.STRING.write(writer, model.getTrackExtraInfo());
    }
    if (model.getType() != null) {
      writer.name("type");
      TypeAdapters.STRING.write(writer, model.getType());
    }
    if (model.getTemplateReferWorkId() != null) {
      writer.name("templateReferWorkId");
      TypeAdapters.STRING.write(writer, model.getTemplateReferWorkId());
    }
    // supportFission closes the object and is written even when every optional key above was
    // skipped.
    writer.name("supportFission");
    writer.value(model.getSupportFission());
    writer.endObject();
  }

  @SuppressWarnings("unchecked")
  @Override
  public ValmeDexWorkItem read(JsonReader reader)
      throws IOException {
    Object applyOneRefs = PatchProxy.applyOneRefs(reader, this, ValmeDexWorkItem$TypeAdapter.class, "3");
    if (applyOneRefs != PatchProxyResult.class) {
        return (ValmeDexWorkItem) applyOneRefs;
    }
    // Only a JSON object produces a model. A null is consumed and returns null, and any other
    // token, such as an array or a string, is skipped whole and also returns null, so callers
    // cannot tell a wrong shape from an explicit null.
    JsonToken token = reader.peek();
    if (JsonToken.NULL == token) {
      reader.nextNull();
      return null;
    }
    if (JsonToken.BEGIN_OBJECT != token) {
      reader.skipValue();
      return null;
    }
    reader.beginObject();
    // Fields absent from the JSON keep whatever defaults ValmeDexWorkItem starts with.
    ValmeDexWorkItem model = new ValmeDexWorkItem();
    // Keys are matched exactly and case-sensitively. A repeated key overwrites the earlier value,
    // since each case just calls the setter.
    while (reader.hasNext()) {
      String name = reader.nextName();
      switch (name) {
        case "workId": {
          // The primitive adapters receive the reader and the model's current value, and whatever
          // they return replaces that value.
          Long newValue = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.getWorkId());
          model.setWorkId(newValue);
          break;
        }
        case "taskInfo": {
          ValmeDexTaskInfo newValue = taskInfoAdapter.read(reader);
          model.setTaskInfo(newValue);
          break;
        }
        case "contentType": {
          // TypeAdapters.STRING returns null for a JSON null, so a required string sent as null
          // passes through here and then fails the check after endObject.
          String newValue = TypeAdapters.STRING.read(reader);
          model.setContentType(newValue);
          break;
        }
        case "resource": {
          VideoResource newValue = resourceAdapter.read(reader);
          model.setResource(newValue);
          break;
        }
        case "cover": {
          VideoResource newValue = resourceAdapter.read(reader);
          model.setCover(newValue);
          break;
        }
        case "smallCover": {
          VideoResource newValue = resourceAdapter.read(reader);
          model.setSmallCover(newValue);
          break;
        }
        case "userProfile": {
          UserInfo2 newValue = userProfileAdapter.read(reader);
          model.setUserInfo(newValue);
          break;
        }
        case "starNum": {
          int newValue = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.getStarNum());
          model.setStarNum(newValue);
          break;
        }
        case "favored": {
          // favored, starred, deleted, allowPublish and supportFission share the same boolean
          // adapter, each passing its own current value in.
          boolean newValue = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, model.getFavored());
          model.setFavored(newValue);
          break;
        }
        case "starred": {
          boolean newValue = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, model.getStarred());
          model.setStarred(newValue);
          break;
        }
        case "title": {
          String newValue = TypeAdapters.STRING.read(reader);
          model.setTitle(newValue);
          break;
        }
        case "introduction": {
          String newValue = TypeAdapters.STRING.read(reader);
          model.setIntroduction(newValue);
          break;
        }
        case "createTime": {
          long newValue = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.getCreateTime());
          model.setCreateTime(newValue);
          break;
        }
        case "status": {
          int newValue = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.getStatus());
          model.setStatus(newValue);
          break;
        }
        case "deleted": {
          boolean newValue = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, model.getDeleted());
          model.setDeleted(newValue);
          break;
        }
        case "publishStatus": {
          String newValue = TypeAdapters.STRING.read(reader);
          model.setPublishStatus(newValue);
          break;
        }
        case "taskId": {
          Long newValue = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.getTaskId());
          model.setTaskId(newValue);
          break;
        }
        case "specialEffect": {
          VideoTemplate newValue = specialEffectAdapter.read(reader);
          model.setSpecialEffect(newValue);
          break;
        }
        case "downloadInfo": {
          DownloadItemList newValue = downloadInfoAdapter.read(reader);
          model.setDownloadInfo(newValue);
          break;
        }
        case "allowPublish": {
          boolean newValue = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, model.getAllowPublish());
          model.setAllowPublish(newValue);
          break;
        }
        case "viewConfig": {
          ValmeDexWorkViewConfig newValue = viewConfigAdapter.read(reader);
          model.setViewConfig(newValue);
          break;
        }
        case "errorDetail": {
          String newValue = TypeAdapters.STRING.read(reader);
          model.setErrorDetail(newValue);
          break;
        }
        case "message": {
          String newValue = TypeAdapters.STRING.read(reader);
          model.setMessage(newValue);
          break;
        }
        case "manifestContent": {
          KwaiManifest newValue = manifestAdapter.read(reader);
          model.setManifestContent(newValue);
          break;
        }
        case "workName": {
          String newValue = TypeAdapters.STRING.read(reader);
          model.setWorkName(newValue);
          break;
        }
        case "creativeId": {
          String newValue = TypeAdapters.STRING.read(reader);
          model.setCreativeId(newValue);
          break;
        }
        case "creativeType": {
          String newValue = TypeAdapters.STRING.read(reader);
          model.setCreativeType(newValue);
          break;
        }
        case "extParams": {
          Map<String,String> newValue = extParamsAdapter.read(reader);
          model.setExtParams(newValue);
          break;
        }
        case "trackExtraInfo": {
          String newValue = TypeAdapters.STRING.read(reader);
          model.setTrackExtraInfo(newValue);
          break;
        }
        case "type": {
          String newValue = TypeAdapters.STRING.read(reader);
          model.setType(newValue);
          break;
        }
        case "templateReferWorkId": {
          String newValue = TypeAdapters.STRING.read(reader);
          model.setTemplateReferWorkId(newValue);
          break;
        }
        case "supportFission": {
          boolean newValue = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, model.getSupportFission());
          model.setSupportFission(newValue);
          break;
        }
        // Unknown keys are skipped with their whole value, nested or not, so extra keys do not
        // stop parsing.
        default: {
          reader.skipValue();
        }
      }
    }
    // Required fields are checked only after the object is fully consumed, so the reader is
    // already past it when the IOException is thrown.
    reader.endObject();
    // Checks run in this order and the first missing field is reported; for example, an object
    // holding only title and workName fails on contentType.
    if (model.getContentType() == null) {
      throw new IOException("getContentType() cannot be null");
    }
    if (model.getTitle() == null) {
      throw new IOException("getTitle() cannot be null");
    }
    if (model.getIntroduction() == null) {
      throw new IOException("getIntroduction() cannot be null");
    }
    if (model.getPublishStatus() == null) {
      throw new IOException("getPublishStatus() cannot be null");
    }
    if (model.getSpecialEffect() == null) {
      throw new IOException("getSpecialEffect() cannot be null");
    }
    if (model.getDownloadInfo() == null) {
      throw new IOException("getDownloadInfo() cannot be null");
    }
    if (model.getWorkName() == null) {
      throw new IOException("getWorkName() cannot be null");
    }
    if (model.getCreativeId() == null) {
      throw new IOException("getCreativeId() cannot be null");
    }
    if (model.getCreativeType() == null) {
      throw new IOException("getCreativeType() cannot be null");
    }
    if (model.getExtParams() == null) {
      throw new IOException("getExtParams() cannot be null");
    }
    // A model is returned only when every required field holds a value; optional objects and
    // strings may still be null.
    return model;
  }
}
