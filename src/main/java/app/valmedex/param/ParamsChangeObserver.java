/*
 * Rebuilds the parameter rows of a ParamListModel each time a non-null task info is observed. It
 * copies the model's prompt into the component and clears the rows. Unless the task type is an AI
 * effect, it turns a few named arguments into rows, adds an image-ratio row for extended images,
 * and adds speech-text and file rows for digital-human tasks. The rows are then sorted by the
 * component's paramIndexMap through ItemModelComparator, and the delegate's model is told to start
 * loading.
 */
package app.valmedex.param;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ImageExtendRatioMode;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexParamListComponent;

import java.util.Iterator;
import java.util.List;

import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexCallbackPayloadItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Holds the component, its biz model and the list model it fills, all fixed at construction.
 */
public final class ParamsChangeObserver<T> implements Observer {

    public final WorkParamsComponent component;
    public final WorkParamsComponent.WorkParamsModel model;
    public final ValmeDexParamListComponent.ParamListModel listComponent;

    public ParamsChangeObserver(WorkParamsComponent paramsComponent, WorkParamsComponent.WorkParamsModel workParamsModel, ValmeDexParamListComponent.ParamListModel paramListModel) {
        this.component = paramsComponent;
        this.model = workParamsModel;
        this.listComponent = paramListModel;
    }

