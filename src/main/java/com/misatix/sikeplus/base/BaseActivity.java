/*
 * Base for the app's activities: it keeps the activity itself as mContext and mActivity, and every
 * subclass has to give a page name.
 */
package com.misatix.sikeplus.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

/**
 * 所有界面的基类
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate, so a subclass can use these fields only after its own
        // call to super.onCreate.
        mContext = this;
        mActivity = this;
    }

    /**
     * 页面名称
     */
    public abstract String pageName();
}
