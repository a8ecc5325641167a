/*
 * Stateless helpers whose only shared state is one Random and the constant tables. Both currency
 * lookups walk one table in order, so row order decides which entry wins. The text encoder and
 * decoder are a matched pair whose output must round-trip. The image helpers return bitmaps
 * without changing their input, and the dialog helpers work through the given FragmentManager or
 * Activity.
 */
package com.caltara.sar.utilities;

import android.app.Activity;
import androidx.core.graphics.ColorUtils;
import android.widget.SeekBar;
import android.widget.Button;
import android.view.Window;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caltara.sar.R;
import com.caltara.sar.ui.fragments.ProgressFragment;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

/**
 * Static helpers shared by the screens: snackbars, the progress dialog, sizes, currencies, text
 * encoding for the server, dates and bitmaps.
 */
public class GeneralUtils {

    /**
     * The one tag under which the progress dialog is shown and looked up again.
     */
    private static final String PROGRESS_FRAGMENT_TAG = "progress_fragment";

    /**
     * Joins the code points in the encoded text. It is not a digit, a space, nor one of the
     * characters a database key may not hold (. $ # [ ] /).
     */
    private static final String STRING_INTEGER_SEPARATOR = "-";

    /**
     * One generator, created when the class loads, serves both random helpers.
     */
    private static final Random RANDOM = new Random();

    /**
     * A country (ISO 3166 code, upper case), its currency string and the currency's sign.
     */
    private static class CountryCurrency {
        /**
         * country is the code compared in getCurrencyString. currency and sign are string resource
         * ids, read through a Context on each lookup.
         */
        private final String country;
        private final int currency;
        private final int sign;

        CountryCurrency(String country, int currency, int sign) {
            this.country = country;
            this.currency = currency;
            this.sign = sign;
        }
    }

