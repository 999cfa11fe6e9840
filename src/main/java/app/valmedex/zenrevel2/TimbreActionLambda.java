/*
 * Fills the all-timbres screen from a SelectedVoice action. It builds the tab row from the
 * response's type list with the first tab selected, then wraps the response's timbres, stores them
 * as the model's master list, selects the first one and shows them. Finally, when the action names
 * a timbre, it moves the selection to the entry with that speakerId and scrolls to it. Each step
 * is skipped when its data is null, and whatever was shown before stays.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import valmedex.model.ValmeDexTTSListResponseData;
import valmedex.model.Tts;
import app.selection.SelectableWrapper;
import app.selection.SelectableWrapperFactory;

/**
 * Handles VoiceUiState actions for the all-timbres screen. Only SelectedVoice does any
 * work; every other action just returns Unit.
 */
public final class TimbreActionLambda implements Function1 {
    public final SelectAllTimbreComponent component;

    public TimbreActionLambda(SelectAllTimbreComponent selectAllTimbreComponent) {
        this.component = selectAllTimbreComponent;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectAllTimbreComponent selectAllTimbreComponent = this.component;
        VoiceUiState resourceLoadInfo = (VoiceUiState) obj;
        // Key "17" on SelectAllTimbreComponent wraps the whole handler; an unpatched run closes
        // with onMethodExit.
        Object result = PatchProxy.applyTwoRefsWithListener(selectAllTimbreComponent, resourceLoadInfo, null, SelectAllTimbreComponent.class, "17");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(resourceLoadInfo, "action");
            if (resourceLoadInfo instanceof VoiceUiState.SelectedVoice) {
                VoiceUiState.SelectedVoice selectedTimbreAction = (VoiceUiState.SelectedVoice) resourceLoadInfo;
                ValmeDexTTSListResponseData valmeDexTTSListResponseData = selectedTimbreAction.listData;
                // A null listData skips both list steps, but the timbre step below still runs
                // against whatever the adapter already holds.
                if (valmeDexTTSListResponseData != null) {
                    Iterable typeList = valmeDexTTSListResponseData.getTypeList();
                    if (typeList != null) {
                        // collectionSizeOrDefault presizes the list to the source's size, or to 10
                        // when the Iterable is not a Collection.
                        ArrayList<SelectAllTimbreComponent.TypeItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeList, 10));
                        for (String type : (Iterable<String>) typeList) {
                            // Mask 2 makes the constructor ignore the false argument and default
                            // selected to false, so every tab starts unselected.
                            arrayList.add(new SelectAllTimbreComponent.TypeItem(type, false, 2, null));
                        }
                        Objects.requireNonNull(selectAllTimbreComponent);
                        if (!PatchProxy.applyVoidOneRefs(arrayList, selectAllTimbreComponent, SelectAllTimbreComponent.class, "8")) {
                            // The first tab is selected so that, on the rebind that follows
                            // notifyDataSetChanged, its bind filters the timbres and sets tabType.
                            // For example, types [All, Male] select All, which shows the full
                            // list, while a first type of Male would replace the list shown in the
                            // next step with only Male timbres.
                            if (!arrayList.isEmpty()) {
                                kotlin.collections.CollectionsKt.first(arrayList).setSelected(true);
                            }
                            SelectAllTimbreComponent.TypeListAdapter typeAdapter = selectAllTimbreComponent.getTypeAdapter();
                            Objects.requireNonNull(typeAdapter);
                            if (!PatchProxy.applyVoidOneRefs(arrayList, typeAdapter, SelectAllTimbreComponent.TypeListAdapter.class, "1")) {
                                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                                typeAdapter.types = arrayList;
                            }
                            selectAllTimbreComponent.getTypeAdapter().notifyDataSetChanged();
                        }
                    }
                }
                if (valmeDexTTSListResponseData != null) {
                    Iterable ttsList = valmeDexTTSListResponseData.getTtsList();
                    if (ttsList != null) {
                        ArrayList<SelectableWrapper<Tts>> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ttsList, 10));
                        for (Tts ttsSpeaker : (Iterable<Tts>) ttsList) {
                            // Each SelectedVoice builds fresh wrappers, so selection flags from
                            // earlier actions do not carry over.
                            arrayList2.add(SelectableWrapperFactory.create(ttsSpeaker, false, 1, null));
                        }
                        SelectAllTimbreComponent.SelectAllTimbreModel selectAllTimbreModel = (SelectAllTimbreComponent.SelectAllTimbreModel) selectAllTimbreComponent.getViewModel();
                        Objects.requireNonNull(selectAllTimbreModel);
                        if (!PatchProxy.applyVoidOneRefs(arrayList2, selectAllTimbreModel, SelectAllTimbreComponent.SelectAllTimbreModel.class, "2")) {
                            Intrinsics.checkNotNullParameter(arrayList2, "<set-?>");
                            // The model gets the new list before any tab rebind happens, so tab
                            // filtering, which reads the model, sees these timbres.
                            selectAllTimbreModel.timbres = arrayList2;
                        }
                        if (!arrayList2.isEmpty()) {
                            // The first timbre is pre-selected before display; an empty list
                            // leaves nothing selected.
                            kotlin.collections.CollectionsKt.first(arrayList2).setSelected(true);
                        }
                        // The adapter now shares the model's list object, so the flag changes in
                        // the next step appear in both.
                        selectAllTimbreComponent.updateTimbres(arrayList2);
                    }
                }
                if (selectedTimbreAction.getTimbre() != null) {
                    Tts speaker = selectedTimbreAction.getTimbre();
                    Objects.requireNonNull(selectAllTimbreComponent);
                    if (!PatchProxy.applyVoidOneRefs(speaker, selectAllTimbreComponent, SelectAllTimbreComponent.class, "10")) {
                        // Mark the matching speaker as selected and scroll to it
                        for (SelectableWrapper<Tts> selectableWrapper : selectAllTimbreComponent.getTimbreAdapter().getTimbres()) {
                            // Selection is re-derived over the adapter's current list, which
                            // clears the first-item default. With ids [a, b, c] and timbre b, the
                            // flags become [false, true, false] and the list scrolls to 1; with no
                            // match, nothing stays selected and no scroll happens.
                            selectableWrapper.setSelected(Intrinsics.areEqual(selectableWrapper.getData().getSpeakerId(), speaker.getSpeakerId()));
                            if (selectableWrapper.getSelected()) {
                                selectAllTimbreComponent.getTimbreRecyclerView().scrollToPosition(selectAllTimbreComponent.getTimbreAdapter().getTimbres().indexOf(selectableWrapper));
                            }
                        }
                        // A full redraw is used because the first row lost its flag and another
                        // row may have gained one.
                        selectAllTimbreComponent.getTimbreAdapter().notifyDataSetChanged();
                    }
                }
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(SelectAllTimbreComponent.class, "17");
        }
        return unit;
    }
}
