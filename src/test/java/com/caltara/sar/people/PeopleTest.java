/*
 * Covers the people screens: list sync and drag order, editing a worker, deleting one, adding one
 * with a join code, the plan limit, and spreadsheet export for a month or a date range. The edit
 * test covers the rate check, name, role, camera avatar and SMS contact. Tests seed the Realtime
 * Database with dbSet, read it back with dbValue, reach screens through the drawer's people item,
 * and find visible fragments by class with shown. Platform answers from the camera, contacts
 * picker and date picker are supplied through Robolectric shadows and the Contacts provider
 * declared here. Exported .xls files are read back with jxl.
 */
package com.caltara.sar.people;

import static com.caltara.sar.TestSupport.addWorker;
import static com.caltara.sar.TestSupport.dbSet;
import static com.caltara.sar.TestSupport.dbValue;
import static com.caltara.sar.TestSupport.idle;
import static com.caltara.sar.TestSupport.signUpBoss;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.PeopleStatus;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.model.AddPeopleNode;
import com.caltara.sar.data.model.PeopleNode;
import com.caltara.sar.data.model.ScheduleDateItem;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.ui.fragments.AddWorkerFragment;
import com.caltara.sar.ui.fragments.PeopleFragment;
import com.caltara.sar.ui.fragments.PeopleListFragment;
import com.caltara.sar.ui.fragments.PremiumFragment;
import com.caltara.sar.utilities.GeneralUtils;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    @Test
    public void peopleListIsSyncedAndKeepsTheOrderDraggedIn() {
        MainActivity main = signUpBoss();
        // One worker is added through the app. The second is written straight into the company's
        // peoples node, as if by another device.
        addWorker("Ann", "Zed");
        // Another device adds a worker: the list's sync brings it into SQLite.
        PeopleNode other = new PeopleNode();
        // Names are stored in their encoded form, the same form the app writes.
        other.setName(GeneralUtils.stringToStringInteger("Bob"));
        other.setSurname(GeneralUtils.stringToStringInteger("Young"));
        other.setStatus(PeopleStatus.ACTIVE.ordinal());
        other.setPermissions(Permissions.WORKER.ordinal());
        dbSet(company() + "/peoples/other", other);
        // The change counter is raised by one together with the new node. After the list opens,
        // SQLite holds the new person's id.
        dbSet(company() + "/settings/peopleChangeCounter", dbValue(company() + "/settings/peopleChangeCounter", Integer.class) + 1);

        View list = openPeopleList(main).getView();
        // Young comes before Zed even though Zed was added first.
        assertEquals(List.of("Young", "Zed"), surnames(list));
        assertNotNull(dataManager().getPeople("other"));

        // The one-time instruction about the order; its button closes it.
        ShowcaseView instruction = find(list, ShowcaseView.class);
        assertNotNull(instruction);
        find(instruction, android.widget.Button.class).performClick();
        idle();

        // Dragging row 0 onto row 1 swaps the two rows. Back closes the list, and reopening it
        // shows the stored order.
        drag((RecyclerView) list.findViewById(R.id.peoplesRecyclerView), 0, 1);
        list.findViewById(R.id.backTextView).performClick();
        idle();

        list = openPeopleList(main).getView();
        assertEquals(List.of("Zed", "Young"), surnames(list));
        assertNull(find(list, ShowcaseView.class));
    }

    @Test
    public void editWorkerStoresNamesRateRolesSmsContactAndAvatar() {
        MainActivity main = signUpBoss();
        String id = addWorker("Ann", "Zed");
        View people = openPeople(main);

        // A rate that is no number is refused, and the screen stays open.
        ((TextView) people.findViewById(R.id.rateEditText)).setText(".");
        people.findViewById(R.id.okButton).performClick();
        idle();
        // The snackbar is in the window of the PeopleFragment dialog and is found there by
        // Material's snackbar_text id.
        TextView snackbar = shown(main, PeopleFragment.class).getDialog().getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.fill_rate_field), snackbar.getText().toString());

        ((TextView) people.findViewById(R.id.nameEditText)).setText("Zoë Ann-Marie");
        ((TextView) people.findViewById(R.id.rateEditText)).setText("15.5");
        // Switching on shift manager is expected to store the SHEDULER permission.
        people.findViewById(R.id.shiftManagerSwitch).performClick();

        // The camera answers with a thumbnail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        people.findViewById(R.id.avatarImageView).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.photoTextView).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        idle();

        // The contacts picker answers with a contact that has a number.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        people.findViewById(R.id.notificationSmsSwitch).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("SMS notifications to +48 600 100 200",
                ((TextView) people.findViewById(R.id.notificationSmsTextView)).getText().toString());

        people.findViewById(R.id.okButton).performClick();
        idle();

        // The stored node holds the encoded name, the 15.5 rate, the SHEDULER permission, the
        // picked number and an image. The local copy has the new name as well.
        PeopleNode stored = dbValue(company() + "/peoples/" + id, PeopleNode.class);
        assertEquals("Zoë Ann-Marie", GeneralUtils.stringIntegerToString(stored.getName()));
        assertEquals(15.5, stored.getRate(), 0);
        assertEquals(Permissions.SHEDULER.ordinal(), (int) stored.getPermissions());
        assertEquals("+48 600 100 200", stored.getSchedulePhoneNumber());
        assertNotNull(stored.getImage());
        assertEquals("Zoë Ann-Marie", GeneralUtils.stringIntegerToString(dataManager().getPeople(id).getName()));
    }

    @Test
    public void deleteWorkerMarksItDeletedAndDropsItFromTheList() {
        MainActivity main = signUpBoss();
        String id = addWorker("Ann", "Zed");
        View people = openPeople(main);

        people.findViewById(R.id.deletePeopleSwitch).performClick();
        // The confirmation dialog's yes is clicked before OK, and both clicks are needed.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesTextView).performClick();
        people.findViewById(R.id.okButton).performClick();
        idle();

        assertEquals(PeopleStatus.DELETED.ordinal(), (int) dbValue(company() + "/peoples/" + id, PeopleNode.class).getStatus());
        View list = openPeopleList(main).getView();
        assertEquals(List.of(), surnames(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.noWorkersInfoTextView).getVisibility());
    }

    @Test
    public void addWorkerShowsTheJoinCode() {
        MainActivity main = signUpBoss();
        View add = openAddWorker(main);
        fillWorker(add, "Eve", "Stone");
        add.findViewById(R.id.okButton).performClick();
        idle();

        assertEquals(View.VISIBLE, add.findViewById(R.id.sendCodeRelativeLayout).getVisibility());
        String code = ((TextView) add.findViewById(R.id.codeTextView)).getText().toString();
        AddPeopleNode join = dbValue("addPeople/" + code, AddPeopleNode.class);
        assertEquals(dataManager().getUser().getCompanyServerId(), join.getCompanyServerId());
        PeopleNode stored = dbValue(company() + "/peoples/" + join.getPeopleServerId(), PeopleNode.class);
        assertEquals("Stone", GeneralUtils.stringIntegerToString(stored.getSurname()));
        assertEquals(code, dataManager().getPeople(join.getPeopleServerId()).getCode());
    }

    @Test
    public void planWhoseLimitIsReachedLeadsToThePremiumScreen() {
        MainActivity main = signUpBoss();
        addWorker("Ann", "Zed");
        addWorker("Bob", "Young");
        // The company is on the one-worker plan (with its margin of two); the list's sync reads it.
        dbSet(company() + "/settings/productId", "1_worker_24");
        // Two workers already exist when the plan is set, so this add is the one checked against
        // the limit.
        View add = openAddWorker(main);
        fillWorker(add, "Eve", "Stone");
        add.findViewById(R.id.okButton).performClick();
        idle();

        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.employee_limit_boss),
                ((TextView) limit.findViewById(R.id.infoTextView)).getText().toString());
        // The limit dialog takes the place of the join code, so the code row stays hidden. The
        // dialog's OK opens the premium screen, and three active people are counted.
        assertEquals(View.GONE, add.findViewById(R.id.sendCodeRelativeLayout).getVisibility());
        limit.findViewById(R.id.okTextView).performClick();
        idle();
        assertNotNull(shown(main, PremiumFragment.class));
        assertEquals(3, dataManager().getActivePeoples().size());
    }

    @Test
    public void workingTimeOfAMonthAsASpreadsheet() throws Exception {
        MainActivity main = signUpBoss();
        String id = addWorker("Ann", "Zed");
        Calendar now = Calendar.getInstance();
        // The entry starts nine hours before now and ends now. Its fourth and fifth constructor
        // values, 8.0 and 120.0, are the ones expected in the sheet.
        long from = now.getTimeInMillis() - 9 * 3600000L;
        dbSet(wtrPath(now, id) + "/w1", new WTRNode(0.5, 1.0, 50.0, 8.0, 120.0, from, now.getTimeInMillis(), 100.0));

        // The excel button opens the export dialog. Selecting the current month in its spinner
        // starts the export with no further button.
        openPeopleList(main).getView().findViewById(R.id.excelTextView).performClick();
        idle();
        Spinner months = ShadowDialog.getLatestDialog().findViewById(R.id.monthSpinner);
        for (int i = 0; i < months.getCount(); i++) {
            ScheduleDateItem month = (ScheduleDateItem) months.getItemAtPosition(i);
            // getYear returns a string and is parsed for the comparison. getMonth is compared with
            // Calendar's zero-based month.
            if (Integer.parseInt(month.getYear()) == now.get(Calendar.YEAR) && month.getMonth() == now.get(Calendar.MONTH)) {
                months.setSelection(i);
            }
        }
        idle();

        // The export opens a viewer for the xls MIME type through a content URI of the app's
        // FileProvider authority, then shows the success text.
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/vnd.ms-excel", viewer.getType());
        assertEquals("com.caltara.sar.my.package.name.provider", viewer.getData().getAuthority());
        assertEquals(main.getString(R.string.excel_successfully),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.infoTextView)).getText().toString());

        // The file name is the localized summary title, a space, the one-based month and the year,
        // so a Calendar month index of 2 appears as 3.
        File file = new File(main.getFilesDir(), main.getString(R.string.summary_of_working_time) + " "
                + (now.get(Calendar.MONTH) + 1) + "." + now.get(Calendar.YEAR) + ".xls");
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        // Two rows: a header and one row for the single worker. Columns 5 and 7 (zero-based) show
        // 8 and 120 from the entry.
        assertEquals(2, sheet.getRows());
        assertEquals("Ann", sheet.getCell(0, 1).getContents());
        assertEquals("Zed", sheet.getCell(1, 1).getContents());
        assertEquals("8", sheet.getCell(5, 1).getContents());
        assertEquals("120", sheet.getCell(7, 1).getContents());
    }

    @Test
    public void spreadsheetOfADateRangeKeepsOnlyTheEntriesInside() throws Exception {
        MainActivity main = signUpBoss();
        String id = addWorker("Ann", "Zed");
        Calendar day = Calendar.getInstance();
        // Both entries are in the previous month: one on day 3 at 08:00 lasting 6 hours, the other
        // on day 20 lasting 4 hours. Minutes are left as the current clock gives them.
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, 3);
        day.set(Calendar.HOUR_OF_DAY, 8);
        dbSet(wtrPath(day, id) + "/inside", new WTRNode(0.0, 0.0, 0.0, 6.0, 60.0, day.getTimeInMillis(), day.getTimeInMillis() + 6 * 3600000L, 100.0));
        Calendar later = (Calendar) day.clone();
        later.set(Calendar.DAY_OF_MONTH, 20);
        dbSet(wtrPath(later, id) + "/outside", new WTRNode(0.0, 0.0, 0.0, 4.0, 40.0, later.getTimeInMillis(), later.getTimeInMillis() + 4 * 3600000L, 100.0));

        openPeopleList(main).getView().findViewById(R.id.excelTextView).performClick();
        Dialog excel = ShadowDialog.getLatestDialog();
        // The range covers days 1 to 10 of that month, so only the day 3 entry falls inside, and
        // column 5 shows its 6.
        pickDate(excel.findViewById(R.id.startDateButton), day, 1);
        pickDate(excel.findViewById(R.id.finishDateButton), day, 10);
        excel.findViewById(R.id.getDatesExcelButton).performClick();
        idle();

        Uri file = shadowOf(main).getNextStartedActivity().getData();
        // The file is read through the content resolver from the URI the viewer received, so the
        // FileProvider mapping itself is exercised.
        Sheet sheet = Workbook.getWorkbook(main.getContentResolver().openInputStream(file)).getSheet(0);
        assertEquals(2, sheet.getRows());
        assertEquals("6", sheet.getCell(5, 1).getContents());
    }

    /**
     * FileProvider keeps the folders of its first app in a static cache, and each test has a
     * files folder of its own.
     */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        // The private static sCache field is cleared by reflection before each test. Without this,
        // a URI could resolve against an earlier test's files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The contacts provider of the host: contact 7 with one phone number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"7", "+48 600 100 200"});
                return phones;
            }
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
            contacts.addRow(new Object[]{"7", "1", "Eve"});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing, since the picker flow only queries.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static DataManager dataManager() {
        // A new DataManager is built on the application context for each call.
        return new DataManager(RuntimeEnvironment.getApplication());
    }

    private static String company() {
        // The companys/<company id> prefix of the signed-in user, which all company paths start
        // with.
        return "companys/" + dataManager().getUser().getCompanyServerId();
    }

    private static String wtrPath(Calendar calendar, String peopleServerId) {
        // The wtr path uses the zero-based Calendar month, the same as the layout entries reads in
        // the running-work tests.
        return company() + "/wtr/" + calendar.get(Calendar.YEAR) + "/" + calendar.get(Calendar.MONTH) + "/" + peopleServerId;
    }

    private static PeopleListFragment openPeopleList(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_people, 0);
        idle();
        // Returns the people list shown after the drawer's people item is fired and the
        // transaction has run.
        return shown(main, PeopleListFragment.class);
    }

    /** The first worker of the people list, tapped. */
    private static View openPeople(MainActivity main) {
        RecyclerView rows = openPeopleList(main).getView().findViewById(R.id.peoplesRecyclerView);
        // Taps the first row. If the list has no rows, getChildAt returns null and this line
        // throws.
        rows.getChildAt(0).performClick();
        idle();
        return shown(main, PeopleFragment.class).getView();
    }

    private static View openAddWorker(MainActivity main) {
        openPeopleList(main).getView().findViewById(R.id.addWorkerButton).performClick();
        idle();
        return shown(main, AddWorkerFragment.class).getView();
    }

    private static void fillWorker(View add, String name, String surname) {
        ((TextView) add.findViewById(R.id.nameEditText)).setText(name);
        ((TextView) add.findViewById(R.id.surnameEditText)).setText(surname);
        ((TextView) add.findViewById(R.id.rateEditText)).setText("12");
    }

    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Fragments that are not added, or are being removed, are skipped, so a dialog that
            // was just dismissed is not returned in place of the one now showing.
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isRemoving()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static List<String> surnames(View list) {
        RecyclerView rows = list.findViewById(R.id.peoplesRecyclerView);
        List<String> surnames = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Surnames are collected from the bound rows in child order, which is the order the
            // list shows on screen.
            surnames.add(((TextView) rows.getChildAt(i).findViewById(R.id.surnameTextView)).getText().toString());
        }
        return surnames;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search that returns the first view of the type, the root included, or
        // null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A long press on a row, then a move over the other row, then the finger lifted. */
    private static void drag(RecyclerView rows, int from, int to) {
        View source = rows.getChildAt(from);
        View target = rows.getChildAt(to);
        // All events share one down time, so the RecyclerView treats them as a single gesture.
        long down = SystemClock.uptimeMillis();
        float x = source.getWidth() / 2f;
        float y = source.getTop() + source.getHeight() / 2f;
        // The end point is the target row's bottom edge, so the dragged row passes the target's
        // middle.
        float end = target.getTop() + target.getHeight();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still for 100 ms past the long-press timeout lets the drag begin before any
        // movement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (int step = 1; step <= 10; step++) {
            // Ten equal steps from the source's centre to the end point. For example, with a
            // centre at y = 50 and an end at 200, step 5 lands at 125.
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (end - y) * step / 10, 0));
            idle();
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        idle();
    }

    private static void pickDate(View button, Calendar month, int dayOfMonth) {
        // Opens the date dialog from the button, sets the year and month from the calendar and the
        // given day, then confirms with the positive button.
        button.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH), dayOfMonth);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
