package com.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The skip button of the self-rendered splash: counts down five seconds, showing the seconds left,
 * and tells its listener of each tick and of the end.
 */
public class CircularProgressView extends AppCompatTextView {
    public static final long DURATION_MS = 5000;

    private CountDownTimerListener listener;
    private CountDownTimer timer;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    /** Starts (or restarts) the count down. */
    public void start2() {
        stop();
        setText(String.valueOf(DURATION_MS / 1000));
        timer = new CountDownTimer(DURATION_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                setText("0");
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface CountDownTimerListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
