/*
 * Builds the row of reference thumbnails shown for a finished task from its task info's inputs,
 * arguments and callback payloads. ReferenceImageBizModel holds the work item and a hasImages
 * flag; createUiModel configures the list, and createDelegate wraps that list model in a
 * horizontal image list view. onBindBizModel does the work: it empties the list, makes entries
 * from named inputs, lets task-type blocks replace or extend them, sorts them, fills labels, mask
 * URL and tint, then publishes whether anything was added. Every entry comes from
 * createImageModel, and labels come from the type blocks, applyReferenceType, getReferenceLabel or
 * getImageLabel. The work item must be set before binding, because a null item or task info leaves
 * the list empty and hasImages unchanged.
 */
package app.valmedex.param;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.edit.state.AudioMixConfig;
import app.edit.state.FaceData2;
import app.edit.state.FaceIdData;
import app.exception.AppContext;
import app.insets.HomeEntranceSwitch;
import app.insets.ImageRequestFactory;
import app.valmedex.component.BaseBizComponent;
import app.valmedex.component.BaseBizModel;

import app.context.AppContextHolder;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.google.gson.Gson;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.data.ValmeDexImageReferenceType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.TaskControlNetType;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import valmedex.model.CallbackPayloadResource;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexCallbackPayloadIdName;
import valmedex.model.ValmeDexCallbackPayloadItem;
import valmedex.model.ValmeDexTaskInput;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import json.JsonSerializer;

/**
 * 参考图片组件
 */
public final class ValmeDexWorkReferenceImageGroup extends BaseBizComponent {

  /**
   * Matches a whole input name made of "object_" followed by one or more digits: "object_12"
   * matches, while "object_" and "object_1a" do not. onBindBizModel uses it to pick subject inputs
   * that are shown by their cover with a subject label.
   */
  @NotNull
  public final Pattern objectPattern = Pattern.compile("^object_\\d+$");

  /**
   * The biz model's UI model must be the ImageListModel built by
   * ReferenceImageBizModel.createUiModel, since createDelegate and onBindBizModel cast it to that
   * type.
   */
  public ValmeDexWorkReferenceImageGroup(@NotNull ReferenceImageBizModel bizModel) {
    super(bizModel);
  }

  @Override
  public ValmeDexUiComponent createDelegate(BaseBizModel model) {
    // The cast assumes this component is only given a ReferenceImageBizModel; any other
    // BaseBizModel throws ClassCastException here.
    ReferenceImageBizModel referenceImageBizModel = (ReferenceImageBizModel) model;
    // When the PatchProxy call returns anything other than the PatchProxyResult.class marker, that
    // value becomes the result and the normal body is skipped; the other methods that call
    // PatchProxy use the same check.
    Object applied = PatchProxy.applyOneRefs(referenceImageBizModel, this, ValmeDexWorkReferenceImageGroup.class, "1");
    ValmeDexUiComponent result;
    if (applied != PatchProxyResult.class) {
      result = (ValmeDexUiComponent) applied;
    } else {
      // The view shares the list model that onBindBizModel later fills, so it shows whatever
      // entries the bind step puts into getImages().
      result = new ValmeDexHorizontalImageList((ValmeDexHorizontalImageList.ImageListModel) referenceImageBizModel.getUiModel());
    }
    return result;
  }

  /**
   * Gives the label for a try-on entry by finding the first input whose URL equals the entry's URL
   * and mapping that input's name to a string resource; onBindBizModel calls it only for the
   * "mmu_img2img_aitryon" task type.
   */
  public final String getImageLabel(ValmeDexTaskInfo taskInfo, String url) {
    Object applied = PatchProxy.applyTwoRefs(taskInfo, url, this, ValmeDexWorkReferenceImageGroup.class, "7");
    if (applied != PatchProxyResult.class) {
      return (String) applied;
    }
    ArrayList<ValmeDexTaskInput> inputs = taskInfo.getInputs();
    if (inputs != null) {
      Iterator<ValmeDexTaskInput> iterator = inputs.iterator();
      while (iterator.hasNext()) {
        ValmeDexTaskInput input = iterator.next();
        // TextUtils.equals treats two nulls as equal, so a null url matches an input whose URL is
        // also null.
        if (TextUtils.equals(url, input.getUrl())) {
          String inputName = input.getName();
          if (inputName != null) {
            // Different strings can share a hash, so each hashCode case is checked again with
            // equals; on a mismatch the loop moves to the next input instead of returning.
            switch (inputName.hashCode()) {
              case -1684331448:
                if (!inputName.equals("upperInput")) {
                  // continue resumes the while loop over inputs, so when an input has the same URL
                  // but another name, later inputs are still checked.
                  continue;
                }
                return AppContextHolder.getContext().getString(2131831830);
              case 119933998:
                if (!inputName.equals("humanImage")) {
                  continue;
                }
                return AppContextHolder.getContext().getString(2131831593);
              case 1206515017:
                if (!inputName.equals("lowerInput")) {
                  continue;
                }
                return AppContextHolder.getContext().getString(2131831294);
              default:
                break;
            }
          }
        }
      }
    }
    // Reached when inputs is null, when no URL matches, or when every matching input has a name
    // other than the three handled; the entry's label then stays empty.
    return "";
  }

