package emotion;

import android.view.View;

import app.emotion.EmotionMessage;

import com.kwai.emotionsdk.bean.EmotionInfo;

import model.EmotionPackage;

/**
 * Every callback has an empty default, so implementers override only the events they need.
 * onInterceptSend is the only one returning a value, and it returns false unless overridden.
 */
public interface EmotionListener {

    default void onPanelShow() {
    }

    default void onPanelHide() {
    }

    default void onKeywordChanged(String keyword) {
    }

    default void onSearchStart() {
    }

    default void onRefresh() {
    }

    default void onEmotionClick(View view, EmotionInfo emotionInfo, int position) {
    }

    default void onEmotionLongClick(View view, EmotionInfo emotionInfo, int position) {
    }

    default void onPackageSelected(EmotionPackage emotionPackage) {
    }

    default void onTabChanged(int position, String tabName, boolean selected, int count) {
    }

    default void onPanelDismiss() {
    }

    default void onPackageStateChanged(EmotionPackage emotionPackage, boolean enabled) {
    }

    default boolean onInterceptSend(EmotionMessage emotionMessage) {
        return false;
    }

    default void onMessageSent(EmotionMessage emotionMessage) {
    }
}
