/*
 * Declares a class with no fields or methods.
 */
package com.caltara.sar.data.adapters;

public class DraggabelItemAdapter {
}
