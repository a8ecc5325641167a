/*
 * Presenter behind the premium screen: it lists active people, sets two expiry flags stored
 * through DataManager, and posts free-text reports to the remote database. The activity passed to
 * the constructor is kept for reading the app version code. It is also used to obtain the
 * component that injects the fields, so the constructor must run before any other method.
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
import com.caltara.sar.ui.Presenters.interfaces.PremiumMvpView;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PremiumPresenter extends BasePresenter<PremiumMvpView> {

    @Inject
    DataManager dataManager;
    @Inject
    FirebaseDatabase firebaseDatabase;
    @Inject
    UserSession userSession;

    private Activity activity;

    public PremiumPresenter(Activity activity) {
        this.activity = activity;
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(PremiumMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    public ArrayList<People> getActivePeoples() {
        return dataManager.getActivePeoples();
    }

    /**
     * Each report goes under a new push key below "report" with the value "<version code>
     * <message>"; for example, version code 42 and "crash" give "42 crash". The completion result
     * is ignored, so the view never learns whether the write succeeded.
     */
    public void sendReport(String message) {
        DatabaseReference databaseReference = firebaseDatabase.getReference("report");
        String key = databaseReference.push().getKey();
        Map<String, Object> update = new HashMap<>();
        update.put(key, String.valueOf(GeneralUtils.getAppVersionCode(activity)) + " " + message);
        databaseReference.updateChildren(update, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {

            }
        });
    }

    public void set7DaysExpireSharedPref(boolean is7daysExpire) {
        dataManager.set7DaysExpireSharedPref(is7daysExpire);
    }

    public void set3DaysExpireSharedPref(boolean is3daysExpire) {
        dataManager.set3DaysExpireSharedPref(is3daysExpire);
    }

}
