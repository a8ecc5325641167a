/*
 * Callbacks a shift view receives for add and edit outcomes.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface ShiftMvpView extends MvpView {
	void onAddShiftSuccess();

	void onAddShiftFail();

	void onEditShiftFail();

	void onEditShiftSuccess();
}
