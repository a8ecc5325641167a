/*
 * Contract for date header items, supplying the date text and weekday text.
 */
package com.caltara.sar.utilities;

public interface IGuideXItem {
    public String getDateString();

    public String getDayString();
}
