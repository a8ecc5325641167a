package com.caltara.sar.ui.Presenters.interfaces;

/**
 * Every presenter in the app must either implement this interface or extend
 * BasePresenter indicating the MvpView type that wants to be attached with.
 */
public interface Presenter<T extends MvpView> {

	/**
	 * Callbacks must check isViewAttached before calling getMvpView, because the view can detach
	 * while an async call is still running.
	 */
	void onAttachView(T mvpView);

	void onDetachView();

	T getMvpView();

	boolean isViewAttached();
}
