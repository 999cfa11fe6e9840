package campaign;

/**
 * Posted when the campaign venue page should be opened from the home tab.
 */
public class CampaignEvent {
}
