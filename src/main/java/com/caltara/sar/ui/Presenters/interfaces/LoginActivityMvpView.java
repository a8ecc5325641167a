/*
 * Callbacks for the login screen's outcomes: sign-in, registration, creating or joining a company,
 * password reset and update checks. Failures are split by cause, such as wrong credentials, an
 * existing email or device, or a wrong join code.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface LoginActivityMvpView extends MvpView {

	void onAddCompanyFail();

	void onSignInFail();

	void onSignInSuccess();

	void onAddCompanySuccess();

	void onRegisterDeviceExist(String deviceId);

	void onRegisterFail();

	void onRegisterSuccess();

	void onSignInWithoutCompanySuccess();

	void onJoinToCompanyFail();

	void onJoinToCompanyWrongCode();

	void onJoinToCompanySuccess();

	void onCheckForUpdatesSuccess(Long version);

	void onCheckForUpdatesFail();

	void onSignInWrongEmailOrPassword();

	void onForgotPasswordSuccess();

	void onForgotPasswordFail();

	void onForgotPasswordWrongEmail();

	void onRegisterEmailExist();

	void onDeleteMyPeople();
}
