/*
 * Handles each action sent by the reference-image area component for the host view model. It first
 * passes the action, with the current list position, to the mask repository. It then branches on
 * the action's subtype to edit the current item's per-type stroke history, change the edit mode,
 * brush size or doodle visibility, or report a confirm event. Stroke history lives in two maps on
 * the ReferImageItem, both keyed by its current type: getMaskHistory holds applied stroke groups
 * and getSavedMaskHistory holds groups that can be redone. Each branch body runs only when
 * PatchProxy does not take the call first.
 */
package app.error2;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ValmeDexReferImageEditType;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ReferImageAreaComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.data.ValmeDexReferenceMaskType;
import com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.valmedex.refer.ChangeBrushSize;
import app.valmedex.refer.ReferImageEditItemModel;
import app.valmedex.refer2.ReferImageItem;
import app.exception.AppContext;
import app.viewpage.ValmeDexViewPage2ItemViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin Function1 whose only state is the host view model captured at construction; invoke
 * expects a ComponentAction and returns Unit, or whatever result PatchProxy supplies.
 */
public final class DoodleActionHandler implements Function1 {
	public final ValmeDexImageReferenceAreaViewModel host;

	public DoodleActionHandler(ValmeDexImageReferenceAreaViewModel host){
		this.host = host;
	}

