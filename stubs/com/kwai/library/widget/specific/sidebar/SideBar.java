// Stands in for the letter index bar of the maker's widget library
// (com.kwai.library.widget.specific.sidebar), which no registry serves. It draws its letters top
// to bottom in equal rows; a touch picks the letter under the finger and tells the listener.
package com.kwai.library.widget.specific.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SideBar extends View {

    public List<String> letters = new ArrayList<>();
    /** Set by whoever replaces letters, so the next draw measures the new list. */
    public boolean lettersChanged;
    public final Map<String, String> letterHints = new HashMap<>();
    public String currentLetter;
    public SideBarLayout.OnLetterSelectedListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float rowHeight() {
        return letters.isEmpty() ? 0 : (float) getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lettersChanged = false;
        float row = rowHeight();
        paint.setTextSize(row * 0.8f);
        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            paint.setColor(letter.equals(currentLetter) ? Color.BLACK : Color.GRAY);
            canvas.drawText(letter, getWidth() / 2f, row * (i + 1) - row * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float row = rowHeight();
        if (row <= 0) {
            return false;
        }
        int index = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / row)));
        String letter = letters.get(index);
        if (!letter.equals(currentLetter)) {
            currentLetter = letter;
            invalidate();
            if (listener != null) {
                listener.onLetterSelected(letter);
            }
        }
        return true;
    }
}
