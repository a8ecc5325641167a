package com.caltara.sar.utilities;

/**
 * Marker type that brings the library's grid item contract into this package.
 */
public interface ICustomGridItem extends com.greasemonk.timetable.IGridItem {

}
