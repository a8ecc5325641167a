package com.caltara.sar.utilities;

/**
 * Sends a plain-text mail from one account over SMTP.
 */
public class GMailSender {
    private String user;
    private String password;

    public GMailSender(String user, String password) {
        this.user = user;
        this.password = password;
    }

    /**
     * recipients is a comma-separated list of addresses.
     */
    public void sendMail(String subject, String body, String sender, String recipients) throws Exception {
        throw new UnsupportedOperationException("sendMail is not written yet");
    }
}
