package com.velbeno.plugin.qrcode.api.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import image.ImageBox;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In manual mode a tap on a shown image box selects it and centres the scan box on it. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanBoxViewTest {

    @Test
    public void tapOnImageBoxSelectsItAndCentresTheBox() {
        QRCodeScanBoxView view = new QRCodeScanBoxView(RuntimeEnvironment.getApplication());
        view.setMaskStatus(PreviewMaskStatus.MANUAL_SLIDE);
        ImageBox main = box(0, 0, 100, 100);
        main.mIsMainBox = true;
        main.mIsShow = false;
        ImageBox other = box(300, 300, 400, 400);
        view.setImageBoxes(Arrays.asList(main, other));
        assertSame(main, view.selectedBox);

        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 350f, 360f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 350f, 360f, 0));

        assertSame(other, view.selectedBox);
        assertFalse(other.mIsShow);
        assertTrue(main.mIsShow);
        assertEquals(350, view.boxRect.centerX());
        assertEquals(350, view.boxRect.centerY());
        view.disposeSubscription();
    }

    private static ImageBox box(int left, int top, int right, int bottom) {
        ImageBox box = new ImageBox();
        box.mLeftPosition = left;
        box.mTopPosition = top;
        box.mRightPosition = right;
        box.mBottomPosition = bottom;
        box.x1 = left;
        box.y1 = top;
        box.x2 = right;
        box.y2 = bottom;
        return box;
    }
}