  /**
   * Picks a fallback label for an entry from the task's kind, its arguments and the entry's name;
   * the four edit-mode checks come first, in order, and win whatever the name is.
   */
  public final String getReferenceLabel(ValmeDexTaskInfo taskInfo, String name) {
    Object applied = PatchProxy.applyTwoRefs(taskInfo, name, this, ValmeDexWorkReferenceImageGroup.class, "8");
    if (applied != PatchProxyResult.class) {
      return (String) applied;
    }
    if (taskInfo.isExtendImage()) {
      return getString(2131831464);
    } else if (taskInfo.isPartialRedraw()) {
      return getString(2131831682);
    } else if (taskInfo.isErasePaint()) {
      return getString(2131831482);
    } else if (taskInfo.isImageRefiner()) {
      return getString(2131841928);
    } else {
      // Motion-video entries of MOTION_CONTROL_IMG2VIDEO tasks skip the argument scan and take the
      // label in the else branch; every other name or type goes through the scan below.
      if (!name.startsWith("motion_video_")
          || !TextUtils.equals(taskInfo.getType(), ValmeDexTaskType.MOTION_CONTROL_IMG2VIDEO.getValue())) {
        ArrayList<ValmeDexArgument> arguments = taskInfo.getArguments();
        if (arguments != null) {
          Iterator<ValmeDexArgument> iterator = arguments.iterator();
          while (iterator.hasNext()) {
            ValmeDexArgument argument = iterator.next();
            // Arguments are checked in list order and the first one that matches any rule decides
            // the label, so an earlier "motion_brush_json" argument beats a later "referenceType"
            // one.
            if (TextUtils.equals(argument.getName(), "referenceType")) {
              if (TextUtils.equals(argument.getValue(), "mmu_img2img_aiweb_v15_character")) {
                return AppContextHolder.getContext().getString(2131831389);
              }
              if (TextUtils.equals(argument.getValue(), "mmu_img2img_aiweb_v15_portrait")) {
                return AppContextHolder.getContext().getString(2131831782);
              }
            }
            // Any motion brush argument gives the same label, whatever the entry's name is.
            if (TextUtils.equals(argument.getName(), "motion_brush_json")) {
              return AppContextHolder.getContext().getString(2131828617);
            }
            // A "referenceType" argument whose value matches none of the three known values falls
            // through to the next argument.
            if (Objects.equals("referenceType", argument.getName())
                && Objects.equals(TaskControlNetType.ControlNetReferTransformImage.getValue(), argument.getValue())) {
              return getString(2131831484);
            }
          }
        }
        // With no matching argument, only an entry named "input" on an AI image task gets a label;
        // for example "ref_img_0" on such a task yields "".
        return Objects.equals("input", name) && taskInfo.isAIImage() ? getString(2131831719) : "";
      } else {
        return getString(2131831599);
      }
    }
  }

  /**
   * Builds every entry in the list: it creates an image controller for the URL and marks the model
   * as already loaded.
   */
  public final ValmeDexHorizontalImageList.ImageModel createImageModel(String name, String url) {
    Object applied = PatchProxy.applyTwoRefs(name, url, this, ValmeDexWorkReferenceImageGroup.class, "3");
    ValmeDexHorizontalImageList.ImageModel result;
    if (applied != PatchProxyResult.class) {
      result = (ValmeDexHorizontalImageList.ImageModel) applied;
    } else {
      // The URL is passed straight to the controller factory together with the fixed value 480 (60
      // * 8); the other arguments 0, 4 and null are passed as written.
      AbstractDraweeController controller = ImageRequestFactory.createPlainController$default(ImageRequestFactory.INSTANCE, url,
          60 * 8, 0, 4, (Object) null).build();
      // Entries start with id 0, SUCCESS status and no further data; the caller sets the label,
      // video flag, extras, mask URL and mask color afterwards.
      ValmeDexHorizontalImageList.ImageModel imageModel = new ValmeDexHorizontalImageList.ImageModel(0L, url, controller,
          ValmeDexHorizontalImageList.ImageModel.Status.SUCCESS, null, null);
      imageModel.setName(name);
      result = imageModel;
    }
    return result;
  }

