package com.caltara.sar.utilities;

/**
 * Contract for row header items, whose only data is a name.
 */
public interface IGuideYItem {
    public String getName();
}
