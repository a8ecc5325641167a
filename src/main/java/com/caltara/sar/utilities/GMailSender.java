/*
 * Builds one mail session at construction from the account and server settings and sends each
 * message through it. This object answers the session's requests for credentials.
 */
package com.caltara.sar.utilities;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends a plain-text mail from one account over SMTP.
 * The server is the mail provider's (smtp.gmail.com, port 465 with SSL) unless the system
 * properties sar.smtp.host and sar.smtp.port name another one; SSL is used on port 465 only.
 */
public class GMailSender extends Authenticator {
    private String user;
    private String password;
    private Session session;

    public GMailSender(String user, String password) {
        this.user = user;
        this.password = password;

        // The port is read once, and any port other than the exact string "465" turns SSL off.
        String port = System.getProperty("sar.smtp.port", "465");
        Properties properties = new Properties();
        properties.setProperty("mail.transport.protocol", "smtp");
        properties.setProperty("mail.smtp.host", System.getProperty("sar.smtp.host", "smtp.gmail.com"));
        properties.setProperty("mail.smtp.port", port);
        properties.setProperty("mail.smtp.auth", "true");
        properties.setProperty("mail.smtp.ssl.enable", String.valueOf(port.equals("465")));
        // Passing this as the authenticator makes the session call getPasswordAuthentication when
        // the server asks for a login.
        session = Session.getInstance(properties, this);
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    /**
     * recipients is a comma-separated list of addresses.
     */
    public void sendMail(String subject, String body, String sender, String recipients) throws Exception {
        // Transport.send connects, authenticates and sends on the calling thread. It throws on any
        // failure, such as a malformed address or a refused login.
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(sender));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        message.setSubject(subject, "UTF-8");
        message.setText(body, "UTF-8");
        Transport.send(message);
    }
}
