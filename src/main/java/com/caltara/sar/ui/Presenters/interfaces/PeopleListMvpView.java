/*
 * Callbacks for the people list: fetched WTRNode lists, either whole or by dates, results of
 * fetching updates, and a people-deletion notice.
 */
package com.caltara.sar.ui.Presenters.interfaces;

import com.caltara.sar.data.model.WTRNode;

import java.util.ArrayList;

public interface PeopleListMvpView extends MvpView {
	void onGetWTRsSuccess(ArrayList<WTRNode> peopleList);

	void onGetWTRsFail();

	void onGetWTRsDatesSuccess(ArrayList<WTRNode> peopleList);

	void onGetUpdatesSuccess();

	void onGetUpdatesFail();

	void onDeleteMyPeople();
}
