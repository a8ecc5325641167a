package com.caltara.sar.ui.Presenters.interfaces;

/**
 * Base interface that our mvpViews should implement.
 */
public interface MvpView {

}
