/*
 * Wraps a single string. toString gives Currency{currency='...'} and prints null when nothing was
 * set.
 */
package com.caltara.sar.data.model;

/**
 * One row of the currency list: the text shown for a currency.
 */
public class Currency {

    private String currency;

    public Currency() {
    }

    public Currency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "Currency{" +
                "currency='" + currency + '\'' +
                '}';
    }
}
