/*
 * Drives the login screen: a form for registration, sign-in and password reset, plus a second
 * panel for creating or joining a company. Each button click is checked locally and then handed to
 * the injected LoginPresenter, whose results come back through the LoginActivityMvpView callbacks
 * below. The loginContext field decides what the shared register button does, and the mode link,
 * the forgot-password link and several callbacks switch it. Every request disables the three
 * action buttons and spins the logo, and each callback stops the spin and re-enables them, either
 * directly or through the show*Message helpers. onCreate must inject, bind views and attach the
 * presenter before any click or callback can arrive, and it may forward a signed-in user straight
 * to MainActivity.
 */
package com.caltara.sar.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.enums.LoginContext;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.LoginActivityMvpView;
import com.caltara.sar.ui.Presenters.main.LoginPresenter;
import com.caltara.sar.utilities.ConnectionManager;
import com.caltara.sar.utilities.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

public class LoginActivity extends AppCompatActivity implements LoginActivityMvpView {

    @BindView(R.id.logoImageView)
    ImageView logoImageView;

    @BindView(R.id.registerRelativeLayout)
    RelativeLayout registerRelativeLayout;

    @BindView(R.id.joinScrollView)
    ScrollView joinScrollView;

    @BindView(R.id.modeTextView)
    TextView modeTextView;

    @BindView(R.id.errorTextView)
    TextView errorTextView;

    @BindView(R.id.emailIconTextView)
    TextView emailIconTextView;

    @BindView(R.id.emailEditText)
    EditText emailEditText;

    @BindView(R.id.passwordRelativeLayout)
    RelativeLayout passwordRelativeLayout;

    @BindView(R.id.passwordIconTextView)
    TextView passwordIconTextView;

    @BindView(R.id.passwordEditText)
    EditText passwordEditText;

    @BindView(R.id.showPasswordIconTextView)
    TextView showPasswordIconTextView;

    @BindView(R.id.forgotPasswordTextView)
    TextView forgotPasswordTextView;

    @BindView(R.id.registerButton)
    Button registerButton;

    @BindView(R.id.addCompanyErrorTextView)
    TextView addCompanyErrorTextView;

    @BindView(R.id.addCompanyNameIconTextView)
    TextView addCompanyNameIconTextView;

    @BindView(R.id.addCompanyNameEditText)
    EditText addCompanyNameEditText;

    @BindView(R.id.addCompanyButton)
    Button addCompanyButton;

    @BindView(R.id.joinToCompanyErrorTextView)
    TextView joinToCompanyErrorTextView;

    @BindView(R.id.joinToCompanyIconTextView)
    TextView joinToCompanyIconTextView;

    @BindView(R.id.joinToCompanyEditText)
    EditText joinToCompanyEditText;

    @BindView(R.id.joinToCompanyButton)
    Button joinToCompanyButton;

    @BindView(R.id.ppIconTextView)
    TextView ppIconTextView;

    @BindView(R.id.ppTextTextView)
    TextView ppTextTextView;

    /**
     * Applied to the logo while a request is in flight and cleared when its outcome arrives.
     */
    @Inject
    @Named("rotate")
    Animation rotate;

    /**
     * Filled in onCreate with the stored user and settings, so the routing check there can read
     * the user's company id.
     */
    @Inject
    UserSession userSession;

    @Inject
    Typeface typeface;

    @Inject
    LoginPresenter loginPresenter;

    @Inject
    @Named("Full")
    SimpleDateFormat simpleDateFormat;

    /**
     * Selects the branch of onRegisterButtonClick: REGISTER, SIGNIN or FORGOTPASSWORD. Every path
     * through onCreate that keeps the activity open assigns it, while the path that forwards to
     * MainActivity leaves it unset.
     */
    private LoginContext loginContext;

    /**
     * Return Intent instance to start this activity
     *
     * @param context Context to start activity
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes the existing task before this activity starts,
        // so it becomes the task root and Back cannot return to screens that were open before.
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Called when pp text view clicked.
     */
    @OnClick(R.id.ppTextTextView)
    public void onPpTextViewOnClick() {
        // If no app can handle the view intent, the click is ignored instead of crashing.
        try {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-docs.example/pp.html")));

        } catch (android.content.ActivityNotFoundException e) {
            // do nothing
        }
    }

