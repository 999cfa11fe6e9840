/*
 * Kotlin extension helpers for Android views, exposed to Java as static methods of one named
 * class. Most setters read the view's current layout params or padding, change one value and write
 * them back, so the other values stay as they were. The margin and weight setters do nothing when
 * the params are of another type.
 */
@file:JvmName("ViewExtensionsKt")

package app.bramevio

import android.graphics.Outline
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import app.utils.ViewUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LinearLayout.addSpacer(dp: Float) {
    // The spacer is dp wide after conversion to pixels and 1 pixel tall, so in a horizontal layout
    // it adds a fixed gap.
    val spacer = View(getContext());
    addView(spacer, LinearLayout.LayoutParams(ViewUtil.dpToPx(dp), 1));
}

fun CoroutineScope.launchWithMain(block: suspend CoroutineScope.() -> Unit): Job {
    // The job starts on the scope's own dispatcher and then switches to the main thread, so block
    // runs on the main thread and the returned job completes when block finishes.
    return launch {
        withContext(Dispatchers.Main) {
            block()
        }
    }
}

fun View.setBottomMargin(bottomMargin: Int) {
    val lp = layoutParams;
    when (lp) {
        is ViewGroup.MarginLayoutParams -> {
            lp.bottomMargin = bottomMargin;
            // Writing the params back makes the view lay out again with the new margin.
            setLayoutParams(lp);
        }
    }
}

fun View.setLeftMargin(leftMargin: Int) {
    val lp = layoutParams;
    when (lp) {
        is ViewGroup.MarginLayoutParams -> {
            lp.leftMargin = leftMargin;
            setLayoutParams(lp);
        }
    }
}

fun View.setPaddingLeft(left: Int) {
    setPadding(left, getPaddingTop(), getPaddingRight(), getPaddingBottom());
}

fun View.setPaddingTop(top: Int) {
    setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
}

fun View.setRightMargin(rightMargin: Int) {
    val lp = layoutParams;
    when (lp) {
        is ViewGroup.MarginLayoutParams -> {
            lp.rightMargin = rightMargin;
            setLayoutParams(lp);
        }
    }
}

fun View.setTopMargin(topMargin: Int) {
    val lp = layoutParams;
    when (lp) {
        is ViewGroup.MarginLayoutParams -> {
            lp.topMargin = topMargin;
            setLayoutParams(lp);
        }
    }
}

fun View.setLinearWeight(weight: Float) {
    val lp = layoutParams;
    // Only children of a LinearLayout carry a weight, so any other params end the call with
    // nothing changed.
    val linLp = lp as? LinearLayout.LayoutParams ?: return;
    linLp.weight = weight;
    setLayoutParams(linLp);
}

fun <T> ArrayList<T>.getOrNull(index: Int): T? {
    // Any exception from get, such as an out-of-range index, becomes null: for a list [a, b],
    // index 2 returns null.
    try {
        return get(index);
    } catch (ignored: Exception) {
        return null;
    }
}

fun View.setHeight(height: Int) {
    val lp = layoutParams;
    lp.height = height;
    setLayoutParams(lp);
}

fun View.setWidth(width: Int) {
    val lp = layoutParams;
    lp.width = width;
    setLayoutParams(lp);
}

fun String.substringSafe(startIndex: Int, endIndex: Int): String {
    // When endIndex reaches the length, the whole string comes back and startIndex is not used:
    // "abc" with end 3 returns "abc".
    if (length <= endIndex) {
        return this;
    } else {
        return substring(startIndex, endIndex);
    }
}

fun View.clipOutlineHorizontal(left: Int, right: Int) {
    var providerLeft = left;
    var providerRight = right;
    setOutlineProvider(object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val width = view.getWidth();
            val height = view.getHeight();
            // Keep both edges inside the view's current width
            providerLeft = Math.max(0, Math.min(providerLeft, width));
            providerRight = Math.max(0, Math.min(providerRight, width));
            outline.setRect(providerLeft, 0, providerRight, height);
        }
    });
    setClipToOutline(true);
}

@JvmOverloads
fun View.fadeIn(duration: Long = 300L) {
    setVisibility(View.VISIBLE);
    // Alpha is reset to 0 first, so the fade starts from fully transparent even if the view was
    // already showing.
    setAlpha(0f);
    animate().alpha(1f).setDuration(duration).start();
}

@JvmOverloads
fun View.fadeOut(duration: Long = 300L) {
    animate().alpha(0f).setDuration(duration).withEndAction(HideViewTask(this)).start();
}

fun obtainMotionEvent(
    action: Int,
    x: Float = 560.6201f,
    y: Float = 54.125977f,
    pointerId: Int = 0,
    downTime: Long = 983373496,
    eventTime: Long = 983373496,
    deviceId: Int = 4,
    source: Int = 4098
): MotionEvent {
    // Builds an event with one pointer, and every argument except action has a fixed default, so
    // callers usually pass only the action and, where needed, a position.
    return MotionEvent.obtain(
        downTime,
        eventTime,
        action,
        1,
        arrayOf(MotionEvent.PointerProperties().also {
            it.id = pointerId;
            it.toolType = 1;
        }),
        arrayOf(MotionEvent.PointerCoords().also {
            it.x = x;
            it.y = y;
        }),
        0,
        0,
        1.0f,
        1.0f,
        deviceId,
        0,
        source,
        0
    );
}

fun atLeast(value: Int, min: Int): Int = if (value < min) min else value

fun clamp(value: Int, min: Int, max: Int): Int = when {
    value > max -> max
    value < min -> min
    else -> value
}
