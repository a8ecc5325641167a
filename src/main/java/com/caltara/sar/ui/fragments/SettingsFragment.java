/*
 * Shows a dialog where the user picks a 24-hour or AM/PM time format and, for users with the BOSS
 * permission, a currency, and hands each choice to SettingsPresenter as soon as a spinner
 * selection changes. onCreate injects dependencies, attaches this view to the presenter and builds
 * both option lists; onCreateView then binds the views, fills the spinners and preselects the
 * stored values, so it relies on onCreate having run. A currency is sent only while a network
 * connection exists. Otherwise, and when the presenter reports failure through
 * onChangeCurrencyFail, the spinner is moved back to the currency held by UserSession. Back and OK
 * only close the dialog, because every choice has already been applied.
 */
package com.caltara.sar.ui.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTouch;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.CurrencyAdapter;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.SettingsMvpView;
import com.caltara.sar.ui.Presenters.main.SettingsPresenter;
import com.caltara.sar.utilities.ConnectionManager;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsFragment extends DialogFragment implements SettingsMvpView{

    /**
     * Receives time and currency changes and reports the currency result back through the
     * SettingsMvpView callbacks; it is attached in onCreate and detached in onDestroy.
     */
    @Inject
    SettingsPresenter settingsPresenter;

    /**
     * Supplies the stored currency used to preselect and revert the currency spinner, and the
     * user's permissions that decide whether the currency row is shown.
     */
    @Inject
    UserSession userSession;

    /**
     * Applied in onCreateView to the back text, both spinner arrows and the OK button.
     */
    @Inject
    Typeface typeface;

    @Inject
    CurrencyAdapter currencyAdapter;

    /**
     * Played on the OK button when a finger goes down; zoomOut below is played when it lifts.
     */
    @Inject
    @Named("ZoomInButton")
    Animation zoomIn;

    @Inject
    @Named("ZoomOutButton")
    Animation zoomOut;

    /**
     * ButterKnife views stay null until onCreateView calls ButterKnife.bind, so no method that
     * touches them may run before that.
     */
    @BindView(R.id.backTextView) TextView backTextView;
    @BindView(R.id.okButton) Button okButton;
    @BindView(R.id.timeSpinnerArrowTextView) TextView timeSpinnerArrowTextView;
    @BindView(R.id.timeSpinner) Spinner timeSpinner;
    @BindView(R.id.currencySpinnerArrowTextView) TextView currencySpinnerArrowTextView;
    @BindView(R.id.currencySpinner) Spinner currencySpinner;
    @BindView(R.id.currencyLinearLayout) LinearLayout currencyLinearLayout;
    @BindView(R.id.mainRelativeLayout) RelativeLayout mainRelativeLayout;

    /**
     * List order fixes the stored time preference: position 0 is the 24-hour label and position 1
     * is the AM/PM label.
     */
    private List<String> times;
    /**
     * Sorted at the end of onCreate; spinner positions index this sorted order, so a position must
     * always be resolved through this same list.
     */
    private List<String> currencies;
    // The first selection event comes from the initial setup and is skipped
    private boolean spinnerChange;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    private SettingsListener mListener;


    public SettingsFragment() {
        // Required empty public constructor
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Also fires for the initial setSelection in onCreateView; there is no skip flag here, so
     * opening the dialog writes the stored time preference back once.
     */
    @OnItemSelected(R.id.timeSpinner)
    public void onTimeItemSelected(int position){
        settingsPresenter.setTimePrefFromSharedPref(position);
    }

    @OnItemSelected(R.id.currencySpinner)
    public void onCurrencyItemSelected(int position){
        // spinnerChange starts false and is set true at the end of every call, so only the very
        // first event is ignored and every later one is handled.
        if(spinnerChange) {
            // Offline: the user is warned, then the list is scanned for the label whose first
            // substring equals the stored currency and that entry is reselected. If nothing
            // matches, the spinner keeps the user's choice.
            if(!ConnectionManager.isConnected(getActivity())) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.check_internet_connection));
                int i=0;
                for (String item : currencies) {
                    if (GeneralUtils.getFirstSubstring(item).equals(userSession.getSettings().getCurrency())) {
                        currencySpinner.setSelection(i);
                        break;
                    }
                    i++;
                }
            }
            else {
                // Sends the same key, the first substring of the label, that the lookups compare
                // against userSession's currency.
                settingsPresenter.setCurrency(GeneralUtils.getFirstSubstring(currencies.get(position)));
            }
        }
        spinnerChange = true;

    }

    /**
     * dismissAllowingStateLoss does not throw if the fragment's state has already been saved; the
     * dismissal may simply not be restored.
     */
    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.okButton)
    public void onOkButtonClick() {
        dismissAllowingStateLoss();
    }

    /**
     * Returns false so the touch is not consumed and the click still reaches onOkButtonClick.
     */
    @OnTouch(R.id.okButton)
    public boolean onOkButtonTouch(MotionEvent event){
        if(event.getAction() == MotionEvent.ACTION_DOWN) okButton.startAnimation(zoomIn);
        if(event.getAction() == MotionEvent.ACTION_UP) okButton.startAnimation(zoomOut);
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any Activity that shows this dialog must implement SettingsListener, or attaching throws
        // a RuntimeException.
        if (activity instanceof SettingsListener) {
            mListener = (SettingsListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because settingsPresenter is null until inject fills it and
        // onAttachView is called on it next.
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        settingsPresenter.onAttachView(this);

        times = new ArrayList<>();
        times.add(getString(R.string.h_24));
        times.add(getString(R.string.am_pm));

        // Entries are appended in no particular order; the sort below decides the positions the
        // spinner shows.
        currencies = new ArrayList<>();
        currencies.add(getString(R.string.currency_usa) + " " + getString(R.string.currency_usa_sign));
        currencies.add(getString(R.string.currency_canada) + " " + getString(R.string.currency_canada_sign));
        currencies.add(getString(R.string.currency_australia) + " " + getString(R.string.currency_australia_sign));
        currencies.add(getString(R.string.currency_new_zealand) + " " + getString(R.string.currency_new_zealand_sign));
        currencies.add(getString(R.string.currency_ireland) + " " + getString(R.string.currency_ireland_sign));
        currencies.add(getString(R.string.currency_united_kingdom) + " " + getString(R.string.currency_united_kingdom_sign));
        currencies.add(getString(R.string.currency_poland) + " " + getString(R.string.currency_poland_sign));

        currencies.add(getString(R.string.currency_india) + " " + getString(R.string.currency_india_sign));

        currencies.add(getString(R.string.currency_nigeria) + " " + getString(R.string.currency_nigeria_sign));
        currencies.add(getString(R.string.currency_kenya) + " " + getString(R.string.currency_kenya_sign));

        currencies.add(getString(R.string.currency_jamaica) + " " + getString(R.string.currency_jamaica_sign));
        currencies.add(getString(R.string.currency_ghana) + " " + getString(R.string.currency_ghana_sign));
        currencies.add(getString(R.string.currency_trinidad_and_tobago) + " " + getString(R.string.currency_trinidad_and_tobago_sign));

        currencies.add(getString(R.string.currency_mexico) + " " + getString(R.string.currency_mexico_sign));
        currencies.add(getString(R.string.currency_colombia) + " " + getString(R.string.currency_colombia_sign));
        currencies.add(getString(R.string.currency_argentina) + " " + getString(R.string.currency_argentina_sign));

        currencies.add(getString(R.string.currency_peru) + " " + getString(R.string.currency_peru_sign));
        currencies.add(getString(R.string.currency_venezuela) + " " + getString(R.string.currency_venezuela_sign));
        currencies.add(getString(R.string.currency_chile) + " " + getString(R.string.currency_chile_sign));
        currencies.add(getString(R.string.currency_guatemala) + " " + getString(R.string.currency_guatemala_sign));
        currencies.add(getString(R.string.currency_cuba) + " " + getString(R.string.currency_cuba_sign));
        currencies.add(getString(R.string.currency_bolivia) + " " + getString(R.string.currency_bolivia_sign));
        currencies.add(getString(R.string.currency_dominican_republic) + " " + getString(R.string.currency_dominican_republic_sign));
        currencies.add(getString(R.string.currency_honduras) + " " + getString(R.string.currency_honduras_sign));
        currencies.add(getString(R.string.currency_paraguay) + " " + getString(R.string.currency_paraguay_sign));
        currencies.add(getString(R.string.currency_nicaragua) + " " + getString(R.string.currency_nicaragua_sign));
        currencies.add(getString(R.string.currency_costa_rica) + " " + getString(R.string.currency_costa_rica_sign));
        currencies.add(getString(R.string.currency_uruguay) + " " + getString(R.string.currency_uruguay_sign));

        currencies.add(getString(R.string.currency_equatorial_guinea) + " " + getString(R.string.currency_equatorial_guinea_sign));

        currencies.add(getString(R.string.currency_albania) + " " + getString(R.string.currency_albania));
        currencies.add(getString(R.string.currency_algieria) + " " + getString(R.string.currency_algieria));
        currencies.add(getString(R.string.currency_angola) + " " + getString(R.string.currency_angola));
        currencies.add(getString(R.string.currency_arabia_audyjska) + " " + getString(R.string.currency_arabia_audyjska));
        currencies.add(getString(R.string.currency_armenia) + " " + getString(R.string.currency_armenia));
        currencies.add(getString(R.string.currency_aruba) + " " + getString(R.string.currency_aruba));
        currencies.add(getString(R.string.currency_azerbejdzan) + " " + getString(R.string.currency_azerbejdzan));
        currencies.add(getString(R.string.currency_bahamy) + " " + getString(R.string.currency_bahamy));
        currencies.add(getString(R.string.currency_bahrajn) + " " + getString(R.string.currency_bahrajn));
        currencies.add(getString(R.string.currency_bangladesz) + " " + getString(R.string.currency_bangladesz));
        currencies.add(getString(R.string.currency_belize) + " " + getString(R.string.currency_belize));
        currencies.add(getString(R.string.currency_bialorus) + " " + getString(R.string.currency_bialorus));
        currencies.add(getString(R.string.currency_bosnia_i_hercegowina) + " " + getString(R.string.currency_bosnia_i_hercegowina));
        currencies.add(getString(R.string.currency_botswana) + " " + getString(R.string.currency_botswana));
        currencies.add(getString(R.string.currency_brazylia) + " " + getString(R.string.currency_brazylia));
        currencies.add(getString(R.string.currency_bulgaria) + " " + getString(R.string.currency_bulgaria));
        currencies.add(getString(R.string.currency_chiny) + " " + getString(R.string.currency_chiny));
        currencies.add(getString(R.string.currency_dania) + " " + getString(R.string.currency_dania));
        currencies.add(getString(R.string.currency_chorwacja) + " " + getString(R.string.currency_chorwacja));
        currencies.add(getString(R.string.currency_czechy) + " " + getString(R.string.currency_czechy));
        currencies.add(getString(R.string.currency_egipt) + " " + getString(R.string.currency_egipt));
        currencies.add(getString(R.string.currency_fidzi) + " " + getString(R.string.currency_fidzi));
        currencies.add(getString(R.string.currency_filipiny) + " " + getString(R.string.currency_filipiny));
        currencies.add(getString(R.string.currency_hongkong) + " " + getString(R.string.currency_hongkong));
        currencies.add(getString(R.string.currency_iran) + " " + getString(R.string.currency_iran));
        currencies.add(getString(R.string.currency_islandia) + " " + getString(R.string.currency_islandia));
        currencies.add(getString(R.string.currency_izrael) + " " + getString(R.string.currency_izrael));
        currencies.add(getString(R.string.currency_japonia) + " " + getString(R.string.currency_japonia));
        currencies.add(getString(R.string.currency_jemen) + " " + getString(R.string.currency_jemen));
        currencies.add(getString(R.string.currency_jordania) + " " + getString(R.string.currency_jordania));
        currencies.add(getString(R.string.currency_kambodza) + " " + getString(R.string.currency_kambodza));
        currencies.add(getString(R.string.currency_kazachstan) + " " + getString(R.string.currency_kazachstan));
        currencies.add(getString(R.string.currency_koread_pd) + " " + getString(R.string.currency_koread_pd));
        currencies.add(getString(R.string.currency_kuwejt) + " " + getString(R.string.currency_kuwejt));
        currencies.add(getString(R.string.currency_liban) + " " + getString(R.string.currency_liban));
        currencies.add(getString(R.string.currency_macedonia) + " " + getString(R.string.currency_macedonia));
        currencies.add(getString(R.string.currency_malezja) + " " + getString(R.string.currency_malezja));
        currencies.add(getString(R.string.currency_maroko) + " " + getString(R.string.currency_maroko));
        currencies.add(getString(R.string.currency_moldawia) + " " + getString(R.string.currency_moldawia));
        currencies.add(getString(R.string.currency_mozambik) + " " + getString(R.string.currency_mozambik));
        currencies.add(getString(R.string.currency_namibia) + " " + getString(R.string.currency_namibia));
        currencies.add(getString(R.string.currency_norwegia) + " " + getString(R.string.currency_norwegia));
        currencies.add(getString(R.string.currency_oman) + " " + getString(R.string.currency_oman));
        currencies.add(getString(R.string.currency_pakistan) + " " + getString(R.string.currency_pakistan));
        currencies.add(getString(R.string.currency_rosja) + " " + getString(R.string.currency_rosja));
        currencies.add(getString(R.string.currency_rumunia) + " " + getString(R.string.currency_rumunia));
        currencies.add(getString(R.string.currency_serbia) + " " + getString(R.string.currency_serbia));
        currencies.add(getString(R.string.currency_singapur) + " " + getString(R.string.currency_singapur));
        currencies.add(getString(R.string.currency_sri_lanka) + " " + getString(R.string.currency_sri_lanka));
        currencies.add(getString(R.string.currency_sudan) + " " + getString(R.string.currency_sudan));
        currencies.add(getString(R.string.currency_szwajcaria) + " " + getString(R.string.currency_szwajcaria));
        currencies.add(getString(R.string.currency_szwecja) + " " + getString(R.string.currency_szwecja));

        currencies.add(getString(R.string.currency_tajlandia) + " " + getString(R.string.currency_tajlandia));
        currencies.add(getString(R.string.currency_tajwan) + " " + getString(R.string.currency_tajwan));
        currencies.add(getString(R.string.currency_tanzania) + " " + getString(R.string.currency_tanzania));
        currencies.add(getString(R.string.currency_tunezja) + " " + getString(R.string.currency_tunezja));
        currencies.add(getString(R.string.currency_turcja) + " " + getString(R.string.currency_turcja));
        currencies.add(getString(R.string.currency_turkmenistan) + " " + getString(R.string.currency_turkmenistan));
        currencies.add(getString(R.string.currency_uganda) + " " + getString(R.string.currency_uganda));
        currencies.add(getString(R.string.currency_ukraina) + " " + getString(R.string.currency_ukraina));
        currencies.add(getString(R.string.currency_uzbekistan) + " " + getString(R.string.currency_uzbekistan));
        currencies.add(getString(R.string.currency_wegry) + " " + getString(R.string.currency_wegry));
        currencies.add(getString(R.string.currency_wietnam) + " " + getString(R.string.currency_wietnam));
        currencies.add(getString(R.string.currency_zambia) + " " + getString(R.string.currency_zambia));
        currencies.add(getString(R.string.currency_zimbabwe) + " " + getString(R.string.currency_zimbabwe));
        currencies.add(getString(R.string.currency_zjedn_emiraty_arabskie) + " " + getString(R.string.currency_zjedn_emiraty_arabskie));



        // String.compareTo orders by UTF-16 code units, so it is case-sensitive: a label starting
        // with "Z" (90) sorts before one starting with "a" (97). Equal labels are kept side by
        // side, because sorting never removes duplicates.
        Collections.sort(currencies, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareTo(s2);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before any bound view is used below.
        ButterKnife.bind(this, v);
        backTextView.setTypeface(typeface);
        timeSpinnerArrowTextView.setTypeface(typeface);
        currencySpinnerArrowTextView.setTypeface(typeface);
        okButton.setTypeface(typeface);
        // The adapter wraps the times list itself, so the labels shown are exactly the entries
        // added in onCreate.
        timeSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.string_item, times));

        // The returned value is used directly as a position into times, so it has to be 0 or 1.
        timeSpinner.setSelection(settingsPresenter.getTimePrefFromSharedPref());

        // Preselection keeps the first label whose first substring equals the stored currency. If
        // none matches, setSelection is never called and the spinner stays on its first entry.
        currencySpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.string_item, currencies));
        int i=0;
        for (String item : currencies) {
            if (GeneralUtils.getFirstSubstring(item).equals(userSession.getSettings().getCurrency())) {
                currencySpinner.setSelection(i);
                break;
            }
            i++;
        }

        // Compares the stored permission number with the enum ordinal, so the permission codes
        // must follow the declaration order of Permissions. The row is made visible only for BOSS;
        // for anyone else it keeps its layout visibility.
        if(userSession.getUser().getPermissions() == Permissions.BOSS.ordinal())
            currencyLinearLayout.setVisibility(View.VISIBLE);


        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching in onDestroy pairs with the attach in onCreate, so the presenter keeps this
        // view across view re-creation until the fragment itself is destroyed.
        settingsPresenter.onDetachView();
    }

    /**
     * Presenter callback for a rejected currency change: shows a generic error and moves the
     * spinner back to whatever currency userSession currently reports.
     */
    @Override
    public void onChangeCurrencyFail() {
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
        int i=0;
        for (String item : currencies) {
            if (GeneralUtils.getFirstSubstring(item).equals(userSession.getSettings().getCurrency())) {
                currencySpinner.setSelection(i);
                break;
            }
            i++;
        }
    }

    /**
     * Nothing to update, since the spinner already shows the newly chosen currency.
     */
    @Override
    public void onChangeCurrencySuccess() {

    }

    /**
     * Declares no methods; it is used only by the type check in onAttach.
     */
    public interface SettingsListener {

    }
}
