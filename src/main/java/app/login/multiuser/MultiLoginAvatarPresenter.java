/*
 * Fills the two-account chooser with both users' avatars and names. onCreate takes the injected
 * user list, doBindView finds the image and text views, and onBind loads the avatar images and
 * sets the names for the users at index 0 and 1.
 */
package app.login.multiuser;

import util.ViewFinder;

import android.view.View;
import android.widget.TextView;

import com.kwai.framework.model.user.User;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.image.callercontext.CallerContext;

import avatar.AvatarLoader;

import java.util.List;
import java.util.Map;

public class MultiLoginAvatarPresenter extends PresenterV2 {

    public KwaiImageView iconOne;
    public TextView userNameOne;
    public KwaiImageView iconTwo;
    public TextView userNameTwo;
    public List<User> users;
    public Map<String, String> tokens;

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, MultiLoginAvatarPresenter.class, "1")) {
            return;
        }
        // The list must hold at least two users, because onBind reads index 0 and 1 without a size
        // check.
        users = (List<User>) inject("LOGIN_MULTI_USER_INFO");
        tokens = (Map<String, String>) inject("LOGIN_MULTI_USER_TOKEN");
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, MultiLoginAvatarPresenter.class, "2")) {
            return;
        }
        iconOne = (KwaiImageView) ViewFinder.findView(rootView, R.id.icon_one);
        userNameOne = (TextView) ViewFinder.findView(rootView, R.id.user_name_one);
        iconTwo = (KwaiImageView) ViewFinder.findView(rootView, R.id.icon_two);
        userNameTwo = (TextView) ViewFinder.findView(rootView, R.id.user_name_two);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, MultiLoginAvatarPresenter.class, "3")) {
            return;
        }
        // One caller context, tagged with the account-system business name, is shared by both
        // avatar loads.
        CallerContext callerContext = CallerContext.newBuilder()
                                                   .setBiz(":kl-features:account-system")
                                                   .build();
        // The placeholder is set before each load, so the view shows a default image while the
        // avatar loads.
        iconOne.setPlaceHolderImage(R.drawable.detail_avatar_secret);
        AvatarLoader.loadAvatar(iconOne, users.get(0), HeadImageSize.BIG, null, callerContext);
        iconTwo.setPlaceHolderImage(R.drawable.detail_avatar_secret);
        AvatarLoader.loadAvatar(iconTwo, users.get(1), HeadImageSize.BIG, null, callerContext);
        // Names are set straight from the user objects; MultiLoginAccountSelectPresenter also
        // binds these same user_name ids to show selection state.
        userNameOne.setText(users.get(0).getName());
        userNameTwo.setText(users.get(1).getName());

    }
}
