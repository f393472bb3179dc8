package com.misatix.sikeplus.presenter.login;

import com.misatix.sikeplus.bean.UserEntity;
import com.misatix.sikeplus.presenter.BasePresenter;
import com.misatix.sikeplus.presenter.BaseView;

public interface LoginContract {
    interface presenter extends BasePresenter {

        /**
         * LoginPresenter forwards these four arguments in order as type, code, invite_code and
         * openid.
         */
        void getLogin(String curPageNum, String curPageSize, String type, String courseId);
    }

    interface View extends BaseView<presenter> {
        /**
         * Receives the whole entity. The presenter does not check ret.
         */
        void setLogin(UserEntity bean);
    }

}
