/*
 * Shows a dialog where the user picks a worker-count plan and pays for it, reporting each step to
 * the host activity through PremiumListener. onAttach requires the activity to implement that
 * listener. onCreate injects dependencies and attaches the presenter, and onCreateView reads the
 * presenter's active people to preselect the smallest tier that fits them. Each change of tier
 * asks the host for plan details. The pay button hands the chosen count to the host unless there
 * are too many people for it, and the host reports the outcome through onPaymentSuccess or
 * onPaymentFail. Closing without pressing pay notifies the host in onDestroy.
 */
package com.caltara.sar.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.PremiumMvpView;
import com.caltara.sar.ui.Presenters.main.PremiumPresenter;
import com.caltara.sar.utilities.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

public class PremiumFragment extends DialogFragment implements PremiumMvpView {
    @BindView(R.id.mainRelativeLayout)
    RelativeLayout mainRelativeLayout;
    @BindView(R.id.payButton)
    Button payButton;
    @BindView(R.id.counterRadioGroup)
    RadioGroup counterRadioGroup;
    @BindView(R.id.priceRelativeLayout)
    RelativeLayout priceRelativeLayout;
    @BindView(R.id.moneyDescTextView)
    TextView moneyDescTextView;
    @BindView(R.id.cancelSubscriptionExtraInfoTextView)
    TextView cancelSubscriptionExtraInfoTextView;
    @BindView(R.id.closeTextView)
    TextView closeTextView;
    /**
     * Filled in onCreateView from the presenter and read by the pay check, so it is null until the
     * view exists.
     */
    private ArrayList<People> peoples;
    private PremiumListener mListener;
    /**
     * Worker limit of the selected tier. It is shared by the radio listener, the preselection and
     * the pay handler, and stays 0 until one of them sets it.
     */
    private int maxPeoples = 0;
    /**
     * Becomes true on the first press of pay, even one rejected by the people limit. It stops
     * onDestroy from reporting a plain dismiss.
     */
    private boolean getPremium = false;
    @Inject
    PremiumPresenter premiumPresenter;
    @Inject
    UserSession userSession;
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormat;
    @Inject
    @Named("Full")
    SimpleDateFormat simpleDateFormatFull;
    @Inject
    Typeface typeface;

    public PremiumFragment() {
        // Required empty public constructor
    }

    public static PremiumFragment newInstance() {
        PremiumFragment fragment = new PremiumFragment();
        return fragment;
    }

    @OnClick(R.id.closeTextView)
    public void onCloseTextViewClick() {
        // Dismisses even if the activity has already saved its state, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancelSubscriptionExtraInfoTextView)
    public void onCancelSubscriptionExtraInfoTextViewClick() {
        showInfoDialog();
    }

    /**
     * Builds a plain dialog on the dialog_company_inactive layout. It is not cancelable, so only
     * the OK text closes it.
     */
    private void showInfoDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_company_inactive);
        dialog.setTitle("");
        dialog.setCancelable(false);
        TextView infoTextView = (TextView) dialog.findViewById(R.id.infoTextView);
        TextView okTextView = (TextView) dialog.findViewById(R.id.okTextView);
        TextView infoIconTextView = (TextView) dialog.findViewById(R.id.infoIconTextView);
        infoIconTextView.setTypeface(typeface);

