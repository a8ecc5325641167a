/*
 * Callbacks telling the people view whether an edit succeeded.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface PeopleMvpView extends MvpView {
	void onEditPeopleSuccess();

	void onEditPeopleFail();
}