    /**
     * Every currency of the settings list with the country it belongs to. The euro countries share
     * Ireland's entry. The first entry of a currency gives its sign.
     */
    private static final CountryCurrency[] COUNTRY_CURRENCIES = {
            new CountryCurrency("US", R.string.currency_usa, R.string.currency_usa_sign),
            new CountryCurrency("CA", R.string.currency_canada, R.string.currency_canada_sign),
            new CountryCurrency("AU", R.string.currency_australia, R.string.currency_australia_sign),
            new CountryCurrency("NZ", R.string.currency_new_zealand, R.string.currency_new_zealand_sign),
            new CountryCurrency("IE", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("GB", R.string.currency_united_kingdom, R.string.currency_united_kingdom_sign),
            new CountryCurrency("PL", R.string.currency_poland, R.string.currency_poland_sign),
            new CountryCurrency("IN", R.string.currency_india, R.string.currency_india_sign),
            new CountryCurrency("NG", R.string.currency_nigeria, R.string.currency_nigeria_sign),
            new CountryCurrency("KE", R.string.currency_kenya, R.string.currency_kenya_sign),
            new CountryCurrency("JM", R.string.currency_jamaica, R.string.currency_jamaica_sign),
            new CountryCurrency("GH", R.string.currency_ghana, R.string.currency_ghana_sign),
            new CountryCurrency("TT", R.string.currency_trinidad_and_tobago, R.string.currency_trinidad_and_tobago_sign),
            new CountryCurrency("MX", R.string.currency_mexico, R.string.currency_mexico_sign),
            new CountryCurrency("CO", R.string.currency_colombia, R.string.currency_colombia_sign),
            new CountryCurrency("AR", R.string.currency_argentina, R.string.currency_argentina_sign),
            new CountryCurrency("PE", R.string.currency_peru, R.string.currency_peru_sign),
            new CountryCurrency("VE", R.string.currency_venezuela, R.string.currency_venezuela_sign),
            new CountryCurrency("CL", R.string.currency_chile, R.string.currency_chile_sign),
            new CountryCurrency("GT", R.string.currency_guatemala, R.string.currency_guatemala_sign),
            new CountryCurrency("CU", R.string.currency_cuba, R.string.currency_cuba_sign),
            new CountryCurrency("BO", R.string.currency_bolivia, R.string.currency_bolivia_sign),
            new CountryCurrency("DO", R.string.currency_dominican_republic, R.string.currency_dominican_republic_sign),
            new CountryCurrency("HN", R.string.currency_honduras, R.string.currency_honduras_sign),
            new CountryCurrency("PY", R.string.currency_paraguay, R.string.currency_paraguay_sign),
            new CountryCurrency("NI", R.string.currency_nicaragua, R.string.currency_nicaragua_sign),
            new CountryCurrency("CR", R.string.currency_costa_rica, R.string.currency_costa_rica_sign),
            new CountryCurrency("UY", R.string.currency_uruguay, R.string.currency_uruguay_sign),
            new CountryCurrency("GQ", R.string.currency_equatorial_guinea, R.string.currency_equatorial_guinea_sign),
            new CountryCurrency("AL", R.string.currency_albania, R.string.currency_albania_sign),
            new CountryCurrency("DZ", R.string.currency_algieria, R.string.currency_algieria_sign),
            new CountryCurrency("AO", R.string.currency_angola, R.string.currency_angola_sign),
            new CountryCurrency("SA", R.string.currency_arabia_audyjska, R.string.currency_arabia_audyjska_sign),
            new CountryCurrency("AM", R.string.currency_armenia, R.string.currency_armenia_sign),
            new CountryCurrency("AW", R.string.currency_aruba, R.string.currency_aruba_sign),
            new CountryCurrency("AZ", R.string.currency_azerbejdzan, R.string.currency_azerbejdzan_sign),
            new CountryCurrency("BS", R.string.currency_bahamy, R.string.currency_bahamy_sign),
            new CountryCurrency("BH", R.string.currency_bahrajn, R.string.currency_bahrajn_sign),
            new CountryCurrency("BD", R.string.currency_bangladesz, R.string.currency_bangladesz_sign),
            new CountryCurrency("BZ", R.string.currency_belize, R.string.currency_belize_sign),
            new CountryCurrency("BY", R.string.currency_bialorus, R.string.currency_bialorus_sign),
            new CountryCurrency("BA", R.string.currency_bosnia_i_hercegowina, R.string.currency_bosnia_i_hercegowina_sign),
            new CountryCurrency("BW", R.string.currency_botswana, R.string.currency_botswana_sign),
            new CountryCurrency("BR", R.string.currency_brazylia, R.string.currency_brazylia_sign),
            new CountryCurrency("BG", R.string.currency_bulgaria, R.string.currency_bulgaria_sign),
            new CountryCurrency("CN", R.string.currency_chiny, R.string.currency_chiny_sign),
            new CountryCurrency("DK", R.string.currency_dania, R.string.currency_dania_sign),
            new CountryCurrency("HR", R.string.currency_chorwacja, R.string.currency_chorwacja_sign),
            new CountryCurrency("CZ", R.string.currency_czechy, R.string.currency_czechy_sign),
            new CountryCurrency("EG", R.string.currency_egipt, R.string.currency_egipt_sign),
            new CountryCurrency("FJ", R.string.currency_fidzi, R.string.currency_fidzi_sign),
            new CountryCurrency("PH", R.string.currency_filipiny, R.string.currency_filipiny_sign),
            new CountryCurrency("HK", R.string.currency_hongkong, R.string.currency_hongkong_sign),
            new CountryCurrency("IR", R.string.currency_iran, R.string.currency_iran_sign),
            new CountryCurrency("IS", R.string.currency_islandia, R.string.currency_islandia_sign),
            new CountryCurrency("IL", R.string.currency_izrael, R.string.currency_izrael_sign),
            new CountryCurrency("JP", R.string.currency_japonia, R.string.currency_japonia_sign),
            new CountryCurrency("YE", R.string.currency_jemen, R.string.currency_jemen_sign),
            new CountryCurrency("JO", R.string.currency_jordania, R.string.currency_jordania_sign),
            new CountryCurrency("KH", R.string.currency_kambodza, R.string.currency_kambodza_sign),
            new CountryCurrency("KZ", R.string.currency_kazachstan, R.string.currency_kazachstan_sign),
            new CountryCurrency("KR", R.string.currency_koread_pd, R.string.currency_koread_pd_sign),
            new CountryCurrency("KW", R.string.currency_kuwejt, R.string.currency_kuwejt_sign),
            new CountryCurrency("LB", R.string.currency_liban, R.string.currency_liban_sign),
            new CountryCurrency("MK", R.string.currency_macedonia, R.string.currency_macedonia_sign),
            new CountryCurrency("MY", R.string.currency_malezja, R.string.currency_malezja_sign),
            new CountryCurrency("MA", R.string.currency_maroko, R.string.currency_maroko_sign),
            new CountryCurrency("MD", R.string.currency_moldawia, R.string.currency_moldawia_sign),
            new CountryCurrency("MZ", R.string.currency_mozambik, R.string.currency_mozambik_sign),
            new CountryCurrency("NA", R.string.currency_namibia, R.string.currency_namibia_sign),
            new CountryCurrency("NO", R.string.currency_norwegia, R.string.currency_norwegia_sign),
            new CountryCurrency("OM", R.string.currency_oman, R.string.currency_oman_sign),
            new CountryCurrency("PK", R.string.currency_pakistan, R.string.currency_pakistan_sign),
            new CountryCurrency("RU", R.string.currency_rosja, R.string.currency_rosja_sign),
            new CountryCurrency("RO", R.string.currency_rumunia, R.string.currency_rumunia_sign),
            new CountryCurrency("RS", R.string.currency_serbia, R.string.currency_serbia_sign),
            new CountryCurrency("SG", R.string.currency_singapur, R.string.currency_singapur_sign),
            new CountryCurrency("LK", R.string.currency_sri_lanka, R.string.currency_sri_lanka_sign),
            new CountryCurrency("SD", R.string.currency_sudan, R.string.currency_sudan_sign),
            new CountryCurrency("CH", R.string.currency_szwajcaria, R.string.currency_szwajcaria_sign),
            new CountryCurrency("SE", R.string.currency_szwecja, R.string.currency_szwecja_sign),
            new CountryCurrency("TH", R.string.currency_tajlandia, R.string.currency_tajlandia_sign),
            new CountryCurrency("TW", R.string.currency_tajwan, R.string.currency_tajwan_sign),
            new CountryCurrency("TZ", R.string.currency_tanzania, R.string.currency_tanzania_sign),
            new CountryCurrency("TN", R.string.currency_tunezja, R.string.currency_tunezja_sign),
            new CountryCurrency("TR", R.string.currency_turcja, R.string.currency_turcja_sign),
            new CountryCurrency("TM", R.string.currency_turkmenistan, R.string.currency_turkmenistan_sign),
            new CountryCurrency("UG", R.string.currency_uganda, R.string.currency_uganda_sign),
            new CountryCurrency("UA", R.string.currency_ukraina, R.string.currency_ukraina_sign),
            new CountryCurrency("UZ", R.string.currency_uzbekistan, R.string.currency_uzbekistan_sign),
            new CountryCurrency("HU", R.string.currency_wegry, R.string.currency_wegry_sign),
            new CountryCurrency("VN", R.string.currency_wietnam, R.string.currency_wietnam_sign),
            new CountryCurrency("ZM", R.string.currency_zambia, R.string.currency_zambia_sign),
            new CountryCurrency("ZW", R.string.currency_zimbabwe, R.string.currency_zimbabwe_sign),
            new CountryCurrency("AE", R.string.currency_zjedn_emiraty_arabskie, R.string.currency_zjedn_emiraty_arabskie_sign),
            new CountryCurrency("AT", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("BE", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("CY", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("DE", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("EE", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("ES", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("FI", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("FR", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("GR", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("IT", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("LT", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("LU", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("LV", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("MT", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("NL", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("PT", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("SI", R.string.currency_ireland, R.string.currency_ireland_sign),
            new CountryCurrency("SK", R.string.currency_ireland, R.string.currency_ireland_sign)
    };

    /**
     * Shows the message for Snackbar.LENGTH_LONG, attached through the given view.
     */
    public static void showLongSnackbar(Activity activity, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Same as showLongSnackbar, with the text in the app's main green read from the activity's
     * resources.
     */
    public static void showLongSnackbarWithGreenText(Activity activity, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setTextColor(ContextCompat.getColor(activity, R.color.main_green))
                .show();
    }

    /**
     * Shows the modal progress dialog under the fixed tag; closeProgressFragment removes it.
     */
    public static void showProgressFragment(FragmentManager fragmentManager) {
        ProgressFragment progressFragment = ProgressFragment.newInstance();
        // Not cancelable, so the back key or an outside touch cannot remove it; only
        // closeProgressFragment does.
        progressFragment.setCancelable(false);
        // show commits the fragment transaction asynchronously, so findFragmentByTag may not see
        // the dialog right after this call.
        progressFragment.show(fragmentManager, PROGRESS_FRAGMENT_TAG);
    }

    /**
     * Dismisses the progress dialog shown under the fixed tag, if there is one.
     */
    public static void closeProgressFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(PROGRESS_FRAGMENT_TAG);
        // dismissAllowingStateLoss lets this run without throwing after the activity has saved its
        // state. The cast holds only while this tag is used for DialogFragments.
        if (fragment != null) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Example: density 2.0 turns 16 dp into 32 px; density 1.5 turns 15 dp into 22.5, which
     * Math.round makes 23.
     */
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The sign of a currency string as stored in the settings (for example the value of
     * R.string.currency_usa). An unknown currency is returned as it is.
     */
    public static String getCurrencySign(String currency, Context context) {
        // Compares against each entry's string in the current resources, and the first match wins.
        // The euro countries share Ireland's ids, so they all yield the same sign. A currency
        // saved under another language's strings finds no match and comes back unchanged.
        for (CountryCurrency countryCurrency : COUNTRY_CURRENCIES) {
            if (context.getString(countryCurrency.currency).equals(currency)) {
                return context.getString(countryCurrency.sign);
            }
        }
        return currency;
    }

    /**
     * The currency string of a country given by its ISO 3166 code, in either case. A country
     * without an entry gets the US currency.
     */
    public static String getCurrencyString(String countryIso, Context context) {
        // Upper-casing with Locale.US keeps the match independent of the device language: "de"
        // becomes "DE" and gets Ireland's currency string. A null code throws.
        String country = countryIso.toUpperCase(Locale.US);
        for (CountryCurrency countryCurrency : COUNTRY_CURRENCIES) {
            if (countryCurrency.country.equals(country)) {
                return context.getString(countryCurrency.currency);
            }
        }
        return context.getString(R.string.currency_usa);
    }

    /**
     * The versionCode of the installed app, or 0 when the package cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            // The catch turns a failed package lookup into 0, so callers always get a number.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The part before the first space, or the whole text when it has none.
     */
    public static String getFirstSubstring(String text) {
        // Example: "a b c" gives "a", and " x" gives "" because the space is at index 0.
        int index = text.indexOf(' ');
        return index < 0 ? text : text.substring(0, index);
    }

    /**
     * The part after the first space, or "" when the text has none.
     */
    public static String getSecondSubstring(String text) {
        // Example: "a b c" gives "b c"; both "abc" and "a " give "".
        int index = text.indexOf(' ');
        return index < 0 ? "" : text.substring(index + 1);
    }

    /**
     * The end of the calendar's day (23:59:59.999), the midnight the day runs to. The calendar
     * itself is not changed.
     */
    public static long calendarToMidnightMillis(Calendar calendar) {
        // Works on a clone so the caller's calendar keeps its time, and the result uses the
        // calendar's own time zone. Any time on a day gives that day's 23:59:59.999.
        Calendar midnight = (Calendar) calendar.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 23);
        midnight.set(Calendar.MINUTE, 59);
        midnight.set(Calendar.SECOND, 59);
        midnight.set(Calendar.MILLISECOND, 999);
        return midnight.getTimeInMillis();
    }

    /**
     * The start of the calendar's day (00:00:00.000), the midnight the day began with. The
     * calendar itself is not changed.
     */
    public static long calendarToPrevMidnightMillis(Calendar calendar) {
        // Any time on a day gives that day's 00:00:00.000 in the calendar's zone. Together with
        // calendarToMidnightMillis it bounds one whole day, with both ends included.
        Calendar prevMidnight = (Calendar) calendar.clone();
        prevMidnight.set(Calendar.HOUR_OF_DAY, 0);
        prevMidnight.set(Calendar.MINUTE, 0);
        prevMidnight.set(Calendar.SECOND, 0);
        prevMidnight.set(Calendar.MILLISECOND, 0);
        return prevMidnight.getTimeInMillis();
    }

    public static long getRandomLong() {
        // Any long value, negative ones included.
        return RANDOM.nextLong();
    }

    /**
     * A six-digit code a worker types to join the company; it is the key under addPeople/.
     */
    public static String getRandomCode() {
        // nextInt(900000) gives 0 to 899999, so the code runs from 100000 to 999999: always six
        // digits, never a leading zero. Nothing here checks whether a code is already taken.
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }

    /**
     * Encodes text for storage: every code point as its decimal number, joined with "-"
     * ("Ab" gives "65-98", "" gives ""). The result holds only digits and "-", so it is a valid
     * database key, and stringIntegerToString gives the text back exactly.
     */
    public static String stringToStringInteger(String text) {
        // null passes through unchanged, and stringIntegerToString mirrors that.
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // The index steps by the code point's char count. A character outside the Basic
        // Multilingual Plane, stored as a surrogate pair, therefore becomes one number above 65535
        // instead of two.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            // The separator goes before every number but the first, so there is none at either
            // end.
            if (builder.length() > 0) {
                builder.append(STRING_INTEGER_SEPARATOR);
            }
            builder.append(codePoint);
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    /**
     * Decodes what stringToStringInteger made.
     */
    public static String stringIntegerToString(String stringInteger) {
        if (stringInteger == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Empty input is handled apart because "".split("-") yields one empty string, and parsing
        // that would throw.
        if (stringInteger.length() > 0) {
            for (String codePoint : stringInteger.split(STRING_INTEGER_SEPARATOR)) {
                // A part that is not a decimal integer throws NumberFormatException, and a number
                // outside the code point range makes appendCodePoint throw.
                builder.appendCodePoint(Integer.parseInt(codePoint));
            }
        }
        return builder.toString();
    }

    /**
     * Scales the bitmap so that its longer side is maxImageSize, keeping its proportions.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        // The smaller ratio makes the longer side fit: 4000x3000 with max 1000 gives ratio 0.25
        // and 1000x750. A smaller image is enlarged the same way: 500x250 gives ratio 2 and
        // 1000x500. filter selects bilinear filtering.
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());
        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }

    /**
     * Cuts the largest centred circle out of the bitmap; the result is square and transparent
     * outside the circle.
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap) {
        // The square side is the shorter edge. The output is a new ARGB bitmap, so everything
        // outside the circle stays transparent.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The circle is drawn first as a mask; with SRC_IN set next, the bitmap then shows only
        // where the circle already covers the canvas. In the other order the full square would be
        // drawn.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Takes the centred square of the source: a 400x300 bitmap gives size 300, left 50 and top
        // 0.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * Loads the image behind the Uri, subsampled by a power of two so that its longer side is
     * not much above size. Returns null when the image cannot be read.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri, int size) {
        try {
            // The first pass reads only the dimensions, without allocating pixels. The stream is
            // opened twice because decoding consumes it.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            if (boundsStream == null) {
                return null;
            }
            BitmapFactory.decodeStream(boundsStream, null, bounds);
            boundsStream.close();

            int sampleSize = 1;
            // Picks the largest power of two that still leaves the longer side at least size.
            // Example: 4000x3000 with size 500 stops at 8, because 4000/16 = 250 is below 500,
            // giving about 500x375. An image already below size keeps 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= size) {
                sampleSize *= 2;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream == null) {
                return null;
            }
            // inSampleSize makes the decoder skip pixels, so the full-size image is never held in
            // memory.
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            return bitmap;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Tints the view's background with the colour.
     */
    public static void setColorFilter(int color, View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views that share the same background. SRC_ATOP paints the colour only over the
            // background's opaque pixels, keeping its shape.
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Gives the navigation bar the app's dark primary colour on Android 5.0 and later.
     */
    public static void setNavigationBarColorIfPossible(Activity activity) {
        // setNavigationBarColor exists from API 21; older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }

    /**
     * Hue, saturation and lightness sliders with a preview; OK hands the new colour to the listener
     * (the shift and leave type screens).
     */
    public static void showColorPickerDialog(Activity activity, int color, OnColorPickedListener listener) {
        final Dialog dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_color_picker);
        dialog.setTitle("");

        final SeekBar hueSeekBar = dialog.findViewById(R.id.hueSeekBar);
        final SeekBar saturationSeekBar = dialog.findViewById(R.id.saturationSeekBar);
        final SeekBar lightnessSeekBar = dialog.findViewById(R.id.lightnessSeekBar);
        final View colorView = dialog.findViewById(R.id.colorView);
        Button okButton = dialog.findViewById(R.id.okButton);
        Button cancelButton = dialog.findViewById(R.id.cancelButton);

        // ColorUtils gives hue in degrees from 0 to 360, and saturation and lightness from 0 to 1.
        // The bars hold degrees and percents, so the layout's bar maxima must fit these ranges.
        // Rounding can shift the colour slightly: saturation 0.456 becomes 46 and is read back as
        // 0.46.
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        hueSeekBar.setProgress(Math.round(hsl[0]));
        saturationSeekBar.setProgress(Math.round(hsl[1] * 100));
        lightnessSeekBar.setProgress(Math.round(hsl[2] * 100));
        // The preview starts with the exact colour passed in, not the rounded one, until a bar
        // moves.
        colorView.setBackgroundColor(color);

        // Recomputes the whole colour from all three bars on every change. fromUser is not
        // checked, so a setProgress call also updates the preview.
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                colorView.setBackgroundColor(ColorUtils.HSLToColor(new float[]{hueSeekBar.getProgress(),
                        saturationSeekBar.getProgress() / 100f, lightnessSeekBar.getProgress() / 100f}));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // Listeners are attached after the initial setProgress calls, so setting up the bars does
        // not repaint the preview.
        hueSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        saturationSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        lightnessSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        // OK rebuilds the colour from the bars instead of reading the preview, and calls the
        // listener before dismissing the dialog.
        okButton.setOnClickListener(v -> {
            listener.onColorPicked(ColorUtils.HSLToColor(new float[]{hueSeekBar.getProgress(),
                    saturationSeekBar.getProgress() / 100f, lightnessSeekBar.getProgress() / 100f}));
            dialog.dismiss();
        });
        // Cancel closes without calling the listener.
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Receives the colour as an ARGB int, always fully opaque because HSLToColor builds it that
     * way.
     */
    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }
}
