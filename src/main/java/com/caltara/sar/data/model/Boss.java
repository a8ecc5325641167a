/*
 * Mutable bean with a no-argument constructor and setters. Both fields start null when it is built
 * empty, and toString then prints null for the e-mail.
 */
package com.caltara.sar.data.model;

/**
 * Owner of a company as stored under the company node: the encoded e-mail and password.
 */
public class Boss {

    private String email;
    private String password;

    public Boss() {
    }

    public Boss(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The password is not printed.
     */
    @Override
    public String toString() {
        return "Boss{" +
                "email='" + email + '\'' +
                '}';
    }
}
