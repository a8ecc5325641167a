/*
 * Connects ScheduleFragment to the views of an already inflated layout, using the ButterKnife
 * library. The constructor looks up each required view under the given root, stores it in the
 * matching fragment field, and attaches listeners that forward clicks and spinner selections to
 * the fragment's handler methods. Views that carry a listener are also kept in this object's own
 * fields, so that unbind can detach those listeners after the fragment's fields are cleared. The
 * fragment must call unbind exactly once, after the constructor and before it drops its views.
 */
package com.caltara.sar.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

/**
 * Implements Unbinder so the fragment can hold this object and release every binding it made in a
 * single call.
 */
public class ScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to reject a
   * second call.
   */
  private ScheduleFragment target;

  /**
   * Each field ending in Bound keeps the same view that was given a listener, so unbind can still
   * reach it after the fragment's fields are nulled.
   */
  private View backTextViewBound;

  private View monthSpinnerBound;

  private View addShiftTextViewBound;

  private View moveShiftsLeftTextViewBound;

  private View moveShiftsRightTextViewBound;

  private View pdfCreatorTextViewBound;

  private View notificationTextViewBound;

  private View acceptButtonBound;

  private View dontAcceptButtonBound;

  private View addWorkerButtonBound;

  /**
   * source is the root that every id is searched under. A missing id, or a view of the wrong
   * class, throws an exception naming the field or method, so a layout change fails here rather
   * than later with a NullPointerException.
   */
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns an untyped View, so that one lookup serves both the typed field and
    // the listener. The description string only goes into the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    // castView checks the class and throws with the field name if the layout holds some other
    // widget under this id.
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backTextViewBound = view;
    // DebouncingOnClickListener sends only a click that arrives while no earlier debounced click
    // is still pending, so a fast double tap runs onBackTextViewClick once. The anonymous class
    // captures target, so the view refers to the fragment until unbind removes this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextViewClick();
      }
    });
    // The spinner reports selections rather than clicks, so it receives an item-selected listener
    // in place of a click listener.
    view = Utils.findRequiredView(source, R.id.monthSpinner, "field 'monthSpinner' and method 'onMonthSpinnerItemSelected'");
    target.monthSpinner = Utils.castView(view, R.id.monthSpinner, "field 'monthSpinner'", Spinner.class);
    monthSpinnerBound = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only parent and position reach the fragment; the row view and the id are dropped. The
        // platform can also call this when the spinner first shows its current selection, not only
        // when the user picks a month.
        target.onMonthSpinnerItemSelected(parent, position);
      }

      // When the selection is cleared the fragment gets no call, so it keeps working with the last
      // month it was given.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // need no listener, which is why these views get no Bound field.
    target.spinnerArrowTextView = Utils.findRequiredViewAsType(source, R.id.spinnerArrowTextView, "field 'spinnerArrowTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addShiftTextView, "field 'addShiftTextView' and method 'onAddShiftTextViewClick'");
    target.addShiftTextView = Utils.castView(view, R.id.addShiftTextView, "field 'addShiftTextView'", TextView.class);
    addShiftTextViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddShiftTextViewClick();
      }
    });
    // The shift list is bound as a RecyclerView, so a different list widget under this id fails in
    // the cast.
    target.shiftsAndDayOffListView = Utils.findRequiredViewAsType(source, R.id.shiftsAndDayOffListView, "field 'shiftsAndDayOffListView'", RecyclerView.class);
    target.scheduleRelativeLayout = Utils.findRequiredViewAsType(source, R.id.scheduleRelativeLayout, "field 'scheduleRelativeLayout'", RelativeLayout.class);
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    target.deleteShiftOrDayOffTextView = Utils.findRequiredViewAsType(source, R.id.deleteShiftOrDayOffTextView, "field 'deleteShiftOrDayOffTextView'", TextView.class);
    target.editShiftOrDayOffTextView = Utils.findRequiredViewAsType(source, R.id.editShiftOrDayOffTextView, "field 'editShiftOrDayOffTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moveShiftsLeftTextView, "field 'moveShiftsLeftTextView' and method 'onMoveShiftsLeftTextViewClick'");
    target.moveShiftsLeftTextView = Utils.castView(view, R.id.moveShiftsLeftTextView, "field 'moveShiftsLeftTextView'", TextView.class);
    moveShiftsLeftTextViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveShiftsLeftTextViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.moveShiftsRightTextView, "field 'moveShiftsRightTextView' and method 'onMoveShiftsRightTextViewClick'");
    target.moveShiftsRightTextView = Utils.castView(view, R.id.moveShiftsRightTextView, "field 'moveShiftsRightTextView'", TextView.class);
    moveShiftsRightTextViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveShiftsRightTextViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pdfCreatorTextView, "field 'pdfCreatorTextView' and method 'onPdfCreatorTextViewClick'");
    target.pdfCreatorTextView = Utils.castView(view, R.id.pdfCreatorTextView, "field 'pdfCreatorTextView'", TextView.class);
    pdfCreatorTextViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPdfCreatorTextViewClick();
      }
    });
    target.noWorkersRelativeLayout = Utils.findRequiredViewAsType(source, R.id.noWorkersRelativeLayout, "field 'noWorkersRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.notificationTextView, "field 'notificationTextView' and method 'onNotificationTextViewClick'");
    target.notificationTextView = Utils.castView(view, R.id.notificationTextView, "field 'notificationTextView'", TextView.class);
    notificationTextViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationTextViewClick();
      }
    });
    target.requestDayOffRelativeLayout = Utils.findRequiredViewAsType(source, R.id.requestDayOffRelativeLayout, "field 'requestDayOffRelativeLayout'", RelativeLayout.class);
    target.leaveOfAbsenceTypeTextView = Utils.findRequiredViewAsType(source, R.id.leaveOfAbsenceTypeTextView, "field 'leaveOfAbsenceTypeTextView'", TextView.class);
    target.leaveOfAbsenceTakenCountTextView = Utils.findRequiredViewAsType(source, R.id.leaveOfAbsenceTakenCountTextView, "field 'leaveOfAbsenceTakenCountTextView'", TextView.class);
    target.leaveOfAbsencePlannedCountTextView = Utils.findRequiredViewAsType(source, R.id.leaveOfAbsencePlannedCountTextView, "field 'leaveOfAbsencePlannedCountTextView'", TextView.class);
    target.leaveOfAbsenceSummaryCountTextView = Utils.findRequiredViewAsType(source, R.id.leaveOfAbsenceSummaryCountTextView, "field 'leaveOfAbsenceSummaryCountTextView'", TextView.class);
    target.leaveOfAbsenceSummaryCountDescTextView = Utils.findRequiredViewAsType(source, R.id.leaveOfAbsenceSummaryCountDescTextView, "field 'leaveOfAbsenceSummaryCountDescTextView'", TextView.class);
    target.leaveOfAbsenceInfoTextView = Utils.findRequiredViewAsType(source, R.id.leaveOfAbsenceInfoTextView, "field 'leaveOfAbsenceInfoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acceptButton, "field 'acceptButton' and method 'onAcceptButtonClick'");
    target.acceptButton = Utils.castView(view, R.id.acceptButton, "field 'acceptButton'", Button.class);
    acceptButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dontAcceptButton, "field 'dontAcceptButton' and method 'onDontAcceptButtonClick'");
    target.dontAcceptButton = Utils.castView(view, R.id.dontAcceptButton, "field 'dontAcceptButton'", Button.class);
    dontAcceptButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDontAcceptButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addWorkerButton, "field 'addWorkerButton' and method 'onAddWorkerButtonClick'");
    target.addWorkerButton = Utils.castView(view, R.id.addWorkerButton, "field 'addWorkerButton'", ImageButton.class);
    addWorkerButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddWorkerButtonClick();
      }
    });
    target.leaveOfAbsenceTakenCountDescTextView = Utils.findRequiredViewAsType(source, R.id.leaveOfAbsenceTakenCountDescTextView, "field 'leaveOfAbsenceTakenCountDescTextView'", TextView.class);
    target.leaveOfAbsencePlannedCountDescTextView = Utils.findRequiredViewAsType(source, R.id.leaveOfAbsencePlannedCountDescTextView, "field 'leaveOfAbsencePlannedCountDescTextView'", TextView.class);
    target.leaveOfAbsenceInfoIconTextView = Utils.findRequiredViewAsType(source, R.id.leaveOfAbsenceInfoIconTextView, "field 'leaveOfAbsenceInfoIconTextView'", TextView.class);
    target.leaveOfAbsenceDateIconTextView = Utils.findRequiredViewAsType(source, R.id.leaveOfAbsenceDateIconTextView, "field 'leaveOfAbsenceDateIconTextView'", TextView.class);
    target.leaveOfAbsenceDateTextView = Utils.findRequiredViewAsType(source, R.id.leaveOfAbsenceDateTextView, "field 'leaveOfAbsenceDateTextView'", TextView.class);
    // These instruction views are bound with findRequiredView alone, without a cast, so the
    // fragment sees them only as View and any widget class is accepted under these ids.
    target.dateInstructionView = Utils.findRequiredView(source, R.id.dateInstructionView, "field 'dateInstructionView'");
    target.peopleInstructionView = Utils.findRequiredView(source, R.id.peopleInstructionView, "field 'peopleInstructionView'");
    target.monthInstruction = Utils.findRequiredView(source, R.id.monthInstruction, "field 'monthInstruction'");
    target.dragAndDropInstructionView = Utils.findRequiredView(source, R.id.dragAndDropInstructionView, "field 'dragAndDropInstructionView'");
    target.shiftsAndDayOffRelativeLayout = Utils.findRequiredViewAsType(source, R.id.shiftsAndDayOffRelativeLayout, "field 'shiftsAndDayOffRelativeLayout'", RelativeLayout.class);
    target.infoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.infoRelativeLayout, "field 'infoRelativeLayout'", RelativeLayout.class);
    target.noShiftOrDayOffRelativeLayout = Utils.findRequiredViewAsType(source, R.id.noShiftOrDayOffRelativeLayout, "field 'noShiftOrDayOffRelativeLayout'", RelativeLayout.class);
    target.noShiftOrDayOfInfoIconTextView = Utils.findRequiredViewAsType(source, R.id.noShiftOrDayOfInfoIconTextView, "field 'noShiftOrDayOfInfoIconTextView'", TextView.class);
  }

  /**
   * Clears the fragment's view fields, then detaches every listener attached in the constructor.
   * After this the views no longer reach the fragment through those listeners.
   */
  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    // Reading into a local and throwing on null makes a second unbind fail at once with a clear
    // message, instead of a NullPointerException further down on the Bound fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes below, so an exception part way through still leaves this
    // object marked as unbound.
    this.target = null;

    // Every view field the constructor set is nulled here, not only the ones with listeners. A
    // field added to the constructor needs a matching line here, or the fragment keeps that view
    // after unbind.
    target.backTextView = null;
    target.monthSpinner = null;
    target.spinnerArrowTextView = null;
    target.addShiftTextView = null;
    target.shiftsAndDayOffListView = null;
    target.scheduleRelativeLayout = null;
    target.mainRelativeLayout = null;
    target.deleteShiftOrDayOffTextView = null;
    target.editShiftOrDayOffTextView = null;
    target.moveShiftsLeftTextView = null;
    target.moveShiftsRightTextView = null;
    target.pdfCreatorTextView = null;
    target.noWorkersRelativeLayout = null;
    target.notificationTextView = null;
    target.requestDayOffRelativeLayout = null;
    target.leaveOfAbsenceTypeTextView = null;
    target.leaveOfAbsenceTakenCountTextView = null;
    target.leaveOfAbsencePlannedCountTextView = null;
    target.leaveOfAbsenceSummaryCountTextView = null;
    target.leaveOfAbsenceSummaryCountDescTextView = null;
    target.leaveOfAbsenceInfoTextView = null;
    target.acceptButton = null;
    target.dontAcceptButton = null;
    target.addWorkerButton = null;
    target.leaveOfAbsenceTakenCountDescTextView = null;
    target.leaveOfAbsencePlannedCountDescTextView = null;
    target.leaveOfAbsenceInfoIconTextView = null;
    target.leaveOfAbsenceDateIconTextView = null;
    target.leaveOfAbsenceDateTextView = null;
    target.dateInstructionView = null;
    target.peopleInstructionView = null;
    target.monthInstruction = null;
    target.dragAndDropInstructionView = null;
    target.shiftsAndDayOffRelativeLayout = null;
    target.infoRelativeLayout = null;
    target.noShiftOrDayOffRelativeLayout = null;
    target.noShiftOrDayOfInfoIconTextView = null;

    // Listeners are removed through the Bound copies because the fragment's fields were cleared
    // above. Each removal goes with the null assignment after it, so a view added with a listener
    // needs both a Bound field and a pair of lines here.
    backTextViewBound.setOnClickListener(null);
    backTextViewBound = null;
    ((AdapterView<?>) monthSpinnerBound).setOnItemSelectedListener(null);
    // The spinner's listener was removed through the AdapterView cast on the line above, matching
    // how it was attached in the constructor; setOnClickListener is never used on it.
    monthSpinnerBound = null;
    addShiftTextViewBound.setOnClickListener(null);
    addShiftTextViewBound = null;
    moveShiftsLeftTextViewBound.setOnClickListener(null);
    moveShiftsLeftTextViewBound = null;
    moveShiftsRightTextViewBound.setOnClickListener(null);
    moveShiftsRightTextViewBound = null;
    pdfCreatorTextViewBound.setOnClickListener(null);
    pdfCreatorTextViewBound = null;
    notificationTextViewBound.setOnClickListener(null);
    notificationTextViewBound = null;
    acceptButtonBound.setOnClickListener(null);
    acceptButtonBound = null;
    dontAcceptButtonBound.setOnClickListener(null);
    dontAcceptButtonBound = null;
    addWorkerButtonBound.setOnClickListener(null);
    // The last listener removed. From here on neither this object nor the views it bound refer to
    // the fragment.
    addWorkerButtonBound = null;
  }
}
