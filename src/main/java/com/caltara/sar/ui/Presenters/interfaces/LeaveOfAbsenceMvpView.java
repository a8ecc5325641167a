/*
 * Callbacks a leave-of-absence view receives: schedule fetch results, a change-counter check
 * carrying an update flag and the last counter, and settings update checks.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface LeaveOfAbsenceMvpView extends MvpView {
	void onGetServerScheduleSuccess();

	void onGetServerScheduleFail();

	void onCheckScheduleChangeCounterSuccess(boolean isUpdate, int lastCounter);

	void onCheckScheduleChangeCounterFail();

	void onCheckSettingsForUpdatesSuccess();

	void onCheckSettingsForUpdatesFail();

}
