/*
 * Callbacks telling the view whether adding a WTR succeeded.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface WTRFinishMvpView extends MvpView {
	void onAddWtrSuccess();

	void onAddWtrFail();
}
