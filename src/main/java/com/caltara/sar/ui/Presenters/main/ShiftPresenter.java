/*
 * Presenter for creating and editing shifts. addShift and editShift build two copies of the same
 * values: a ShiftNode written under companys/<company id>/shifts/<server id>, and a Shift kept for
 * local storage. After the server write succeeds, incrementShiftSettings bumps the company's
 * settings/shiftsChangeCounter in a transaction. Only after that commit does it save the Shift and
 * the updated settings through DataManager and report success. Failed transactions are retried
 * through the shared retry field.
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
import com.caltara.sar.data.enums.ShiftOrDayOffStatus;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.ShiftNode;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.ShiftMvpView;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ShiftPresenter extends BasePresenter<ShiftMvpView> {
    @Inject
    DataManager dataManager;

    @Inject
    UserSession userSession;

    @Inject
    FirebaseDatabase firebaseDatabase;

    /**
     * Counts re-attempts of incrementShiftSettings. It is shared by every call on this presenter
     * and is set back to 0 only when the attempts run out.
     */
    private int retry;

    public ShiftPresenter(Activity activity) {
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(ShiftMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    public void addShift(String shiftName, String shiftShortName, long timeFrom, long timeTo, String salaryPercent, int color, double paidHours, String shiftDesc) {
        ShiftNode shiftNode = new ShiftNode();
        shiftNode.setName(GeneralUtils.stringToStringInteger(shiftName));
        shiftNode.setShortName(GeneralUtils.stringToStringInteger(shiftShortName));
        shiftNode.setDesc(GeneralUtils.stringToStringInteger(shiftDesc));
        shiftNode.setColor(color);
        shiftNode.setTimeFrom(timeFrom);
        shiftNode.setTimeTo(timeTo);
        // Double.valueOf throws NumberFormatException when salaryPercent is not numeric, and this
        // happens before anything is sent to the server.
        shiftNode.setSalaryPercent(Double.valueOf(salaryPercent));
        // The status is stored as the enum's ordinal, so the ACTIVE value depends on the order of
        // ShiftOrDayOffStatus constants.
        shiftNode.setStatus(ShiftOrDayOffStatus.ACTIVE.ordinal());
        shiftNode.setPaidHours(paidHours);

        DatabaseReference shiftsReference = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("shifts");
        // push().getKey() only creates a new unique child key on the client. Nothing is written
        // until updateChildren below.
        final String shiftServerId = shiftsReference.push().getKey();

        // Local copy of the node with its new server id. It is saved through DataManager only
        // after the counter transaction commits.
        final Shift shift = new Shift();
        shift.setServerId(shiftServerId);
        shift.setName(GeneralUtils.stringToStringInteger(shiftName));
        shift.setShortName(GeneralUtils.stringToStringInteger(shiftShortName));
        shift.setDesc(GeneralUtils.stringToStringInteger(shiftDesc));
        shift.setColor(color);
        shift.setTimeFrom(timeFrom);
        shift.setTimeTo(timeTo);
        shift.setSalaryPercent(Double.valueOf(salaryPercent));
        shift.setStatus(ShiftOrDayOffStatus.ACTIVE.ordinal());
        shift.setPaidHours(paidHours);

        Map<String, Object> userValues = new HashMap<>();
        // updateChildren with a single key writes only that shift, leaving sibling shifts
        // untouched.
        userValues.put(shiftServerId, shiftNode);

        shiftsReference.updateChildren(userValues, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached()) {
                        getMvpView().onAddShiftFail();
                    }
                } else {
                    // The counter is bumped only after the shift itself is stored. A failed shift
                    // write never touches the counter or local storage.
                    incrementShiftSettings(shift);
                }
            }
        });
    }

    /**
     * Uses the given serverId as the key, so the existing server node is overwritten in full. id
     * carries the local record's id into the Shift that gets saved.
     */
    public void editShift(String shiftName, String shiftShortName, long timeFrom, long timeTo, String salaryPercent, int color, String serverId, Long id,
                          int status, double paidHours, String shiftDesc) {
        ShiftNode shiftNode = new ShiftNode();
        shiftNode.setName(GeneralUtils.stringToStringInteger(shiftName));
        shiftNode.setShortName(GeneralUtils.stringToStringInteger(shiftShortName));
        shiftNode.setDesc(GeneralUtils.stringToStringInteger(shiftDesc));
        shiftNode.setColor(color);
        shiftNode.setTimeFrom(timeFrom);
        shiftNode.setTimeTo(timeTo);
        shiftNode.setSalaryPercent(Double.valueOf(salaryPercent));
        shiftNode.setStatus(status);
        shiftNode.setPaidHours(paidHours);

        DatabaseReference shiftsReference = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("shifts");

        final Shift shift = new Shift();
        shift.setId(id);
        shift.setServerId(serverId);
        shift.setName(GeneralUtils.stringToStringInteger(shiftName));
        shift.setShortName(GeneralUtils.stringToStringInteger(shiftShortName));
        shift.setDesc(GeneralUtils.stringToStringInteger(shiftDesc));
        shift.setColor(color);
        shift.setTimeFrom(timeFrom);
        shift.setTimeTo(timeTo);
        shift.setSalaryPercent(Double.valueOf(salaryPercent));
        shift.setStatus(status);
        shift.setPaidHours(paidHours);

        Map<String, Object> userValues = new HashMap<>();
        userValues.put(serverId, shiftNode);

        shiftsReference.updateChildren(userValues, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached()) {
                        getMvpView().onEditShiftFail();
                    }
                } else {
                    // Edits go through the same counter step, so they report through
                    // onAddShiftSuccess and onAddShiftFail as well.
                    incrementShiftSettings(shift);
                }
            }
        });
    }

    /**
     * Increments settings/shiftsChangeCounter on the server and, on commit, saves the shift and
     * bumps the session's own copy of the counter. On an error or an uncommitted result it calls
     * itself again while retry is below 3. For example, four failures in a row move retry from 0
     * to 3 and then end in onAddShiftFail with retry reset to 0, which is four attempts in all.
     */
    public void incrementShiftSettings(final Shift shift) {
        firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("settings").child("shiftsChangeCounter").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer value = mutableData.getValue(Integer.class);
                // A missing counter is left missing, yet the transaction still returns success and
                // commits. The local counter below is then still incremented.
                if (value != null) {
                    mutableData.setValue(value + 1);
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                if (databaseError != null) {
                    if (retry < 3) {
                        incrementShiftSettings(shift);
                        // retry is raised after the next attempt is started. The attempt completes
                        // asynchronously, so the new count is in place before its onComplete runs.
                        retry++;
                    } else {
                        if (isViewAttached()) {
                            getMvpView().onAddShiftFail();
                        }
                        retry = 0;
                    }
                } else {
                    if (committed) {
                        dataManager.setShift(shift);
                        // The local counter is the session's previous value plus one, not the
                        // value in dataSnapshot, so it can differ from the server if the two were
                        // out of step.
                        int value = userSession.getSettings().getShiftsChangeCounter() + 1;
                        userSession.getSettings().setShiftsChangeCounter(value);
                        dataManager.setSettings(userSession.getSettings());
                        if (isViewAttached()) {
                            getMvpView().onAddShiftSuccess();
                        }
                    } else {
                        if (retry < 3) {
                            incrementShiftSettings(shift);
                            retry++;
                        } else {
                            if (isViewAttached()) {
                                getMvpView().onAddShiftFail();
                            }
                            retry = 0;
                        }
                    }
                }
            }
        });
    }

    public int getTimePrefFromSharedPref() {
        return dataManager.getTimePrefFromSharedPref();
    }
}
