package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/** A ring: the back circle, and over it an arc of progress percent from the top, shaded between two colours. */
public class CircleProgressView extends View {

    private final Paint backPaint = newPaint(), progPaint = newPaint();
    private final RectF oval = new RectF();
    private int startColor, endColor, progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    public void setProgColor(int startColorRes, int endColorRes) {
        startColor = getContext().getColor(startColorRes);
        endColor = getContext().getColor(endColorRes);
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBackColor(int colorRes) {
        backPaint.setColor(getContext().getColor(colorRes));
        invalidate();
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth()) / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        progPaint.setShader(new SweepGradient(oval.centerX(), oval.centerY(), startColor, endColor));
        canvas.drawArc(oval, -90, progress * 360 / 100f, false, progPaint);
    }
}
