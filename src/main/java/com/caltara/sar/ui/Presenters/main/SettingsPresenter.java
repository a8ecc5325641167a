/*
 * Presenter for a settings screen. It reads and writes the time preference through DataManager's
 * shared-preference storage, and changes the company's currency in the Firebase Realtime Database.
 * setCurrency runs a transaction on companys/<company id>/settings/currency. Only when the server
 * reports a commit does it copy the currency into the session's settings, persist them through
 * DataManager and tell the view. An error or an uncommitted result is reported as failure instead.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.SettingsMvpView;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<SettingsMvpView> {
    @Inject
    DataManager dataManager;

    @Inject
    UserSession userSession;

    @Inject
    FirebaseDatabase firebaseDatabase;

    public SettingsPresenter(Activity activity) {
        // The injected fields are set inside the constructor through the activity's component, so
        // they are ready before any other method is called.
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(SettingsMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    public void setTimePrefFromSharedPref(int pref) {
        dataManager.setTimePrefInSharedPref(pref);
    }

    public int getTimePrefFromSharedPref() {
        return dataManager.getTimePrefFromSharedPref();
    }

    /**
     * Needs a logged-in user whose company server id is present, because the database path is
     * built from it before the transaction starts.
     */
    public void setCurrency(final String currency) {
        // The transaction writes the currency whether or not the node exists yet, so a company
        // with no currency yet is given one here.
        firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("settings").child("currency").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // The first run may see a locally cached null before the server value arrives;
                // the server retries with the real value if it differs from that one.
                String val = mutableData.getValue(String.class);
                // A write happens only when the value differs. Returning success with an unchanged
                // node still ends as a commit.
                if (val == null || !val.equals(currency)) {
                    mutableData.setValue(currency);
                }
                // Transaction.success lets the server apply the node. doTransaction may run more
                // than once, so it must stay free of side effects.
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                // The view hears the outcome only while it is still attached. After a detach the
                // callback is dropped, but a commit still updates the session and the stored
                // settings.
                if (databaseError != null) {
                    if (isViewAttached()) {
                        getMvpView().onChangeCurrencyFail();
                    }
                } else {
                    if (committed) {
                        // Local state changes only after the server commit, so a failed or aborted
                        // transaction leaves the session's currency as it was.
                        userSession.getSettings().setCurrency(currency);
                        dataManager.setSettings(userSession.getSettings());
                        if (isViewAttached()) {
                            getMvpView().onChangeCurrencySuccess();
                        }
                    } else {
                        if (isViewAttached()) {
                            getMvpView().onChangeCurrencyFail();
                        }
                    }
                }
            }
        });
    }
}
