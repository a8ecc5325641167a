/*
 * Opens a date picker dialog set to today's date; when the user confirms a date, it shows a short
 * toast with that date.
 */
package com.caltara.sar.ui.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class MyDatePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    // The text is read back from the picker view, whose month is zero-based, so
                    // picking March reads 2 and shows 3.
                    Toast.makeText(getActivity(),
                            "selected date is " + view.getYear() +
                                    " / " + (view.getMonth() + 1) +
                                    " / " + view.getDayOfMonth(),
                            Toast.LENGTH_SHORT).show();
                }
            };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Calendar.MONTH is zero-based too, which is what DatePickerDialog expects, so the month
        // needs no adjustment here.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
    }
}
