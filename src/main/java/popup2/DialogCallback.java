/*
 * Listener that a DialogAction calls during a popup's life. It resumes the suspended
 * showIfEligible call and keeps per-item display counters in KeyValueStore. onStart and onFinish
 * resume with true and onSkip with false; only the first of these takes effect. onStart also
 * updates the daily count, reach flag, reset timestamp and total count, then runs the caller's
 * onDismiss function and reports a page show. onConfirm and onDismiss each report an announcement
 * event. Store keys come from the caller's keyBuilder, given a fixed prefix plus the item id, or
 * an empty string for the daily count.
 */
package popup2;

import android.app.Activity;

import app.evmero.report.EvmeroLogger;
import app.bramevio.LoginHelper;
import storage.KeyValueStore;
import app.util9.DayUtils;

import kotlin.collections.MapsKt;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;

import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import unnamed.DialogConfig;

public final class DialogCallback implements DialogAction.DialogActionListener {
	/**
	 * Resumed by the outcome callbacks through ContinuationResumer, which ignores every resume
	 * after the first.
	 */
	public final CancellableContinuation<Boolean> continuation;
	@NotNull
	public final BaseStyle style;
	@NotNull
	public final Function2<String, String, String> keyBuilder;
	/**
	 * Invoked from onStart once the counters are updated, not from onDismiss().
	 */
	public final Function0<Unit> onDismiss;
	
	public DialogCallback(@NotNull CancellableContinuation<? super Boolean> continuation, @NotNull BaseStyle style, @NotNull Function2<? super String, ? super String, String> keyBuilder, @NotNull Function0<Unit> onDismiss) {
		this.continuation = (CancellableContinuation<Boolean>) continuation;
		this.style = style;
		this.keyBuilder = (Function2<String, String, String>) keyBuilder;
		this.onDismiss = onDismiss;
	}
	
	@Override
	public void onFinish() {
		if (!PatchProxy.applyVoid(this, DialogCallback.class, "1")) {
			ContinuationResumer.resumeSafely(this.continuation, true);
		}
	}
	
	@Override
	public void onSkip() {
		if (!PatchProxy.applyVoid(this, DialogCallback.class, "5")) {
			ContinuationResumer.resumeSafely(this.continuation, false);
		}
	}
	
