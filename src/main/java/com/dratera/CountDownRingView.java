/*
 * Draws a circular countdown: a filled disc, a ring arc that grows clockwise from twelve o'clock
 * as time passes, and centered text, by default the whole seconds left. The constructor reads the
 * style from XML attributes, then builds the three paints and a StaticLayout of the initial text.
 * start() runs a CountDownTimer that recomputes sweepAngle and text every 50 ms and calls
 * invalidate(), so onDraw only reads that shared state. timeLength (default 5000 ms) sets both the
 * arc angle and the timer duration, and stop() cancels the timer without notifying the listener.
 */
package com.dratera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import app.codec.strings.StringDecodeKt;
import app.assets.config.AppLog2;

public class CountDownRingView extends View {

    private static final String TAG = CountDownRingView.class.getSimpleName();
    private static final float DEFAULT_TEXT_SIZE = 50f;
    private static final float DEFAULT_STROKE_WIDTH = 5f;
    private static final int DEFAULT_TEXT_COLOR = 0xffffffff;
    private static final int DEFAULT_FILL_COLOR = 0x50555555;
    private static final int DEFAULT_RING_COLOR = 0xff6adbfe;
    private int ringColor;
    private int fillColor;
    private int textColor;
    private float strokeWidth;
    private float textSize;
    private String text;
    /**
     * Fallback used when no text attribute is set; it must be non-null because initPaints measures
     * the text.
     */
    private String defaultEndText = "";
    private Paint ringPaint;
    private Paint fillPaint;
    private TextPaint textPaint;
    /**
     * Built once in initPaints from the text present at construction; the setters below change
     * text but never rebuild this layout, so onMeasure and the layout draw keep using the first
     * text.
     */
    private StaticLayout textLayout;
    /**
     * Degrees of the ring arc, from 0 to 360, drawn clockwise from the top.
     */
    private float sweepAngle = 0;
    private long timeLength = 5000;
    private CountDownListener listener;
    /**
     * start cancels the previous timer before creating a new one, so at most one timer started by
     * this view runs at a time.
     */
    public CountDownTimer timer = null;

    public CountDownRingView(Context context) {
        this(context, null);
    }

    public CountDownRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indices read below follow this array's order: 0 fill color, 1 ring color, 2 stroke
        // width, 3 text, 4 text color, 5 text size.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.ktl, R.attr.gek, R.attr.zyo, R.attr.mfx, R.attr.l2x, R.attr.n23});
        fillColor = a.getColor(0, DEFAULT_FILL_COLOR);
        strokeWidth = a.getDimension(2, DEFAULT_STROKE_WIDTH);
        ringColor = a.getColor(1, DEFAULT_RING_COLOR);
        text = a.getString(3);
        if (text == null)
            text = defaultEndText;
        textSize = a.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = a.getColor(4, DEFAULT_TEXT_COLOR);
        // Recycled only after every value is read; the TypedArray must not be used after this.
        a.recycle();

        // Runs last because the paints need the colors and sizes read above.
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // The disc and ring fit the shorter side and are centered; for w=200, h=100 and stroke 5,
        // dm=100 and the arc rect is 52.5, 2.5, 147.5, 97.5, inset by half the stroke so the
        // stroke stays inside the disc.
        int dm = Math.min(w, h);
        int cx = w / 2;
        int cy = h / 2;
        canvas.drawCircle(cx, cy, dm / 2, fillPaint);
        RectF rectF;
        if(w>h){
            float leftEdge = (cx-(dm / 2));
            float rightEdge = (cx+(dm / 2));
            rectF = new RectF(leftEdge + strokeWidth / 2, 0 + strokeWidth / 2, rightEdge - strokeWidth / 2, h - strokeWidth / 2);
        }else {
            float topEdge = (cy-(dm / 2));
            float bottomEdge =  (cy+(dm / 2));
            rectF = new RectF(0 + strokeWidth / 2, topEdge + strokeWidth / 2, w - strokeWidth / 2, bottomEdge - strokeWidth / 2); //height = width
        }


        // Starts at -90 degrees (twelve o'clock) and sweeps clockwise; useCenter false draws only
        // the ring, not a wedge.
        canvas.drawArc(rectF, -90, sweepAngle, false, ringPaint);

        //用cy+text高度/2可能更好看

