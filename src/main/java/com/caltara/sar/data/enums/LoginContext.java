/*
 * Ordinals run from 0 to 2 in the order the forms are declared.
 */
package com.caltara.sar.data.enums;

/**
 * Which form the sign-in screen shows.
 */
public enum LoginContext {
    SIGNIN, REGISTER, FORGOTPASSWORD
}
