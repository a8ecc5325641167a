/*
 * Presenter that writes work-time records to the Firebase Realtime Database under
 * companys/<company id>/wtr/<year>/<month>/<people server id>/<record id>. The year and month keys
 * come from the record's start time in the default time zone, with Calendar.MONTH counting from 0.
 * addWTR creates a record or overwrites one. If an edited record's start moves to another month,
 * it deletes the copy left under the old month. deleteWTR removes a record. Both methods report
 * through the view's onAddWtr callbacks.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTR;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.ui.Presenters.interfaces.WTRFinishMvpView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WTRFinishPresenter extends BasePresenter<WTRFinishMvpView> {
    @Inject
    DataManager dataManager;

    @Inject
    UserSession userSession;

    @Inject
    FirebaseDatabase firebaseDatabase;

    public WTRFinishPresenter(Activity activity) {
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(WTRFinishMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    public void deleteWTR(final WTR wtr, final WTRNode existWtrNode) {
        Calendar calendar = Calendar.getInstance();
        // The month key comes from Calendar.MONTH, which starts at 0. A timeFrom in March gives
        // the key 2, and the year is the four-digit calendar year.
        calendar.setTime(new Date(existWtrNode.getTimeFrom()));
        DatabaseReference wtrServerReference =
                firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("wtr").child(String.valueOf(calendar.get(Calendar.YEAR))).child(String.valueOf(calendar.get(Calendar.MONTH)));

        wtrServerReference = wtrServerReference.child(wtr.getPeopleServerId());

        Map<String, Object> wtrValues = new HashMap<>();
        // A null value in updateChildren deletes that child. Only this one record under the person
        // is removed.
        wtrValues.put(existWtrNode.getWtrServerId(), null);

        wtrServerReference.updateChildren(wtrValues, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                // Deletion reports through the same onAddWtrSuccess and onAddWtrFail callbacks
                // used for saving.
                if (databaseError != null) {
                    if (isViewAttached()) {
                        getMvpView().onAddWtrFail();
                    }
                } else {
                    if (isViewAttached()) {
                        getMvpView().onAddWtrSuccess();
                    }
                }
            }
        });
    }

    public void addWTR(final WTR wtr, double paidHours, double actualHours, double breakHours, long timeTo, String overtime, String overtimePercentage, String percentage, final WTRNode existWtrNode, final long timeFrom) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeFrom));
        DatabaseReference wtrServerReference =
                firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("wtr").child(String.valueOf(calendar.get(Calendar.YEAR))).child(String.valueOf(calendar.get(Calendar.MONTH)));

        wtrServerReference = wtrServerReference.child(wtr.getPeopleServerId());
        // An edited record keeps its server id, so the write overwrites it. A new record gets a
        // fresh client-side push key.
        final String wtrServerId = existWtrNode != null ? existWtrNode.getWtrServerId() : wtrServerReference.push().getKey();

        WTRNode wtrNode = new WTRNode();
        wtrNode.setTimeFrom(timeFrom);
        wtrNode.setTimeTo(timeTo);
        wtrNode.setPaidHours(paidHours);
        wtrNode.setBreakHours(breakHours);
        // actualHours is stored in the overtime-hours field, and the overtime string below is
        // stored as the payment.
        wtrNode.setOvertimeHours(actualHours);
        // An empty overtimePercentage becomes 100. percentage and overtime have no such default,
        // so an empty or non-numeric string throws NumberFormatException before any write.
        wtrNode.setOvertimePercentage(overtimePercentage.length() > 0 ? Double.valueOf(overtimePercentage) : 100);
        wtrNode.setPercentage(Double.valueOf(percentage));
        wtrNode.setPayment(Double.valueOf(overtime));

        Map<String, Object> wtrValues = new HashMap<>();
        wtrValues.put(wtrServerId, wtrNode);

        wtrServerReference.updateChildren(wtrValues, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached()) {
                        getMvpView().onAddWtrFail();
                    }
                } else {
                    if (existWtrNode == null) {
                        // After a new record reaches the server, the local WTR with this id is
                        // deleted through DataManager.
                        dataManager.deleteWTR(wtr.getId());
                        if (isViewAttached()) {
                            getMvpView().onAddWtrSuccess();
                        }
                    } else {
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTime(new Date(timeFrom));
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(new Date(existWtrNode.getTimeFrom()));
                        // If the old and new start times fall in the same year and month, the
                        // write above replaced the record in place. Otherwise a copy now sits
                        // under two month keys. For example, moving a start from month key 2 to 3
                        // leaves the old node under 2, which the branch below removes.
                        if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)) {
                            if (isViewAttached()) {
                                getMvpView().onAddWtrSuccess();
                            }
                        } else {
                            firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId())
                                    .child("wtr").child(String.valueOf(calendar2.get(Calendar.YEAR))).child(String.valueOf(calendar2.get(Calendar.MONTH)))
                                    .child(wtr.getPeopleServerId()).child(existWtrNode.getWtrServerId()).removeValue(new DatabaseReference.CompletionListener() {
                                @Override
                                public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                    // Success is reported whatever removeValue returns, so a
                                    // failed removal of the old month's copy still shows as
                                    // success.
                                    if (isViewAttached()) {
                                        getMvpView().onAddWtrSuccess();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    public WTR getWTR(long wtrId) {
        return dataManager.getWTR(wtrId);
    }

    public People getPeople(String serverId) {
        return dataManager.getPeople(serverId);
    }

    public int getTimePrefFromSharedPref() {
        return dataManager.getTimePrefFromSharedPref();
    }
}
