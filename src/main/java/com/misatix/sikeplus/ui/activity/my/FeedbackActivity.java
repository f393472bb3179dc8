/*
 * Collects free-text feedback of up to 1000 characters and sends it through the Retrofit service's
 * getYijian call. onCreate reads an optional "type" extra to pick the input hint. It then attaches
 * a watcher that keeps the remaining-character count in etNum and trims input that goes past the
 * limit. Tapping submit requires at least three characters and text that StringUtils does not
 * judge blank before initDate sends it. A response with ret 200 and data code 1 shows the server's
 * message and closes the screen.
 */
package com.misatix.sikeplus.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.bean.FeedBackEntity;
import com.misatix.sikeplus.rxjava.RetrofitUtil;
import com.misatix.sikeplus.rxjava.basenet.BaseObserver;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 反馈
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.et_yijian)
    EditText etYijian;
    @BindView(R.id.et_num)
    TextView etNum;
    @BindView(R.id.bt_tijiao)
    TextView btTijiao;
    /**
     * Starts as "1"; only "1" selects the fankui hint, and any other non-blank extra selects the
     * yijian hint.
     */
    private String type = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbac);
        ButterKnife.bind(this);
        // A missing or blank "type" extra falls back to "1", so an absent extra behaves exactly
        // like "1".
        if (!StringUtils.isBlankString(getIntent().getStringExtra("type"))) {
            this.type = getIntent().getStringExtra("type");
        } else {
            type = "1";
        }
        if ("1".equals(type)) {
            etYijian.setHint(getResources().getString(R.string.fankui));
        } else {
            etYijian.setHint(getResources().getString(R.string.yijian));
        }
        etYijian.addTextChangedListener(new TextWatcher() {
            // Holds the text seen just before each edit; afterTextChanged compares its length with
            // 1000 to decide whether to trim.
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is 1000 minus the current length: 30 typed characters show 970,
                // and 1001 would briefly show -1 until the trim below runs again.
                int number = 1000 - s.length();
                if (s.length() > 0) {
                    etNum.setText(String.valueOf(number));
                } else {
                    etNum.setText("1000");
                }
                selectionStart = etYijian.getSelectionStart();
                selectionEnd = etYijian.getSelectionEnd();
                // Past 1000 characters, this removes the span from just before the cursor up to
                // the selection end, writes the text back, puts the cursor where the removed
                // character was (the delete runs this watcher again, which re-reads
                // selectionStart) and shows the fankui_num toast.
                if (temp.length() > 1000) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etYijian.setText(s);
                    etYijian.setSelection(tempSelection);
                    ToastUtil.showShortToast(getResources().getString(R.string.fankui_num));
                }
            }
        });
    }

    @Override
    public String pageName() {
        return "意见反馈";
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the Android main thread, so
     * the toast and finish calls in onSuccess run on the UI thread.
     */
    private void initDate(String str) {
        RetrofitUtil.getInstance().initRetrofit().getYijian(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FeedBackEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(FeedBackEntity entity) throws Exception {
                        // With ret 200 but a data code other than 1, nothing is shown and the
                        // screen stays open; any other ret shows the top-level msg instead.
                        if (200 == entity.getRet()) {
                            if (1 == entity.getData().getCode()) {
                                ToastUtil.showShortToast(entity.getData().getMessage());
                                finish();
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkErr) throws Exception {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * ButterKnife routes taps on both bt_back and bt_tijiao here, and the view id picks the
     * branch.
     */
    @OnClick({R.id.bt_back, R.id.bt_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_tijiao:
                // The length check runs first, so "ab" gets the too-short toast and is never sent;
                // text of three or more characters still goes through the blank check below.
                if (etYijian.getText().toString().length() < 3) {
                    ToastUtil.showShortToast(getResources().getString(R.string.fankui_xiao_num));
                    return;
                }
                if (!StringUtils.isBlankString(etYijian.getText().toString())) {
                    initDate(etYijian.getText().toString());
                }
                break;
        }
    }

}
