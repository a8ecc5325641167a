/*
 * Supplies the object graph shared across the application, from a single MyApplication passed in
 * at construction. Most providers build their object from that application as the Context. Several
 * bindings share a type, such as Handler, SimpleDateFormat and Animation, and @Named qualifiers
 * tell them apart, so an injection site must use the matching name. Two providers take another
 * binding as a parameter: the preferences editor needs the SharedPreferences provider, and the
 * BriteDatabase needs the DbOpenHelper provider. The injector therefore resolves those before
 * calling them.
 */
package com.caltara.sar.injection.modules;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.local.DbHelper;
import com.caltara.sar.data.local.DbOpenHelper;
import com.caltara.sar.data.local.PreferencesHelper;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.injection.scopes.ApplicationScope;
import com.caltara.sar.utilities.MyDragListener;
import com.squareup.otto.Bus;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.Provides;

import java.text.SimpleDateFormat;

import javax.inject.Named;

import rx.schedulers.Schedulers;

@dagger.Module
public class ApplicationModule {
    /**
     * The Context source for every provider below that builds from the application. It must be set
     * through the constructor before any provider runs.
     */
    MyApplication myApplication;

    public ApplicationModule(MyApplication myApplication) {
        this.myApplication = myApplication;
    }

    @Provides
    @ApplicationScope
    MyApplication provideApplication() {
        return myApplication;
    }

    //Bus
    @ApplicationScope
    @Provides
    Bus provideBus() {
        return new Bus();
    }

    //User / UserSession
    @ApplicationScope
    @Provides
    UserSession provideUserSession() {
        return new UserSession();
    }

    //SharedPreferences
    @Provides
    @ApplicationScope
    SharedPreferences provideSharedPreferences() {
        // Opens the named preferences file with MODE_PRIVATE, so only this app can read it. Any
        // code that reads the same file must use this exact name.
        return myApplication
                .getSharedPreferences(
                        "com.seth.brigadier.PREF_FILE_KEY",
                        myApplication.MODE_PRIVATE);
    }

    //FirebaseDatabase
    @Provides
    @ApplicationScope
    FirebaseDatabase provideFirebaseDatabase() {
        return FirebaseDatabase.getInstance();
    }

    //Typeface
    @Provides
    @ApplicationScope
    Typeface provideTypeface() {
        // Loads the font from the app's assets folder. The file name must match an asset that
        // ships with the app.
        return Typeface.createFromAsset(
                myApplication.getAssets(),
                "fontawesome-webfont.ttf");
    }

    //SharedPreferences Editor
    @Provides
    @ApplicationScope
    SharedPreferences.Editor provideEditor(SharedPreferences sharedPreferences) {
        // The editor comes from the injected preferences, so edits land in the same preferences
        // file. Changes persist only after apply() or commit() is called on it.
        return sharedPreferences.edit();
    }


    @Provides
    @ApplicationScope
    DbHelper provideDbHelper() {
        return new DbHelper(myApplication);
    }


    @Provides
    @ApplicationScope
    PreferencesHelper providePreferencesHelper() {
        return new PreferencesHelper(myApplication);
    }


    @Provides
    @ApplicationScope
    DataManager provideDataManager() {
        return new DataManager(myApplication);
    }



    @Provides
    @ApplicationScope
    DbOpenHelper provideDbOpenHelper() {
        return new DbOpenHelper(myApplication);
    }




    //NFCAdapter
    @Provides
    @ApplicationScope
    NfcAdapter provideNfcAdapter() {
        return NfcAdapter.getDefaultAdapter(myApplication);
    }


    //BriteDatabase
    @Provides
    @ApplicationScope
    BriteDatabase provideBriteDatabase(DbOpenHelper dbOpenHelper) {
        // Wraps the helper's database so that observed queries run on RxJava's io scheduler, not
        // on the caller's thread.
        return SqlBrite.create().wrapDatabaseHelper(dbOpenHelper, Schedulers.io());

    }

