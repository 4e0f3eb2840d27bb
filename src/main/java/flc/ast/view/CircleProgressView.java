package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/** A ring: the back circle and, over it from the top, an arc of progress percent shaded between two colours. */
public class CircleProgressView extends View {

    /**
     * The back ring and the progress arc each have their own paint, colour and stroke width.
     */
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG), progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The colours stay 0 until setProgColor is called; progress is a percentage.
     */
    private int startColor, endColor, progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgColor(int startColorRes, int endColorRes) {
        // Takes colour resource ids, not colour values.
        startColor = getContext().getColor(startColorRes);
        endColor = getContext().getColor(endColorRes);
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
    }

    public void setBackColor(int colorRes) {
        backPaint.setColor(getContext().getColor(colorRes));
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the progress stroke width insets the shapes so that the stroke stays inside the
        // view.
        float inset = progPaint.getStrokeWidth() / 2, x = getWidth() / 2f, y = getHeight() / 2f;
        // The radius is half the width less the inset; the height is not used.
        canvas.drawCircle(x, y, x - inset, backPaint);
        // The sweep gradient is centred on the view, so the shade changes around the ring.
        progPaint.setShader(new SweepGradient(x, y, startColor, endColor));
        // Starts at -90 degrees, the top, and sweeps clockwise 3.6 degrees per percent: progress
        // 25 draws 90 degrees, a quarter of the ring.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, progress * 3.6f, false, progPaint);
    }
}
