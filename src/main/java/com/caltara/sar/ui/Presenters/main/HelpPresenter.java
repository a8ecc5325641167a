/*
 * Holds an injected DataManager and otherwise only defers attach and detach to BasePresenter; no
 * code here reads dataManager.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;

import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.ui.Presenters.interfaces.HelpMvpView;

import javax.inject.Inject;

public class HelpPresenter extends BasePresenter<HelpMvpView> {

    @Inject
    DataManager dataManager;

    public HelpPresenter(Activity activity) {
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(HelpMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }
}
