/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind, served by no registry here): a
 * vertical wheel of text items. The selected item sits in the middle between two divider lines in
 * the centre colour, the others in the outer colour; dragging moves it item by item, a tap on an
 * item selects it, and on release the listener gets the new index. Cyclic wheels wrap around.
 * setItemsVisibleCount and setDividerColor serve the AndroidPicker stand-in (cn.qqtheme), which
 * builds its date wheels on this view.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private boolean cyclic = true;
    private float textSize;
    private int textXOffset;
    private int itemsVisible = 7;
    private int currentItem;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float scrollOffset;
    private float lastY;
    private float downY;
    private int itemAtDown;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = sp(20);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** In sp. */
    public void setTextSize(float size) {
        textSize = sp(size);
        requestLayout();
        invalidate();
    }

    /** Moves the text sideways from the centre, in px. */
    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    /** Rows shown at once (made odd, so that one sits in the middle). */
    public void setItemsVisibleCount(int count) {
        itemsVisible = Math.max(3, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    /** Selects an item without telling the listener. */
    public void setCurrentItem(int index) {
        currentItem = clamp(index);
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int n = count();
        if (n == 0) return 0;
        return Math.max(0, Math.min(n - 1, index));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        return textSize * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float widest = 0;
        for (int i = 0; i < count(); i++) widest = Math.max(widest, paint.measureText(String.valueOf(adapter.getItem(i))));
        int width = resolveSize((int) widest + Math.abs(textXOffset) * 2 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Rows are drawn flat, evenly spaced and at one size, while the library's WheelView draws them
     * as if on a turning drum, smaller and squeezed towards the top and bottom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        if (n == 0) return;
        paint.setTextSize(textSize);
        float x = getWidth() / 2f + textXOffset;
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = centerY + i * h - scrollOffset;
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(adapter.getItem(index)), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    /** Moves the selection by whole items while the finger moves; stops at the ends unless cyclic. */
    private void scrollBy(float dy) {
        int n = count();
        if (n == 0) return;
        float h = itemHeight();
        scrollOffset += dy;
        while (scrollOffset > h / 2) {
            if (!cyclic && currentItem >= n - 1) { scrollOffset = 0; break; }
            currentItem = (currentItem + 1) % n;
            scrollOffset -= h;
        }
        while (scrollOffset < -h / 2) {
            if (!cyclic && currentItem <= 0) { scrollOffset = 0; break; }
            currentItem = (currentItem - 1 + n) % n;
            scrollOffset += h;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                itemAtDown = currentItem;
                dragged = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) dragged = true;
                if (dragged) scrollBy(lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    scrollBy(rows * itemHeight());
                }
                scrollOffset = 0;
                invalidate();
                if (currentItem != itemAtDown && onItemSelectedListener != null)
                    onItemSelectedListener.onItemSelected(currentItem);
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
