/*
 * Exercises starting and finishing work on the main screen, with a boss signed up in each test so
 * there is a company to work in. A worker is started through the people list, the start helper or
 * an NFC read, and each start creates a running record that the tests read back through
 * dataManager().getWTRs(). A worker is finished through the finish fragment, the group finish
 * dialog or a row's long-press dialog. Finished entries are read from the company's wtr tree by
 * year, zero-based month and person, using entries. Each click is followed by idle() so that
 * posted work and database callbacks complete before the assertions run.
 */
package com.caltara.sar.main;

import static com.caltara.sar.TestSupport.addWorker;
import static com.caltara.sar.TestSupport.dbValue;
import static com.caltara.sar.TestSupport.idle;
import static com.caltara.sar.TestSupport.signUpBoss;
import static com.caltara.sar.main.MainScreenTest.company;
import static com.caltara.sar.main.MainScreenTest.dataManager;
import static com.caltara.sar.main.MainScreenTest.dialogWith;
import static com.caltara.sar.main.MainScreenTest.hasText;
import static com.caltara.sar.main.MainScreenTest.reopen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.sar.R;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.model.User;
import com.caltara.sar.data.model.WTR;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.data.adapters.numberpicker.NumberPicker;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.ui.fragments.PeopleListFragment;
import com.caltara.sar.ui.fragments.WTRFinishFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RunningWorkTest {

    @Test
    public void workersPickedInThePeopleListGetARunningClock() {
        MainActivity main = signUpBoss();
        addWorker("Anna", "Smith");
        addWorker("Bob", "Jones");

        main.findViewById(R.id.addWorkerButton).performClick();
        idle();
        // The people list is looked up by its fragment tag. The idle before this line lets the
        // transaction commit, so getView is not null.
        PeopleListFragment list = (PeopleListFragment) main.getSupportFragmentManager().findFragmentByTag("people_list_fragment");
        RecyclerView people = list.getView().findViewById(R.id.peoplesRecyclerView);
        // A RecyclerView has no child rows until it is measured and laid out, so without this call
        // clickRowWith would find nothing to click.
        layOut(people);
        clickRowWith(people, "Anna");
        clickRowWith(people, "Bob");
        list.getView().findViewById(R.id.startWorkerButton).performClick();
        idle();

        assertEquals(2, dataManager().getWTRs().size());
        // The running list is laid out again after the start, so that its child count reflects the
        // two new records.
        RecyclerView running = layOut(main.findViewById(R.id.peoplesRecyclerView));
        assertEquals(2, running.getChildCount());
        assertTrue(hasText(running, "Anna Smith"));
    }

    @Test
    public void aWorkerAlreadyRunningIsRefused() {
        MainActivity main = signUpBoss();
        start(main, addWorker("Anna", "Smith"));
        // The start time is captured before the second start, so a restarted clock would show up
        // as a different timeFrom.
        long startedAt = dataManager().getWTRs().get(0).getTimeFrom();

        // The id is read back from the stored record, so the second start targets exactly the
        // person the first one started.
        start(main, dataManager().getWTRs().get(0).getPeopleServerId());

        assertEquals(1, dataManager().getWTRs().size());
        assertEquals(startedAt, (long) dataManager().getWTRs().get(0).getTimeFrom());
        assertTrue(hasText(main.getWindow().getDecorView(), main.getString(R.string.worker_already_started)));
    }

    @Test
    public void finishingOneWorkerWritesTheEntryAndTakesTheRowAway() {
        MainActivity main = signUpBoss();
        String anna = addWorker("Anna", "Smith");
        start(main, anna);

        layOut(main.findViewById(R.id.peoplesRecyclerView)).getChildAt(0).performClick();
        idle();
        WTRFinishFragment finish = (WTRFinishFragment) main.getSupportFragmentManager().findFragmentByTag("wtr_finish_fragment");
        finish.getView().findViewById(R.id.finishWorkButton).performClick();
        idle();

        assertEquals(1, entries(anna).size());
        assertTrue(dataManager().getWTRs().isEmpty());
        assertEquals(0, layOut(main.findViewById(R.id.peoplesRecyclerView)).getChildCount());
    }

    @Test
    public void finishingSeveralWorkersGivesEachTheCommonBreakAndOvertime() {
        MainActivity main = signUpBoss();
        String anna = addWorker("Anna", "Smith");
        String bob = addWorker("Bob", "Jones");
        start(main, anna);
        start(main, bob);
        startedHoursAgo(anna, 2);

        // The remove button opens the group finish dialog, which dialogWith finds by its info
        // text.
        main.findViewById(R.id.removeWorkerButton).performClick();
        idle();
        Dialog dialog = dialogWith(main.getString(R.string.finish_wtr_info));
        ((SwitchCompat) dialog.findViewById(R.id.breakSwitch)).setChecked(true);
        ((NumberPicker) dialog.findViewById(R.id.breakMinutesNumberPicker)).setValue(30);
        ((SwitchCompat) dialog.findViewById(R.id.overtimeSwitch)).setChecked(true);
        ((NumberPicker) dialog.findViewById(R.id.overtimeHoursNumberPicker)).setValue(1);
        // Bob's minutes cover no break: nobody is finished.
        dialog.findViewById(R.id.yesTextView).performClick();
        idle();
        // The refusal is all or nothing: the break warning toast appears, the first worker gets no
        // entry even though their time would cover the break, and both running records remain.
        assertEquals(main.getString(R.string.finish_wtr_break), ShadowToast.getTextOfLatestToast());
        assertTrue(entries(anna).isEmpty());
        assertEquals(2, dataManager().getWTRs().size());

        // Both workers now have two hours, and the same dialog object, still showing, is confirmed
        // again without being reopened.
        startedHoursAgo(bob, 2);
        dialog.findViewById(R.id.yesTextView).performClick();
        idle();

        // Each entry gets a break of 0.5 h (30 minutes / 60) and 1 h of overtime from the picker.
        // The percentage is never set in this test, so the value 100 comes from the app's own
        // default.
        for (String worker : new String[]{anna, bob}) {
            WTRNode entry = entries(worker).get(0);
            assertEquals(0.5, entry.getBreakHours(), 0.001);
            assertEquals(1.0, entry.getOvertimeHours(), 0.001);
            assertEquals(100.0, entry.getOvertimePercentage(), 0.001);
        }
        // The chosen break is kept in preferences (switch on, 30 minutes), and no progress
        // fragment is left attached after the finish.
        assertTrue(dataManager().getWTRs().isEmpty());
        assertTrue(dataManager().getPreferenceBreakForAllVisibility());
        assertEquals(30, dataManager().getPreferenceBreakForAllMinutes());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("progress_fragment"));
    }

    @Test
    public void aRunningWorkerIsTakenOffWithoutSaving() {
        MainActivity main = signUpBoss();
        String anna = addWorker("Anna", "Smith");
        start(main, anna);
        start(main, addWorker("Bob", "Jones"));

        // Which worker sits in the first row does not matter, because only counts are asserted.
        layOut(main.findViewById(R.id.peoplesRecyclerView)).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, dataManager().getWTRs().size());
        assertEquals(1, layOut(main.findViewById(R.id.peoplesRecyclerView)).getChildCount());

        // The list is laid out again after the first removal, so the one remaining row is now at
        // index 0.
        layOut(main.findViewById(R.id.peoplesRecyclerView)).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();

        assertTrue(dataManager().getWTRs().isEmpty());
        // A null at the company's whole wtr node shows that no entry was written for any month,
        // not just that the current month is empty.
        assertNull(dbValue(company() + "/wtr", Object.class));
    }

    @Test
    public void nfcReadStartsAWorkerThenOpensTheFinishDialog() {
        nfcHardware();
        MainActivity main = signUpBoss();
        String anna = addWorker("Anna", "Smith");
        // The beep that plays on a read needs media info registered for its resource URI, here a
        // 100 ms duration with no preparation delay. Without it, Robolectric's shadow media player
        // rejects the unknown data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.caltara.sar/" + R.raw.beep),
                new ShadowMediaPlayer.MediaInfo(100, 0));

        main.findViewById(R.id.enableNFCButton).performClick();
        idle();
        // Enabling NFC registers the main activity for foreground dispatch on the adapter, and the
        // info text confirms it.
        ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(main));
        assertSame(main, nfc.getEnabledActivity());
        assertEquals(main.getString(R.string.nfc_enabled_info), MainScreenTest.text(main, R.id.nfcInfoTextView));

        // The first read of a person's id starts that person. The second read of the same id opens
        // the finish dialog instead of being refused, and confirming the dialog writes the entry.
        read(main, anna);
        assertEquals(anna, dataManager().getWTRs().get(0).getPeopleServerId());

        read(main, anna);
        dialogWith(main.getString(R.string.finish_wtr_info)).findViewById(R.id.yesTextView).performClick();
        idle();

        assertEquals(1, entries(anna).size());
        assertTrue(dataManager().getWTRs().isEmpty());
    }

    @Test
    public void aWorkersPhoneOffersItsOwnPeopleIdByNfc() {
        nfcHardware();
        signUpBoss();
        User user = dataManager().getUser();
        // The stored user is switched to the WORKER permission and the activity is reopened, so
        // the screen is rebuilt for that role and hides the add button.
        user.setPermissions(Permissions.WORKER.ordinal());
        dataManager().setUser(user);
        MainActivity main = reopen();
        assertEquals(View.GONE, main.findViewById(R.id.addWorkerButton).getVisibility());

        main.findViewById(R.id.enableNFCWorkerButton).performClick();
        idle();

        // The worker's phone pushes an NDEF message; the first record's payload must end with the
        // worker's people id. The check uses endsWith so any bytes the record format puts before
        // the text are allowed.
        NdefRecord record = shadowOf(NfcAdapter.getDefaultAdapter(main)).getNdefPushMessage().getRecords()[0];
        assertTrue(new String(record.getPayload()).endsWith(user.getPeopleServerId()));
        assertEquals(main.getString(R.string.nfc_enabled_worker_info), MainScreenTest.text(main, R.id.nfcWorkerInfoTextView));
    }

    @Test
    public void withoutAnNfcAdapterTheButtonSaysNoNfc() {
        // With no NFC hardware reported by the shadow adapter, the same enable button shows the
        // no-NFC text instead of enabling anything.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        MainActivity main = signUpBoss();

        main.findViewById(R.id.enableNFCButton).performClick();
        idle();

        assertTrue(hasText(main.getWindow().getDecorView(), main.getString(R.string.no_nfc)));
    }

    // Helpers

    /** The host phone has NFC (the adapter is the host's shadow). */
    private static void nfcHardware() {
        // Declares the NFC feature on the shadow package manager. The NFC tests call this before
        // the activity is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    }

    /** The people list's pick reaches the main screen through this call. */
    private static void start(MainActivity main, String peopleServerId) {
        // Wraps the stored people record in a one-element list, the same list shape the people
        // list passes to startWork. The idle lets the start's writes finish.
        main.startWork(Collections.singletonList(dataManager().getPeople(peopleServerId)));
        idle();
    }

    /** Moves a running worker's start back, as if the clock had run that long. */
    private static void startedHoursAgo(String peopleServerId, int hours) {
        // Every running record of the person is shifted and written back with setWTR. For example,
        // 2 hours subtracts 2 * 3600000 = 7200000 ms, and the L suffix keeps the product in long
        // arithmetic.
        for (WTR wtr : dataManager().getWTRs()) {
            if (wtr.getPeopleServerId().equals(peopleServerId)) {
                wtr.setTimeFrom(wtr.getTimeFrom() - hours * 3600000L);
                dataManager().setWTR(wtr);
            }
        }
    }

    /** The platform delivers an NDEF text message read while the main screen is in front. */
    private static void read(MainActivity main, String text) {
        // Builds the intent the platform sends on NDEF discovery, holding one English text record.
        // It is delivered through onNewIntent, as it would be to an activity that is already in
        // front.
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                new Parcelable[]{new NdefMessage(NdefRecord.createTextRecord("en", text))});
        new Instrumentation().callActivityOnNewIntent(main, intent);
        idle();
    }

    /** The entries written this month for a person under companys/<cid>/wtr. */
    private static ArrayList<WTRNode> entries(String peopleServerId) {
        // Calendar.MONTH is zero-based, so the path holds the month index as Calendar gives it,
        // for example 0 for January.
        Calendar now = Calendar.getInstance();
        Map<?, ?> entries = dbValue(company() + "/wtr/" + now.get(Calendar.YEAR) + "/" + now.get(Calendar.MONTH)
                + "/" + peopleServerId, Map.class);
        ArrayList<WTRNode> nodes = new ArrayList<>();
        // A person with no node yields an empty list rather than null, so callers can use isEmpty
        // or size directly.
        if (entries == null) return nodes;
        // Only the map's keys are used here. Each entry is read again by its own path as a
        // WTRNode, so its typed fields can be compared.
        for (Object key : entries.keySet()) {
            nodes.add(dbValue(company() + "/wtr/" + now.get(Calendar.YEAR) + "/" + now.get(Calendar.MONTH)
                    + "/" + peopleServerId + "/" + key, WTRNode.class));
        }
        return nodes;
    }

    private static RecyclerView layOut(RecyclerView recyclerView) {
        // Exact 480x800 specs give the list a fixed viewport, so it binds as many rows as fit;
        // these tests never show more than two.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        return recyclerView;
    }

    private static void clickRowWith(RecyclerView recyclerView, String text) {
        // Clicks the first row whose view tree contains the text anywhere. It throws an
        // AssertionError naming the text when no row matches.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (hasText(recyclerView.getChildAt(i), text)) {
                recyclerView.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }
}
