/*
 * Pairs a login presenter, which takes a nickname, avatar, login key and third-party channel, with
 * a view that receives the whole user response.
 */
package com.misatix.sikeplus.presenter.login;

import com.misatix.sikeplus.bean.UserEntity;
import com.misatix.sikeplus.presenter.BasePresenter;
import com.misatix.sikeplus.presenter.BaseView;

public interface LoginContract {
    interface presenter extends BasePresenter {

        void getLogin(String nickname, String avatar, String login_key, String third_channel);
    }

    interface View extends BaseView<presenter> {
        void setLogin(UserEntity bean);
    }

}
