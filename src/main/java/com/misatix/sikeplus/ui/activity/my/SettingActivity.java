/*
 * Settings screen that shows the total cache size and the value returned by PhoneUtil.packageName,
 * and offers feedback, cache clearing and logout. The logout button is visible only while
 * V_Cache's agent holds a non-blank login_token. Logging out clears V_Cache, posts an
 * EventInfEntity with id refresh_my through H_EventManager, and then closes the screen.
 */
package com.misatix.sikeplus.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatix.mylib.margers.H_EventManager;
import com.misatix.mylib.util.PhoneUtil;
import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.bean.EventInfEntity;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.util.DataCleanManager;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.bt_yijian)
    LinearLayout btYijian;

    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.tv_huancun)
    TextView tvHuancun;
    @BindView(R.id.bt_clear)
    LinearLayout btClear;
    @BindView(R.id.bt_tui_login)
    TextView btTuiLogin;
    /**
     * Set only in onCreate, so it keeps the old size string after the clear button runs.
     */
    String resultCache="";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Computed once per creation; it is not recomputed on resume, so the value stays as first
        // read while the activity lives.
        resultCache = DataCleanManager.getTotalCacheSize(mContext);
        tvHuancun.setText(resultCache);
        tvBanben.setText(PhoneUtil.packageName(mContext));
        if (!StringUtils.isBlankString(V_Cache.getAgent().login_token)) {
            btTuiLogin.setVisibility(View.VISIBLE);
        } else {
            btTuiLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public String pageName() {
        return "个人设置";
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.bt_back, R.id.bt_yijian, R.id.bt_clear, R.id.bt_tui_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_yijian:
                // Starts FeedbackActivity without a "type" extra, so that screen falls back to "1"
                // and the fankui hint.
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.bt_clear:
                DataCleanManager.clearAllCache(mContext);
                // The label is set to a fixed "0B" instead of re-reading the size after the clear.
                tvHuancun.setText("0B");
                break;
            case R.id.bt_tui_login:
                // V_Cache is cleared before the event is posted, so the stored data is already
                // gone when refresh_my goes out.
                V_Cache.cleanData(mContext);
                EventInfEntity entity = new EventInfEntity();
                entity.id = R.id.refresh_my;
                H_EventManager.getInstance().postEvent(entity);
                finish();
                break;
        }
    }
}
