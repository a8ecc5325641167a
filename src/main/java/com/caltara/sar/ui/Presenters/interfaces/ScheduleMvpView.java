/*
 * Callbacks for the schedule view: server schedule fetches, change-counter checks with an update
 * flag and last value, settings checks, deleting a day-off request, system notifications and a
 * people-deletion notice.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface ScheduleMvpView extends MvpView {
	void onGetServerScheduleSuccess();

	void onGetServerScheduleFail();

	void onCheckScheduleChangeCounterSuccess(boolean isUpdate, int lastCounter);

	void onCheckScheduleChangeCounterFail();

	void onCheckSettingsForUpdatesSuccess();

	void onCheckSettingsForUpdatesFail();

	void onDeleteRequestDayOffFail();

	void onDeleteRequestDayOffSuccess();

	void onSystemNotificationSendFail();

	void onSystemNotificationSendSuccess();

	void onDeleteMyPeople();
}
