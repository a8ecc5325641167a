/*
 * Starts the crash screen with a stack trace extra, the way the crash library launches it. The
 * test then checks that the trace is shown in the error field and that exactly one child under
 * report in the Realtime Database holds a value ending with it. The main looper is idled after
 * setup and again after the one-shot listener is attached, so the screen's write and the
 * listener's callback both run before the assertions.
 */
package com.caltara.sar.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caltara.sar.R;
import com.caltara.sar.ui.activities.CrashActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    /** The crash screen shows the stack trace the crash library hands it and sends it to report/. */
    @Test
    public void crashScreenShowsAndReportsTheStackTrace() {
        // A two-line trace with a tab, so the exact text must survive both the EditText and the
        // database round trip.
        String trace = "java.lang.IllegalStateException: boom\n\tat com.caltara.sar.Some.where(Some.java:1)";
        // The intent the crash library starts its error activity with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", trace);
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(trace, ((EditText) activity.findViewById(R.id.errorEditText)).getText().toString());
        // A one-element array lets the anonymous listener hand the snapshot out. If onDataChange
        // never runs, it stays null and the later assertion throws.
        final DataSnapshot[] report = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference("report").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                report[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, report[0].getChildrenCount());
        // endsWith leaves room for the report to put other text in front of the trace.
        assertTrue(((String) report[0].getChildren().iterator().next().getValue()).endsWith(trace));
    }
}