    /**
     * Called when pp icon text view clicked.
     */
    @OnClick(R.id.ppIconTextView)
    public void onPPTextTextViewOnClick() {
        // Opens the same page with the same fallback as onPpTextViewOnClick, so both views behave
        // alike.
        try {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-docs.example/pp.html")));

        } catch (android.content.ActivityNotFoundException e) {
            // do nothing
        }
    }


    /**
     * Called when add company button clicked.
     */
    @OnClick(R.id.addCompanyButton)
    public void onAddCompanyButtonClick(View view) {
        // Both company-panel error labels are hidden first, so only the outcome of this click is
        // shown.
        joinToCompanyErrorTextView.setVisibility(View.INVISIBLE);
        addCompanyErrorTextView.setVisibility(View.INVISIBLE);

        // An empty name is rejected before the connection check, and no request is sent.
        if(addCompanyNameEditText.getText().toString().length() == 0) {
            showAddCompanyMessage(getString(R.string.fill_company_name_field));
            return;
        }

        if (ConnectionManager.isConnected(this)) {
            // The progress fragment, the spinning logo and the disabled buttons together block a
            // second submission until onAddCompanySuccess or onAddCompanyFail undoes them.
            GeneralUtils.showProgressFragment(getSupportFragmentManager());
            logoImageView.startAnimation(rotate);


            registerButton.setEnabled(false);
            addCompanyButton.setEnabled(false);
            joinToCompanyButton.setEnabled(false);

            // This is the default when no country is found; only a country from the network or the
            // locale overwrites it.
            String currency = getString(R.string.currency_usa);

            // When no telephony service is available the result is null, and the locale branch
            // below is used instead.
            final TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

            if (tm != null) {
                // The network country is preferred over the device locale, and the locale is used
                // only when the network value is null or empty.
                final String networkCountryIso = tm.getNetworkCountryIso();
                if (networkCountryIso != null && !networkCountryIso.isEmpty()) {
                    // The network's country code is turned into a currency string by GeneralUtils.
                    currency = GeneralUtils.getCurrencyString(networkCountryIso, this);
                } else {
                    final Configuration config = getResources().getConfiguration();
                    if(config != null && config.locale != null && config.locale.getCountry() != null) {
                        currency = GeneralUtils.getCurrencyString(config.locale.getCountry(), this);
                    }
                }
            } else {
                // Without a telephony service the device locale's country is the only source, and
                // if it is null the default stays.
                final Configuration config = getResources().getConfiguration();
                if(config != null && config.locale != null && config.locale.getCountry() != null) {
                    currency = GeneralUtils.getCurrencyString(config.locale.getCountry(), this);
                }
            }

            // The chosen currency is sent with the company name, and the result arrives through
            // onAddCompanySuccess or onAddCompanyFail.
            loginPresenter.addCompany(addCompanyNameEditText.getText().toString(), currency, this);
        } else {
            showAddCompanyMessage(getString(R.string.check_internet_connection));
        }
    }

    /**
     * Called when join to company button clicked.
     */
    @OnClick(R.id.joinToCompanyButton)
    public void onJoinToCompanyButtonClick(View view) {
        joinToCompanyErrorTextView.setVisibility(View.INVISIBLE);
        addCompanyErrorTextView.setVisibility(View.INVISIBLE);

        // An empty code stops here with a prompt, so no progress indicator or request is started.
        if(joinToCompanyEditText.getText().toString().length() == 0) {
            showJoinToCompanyMessage(getString(R.string.enter_code));
            return;
        }

        if (ConnectionManager.isConnected(this)) {
            GeneralUtils.showProgressFragment(getSupportFragmentManager());
            logoImageView.startAnimation(rotate);


            registerButton.setEnabled(false);
            addCompanyButton.setEnabled(false);
            joinToCompanyButton.setEnabled(false);

            // The result comes back as onJoinToCompanySuccess, onJoinToCompanyWrongCode or
            // onJoinToCompanyFail.
            loginPresenter.joinToCompany(joinToCompanyEditText.getText().toString());
        } else {
            showJoinToCompanyMessage(getString(R.string.check_internet_connection));
        }
    }

