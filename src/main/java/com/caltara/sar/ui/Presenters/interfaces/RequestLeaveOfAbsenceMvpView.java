/*
 * Callbacks for requesting leave: results of adding the day-off request and of sending a
 * notification.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface RequestLeaveOfAbsenceMvpView extends MvpView {

	void onAddRequestDayOffSuccess();

	void onAddRequestDayOffFail();

	void onSendNotificationSuccess();

	void onSendNotificationFail();
}
