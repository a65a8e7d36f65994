/*
 * Draws and toggles a two-state switch as a custom View. A tap reaches performClick, which flips
 * the state through toggle and setChecked. setChecked stores the value, requests a redraw and then
 * notifies the listener. onDraw reads checked and isEnabled to choose the track colour, the thumb
 * position and the opacity. The size defaults to 52 by 30 dp plus padding unless the parent
 * imposes another.
 */
package com.elroria.crewApp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;

/**
 * An on/off switch: a rounded track with a round thumb, green with the thumb on the right when on,
 * grey with the thumb on the left when off, faded when disabled. A tap toggles it. The listener
 * hears every change of state, whether made by a tap or by setChecked.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private boolean checked;
    private boolean broadcasting;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Pixels per dp, read once. At density 2 the default size is 104 by 60 px before padding.
     */
    private final float density;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // Being clickable lets the View turn taps into performClick. Being focusable lets keyboard
        // and accessibility focus reach it.
        setClickable(true);
        setFocusable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value does nothing: no redraw and no callback.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        // A listener that changes this switch again is not called back from inside itself.
        if (broadcasting) {
            return;
        }
        broadcasting = true;
        if (onCheckedChangeListener != null) {
            // Suppose the listener hears true and sets the switch back to false. The inner call
            // updates the state and redraws but returns early, so the switch ends off and only
            // true was reported.
            onCheckedChangeListener.onCheckedChanged(this, this.checked);
        }
        broadcasting = false;
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // The state is toggled before super.performClick, so click listeners and the accessibility
        // click event see the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The opacity in onDraw depends on isEnabled, so a change of enabled state needs a redraw.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the exact size under EXACTLY and caps the wanted size under AT_MOST. At
        // density 3 with no padding, the wanted width is 156 px.
        int width = resolveSize((int) (52 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // When the padding leaves no area inside the view, nothing is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        // Half the height gives fully round ends. The same radius sets the track corners and how
        // far the thumb centre sits from the edge.
        float radius = (bottom - top) / 2f;
        // Opacity drops to 110 of 255 while the switch is disabled.
        int alpha = isEnabled() ? 255 : 110;

        track.set(left, top, right, bottom);
        paint.setColor(ContextCompat.getColor(getContext(), checked ? R.color.greenprimery : R.color.light_grey_B7B7B7));
        // setColor also sets the alpha from the colour, so the alpha must be applied after it,
        // here and again for the thumb.
        paint.setAlpha(alpha);
        canvas.drawRoundRect(track, radius, radius, paint);

        // The thumb sits 3 dp inside the track. At 30 dp high and density 2, the radius is 30 px
        // and the thumb radius 24 px, with the centre 30 px in from the right edge when on or the
        // left edge when off.
        float inset = 3 * density;
        float thumbRadius = radius - inset;
        float cx = checked ? right - radius : left + radius;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }
}
