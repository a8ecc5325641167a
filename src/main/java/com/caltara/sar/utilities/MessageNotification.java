/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.caltara.sar.utilities;

public class MessageNotification {

}
