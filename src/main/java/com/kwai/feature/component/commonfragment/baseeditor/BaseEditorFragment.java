/*
 * Reads the editor's options when the fragment is created, keeping default Arguments when the
 * bundle has none, and makes a plain Dialog in the subclass's theme. Once the view exists, it
 * registers itself as the EditText's TextWatcher and only then puts in the initial text, with the
 * cursor at its end. Subclasses supply the editor, the theme, submitting and updating; the
 * TextWatcher callbacks and onKeyboardShown are empty hooks for them. The finish, location and
 * emotion-panel listeners are only stored and returned here; nothing in this class calls them.
 */
package com.kwai.feature.component.commonfragment.baseeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.KwaiDialogFragment;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.emotionsdk.bean.EmotionInfo;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.SelectUsersBundle;
import com.velbeno.gifshow.widget.KSTextDisplayHandler;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import media.QMedia;

/**
 * The base of the editor dialogs: it holds the editor's arguments (read from the fragment's
 * bundle under {@link #KEY_ARGUMENTS}), watches the editor's text, puts the initial text in once
 * the view is made, and hands the finished input to the finish listener.
 */
public abstract class BaseEditorFragment extends KwaiDialogFragment implements TextWatcher {
    /**
     * The opener puts an Arguments object in the fragment's arguments bundle under this key;
     * onCreate reads it back from there.
     */
    public static final String KEY_ARGUMENTS = "sKeyArguments";

    /**
     * Starts as a default Arguments so its fields can be read even when no bundle was given;
     * onCreate replaces it when the bundle holds one.
     */
    public Arguments mArguments = new Arguments();
    public int mKeyboardHeight;
    public boolean mKeyboardShowRequested;
    public boolean mEmotionShowRequested;
    public KeyboardListener mKeyboardListener;
    public ImageButton mLeftButton;
    public Drawable mLeftButtonDrawable;
    public View.OnClickListener mLeftButtonClickListener;
    public Runnable mLoginAction;
    public View.OnClickListener mAtButtonClickListener;
    public SelectUsersPlugin mSelectUsersPlugin;
    /**
     * If a caller sets this before onCreate, that text wins over mArguments.mText; otherwise
     * onCreate fills it from the arguments.
     */
    public CharSequence mInitialText;
    private OnFinishListener mFinishListener;
    private LocationListener mLocationListener;
    private EmotionPanelListener mEmotionPanelListener;

    /**
     * May return null. onViewCreated and hideKeyboard then do nothing.
     */
    public abstract EditText getEditText();

    /**
     * The style resource passed to the Dialog in onCreateDialog.
     */
    public abstract int getThemeResId();

    /** Ends the editing with what is typed so far. */
    public abstract void submitText();

