/*
 * Lays out and draws a two-axis chart frame (axis value positions, grid lines, axis lines and axis
 * labels) and leaves the paints, the overlay and the chart update to subclasses. Paddings come
 * from layout attributes and sizes from measurement; onSizeChanged copies both into the renderer,
 * lays out both axes again and then calls updateChart. layoutAxisX and layoutAxisY write pixel
 * positions into each AxisValue and store each axis line's end points in the AxisStyle padding
 * fields, which onDraw reads back as line coordinates.
 */
package app.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.chart2.AxisStyle;
import app.chart2.AxisValue;
import app.chart2.DataPoint;
import app.chart2.DataSeries;

import chartrender.ChartRenderer;

import chartutil.AxisChart;
import display.DisplayUtils;

import com.kwai.kling.R;

import java.util.List;
import java.util.Objects;

public abstract class BaseChartView extends View implements AxisChart {
    public static final String TAG = ChartView.class.getName();

    /** Context this view was created with. */
    public Context context;
    /** Chart frame renderer. */
    public ChartRenderer renderer;

    /** Total height of this chart, including padding. */
    public float height;
    /** Total width of this chart, including padding. */
    public float width;

    /** Left padding, in pixels. */
    public float paddingLeft;
    /** Top padding, in pixels. */
    public float paddingTop;
    /** Right padding, in pixels. */
    public float paddingRight;
    /** Bottom padding, in pixels. */
    public float paddingBottom;

    /** Offset this chart horizontally*/
    public int axisOffsetX = 0;
    /** Offset this chart vertically*/
    public int axisOffsetY = 0;

    /**
     * Both stay null until set; while either is null, onDraw draws nothing and layoutSeries
     * returns at once.
     */
    public AxisStyle axisX;
    public AxisStyle axisY;

    @Override
    public AxisStyle getAxisX() {
        return axisX;
    }

    @Override
    public AxisStyle getAxisY() {
        return axisY;
    }

    /** Chooses where the axis lines start, 1 to 4. */
    public int labelPosition;


    /**
     * Spreads the x values evenly from paddingLeft + axisOffsetX across the remaining width, so
     * the last value lands one step short of the right edge. Example: width 300, paddingLeft 20,
     * offset 0 and 4 values give dx 70 and x positions 20, 90, 160, 230. Every value's y is the
     * full view height.
     */
    public void layoutAxisX() {

        if (axisX != null) {

            List<AxisValue> values = axisX.getValues();
            int numValues = values.size();

            // With no values the division gives an infinite float, but the loop then never runs.
            float dx = (width- paddingLeft- axisOffsetX)/numValues;
            for(int i = 0; i < numValues; i++) {

                AxisValue v = values.get(i);
                v.setPointY(height);

                if(i == 0){
                    v.setPointX(paddingLeft+ axisOffsetX);
                }else {
                    v.setPointX(paddingLeft+ axisOffsetX+dx*i);
                }
            }
            // The padding fields become the x axis line's end points. It starts at half of
            // paddingLeft for positions 1 and 3 or at all of it for 2 and 4, and runs to width
            // along the baseline height - paddingBottom. Any other labelPosition keeps the
            // previous start.
            switch (labelPosition) {
                case 1:
                    axisX.setPaddingLeft(paddingLeft *0.5F);
                    break;
                case 2:
                    axisX.setPaddingLeft(paddingLeft);
                    break;
                case 3:
                    axisX.setPaddingLeft(paddingLeft *0.5F);
                    break;
                case 4:
                    axisX.setPaddingLeft(paddingLeft);
                    break;

            }
            axisX.setPaddingTop(height - paddingBottom);
            axisX.setPaddingRight(width);
            axisX.setPaddingBottom(height - paddingBottom);
        }
    }

    /**
     * Spaces the y values evenly upward from the baseline height - paddingBottom - axisOffsetY,
     * all at x = paddingLeft. Example: height 300, paddingTop 10, paddingBottom 20, offset 0 and 4
     * values give dy 67.5 and y positions 280, 212.5, 145, 77.5, so the top value sits one step
     * below paddingTop.
     */
    public void layoutAxisY() {
        if (axisY != null) {

            List<AxisValue> values = axisY.getValues();

            int numValues = values.size();

            float dy = (height- paddingTop- paddingBottom -axisOffsetY)/numValues;

            for(int i = 0; i < numValues; i++) {

                AxisValue v = values.get(i);

                v.setPointX(paddingLeft);
                if(i == 0){
                    v.setPointY(height- paddingBottom -axisOffsetY);
                }else {
                    v.setPointY(height- paddingBottom -axisOffsetY-dy*i);
                }

            }

            // This is the lower end of the vertical axis line. Positions 1 and 4 extend it half of
            // paddingBottom below the baseline, 2 and 3 stop at the baseline, and other values
            // keep the previous end.
            switch (labelPosition) {
                case 1:
                    axisY.setPaddingTop(height -paddingBottom *0.5F);
                    break;
                case 2:
                    axisY.setPaddingTop(height - paddingBottom);
                    break;
                case 3:
                    axisY.setPaddingTop(height - paddingBottom);
                    break;
                case 4:
                    axisY.setPaddingTop(height -paddingBottom *0.5F);
                    break;

            }

            // Equal left and right make the line vertical, and its upper end is the top edge, y =
            // 0.
            axisY.setPaddingLeft(paddingLeft);
            axisY.setPaddingRight(paddingLeft);

            axisY.setPaddingBottom(0f);
        }
    }




