/*
 * Subclass of the library picker whose own listener interface passes this subclass, not the
 * library type, to the callback.
 */
package com.caltara.sar.data.adapters.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's number picker: the served com.shawnlin.numberpicker picker under the name that the
 * layouts and fragments use. Its value-change listener receives this class, so callers keep their
 * own listener type.
 */
public class NumberPicker extends com.shawnlin.numberpicker.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads the library setter, since its parameter is the nested interface. It wraps the
     * caller's listener so callbacks receive this object, and passing null clears the library
     * listener.
     */
    public void setOnValueChangedListener(final OnValueChangeListener onValueChangeListener) {
        super.setOnValueChangedListener(onValueChangeListener == null ? null
                : (picker, oldVal, newVal) -> onValueChangeListener.onValueChange(this, oldVal, newVal));
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }
}
