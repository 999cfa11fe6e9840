/*
 * Drives the title-bar button states for a work item shown on a detail page. bindViewModel stores
 * the view model and registers a DetailIntentHandler for DetailAction intents; it must run before
 * handleData, which writes to the view model directly. handleData records every asset as the view
 * model's shownAsset. For a ValmeDexWorkItem it also keeps the item as workModel and posts a
 * FavoriteUiState(enabled, message) to each button's LiveData: favorite, delete, share, download,
 * more, publish and report. The states chosen split into three cases: motion-control progress
 * items, finished items, and items still running or failed.
 */
package valmedex.feed.title;

import androidx.lifecycle.MutableLiveData;

import app.exception.AppContext;
import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nDalriNorFeedPageCommonTitleAction.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorFeedPageCommonTitleAction.kt\ncom/velbeno/gifshow/valmedex/assets/feed/item/title/DalriNorFeedPageCommonTitleAction\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,349:1\n1#2:350\n*E\n")
public final class DetailTitleAction implements TitleAction {
	/**
	 * Last work item given to handleData. A non-work asset leaves it at its previous value.
	 * CollectSuccessConsumer compares against it before refreshing the favorite button.
	 */
	@Nullable
	public ValmeDexWorkItem workModel;
	/**
	 * Null until bindViewModel runs; the guarded reads below throw through Intrinsics while it is
	 * still null.
	 */
	public DetailViewModel viewModel;

	@Override
	public void bindViewModel(@NotNull DetailViewModel viewModel) {
		if (PatchProxy.applyVoidOneRefs(viewModel, this, DetailTitleAction.class, "10")) {
			return;
		}
		Intrinsics.checkNotNullParameter(viewModel, "viewModel");
		this.viewModel = viewModel;
		// This second PatchProxy checkpoint can skip only the intent-handler registration; the
		// view model is already stored by then.
		if (!PatchProxy.applyVoid(this, DetailTitleAction.class, "1")) {
			FenmeRexModel componentModel = this.viewModel;
			if (componentModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				componentModel = null;
			}
			componentModel.onAction(DetailAction.class, new DetailIntentHandler(this));
		}
	}

