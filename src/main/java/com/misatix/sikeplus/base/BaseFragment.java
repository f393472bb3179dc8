/*
 * Drives each fragment's view setup from onCreateView and undoes it in onDestroyView: it stores
 * the inflater and container for createView, binds the view, registers with H_EventManager, and
 * later unregisters and unbinds.
 */
package com.misatix.sikeplus.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misatix.mylib.margers.H_EventManager;
import com.misatix.sikeplus.bean.EventInfEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有 Fragment 的基类：createView 建好的界面绑定 ButterKnife，之后依次调用 initView、initData。
 * 界面存在期间接收 EventInfEntity 事件。
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ViewGroup mContainer;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is the host activity taken from getActivity, not the context argument.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createView takes no arguments, so subclasses inflate with these stored fields; they are
        // set before createView is called.
        mInflater = inflater;
        mContainer = container;
        View view = createView();
        // Binding comes before initView, so bound fields are already set when initView and
        // initData run.
        unbinder = ButterKnife.bind(this, view);
        H_EventManager.getInstance().registerEvent(this);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so each view the fragment creates is
        // registered only once.
        H_EventManager.getInstance().unRegisterEvent(this);
        // unbinder comes from onCreateView and clears the bound view fields when the view goes
        // away.
        unbinder.unbind();
    }

    public abstract View createView();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 收到事件，在主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity entity) {
    }
}
