/*
 * Crash screen that shows the stack trace of a failure and reports it. In onCreate it injects its
 * presenter and typeface, attaches itself as the presenter's view, binds the error field and pins
 * the orientation: landscape on tablets, portrait otherwise. It then writes the stack trace
 * carried by the launching intent into the field and, only when a connection is present, asks the
 * presenter to send it. The success and fail callbacks do nothing, and the view is detached in
 * onDestroy.
 */
package com.caltara.sar.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.ui.Presenters.interfaces.CrashActivityMvpView;
import com.caltara.sar.ui.Presenters.main.CrashPresenter;
import com.caltara.sar.utilities.ConnectionManager;

import javax.inject.Inject;

public class CrashActivity extends Activity implements CrashActivityMvpView {

    public static CrashActivity newInstance() {
        return new CrashActivity();
    }

    @Inject
    CrashPresenter crashPresenter;

    @Inject
    Typeface typeface;
    private CustomActivityOnCrash.EventListener eventListener;

    @BindView(R.id.errorEditText)
    EditText errorEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        // Injection must come before onAttachView on the next line, because crashPresenter is null
        // until then.
        MyApplication.get(this).getActivityComponent(this).inject(this);
        crashPresenter.onAttachView(this);
        // Binds errorEditText, which must happen before the trace is written into that field
        // below.
        ButterKnife.bind(this);

        // An orientation request is made only when the current orientation differs from the wanted
        // one. setRequestedOrientation may recreate the activity and run onCreate again.
        if(getResources().getBoolean(R.bool.isTablet)){
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        else{
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // CustomActivityOnCrash reads the trace from the intent that started this screen; it is
        // read again for the report.
        errorEditText.setText(CustomActivityOnCrash.getStackTraceFromIntent(getIntent()));

        // With no connection the report is skipped, and nothing in this class tries again later.
        if(ConnectionManager.isConnected(this))
            crashPresenter.sendReport(CustomActivityOnCrash.getStackTraceFromIntent(getIntent()));
    }

    @Override
    public void onReportSendSuccess() {

    }


    @Override
    public void onReportSendFail() {

    }

    /**
     * Shows an untitled dialog that the back key cannot dismiss. It holds the message, an icon
     * text drawn in the injected typeface, and an OK text whose click closes the dialog.
     */
    private void showPremiumVersionFailDialog(String message){

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_premium_expire);
        dialog.setTitle("");
        dialog.setCancelable(false);
        TextView okTextView = (TextView) dialog.findViewById(R.id.okTextView);
        TextView infoTextView = (TextView) dialog.findViewById(R.id.infoTextView);
        infoTextView.setText(message);
        TextView infoIconTextView = (TextView) dialog.findViewById(R.id.infoIconTextView);
        infoIconTextView.setTypeface(typeface);
        okTextView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onAttachView in onCreate.
        crashPresenter.onDetachView();
    }

}
