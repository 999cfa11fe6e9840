/*
 * Hands React Native a generated-style property setter for KwaiPlayerViewManager, which replaces
 * lookup through the @ReactProp annotations. getProperties declares each prop name with its JS
 * type, and setProperty dispatches on that same name. The dispatch casts the raw value and calls
 * the matching manager setter, which is either one defined on KwaiPlayerViewManager or one
 * inherited from its base class. Adding a prop means adding it to both methods and giving the
 * manager a setter.
 */
package com.kwai.kds.player

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ViewManagerPropertyUpdater

// React Native finds this setter by the "$$PropsSetter" suffix on the manager's class name.
class `KwaiPlayerViewManager$$PropsSetter`: ViewManagerPropertyUpdater.ViewManagerSetter<KwaiPlayerViewManager, KwaiPlayerView> {
    /**
     * Every key here should have a branch in setProperty; a name listed here without one is
     * reported as a prop, but its updates fall through the when and do nothing.
     */
    override fun getProperties(json: MutableMap<String, String>) {
        json["abLoop"] = "Map"
        json["accessibilityActions"] = "Array"
        json["accessibilityHint"] = "String"
        json["accessibilityLabel"] = "String"
        json["accessibilityLiveRegion"] = "String"
        json["accessibilityRole"] = "String"
        // This prop is dispatched to setViewState, not to a setter named after it.
        json["accessibilityState"] = "Map"
        json["accessibilityValue"] = "Map"
        // Declared as "Color", yet setProperty reads the value as a Double and converts it to Int,
        // with 0 when it is null.
        json["backgroundColor"] = "Color"
        json["businessParams"] = "Map"
        // This is the only number passed on as a Double rather than narrowed to Float; the manager
        // then truncates it to Long.
        json["clickToFirstFrameTime"] = "number"
        json["elevation"] = "number"
        json["importantForAccessibility"] = "String"
        json["muted"] = "boolean"
        json["nativeID"] = "String"
        json["opacity"] = "number"
        json["opaque"] = "boolean"
        json["paused"] = "boolean"
        json["playInBackground"] = "boolean"
        json["preventsDisplaySleepDuringVideoPlayback"] = "boolean"
        json["progressUpdateInterval"] = "number"
        json["renderToHardwareTextureAndroid"] = "boolean"
        json["repeat"] = "boolean"
        // A String that setResizeMode stores unchanged on the view.
        json["resizeMode"] = "String"
        json["retryPlayback"] = "boolean"
        json["rotation"] = "number"
        json["scaleX"] = "number"
        json["scaleY"] = "number"
        // This prop path calls view.seekTo with the Float as given, while command 0 goes to the
        // media player with the argument multiplied by 1000.
        json["seek"] = "number"
        json["showNextFrameInPause"] = "boolean"
        // The whole map goes to setSrc, which derives all the source flags and URIs from it.
        json["source"] = "Map"
        json["speed"] = "number"
        json["stereoPan"] = "number"
        json["tapForDismiss"] = "boolean"
        json["testID"] = "String"
        json["transform"] = "Array"
        json["translateX"] = "number"
        json["translateY"] = "number"
        json["useHardDecode"] = "boolean"
        json["volume"] = "number"
        json["zIndex"] = "number"
    }

