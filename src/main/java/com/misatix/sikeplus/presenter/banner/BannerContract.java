/*
 * Pairs a banner-fetching presenter with a view that receives the banner data part.
 */
package com.misatix.sikeplus.presenter.banner;

import com.misatix.sikeplus.bean.BannerEntity;
import com.misatix.sikeplus.presenter.BasePresenter;
import com.misatix.sikeplus.presenter.BaseView;

public interface BannerContract {
    interface presenter extends BasePresenter {

        void getBanner();
    }

    interface View extends BaseView<presenter> {
        void setBanner(BannerEntity.DataBean bean);
    }

}
