/*
 * Callbacks a day-off view receives for add and edit outcomes.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface DayOffMvpView extends MvpView {
	void onAddDayOffSuccess();

	void onAddDayOffFail();

	void onEditDayOffFail();

	void onEditDayOffSuccess();
}
