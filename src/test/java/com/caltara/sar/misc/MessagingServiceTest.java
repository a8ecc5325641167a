/*
 * Feeds hand-built notification messages straight to the messaging service and inspects the
 * notification posted under id 0: its title and the pending intent that reopens MainActivity. A
 * single boolean extra on that intent chooses the target screen. The saved intent is then used to
 * build MainActivity after a boss signs up, which reproduces a tap and shows which fragment the
 * extra leads to. The second test sends two messages in a row and checks that only the later
 * message's extra survives.
 */
package com.caltara.sar.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caltara.sar.R;
import com.caltara.sar.TestSupport;
import com.caltara.sar.data.enums.PeopleListContextEnum;
import com.caltara.sar.services.MyFirebaseMessagingService;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.ui.fragments.PeopleListFragment;
import com.caltara.sar.ui.fragments.ScheduleFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    /** A push message with the schedule's title posts a notification that opens the schedule. */
    @Test
    public void scheduleMessagePostsNotificationOpeningSchedule() {
        // The service is built through Robolectric so that its resources and getSystemService
        // work. onMessageReceived is called directly rather than through the messaging library's
        // delivery.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(message(service.getString(R.string.notification_schedule_title)));

        // getNotification(0) reads the notification posted with id 0, and its content title is
        // compared with the schedule title the message carried.
        Notification notification = shadowOf(notificationManager).getNotification(0);
        assertEquals(service.getString(R.string.notification_schedule_title), shadowOf(notification).getContentTitle());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The schedule extra is true and the leave extra is absent, so the two targets can be told
        // apart by which extra is present.
        assertTrue(intent.getBooleanExtra(MainActivity.SCHEDULE_NOTIFICATION_KEY_EXTRAS, false));
        assertFalse(intent.hasExtra(MainActivity.LEAVE_OF_ABSENCE_NOTIFICATION_KEY_EXTRAS));

        // A tap on it, with a company's boss signed in, opens the main screen on the schedule.
        TestSupport.signUpBoss();
        // The activity is built from the notification's own intent, as a tap would deliver it. The
        // sign-up just before it provides the boss the main screen needs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("schedule_fragment") instanceof ScheduleFragment);
    }

    /** A leave message after a schedule message opens the leave screen, not the schedule. */
    @Test
    public void leaveMessageAfterScheduleMessageOpensLeave() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(message(service.getString(R.string.notification_schedule_title)));
        service.onMessageReceived(message(service.getString(R.string.notification_day_off_title)));

        // Notification 0 now carries the leave intent, so the second message's post took the place
        // of the first.
        Intent intent = shadowOf(shadowOf(notificationManager).getNotification(0).contentIntent).getSavedIntent();
        assertTrue(intent.getBooleanExtra(MainActivity.LEAVE_OF_ABSENCE_NOTIFICATION_KEY_EXTRAS, false));
        // The schedule extra from the earlier message does not carry over into the new intent.
        assertFalse(intent.hasExtra(MainActivity.SCHEDULE_NOTIFICATION_KEY_EXTRAS));

        // A tap on it opens the leave screen: for the boss, the people list in its leave context.
        TestSupport.signUpBoss();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.idle();
        PeopleListFragment list = (PeopleListFragment) main.getSupportFragmentManager().findFragmentByTag("people_list_fragment");
        // For a boss, the leave screen is the people list, and its context value equals the
        // ordinal of LEAVEOFABSENCE.
        assertEquals(PeopleListContextEnum.LEAVEOFABSENCE.ordinal(), list.getPeopleListContext());
    }

    /** A notification message as the platform hands it over: the gcm.n.* keys of its bundle. */
    private static RemoteMessage message(String title) {
        // gcm.n.e set to 1 marks the bundle as carrying a notification, so RemoteMessage exposes
        // the title and body keys through getNotification().
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", "body");
        return new RemoteMessage(bundle);
    }
}
