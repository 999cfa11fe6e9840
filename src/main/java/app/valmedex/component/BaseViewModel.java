package app.valmedex.component;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.callback6.CallbackRegistrar;

/**
 * Base of the components' view models: a FenmeRexModel that also tells its components when its
 * data changed. A component that shows the data listens with onAction(Changed.class, ...).
 */
public class BaseViewModel extends FenmeRexModel {

  /** Sent by notifyChanged. */
  public static final class Changed {
    public final BaseViewModel model;

    public Changed(BaseViewModel model) {
      this.model = model;
    }
  }

  public BaseViewModel() {
    this(null);
  }

  public BaseViewModel(CallbackRegistrar host) {
    super(host);
    registerIntentType(Changed.class);
  }

  /** Whether the model's invite entry is enabled; its component shows the state after setting it. */
  public boolean inviteEnabled;

  public void setInviteEnabled(boolean enabled) {
    inviteEnabled = enabled;
    notifyChanged();
  }

  /** How many grid columns the model's item takes. */
  public int itemSpanSize() {
    return 1;
  }

  /** Tells the listening components to show the model's data again. */
  public void notifyChanged() {
    dispatchIntent(new Changed(this));
  }
}
