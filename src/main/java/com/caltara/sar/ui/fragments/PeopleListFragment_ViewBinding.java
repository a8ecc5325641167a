/*
 * Looks up the people-list screen's widgets in a root view, assigns them to PeopleListFragment's
 * fields, and connects four clickable views to the fragment's handlers, three of which also
 * forward raw touch events. The constructor performs all lookups and wiring at once, and unbind
 * clears the fields and removes every listener it attached. unbind may run only once; a second
 * call throws.
 */
package com.caltara.sar.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class PeopleListFragment_ViewBinding implements Unbinder {
  private PeopleListFragment target;

  /**
   * Each kept view is one that received a listener, so unbind can remove it; the three buttons
   * also hold a touch listener that needs removing.
   */
  private View backClickView;

  private View addWorkerClickView;

  private View startWorkerClickView;

  private View selectAllClickView;

  private View excelClickView;

  /**
   * A missing id or a view of the wrong class makes the matching lookup throw, with the quoted
   * text naming the field and methods involved.
   */
  public PeopleListFragment_ViewBinding(final PeopleListFragment target, View source) {
    this.target = target;

    target.peoplesRecyclerView = Utils.findRequiredViewAsType(source, R.id.peoplesRecyclerView, "field 'peoplesRecyclerView'", RecyclerView.class);
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextViewClick();
      }
    });
    // This button gets both a click listener and a touch listener, as its description string
    // states.
    view = Utils.findRequiredView(source, R.id.addWorkerButton, "field 'addWorkerButton', method 'onAddWorkerButtonClick', and method 'onOkButtonTouch'");
    target.addWorkerButton = Utils.castView(view, R.id.addWorkerButton, "field 'addWorkerButton'", ImageButton.class);
    addWorkerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddWorkerButtonClick();
      }
    });
    // The fragment's boolean result is handed straight back to Android: if onOkButtonTouch returns
    // true the event is consumed, the view's own touch handling is skipped and
    // onAddWorkerButtonClick is not called for that tap, while false lets the click go through.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onOkButtonTouch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.startWorkerButton, "field 'startWorkerButton', method 'onStartWorkerButtonClick', and method 'onStartButtonTouch'");
    target.startWorkerButton = Utils.castView(view, R.id.startWorkerButton, "field 'startWorkerButton'", ImageButton.class);
    startWorkerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartWorkerButtonClick();
      }
    });
    // Same pairing as the add button: onStartButtonTouch returning true stops the click from
    // reaching onStartWorkerButtonClick.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onStartButtonTouch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAllButton, "field 'selectAllButton', method 'onSelectAllButtonClick', and method 'onSelectAllButtonTouch'");
    target.selectAllButton = Utils.castView(view, R.id.selectAllButton, "field 'selectAllButton'", ImageButton.class);
    selectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllButtonClick();
      }
    });
    // onSelectAllButtonTouch decides in the same way whether onSelectAllButtonClick still runs.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onSelectAllButtonTouch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.excelTextView, "field 'excelTextView' and method 'onExcelTextViewClick'");
    target.excelTextView = Utils.castView(view, R.id.excelTextView, "field 'excelTextView'", TextView.class);
    excelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExcelTextViewClick();
      }
    });
    target.noWorkersInfoTextView = Utils.findRequiredViewAsType(source, R.id.noWorkersInfoTextView, "field 'noWorkersInfoTextView'", TextView.class);
    // Bound as a plain View with no cast, so any widget class under this id is accepted.
    target.instructionView = Utils.findRequiredView(source, R.id.instructionView, "field 'instructionView'");
  }

  @Override
  public void unbind() {
    // The target is taken into a local and this.target nulled first, so the guard detects a
    // repeated unbind before any field is changed.
    PeopleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peoplesRecyclerView = null;
    target.mainRelativeLayout = null;
    target.backTextView = null;
    target.addWorkerButton = null;
    target.startWorkerButton = null;
    target.selectAllButton = null;
    target.excelTextView = null;
    target.noWorkersInfoTextView = null;
    target.instructionView = null;

    // Both listener kinds capture the fragment, so each is removed before the kept view reference
    // is dropped.
    backClickView.setOnClickListener(null);
    backClickView = null;
    addWorkerClickView.setOnClickListener(null);
    addWorkerClickView.setOnTouchListener(null);
    addWorkerClickView = null;
    startWorkerClickView.setOnClickListener(null);
    startWorkerClickView.setOnTouchListener(null);
    startWorkerClickView = null;
    selectAllClickView.setOnClickListener(null);
    selectAllClickView.setOnTouchListener(null);
    selectAllClickView = null;
    excelClickView.setOnClickListener(null);
    excelClickView = null;
  }
}