    /**
     * Called when mode text view clicked.
     */
    @OnClick(R.id.modeTextView)
    public void onModeTextViewClick(View view) {
        errorTextView.setVisibility(View.INVISIBLE);
        // Toggles between sign-in and registration. From FORGOTPASSWORD the else branch runs and
        // returns to sign-in, showing again the password field that onForgotPasswordTextViewClick
        // hid.
        if(loginContext == LoginContext.SIGNIN){
            // In registration the forgot-password link is hidden, and the mode link offers login
            // as the way back.
            forgotPasswordTextView.setVisibility(View.GONE);
            modeTextView.setText(getString(R.string.login));
            registerButton.setText(getString(R.string.create_new_account));

            emailEditText.setVisibility(View.VISIBLE);
            passwordRelativeLayout.setVisibility(View.VISIBLE);

            loginContext = LoginContext.REGISTER;
        } else {
            forgotPasswordTextView.setVisibility(View.VISIBLE);

            emailEditText.setVisibility(View.VISIBLE);
            passwordRelativeLayout.setVisibility(View.VISIBLE);

            modeTextView.setText(getString(R.string.sign_up));
            registerButton.setText(getString(R.string.login));

            loginContext = LoginContext.SIGNIN;
        }
    }

    /**
     * Called when forgot password text view clicked.
     */
    @OnClick(R.id.forgotPasswordTextView)
    public void onForgotPasswordTextViewClick(View view) {
        // Password-reset mode needs only the email, so the password field and this link are hidden
        // and the main button becomes a submit action.
        errorTextView.setVisibility(View.INVISIBLE);
        modeTextView.setText(getString(R.string.login));
        registerButton.setText(getString(R.string.submit));

        passwordRelativeLayout.setVisibility(View.GONE);
        forgotPasswordTextView.setVisibility(View.GONE);

        loginContext = LoginContext.FORGOTPASSWORD;
    }

    /**
     * Called when show password icon text view clicked.
     */
    @OnClick(R.id.showPasswordIconTextView)
    public void onShowPasswordIconTextViewClick() {
        // The selection is captured before the transformation changes and restored after it, so
        // the cursor or highlighted range stays where the user left it.
        int startSelection=passwordEditText.getSelectionStart();
        int endSelection=passwordEditText.getSelectionEnd();

        // When a transformation is present it is removed, which shows the password as plain text,
        // and the icon switches to its hide form; otherwise masking is applied again.
        if(passwordEditText.getTransformationMethod() != null && !passwordEditText.getTransformationMethod().getClass().getSimpleName().equals(PasswordTransformationMethod.class.getAnnotations())) {
            showPasswordIconTextView.setText(getString(R.string.icon_hide_password));
            passwordEditText.setTransformationMethod(null);
        } else {
            showPasswordIconTextView.setText(getString(R.string.icon_show_password));
            passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
        }

        passwordEditText.setSelection(startSelection,endSelection);
    }