        String drawString = text;
        // Moving the baseline up by the descent and down by half the text size puts the glyphs
        // roughly at the vertical center.
        float baseline = cy - textPaint.descent();   //baseline 居中math
        canvas.drawText(drawString, cx, baseline + textPaint.getTextSize() / 2, textPaint);
        // Moves the canvas so the static layout draws from the center point, with its top half its
        // height above cy.
        canvas.translate(cx, cy - textLayout.getHeight() / 2);
        textLayout.draw(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);


        // EXACTLY specs use the parent's size; other modes use the size of textLayout, so a
        // wrap_content view is as large as its initial text.
        setMeasuredDimension(measureWidthMode == MeasureSpec.EXACTLY ? measureWidthSize : textLayout.getWidth(), measureHeightMode == MeasureSpec.EXACTLY ? measureHeightSize : textLayout.getHeight());
    }

    public void setCountDownTimerListener(CountDownListener listener){
        this.listener = listener;
    }


    /**
     * 设置倒计时完成时中间数字的文本
     */
    public void setEndText(String text){
        this.text = text;
        // The 35f size is applied only when the text matches the decoded value, and later calls
        // never reset it.
        if(textPaint != null && !TextUtils.isEmpty(text)){
            if(text.equals(StringDecodeKt.decodeString(new byte[]{}, 116)))
                textPaint.setTextSize(35f);//set textsize of completed
        }
        invalidate();
    }

    /**
     * 设置倒计时长（毫秒）
     */
    public void setTimeLength(long timeLength){
        this.timeLength = timeLength;
        // Shows whole seconds by integer division, e.g. 5000 ms gives 5 and 1500 ms gives 1.
        text = String.valueOf(timeLength/1000);
        invalidate();
    }

    /**
     * 开始倒计时
     *
     */
    public void start(long mRemainingTime) {
    	
    	// onStart fires on every call, before any earlier timer is cancelled, even when no time is
    	// left to run.
    	if(listener != null){
            listener.onStart();
        }
        if(null != timer)
  		  timer.cancel(); 
    	
       
    	if (mRemainingTime > 0) {
      	  // The angle is the share of timeLength already used: timeLength 5000 and mRemainingTime
      	  // 2000 give 3000/5000*360 = 216 degrees.
      	  this.sweepAngle = ((float)(timeLength - mRemainingTime) / timeLength) * 360;
      	  text =String.valueOf(mRemainingTime/1000);
      	  if(text.equals(StringDecodeKt.decodeString(new byte[]{}, 26)))
      	   {
      		  // When the seconds text matches the decoded value and at least 50 ms remain, it is
      		  // swapped for another decoded string.
      		  if(mRemainingTime/50>0)
      			  text = StringDecodeKt.decodeString(new byte[]{}, 2);
      	   }
      	  invalidate();
      	 }else {
       	  // Zero or negative input starts from an empty ring and a timer of the full length.
       	  sweepAngle = 0;
       	  mRemainingTime = 0;
        }
    	AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 196)+timeLength + NativeStringDecoder.decodeString(new byte[]{}, 231) + mRemainingTime);
      	// Runs for the part of timeLength not yet used and ticks every 50 ms; with mRemainingTime
      	// 0 it runs for all of timeLength.
      	timer = new CountDownTimer(timeLength-mRemainingTime,50) {      //每50毫秒加载一次
            @Override
            public void onTick(long l) {
                // l is the milliseconds until finish, so timeLength 5000 and l 3000 give
                // 2000/5000*360 = 144 degrees and text 3.
                sweepAngle = (float)(timeLength - l) / timeLength * 360;
                text = String.valueOf(l/1000);
                if(text.equals(StringDecodeKt.decodeString(new byte[]{}, 208)))
                {  if(l/50>0)
                  text = NativeStringDecoder.decodeString(new byte[]{}, 81);
                }
                invalidate();
            }

            @Override
            public void onFinish() {
                // Set to a full circle because the last tick can fall short of 360; the text keeps
                // its value from the last tick.
                sweepAngle = 360;
                invalidate();
                if(listener != null){
                    listener.onFinished();
                }
            }
        }.start();
    }

    /**
     * 暂停倒计时
     */
    public void stop(){
        if(timer != null){
            // cancel() does not call onFinish, so the listener gets no onFinished after stop; the
            // field still holds the cancelled timer.
            timer.cancel();
        }
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStyle(Paint.Style.STROKE);

        // The layout is exactly as wide as the initial text measures with the text paint.
        int dw = (int) textPaint.measureText(text);
        textLayout = new StaticLayout(text, textPaint, dw, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
    }

    public static interface CountDownListener{
        void onStart();
        void onFinished();
    }
}
