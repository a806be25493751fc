// Part of the DBAsciiAccess stand-in: the test mail (DoTestMail), sent for real with Angus Mail
// through the SMTP server of the `default` AlarmFwd_SMTPProperties record, and the test page
// (DoTestPager), a plain stand-in for the modem (no device here) whose answer is built from the request.
package server;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import java.util.Map;
import java.util.Properties;

class TestMessages {
    static String mail(Map<String, String> smtp, Map<String, String> mail) {
        if ("MAPI".equals(mail.get("typ"))) return "MAPI is not available here: no test mail sent\n";
        Properties props = new Properties();
        props.put("mail.smtp.host", smtp.getOrDefault("Server", ""));
        props.put("mail.smtp.port", smtp.getOrDefault("Port", "25").trim());
        props.put("mail.smtp.connectiontimeout", "10000");
        props.put("mail.smtp.timeout", "10000");
        try {
            MimeMessage m = new MimeMessage(Session.getInstance(props));
            m.setFrom(new InternetAddress(smtp.getOrDefault("User", "")));
            m.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mail.getOrDefault("address", "")));
            if (!mail.getOrDefault("cc", "").isEmpty()) m.setRecipients(Message.RecipientType.CC, InternetAddress.parse(mail.get("cc")));
            m.setSubject(mail.getOrDefault("subject", ""), "UTF-8");
            m.setText(mail.getOrDefault("message", "").replace("%0D%0A", "\r\n"), "UTF-8");
            Transport.send(m);
            return "Test mail sent to " + mail.get("address") + "\n";
        } catch (MessagingException | RuntimeException e) {
            return "Test mail to " + mail.get("address") + " failed: " + e.getMessage() + "\n";
        }
    }

    static String pager(Map<String, String> pager) {
        return "Test page to " + pager.getOrDefault("pgnumber", "") + " queued on " + pager.getOrDefault("comport", "")
                + " (no modem on this host)\n";
    }
}
