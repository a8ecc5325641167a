/*
 * Holds the view from onAttachView until onDetachView; subclasses read it through getMvpView.
 * Attaching again replaces the earlier view.
 */
package com.caltara.sar.ui.Presenters.main;

import com.caltara.sar.ui.Presenters.interfaces.MvpView;
import com.caltara.sar.ui.Presenters.interfaces.Presenter;

/**
 * Base class of the presenters: it keeps the attached view. getMvpView returns null while no view
 * is attached, so callbacks check isViewAttached first.
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mvpView;

    @Override
    public void onAttachView(T mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void onDetachView() {
        // Dropping the reference lets a destroyed activity be freed and makes isViewAttached false
        // for answers that arrive late.
        mvpView = null;
    }

    @Override
    public T getMvpView() {
        return mvpView;
    }

    @Override
    public boolean isViewAttached() {
        return mvpView != null;
    }
}
