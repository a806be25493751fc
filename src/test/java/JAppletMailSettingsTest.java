/*
 * Tests the mail settings page, the service mail page, and the SMTP and mail property pages
 * reached from the settings page. A GreenMail SMTP server on a free port receives the test mails
 * once useGreenMail points the stored default SMTP properties at it. Returning from a property
 * page gives a new settings applet, so returned waits for an instance that differs from the one
 * left. The tests then check that the typed form came across.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import jakarta.mail.internet.MimeMessage;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The mail action pages: MailSettings, ServiceMailSettings, SMTPProperties and MailProperties. */
class JAppletMailSettingsTest extends AppletFixture {
    /**
     * dynamicPort lets GreenMail pick a free port, which useGreenMail reads back.
     */
    @RegisterExtension
    static GreenMailExtension smtp = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort());

    @BeforeEach
    void groupA() throws Exception {
        group("Group A");
    }

    JAppletMailSettings load(String fragment) throws Exception {
        JAppletMailSettings a = open("MailSettings.html#" + fragment, JAppletMailSettings.class);
        // The page counts as loaded once the time-model button is enabled and the choice has
        // items.
        await(() -> a.buttonTmSetting.isEnabled() && a.choiceTimeModel.getItemCount() > 0);
        settle();
        return a;
    }

    /**
     * The message is optional here so that a test can show OK staying off until it is typed.
     */
    void fill(JAppletMailSettings a, boolean message) throws Exception {
        type(a.textFieldDescription, "Ops 通知");
        type(a.textFieldSubject, "Alarm");
        type(a.textFieldMailTo, "ops@example.com");
        type(a.textFieldCc, "boss@example.com");
        if (message) type(a.textAreaMessage, "line1\nline2");
    }

    @Test
    void newMailActionIsSavedLinkedAndCountedAndOkWaitsForTheRequiredFields() throws Exception {
        // 'Group A?' with nothing after '?' opens an empty form for a new mail action.
        JAppletMailSettings a = load("Group A?");
        fill(a, false);
        assertFalse(a.buttonOk.isEnabled());
        type(a.textAreaMessage, "line1\nline2");
        select(a.choiceTimeModel, "never");
        click(a.buttonOk);
        JAppletMail list = appletOf("_top", JAppletMail.class);
        await(() -> list.listselected.getItemCount() == 1);
        assertEquals("Ops 通知", list.listselected.getItem(0));
        // Field order: name, To, message with its line break stored as %0D%0A, time model, Cc,
        // subject, then the transport, SMTP unless it was switched.
        assertArrayEquals(new String[] {"Ops 通知", "ops@example.com", "line1%0D%0Aline2", "never", "boss@example.com", "Alarm", "SMTP"},
                row("AlarmFwd_MailSetting", "Ops 通知"));
        assertArrayEquals(new String[] {"Group A", "Ops 通知"}, row("AlarmFwd_Mail", "Group A"));
        // Column 4 of the group's Entry row counts its mail actions.
        assertEquals("1", row("AlarmFwd_Entry", "Group A")[4]);
    }

    @Test
    void editLoadsEveryFieldAndSavesTheChange() throws Exception {
        append("AlarmFwd_MailSetting", "Ops mail", "ops@example.com", "a%0D%0Ab", "never", "cc@example.com", "Alarm", "SMTP");
        // Ops+mail is the URL-encoded name. In edit mode the description field cannot be edited.
        JAppletMailSettings a = load("Group A?Ops+mail");
        await(() -> !a.textFieldDescription.isEditable());
        assertEquals("ops@example.com", a.textFieldMailTo.getText());
        assertEquals("a\nb", a.textAreaMessage.getText());
        assertEquals("never", a.choiceTimeModel.getSelectedItem());
        assertEquals("cc@example.com", a.textFieldCc.getText());
        type(a.textFieldSubject, "Alarm 2");
        click(a.buttonOk);
        appletOf("_top", JAppletMail.class);
        assertEquals("Alarm 2", row("AlarmFwd_MailSetting", "Ops mail")[5]);
        // Field 5 is the subject. An edit must add no row to the mail link table.
        assertEquals(0, rows("AlarmFwd_Mail").size());
    }

    @Test
    void smtpPropertiesAreSavedAndTheFormComesBack() throws Exception {
        JAppletMailSettings a = load("Group A?");
        fill(a, true);
        click(a.buttonProperties);
        JAppletSMTPProp p = appletOf("_top", JAppletSMTPProp.class);
        // With no stored SMTP properties, the page shows localhost as the server and a default
        // profile.
        await(() -> p.textFieldServer.getText().equals("localhost"));
        assertEquals("alarmservice@localhost", p.textFieldProfile.getText());
        type(p.textFieldServer, "mail.example.com");
        type(p.textFieldPort, "2525");
        // The first OK is refused while the server is down. The second stores the row under the
        // key default.
        refused(p, p.buttonOK);
        click(p.buttonOK);
        JAppletMailSettings back = returned(a, JAppletMailSettings.class);
        assertArrayEquals(new String[] {"default", "alarmservice@localhost", "mail.example.com", "2525"}, row("AlarmFwd_SMTPProperties", "default"));
        await(() -> back.textFieldSubject.getText().equals("Alarm"));
        assertEquals("line1\nline2", back.textAreaMessage.getText());
        assertEquals("Ops 通知", back.textFieldDescription.getText());
        assertEquals("boss@example.com", back.textFieldCc.getText());
    }

    @Test
    void mapiPropertiesStoreTheProfileAndTheEncipheredPasswordAndTheFormComesBack() throws Exception {
        JAppletMailSettings a = load("Group A?");
        fill(a, true);
        click(a.buttonMAPI);
        // The transport button toggles, and one click sets its label to MAPI.
        assertEquals("MAPI", a.buttonMAPI.getLabel());
        click(a.buttonProperties);
        JAppletMailProperties p = appletOf("_top", JAppletMailProperties.class);
        settle();
        type(p.textFieldProfile, "Outlook");
        type(p.textFieldPassword, "secret");
        type(p.textFieldConfirm, "secret");
        click(p.buttonOK);
        JAppletMailSettings back = returned(a, JAppletMailSettings.class);
        String[] stored = row("AlarmFwd_MailProperties", "default");
        assertEquals("Outlook", stored[1]);
        // The stored password is checked only for its shape: seven characters ending in a digit,
        // and not starting with the typed text.
        assertTrue(stored[2].matches(".{6}\\d") && !stored[2].startsWith("secret"), stored[2]);
        await(() -> back.textFieldMailTo.getText().equals("ops@example.com"));
        // The transport choice also survives the round trip, and OK is enabled again.
        await(() -> back.buttonMAPI.getLabel().equals("MAPI") && back.buttonOk.isEnabled());
    }

    @Test
    void testMailReportsRunningThenTheAnswerAndArrives() throws Exception {
        // Must run before the page loads, so that it reads the GreenMail port.
        useGreenMail();
        JAppletMailSettings a = load("Group A?");
        fill(a, true);
        click(a.buttonTestAddress);
        assertTrue(opened("AddressOK.html").length() > 0);
        // Test mail opens an AddressOK window first. A later address containing ?1 carries the
        // answer naming the recipient.
        assertTrue(opened("?1").contains("Test mail sent to ops@example.com"));
        assertTrue(smtp.waitForIncomingEmail(10000, 1));
        MimeMessage m = smtp.getReceivedMessages()[0];
        assertEquals("Alarm", m.getSubject());
        assertEquals("ops@example.com", m.getAllRecipients()[0].toString());
    }

    @Test
    void serviceMailIsLoadedSavedAndSendsItsTestMail() throws Exception {
        useGreenMail();
        // The Automatic Service Mail fragment loads the service mail page, whose fields start
        // empty when no ITS_MAIL record is stored.
        JAppletServiceMail a = open("ServiceMailSettings.html#Automatic Service Mail", JAppletServiceMail.class);
        await(() -> a.buttonProperties.isEnabled());
        assertEquals("", a.textFieldName.getText());
        settle();
        type(a.textFieldMailTo, "service@example.com");
        type(a.textFieldCc, "cc@example.com");
        type(a.textFieldIdent, "ID123");
        type(a.textFieldName, "Taro");
        type(a.textFieldPhone, "03-1234");
        type(a.textFieldMail, "taro@example.com");
        click(a.buttonTestAddress);
        assertTrue(smtp.waitForIncomingEmail(10000, 1));
        MimeMessage m = smtp.getReceivedMessages()[0];
        assertEquals("Testing service mail address", m.getSubject());
        // The body must be the ident, a dash, 14 digits starting with 20, then name, phone and
        // mail, separated by whitespace.
        assertTrue(GreenMailUtil.getBody(m).matches("(?s)ID123-20\\d{12}\\s+Taro\\s+03-1234\\s+taro@example.com\\s*"), GreenMailUtil.getBody(m));
        click(a.buttonOk);
        appletOf("_top", JAppletDestination.class);
        // The service mail is stored under ITS_MAIL. Ident@mail goes in the message column,
        // name@phone in the time-model column and PRIMMAIL in the subject column.
        assertArrayEquals(new String[] {"ITS_MAIL", "service@example.com", "ID123@taro@example.com", "Taro@03-1234", "cc@example.com", "PRIMMAIL", "SMTP"},
                row("AlarmFwd_MailSetting", "ITS_MAIL"));
        // Saving also creates an enabled ITS_MAIL Entry row with a count of 1 in the mail column.
        assertArrayEquals(new String[] {"ITS_MAIL", "1", "0", "0", "1", "0", "0", "0", "0"}, row("AlarmFwd_Entry", "ITS_MAIL"));
        JAppletServiceMail again = open("ServiceMailSettings.html#Automatic Service Mail", JAppletServiceMail.class);
        await(() -> again.textFieldPhone.getText().equals("03-1234"));
        assertEquals("taro@example.com", again.textFieldMail.getText());
    }

    @Test
    void printHintFirstAfterAChangeThenThePreviewAndCancelAndHelp() throws Exception {
        JAppletMailSettings a = load("Group A?");
        fill(a, true);
        click(a.buttonPrint);
        opened("savehintprint.htm");
        click(a.buttonPrint);
        // After changes, the first Print opened the save hint and this second one opens the
        // preview. Its fragment joins the fields with --, turns the line break into a space and,
        // with no time model chosen, shows always.
        assertTrue(opened("PrintPrevMailSet.html").endsWith("#Ops 通知--Alarm--ops@example.com--boss@example.com--line1 line2--always--SMTP--"));
        click(a.buttonHelp);
        opened("MailSettingsHelp.html");
        click(a.buttonCancel);
        appletOf("_top", JAppletMail.class);
        JAppletServiceMail s = open("ServiceMailSettings.html#Automatic Service Mail", JAppletServiceMail.class);
        settle();
        click(s.buttonPrint);
        opened("PrintPrevServMailSet.html");
        click(s.buttonCancel);
        // Cancel on the service mail page returns to the destination page for Automatic Service
        // Mail.
        assertTrue(opened("Destination.html").endsWith("#Automatic Service Mail"));
    }

    void useGreenMail() throws Exception {
        // Replaces the whole table with its header and one default row that points at GreenMail on
        // the loopback address.
        java.nio.file.Files.writeString(table("AlarmFwd_SMTPProperties"),
                "Description\tUser\tServer\tPort\ndefault\talarmservice@localhost\t127.0.0.1\t" + smtp.getSmtp().getPort() + "\n");
    }

}