    //Handlers
    @Provides
    @ApplicationScope
    @Named("MainThread")
    Handler provideMainThreadHandler() {
        // Work posted to this handler runs on the UI thread, whichever thread posts it.
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    @ApplicationScope
    @Named("BackgroundThread")
    Handler provideHandler() {
        // Bound to the looper of a dedicated thread, so posted work runs off the main thread.
        HandlerThread handlerThread = new HandlerThread("BackgroundThread");
        // The thread must be started before getLooper(). A thread that is not running yields no
        // looper to bind the handler to.
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    //SimpleDateFormats
    @Provides
    @ApplicationScope
    @Named("ToMinutes")
    SimpleDateFormat provideToMinutesSimpleDateFormat() {
        // Minute precision in 24-hour time: a time of 2:05 p.m. formats as "14:05" after the date
        // part. Like every format here, it uses the device's default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Provides
    @ApplicationScope
    @Named("Full")
    SimpleDateFormat provideFullSimpleDateFormat() {
        // Adds seconds and milliseconds to the minute format, so 2:05:09.042 p.m. becomes
        // "14:05:09.042" after the date.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }

    @Provides
    @ApplicationScope
    @Named("Date")
    SimpleDateFormat provideDateSimpleDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Provides
    @ApplicationScope
    @Named("HoursAndMinutes")
    SimpleDateFormat provideHoursAndMinutesSimpleDateFormat() {
        // Time only, 24-hour, with no date part: for example "14:05".
        return new SimpleDateFormat("HH:mm");
    }

    //Animations
    @Provides
    @ApplicationScope
    @Named("ZoomInButton")
    Animation provideZoomInOkButtonAnimation() {
        // This binding, "ZoomInButton2" and "ZoomInButton3" each load their own Animation from the
        // same zoom_in resource, so each qualifier gets a separate object.
        return AnimationUtils.loadAnimation(myApplication, R.anim.zoom_in);
    }

    @Provides
    @ApplicationScope
    @Named("ZoomOutButton")
    Animation provideZoomOutOkButtonAnimation() {
        // The zoom_out resource is likewise loaded once for each of the three "ZoomOutButton"
        // qualifiers.
        return AnimationUtils.loadAnimation(myApplication, R.anim.zoom_out);
    }

    @Provides
    @ApplicationScope
    @Named("rotate")
    Animation provideRotateAnimation() {
        return AnimationUtils.loadAnimation(myApplication, R.anim.rotate);
    }


    @Provides
    @ApplicationScope
    @Named("ZoomInButton3")
    Animation provideZoomInOkButton3Animation() {
        return AnimationUtils.loadAnimation(myApplication, R.anim.zoom_in);
    }

    @Provides
    @ApplicationScope
    @Named("ZoomOutButton3")
    Animation provideZoomOutOkButton3Animation() {
        return AnimationUtils.loadAnimation(myApplication, R.anim.zoom_out);
    }

    @Provides
    @ApplicationScope
    @Named("ZoomInButton2")
    Animation provideZoomInOkButton2Animation() {
        return AnimationUtils.loadAnimation(myApplication, R.anim.zoom_in);
    }

    @Provides
    @ApplicationScope
    @Named("ZoomOutButton2")
    Animation provideZoomOutOkButton2Animation() {
        return AnimationUtils.loadAnimation(myApplication, R.anim.zoom_out);
    }


    //AM PM
    @Provides
    @ApplicationScope
    @Named("ToMinutesAmPm")
    SimpleDateFormat provideToMinutesAmPmSimpleDateFormat() {
        // 12-hour clock with a marker: in an English locale, 2:05 p.m. gives "02:05 PM". The
        // marker text depends on the default locale.
        return new SimpleDateFormat("hh:mm a");
    }

    @Provides
    @ApplicationScope
    @Named("FullAmPm")
    SimpleDateFormat provideToMinutesFullAmPmSimpleDateFormat() {
        // Date followed by the 12-hour time, as in "... 02:05 PM". "FullToMinutes" below uses the
        // same pattern.
        return new SimpleDateFormat("yyyy-MM-dd hh:mm a");
    }

    @Provides
    @ApplicationScope
    @Named("FullToMinutes")
    SimpleDateFormat provideToMinutesFullToMinutesSimpleDateFormat() {
        // The pattern is the same as "FullAmPm", but the qualifier is different, so the injector
        // supplies it as a separate binding.
        return new SimpleDateFormat("yyyy-MM-dd hh:mm a");
    }


    //Drag listeners

    @Provides
    @ApplicationScope
    MyDragListener provideMyDragListener(){ return new MyDragListener(myApplication);}

}
