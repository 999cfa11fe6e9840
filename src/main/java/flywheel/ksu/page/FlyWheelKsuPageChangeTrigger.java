/*
 * Holds page rules taken from item JSON and reports the owning item ids when a matching page event
 * arrives. check parses the "KSUPage" object, and addConfig files each rule twice: under its page
 * and the event code from its action, and under its item id. cancel walks the item index to pull
 * each rule out of the page index, dropping lists and maps left empty. start registers the
 * listener with the LogManager from ServiceLocator and reset unregisters it. While it is
 * registered, each page event is matched by page and event code, and the item ids go to the
 * session's trigger group listener.
 */
package flywheel.ksu.page;

import app.feature.trigger.Trigger;
import app.feature.trigger.TriggerGroup;
import app.log.report.PageEventListener;

import com.google.common.collect.Lists;

import com.google.common.collect.Maps;
import com.google.gson.JsonSyntaxException;
import com.velbeno.gifshow.log.LogManager;

import condition.ConditionSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

import json.JsonSerializer;

import service.ServiceLocator;

public final class FlyWheelKsuPageChangeTrigger implements Trigger {
	@NotNull
	public final Map<String, Map<Integer, List<KsuPageConfig>>> configsByPageAndEvent;
	@NotNull
	public final Map<String, List<KsuPageConfig>> configsByItem;
	@NotNull
	public final PageEventListener listener;
	@Override
	public void start() {
		((LogManager) ServiceLocator.get(1261527171)).registerPageEventListener(this.listener);
	}
	@Override
	public void reset() {
		((LogManager) ServiceLocator.get(1261527171)).unregisterPageEventListener(this.listener);
	}
	@NotNull
	public final ConditionSession session;
	@Override
	public void fire(final Object triggerData) {
		// Nothing to do for this trigger.
	}
	@Override
	public void cancel(@NotNull final String itemId) {
		List<KsuPageConfig> allConfigs = this.configsByItem.get(itemId);
		if (allConfigs != null) {
			for (KsuPageConfig config : allConfigs) {
				String page = config.getPage();
				if (page == null) {
					continue;
				}
				// Must give the same code addConfig used, or the config's bucket is not found.
				int eventCode = this.eventCodeOf(config.getAction());
				Map<Integer, List<KsuPageConfig>> configsByEvent = this.configsByPageAndEvent.get(page);
				List<KsuPageConfig> list = configsByEvent != null ? configsByEvent.get(eventCode) : null;
				if (list != null) {
					// Removes this exact object: KsuPageConfig keeps Object's identity equals, so
					// an equal-looking config of another item stays.
					list.remove(config);
					// Empty entries are pruned so onPageEvent returns early for pages and events
					// nobody watches.
					if (list.isEmpty()) {
						Map<Integer, List<KsuPageConfig>> eventMap = this.configsByPageAndEvent.get(page);
						if (eventMap != null) {
							eventMap.remove(eventCode);
						}
						Map<Integer, List<KsuPageConfig>> remaining = this.configsByPageAndEvent.get(page);
						if (remaining != null && remaining.isEmpty()) {
							this.configsByPageAndEvent.remove(page);
						}
					}
				}
			}
		}
		this.configsByItem.remove(itemId);
	}
	/**
	 * Maps the actions to codes 1 to 4, so "resume" gives 3; a null or unknown action gives 0, and
	 * such a config only matches events with code 0.
	 */
	public final int eventCodeOf(final String action) {
		if (action != null) {
			switch (action) {
				case "enter":
					return 1;
				case "leave":
					return 2;
				case "resume":
					return 3;
				case "pause":
					return 4;
				default:
					break;
			}
		}
		return 0;
	}
	@Override
	public boolean check(@NotNull final String itemId, @NotNull final JsonObject jsonObject) {
		JsonElement element = jsonObject.get("KSUPage");
		KsuPageConfig config = null;
		if (element != null) {
			try {
				config = JsonSerializer.INSTANCE.fromJson(element, KsuPageConfig.class);
			} catch (JsonSyntaxException e) {
				// A malformed config is treated as absent.
			}
		}
		// True means a config was parsed; addConfig still drops it when its page is null.
		if (config != null) {
			this.addConfig(itemId, config);
			return true;
		}
		return false;
	}
	@Override
	public void addConfig(final String itemId, final Object config) {
		this.addConfig(itemId, (KsuPageConfig) config);
	}
	public void addConfig(@NotNull final String itemId, @NotNull final KsuPageConfig config) {
		String page = config.getPage();
		if (page == null) {
			return;
		}
		// The listener reports this id; the field is transient, so JSON never sets it.
		config.itemId = itemId;
		int eventCode = this.eventCodeOf(config.getAction());
		Map<Integer, List<KsuPageConfig>> configsByEvent = this.configsByPageAndEvent.get(page);
		if (configsByEvent == null) {
			configsByEvent = Maps.newConcurrentMap();
			this.configsByPageAndEvent.put(page, configsByEvent);
		}
		List<KsuPageConfig> eventConfigs = configsByEvent.get(eventCode);
		if (eventConfigs == null) {
			eventConfigs = Lists.newCopyOnWriteArrayList();
			configsByEvent.put(eventCode, eventConfigs);
		}
		eventConfigs.add(config);
		List<KsuPageConfig> itemConfigs = this.configsByItem.get(itemId);
		if (itemConfigs == null) {
			itemConfigs = Lists.newArrayList();
			this.configsByItem.put(itemId, itemConfigs);
		}
		itemConfigs.add(config);
	}
	public FlyWheelKsuPageChangeTrigger(@NotNull final ConditionSession session) {
		super();
		this.configsByPageAndEvent = Maps.newConcurrentMap();
		this.configsByItem = Maps.newHashMap();
		this.listener = new PageEventListener() {
			@Override
			public boolean isEnabled() {
				return true;
			}
			@Override
			public void onPageEvent(final String page, final int event, final String params) {
				if (page == null) {
					return;
				}
				Map<Integer, List<KsuPageConfig>> array = configsByPageAndEvent.get(page);
				if (array == null) {
					return;
				}
				List<KsuPageConfig> configList = array.get(event);
				if (configList == null) {
					return;
				}
				// Example: page "home" and event 1 with configs of items A and B give
				// onTriggered([A, B]) with TriggerSource set to KSUEventTrigger; an item with two
				// configs there appears twice.
				ArrayList<String> itemIds = new ArrayList<>();
				for (KsuPageConfig config : configList) {
					String itemId = config.itemId;
					if (itemId != null) {
						itemIds.add(itemId);
					}
				}
				Map<String, String> extras = new HashMap<>();
				extras.put("TriggerSource", "KSUEventTrigger");
				// Read when the event arrives, through the outer instance, so setting session
				// after building the listener works; with no trigger group listener the event is
				// dropped.
				TriggerGroup.Listener triggerListener = FlyWheelKsuPageChangeTrigger.this.session.getTriggerGroup().getListener();
				if (triggerListener != null) {
					triggerListener.onTriggered(itemIds, extras);
				}
			}
		};
		this.session = session;
	}
}
