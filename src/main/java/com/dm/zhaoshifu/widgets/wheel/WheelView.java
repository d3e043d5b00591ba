/*
 * A vertical picker view that shows seven item rows around a centre band and lets the user drag or
 * fling through them. offset, in pixels, is the single scroll state. Gestures and the OverScroller
 * move it, onDraw uses it to place text, and settle snaps it to a multiple of itemHeight and
 * updates currentItem. A release with no fling settles right away in onTouchEvent; a fling or snap
 * animation settles in computeScroll once the scroller finishes. The listener fires only from
 * settle, not from setAdapter or setCurrentItem.
 */
package com.dm.zhaoshifu.widgets.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

/**
 * 滚轮选择器：上下拖动或快速滑动选择一项，停下时对齐到最近一项并回调 OnItemSelectedListener。
 */
public class WheelView extends View {

    /**
     * The height in item rows that onMeasure asks for. onDraw also draws one extra item past each
     * edge.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private String label;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /** 第 0 项在中间时为 0，每往下一项加一个 itemHeight */
    private float offset;
    private final int itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or snap, so the finger takes over from the
                // current offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which moves toward later items.
                // It is clamped to 0..maxOffset so the wheel cannot pass its first or last item.
                offset = Math.max(0, Math.min(maxOffset(), offset + distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because an upward flick has a negative velocityY but
                // should raise offset. The Y bounds keep the fling inside the item range, and when
                // it ends computeScroll calls settle.
                scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    private int maxOffset() {
        // For example, 12 items at 100 px each give 1100. An empty or absent adapter gives 0.
        return adapter == null ? 0 : Math.max(0, adapter.getItemsCount() - 1) * itemHeight;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // New data always starts at item 0; callers set their selection afterwards.
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        // Clamped to 0..count-1. With an empty adapter, min gives -1 and max lifts it to 0. No
        // listener call happens here.
        currentItem = adapter == null ? 0 : Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
        offset = currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** 选中项右侧显示的单位文字，如“年” */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec. Height asks for seven rows (7 × 36dp) unless the spec
        // forces another size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Snaps immediately only if the gesture did not start a fling; otherwise computeScroll
        // settles later.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        // While a finger is down, the parent may not intercept the vertical drag. Interception is
        // allowed again on up or cancel.
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // During a fling or snap the scroller owns the position, and offset just mirrors it.
            offset = scroller.getCurrY();
            if (scroller.isFinished()) {
                // Runs at the end of a fling and again at the end of the snap that settle starts.
                // The second time, offset is within 1 px of the target, so settle commits.
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /** 对齐到最近一项，选中项变化时回调 */
    private void settle() {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Rounds to the nearest item: offset 130 with itemHeight 100 gives index 1 and target 100.
        int index = Math.round(offset / itemHeight);
        int target = index * itemHeight;
        // When more than 1 px away, it animates to the target and returns. computeScroll calls
        // settle again when that animation ends.
        if (Math.abs(target - offset) > 1) {
            scroller.startScroll(0, (int) offset, 0, target - (int) offset);
            postInvalidateOnAnimation();
            return;
        }
        offset = target;
        invalidate();
        // Fires only on a real change, so snapping back to the same item stays silent.
        if (index != currentItem) {
            currentItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        paint.setColor(0xffdddddd);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        // Uses the same rounding as settle; this item is drawn darker.
        int center = Math.round(offset / itemHeight);
        // Covers three items on each side plus one more, so items entering at the edges are drawn
        // while scrolling.
        for (int i = center - VISIBLE_ITEMS / 2 - 1; i <= center + VISIBLE_ITEMS / 2 + 1; i++) {
            if (i < 0 || i >= adapter.getItemsCount()) {
                continue;
            }
            // Item i sits i rows below item 0, shifted up by offset, so at offset = i × itemHeight
            // it lands on the centre line.
            float y = centerY + i * itemHeight - offset;
            paint.setColor(i == center ? 0xff333333 : 0xffaaaaaa);
            // Shifts the baseline by half of (ascent + descent) so the text is vertically centred
            // on y.
            canvas.drawText(textOf(adapter.getItem(i)), cx, y - (fm.ascent + fm.descent) / 2, paint);
        }
        if (label != null) {
            paint.setColor(0xff333333);
            // The label goes just right of the centred item's text (half its width plus 6 px).
            // Alignment is then reset to CENTER, which the item loop needs on the next draw.
            paint.setTextAlign(Paint.Align.LEFT);
            float w = paint.measureText(textOf(adapter.getItem(center)));
            canvas.drawText(label, cx + w / 2 + 6, centerY - (fm.ascent + fm.descent) / 2, paint);
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private static String textOf(Object item) {
        // Items can supply their own display text; otherwise toString is used, and null draws as
        // an empty string.
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }
}
