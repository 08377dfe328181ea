/*
 * Shows a short splash screen with a seconds label, then opens MainActivity and closes itself. A
 * CountDownTimer built in onCreate drives both the label and the switch, and onDestroy cancels it.
 */
package com.brivenex.myike.modules.launch.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;

import qiu.niorgai.StatusBarCompat;

public class LoadingActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_timer_tip)
    TextView tvTimerTip;

    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);

        // The total time and the tick interval are both 1000 ms, so the splash lasts about one
        // second before onFinish.
        mCountDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 999 ms left shows 0秒, and 1000 ms shows 1秒.
                String time = millisUntilFinished / 1000 + "秒";
                tvTimerTip.setText(time);
            }

            @Override
            public void onFinish() {
                startActivity(MainActivity.class);
                finish();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //全透明状态栏
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash, with back for example, stops the timer so the main screen does not open.
        mCountDownTimer.cancel();
    }

}
