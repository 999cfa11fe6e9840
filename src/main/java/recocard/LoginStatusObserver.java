package recocard;

import android.widget.TextView;

import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRecoCardComponent;

import event.LoginStatusChangedEvent;
import io.reactivex.functions.Consumer;

/**
 * The reco card's login observer: a follow tap disables the follow button until login is ensured,
 * so any change of login status enables it again.
 */
public final class LoginStatusObserver<T> implements Consumer<LoginStatusChangedEvent> {
    public final ValmeDexFeedRecoCardComponent component;

    public LoginStatusObserver(ValmeDexFeedRecoCardComponent component) {
        this.component = component;
    }

    @Override
    public void accept(LoginStatusChangedEvent event) {
        TextView followButton = this.component.mFollowButton;
        if (followButton != null) {
            followButton.setEnabled(true);
        }
    }
}