	@Override
    public final Object invoke(Object o) {
		ValmeDexImageReferenceAreaViewModel host = this.host;
		ReferImageAreaComponent.ComponentAction action = (ReferImageAreaComponent.ComponentAction) o;
		// PatchProxy gets the first chance at the call: any result other than the
		// PatchProxyResult.class sentinel is cast to Unit and returned as is, and every branch
		// below and onMethodExit are skipped.
		Object result = PatchProxy.applyTwoRefsWithListener(host, action, null,
				ValmeDexImageReferenceAreaViewModel.class, "29");
		Unit unit;
		if (result != PatchProxyResult.class) {
			unit = (Unit) result;
		}
		else {
			// The cast above lets a null action through, so null is rejected here before it
			// reaches the repository.
			Intrinsics.checkNotNullParameter(action, "it");
			// Every action, including the ones handled locally below, is dispatched to the mask
			// repository first, so the repository sees it before any history edit made here.
			host.maskRepository.dispatchIntent(host.listModel.getCurrentPosition().getValue(), action);
			if (action instanceof ReferImageAreaComponent.ComponentAction.CloseAction) {
				host.resetState();
				// Drop the redo history and roll the strokes back to the first entry.
				ValmeDexViewPage2ItemViewModel editor = host.maskRepository;
				Objects.requireNonNull(editor);
				if (!PatchProxy.applyVoid(editor, ReferImageEditItemModel.class, "11")) {
					ReferImageItem item = (ReferImageItem) editor.getItem();
					if (item != null) {
						LinkedList<List<ValmeDexCustomDoodleImageView.Mask>> redoStrokes = (LinkedList) item.getSavedMaskHistory().get(item.getCurrentType());
						if (redoStrokes != null) {
							redoStrokes.clear();
						}
						LinkedList<List<ValmeDexCustomDoodleImageView.Mask>> strokes = (LinkedList) item.getMaskHistory().get(item.getCurrentType());
						if (strokes != null) {
							// Removing from the tail until one entry is left keeps the oldest
							// group: applied [A, B, C] becomes [A]. A list of 0 or 1 entries is
							// untouched, but notifyChanged still fires whenever the list exists.
							while (strokes.size() > 1) {
								strokes.removeLast();
							}
							editor.notifyChanged();
						}
					}
				}
			}
			else if (action instanceof ReferImageAreaComponent.ComponentAction.ResetAction) {
				// ResetAction sets the repository's edit type to FREE_DRAW, while ReplaceAction
				// further down sets it to ERASE.
				host.maskRepository.getEditType().setValue(ValmeDexReferImageEditType.FREE_DRAW);
			}
			else if (action instanceof ReferImageAreaComponent.ComponentAction.ConfirmAction) {
				host.resetState();
				// Drop the redo history and keep only the latest stroke entry.
				ValmeDexViewPage2ItemViewModel editor = host.maskRepository;
				Objects.requireNonNull(editor);
				if (!PatchProxy.applyVoid(editor, ReferImageEditItemModel.class, "12")) {
					ReferImageItem item = (ReferImageItem) editor.getItem();
					if (item != null) {
						LinkedList<List<ValmeDexCustomDoodleImageView.Mask>> redoStrokes = (LinkedList) item.getSavedMaskHistory().get(item.getCurrentType());
						if (redoStrokes != null) {
							redoStrokes.clear();
						}
						LinkedList<List<ValmeDexCustomDoodleImageView.Mask>> strokes = (LinkedList) item.getMaskHistory().get(item.getCurrentType());
						if (strokes != null) {
							// Removing from the head keeps only the newest group: [A, B, C]
							// becomes [C], and that group is the one the report below finds as the
							// last group of listModel's current item.
							while (strokes.size() > 1) {
								strokes.removeFirst();
							}
						}
					}
				}
				// Report the confirmed mask: tool type, brush size, inversion and hair segmentation.
				if (!PatchProxy.applyVoid(host, ValmeDexImageReferenceAreaViewModel.class, "11")) {
					// hairMode stays -1 unless a segmentation mask is found, and -1 leaves
					// is_with_hair out of the report; 1 marks a HEAD_SEG mask and 0 a FACE_SEG
					// mask.
					int hairMode = -1;
					String type = "BRUSH";
					boolean inverted = false;
					ReferImageItem current = host.listModel.getCurrentItem();
					int size;
					if (current != null) {
						// The reported size is the item's brushRadius; when there is no current
						// item it is 0 and the other fields keep their defaults.
						size = current.brushRadius;
						LinkedList<List<ValmeDexCustomDoodleImageView.Mask>> strokes = (LinkedList) current.getMaskHistory().get(current.getCurrentType());
						if (strokes != null) {
							// Only the newest stroke group is inspected, so older groups never
							// affect the reported type, inversion or hair flag.
							List lastGroup = CollectionsKt.lastOrNull(strokes);
							if (lastGroup != null) {
								ValmeDexCustomDoodleImageView.Mask last = (ValmeDexCustomDoodleImageView.Mask) CollectionsKt.lastOrNull(lastGroup);
								// The type is ERASER only when the final item of that group is an
								// EraserMask; otherwise it stays BRUSH.
								if (last != null && last instanceof ValmeDexCustomDoodleImageView.EraserMask) {
									type = "ERASER";
								}
								// Scans the whole group: any ClearMask sets inverted, and each
								// BitmapMask with a known segment type overwrites hairMode, so the
								// last such mask wins. Example: [BitmapMask FACE_SEG, ClearMask,
								// BitmapMask HEAD_SEG] reports is_invert "true", is_with_hair
								// "true" and type BRUSH.
								Iterator iterator = lastGroup.iterator();
								while (iterator.hasNext()) {
									ValmeDexCustomDoodleImageView.Mask drawItem = (ValmeDexCustomDoodleImageView.Mask) iterator.next();
									if (drawItem instanceof ValmeDexCustomDoodleImageView.ClearMask) {
										inverted = true;
									}
									if (drawItem instanceof ValmeDexCustomDoodleImageView.BitmapMask) {
										ValmeDexCustomDoodleImageView.BitmapMask segment = (ValmeDexCustomDoodleImageView.BitmapMask) drawItem;
										if (Intrinsics.areEqual(segment.getSegmentType(), "HEAD_SEG")) {
											hairMode = 1;
										}
										else if (Intrinsics.areEqual(segment.getSegmentType(), "FACE_SEG")) {
											hairMode = 0;
										}
									}
								}
							}
						}
					}
					else {
						size = 0;
					}
					// toMutableMap copies the host's base report parameters, so the keys added
					// here leave the map returned by buildReportParams unchanged.
					Map map = MapsKt.toMutableMap(host.buildReportParams());
					map.put("is_invert", String.valueOf(inverted));
					if (hairMode >= 0) {
						map.put("is_with_hair", hairMode == 0 ? "false" : "true");
					}
					map.put("size", String.valueOf(size));
					map.put("type", type);
					host.emitEvent("REFERENCE_AREA_CONFIRM", map);
				}
			}
			else if (action instanceof ReferImageAreaComponent.ComponentAction.ReplaceAction) {
				host.maskRepository.getEditType().setValue(ValmeDexReferImageEditType.ERASE);
			}
			else {
				// Both enable actions look up a stored mask in getMaskByType (ONLY_FACE here,
				// FACE_WITH_HAIR for EnableBAction) and append it as a new one-element group, so
				// one undo removes it again. If no mask is stored under that key, nothing changes
				// and no notification is sent.
				if (action instanceof ReferImageAreaComponent.ComponentAction.EnableAAction) {
					ValmeDexViewPage2ItemViewModel editor = host.maskRepository;
					Objects.requireNonNull(editor);
					if (!PatchProxy.applyVoid(editor, ReferImageEditItemModel.class, "10")) {
						ReferImageItem item = (ReferImageItem) editor.getItem();
						if (item != null) {
							ValmeDexCustomDoodleImageView.Mask mask = (ValmeDexCustomDoodleImageView.Mask) item.getMaskByType()
									.get(ValmeDexReferenceMaskType.ONLY_FACE.getValue());
							if (mask != null) {
								LinkedList strokes = (LinkedList) item.getMaskHistory().get(item.getCurrentType());
								if (strokes != null) {
									strokes.add(CollectionsKt.arrayListOf(new ValmeDexCustomDoodleImageView.Mask[]{mask}));
								}
								editor.notifyChanged();
							}
						}
					}
				}
				else if (action instanceof ReferImageAreaComponent.ComponentAction.SecondaryOptionAction) {
					// Redo: move the last redo entry back onto the strokes.
					ReferImageEditItemModel editor = host.maskRepository;
					Objects.requireNonNull(editor);
					if (!PatchProxy.applyVoid(editor, ReferImageEditItemModel.class, "7")) {
						ReferImageItem item = editor.getItem();
						if (item != null) {
							LinkedList<List<ValmeDexCustomDoodleImageView.Mask>> redoStrokes = (LinkedList) item.getSavedMaskHistory().get(item.getCurrentType());
							// Redo pops the newest redo group and appends it to the applied list:
							// applied [A] with redo [B] becomes applied [A, B] with redo empty. An
							// empty or missing redo list makes this a no-op.
							if (redoStrokes != null && !redoStrokes.isEmpty()) {
								List<ValmeDexCustomDoodleImageView.Mask> group = redoStrokes.removeLast();
								Intrinsics.checkNotNull(group);
								// The append has its own PatchProxy check, but
								// refreshHistoryStatus and notifyChanged run whenever a group was
								// popped.
								if (!PatchProxy.applyVoidTwoRefs(item, group, editor, ReferImageEditItemModel.class, "4")) {
									LinkedList<List<ValmeDexCustomDoodleImageView.Mask>> strokes = (LinkedList) item.getMaskHistory()
											.get(item.getCurrentType());
									if (strokes != null) {
										strokes.add(group);
									}
								}
								editor.refreshHistoryStatus();
								editor.notifyChanged();
							}
						}
					}
				}
				else if (action instanceof ReferImageAreaComponent.ComponentAction.ClearSelectionAction) {
					ValmeDexViewPage2ItemViewModel editor = host.maskRepository;
					Objects.requireNonNull(editor);
					if (!PatchProxy.applyVoid(editor, ReferImageEditItemModel.class, "8")) {
						ReferImageItem item = (ReferImageItem) editor.getItem();
						if (item != null) {
							// Records a ClearMask for the current type through addMask; the
							// confirm report counts any ClearMask in the last group as an inverted
							// mask.
							item.addMask(item.getCurrentType(), ValmeDexCustomDoodleImageView.ClearMask.INSTANCE);
							editor.notifyChanged();
						}
					}
				}
				else if (action instanceof ReferImageAreaComponent.ComponentAction.PrimaryOptionAction) {
					// Undo: move the last stroke entry onto the redo history.
					ReferImageEditItemModel editor = host.maskRepository;
					Objects.requireNonNull(editor);
					if (!PatchProxy.applyVoid(editor, ReferImageEditItemModel.class, "6")) {
						ReferImageItem item = editor.getItem();
						if (item != null) {
							LinkedList<List<ValmeDexCustomDoodleImageView.Mask>> strokes = (LinkedList) item.getMaskHistory().get(item.getCurrentType());
							// Undo moves the newest applied group onto the redo list: applied [A,
							// B] with redo [] becomes applied [A] with redo [B], and a following
							// SecondaryOptionAction restores B. Nothing happens when the applied
							// list is empty or missing.
							if (strokes != null && !strokes.isEmpty()) {
								List<ValmeDexCustomDoodleImageView.Mask> group = strokes.removeLast();
								Intrinsics.checkNotNull(group);
								if (!PatchProxy.applyVoidTwoRefs(item, group, editor, ReferImageEditItemModel.class, "3")) {
									// The redo list for a type is created on that type's first
									// undo, since getSavedMaskHistory may hold no entry for it
									// yet.
									if (!item.getSavedMaskHistory().containsKey(item.getCurrentType())) {
										item.getSavedMaskHistory().put(item.getCurrentType(), new LinkedList<>());
									}
									LinkedList<List<ValmeDexCustomDoodleImageView.Mask>> redoStrokes = (LinkedList) item.getSavedMaskHistory()
											.get(item.getCurrentType());
									if (redoStrokes != null) {
										redoStrokes.add(group);
									}
								}
								editor.notifyChanged();
								editor.refreshHistoryStatus();
							}
						}
					}
				}
				else if (action instanceof ReferImageAreaComponent.ComponentAction.EnableBAction) {
					ValmeDexViewPage2ItemViewModel editor = host.maskRepository;
					Objects.requireNonNull(editor);
					if (!PatchProxy.applyVoid(editor, ReferImageEditItemModel.class, "9")) {
						ReferImageItem item = (ReferImageItem) editor.getItem();
						if (item != null) {
							ValmeDexCustomDoodleImageView.Mask mask = (ValmeDexCustomDoodleImageView.Mask) item.getMaskByType()
									.get(ValmeDexReferenceMaskType.FACE_WITH_HAIR.getValue());
							if (mask != null) {
								LinkedList strokes = (LinkedList) item.getMaskHistory().get(item.getCurrentType());
								if (strokes != null) {
									strokes.add(CollectionsKt.arrayListOf(new ValmeDexCustomDoodleImageView.Mask[]{mask}));
								}
								editor.notifyChanged();
							}
						}
					}
				}
				else if (action instanceof ReferImageAreaComponent.ComponentAction.BrushSizeChangedAction) {
					ValmeDexViewPage2ItemViewModel editor = host.maskRepository;
                    // The slider percent scales the pixel value AppContext.dpToPx returns for 35:
                    // percent 0.5 gives half of it and percent 0 gives 0. The width is sent as a
                    // ChangeBrushSize intent for the repository's own position, not the list's
                    // current position.
                    float brushSize = ((ReferImageAreaComponent.ComponentAction.BrushSizeChangedAction) action).percent * AppContext.dpToPx(35.0F);
					Objects.requireNonNull(editor);
					if (!PatchProxy.applyVoidFloat(ReferImageEditItemModel.class, "13", editor, brushSize)) {
						editor.dispatchIntent(editor.getPosition(), new ChangeBrushSize(brushSize));
					}
				}
				else if (action instanceof ReferImageAreaComponent.ComponentAction.SeekStartAction) {
					// Seeking the slider shows the doodle layer, and SeekStopAction below hides it
					// again.
					host.maskRepository.getDoodleVisible().setValue(Boolean.TRUE);
				}
				else {
					// A ComponentAction subtype matched by no branch ends here, and onMethodExit
					// is called before the exception is thrown, as on the normal exit.
					if (!(action instanceof ReferImageAreaComponent.ComponentAction.SeekStopAction)) {
						NoWhenBranchMatchedException e = new NoWhenBranchMatchedException();
						PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "29");
						throw e;
					}
					host.maskRepository.getDoodleVisible().setValue(Boolean.FALSE);
				}
			}
			unit = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "29");
		}
        return unit;
    }
}