    /**
     * Each cast throws ClassCastException when JS sends another type, for example a string for
     * "speed", because a non-null String is not a Double.
     */
    override fun setProperty(
        manager: KwaiPlayerViewManager,
        view: KwaiPlayerView,
        name: String,
        value: Any?
    ) {
        // Names without a branch are ignored. Numbers arrive as Double and are narrowed, so
        // backgroundColor goes to Int and most others to Float. A null value, which means the prop
        // was removed, falls back to the defaults declared on the manager: speed and volume 1.0,
        // progressUpdateInterval 250, and "resizeMode" the view's initial "".
        when(name) {
            "abLoop" -> manager.setAbLoop(view, value as ReadableMap?)
            "accessibilityActions" -> manager.setAccessibilityActions(view, value as ReadableArray?)
            "accessibilityHint" -> manager.setAccessibilityHint(view, value as String?)
            "accessibilityLabel" -> manager.setAccessibilityLabel(view, value as String?)
            "accessibilityLiveRegion" -> manager.setAccessibilityLiveRegion(view, value as String?)
            "accessibilityRole" -> manager.setAccessibilityRole(view, value as String?)
            "accessibilityState" -> manager.setViewState(view, value as ReadableMap?)
            "accessibilityValue" -> manager.setAccessibilityValue(view, value as ReadableMap?)
            "backgroundColor" -> manager.setBackgroundColor(view, (value as Double?)?.toInt() ?: 0)
            "businessParams" -> manager.setBusinessParams(view, value as ReadableMap?)
            "clickToFirstFrameTime" -> manager.setClickToFirstFrameTime(view, (value as Double?) ?: 0.0.toDouble())
            "elevation" -> manager.setElevation(view, (value as Double?)?.toFloat() ?: 0.0f)
            "importantForAccessibility" -> manager.setImportantForAccessibility(view, value as String?)
            "muted" -> manager.setMuted(view, (value as Boolean?) ?: false)
            "nativeID" -> manager.setNativeId(view, value as String?)
            "opacity" -> manager.setOpacity(view, (value as Double?)?.toFloat() ?: 1.0f)
            "opaque" -> manager.setOpaque(view, (value as Boolean?) ?: false)
            "paused" -> manager.setPaused(view, (value as Boolean?) ?: false)
            "playInBackground" -> manager.setPlayInBackground(view, (value as Boolean?) ?: false)
            "preventsDisplaySleepDuringVideoPlayback" -> manager.setPropPreventsDisplaySleepDuringVideoPlayback(view, (value as Boolean?) ?: false)
            "progressUpdateInterval" -> manager.setProgressUpdateInterval(view, (value as Double?)?.toFloat() ?: 250.0.toFloat())
            "renderToHardwareTextureAndroid" ->manager.setRenderToHardwareTexture(view, (value as Boolean?) ?: false)
            "repeat" -> manager.setRepeat(view, (value as Boolean?) ?: false)
            "resizeMode" -> manager.setResizeMode(view, (value as String?) ?: "")
            "retryPlayback" -> manager.setRetryPlayback(view, (value as Boolean?) ?: false)
            "rotation" -> manager.setRotation(view, (value as Double?)?.toFloat() ?: 0.0f)
            "scaleX" -> manager.setScaleX(view, (value as Double?)?.toFloat() ?: 1.0f)
            "scaleY" -> manager.setScaleY(view, (value as Double?)?.toFloat() ?: 1.0f)
            "seek" -> manager.setSeek(view, (value as Double?)?.toFloat() ?: 0.0.toFloat())
            "showNextFrameInPause" -> manager.setShowNextFrameInPause(view, (value as Boolean?) ?: false)
            "source" -> manager.setSrc(view, value as ReadableMap?)
            "speed" -> manager.setSpeed(view, (value as Double?)?.toFloat() ?: 1.0.toFloat())
            "stereoPan" -> manager.setStereoPan(view, (value as Double?)?.toFloat() ?: 0.0.toFloat())
            "tapForDismiss" -> manager.setTapForDismiss(view, (value as Boolean?) ?: false)
            "testID" -> manager.setTestId(view, value as String?)
            "transform" -> manager.setTransform(view, value as ReadableArray?)
            "translateX" -> manager.setTranslateX(view, (value as Double?)?.toFloat() ?: 0.0.toFloat())
            "translateY" -> manager.setTranslateY(view, (value as Double?)?.toFloat() ?: 0.0.toFloat())
            "useHardDecode" -> manager.setUseHardDecode(view, (value as Boolean?) ?: false)
            "volume" -> manager.setVolume(view, (value as Double?)?.toFloat() ?: 1.0.toFloat())
            "zIndex" -> manager.setZIndex(view, (value as Double?)?.toFloat() ?: 0.0.toFloat())
        }
    }

}