    /**
     * dx and dy are the spans between the first and last axis values, so a ratio of 1 lands on the
     * last value. Example with the axes above: the x span is 230 - 20 = 210, so ratioX 0.5 gives
     * scaledX 105 and labelX 125. Both axes need at least one value.
     */
    public void layoutSeries(DataSeries series){

        if(series == null || axisX== null || axisY== null){
            return;
        }

        List<DataPoint> points = series.getPoints();

        int numValues = points.size();


        List<AxisValue> axisValuesX = axisX.getValues();
        List<AxisValue> axisValuesY = axisY.getValues();

        float dx = Math.abs(axisValuesX.get(0).getPointX()-axisValuesX.get(axisValuesX.size()-1).getPointX());
        float dy = Math.abs(axisValuesY.get(0).getPointY()-axisValuesY.get(axisValuesY.size()-1).getPointY());

        for(int i = 0; i < numValues; i++) {

            DataPoint p = points.get(i);
            p.scaledX = p.getRatioX()*dx;
            p.scaledY = p.ratioY*dy;
            float labelX = p.scaledX+ paddingLeft+ axisOffsetX;
            // Screen y grows downward, so the scaled height is subtracted. With a y span of 280 -
            // 77.5 = 202.5, ratioY 1 gives labelY 77.5, the top axis value.
            float labelY = height- paddingBottom -p.scaledY- axisOffsetY;

            p.labelX = labelX;
            p.labelY = labelY;

        }
    }

    /**
     * Lays out at once with the current size; before the first onSizeChanged, width and height are
     * still 0, and the positions are computed again there.
     */
    @Override
    public void setAxisX(AxisStyle axis) {
        this.axisX = axis;
        layoutAxisX();
        invalidate();
    }

    @Override
    public void setAxisY(AxisStyle axis) {
        this.axisY = axis;
        layoutAxisY();
        invalidate();
    }

    /**
     * Called from the constructor before attributes are read, so under Java rules a subclass
     * override runs before that subclass's own field initializers.
     */
    public abstract void initPaints();

    public void setRenderer(ChartRenderer renderer) {
        this.renderer = renderer;
    }

    public abstract void initOverlay();

