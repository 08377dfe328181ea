package com.geekandroid.sdk;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView button that, once started, shows the remaining seconds followed by a suffix
 * ("60s可重试") and stays disabled until the time runs out or stop() is called; then its own text
 * comes back and it is enabled again.
 */
public class CountDownTextView extends AppCompatTextView {
    private String textAfter = "";
    private long millisInFuture = 60 * 1000;
    private CharSequence idleText;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextafter(String textAfter) {
        this.textAfter = textAfter;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void start() {
        if (timer == null) idleText = getText();
        else timer.cancel();
        setEnabled(false);
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + textAfter);
            }

            @Override
            public void onFinish() {
                stop();
            }
        };
        setText(millisInFuture / 1000 + textAfter);
        timer.start();
    }

    public void stop() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        setText(idleText);
        setEnabled(true);
    }
}