  /**
   * Rebuilds the whole list on every bind, so binding again after setTaskModel replaces the
   * previous entries instead of adding to them.
   */
  @Override
  public void onBindBizModel(BaseBizModel bizModel, LifecycleOwner lifecycleOwner) {
    ReferenceImageBizModel referenceImageBizModel = (ReferenceImageBizModel) bizModel;
    if (!PatchProxy.applyVoidTwoRefs(referenceImageBizModel, lifecycleOwner, this, ValmeDexWorkReferenceImageGroup.class, "4")) {
      ValmeDexHorizontalImageList.ImageListModel imageListModel =
          (ValmeDexHorizontalImageList.ImageListModel) referenceImageBizModel.getUiModel();
      // Clearing first means a bind with no work item or task info leaves an empty strip, while
      // hasImages keeps its previous value.
      imageListModel.getImages().clear();
      ValmeDexWorkItem workItem = referenceImageBizModel.getTaskModel();
      ValmeDexTaskInfo taskInfo;
      if (workItem != null && (taskInfo = workItem.getTaskInfo()) != null) {
        HomeEntranceSwitch homeEntranceSwitch = HomeEntranceSwitch.instance;
        // The name list comes from HomeEntranceSwitch when its PatchProxy call returns a value,
        // otherwise from the switch string below; the same list later decides the sort order.
        Object listApply = PatchProxy.apply(homeEntranceSwitch, HomeEntranceSwitch.class, "2");
        List list;
        if (listApply != PatchProxyResult.class) {
          list = (List) listApply;
        } else {
          // The switch value is a comma-separated list of input names whose URLs can be shown as
          // plain images.
          String inputListStr = ValmeDexSwitchManager.INSTANCE.getString("inputs_support_image_list",
              "input,tail_image,ref_img_0,ref_img_1,ref_img_2,ref_img_3,ref_img_4,ref_img_5,humanImage,upperInput,lowerInput,image,stylized_image");
          // An empty switch value falls back to the same default list, so the name list is never
          // built from an empty string.
          if (inputListStr.length() == 0) {
            inputListStr = "input,tail_image,ref_img_0,ref_img_1,ref_img_2,ref_img_3,ref_img_4,ref_img_5,humanImage,upperInput,lowerInput,image,stylized_image";
          }
          // keeps empty entries, trailing ones included
          list = Arrays.asList(inputListStr.split(",", -1));
        }
        // Entries are gathered here first and copied into the UI list only after all type blocks,
        // sorting and labeling are done.
        ArrayList<ValmeDexHorizontalImageList.ImageModel> imageModelList = new ArrayList<>();
        ArrayList<ValmeDexTaskInput> inputs = taskInfo.getInputs();
        if (inputs != null) {
          for (ValmeDexTaskInput valmeDexTaskInput : inputs) {
            String inputName = valmeDexTaskInput.getName();
            if (inputName == null) {
              inputName = "";
            }
            // Subject inputs such as "object_2" are shown by their cover for tasks that are
            // neither omni nor image v3; the name check further down runs separately and can add
            // the same input again.
            if (objectPattern.matcher(inputName).matches() && !taskInfo.isOmniTask() && !taskInfo.isImageV3()) {
              // A URL containing ".mp4" anywhere marks the subject as a video, which later sets
              // the video flag and stores the URL in extras.
              boolean isVideo = valmeDexTaskInput.getUrl().contains(".mp4");
              Object applied = PatchProxy.applyObjectObjectBoolean(ValmeDexWorkReferenceImageGroup.class, "5", this,
                  taskInfo, valmeDexTaskInput, isVideo);
              ValmeDexHorizontalImageList.ImageModel imageModel;
              if (applied != PatchProxyResult.class) {
                imageModel = (ValmeDexHorizontalImageList.ImageModel) applied;
              } else {
                String itemName = valmeDexTaskInput.getName();
                if (itemName == null) {
                  itemName = "";
                }
                imageModel = createImageModel(itemName, valmeDexTaskInput.getCover());
                // The "subjects" callback payload holds a JSON list of id, name and type records;
                // without it the entry keeps its cover image and gets no label.
                ValmeDexCallbackPayloadItem item =
                    (ValmeDexCallbackPayloadItem) taskInfo.getCallbackPayloadsMap().get("subjects");
                String value = item != null ? item.getValue() : null;
                if (value != null && value.length() != 0) {
                  String subjectType;
                  String subjectName;
                  try {
                    Type listPayload = new PayloadListTypeToken().getType();
                    // PayloadListTypeToken supplies the generic list type Gson needs to build
                    // ValmeDexCallbackPayloadIdName elements.
                    List<ValmeDexCallbackPayloadIdName> payloads = JsonSerializer.gson.fromJson(value, listPayload);
                    ValmeDexCallbackPayloadIdName find = null;
                    Iterator<ValmeDexCallbackPayloadIdName> iterator1 = payloads.iterator();
                    while (iterator1.hasNext()) {
                      ValmeDexCallbackPayloadIdName payload = iterator1.next();
                      // A record is matched to the input through the input's fromElementId; the
                      // first match wins, and no match leaves the type empty and the name null.
                      if (Objects.equals(payload.getId(), valmeDexTaskInput.getFromElementId())) {
                        find = payload;
                        break;
                      }
                    }
                    String resourceType = find != null ? find.getType() : null;
                    if (resourceType == null) {
                      resourceType = "";
                    }
                    subjectType = resourceType;
                    subjectName = find != null ? find.getName() : null;
                  } catch (Exception ignored) {
                    // A malformed subjects payload is ignored: the entry gets no subject label and
                    // becomes a video only if its URL contains ".mp4".
                    subjectType = "";
                    subjectName = null;
                  }
                  if (subjectName != null && subjectName.length() != 0) {
                    imageModel.setLabel(subjectName);
                  }
                  // An empty URL never makes a video entry, even when the payload type is "VIDEO",
                  // because there would be nothing to play.
                  if (valmeDexTaskInput.getUrl().length() > 0 && (isVideo || Objects.equals(subjectType, "VIDEO"))) {
                    imageModel.setVideo(true);
                    imageModel.getExtras().put("videoUrl", valmeDexTaskInput.getUrl());
                  }
                }
              }
              imageModelList.add(imageModel);
            }

            // Inputs named in the supported list are shown by their own URL unless it contains
            // ".mp4"; for example an "input" with a .jpg URL is added, while one with an .mp4 URL
            // is not.
            if (list.contains(valmeDexTaskInput.getName()) && !valmeDexTaskInput.getUrl().contains(".mp4")) {
              String itemName1 = valmeDexTaskInput.getName();
              if (itemName1 == null) {
                itemName1 = "";
              }
              imageModelList.add(createImageModel(itemName1, valmeDexTaskInput.getUrl()));
            }
          }
        }

        // For AI effect tasks, the stylized result replaces everything when both the source
        // "image" input and the "stylized_image" input exist.
        if (Objects.equals(taskInfo.getType(), ValmeDexTaskType.AI_EFFECT.getValue())) {
          ArrayList<ValmeDexTaskInput> set = taskInfo.getInputs();
          ValmeDexTaskInput aiImageInput = null;
          if (set != null) {
            for (ValmeDexTaskInput item : set) {
              if (Objects.equals(item.getName(), "image")) {
                aiImageInput = item;
                break;
              }
            }
          }

          ArrayList<ValmeDexTaskInput> stylized = taskInfo.getInputs();
          ValmeDexTaskInput aiStylizedInput = null;
          if (stylized != null) {
            for (ValmeDexTaskInput item : stylized) {
              if (Objects.equals(item.getName(), "stylized_image")) {
                aiStylizedInput = item;
                break;
              }
            }
          }

          if (aiImageInput != null && aiStylizedInput != null) {
            imageModelList.clear();
            // If the stylized input is an .mp4, the list stays empty for this task.
            if (!aiStylizedInput.getUrl().contains(".mp4")) {
              String name = aiStylizedInput.getName();
              if (name == null) {
                name = "";
              }
              imageModelList.add(createImageModel(name, aiStylizedInput.getUrl()));
            }
          } else {
            // The digits after "image_" are optional, so "image_" and "image_3" both match while
            // "image" does not.
            Pattern imagePattern = Pattern.compile("image_(\\d+)?");
            // true only when every input is named image_N (or there are none)
            boolean result = false;
            // A null inputs list leaves result false, so the entries built earlier are kept.
            ArrayList<ValmeDexTaskInput> input1 = taskInfo.getInputs();
            if (input1 != null) {
              if (input1.isEmpty()) {
                result = true;
              } else {
                Iterator<ValmeDexTaskInput> iterator = input1.iterator();
                while (true) {
                  if (iterator.hasNext()) {
                    String itemName = iterator.next().getName();
                    if (itemName == null) {
                      itemName = "";
                    }
                    if (!imagePattern.matcher(itemName).matches()) {
                      result = false;
                      break;
                    }
                  } else {
                    result = true;
                    break;
                  }
                }
              }
            }
            // When every input is named image_N, the list is rebuilt from all inputs in their
            // original order, each shown by its URL.
            if (result) {
              imageModelList.clear();
              ArrayList<ValmeDexTaskInput> input2 = taskInfo.getInputs();
              if (input2 != null) {
                ArrayList<ValmeDexHorizontalImageList.ImageModel> destination = new ArrayList<>(input2.size());
                for (ValmeDexTaskInput inputItem : input2) {
                  String itemName = inputItem.getName();
                  if (itemName == null) {
                    itemName = "";
                  }
                  destination.add(createImageModel(itemName, inputItem.getUrl()));
                }
                imageModelList.addAll(destination);
              }
            }
          }
        }

        // Each "motion_brush_json" argument clears the list and adds one entry, so when there are
        // several such arguments only the last one remains.
        ArrayList<ValmeDexArgument> argumentList = taskInfo.getArguments();
        if (argumentList != null) {
          Iterator<ValmeDexArgument> iterator = argumentList.iterator();
          while (iterator.hasNext()) {
            ValmeDexArgument argument = iterator.next();
            if (TextUtils.equals("motion_brush_json", argument.getName())) {
              imageModelList.clear();
              JSONObject json;
              try {
                // The argument value must be a JSON object; the entry uses its "resultUrl", which
                // optString turns into "" when the key is missing.
                json = new JSONObject(argument.getValue());
              } catch (JSONException e) {
                // A malformed value rethrows the JSONException unchecked through sneakyThrow, so
                // the bind ends with an exception instead of skipping the entry.
                throw sneakyThrow(e);
              }
              String resultUrl = json.optString("resultUrl");
              imageModelList.add(createImageModel("motion_brush_json", resultUrl));
            }
          }
        }

        // Lip-sync tasks show the work item's cover as a video entry that plays the "video" input,
        // plus the chosen face when one can be found.
        if (TextUtils.equals(taskInfo.getType(), ValmeDexTaskType.VIDEO_LIP_SYNC.getValue())) {
          imageModelList.clear();
          String videoUrl = null;
          ArrayList<ValmeDexTaskInput> inputVideoSet = taskInfo.getInputs();
          if (inputVideoSet != null) {
            ValmeDexTaskInput video = null;
            for (ValmeDexTaskInput item : inputVideoSet) {
              if (Objects.equals(item.getName(), "video")) {
                video = item;
                break;
              }
            }
            videoUrl = video != null ? video.getUrl() : null;
          }

          ValmeDexWorkItem coverItem = referenceImageBizModel.getTaskModel();
          String coverUrl = coverItem != null ? coverItem.coverUrl() : null;
          if (coverUrl == null) {
            coverUrl = "";
          }
          // A missing cover URL or video URL becomes "", so the video entry is added even when
          // both are missing.
          ValmeDexHorizontalImageList.ImageModel videoImageModel = createImageModel("ref_img_0", coverUrl);
          videoImageModel.setVideo(true);
          videoImageModel.getExtras().put("videoUrl", videoUrl != null ? videoUrl : "");
          imageModelList.add(videoImageModel);
          ValmeDexHorizontalImageList.ImageModel faceImageModel;
          // The face entry comes from two arguments: "faceIdList" parsed as FaceIdData, and
          // "faceIdChoose" parsed as AudioMixConfig, whose id picks the face.
          Object facePayload = PatchProxy.applyOneRefs(taskInfo, this, ValmeDexWorkReferenceImageGroup.class, "9");
          if (facePayload != PatchProxyResult.class) {
            faceImageModel = (ValmeDexHorizontalImageList.ImageModel) facePayload;
          } else {
            try {
              Gson gson = JsonSerializer.gson;
              ArrayList<ValmeDexArgument> faceArguments = taskInfo.getArguments();
              String faceIdListValue = null;
              if (faceArguments != null) {
                for (ValmeDexArgument argument : faceArguments) {
                  if (Objects.equals(argument.getName(), "faceIdList")) {
                    faceIdListValue = argument.getValue();
                    break;
                  }
                }
              }
              FaceIdData faceIdData = gson.fromJson(faceIdListValue, FaceIdData.class);
              ArrayList<ValmeDexArgument> chooseArguments = taskInfo.getArguments();
              String faceIdChooseValue = null;
              if (chooseArguments != null) {
                for (ValmeDexArgument argument : chooseArguments) {
                  if (Objects.equals(argument.getName(), "faceIdChoose")) {
                    faceIdChooseValue = argument.getValue();
                    break;
                  }
                }
              }
              AudioMixConfig audioChoose = gson.fromJson(faceIdChooseValue, AudioMixConfig.class);
              String url = null;
              if (faceIdData != null) {
                Map<String, FaceData2> map = faceIdData.getFaceData();
                // The chosen id looks up the face image in the face data map; a missing map,
                // choice or entry leaves the URL null.
                FaceData2 selected = map != null ? map.get(audioChoose != null ? audioChoose.getId() : null) : null;
                if (selected != null) {
                  url = selected.getFaceImage();
                }
              }
              Integer index = null;
              if (faceIdData != null) {
                List faceIdList = faceIdData.getFaceIdList();
                if (faceIdList != null) {
                  // The position in the label counts from one: an id at index 0 gives 1, and an id
                  // absent from the list gives -1 + 1 = 0.
                  index = faceIdList.indexOf(audioChoose != null ? audioChoose.getId() : null) + 1;
                }
              }
              String label = AppContext.getString(2131830875) + " " + index;
              // The face entry is added only when the face image URL is non-blank.
              if (url != null && !isBlank(url)) {
                faceImageModel = createImageModel("ref_image_1", url);
                faceImageModel.setLabel(label);
              } else {
                faceImageModel = null;
              }
            } catch (Exception ignored) {
              // Any parse or lookup failure drops only the face entry; the video entry added above
              // stays.
              faceImageModel = null;
            }
          }
          if (faceImageModel != null) {
            imageModelList.add(faceImageModel);
          }
        }

        // Motion-control image-to-video tasks append, without clearing, one entry for each
        // "motion_video_" input that has a non-empty cover.
        if (TextUtils.equals(taskInfo.getType(), ValmeDexTaskType.MOTION_CONTROL_IMG2VIDEO.getValue())) {
          ArrayList<ValmeDexTaskInput> motionVideoSet = taskInfo.getInputs();
          if (motionVideoSet != null) {
            for (ValmeDexTaskInput input : motionVideoSet) {
              String name1 = input.getName();
              if (name1 == null) {
                name1 = "";
              }
              if (name1.startsWith("motion_video_") && input.getCover().length() > 0) {
                String itemName = input.getName();
                if (itemName == null) {
                  itemName = "";
                }
                imageModelList.add(createImageModel(itemName, input.getCover()));
              }
            }
          }
        }

        // M2V motion-control tasks replace the list with video inputs shown by cover and image
        // inputs shown by URL, each kind with its own fixed label.
        if (Objects.equals(ValmeDexTaskType.M2V_MOTION_CONTROL.getValue(), taskInfo.getType())) {
          imageModelList.clear();
          ArrayList<ValmeDexTaskInput> m2vSet = taskInfo.getInputs();
          if (m2vSet != null) {
            for (ValmeDexTaskInput input : m2vSet) {
              String name1 = input.getName();
              if (name1 == null) {
                name1 = "";
              }
              // A name starting with "video" but with an empty cover goes to the else branch and
              // is skipped there, because it cannot also start with "image".
              if (name1.startsWith("video") && input.getCover().length() > 0) {
                String itemName = input.getName();
                if (itemName == null) {
                  itemName = "";
                }
                ValmeDexHorizontalImageList.ImageModel videoItemModel = createImageModel(itemName, input.getCover());
                videoItemModel.setVideo(true);
                videoItemModel.getExtras().put("videoUrl", input.getUrl());
                videoItemModel.setLabel(getString(2131831599));
                imageModelList.add(videoItemModel);
              } else {
                String name2 = input.getName();
                if (name2 == null) {
                  name2 = "";
                }
                if (name2.startsWith("image")) {
                  String itemName = input.getName();
                  if (itemName == null) {
                    itemName = "";
                  }
                  ValmeDexHorizontalImageList.ImageModel imageItemModel = createImageModel(itemName, input.getUrl());
                  imageItemModel.setLabel(getString(2131830922));
                  imageModelList.add(imageItemModel);
                }
              }
            }
          }
        }

        // Motion-progress tasks show only the "input" input, as a video entry with its cover as
        // thumbnail; a missing or blank URL leaves the list empty.
        if (TextUtils.equals(taskInfo.getType(), ValmeDexTaskType.MOTION_CONTROL_MOTION_PROGRESS.getValue())) {
          imageModelList.clear();
          ArrayList<ValmeDexTaskInput> motionInputSet = taskInfo.getInputs();
          String videoUrl1 = null;
          String coverUrl1 = "";
          if (motionInputSet != null) {
            ValmeDexTaskInput valmeDexTaskInput = null;
            for (ValmeDexTaskInput item : motionInputSet) {
              if (Objects.equals(item.getName(), "input")) {
                valmeDexTaskInput = item;
                break;
              }
            }
            videoUrl1 = valmeDexTaskInput != null ? valmeDexTaskInput.getUrl() : null;
          }

          // isBlank also returns true for "", so an empty URL counts as missing.
          boolean motionEmpty = videoUrl1 == null || isBlank(videoUrl1);
          if (!motionEmpty) {
            ArrayList<ValmeDexTaskInput> coverInputSet = taskInfo.getInputs();
            if (coverInputSet != null) {
              ValmeDexTaskInput valmeDexTaskInput = null;
              for (ValmeDexTaskInput item : coverInputSet) {
                if (Objects.equals(item.getName(), "input")) {
                  valmeDexTaskInput = item;
                  break;
                }
              }
              if (valmeDexTaskInput != null) {
                String cover = valmeDexTaskInput.getCover();
                if (cover == null) {
                  cover = "";
                }
                coverUrl1 = cover;
              }
            }
            ValmeDexHorizontalImageList.ImageModel motionImageModel = createImageModel("ref_img_0", coverUrl1);
            motionImageModel.setVideo(true);
            motionImageModel.getExtras().put("videoUrl", videoUrl1);
            imageModelList.add(motionImageModel);
          }
        }

        // Multi-image tasks keep only the scene input, the style input and numbered raw subject
        // inputs, each with its own label; all other inputs are dropped.
        if (TextUtils.equals(taskInfo.getType(), ValmeDexTaskType.MULTI_IMA_2_IMG.getValue())) {
          imageModelList.clear();
          ArrayList<ValmeDexTaskInput> multiSet = taskInfo.getInputs();
          if (multiSet != null) {
            for (ValmeDexTaskInput input : multiSet) {
              String tempName = input.getName();
              if (Objects.equals(tempName, "scene_image")) {
                String itemName = input.getName();
                if (itemName == null) {
                  itemName = "";
                }
                ValmeDexHorizontalImageList.ImageModel sceneModel = createImageModel(itemName, input.getUrl());
                sceneModel.setLabel(getString(2131831382));
                imageModelList.add(sceneModel);
              } else {
                if (Objects.equals(tempName, "style_image")) {
                  String itemName = input.getName();
                  if (itemName == null) {
                    itemName = "";
                  }
                  ValmeDexHorizontalImageList.ImageModel styleModel = createImageModel(itemName, input.getUrl());
                  styleModel.setLabel(getString(2131831778));
                  imageModelList.add(styleModel);
                } else {
                  String name1 = input.getName();
                  if (name1 == null) {
                    name1 = "";
                  }
                  if (name1.startsWith("raw_subject_image_")) {
                    String itemName1 = input.getName();
                    if (itemName1 == null) {
                      itemName1 = "";
                    }
                    ValmeDexHorizontalImageList.ImageModel subjectModel = createImageModel(itemName1, input.getUrl());
                    String suffix = input.getName();
                    if (suffix == null) {
                      suffix = "";
                    }
                    // The label number is the suffix plus one: "raw_subject_image_2" gives suffix
                    // "2" and label number 3.
                    String parseSuffix = suffix.replace("raw_subject_image_", "");
                    Integer intOrNull;
                    try {
                      intOrNull = Integer.valueOf(parseSuffix);
                    } catch (NumberFormatException e) {
                      // A non-numeric or empty suffix, as in "raw_subject_image_x", counts as 0
                      // and is numbered 1.
                      intOrNull = null;
                    }
                    int tmp = 0;
                    if (intOrNull != null) {
                      tmp = intOrNull.intValue();
                    }
                    String label = getString(2131831784) + (tmp + 1);
                    subjectModel.setLabel(label);
                    imageModelList.add(subjectModel);
                  }
                }
              }
            }
          }
        }

        // Multi-modal video-edit tasks show video inputs that have covers, then each reference
        // image area resource, labeled by its edit type.
        if (TextUtils.equals(taskInfo.getType(), ValmeDexTaskType.MULTI_MODAL_VIDEO_EDIT.getValue())) {
          imageModelList.clear();
          ArrayList<ValmeDexTaskInput> multiModalVideoEditSet = taskInfo.getInputs();
          if (multiModalVideoEditSet != null) {
            for (ValmeDexTaskInput input : multiModalVideoEditSet) {
              String name1 = input.getName();
              if (name1 == null) {
                name1 = "";
              }
              if (name1.startsWith("video_") && input.getCover().length() > 0) {
                String itemName = input.getName();
                if (itemName == null) {
                  itemName = "";
                }
                ValmeDexHorizontalImageList.ImageModel multiModalModel = createImageModel(itemName, input.getCover());
                multiModalModel.setVideo(true);
                multiModalModel.getExtras().put("videoUrl", input.getUrl());
                imageModelList.add(multiModalModel);
              }
            }
          }

          // The first payload named "referenceImageArea" is used; its value holds a JSON array
          // whose element at a resource's position describes that resource.
          List<ValmeDexCallbackPayloadItem> payloadList = taskInfo.getCallbackPayloads();
          if (payloadList != null) {
            ValmeDexCallbackPayloadItem payloadItem = null;
            for (ValmeDexCallbackPayloadItem item : payloadList) {
              if (Objects.equals(item.getName(), "referenceImageArea")) {
                payloadItem = item;
                break;
              }
            }
            if (payloadItem != null) {
              Iterable<CallbackPayloadResource> resources = payloadItem.getResources();
              if (resources != null) {
                int index = 0;
                for (CallbackPayloadResource valmeDexCallbackResource : resources) {
                  String itemName1 = valmeDexCallbackResource.getName();
                  if (itemName1 == null) {
                    itemName1 = "";
                  }
                  String url = valmeDexCallbackResource.getUrl();
                  if (url == null) {
                    url = "";
                  }
                  ValmeDexHorizontalImageList.ImageModel multiModalModel = createImageModel(itemName1, url);
                  // index counts resources in iteration order, so the resource at position 2 reads
                  // element 2 of the payload's JSON array.
                  applyReferenceType(payloadItem.getValue(), index, multiModalModel);
                  imageModelList.add(multiModalModel);
                  index++;
                }
              }
            }
          }
        }

        // Audio-add tasks replace the list with at most one entry, built from the
        // "video2audio_payloads" resources.
        if (TextUtils.equals(taskInfo.getType(), ValmeDexTaskType.VIDEO_ADD_AUDIO2.getValue())) {
          imageModelList.clear();
          List<ValmeDexCallbackPayloadItem> audio2PayloadList = taskInfo.getCallbackPayloads();
          String coverUrlAudio = "";
          String videoUrlAudio = "";
          if (audio2PayloadList != null) {
            for (ValmeDexCallbackPayloadItem payloadItem : audio2PayloadList) {
              if (Objects.equals(payloadItem.getName(), "video2audio_payloads")) {
                Iterable<CallbackPayloadResource> callbackResourceList = payloadItem.getResources();
                if (callbackResourceList != null) {
                  for (CallbackPayloadResource callbackPayloadResource : callbackResourceList) {
                    // Across all matching payloads and resources, the last "originalVideoUrl" and
                    // the last non-blank original or crop cover win.
                    if (Objects.equals(callbackPayloadResource.getName(), "originalVideoUrl")) {
                      String url = callbackPayloadResource.getUrl();
                      if (url == null) {
                        url = "";
                      }
                      videoUrlAudio = url;
                    } else {
                      String url1 = callbackPayloadResource.getUrl();
                      if (url1 != null && !isBlank(url1)
                          && (Objects.equals(callbackPayloadResource.getName(), "originalVideoCover")
                          || Objects.equals(callbackPayloadResource.getName(), "cropVideoCover"))) {
                        coverUrlAudio = callbackPayloadResource.getUrl();
                      }
                    }
                  }
                }
              }
            }
          }

          // No entry is added without a cover; a cover without a video URL gives a plain image
          // entry.
          if (coverUrlAudio.length() > 0) {
            ValmeDexHorizontalImageList.ImageModel audioImageModel = createImageModel("video2audio_originalVideo", coverUrlAudio);
            if (videoUrlAudio.length() > 0) {
              audioImageModel.setVideo(true);
              audioImageModel.getExtras().put("videoUrl", videoUrlAudio);
            }
            imageModelList.add(audioImageModel);
          }
        }

        // Image-to-video tasks replace the list only when a "referenceImageArea" payload exists;
        // otherwise the entries from earlier steps stay.
        if (TextUtils.equals(taskInfo.getType(), ValmeDexTaskType.IMG_2_VIDEO.getValue())
            || TextUtils.equals(taskInfo.getType(), ValmeDexTaskType.IMG_2_VIDEO_HQ.getValue())) {
          List<ValmeDexCallbackPayloadItem> img2VideoPayloadList = taskInfo.getCallbackPayloads();
          if (img2VideoPayloadList != null) {
            ValmeDexCallbackPayloadItem payloadItem = null;
            for (ValmeDexCallbackPayloadItem item : img2VideoPayloadList) {
              if (Objects.equals(item.getName(), "referenceImageArea")) {
                payloadItem = item;
                break;
              }
            }
            if (payloadItem != null) {
              imageModelList.clear();
              Iterable<CallbackPayloadResource> resources = payloadItem.getResources();
              if (resources != null) {
                int index = 0;
                for (CallbackPayloadResource valmeDexCallbackResource : resources) {
                  String itemName1 = valmeDexCallbackResource.getName();
                  if (itemName1 == null) {
                    itemName1 = "";
                  }
                  String url = valmeDexCallbackResource.getUrl();
                  if (url == null) {
                    url = "";
                  }
                  ValmeDexHorizontalImageList.ImageModel img2VideoModel = createImageModel(itemName1, url);
                  applyReferenceType(payloadItem.getValue(), index, img2VideoModel);
                  imageModelList.add(img2VideoModel);
                  index++;
                }
              }
            }
          }
        }

        // Entries are ordered by an ImageOrderComparator built from the supported name list; lists
        // of zero or one entry are not sorted.
        if (imageModelList.size() > 1) {
          Collections.sort(imageModelList, new ImageOrderComparator<>(list));
        }

        for (ValmeDexHorizontalImageList.ImageModel model : imageModelList) {
          // Only entries that still have no label get one here, so labels set by the type blocks
          // or applyReferenceType are kept.
          if (model.getLabel().length() == 0) {
            if (TextUtils.equals(taskInfo.getType(), "mmu_img2img_aitryon")) {
              model.setLabel(getImageLabel(taskInfo, model.getUrl()));
            } else {
              // The label is empty on this path, so isBlank returns true and getReferenceLabel is
              // always asked for a label by the entry's name.
              String label = model.getLabel();
              if (isBlank(label)) {
                label = null;
              }
              if (label == null) {
                label = getReferenceLabel(taskInfo, model.getName());
              }
              model.setLabel(label);
            }
          }
          // Every entry gets the same mask URL, taken from the task's "mask_image" input, or null
          // when the task has none.
          ValmeDexWorkItem maskItem = referenceImageBizModel.getTaskModel();
          ValmeDexTaskInfo maskTaskInfo;
          ValmeDexTaskInput maskInput;
          String maskUrl;
          if (maskItem != null && (maskTaskInfo = maskItem.getTaskInfo()) != null
              && (maskInput = maskTaskInfo.findInputSrc("mask_image")) != null) {
            maskUrl = maskInput.getUrl();
          } else {
            maskUrl = null;
          }
          model.setMaskUrl(maskUrl);
          Integer tintColor;
          // Partial-redraw tasks get one tint color and erase-paint tasks another, with partial
          // redraw checked first; all other tasks get a null mask color.
          ValmeDexWorkItem redrawItem = referenceImageBizModel.getTaskModel();
          if (redrawItem != null && redrawItem.isPartialRedraw()) {
            tintColor = AppContext.getColor(2131102751);
          } else {
            ValmeDexWorkItem eraseItem = referenceImageBizModel.getTaskModel();
            tintColor = eraseItem != null && eraseItem.isErasePaint()
                ? Integer.valueOf(AppContext.getColor(2131102750)) : null;
          }
          model.setMaskColor(tintColor);
          imageListModel.getImages().add(model);
        }

        // Set on every bind that has task info, so observers see false when no rule produced any
        // entry.
        referenceImageBizModel.hasImages.setValue(!imageListModel.getImages().isEmpty());
      }
    }
  }