	@Override
	public void onStart() {		
		if (!PatchProxy.applyVoid(this, DialogCallback.class, "2")) {
			// Resuming before the bookkeeping lets the waiting caller continue right away. A later
			// onFinish is then ignored.
			ContinuationResumer.resumeSafely(this.continuation, true);
			BaseStyle baseStyle = this.style;
			Function2<String, String, String> key = this.keyBuilder;
			Objects.requireNonNull(baseStyle);
			// When this hook handles the update, every store write below is skipped, but the
			// onDismiss call and the page-show report still run.
			boolean intercepted = PatchProxy.applyVoidOneRefs(key, baseStyle, BaseStyle.class, "5");
			String popupName = "";
			if (!intercepted) {
				Intrinsics.checkNotNullParameter(key, "buildKey");
				String id = baseStyle.getItem().getId();
				
				boolean idEmpty;
				if ((id == null || id.length() == 0)) {
					idEmpty = true;
				} else {
					idEmpty = false;
				}
				
				// An item without an id writes no counters at all.
				if (!idEmpty) {
					if (!baseStyle.getItem().getIgnoreMaxShowTimeEachDay()) {
						//如果不忽略每日最大展示次数 更新当天展示次数
						String dayCountKey = key.invoke("valmedex_dialog_day_show_count", "");
						KeyValueStore store = KeyValueStore.INSTANCE;
						String value = store.getString(dayCountKey, "");
						
						boolean valueEmpty;
						if (value.length() == 0) {
							valueEmpty = true;
						} else {
							valueEmpty = false;
						}
						
						if (valueEmpty) {
							// No stored value yet, so the first show records the current time with
							// a count of 1.
							store.putString(dayCountKey, System.currentTimeMillis() + "|1");
						} else {
							// stored as "<first show time>|<count>"
							long lastShowTime = Long.parseLong(StringsKt.split(value, new String[]{"|"}, false, 0).get(0));
							int showCount = Integer.parseInt(StringsKt.split(value, new String[]{"|"}, false, 0).get(1));
							
							// Example: a stored T|2 from the same day becomes T|3 and keeps T, the
							// first show time. On a different day, the value restarts as now|1.
							if (DayUtils.instance.isSameDay(System.currentTimeMillis(), lastShowTime)) {
								store.putString(dayCountKey, lastShowTime + "|" + (showCount + 1));
							} else {
								store.putString(dayCountKey, System.currentTimeMillis() + "|1");
							}
						}
					}
					
					//如果达到后不再展示 在展示达标时更新对应数据
					if (baseStyle.getItem().getDisableAfterReach() && Intrinsics.areEqual(baseStyle.getItem().getReachType(), "Show")) {
						// With reach type Show, the reach flag is set on display; onConfirm sets
						// the same key for type Click.
						KeyValueStore.INSTANCE.putBoolean(key.invoke("valmedex_dialog_reach", baseStyle.getItem().getId()), true);
					}
					
					//展示后重置天数大于0 则记录弹框显示时间
					if (baseStyle.getItem().getResetShowDays() > 0) {
						// Records the display time in milliseconds under the reset-days key for
						// this id.
						KeyValueStore.INSTANCE.putLong(key.invoke("valmedex_reset_show_days", baseStyle.getItem().getId()), System.currentTimeMillis());
					}
					
					//如果设置弹框最大展示次数 在展示后更新对应数据
					if (baseStyle.getItem().getMaxShowTime() > 0) {
						String maxCountKey = key.invoke("valmedex_max_show_count", baseStyle.getItem().getId());
						KeyValueStore store = KeyValueStore.INSTANCE;
						// Read, increment and write of the lifetime show count, starting from 0
						// when absent, so the first show stores 1.
						store.putInt(maxCountKey, store.getInt(maxCountKey, 0) + 1);
					}
				}
			}
			
			// Runs on every handled onStart, whether or not the counter block was skipped.
			this.onDismiss.invoke();
			BaseStyle reportStyle = this.style;
			DialogConfig item = reportStyle.getItem();
			Objects.requireNonNull(reportStyle);
			// Page-show report, skipped when this hook handles it or no activity is current.
			// popup_name uses the log name, then the id, and otherwise stays empty.
			if (!PatchProxy.applyVoidOneRefs(item, reportStyle, BaseStyle.class, "3")) {
				Activity activity = ActivityContext.getInstance().getCurrentActivity();
				if (activity != null) {
					Pair[] pairs = new Pair[2];
					pairs[0] = TuplesKt.to("is_logged_in", LoginHelper.INSTANCE.isLogined());
					String logName = item.getLogName();
					if (logName == null) {
						String itemId = item.getId();
						if (itemId != null) {
							popupName = itemId;
						}
					} else {
						popupName = logName;
					}
					pairs[1] = TuplesKt.to("popup_name", popupName);
					EvmeroLogger.reportPageShow(activity, "ANNOUNCEMENT_POPUP", MapsKt.mutableMapOf(pairs));
				}
			}
		}
	}
	
	@Override
	public void onDismiss() {
		if (!PatchProxy.applyVoid(this, DialogCallback.class, "3")) {
			BaseStyle baseStyle = this.style;
			// Closing reports the CLOSE operation; it does not resume the continuation.
			baseStyle.showAnnouncement(baseStyle.getItem(), "CLOSE");
		}
	}
	
	@Override
	public void onConfirm() {
		if (!PatchProxy.applyVoid(this, DialogCallback.class, "4")) {
			BaseStyle baseStyle = this.style;
			Function2<String, String, String> key = this.keyBuilder;
			Objects.requireNonNull(baseStyle);
			if (!PatchProxy.applyVoidOneRefs(key, baseStyle, BaseStyle.class, "6")) {
				String id = baseStyle.getItem().getId();
				
				boolean idEmpty;
				if ((id == null || id.length() == 0)) {
					idEmpty = true;
				} else {
					idEmpty = false;
				}
				
				if (!idEmpty) {
					// Only reach type Click marks reach here; type Show is marked in onStart.
					if (baseStyle.getItem().getDisableAfterReach() && Intrinsics.areEqual(baseStyle.getItem().getReachType(), "Click")) {
						KeyValueStore.INSTANCE.putBoolean(key.invoke("valmedex_dialog_reach", baseStyle.getItem().getId()), true);
					}
				}
			}
			
			BaseStyle landingStyle = this.style;
			// The landing-page report runs even when the hook skipped the reach update.
			landingStyle.showAnnouncement(landingStyle.getItem(), "JUMP_TO_LANDING_PAGE");
		}
	}
}
