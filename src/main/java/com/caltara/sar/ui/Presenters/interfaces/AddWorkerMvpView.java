/*
 * View callbacks for adding a worker: success with a server id, or failure.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface AddWorkerMvpView extends MvpView {

	void onAddWorkerSuccess(String serverId);

	void onAddWorkerFail();

	void onAddFail(String message);
}