  /**
   * Sets an entry's label from the "imageEditType" of element index in a JSON array; null or blank
   * JSON, a missing element or an unknown type leaves the label unchanged.
   */
  public final void applyReferenceType(String json, int index, ValmeDexHorizontalImageList.ImageModel model) {
    if (PatchProxy.applyVoidObjectIntObject(ValmeDexWorkReferenceImageGroup.class, "2", this, json, index, model)) {
      return;
    }
    if (json == null || isBlank(json)) {
      return;
    }
    try {
      // optJSONObject returns null for an index past the end or for an element that is not an
      // object, and optString returns "" for a missing key; neither result matches a type.
      JSONObject jsonObject = new JSONArray(json).optJSONObject(index);
      String imageEditType;
      if (jsonObject != null) {
        imageEditType = jsonObject.optString("imageEditType");
      } else {
        imageEditType = null;
      }
      // The five known types are tried in the order SMART, FACE, CLOTH, SUBJECT, CUSTOM, and a
      // match sets the label to that type's display name.
      ValmeDexImageReferenceType type1 = ValmeDexImageReferenceType.SMART;
      if (Objects.equals(imageEditType, type1.getValue())) {
        model.setLabel(ValmeDexImageReferenceType.Companion.getDisplayName(type1));
      } else {
        type1 = ValmeDexImageReferenceType.FACE;
        if (Objects.equals(imageEditType, type1.getValue())) {
          model.setLabel(ValmeDexImageReferenceType.Companion.getDisplayName(type1));
        } else {
          type1 = ValmeDexImageReferenceType.CLOTH;
          if (Objects.equals(imageEditType, type1.getValue())) {
            model.setLabel(ValmeDexImageReferenceType.Companion.getDisplayName(type1));
          } else {
            type1 = ValmeDexImageReferenceType.SUBJECT;
            if (Objects.equals(imageEditType, type1.getValue())) {
              model.setLabel(ValmeDexImageReferenceType.Companion.getDisplayName(type1));
            } else {
              type1 = ValmeDexImageReferenceType.CUSTOM;
              if (Objects.equals(imageEditType, type1.getValue())) {
                model.setLabel(ValmeDexImageReferenceType.Companion.getDisplayName(type1));
              }
            }
          }
        }
      }
    } catch (Exception e) {
      // Malformed JSON is only logged, so one bad payload does not stop the other entries from
      // being built.
      e.printStackTrace();
    }
  }

