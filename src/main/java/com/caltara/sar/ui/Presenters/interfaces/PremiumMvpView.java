/*
 * Callbacks telling the premium view whether a payment succeeded.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface PremiumMvpView extends MvpView {
	void onPaymentSuccess();

	void onPaymentFail();
}