    public BaseChartView(Context context) {
        this(context, null, 0);
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Reads the paddings, offsets and labelPosition by index, with defaults of 20dp left and
     * bottom, 10dp top and right, no offset and position 2. recycle sits in finally so the
     * TypedArray is recycled even if a read throws.
     */
    public BaseChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initPaints();
        initOverlay();
        // Retrieve attributes.
        final TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.ChartView);
        try {
            paddingLeft = a.getDimension(2, DisplayUtils.dpToPx(this.context, 20));
            paddingTop = a.getDimension(6, DisplayUtils.dpToPx(this.context, 10));
            paddingRight = a.getDimension(3, DisplayUtils.dpToPx(this.context, 10));
            paddingBottom = a.getDimension(0, DisplayUtils.dpToPx(this.context, 20));

            axisOffsetX = (int) a.getDimension(4, 0);
            axisOffsetY = (int) a.getDimension(5, 0);
            labelPosition =a.getInteger(1, 2);

        } finally {
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Wrap-content on both sides gives a 300dp square. With only one side wrapping, that side
        // reuses the last size from onSizeChanged, or 300dp before the first call. Exact sizes
        // keep the measurement from super.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) DisplayUtils.dpToPx(context, 300), (int) DisplayUtils.dpToPx(context, 300));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width > 0 ? (int) width : (int) DisplayUtils.dpToPx(context, 300), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, height > 0 ? (int) height : (int) DisplayUtils.dpToPx(context, 300));
        }
    }

    /**
     * Axes are laid out before updateChart because layoutSeries reads axis value positions.
     * setRenderer must have been called before the first size change.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        ChartRenderer renderer = this.renderer;
        renderer.width = width;
        renderer.height = height;
        renderer.paddingLeft = paddingLeft;
        renderer.paddingTop = paddingTop;
        renderer.paddingRight = paddingRight;
        renderer.paddingBottom = paddingBottom;
        layoutAxisX();
        layoutAxisY();
        updateChart();

    }

    public abstract void updateChart();

    /**
     * One shared renderer Paint draws every part, so color, stroke width and text size are set
     * again before each part. Throws NullPointerException when no renderer is set.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ChartRenderer renderer = this.renderer;
        AxisStyle axisX = this.axisX;
        AxisStyle axisY = this.axisY;
        Objects.requireNonNull(renderer);
        if (axisX != null && axisY != null) {
            // Grid lines: the y axis style draws a vertical line at each x value, and vice versa.
            if (axisY.isShowGrid()) {
                renderer.paint.setColor(axisY.getGridColor());
                renderer.paint.setStrokeWidth(DisplayUtils.dpToPx(renderer.context, axisY.getGridWidth()));
                List<AxisValue> values = axisX.getValues();
                int numValues = values.size();
                for (int i = 0; i < numValues; i++) {
                    AxisValue v = values.get(i);
                    // Each vertical grid line starts one y axis stroke width above the y axis
                    // line's lower end and runs to its upper end at y = 0.
                    canvas.drawLine(v.getPointX(), axisY.getPaddingTop() - DisplayUtils.dpToPx(renderer.context, axisY.getAxisWidth()), v.getPointX(), axisY.getPaddingBottom(), renderer.paint);
                }
            }
            if (axisX.isShowGrid()) {
                renderer.paint.setColor(axisX.getGridColor());
                renderer.paint.setStrokeWidth(DisplayUtils.dpToPx(renderer.context, axisX.getGridWidth()));
                List<AxisValue> values = axisY.getValues();
                int numValues = values.size();
                for (int i = 0; i < numValues; i++) {
                    AxisValue v = values.get(i);
                    // Horizontal grid lines start one x axis stroke width right of the y axis and
                    // end at the view width.
                    canvas.drawLine(axisY.getPaddingLeft() + DisplayUtils.dpToPx(renderer.context, axisX.getAxisWidth()), v.getPointY(), axisX.getPaddingRight(), v.getPointY(), renderer.paint);
                }
            }

            // Axis lines.
            renderer.paint.setColor(axisX.getAxisColor());
            renderer.paint.setStrokeWidth(DisplayUtils.dpToPx(renderer.context, axisX.getAxisWidth()));
            canvas.drawLine(axisX.getPaddingLeft(), axisX.getPaddingTop(), axisX.getPaddingRight(), axisX.getPaddingBottom(), renderer.paint);
            renderer.paint.setColor(axisY.getAxisColor());
            renderer.paint.setStrokeWidth(DisplayUtils.dpToPx(renderer.context, axisY.getAxisWidth()));
            canvas.drawLine(axisY.getPaddingLeft(), axisY.getPaddingTop(), axisY.getPaddingRight(), axisY.getPaddingBottom(), renderer.paint);

            // Axis labels.
            renderer.paint.setColor(axisX.getTextColor());
            renderer.paint.setTextSize(DisplayUtils.spToPx(renderer.context, axisX.getTextSize()));
            Paint.FontMetrics fontMetrics = renderer.paint.getFontMetrics();
            float textHeight = fontMetrics.descent - fontMetrics.ascent;
            List<AxisValue> valuesX = axisX.getValues();
            if (axisX.isShowText()) {
                for (int i = 0; i < valuesX.size(); i++) {
                    AxisValue v = valuesX.get(i);
                    if (v.showLabel) {
                        float textWidth = renderer.paint.measureText(v.getLabel());
                        // X labels are centered on their value and lifted half a text height above
                        // the view's bottom edge; only values with showLabel set are drawn.
                        canvas.drawText(v.getLabel(), v.getPointX() - textWidth / 2.0F, v.getPointY() - textHeight / 2.0F, renderer.paint);
                    }
                }
            }
            renderer.paint.setColor(axisY.getTextColor());
            renderer.paint.setTextSize(DisplayUtils.spToPx(renderer.context, axisY.getTextSize()));
            List<AxisValue> valuesY = axisY.getValues();
            if (axisY.isShowText()) {
                // Every y value gets a label regardless of showLabel. The text ends one tenth of
                // its width left of the axis, with its baseline at the value's y.
                for (AxisValue v : valuesY) {
                    float textWidth = renderer.paint.measureText(v.getLabel());
                    float textX = v.getPointX() - textWidth * 1.1F;
                    canvas.drawText(v.getLabel(), textX, v.getPointY(), renderer.paint);
                }
            }
        }
    }



}
