/*
 * Callbacks telling the account view whether a user edit succeeded.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface MyAccountMvpView extends MvpView {
	void onEditUserSuccess();

	void onEditUserFail();

}
