package com.caltara.sar.utilities;

/**
 * Marker type for the timetable's grid items, on the project's own grid item contract.
 */
public interface ICustomGridItem extends IGridItem {

}