  // true when the text contains only whitespace or space characters
  private static boolean isBlank(CharSequence text) {
    // An empty sequence has no characters to check, so it counts as blank and returns true.
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
        return false;
      }
    }
    return true;
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the checked exception is thrown as it is; the
    // RuntimeException return type lets callers write "throw sneakyThrow(e)".
    throw (T) thrown;
  }

  /**
   * Holds the work item whose task info feeds the strip, and a flag that tells observers whether
   * any entry was shown.
   */
  public static final class ReferenceImageBizModel extends BaseBizModel {
    /**
     * Replaced through setTaskModel and read by onBindBizModel; a null value makes the bind leave
     * the list empty.
     */
    @Nullable
    public ValmeDexWorkItem taskModel;
    /**
     * Starts as true in the constructor and is updated by each bind that finds task info.
     */
    @NotNull
    public MutableLiveData<Boolean> hasImages;

    @Nullable
    public final ValmeDexWorkItem getTaskModel() {
      return this.taskModel;
    }

    /**
     * Configures a borderless list of rounded, 58 dp square thumbnails with no spacing and a
     * maximum count of 1.
     */
    @Override
    public FenmeRexModel createUiModel() {
      Object applied = PatchProxy.apply(this, ReferenceImageBizModel.class, "1");
      ValmeDexHorizontalImageList.ImageListModel imageListModel;
      if (applied != PatchProxyResult.class) {
        imageListModel = (ValmeDexHorizontalImageList.ImageListModel) applied;
      } else {
        imageListModel = new ValmeDexHorizontalImageList.ImageListModel();
        imageListModel.getConfig().setShowBorder(false);
        imageListModel.getConfig().setSpacing(0);
        imageListModel.getConfig().setWidth(AppContext.dpToPx(58.0F));
        imageListModel.getConfig().setHeight(AppContext.dpToPx(58.0F));
        imageListModel.getConfig().roundCorners = true;
        imageListModel.getConfig().maxCount = 1;
      }
      return imageListModel;
    }

    /**
     * Changing the item does not rebuild the list on its own; a new bind has to follow.
     */
    public final void setTaskModel(@Nullable ValmeDexWorkItem taskModel) {
      this.taskModel = taskModel;
    }

    public ReferenceImageBizModel(@Nullable ValmeDexWorkItem taskModel) {
      // getUiModel below is cast to ImageListModel, the type createUiModel returns.
      super(null);
      this.taskModel = taskModel;
      // Item click actions on the list go to an ImageClickHandler that is given this model.
      this.hasImages = new MutableLiveData<>(Boolean.TRUE);
      ((ValmeDexHorizontalImageList.ImageListModel) getUiModel()).onAction(ValmeDexHorizontalImageList.ItemClickAction.class,
          new ImageClickHandler(this));
    }
  }
}
