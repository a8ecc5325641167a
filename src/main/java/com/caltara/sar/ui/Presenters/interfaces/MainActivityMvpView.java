/*
 * Callbacks for the main screen: update checks with a version, WTR uploads reporting the record, a
 * worker and summary counts, fetched updates, payments and a people-deletion notice.
 */
package com.caltara.sar.ui.Presenters.interfaces;

import com.caltara.sar.data.model.WTR;

public interface MainActivityMvpView extends MvpView {

	void onCheckForUpdatesSuccess(Long version);

	void onCheckForUpdatesFail();

	void onAddWtrsSuccess(boolean isWtrChange, WTR wtr, int worker, int seanceDaysSum, int seancesSum, int seancesWithBreaks, int uniqueDaysCount);

	void onAddWtrsFail();

	void onGetUpdatesSuccess();

	void onGetUpdatesFail();

	void onDeleteMyPeople();

	void onPaymentFail();

	void onPaymentSuccess();
}
