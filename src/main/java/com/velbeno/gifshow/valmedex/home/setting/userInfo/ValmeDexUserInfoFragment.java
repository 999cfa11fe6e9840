/*
 * Shows the signed-in user's avatar, name and id on a settings page, and wires its two buttons.
 * createContentView inflates the layout, and onViewCreatedReady then wires the views. The logoff
 * button starts ValmeDexSingleFragmentActivity and passes ValmeDexUserLogoffFragment's class in
 * the "fragment" extra. The back button finishes the host activity.
 */
package com.velbeno.gifshow.valmedex.home.setting.userInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import inflater.ViewInflater;

import ui.UiUtils;

/**
 * description: 用户信息页的fragment
 */
public final class ValmeDexUserInfoFragment extends ValmeDexBaseFragment {

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewInflater.inflate(inflater, R.layout.valmedex_fragment_user_info, container, false);
    }

    @Override
    public void onViewCreatedReady(View view, Bundle savedInstanceState) {
        UiUtils.adjust(view.getContext(), view);

        view.findViewById(R.id.valmedex_to_logoff).setOnClickListener(vi -> {
            Intent intent = new Intent(getContext(), ValmeDexSingleFragmentActivity.class);
            // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called on a Context that
            // is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A Class object is Serializable, so this call resolves to the Serializable overload
            // of putExtra.
            intent.putExtra("fragment", ValmeDexUserLogoffFragment.class);
            Context context = getContext();
            // A detached fragment has no context, and the click is then ignored.
            if (context != null) context.startActivity(intent);
        });

        view.findViewById(R.id.valmedex_title_btn_back).setOnClickListener(vi -> {
            Activity activity = getActivity();
            if (activity != null) activity.finish();
        });

        // The user is read once, when the view is created, so a later change to the profile only
        // shows after the view is rebuilt.
        QCurrentUser currentUser = QCurrentUser.me();
        ((KwaiImageView) view.findViewById(R.id.valmedex_user_avatar)).setImageURI(currentUser.getAvatar());
        ((TextView) view.findViewById(R.id.valmedex_user_name)).setText(currentUser.getName());
        ((TextView) view.findViewById(R.id.valmedex_user_id)).setText(currentUser.getId());
    }

    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }
}