    /**
     * Called when register button clicked.
     */
    @OnClick(R.id.registerButton)
    public void onRegisterButtonClick(View view) {
        // Only the shared error label is cleared here; the company-panel errors are left as they
        // are.
        errorTextView.setVisibility(View.INVISIBLE);

        // The email is required in every mode, so it is checked before the switch.
        if(emailEditText.getText().toString().length() == 0) {
            showMessage(getString(R.string.fill_email_field));
            return;
        }

        // The pattern only needs at least one character on each side of an @: a@b passes, while ab
        // and @b fail.
        Pattern pattern = Pattern.compile("^(.+)@(.+)$");
        Matcher matcher = pattern.matcher(emailEditText.getText().toString());

        if(! matcher.matches() ) {
            showMessage(getString(R.string.email_security));
            return;
        }

        // Each branch sends one presenter request, and a failed check returns early without
        // disabling any button.
        switch (loginContext) {
            case REGISTER:
                if(passwordEditText.getText().toString().length() == 0) {
                    showMessage(getString(R.string.fill_password_field));
                    return;
                }

                // Only registration has a minimum length, so 12345 is rejected and 123456
                // accepted; sign-in below only needs a non-empty password.
                if(passwordEditText.getText().toString().length() < 6) {
                    showMessage(getString(R.string.password_security));
                    return;
                }

                if (ConnectionManager.isConnected(this)) {
                    // These requests spin the logo and lock the buttons but, unlike the company
                    // panel, do not show the progress fragment.
                    logoImageView.startAnimation(rotate);
                    registerButton.setEnabled(false);
                    addCompanyButton.setEnabled(false);
                    joinToCompanyButton.setEnabled(false);

                    loginPresenter.register(emailEditText.getText().toString(), passwordEditText.getText().toString());
                } else {
                    showMessage(getString(R.string.check_internet_connection));
                }
                break;

            case SIGNIN:
                if(passwordEditText.getText().toString().length() == 0) {
                    showMessage(getString(R.string.fill_password_field));
                    return;
                }

                if (ConnectionManager.isConnected(this)) {
                    logoImageView.startAnimation(rotate);
                    registerButton.setEnabled(false);
                    addCompanyButton.setEnabled(false);
                    joinToCompanyButton.setEnabled(false);

                    loginPresenter.signIn(emailEditText.getText().toString(), passwordEditText.getText().toString());
                } else {
                    showMessage(getString(R.string.check_internet_connection));
                }
                break;

            case FORGOTPASSWORD:
                // Password reset sends only the email, since the password field is hidden in this
                // mode and is not read.
                if (ConnectionManager.isConnected(this)) {
                    logoImageView.startAnimation(rotate);
                    registerButton.setEnabled(false);
                    addCompanyButton.setEnabled(false);
                    joinToCompanyButton.setEnabled(false);

                    loginPresenter.forgotPassword(emailEditText.getText().toString());
                } else {
                    showMessage(getString(R.string.check_internet_connection));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Injection has to run before the presenter calls below, since loginPresenter, typeface,
        // userSession and rotate are all used later in this method.
        MyApplication.get(this).getActivityComponent(this).inject(this);

        ButterKnife.bind(this);


        // Tablets are forced to landscape and phones to portrait, but only when the current
        // orientation is the other one.
        if(getResources().getBoolean(R.bool.isTablet)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // The view is attached before the presenter is queried, so its later callbacks can reach
        // this activity; onDestroy detaches it.
        loginPresenter.onAttachView(this);

        GeneralUtils.setNavigationBarColorIfPossible(this);

        // The injected typeface is applied to every icon text view, including the show-password
        // toggle.
        showPasswordIconTextView.setTypeface(typeface);
        emailIconTextView.setTypeface(typeface);
        passwordIconTextView.setTypeface(typeface);
        addCompanyNameIconTextView.setTypeface(typeface);
        joinToCompanyIconTextView.setTypeface(typeface);
        ppIconTextView.setTypeface(typeface);

        // The session is loaded before the routing decision below, which reads the user's company
        // id from it.
        userSession.setUser(loginPresenter.getUser());
        userSession.setSettings(loginPresenter.getSettings());

        // Routing works in order: a signed-in user with a company id goes straight to
        // MainActivity, a signed-in user without one sees the company panel, a stored registration
        // flag opens the sign-in form, and otherwise the registration form is shown.
        if(loginPresenter.isSignIn() && userSession.getUser() != null && userSession.getUser().getCompanyServerId() != null) {
            if(getIntent().getExtras() != null) {
                // Notification extras choose the MainActivity intent. The schedule flag is checked
                // first and then the leave-of-absence flag, and any other extras fall back to the
                // plain intent. Each case calls finish so that this screen leaves the back stack.
                if(getIntent().getExtras().get("schedule_notification_key_extras") != null && (Boolean) getIntent().getExtras().get("schedule_notification_key_extras")) {
                    startActivity(MainActivity.getStartIntentFromScheduleNotification(this));
                    finish();
                } else if(getIntent().getExtras().get("leave_of_absence_notification_key_extras") != null && (Boolean) getIntent().getExtras().get("leave_of_absence_notification_key_extras")) {
                    startActivity(MainActivity.getStartIntentFromDayOffNotification(this));
                    finish();
                } else {
                    startActivity(MainActivity.getStartIntent(this));
                    finish();
                }
            } else {
                startActivity(MainActivity.getStartIntent(this));
                finish();
            }
        } else if(loginPresenter.isSignIn()) {
            // The user is signed in but has no company, so the company panel replaces the
            // registration layout while the form is still set up for sign-in.
            registerRelativeLayout.setVisibility(View.GONE);
            joinScrollView.setVisibility(View.VISIBLE);

            loginContext = LoginContext.SIGNIN;
            modeTextView.setText(getString(R.string.login));
            modeTextView.setText(getString(R.string.sign_up));

            registerButton.setText(getString(R.string.login));

            forgotPasswordTextView.setVisibility(View.VISIBLE);
        } else if(loginPresenter.isRegisterSharedPref()) {
            // A user who registered before sees the sign-in form with the forgot-password link.
            forgotPasswordTextView.setVisibility(View.VISIBLE);
            registerButton.setText(getString(R.string.login));
            modeTextView.setText(getString(R.string.sign_up));
            loginContext = LoginContext.SIGNIN;
        } else {
            // On first run the form is in registration mode, and the mode link offers login
            // instead.
            forgotPasswordTextView.setVisibility(View.GONE);
            loginContext = LoginContext.REGISTER;
            modeTextView.setText(getString(R.string.login));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the animation and buttons the way a callback would, then detaches the view,
        // matching the onAttachView call in onCreate.
        logoImageView.clearAnimation();
        registerButton.setEnabled(true);
        addCompanyButton.setEnabled(true);
        joinToCompanyButton.setEnabled(true);

        loginPresenter.onDetachView();
    }

    /**
     * Shared error path for the email form: it closes any progress fragment, stops the logo,
     * re-enables all three buttons and shows the text in the main error label. The two helpers
     * below do the same for the add-company and join-company labels.
     */
    private void showMessage(String message) {
        GeneralUtils.closeProgressFragment(getSupportFragmentManager());
        logoImageView.clearAnimation();

        registerButton.setEnabled(true);
        addCompanyButton.setEnabled(true);
        joinToCompanyButton.setEnabled(true);

        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(message);
    }

    private void showAddCompanyMessage(String message) {
        GeneralUtils.closeProgressFragment(getSupportFragmentManager());
        logoImageView.clearAnimation();

        registerButton.setEnabled(true);
        addCompanyButton.setEnabled(true);
        joinToCompanyButton.setEnabled(true);

        addCompanyErrorTextView.setVisibility(View.VISIBLE);
        addCompanyErrorTextView.setText(message);
    }

    private void showJoinToCompanyMessage(String message) {
        GeneralUtils.closeProgressFragment(getSupportFragmentManager());
        logoImageView.clearAnimation();

        registerButton.setEnabled(true);
        addCompanyButton.setEnabled(true);
        joinToCompanyButton.setEnabled(true);

        joinToCompanyErrorTextView.setVisibility(View.VISIBLE);
        joinToCompanyErrorTextView.setText(message);
    }

    @Override
    public void onSignInSuccess() {
        // The buttons are re-enabled before moving on, and this screen is then finished so Back
        // does not return to it.
        logoImageView.clearAnimation();
        registerButton.setEnabled(true);
        addCompanyButton.setEnabled(true);
        joinToCompanyButton.setEnabled(true);

        startActivity(MainActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void onSignInFail() {
        showMessage(getString(R.string.something_goes_wrong));
    }

    @Override
    public void onSignInWrongEmailOrPassword() {
        showMessage(getString(R.string.wrong_email_or_password));
    }

    @Override
    public void onSignInWithoutCompanySuccess() {
        logoImageView.clearAnimation();
        registerButton.setEnabled(true);
        addCompanyButton.setEnabled(true);
        joinToCompanyButton.setEnabled(true);

        // The account has no company yet, so the company panel replaces the registration layout.
        registerRelativeLayout.setVisibility(View.GONE);
        joinScrollView.setVisibility(View.VISIBLE);

        loginContext = LoginContext.SIGNIN;
        modeTextView.setText(getString(R.string.login));
        modeTextView.setText(getString(R.string.sign_up));

        registerButton.setText(getString(R.string.login));

        forgotPasswordTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegisterSuccess() {
        logoImageView.clearAnimation();
        registerButton.setEnabled(true);
        addCompanyButton.setEnabled(true);
        joinToCompanyButton.setEnabled(true);

        // The keyboard is hidden through the focused view's window token; when no view has focus
        // there is nothing to hide.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


        // A new account has no company, so the company panel comes next.
        registerRelativeLayout.setVisibility(View.GONE);
        joinScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegisterFail() {
        showMessage(getString(R.string.something_goes_wrong));
    }

    @Override
    public void onRegisterEmailExist() {
        showMessage(getString(R.string.email_exist));

        // After the error is shown, the form switches to sign-in mode with all fields visible so
        // the user can log in with the existing account.
        forgotPasswordTextView.setVisibility(View.VISIBLE);
        emailEditText.setVisibility(View.VISIBLE);
        passwordRelativeLayout.setVisibility(View.VISIBLE);
        modeTextView.setText(getString(R.string.sign_up));
        registerButton.setText(getString(R.string.login));
        loginContext = LoginContext.SIGNIN;
    }

    @Override
    public void onRegisterDeviceExist(String numberOfUsers) {
        // The user count arrives as a string and is formatted by GeneralUtils before it fills the
        // device_exist placeholder. The form then switches to sign-in mode, as in
        // onRegisterEmailExist.
        showMessage(getString(R.string.device_exist, GeneralUtils.stringIntegerToString(numberOfUsers)));

        forgotPasswordTextView.setVisibility(View.VISIBLE);
        emailEditText.setVisibility(View.VISIBLE);
        passwordRelativeLayout.setVisibility(View.VISIBLE);
        modeTextView.setText(getString(R.string.sign_up));
        registerButton.setText(getString(R.string.login));
        loginContext = LoginContext.SIGNIN;
    }

    @Override
    public void onForgotPasswordSuccess() {
        // The confirmation also uses the error label, and the form goes from password-reset mode
        // back to sign-in, which brings back the password field.
        showMessage(getString(R.string.email_send_info));

        forgotPasswordTextView.setVisibility(View.VISIBLE);
        emailEditText.setVisibility(View.VISIBLE);
        passwordRelativeLayout.setVisibility(View.VISIBLE);
        modeTextView.setText(getString(R.string.sign_up));
        registerButton.setText(getString(R.string.login));
        loginContext = LoginContext.SIGNIN;
    }

    @Override
    public void onForgotPasswordFail() {
        showMessage(getString(R.string.something_goes_wrong));
    }

    @Override
    public void onForgotPasswordWrongEmail() {
        showMessage(getString(R.string.wrong_email));
    }

    @Override
    public void onAddCompanySuccess() {
        logoImageView.clearAnimation();
        registerButton.setEnabled(true);
        addCompanyButton.setEnabled(true);
        joinToCompanyButton.setEnabled(true);
        // Unlike the sign-in success path, the company flows also close the progress fragment that
        // they opened.
        GeneralUtils.closeProgressFragment(getSupportFragmentManager());
        startActivity(MainActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void onAddCompanyFail() {
        showAddCompanyMessage(getString(R.string.something_goes_wrong));
    }

    @Override
    public void onJoinToCompanySuccess() {
        logoImageView.clearAnimation();
        registerButton.setEnabled(true);
        addCompanyButton.setEnabled(true);
        joinToCompanyButton.setEnabled(true);
        GeneralUtils.closeProgressFragment(getSupportFragmentManager());
        startActivity(MainActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void onJoinToCompanyWrongCode() {
        showJoinToCompanyMessage(getString(R.string.wrong_code));
    }

    @Override
    public void onJoinToCompanyFail() {
        showJoinToCompanyMessage(getString(R.string.something_goes_wrong));
    }

    @Override
    public void onCheckForUpdatesSuccess(Long newestVersionCode) {
        // The dialog appears only for a strictly newer code: with an installed code of 40, a
        // reported 41 shows it and 40 does not.
        if(newestVersionCode > GeneralUtils.getAppVersionCode(this)) {
            showNewVersiontDialog();
        }
    }

    @Override
    public void onCheckForUpdatesFail() {

    }

    @Override
    public void onDeleteMyPeople() {
        showMessage(getString(R.string.remove_from_company));
    }

    private void showNewVersiontDialog() {
        // The dialog has no title bar and cannot be cancelled by Back or an outside touch, and the
        // OK handler only opens the store without dismissing it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_version);
        dialog.setTitle("");
        dialog.setCancelable(false);

        TextView okTextView = dialog.findViewById(R.id.okTextView);

        TextView infoIconTextView = dialog.findViewById(R.id.infoIconTextView);
        infoIconTextView.setTypeface(typeface);

        okTextView.setOnClickListener(view1 -> {
            try {
                // The store app's market scheme is tried first, and if no app handles it the same
                // package page opens through the web store address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (android.content.ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });


        dialog.show();
    }
}
