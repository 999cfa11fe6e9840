/*
 * Collects a new user's nickname, gender and avatar through four presenters that share state held
 * on this fragment. The avatar file and three event subjects live here so every presenter reaches
 * the same instances. getObjectsByTag exposes them under string keys through a serializer that
 * registers one accessor per key. Only the avatar file's accessor overrides set, so a presenter
 * can swap the file while the subjects stay fixed for the page's life.
 */
package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.provider.v2.Accessor;

import java.io.File;
import java.util.Map;

import composite.views.ValueSerializer;
import io.reactivex.subjects.PublishSubject;
import login.register.KeyboardScrollPresenter;
import login.register.RegisterAvatarPresenter;
import login.register.RegisterUserInfoPresenter;
import login.register.RegisterUserInfoTitlePresenter;

/**
 * The profile a new user fills in after registering (LoginType.REGISTER_USER_INFO_SETTING):
 * nickname, gender and avatar, sent by RegisterUserInfoPresenter; the phone number and country
 * code come as arguments (the host's extras). Its presenters share the avatar file and the
 * nickname, head-image and finish events under their REGISTER_* keys.
 */
public class RegisterUserInfoSettingFragment extends LoginFragment {
    /**
     * Null until a presenter stores a file through the REGISTER_AVATAR_UPLOAD_FILE accessor.
     */
    public File avatarUploadFile;
    /**
     * Created with the fragment, before any presenter binds; a PublishSubject replays nothing, so
     * a subscriber sees only events sent after it subscribed.
     */
    public PublishSubject<Boolean> headImageSubject = PublishSubject.create();
    public PublishSubject<String> nicknameSubject = PublishSubject.create();
    public PublishSubject<Boolean> finishSubject = PublishSubject.create();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_user_info_setting_fragment, container, false);
    }

    @Override
    public PresenterV2 createPresenter() {
        // These four presenters share the fields above through the keys registered in
        // getObjectsByTag.
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new RegisterUserInfoTitlePresenter());
        presenter.add(new RegisterAvatarPresenter());
        presenter.add(new RegisterUserInfoPresenter());
        presenter.add(new KeyboardScrollPresenter());
        return presenter;
    }

    /** Reports a tap on one of the page's elements. */
    public void logElementClick(String name) {
        // Forwards the name to the base class's logClick with a fixed second argument of 0.
        logClick(name, 0);
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        // The lambda gets a registry and the page to read from; its accessors use that page
        // parameter, not this. Any tag other than "provider" maps the key to null.
        map.put(RegisterUserInfoSettingFragment.class, tag.equals("provider") ? (ValueSerializer<RegisterUserInfoSettingFragment>) (registry, page) -> {
            // The one accessor with both get and set, so a presenter can read the chosen avatar
            // file or replace it.
            registry.i("REGISTER_AVATAR_UPLOAD_FILE", new Accessor<File>() {
                @Override
                public File get() {
                    return page.avatarUploadFile;
                }

                @Override
                public void set(File value) {
                    page.avatarUploadFile = value;
                }
            });
            // Only get is overridden for the subjects, so each key hands out the same subject
            // instance every time.
            registry.i("REGISTER_USER_INFO_HEAD_IMG", new Accessor<PublishSubject<Boolean>>() {
                @Override
                public PublishSubject<Boolean> get() {
                    return page.headImageSubject;
                }
            });
            registry.i("REGISTER_USER_INFO_NICKNAME", new Accessor<PublishSubject<String>>() {
                @Override
                public PublishSubject<String> get() {
                    return page.nicknameSubject;
                }
            });
            registry.i("REGISTER_USER_INFO_CONFIRM_FINISH", new Accessor<PublishSubject<Boolean>>() {
                @Override
                public PublishSubject<Boolean> get() {
                    return page.finishSubject;
                }
            });
        } : null);
        // Returns the base's map with this class's entry added on top.
        return map;
    }
}