        // The message joins two string resources with nothing in between.
        infoTextView.setText(getString(R.string.cancel_sub_info) + getString(R.string.subscription_extra_info));
        okTextView.setOnClickListener((final View v) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @OnClick(R.id.payButton)
    public void onPayButtonClick() {
        // Set before validation, so a press that fails the limit check still suppresses
        // onPremiumAccountDialogDismiss in onDestroy.
        getPremium = true;

        // Reads the group's current selection. If no listed button is checked, maxPeoples keeps
        // its previous value.
        switch (counterRadioGroup.getCheckedRadioButtonId()) {
            case R.id.workers1RadioButton:
                maxPeoples = 1;
                break;
            case R.id.workers30RadioButton:
                maxPeoples = 30;
                break;
            case R.id.workers60RadioButton:
                maxPeoples = 60;
                break;
            case R.id.workers90RadioButton:
                maxPeoples = 90;
                break;
            case R.id.workers120RadioButton:
                maxPeoples = 120;
                break;
            case R.id.workers150RadioButton:
                maxPeoples = 150;
                break;
            case R.id.workers180RadioButton:
                maxPeoples = 180;
                break;
            case R.id.workers210RadioButton:
                maxPeoples = 210;
                break;
            case R.id.workers240RadioButton:
                maxPeoples = 240;
                break;
            case R.id.workers270RadioButton:
                maxPeoples = 270;
                break;
            case R.id.workers300RadioButton:
                maxPeoples = 300;
                break;
        }
        // A tier passes when peoples.size() - 1 is at most the limit. With 31 people and tier 30,
        // 30 < 30 is false, so onGetPremium(30) runs. With 32 people, 30 < 31 is true and the
        // snackbar shows 31.
        if (maxPeoples < peoples.size() - 1) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.limit_people_info, String.valueOf(peoples.size() - 1)));
        } else {
            mListener.onGetPremium(maxPeoples);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PremiumListener) {
            mListener = (PremiumListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any use of premiumPresenter. onCreate precedes onCreateView, so the
        // getActivePeoples call there sees the injected presenter.
        MyApplication.get(getActivity())
                .getActivityComponent(getActivity()).inject(this);
        premiumPresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_premium, container, false);
        // Fills the @BindView fields and wires the @OnClick methods. Those views are null before
        // this call.
        ButterKnife.bind(this, view);
        payButton.setTypeface(typeface);
        closeTextView.setTypeface(typeface);

        peoples = premiumPresenter.getActivePeoples();

        // Registered before the preselection below, so check() there also fires this listener when
        // it changes the selection. The host can therefore receive onGetPremiumDetails twice on
        // startup.
        counterRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                // Maps the checked button to its limit, using the same table as the pay handler.
                switch (counterRadioGroup.getCheckedRadioButtonId()) {
                    case R.id.workers1RadioButton:
                        maxPeoples = 1;
                        break;
                    case R.id.workers30RadioButton:
                        maxPeoples = 30;
                        break;
                    case R.id.workers60RadioButton:
                        maxPeoples = 60;
                        break;
                    case R.id.workers90RadioButton:
                        maxPeoples = 90;
                        break;
                    case R.id.workers120RadioButton:
                        maxPeoples = 120;
                        break;
                    case R.id.workers150RadioButton:
                        maxPeoples = 150;
                        break;
                    case R.id.workers180RadioButton:
                        maxPeoples = 180;
                        break;
                    case R.id.workers210RadioButton:
                        maxPeoples = 210;
                        break;
                    case R.id.workers240RadioButton:
                        maxPeoples = 240;
                        break;
                    case R.id.workers270RadioButton:
                        maxPeoples = 270;
                        break;
                    case R.id.workers300RadioButton:
                        maxPeoples = 300;
                        break;
                }
                mListener.onGetPremiumDetails(maxPeoples);
            }
        });

        // Picks the first tier whose limit plus 2 exceeds the list size, matching the pay check.
        // For example, 31 people gives 30 and 32 people gives 60. At 302 or more, no button is
        // checked and maxPeoples keeps its current value, which is 0 on a new instance.
        if (peoples.size() < 3) {
            maxPeoples = 1;
            counterRadioGroup.check(R.id.workers1RadioButton);
        } else if (peoples.size() < 32) {
            maxPeoples = 30;
            counterRadioGroup.check(R.id.workers30RadioButton);
        } else if (peoples.size() < 62) {
            maxPeoples = 60;
            counterRadioGroup.check(R.id.workers60RadioButton);
        } else if (peoples.size() < 92) {
            maxPeoples = 90;
            counterRadioGroup.check(R.id.workers90RadioButton);
        } else if (peoples.size() < 122) {
            maxPeoples = 120;
            counterRadioGroup.check(R.id.workers120RadioButton);
        } else if (peoples.size() < 152) {
            maxPeoples = 150;
            counterRadioGroup.check(R.id.workers150RadioButton);
        } else if (peoples.size() < 182) {
            maxPeoples = 180;
            counterRadioGroup.check(R.id.workers180RadioButton);
        } else if (peoples.size() < 212) {
            maxPeoples = 210;
            counterRadioGroup.check(R.id.workers210RadioButton);
        } else if (peoples.size() < 242) {
            maxPeoples = 240;
            counterRadioGroup.check(R.id.workers240RadioButton);
        } else if (peoples.size() < 272) {
            maxPeoples = 270;
            counterRadioGroup.check(R.id.workers270RadioButton);
        } else if (peoples.size() < 302) {
            maxPeoples = 300;
            counterRadioGroup.check(R.id.workers300RadioButton);
        }
        // Always asks the host for the preselected tier's details, whether or not the listener
        // above already fired.
        mListener.onGetPremiumDetails(maxPeoples);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        premiumPresenter.onDetachView();

        // Only when pay was never pressed. mListener is still set here because onDestroy comes
        // before onDetach.
        if (!getPremium) {
            mListener.onPremiumAccountDialogDismiss();
        }
    }

    @Override
    public void onPaymentSuccess() {
        // Closes the progress dialog through GeneralUtils, then dismisses this dialog.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

    @Override
    public void onPaymentFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        // Leaves this dialog open after closing the progress dialog, so the user can choose again.
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.payment_verified));
    }

    /**
     * Contract the host activity must implement. It gets details on each tier change, the count
     * when pay passes the limit check, and a notice when the dialog closes without a pay attempt.
     */
    public interface PremiumListener {
        void onGetPremiumDetails(int maxPeoples);

        void onGetPremium(int maxPeoples);

        void onPremiumAccountDialogDismiss();
    }

    /**
     * Needs the bound views, so it works only after onCreateView. A null price hides the whole
     * price row. Otherwise the text reads "- price / per-month text -".
     */
    public void setPrice(String price) {
        Log.i("PRICECECE ", "PRICECECE" + price);
        if (price != null) {
            moneyDescTextView.setText("- " + price + " / " + getString(R.string.per_month) + " -");
        } else {
            priceRelativeLayout.setVisibility(View.GONE);
        }
    }

}
