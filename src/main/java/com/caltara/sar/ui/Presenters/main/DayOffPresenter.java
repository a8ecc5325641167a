/*
 * Creates and edits company day-off types in Firebase Realtime Database, keeping a local copy and
 * a change counter in step. addDayOff and editDayOff each build two objects with the same fields:
 * a DayOffNode written to the server and a DayOff model saved locally. After the server write
 * succeeds they call incrementDayOffSettings, which bumps settings/dayOffChangeCounter in a
 * transaction; only when it commits is the DayOff saved through DataManager, the cached settings
 * counter raised and the view told of success. Failed or aborted transactions are retried through
 * the shared retry field.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.DayOffPaidEnum;
import com.caltara.sar.data.enums.ShiftOrDayOffStatus;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.DayOffNode;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.DayOffMvpView;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DayOffPresenter extends BasePresenter<DayOffMvpView> {

	/**
	 * Counts re-attempts of the counter transaction across calls; it goes back to 0 only after the
	 * attempts run out.
	 */
	private int retry;

	@Inject DataManager dataManager;
	@Inject FirebaseDatabase firebaseDatabase;
	@Inject UserSession userSession;

	@Override
	public void onAttachView(DayOffMvpView mvpView) {
		super.onAttachView(mvpView);
	}

	@Override
	public void onDetachView() {
		super.onDetachView();
	}


	/**
	 * The activity is only used to reach the component that injects the fields; it is not kept.
	 */
	public DayOffPresenter(Activity activity) {
		MyApplication.get(activity).getActivityComponent(activity).inject(this);
	}

	/**
	 * A non-numeric salaryPercent makes Double.valueOf throw NumberFormatException before anything
	 * is written; it is parsed only when paid is true, and unpaid day offs leave paid hours and
	 * salary percent unset.
	 */
	public void addDayOff(String name, String shortName, double paidHours, String salaryPercent, boolean paid, int color, String desc) {
		DayOffNode dayOffNode = new DayOffNode();
		dayOffNode.setName(GeneralUtils.stringToStringInteger(name));
		dayOffNode.setShortName(GeneralUtils.stringToStringInteger(shortName));
		dayOffNode.setDesc(GeneralUtils.stringToStringInteger(desc));
		// Pay and status are stored as enum ordinals, so reordering DayOffPaidEnum or
		// ShiftOrDayOffStatus changes the meaning of stored values.
		dayOffNode.setPay((paid ? DayOffPaidEnum.PAY : DayOffPaidEnum.NOPAY).ordinal());
		dayOffNode.setColor(color);
		dayOffNode.setStatus(ShiftOrDayOffStatus.ACTIVE.ordinal());
		dayOffNode.setUsed(0);
		if (paid) {
			dayOffNode.setPaidHours(paidHours);
			dayOffNode.setSalaryPercent(Double.valueOf(salaryPercent));
		}

		// Needs a signed-in user with a company server id; day offs live under
		// companys/<companyServerId>/dayOff.
		DatabaseReference firebase = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("dayOff");
		// The push key is generated on the client and used both as the child key and as the local
		// serverId, so both copies share one id.
		String key = firebase.push().getKey();

		final DayOff dayOff = new DayOff();
		dayOff.setServerId(key);
		dayOff.setName(GeneralUtils.stringToStringInteger(name));
		dayOff.setShortName(GeneralUtils.stringToStringInteger(shortName));

		DayOffPaidEnum dayOffPaidEnum = paid ? DayOffPaidEnum.PAY : DayOffPaidEnum.NOPAY;
		dayOff.setPay(dayOffPaidEnum.ordinal());
		dayOff.setColor(color);
		dayOff.setStatus(ShiftOrDayOffStatus.ACTIVE.ordinal());
		dayOff.setUsed(0);
		dayOff.setDesc(GeneralUtils.stringToStringInteger(desc));
		if (paid) {
			dayOff.setSalaryPercent(Double.valueOf(salaryPercent));
			dayOff.setPaidHours(paidHours);
		}

		Map<String, Object> shift = new HashMap<>();
		shift.put(key, dayOffNode);
		firebase.updateChildren(shift, new DatabaseReference.CompletionListener() {
			public void onComplete(DatabaseError firebaseError, DatabaseReference firebase) {
				if (firebaseError != null) {
					if (isViewAttached())
						getMvpView().onAddDayOffFail();
				} else {
					// The local copy is saved only after the counter transaction commits, not
					// here.
					incrementDayOffSettings(dayOff);
				}
			}
		});
	}


	/**
	 * Same flow as addDayOff, but it writes to the existing serverId child, keeps the local id,
	 * and takes the status from state rather than forcing ACTIVE. Both outcomes are reported
	 * through the same callbacks that addDayOff uses.
	 */
	public void editDayOff(String name, String shortName, double paidHours, String salaryPercent, boolean paid, int color, String serverId, Long id, int state, String desc) {
		DayOffNode dayOffNode = new DayOffNode();
		dayOffNode.setName(GeneralUtils.stringToStringInteger(name));
		dayOffNode.setShortName(GeneralUtils.stringToStringInteger(shortName));
		dayOffNode.setDesc(GeneralUtils.stringToStringInteger(desc));
		dayOffNode.setPay((paid ? DayOffPaidEnum.PAY : DayOffPaidEnum.NOPAY).ordinal());
		dayOffNode.setColor(color);
		dayOffNode.setStatus(state);
		if (paid) {
			dayOffNode.setPaidHours(paidHours);
			dayOffNode.setSalaryPercent(Double.valueOf(salaryPercent));
		}

		DatabaseReference firebase = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("dayOff");

		final DayOff dayOff = new DayOff();
		dayOff.setId(id);
		dayOff.setServerId(serverId);
		dayOff.setName(GeneralUtils.stringToStringInteger(name));
		dayOff.setShortName(GeneralUtils.stringToStringInteger(shortName));

		DayOffPaidEnum dayOffPaidEnum = paid ? DayOffPaidEnum.PAY : DayOffPaidEnum.NOPAY;
		dayOff.setPay(dayOffPaidEnum.ordinal());
		dayOff.setColor(color);
		dayOff.setStatus(state);
		dayOff.setDesc(GeneralUtils.stringToStringInteger(desc));
		if (paid) {
			dayOff.setSalaryPercent(Double.valueOf(salaryPercent));
			dayOff.setPaidHours(paidHours);
		}

		Map<String, Object> shift = new HashMap<>();
		// Keyed by the existing serverId, so updateChildren replaces that day off's node instead
		// of creating a new one.
		shift.put(serverId, dayOffNode);
		firebase.updateChildren(shift, new DatabaseReference.CompletionListener() {
			public void onComplete(DatabaseError firebaseError, DatabaseReference firebase) {
				if (firebaseError != null) {
					if (isViewAttached())
						getMvpView().onAddDayOffFail();
				} else {
					incrementDayOffSettings(dayOff);
				}
			}
		});
	}

	/**
	 * Increments companys/<companyServerId>/settings/dayOffChangeCounter in a transaction, so
	 * concurrent writers each add one: a server value of 7 becomes 8. On commit, the cached
	 * settings counter is raised by one on its own, not copied from the snapshot, so a cache at 5
	 * becomes 6 even when the server went from 7 to 8.
	 */
	public void incrementDayOffSettings(final DayOff dayOff) {
		DatabaseReference firebase = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("settings").child("dayOffChangeCounter");
		firebase.runTransaction(new Transaction.Handler() {
			@Override
			public Transaction.Result doTransaction(MutableData mutableData) {
				Integer dayOffChangeCounter = mutableData.getValue(Integer.class);
				// Firebase may first run the handler with null when nothing is cached; returning
				// success unchanged lets it rerun with the server value, and an absent counter
				// stays absent.
				if (dayOffChangeCounter != null) {
					mutableData.setValue(dayOffChangeCounter + 1);
				}
				return Transaction.success(mutableData);
			}

			@Override
			public void onComplete(DatabaseError firebaseError, boolean committed, DataSnapshot dataSnapshot) {
				if (firebaseError != null) {
					// retry values 0, 1 and 2 allow another attempt, so there are up to three
					// retries after the first failure before the fail callback fires.
					if (retry < 3) {
						incrementDayOffSettings(dayOff);
						retry++;
					} else {
						if (isViewAttached())
							getMvpView().onAddDayOffFail();
						retry = 0;
					}
				} else if (committed) {
					dataManager.setDayOff(dayOff);
					int dayOffChangeCounter = userSession.getSettings().getDayOffChangeCounter() + 1;
					userSession.getSettings().setDayOffChangeCounter(dayOffChangeCounter);
					dataManager.setSettings(userSession.getSettings());
					if (isViewAttached())
						getMvpView().onAddDayOffSuccess();
				} else {
					if (retry < 3) {
						incrementDayOffSettings(dayOff);
						retry++;
					} else {
						if (isViewAttached())
							getMvpView().onAddDayOffFail();
						retry = 0;
					}
				}
			}
		});
	}
}
