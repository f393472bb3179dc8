/*
 * Draws a ring with a label. setProgress and setStatus store their value and call invalidate.
 * onDraw then paints a gray full-circle track, then a colored arc from twelve o'clock, then
 * centered text. Loading sweeps by progress and shows the percentage. Finish and Error fill the
 * whole ring in green or red. The stroke and text sizes scale with the view's width and height.
 */
package com.misatix.sikeplus.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：下载中画橙色进度弧和百分比，完成画绿色整环，失败画红色整环
 */
public class CircleProgressBar extends View {

    public enum Status {
        Loading, Finish, Error
    }

    private static final int TRACK_COLOR = 0xFFE0E0E0;
    private static final int LOADING_COLOR = 0xFFFF8A00;
    private static final int FINISH_COLOR = 0xFF43A047;
    private static final int ERROR_COLOR = 0xFFE53935;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    /**
     * A new bar draws as Loading at 0 %.
     */
    private Status status = Status.Loading;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 0 to 100; values outside are held at the nearer end.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A width of 120 gives a stroke of 10 and an oval from 10 to 110. The inset keeps the
        // stroke inside the view.
        float stroke = getWidth() / 12f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(TRACK_COLOR);
        canvas.drawArc(oval, 0, 360, false, paint);

        String text;
        // Finish and Error keep the full 360° sweep.
        float sweep = 360;
        if (status == Status.Finish) {
            paint.setColor(FINISH_COLOR);
            text = "完成";
        } else if (status == Status.Error) {
            paint.setColor(ERROR_COLOR);
            text = "失败";
        } else {
            paint.setColor(LOADING_COLOR);
            // Progress 25 sweeps 360 × 25 / 100 = 90°.
            sweep = 360f * progress / 100;
            text = progress + "%";
        }
        // -90° starts the arc at the top, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweep, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        // The text is one fifth of the view's height.
        paint.setTextSize(getHeight() / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of descent + ascent moves the baseline down and
        // centers the glyphs vertically.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
