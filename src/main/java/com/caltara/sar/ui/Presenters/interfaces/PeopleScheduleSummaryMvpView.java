/*
 * Marker view type for the people schedule summary; it adds no callbacks.
 */
package com.caltara.sar.ui.Presenters.interfaces;

public interface PeopleScheduleSummaryMvpView extends MvpView {
}
