/*
 * Sends a crash report text to Firebase Realtime Database and tells the attached crash view
 * whether the write succeeded. The constructor stores the activity and has the activity component
 * inject the fields, so sendReport works right after construction. Each report is written under a
 * fresh push key beneath the "report" node, and the result arrives asynchronously through the
 * completion listener, which notifies the view only if one is still attached.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.CrashActivityMvpView;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CrashPresenter extends BasePresenter<CrashActivityMvpView> {
    private Activity activity;

    @Inject
    DataManager dataManager;

    @Inject
    FirebaseDatabase firebaseDatabase;

    @Inject
    UserSession userSession;

    @Override
    public void onAttachView(CrashActivityMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }


    /**
     * Injection runs inside the constructor, so the injected fields are set before any method can
     * be called.
     */
    public CrashPresenter(Activity activity) {
        this.activity = activity;
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    public void sendReport(String report) {
        DatabaseReference serversRef = firebaseDatabase.getReference("report");
        // push() makes a new unique child key, so each report becomes its own entry instead of
        // overwriting earlier ones.
        String reportKey = serversRef.push().getKey();
        Map<String, Object> reports = new HashMap<>();
        // With an activity, the version code is prepended with no separator: version code 12 and
        // report "NPE" give " version: 12NPE".
        if (activity != null) {
            reports.put(reportKey, " version: " + GeneralUtils.getAppVersionCode(activity) + report);
        } else {
            reports.put(reportKey, report);
        }
        // updateChildren writes only the given key, leaving existing reports in place.
        serversRef.updateChildren(reports, new DatabaseReference.CompletionListener() {
            public void onComplete(DatabaseError firebaseError, DatabaseReference firebase) {
                if (firebaseError != null) {
                    // The write completes asynchronously, so the view may have detached; it is
                    // checked before each callback.
                    if (isViewAttached())
                        getMvpView().onReportSendFail();
                } else {
                    if (isViewAttached())
                        getMvpView().onReportSendSuccess();
                }
            }
        });
    }
}