    @Override
    public void onChanged(Object newValue) {
        try {
            ValmeDexTaskInfo it = (ValmeDexTaskInfo) newValue;
            // A null task value is skipped without clearing the old rows, and a PatchProxy
            // takeover skips the whole body.
            if (!PatchProxy.applyVoidOneRefs(it, this, ParamsChangeObserver.class, "1") && it != null) {
                // The prompt is copied before the rows are rebuilt, and even when the second
                // PatchProxy check takes over.
                component.promptText = model.prompt;
                if (!PatchProxy.applyVoidTwoRefs(it, listComponent, component, WorkParamsComponent.class, "2")) {
                    // Rows are rebuilt from scratch, so rows from an earlier task never survive.
                    listComponent.getItems().clear();
                    ValmeDexTaskType.Companion companion = ValmeDexTaskType.Companion;
                    // For AI effect tasks the list stays empty, yet it still goes through the sort
                    // step and loading still starts.
                    boolean isAIEffectVideo = companion.isAiEffectType(it.getType());
                    if (!isAIEffectVideo) {
                        Iterable<ValmeDexArgument> arguments = it.getArguments();
                        if (arguments != null) {
                            for (ValmeDexArgument argument : arguments) {
                                // Only cfg, camera_json and negative_prompt set a key; any other
                                // argument keeps key "" and is dropped at the length check below.
                                String name = argument.getName();

                                String label = null;
                                String key = "";
                                switch (name) {
                                    case "cfg":
                                        // A cfg value of exactly "0.5" gives no row; any other
                                        // value is shown under the size-and-ratio label.
                                        if (!TextUtils.equals("0.5", argument.getValue())) {
                                            key = WorkParamsComponent.sizeAndRatioLabel;
                                            label = argument.getValue();
                                            break;
                                        } else {
                                            continue;
                                        }
                                    case "camera_json":
                                        key = WorkParamsComponent.cameraJsonKey;
                                        String value = argument.getValue();
                                        // A value that is not valid JSON makes JSONObject throw,
                                        // which leaves through rethrow and stops the rebuild with
                                        // only the rows added so far.
                                        JSONObject cameraJson = new JSONObject(value);
                                        // optString yields "" when there is no type, which matches
                                        // no case below, so the label stays empty and no row is
                                        // added.
                                        String cameraType = cameraJson.optString("type");
                                        // Type "empty" skips this argument entirely.
                                        if (TextUtils.equals(cameraType, "empty")) {
                                            continue;
                                        } else {
                                            label = "";
                                            if (cameraType != null) {
                                                // Each known camera type maps to its own string
                                                // resource; unknown types leave the label empty.
                                                switch (cameraType) {
                                                    case "horizontal":
                                                        label = component.getString(2131823522);
                                                        break;
                                                    case "vertical":
                                                        label = component.getString(2131823523);
                                                        break;
                                                    case "tilt":
                                                        label = component.getString(2131823519);
                                                        break;
                                                    case "pan":
                                                        label = component.getString(2131823520);
                                                        break;
                                                    case "roll":
                                                        label = component.getString(2131823521);
                                                        break;
                                                    case "zoom":
                                                        label = component.getString(2131823524);
                                                        break;
                                                    case "camera-movement-down-back":
                                                        label = component.getString(2131823514);
                                                        break;
                                                    case "camera-movement-left-turn-forward":
                                                        label = component.getString(2131823517);
                                                        break;
                                                    case "camera-movement-right-turn-forward":
                                                        label = component.getString(2131823525);
                                                        break;
                                                    case "camera-movement-forward-up":
                                                        label = component.getString(2131823516);
                                                        break;
                                                    default:
                                                        label = "";
                                                        break;
                                                }
                                            }
                                            // Only a matched type gets the zoom appended. Example:
                                            // type pan with zoom 2 gives the pan string, a space
                                            // and 2. A missing zoom yields "" and leaves a
                                            // trailing space.
                                            if (label.length() > 0) {
                                                label = label + " " + cameraJson.optString("zoom");
                                            }
                                            break;
                                        }
                                    case "negative_prompt":
                                        // The row key is negativePromptLabel, ranked 9 in the
                                        // order map, not negativePromptKey, ranked 7.
                                        key = WorkParamsComponent.negativePromptLabel;
                                        label = argument.getValue();
                                        break;
                                }
                                // Arguments that match no case fall back to their raw value, but
                                // their empty key still keeps them out of the list.
                                if (label == null) {
                                    label = argument.getValue();
                                }
                                ValmeDexParamListComponent.ItemModel itemModel = new ValmeDexParamListComponent.ItemModel(key, label);
                                // Negative prompt rows get the LONG_TEXT type; other rows keep the
                                // ItemModel default.
                                if (Intrinsics.areEqual(key, WorkParamsComponent.negativePromptLabel)) {
                                    itemModel.setType(ValmeDexParamListComponent.ItemModel.Type.LONG_TEXT);
                                }
                                // A row needs both a non-empty key and a non-empty value, so an
                                // empty camera label or an empty cfg or negative prompt value is
                                // dropped here.
                                if (!(key.length() <= 0) && !(itemModel.getValue().length() <= 0)) {
                                    listComponent.getItems().add(itemModel);
                                }
                            }
                        }
                        // Extended images get exactly one ratio row, whether or not the loop above
                        // added any rows.
                        if (it.isExtendImage()) {
                            Iterable<ValmeDexCallbackPayloadItem> callbackPayloads = it.getCallbackPayloads();
                            String ratioMode = "";
                            String ratio = "";
                            if (callbackPayloads != null) {
                                // When a payload name repeats, the last value wins; null values
                                // become "".
                                for (ValmeDexCallbackPayloadItem payloadItem : callbackPayloads) {
                                    if (Intrinsics.areEqual(payloadItem.getName(), "ratioMode")) {
                                        ratioMode = payloadItem.getValue();
                                        if (ratioMode == null) {
                                            ratioMode = "";
                                        }
                                    } else {
                                        if (Intrinsics.areEqual(payloadItem.getName(), "ratio")) {
                                            ratio = payloadItem.getValue();
                                            if (ratio == null) {
                                                ratio = "";
                                            }
                                        }
                                    }
                                }
                            }
                            // Original and Free modes show fixed strings; any other mode,
                            // including none, shows the raw ratio text. This row skips the
                            // emptiness check, so an empty ratio still adds a row.
                            if (Intrinsics.areEqual(ratioMode, ImageExtendRatioMode.Original.getValue())) {
                                listComponent.getItems().add(new ValmeDexParamListComponent.ItemModel(WorkParamsComponent.extendImageRatioKey, component.getString(2131831467)));
                            } else {
                                if (Intrinsics.areEqual(ratioMode, ImageExtendRatioMode.Free.getValue())) {
                                    listComponent.getItems().add(new ValmeDexParamListComponent.ItemModel(WorkParamsComponent.extendImageRatioKey, component.getString(2131831468)));
                                } else {
                                    listComponent.getItems().add(new ValmeDexParamListComponent.ItemModel(WorkParamsComponent.extendImageRatioKey, ratio));
                                }
                            }
                        }
                        // Digital-human rows come from a second pass over the same argument list.
                        if (TextUtils.equals(it.getType(), ValmeDexTaskType.AI_DIGITALHUMAN.getValue())) {
                            Iterable<ValmeDexArgument> digitalHumanArguments = it.getArguments();
                            if (digitalHumanArguments != null) {
                                for (ValmeDexArgument argument : digitalHumanArguments) {
                                    ValmeDexParamListComponent.ItemModel extraItem = null;
                                    // Speech text needs a non-empty value and is shown as long
                                    // text; the file row shows a fixed string, not the argument
                                    // value.
                                    if (Intrinsics.areEqual(argument.getName(), "__ttsText") && argument.getValue().length() > 0) {
                                        extraItem = new ValmeDexParamListComponent.ItemModel(component.getString(2131841996), argument.getValue());
                                        extraItem.setType(ValmeDexParamListComponent.ItemModel.Type.LONG_TEXT);
                                    } else {
                                        if (Intrinsics.areEqual(argument.getName(), "__filename")) {
                                            extraItem = new ValmeDexParamListComponent.ItemModel(component.getString(2131836877), component.getString(2131831844));
                                        }
                                    }
                                    if (extraItem != null) {
                                        // Only add the row when no row with the same label exists yet
                                        Object existing;
                                        // Linear search by name over the current rows. A repeated
                                        // __ttsText or __filename argument therefore adds only its
                                        // first row.
                                        Iterator<ValmeDexParamListComponent.ItemModel> iterator = listComponent.getItems().iterator();
                                        while (true) {
                                            if (iterator.hasNext()) {
                                                existing = iterator.next();
                                                if (Intrinsics.areEqual(((ValmeDexParamListComponent.ItemModel) existing).getName(), extraItem.getName())) {
                                                    break;
                                                }
                                            } else {
                                                existing = null;
                                                break;
                                            }
                                        }
                                        if (existing == null) {
                                            listComponent.getItems().add(extraItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    List items = listComponent.getItems();
                    // A list of 0 or 1 rows is already in order, so sorting is skipped.
                    if (items.size() > 1) {
                        // sortWith is stable, so rows of equal rank, such as those missing from
                        // the map, keep their insertion order.
                        CollectionsKt.sortWith(items, new ItemModelComparator<>(component));
                    }
                    // Runs after sorting on every rebuild, including one that leaves the list
                    // empty.
                    component.delegate.getModel().startLoading();
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only satisfies Java's flow rules, so the catch
            // block is seen to end here.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (such as those of JSONObject) on unchanged
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to the type variable is unchecked and erased, so the original throwable,
        // checked or not, is thrown as it is without wrapping.
        throw (E) thrown;
    }
}
