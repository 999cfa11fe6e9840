package events;

/**
 * An event for one sub page (assets, my page, ...): it rides on a ValmeDexMainPageEvent, which
 * switches the home tab, and is then handed to that page.
 */
public interface AssetEvent {
}
