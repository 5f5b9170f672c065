package com.talmetec;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The count down of the GDT native splash: five seconds, showing the seconds left; at the end it
 * tells its listener that the count finished and that the splash is to be dismissed.
 */
public class SplashCountDownView extends AppCompatTextView {
    public static final long DURATION_MS = 5000;

    private CountDownTimerListener listener;
    private CountDownTimer timer;

    public SplashCountDownView(Context context) {
        this(context, null);
    }

    public SplashCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        setText(String.valueOf(DURATION_MS / 1000));
        timer = new CountDownTimer(DURATION_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                timer = null;
                setText("0");
                if (listener != null) {
                    listener.onFinish();
                    listener.onDismiss();
                }
            }
        }.start();
    }

    public interface CountDownTimerListener {
        void onDismiss();

        void onFinish();
    }
}