    public abstract void updateText(CharSequence text);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Guards a fragment created without arguments. A missing key also gives null here, and the
        // default Arguments are kept.
        Serializable serializable = arguments == null ? null : arguments.getSerializable(KEY_ARGUMENTS);
        // The instanceof test fails on null and on a value of any other type under the key, so
        // only a real Arguments replaces the default.
        if (serializable instanceof Arguments) {
            mArguments = (Arguments) serializable;
        }
        // Fills the text only when nothing was set earlier. For example, mInitialText "hi" set
        // before onCreate stays "hi" even if mArguments.mText is "hello".
        if (mInitialText == null) {
            mInitialText = mArguments.mText;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // requireActivity throws IllegalStateException if the fragment is not attached; the theme
        // comes from the subclass.
        return new Dialog(requireActivity(), getThemeResId());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        EditText editText = getEditText();
        // Without an editor, no watcher is registered and the initial text is not shown.
        if (editText == null) {
            return;
        }
        // Registered before setText below, so putting in the initial text already runs this
        // fragment's watcher callbacks, and any subclass overrides of them.
        editText.addTextChangedListener(this);
        if (mInitialText != null) {
            editText.setText(mInitialText);
            // Puts the cursor after the last character, measured on the editor's own text. For
            // example, with initial text "hi" the selection is 2.
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /** The keyboard came up; locations is where the content lies on the screen. */
    public void onKeyboardShown(int[] locations) {
    }

    /** The content dropped: the keyboard went away, and is hidden for good when asked. */
    public void onKeyboardHidden(int[] locations, boolean hideSoftKeyboard) {
        // When the flag is false, only the callback runs and the soft keyboard is left as it is.
        if (hideSoftKeyboard) {
            hideKeyboard();
        }
    }

    public void hideKeyboard() {
        EditText editText = getEditText();
        Activity activity = getActivity();
        // Both are needed: the window token comes from the editor and the input service comes from
        // the activity.
        if (editText == null || activity == null) {
            return;
        }
        // getSystemService can return null, which the next check handles.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** A context like the given one, in the night mode given (Configuration.UI_MODE_NIGHT_YES or _NO). */
    public Context createNightModeContext(Context context, int nightMode) {
        // Works on a copy, so the given context's own configuration is not changed.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // Clears the night bits, then sets the requested ones. For example, uiMode 0x21 (normal,
        // night yes) with nightMode UI_MODE_NIGHT_NO (0x10) gives 0x21 & ~0x30 = 0x01, then 0x01 |
        // 0x10 = 0x11.
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | nightMode;
        // Keeps the given context's theme, so only the night mode differs.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, context.getTheme());
        // Called right after creating the wrapper; ContextThemeWrapper throws if its resources
        // were already used before an override configuration is applied.
        wrapper.applyOverrideConfiguration(configuration);
        return wrapper;
    }

    /**
     * Only stored and returned; the subclass or caller decides when to call it.
     */
    public OnFinishListener getFinishListener() {
        return mFinishListener;
    }

    public void setFinishListener(OnFinishListener listener) {
        mFinishListener = listener;
    }

    public LocationListener getLocationListener() {
        return mLocationListener;
    }

    public void setLocationListener(LocationListener listener) {
        mLocationListener = listener;
    }

    public EmotionPanelListener getEmotionPanelListener() {
        return mEmotionPanelListener;
    }

    public void setEmotionPanelListener(EmotionPanelListener listener) {
        mEmotionPanelListener = listener;
    }

    public interface OnFinishListener {
        void onFinish(OnFinishEvent event);
    }

    public interface LocationListener {
        void onLocation(int x, int y);
    }

    public interface EmotionPanelListener {
        void onEmotionPanelShow();
    }

    public interface KeyboardListener {
        /** The keyboard (or the panel in its place) has settled. */
        void onKeyboardStable();
    }

    /** Opens the page that picks users to mention. */
    public interface SelectUsersPlugin {
        boolean isHalfScreenEnabled();

        void selectUsers(Activity activity, SelectUsersBundle bundle, SelectUsersListener listener);
    }

    public interface SelectUsersListener {
        /** The users picked, in order; none when the page was left without a pick. */
        void onUsersSelected(List<KSTextDisplayHandler.AtUser> users);
    }

    public interface MediaSelectListener {
        void onMediaSelected(QMedia media, Context context);
    }

    /** One change of the editor's text, as TextWatcher.onTextChanged tells it. */
    public static class TextChangeEvent {
        public String mText;
        public int mStart;
        public int mBefore;
        public int mCount;
        public int mEditorHashCode;
    }

    /** What the editor hands on when the editing ends. */
    public static class OnFinishEvent {
        public boolean mIsCancelled;
        public String mText;
        public EmotionInfo mEmotionInfo;
        public QMedia mMedia;
        public String mMediaSource;
        public QPhoto mPhoto;
        public List<KSTextDisplayHandler.AtUser> mMentions;
        public List<ClientContent.StickerInfoPackage> mStickerInfos;
        public Set<String> mAtUserIds;
        public boolean mHasNewAtUser;
        public int mOpenSource;
        public String mOpenSourceTag;
        public int mEmotionClickOpenType;
        public boolean mShowSnackBar;

        public static class Builder {
            /**
             * Every setter writes into this one event, and build returns it without copying, so
             * setters called after build change the built event.
             */
            private final OnFinishEvent mEvent = new OnFinishEvent();

            public Builder setCancelled(boolean cancelled) {
                mEvent.mIsCancelled = cancelled;
                return this;
            }

            public Builder setText(String text) {
                mEvent.mText = text;
                return this;
            }

            public Builder setEmotionInfo(EmotionInfo emotionInfo) {
                mEvent.mEmotionInfo = emotionInfo;
                return this;
            }

            public Builder setMedia(QMedia media) {
                mEvent.mMedia = media;
                return this;
            }

            public Builder setMediaSource(String mediaSource) {
                mEvent.mMediaSource = mediaSource;
                return this;
            }

            public Builder setPhoto(QPhoto photo) {
                mEvent.mPhoto = photo;
                return this;
            }

            public Builder setMentions(List<KSTextDisplayHandler.AtUser> mentions) {
                mEvent.mMentions = mentions;
                return this;
            }

            public Builder setStickerInfos(List<ClientContent.StickerInfoPackage> stickerInfos) {
                mEvent.mStickerInfos = stickerInfos;
                return this;
            }

            public Builder setAtUserIds(Set<String> atUserIds) {
                mEvent.mAtUserIds = atUserIds;
                return this;
            }

            public Builder setHasNewAtUser(boolean hasNewAtUser) {
                mEvent.mHasNewAtUser = hasNewAtUser;
                return this;
            }

            public Builder setOpenSource(int openSource) {
                mEvent.mOpenSource = openSource;
                return this;
            }

            public Builder setOpenSourceTag(String openSourceTag) {
                mEvent.mOpenSourceTag = openSourceTag;
                return this;
            }

            public Builder setEmotionClickOpenType(int emotionClickOpenType) {
                mEvent.mEmotionClickOpenType = emotionClickOpenType;
                return this;
            }

            public Builder setShowSnackBar(boolean showSnackBar) {
                mEvent.mShowSnackBar = showSnackBar;
                return this;
            }

            public OnFinishEvent build() {
                return mEvent;
            }
        }
    }

    /** The editor's options, given by the page that opens it. */
    public static class Arguments implements Serializable {
        /**
         * Fixed so that the serialized form read back in onCreate matches this class across builds
         * with the same fields.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Used as the initial editor text when mInitialText was not set before onCreate.
         */
        public CharSequence mText;
        public CharSequence mFinishButtonText;
        public int mTheme;
        public int forceDayNightMode;
        public int mTextLimit;
        public List<String> mHotWords;
        public QMedia mQMedia;
        public String mQMediaSource;
        public int mSelectUserBizId;
        /**
         * Starts at -1 rather than 0. Other defaults that are not zero or false are
         * mDismissAfterEntryComplete, mEnableEmotion and mShowKeyBoardFirst, which all start true.
         */
        public int mAtFriendMaxLimit = -1;
        public int mAtFriendMaxLimitToastResId;
        public int mCommentEditorOpenSource;
        public String mCommentEditorOpenSourceTag;
        public int mEmotionClickOpenType;
        public int mFinishButtonBackgroundResId;
        public int mFinishButtonTextColorResId;
        public int mInputBackgroundResId;
        public boolean mCancelWhenKeyboardHidden;
        public boolean mDismissAfterEntryComplete = true;
        public boolean mEnableAIGC;
        public boolean mEnableAtFriends;
        public boolean mEnableEditorButtonsOpt;
        public boolean mEnableEditorOpt;
        public boolean mEnableEmotion = true;
        public boolean mEnableEmotionNotAvailable;
        public boolean mEnableEmpty;
        public boolean mEnableFoldScreenAdapt;
        public boolean mEnableInputAt;
        public boolean mEnableSendPicture;
        public boolean mEnableSendVideo;
        public boolean mEnableSingleLineHint;
        public boolean mEnableWindowInsetsAnimation;
        public boolean mForceNewEditorStyle;
        public boolean mIsDanmakuEditor;
        public boolean mIsDisableEmojiClickLogger;
        public boolean mIsEditorMultiLineAdjust;
        public boolean mOnlyShowKwaiEmoji;
        public boolean mSendBtnPermanent;
        public boolean mShouldShowCommentSnackBar;
        public boolean mShowAIGCPage;
        public boolean mShowAtFloatPanel;
        public boolean mShowAtGuideTips;
        public boolean mShowEmojiFirst;
        public boolean mShowKeyBoardFirst = true;
        public boolean mShowLeftBtn;

        /**
         * Returns this so that option setters can be chained while building the Arguments.
         */
        public Arguments setShowEmojiFirst(boolean showEmojiFirst) {
            mShowEmojiFirst = showEmojiFirst;
            return this;
        }

        public Arguments setEnableEditorButtonsOpt(boolean enableEditorButtonsOpt) {
            mEnableEditorButtonsOpt = enableEditorButtonsOpt;
            return this;
        }
    }
}
