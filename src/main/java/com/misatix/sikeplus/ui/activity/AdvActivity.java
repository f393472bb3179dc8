/*
 * Shows a full-screen ad image, then opens MainActivity and finishes. The image URL arrives as the
 * "adv_url" intent extra. A three-second CountDownTimer drives both the countdown label and the
 * automatic hand-off, and tapping the label skips ahead. The shared timer field lets the tap
 * handler and onDestroy cancel the countdown, so this screen starts MainActivity at most once.
 */
package com.misatix.sikeplus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.base.StatusBarUtil;
import com.misatix.sikeplus.rxjava.RetrofitUtil;

public class AdvActivity extends BaseActivity {
    @BindView(R.id.adv_iv)
    ImageView advIv;
    @BindView(R.id.tv)
    TextView tv;
    private String adv_url="";
    CountDownTimer timer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        adv_url=getIntent().getStringExtra("adv_url");
        initDate();
    }

    private void initDate() {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel first so that onFinish cannot open a second MainActivity after this tap
                // has already opened one.
                if (timer!=null){
                    timer.cancel();

                }
                startActivity(new Intent(mContext,MainActivity.class));
                AdvActivity.this.finish();

            }
        });
        RetrofitUtil.getInstance().loadPic(mContext,adv_url,advIv);
        // The countdown runs 3000 ms in total and ticks every 1000 ms.
        timer=new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division truncates, so with 2999 ms left the label shows the skip text
                // followed by 2.
                tv.setText(getResources().getString(R.string.tiaoguo)+millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(mContext,MainActivity.class));
                AdvActivity.this.finish();
            }
        }.start();
    }


    @Override
    protected void onDestroy() {
        // Leaving the screen by Back stops the countdown, so MainActivity is not opened later.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String pageName() {
        return null;
    }
}
