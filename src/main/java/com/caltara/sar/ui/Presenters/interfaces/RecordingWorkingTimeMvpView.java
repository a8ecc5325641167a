/*
 * Callbacks for the working-time recording view: a fetched list of WTRNode records, or failure.
 */
package com.caltara.sar.ui.Presenters.interfaces;

import com.caltara.sar.data.model.WTRNode;

import java.util.ArrayList;

public interface RecordingWorkingTimeMvpView extends MvpView {
	void onGetWTRsSuccess(ArrayList<WTRNode> wtrsList);

	void onGetWTRsFail();
}
