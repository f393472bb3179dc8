/*
 * Pairs a presenter with two sign-in requests, loading the sign-in state and doing the sign-in,
 * with a view that has one callback for each result.
 */
package com.misatix.sikeplus.presenter.sign;

import com.misatix.sikeplus.bean.DoSignEntity;
import com.misatix.sikeplus.bean.SignEntity;
import com.misatix.sikeplus.presenter.BasePresenter;
import com.misatix.sikeplus.presenter.BaseView;

public interface SignContract {
    interface presenter extends BasePresenter {

        void getStartSign();

        void getDoSign();
    }

    interface View extends BaseView<presenter> {
        void setStartSign(SignEntity.DataBean bean);

        void setDoSign(DoSignEntity.DataBean bean);
    }

}
