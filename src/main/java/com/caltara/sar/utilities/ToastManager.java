/*
 * Declares an empty class with no fields or methods.
 */
package com.caltara.sar.utilities;

public class ToastManager {
}
