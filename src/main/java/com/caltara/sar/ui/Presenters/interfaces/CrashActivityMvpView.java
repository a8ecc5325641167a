/*
 * Callbacks telling the crash screen whether CrashPresenter stored its report.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface CrashActivityMvpView extends MvpView {
	void onReportSendSuccess();

	void onReportSendFail();
}
