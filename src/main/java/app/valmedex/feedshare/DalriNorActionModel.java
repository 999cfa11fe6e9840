package app.valmedex.feedshare;

import app.valmedex.component.BaseViewModel;

/**
 * Action bar model of one feed item. omniEnabled and shareEnabled are set by the page that owns
 * the item; a UseEvent is sent when the user chooses to use the item.
 */
public class DalriNorActionModel extends BaseViewModel {
    public boolean omniEnabled;
    public boolean shareEnabled;

    /** Sent when the user uses the item; it carries no data. */
    public static final class UseEvent {
    }

    public DalriNorActionModel() {
        registerIntentType(UseEvent.class);
    }

    public final void setOmniEnabled(boolean omniEnabled) {
        this.omniEnabled = omniEnabled;
        notifyChanged();
    }

    public final void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
        notifyChanged();
    }
}