	/**
	 * Precondition: bindViewModel has run, because shownAsset is written on the view model without
	 * a check. MutableLiveData.setValue must be called on the main thread, so this method must be
	 * too. setValue notifies active observers on every call, even when the new state matches the
	 * old one.
	 */
	@Override
	public void handleData(@NotNull ValmeDexAsset data) {
		if (PatchProxy.applyVoidOneRefs(data, this, DetailTitleAction.class, "11")) {
			return;
		}
		Intrinsics.checkNotNullParameter(data, "data");
		this.viewModel.shownAsset = data;
		if (PatchProxy.applyVoidOneRefs(data, this, DetailTitleAction.class, "2")) {
			return;
		}
		// Assets that are not a ValmeDexWorkItem update only shownAsset; no button state is posted
		// for them.
		if (data instanceof ValmeDexWorkItem) {
			ValmeDexWorkItem valmeDexWorkItem = (ValmeDexWorkItem) data;
			this.workModel = valmeDexWorkItem;
			if (PatchProxy.applyVoidOneRefs(valmeDexWorkItem, this, DetailTitleAction.class, "3")) {
				return;
			}
			// Motion-control progress items: download, more, publish and report end up disabled
			// and hidden in every sub-case, and only favorite, delete and share depend on the run
			// status.
			if (valmeDexWorkItem.isMotionControlMotionProgress()) {
				// Finished item (neither running nor failed): favorite, delete and share are
				// enabled with empty messages, and favorite is selected when the item is favored.
				if (!valmeDexWorkItem.isRunningStatus() && !valmeDexWorkItem.isFailureStatus()) {
					DetailViewModel detailViewModel = this.viewModel;
					if (detailViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
						detailViewModel = null;
					}
					detailViewModel.getDeleteState().setValue(new FavoriteUiState(true, ""));
					DetailViewModel detailViewModel2 = this.viewModel;
					if (detailViewModel2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
						detailViewModel2 = null;
					}
					MutableLiveData<FavoriteUiState> favoriteData = detailViewModel2.getFavoriteState();
					FavoriteUiState favoriteUiState = new FavoriteUiState(true, "");
					favoriteUiState.setSelected(valmeDexWorkItem.getFavored());
					favoriteData.setValue(favoriteUiState);
					DetailViewModel detailViewModel3 = this.viewModel;
					if (detailViewModel3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
						detailViewModel3 = null;
					}
					detailViewModel3.getShareState().setValue(new FavoriteUiState(true, ""));
				} else {
					// Running or failed: favorite is disabled and unselected. Delete and share are
					// enabled only for a failed item, and share is hidden either way. Example: a
					// running item gets delete(false) and share(false, hidden); a failed one gets
					// delete(true) and share(true, hidden).
					DetailViewModel detailViewModel4 = this.viewModel;
					if (detailViewModel4 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
						detailViewModel4 = null;
					}
					MutableLiveData<FavoriteUiState> favoriteData2 = detailViewModel4.getFavoriteState();
					FavoriteUiState favoriteUiState2 = new FavoriteUiState(false, "");
					favoriteUiState2.setSelected(false);
					favoriteData2.setValue(favoriteUiState2);
					DetailViewModel detailViewModel5 = this.viewModel;
					if (detailViewModel5 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
						detailViewModel5 = null;
					}
					MutableLiveData<FavoriteUiState> deleteData = detailViewModel5.getDeleteState();
					deleteData.setValue(new FavoriteUiState(valmeDexWorkItem.isFailureStatus(), ""));
					DetailViewModel detailViewModel6 = this.viewModel;
					if (detailViewModel6 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
						detailViewModel6 = null;
					}
					MutableLiveData<FavoriteUiState> shareData = detailViewModel6.getShareState();
					FavoriteUiState favoriteUiState3 = new FavoriteUiState(valmeDexWorkItem.isFailureStatus(), "");
					favoriteUiState3.setHidden(true);
					shareData.setValue(favoriteUiState3);
				}
				DetailViewModel detailViewModel7 = this.viewModel;
				if (detailViewModel7 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
					detailViewModel7 = null;
				}
				MutableLiveData<FavoriteUiState> downloadData = detailViewModel7.getDownloadState();
				// Disabled as well as hidden, so MoreStateObserver and similar observers dim the
				// view and remove it from layout.
				FavoriteUiState favoriteUiState4 = new FavoriteUiState(false, "");
				favoriteUiState4.setHidden(true);
				downloadData.setValue(favoriteUiState4);
				DetailViewModel detailViewModel8 = this.viewModel;
				if (detailViewModel8 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
					detailViewModel8 = null;
				}
				MutableLiveData<FavoriteUiState> moreData = detailViewModel8.getMoreState();
				FavoriteUiState favoriteUiState5 = new FavoriteUiState(false, "");
				favoriteUiState5.setHidden(true);
				moreData.setValue(favoriteUiState5);
				DetailViewModel detailViewModel9 = this.viewModel;
				if (detailViewModel9 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
					detailViewModel9 = null;
				}
				MutableLiveData<FavoriteUiState> publishData = detailViewModel9.getPublishState();
				FavoriteUiState favoriteUiState6 = new FavoriteUiState(false, "");
				favoriteUiState6.setHidden(true);
				publishData.setValue(favoriteUiState6);
				DetailViewModel detailViewModel10 = this.viewModel;
				if (detailViewModel10 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
					detailViewModel10 = null;
				}
				MutableLiveData<FavoriteUiState> reportData = detailViewModel10.getReportState();
				FavoriteUiState favoriteUiState7 = new FavoriteUiState(false, "");
				favoriteUiState7.setHidden(true);
				reportData.setValue(favoriteUiState7);
				return;
			}
			// Ordinary finished item: publish and more get computed states, then favorite,
			// download, share, report and delete are all enabled.
			if (!valmeDexWorkItem.isRunningStatus() && !valmeDexWorkItem.isFailureStatus()) {
				// workModel was set to this same item above, so the id check below normally
				// passes. The ids are compared as strings; a null workModel would give the text
				// "null", which never equals a numeric id.
				String workId = String.valueOf(valmeDexWorkItem.getWorkId());
				if (!PatchProxy.applyVoidOneRefs(workId, this, DetailTitleAction.class, "8")) {
					ValmeDexWorkItem shownModel = this.workModel;
					// Only update the publish button for the item currently shown
					if (Intrinsics.areEqual(String.valueOf(shownModel != null ? Long.valueOf(shownModel.getWorkId()) : null), workId)) {
						ValmeDexWorkItem valmeDexWorkItem2 = this.workModel;
						if (valmeDexWorkItem2 != null) {
							// Publishable branch: publishing is allowed and the item is not audio
							// (running and failed were already excluded). The button is enabled
							// only when the publish status equals UNPUBLISHED's description, and
							// the label is the same resource used for PUBLISHED below. Example:
							// status equal to PENDING_REVIEW's description gives enabled=false
							// with that label.
							if (valmeDexWorkItem2.getAllowPublish() && !valmeDexWorkItem2.isRunningStatus() && !valmeDexWorkItem2.isFailureStatus() && !valmeDexWorkItem2.isAudio()) {
								DetailViewModel detailViewModel14 = this.viewModel;
								if (detailViewModel14 == null) {
									Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
									detailViewModel14 = null;
								}
								MutableLiveData<FavoriteUiState> publishData2 = detailViewModel14.getPublishState();
								boolean areEqual = Intrinsics.areEqual(valmeDexWorkItem2.getPublishStatus(), PublishStatus.UNPUBLISHED.getDesc());
								String string2 = AppContext.getString2(2131841645);
								Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
								publishData2.setValue(new FavoriteUiState(areEqual, string2));
							} else {
								// Not publishable (publishing disallowed, or audio): the button is
								// disabled and the message is chosen by checking audio first, then
								// PUBLISHED, PENDING_REVIEW and REVIEW_FAILED. Any other status,
								// null included since areEqual is null-safe, falls back to a
								// default resource.
								String publishText;
								if (valmeDexWorkItem2.isAudio()) {
									publishText = AppContext.getString2(2131831272);
								} else {
									String publishStatus = valmeDexWorkItem2.getPublishStatus();
									publishText = AppContext.getString2(Intrinsics.areEqual(publishStatus, PublishStatus.PUBLISHED.getDesc()) ? 2131841645 : Intrinsics.areEqual(publishStatus, PublishStatus.PENDING_REVIEW.getDesc()) ? 2131841644 : Intrinsics.areEqual(publishStatus, PublishStatus.REVIEW_FAILED.getDesc()) ? 2131841646 : 2131831402);
								}
								DetailViewModel detailViewModel15 = this.viewModel;
								if (detailViewModel15 == null) {
									Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
									detailViewModel15 = null;
								}
								MutableLiveData<FavoriteUiState> publishData3 = detailViewModel15.getPublishState();
								Intrinsics.checkNotNull(publishText);
								publishData3.setValue(new FavoriteUiState(false, publishText));
							}
						}
					}
				}
				if (!PatchProxy.applyVoidOneRefs(valmeDexWorkItem, this, DetailTitleAction.class, "9")) {
					// More is enabled for non-audio items. Running and failed were excluded
					// earlier, so the disabled branch is reached only by audio items, which carry
					// an audio-specific message.
					if (!valmeDexWorkItem.isRunningStatus() && !valmeDexWorkItem.isFailureStatus() && !valmeDexWorkItem.isAudio()) {
						DetailViewModel detailViewModel17 = this.viewModel;
						if (detailViewModel17 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
							detailViewModel17 = null;
						}
						detailViewModel17.getMoreState().setValue(new FavoriteUiState(true, ""));
					} else {
						String moreText = "";
						if (valmeDexWorkItem.isAudio()) {
							moreText = AppContext.getString2(2131831271);
						}

						DetailViewModel detailViewModel16 = this.viewModel;
						if (detailViewModel16 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
							detailViewModel16 = null;
						}
						MutableLiveData<FavoriteUiState> moreData2 = detailViewModel16.getMoreState();
						Intrinsics.checkNotNull(moreText);
						moreData2.setValue(new FavoriteUiState(false, moreText));
					}
				}
				// These states are posted after the publish and more checkpoints, so a PatchProxy
				// hit there skips only that one button's update.
				DetailViewModel detailViewModel18 = this.viewModel;
				if (detailViewModel18 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
					detailViewModel18 = null;
				}
				MutableLiveData<FavoriteUiState> favoriteData4 = detailViewModel18.getFavoriteState();
				FavoriteUiState favoriteUiState9 = new FavoriteUiState(true, "");
				favoriteUiState9.setSelected(valmeDexWorkItem.getFavored());
				favoriteData4.setValue(favoriteUiState9);
				DetailViewModel detailViewModel19 = this.viewModel;
				if (detailViewModel19 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
					detailViewModel19 = null;
				}
				detailViewModel19.getDownloadState().setValue(new FavoriteUiState(true, ""));
				DetailViewModel detailViewModel20 = this.viewModel;
				if (detailViewModel20 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
					detailViewModel20 = null;
				}
				detailViewModel20.getShareState().setValue(new FavoriteUiState(true, ""));
				DetailViewModel detailViewModel21 = this.viewModel;
				if (detailViewModel21 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
					detailViewModel21 = null;
				}
				detailViewModel21.getReportState().setValue(new FavoriteUiState(true, ""));
				DetailViewModel detailViewModel22 = this.viewModel;
				if (detailViewModel22 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
					detailViewModel22 = null;
				}
				detailViewModel22.getDeleteState().setValue(new FavoriteUiState(true, ""));
				return;
			}
			// Running or failed item outside motion control: favorite, download, more and publish
			// are disabled and report is hidden. Share and delete are enabled only when the item
			// failed. Example: a failed item can still be shared or deleted but not favored,
			// downloaded or published.
			DetailViewModel detailViewModel23 = this.viewModel;
			if (detailViewModel23 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				detailViewModel23 = null;
			}
			MutableLiveData<FavoriteUiState> favoriteData5 = detailViewModel23.getFavoriteState();
			FavoriteUiState favoriteUiState10 = new FavoriteUiState(false, "");
			favoriteUiState10.setSelected(false);
			favoriteData5.setValue(favoriteUiState10);
			DetailViewModel detailViewModel24 = this.viewModel;
			if (detailViewModel24 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				detailViewModel24 = null;
			}
			detailViewModel24.getDownloadState().setValue(new FavoriteUiState(false, ""));
			DetailViewModel detailViewModel25 = this.viewModel;
			if (detailViewModel25 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				detailViewModel25 = null;
			}
			detailViewModel25.getMoreState().setValue(new FavoriteUiState(false, ""));
			DetailViewModel detailViewModel26 = this.viewModel;
			if (detailViewModel26 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				detailViewModel26 = null;
			}
			detailViewModel26.getPublishState().setValue(new FavoriteUiState(false, ""));
			DetailViewModel detailViewModel27 = this.viewModel;
			if (detailViewModel27 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				detailViewModel27 = null;
			}
			MutableLiveData<FavoriteUiState> shareData2 = detailViewModel27.getShareState();
			shareData2.setValue(new FavoriteUiState(valmeDexWorkItem.isFailureStatus(), ""));
			DetailViewModel detailViewModel28 = this.viewModel;
			if (detailViewModel28 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				detailViewModel28 = null;
			}
			MutableLiveData<FavoriteUiState> reportData2 = detailViewModel28.getReportState();
			FavoriteUiState favoriteUiState11 = new FavoriteUiState(false, "");
			favoriteUiState11.setHidden(true);
			reportData2.setValue(favoriteUiState11);
			DetailViewModel detailViewModel29 = this.viewModel;
			if (detailViewModel29 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				detailViewModel29 = null;
			}
			MutableLiveData<FavoriteUiState> deleteData2 = detailViewModel29.getDeleteState();
			deleteData2.setValue(new FavoriteUiState(valmeDexWorkItem.isFailureStatus(), ""));
		}
	}
}
