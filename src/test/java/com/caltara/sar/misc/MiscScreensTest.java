/*
 * Opens settings, my account, premium and help from the drawer of a freshly signed-up boss and
 * checks what each screen writes. The writes checked are device preferences, Realtime Database
 * nodes under users/ and companys/<id>/settings, and the intents the activity starts. The @Before
 * sign-up prepares main, a DataManager and the company id for every test, and open() fires a
 * drawer item and returns the DialogFragment it shows. Names, e-mails and passwords are compared
 * in their enc() form, so the expected values go through the same GeneralUtils encoding the app
 * uses.
 */
package com.caltara.sar.misc;

import static com.caltara.sar.TestSupport.BOSS_EMAIL;
import static com.caltara.sar.TestSupport.BOSS_PASSWORD;
import static com.caltara.sar.TestSupport.dbValue;
import static com.caltara.sar.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.caltara.sar.R;
import com.caltara.sar.TestSupport;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserNode;
import com.caltara.sar.ui.activities.LoginActivity;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.ui.fragments.HelpFragment;
import com.caltara.sar.ui.fragments.MyAccountFragment;
import com.caltara.sar.ui.fragments.PremiumFragment;
import com.caltara.sar.ui.fragments.SettingsFragment;
import com.caltara.sar.utilities.GeneralUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings, my account, premium and help, each opened from the main screen's drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {

    /**
     * These fields are set afresh for each test by signUp and shared by the helpers below.
     */
    private MainActivity main;
    private DataManager dataManager;
    private String companyId;

    @Before
    public void signUp() {
        main = TestSupport.signUpBoss();
        // A separate DataManager on the application context reads back what the activity has
        // stored.
        dataManager = new DataManager(RuntimeEnvironment.getApplication());
        companyId = dataManager.getUser().getCompanyServerId();
    }

    /** The time format is kept on the device; the boss's currency goes to the company. */
    @Test
    public void settingsStoreTimeFormatAndCompanyCurrency() {
        View view = open(R.id.nav_settings, SettingsFragment.class).getView();
        // The currency row is visible for the boss who just signed up.
        assertEquals(View.VISIBLE, view.findViewById(R.id.currencyLinearLayout).getVisibility());

        ((Spinner) view.findViewById(R.id.timeSpinner)).setSelection(1);
        Spinner currencySpinner = view.findViewById(R.id.currencySpinner);
        // The currency is chosen by its displayed label, and only the code part "EUR" is expected
        // in both the company settings and the local settings. position fails here if the label is
        // not offered.
        currencySpinner.setSelection(position(currencySpinner, "EUR €"));
        idle();

        assertEquals(1, dataManager.getTimePrefFromSharedPref());
        assertEquals("EUR", dbValue("companys/" + companyId + "/settings/currency", String.class));
        assertEquals("EUR", dataManager.getSettings().getCurrency());
    }

    /** E-mail, password and company name are changed for the account and the company. */
    @Test
    public void myAccountChangesEmailPasswordAndCompanyName() {
        MyAccountFragment fragment = open(R.id.nav_my_account, MyAccountFragment.class);
        View view = fragment.getView();
        // The form starts filled with the sign-up values in clear text.
        assertEquals(BOSS_EMAIL, text(view, R.id.emailEditText));
        assertEquals(BOSS_PASSWORD, text(view, R.id.passwordEditText));
        assertEquals("Boss company", text(view, R.id.companyEditText));

        ((EditText) view.findViewById(R.id.emailEditText)).setText("chief@mail.example");
        ((EditText) view.findViewById(R.id.passwordEditText)).setText("secret2");
        ((EditText) view.findViewById(R.id.companyEditText)).setText("Chief company");
        view.findViewById(R.id.okButton).performClick();
        idle();

        // The user node moves to a new key: nothing is left under the old e-mail's key, and the
        // new key holds the new encoded password.
        assertNull(dbValue("users/" + enc(BOSS_EMAIL), UserNode.class));
        assertEquals(enc("secret2"), dbValue("users/" + enc("chief@mail.example"), UserNode.class).getPassword());
        assertEquals(enc("Chief company"), dbValue("companys/" + companyId + "/settings/companyName", String.class));
        assertEquals(enc("chief@mail.example"), dataManager.getUser().getEmail());
        // After OK the fragment is dismissed and the drawer header shows the new company name in
        // clear text.
        assertNull(fragment(MyAccountFragment.class));
        assertEquals("Chief company", ((TextView) main.findViewById(R.id.companyNameAutofitTextView)).getText().toString());
    }

    /** An e-mail without "@" is refused as on the sign-in screen and nothing is written. */
    @Test
    public void myAccountRefusesEmailWithoutAt() {
        MyAccountFragment fragment = open(R.id.nav_my_account, MyAccountFragment.class);
        ((EditText) fragment.getView().findViewById(R.id.emailEditText)).setText("chief.mail.example");
        fragment.getView().findViewById(R.id.okButton).performClick();
        idle();

        // The refusal text appears inside the dialog's own window, where shows searches the whole
        // tree for it. No node is written under the new address, and the old node stays.
        assertTrue(shows(fragment.getDialog().getWindow().getDecorView(), main.getString(R.string.email_security)));
        assertNull(dbValue("users/" + enc("chief.mail.example"), UserNode.class));
        assertNotNull(dbValue("users/" + enc(BOSS_EMAIL), UserNode.class));
    }

    /**
     * The new company name is stored on the device as soon as the company has it, before the
     * steps after it (a failure there must not lose it).
     */
    @Test
    public void myAccountStoresNewCompanyNameLocallyAtOnce() {
        MyAccountFragment fragment = open(R.id.nav_my_account, MyAccountFragment.class);
        View view = fragment.getView();
        // A one-element array lets the listener record the locally stored company name each time
        // the people entry's value is delivered.
        String[] storedName = new String[1];
        // The own people entry is written right after the company name's answer.
        FirebaseDatabase.getInstance().getReference("companys/" + companyId + "/peoples/" + dataManager.getUser().getPeopleServerId())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        storedName[0] = dataManager.getSettings().getCompanyName();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        // The idle lets the listener's first delivery, made on attach, happen before the change.
        // Later deliveries come from the save.
        idle();

        ((EditText) view.findViewById(R.id.companyEditText)).setText("Chief company");
        view.findViewById(R.id.notificationSwitch).performClick();
        view.findViewById(R.id.okButton).performClick();
        idle();

        // The last delivery follows the people entry's write. It sees the encoded new name only if
        // the local settings were updated before that write.
        assertEquals(enc("Chief company"), storedName[0]);
    }

    /** Removing the account deletes it and goes back to the sign-in screen. */
    @Test
    public void myAccountRemovesTheAccount() {
        MyAccountFragment fragment = open(R.id.nav_my_account, MyAccountFragment.class);
        // The remove switch asks for confirmation in a dialog. Only its yes button deletes the
        // user node and starts LoginActivity.
        fragment.getView().findViewById(R.id.removeAccountSwitch).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(main.getString(R.string.remove_account_info), ((TextView) dialog.findViewById(R.id.infoTextView)).getText().toString());
        dialog.findViewById(R.id.yesTextView).performClick();
        idle();

        assertNull(dbValue("users/" + enc(BOSS_EMAIL), UserNode.class));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The premium screen offers the tiers without a price from the store; the store's unpaid answer is shown. */
    @Test
    public void premiumPurchaseAnsweredUnpaidIsRefused() {
        PremiumFragment fragment = open(R.id.nav_premium, PremiumFragment.class);
        View view = fragment.getView();
        // By default the first worker tier is checked and the price row is hidden, since no store
        // price is available here.
        assertEquals(R.id.workers1RadioButton, ((RadioGroup) view.findViewById(R.id.counterRadioGroup)).getCheckedRadioButtonId());
        assertEquals(View.GONE, view.findViewById(R.id.priceRelativeLayout).getVisibility());

        // Paying without a store purchase ends with the payment_verified text shown in the dialog
        // and productId "none" written to the company settings.
        view.findViewById(R.id.payButton).performClick();
        idle();

        assertTrue(shows(fragment.getDialog().getWindow().getDecorView(), main.getString(R.string.payment_verified)));
        assertEquals("none", dbValue("companys/" + companyId + "/settings/productId", String.class));
    }

    /** The help screen writes to support with the user's address in the text. */
    @Test
    public void helpSendsEmailToSupport() {
        HelpFragment fragment = open(R.id.nav_help, HelpFragment.class);
        fragment.getView().findViewById(R.id.sendButton).performClick();
        idle();

        // The help screen starts an ACTION_SENDTO intent with a mailto URI, and the body text
        // contains the boss's e-mail address.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(BOSS_EMAIL));
    }

    /**
     * Fires the drawer item as a tap would, idles so the fragment transaction commits, and fails
     * at once if no fragment of the type was added.
     */
    private <T extends DialogFragment> T open(int drawerItem, Class<T> type) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(drawerItem, 0);
        idle();
        T fragment = fragment(type);
        assertNotNull(fragment);
        return fragment;
    }

    /**
     * Returns the first fragment of the type in the activity's fragment manager, or null. Tests
     * use it both to open a screen and to confirm a dismissal.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    private static int position(Spinner spinner, String item) {
        // The label must match an adapter item exactly by equals, symbol included.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) return i;
        }
        throw new AssertionError(item + " is not offered");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Whether a view under root shows the text (a snackbar's message, for example). */
    private static boolean shows(View root, String text) {
        // A depth-first search that returns true as soon as any TextView's whole text equals the
        // given text. Partial matches do not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String enc(String text) {
        // Expected values go through the same encoding the app applies before writing.
        return GeneralUtils.stringToStringInteger(text);
    }
}
