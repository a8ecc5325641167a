/*
 * Callbacks telling the settings view whether a currency change succeeded.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface SettingsMvpView extends MvpView {

	void onChangeCurrencySuccess();

	void onChangeCurrencyFail();
}
