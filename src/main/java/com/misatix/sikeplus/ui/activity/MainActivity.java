/*
 * Hosts the app's three main pages, Home, Teach and My, in a pager driven by a row of tab views. A
 * tap on a tab sets the pager item. The page-change listener then marks the current tab by
 * disabling it, and for Home and My it posts a refresh event through H_EventManager. Tab indexes
 * follow the order in which onCreate adds fragments to mFragmentList: 0 Home, 1 Teach, 2 My. The
 * click handler and the listener must both use that order.
 */
package com.misatix.sikeplus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatix.mylib.margers.H_EventManager;
import com.misatix.mylib.view.NoScrollViewPager;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.APermissionUtils;
import com.misatix.sikeplus.base.BaseActivity;
import com.misatix.sikeplus.base.StatusBarUtil;
import com.misatix.sikeplus.bean.EventInfEntity;
import com.misatix.sikeplus.ui.fragment.home.HomeFragment;
import com.misatix.sikeplus.ui.fragment.my.MyFragment;
import com.misatix.sikeplus.ui.fragment.teach.TeachFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.main_view_pager)
    NoScrollViewPager mainViewPager;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.main_tab_one)
    LinearLayout mainTabOne;
    @BindView(R.id.main_tab_my)
    LinearLayout mainTabMy;
    @BindView(R.id.main_tab)
    LinearLayout mainTab;
    @BindView(R.id.main_tab_teach)
    LinearLayout mainTabTeach;
    /**
     * FixedTabsPagerAdapter reads its pages and its count from this list, so the list must be
     * filled before the adapter is set on the pager.
     */
    private List<Fragment> mFragmentList = new ArrayList<>(); // Fragment集合
    @BindView(R.id.main_box)
    RelativeLayout mainBox;
    private FragmentPagerAdapter mAdapter;
    private ViewPager.OnPageChangeListener myPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // All three tabs are re-enabled first, so that only the newly selected tab ends up
            // disabled.
            mainTabOne.setEnabled(true);
            mainTabTeach.setEnabled(true);
            mainTabMy.setEnabled(true);
            switch (position) {
                case 0:
                    mainTabOne.setEnabled(false);
                    // Selecting page 0 posts an event whose id is R.id.refresh_home through the
                    // event manager, so that Home can reload its content.
                    EventInfEntity entity = new EventInfEntity();
                    entity.id = R.id.refresh_home;
                    H_EventManager.getInstance().postEvent(entity);

                    break;
                case 1:
                    mainTabTeach.setEnabled(false);
                    break;
                case 2:
                    mainTabMy.setEnabled(false);
                    EventInfEntity entity2 = new EventInfEntity();
                    entity2.id = R.id.refresh_my;
                    H_EventManager.getInstance().postEvent(entity2);

                    break;
                default:

            }

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        APermissionUtils.checkPermission(this);
        StatusBarUtil.transparencyBar(this);
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new TeachFragment());
        mFragmentList.add(new MyFragment());
        mAdapter = new FixedTabsPagerAdapter(getSupportFragmentManager());
        mainViewPager.setAdapter(mAdapter);
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay created while the user switches tabs.
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.addOnPageChangeListener(myPageChangeListener);
        // The ViewPager does not call onPageSelected for the first page shown after setAdapter, so
        // the Home tab is disabled here to match page 0.
        mainTabOne.setEnabled(false);
    }

    /**
     * 设置tab切换
     */
    public class FixedTabsPagerAdapter extends FragmentPagerAdapter {

        public FixedTabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // This returns the same fragment instance for a position every time, mapping 0, 1 and
            // 2 to Home, Teach and My.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }


    @OnClick({R.id.main_tab_one, R.id.main_tab_my, R.id.main_tab_teach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_tab_one:

                // Passing false switches pages without smooth scrolling. The page-change listener
                // still runs whenever the item actually changes.
                mainViewPager.setCurrentItem(0, false);

                break;
            case R.id.main_tab_my:
                // The My tab goes to page 2 and the Teach tab to page 1, which matches the
                // fragment order rather than the order of the tab fields.
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.main_tab_teach:
                mainViewPager.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public String pageName() {
        return null;
    }
}
