/*
 * Drives the mail destination applet against table fixtures and checks the rows it stores and the
 * pages it opens. The setup step adds a second group with an entry row, two mail settings and one
 * link from that group to Boss mail. Each test opens the page with a group name after '#' and
 * works its lists and buttons. The same applet class serves both Mail.html and Logging.html, and
 * the page decides which link table and which AlarmFwd_Entry column change.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JAppletMailTest extends AppletFixture {
    @BeforeEach
    void groups() throws Exception {
        group("Group A");
        // The second group's entry row has column 1 at "0", which the popup check reads as
        // disabled, and column 4 at "1" to match its one mail link. Ops mail is linked to no
        // group, which the delete test depends on.
        append("AlarmFwd_AlarmGroup", "グループ B", "グループ B_Alarms");
        append("AlarmFwd_Entry", "グループ B", "0", "0", "0", "1", "0", "0", "0", "0");
        append("AlarmFwd_MailSetting", "Ops mail", "ops@example.com", "Alarm", "always", "", "Ops", "SMTP");
        append("AlarmFwd_MailSetting", "Boss mail", "boss@example.com", "Alarm", "always", "", "Boss", "SMTP");
        append("AlarmFwd_Mail", "グループ B", "Boss mail");
    }

    /**
     * A Cancel button that has become enabled is taken as the sign that loading is over, and
     * settle then lets pending events finish before the test touches the lists.
     */
    JAppletMail load(String page) throws Exception {
        JAppletMail a = open(page, JAppletMail.class);
        await(() -> a.buttonCancel.isEnabled());
        settle();
        return a;
    }

    @Test
    void listsTheTypesSettingsAndThoseOfTheGroup() throws Exception {
        JAppletMail a = load("Mail.html#グループ B");
        // listmail holds every stored mail setting in table order, while listselected holds only
        // those linked to the group named in the fragment.
        assertArrayEquals(new String[] {"Ops mail", "Boss mail"}, a.listmail.getItems());
        assertArrayEquals(new String[] {"Boss mail"}, a.listselected.getItems());
    }

    @Test
    void applyReplacesTheGroupsLinksAndCounterAndDestinationTicksTheType() throws Exception {
        JAppletMail a = load("Mail.html#Group A");
        select(a.listmail, "Ops mail");
        click(a.buttonright);
        click(a.buttonApply);
        // Column 4 of the entry row is the mail counter. Linking one setting to a group that had
        // none turns it from "0" to "1".
        await(() -> "1".equals(field("AlarmFwd_Entry", "Group A", 4)));
        // The whole row is compared, so the group must end with exactly one link row.
        assertArrayEquals(new String[] {"Group A", "Ops mail"}, row("AlarmFwd_Mail", "Group A"));
        // Cancel after a stored Apply leaves without a save hint and lands on Destination.html for
        // the same group.
        click(a.buttonCancel);
        JAppletDestination d = appletOf("_top", JAppletDestination.class);
        assertTrue(window("_top").url().toString().endsWith("Destination.html#Group A"));
        await(() -> d.stateCheckBoxMail.isSelected());
        select(d.listGroups, "グループ B");
        click(d.buttonPopup);
        JAppletMail popup = returned(d, JAppletMail.class);
        await(() -> popup.buttonCancel.isEnabled());
        click(popup.buttonApply);
        // Column 1 is the enabled flag, and an Apply that changes nothing must not set it.
        assertEquals("0", field("AlarmFwd_Entry", "グループ B", 1), "an Apply without a change leaves a disabled group disabled");
    }

    @Test
    void loggingHasNoSettingsPageAndCountsItsLinkInDestEventLog() throws Exception {
        JAppletMail a = load("Logging.html#Group A");
        // The logging targets have no settings page, so all three buttons that would open one stay
        // disabled.
        assertFalse(a.buttonNew.isEnabled() || a.buttonEdit.isEnabled() || a.buttonDelete.isEnabled());
        select(a.listmail, "EventLog");
        click(a.buttonright);
        click(a.buttonApply);
        // On the Logging page the counter is column 7 and the links go to AlarmFwd_Logging instead
        // of AlarmFwd_Mail.
        await(() -> "1".equals(field("AlarmFwd_Entry", "Group A", 7)));
        assertArrayEquals(new String[] {"Group A", "EventLog"}, row("AlarmFwd_Logging", "Group A"));
    }

    @Test
    void newAndEditOpenTheSettingsPage() throws Exception {
        JAppletMail a = load("Mail.html#Group A");
        click(a.buttonNew);
        // New passes the group and an empty setting name. Edit appends the selected name with its
        // space encoded as '+'.
        assertTrue(opened("MailSettings.html").endsWith("MailSettings.html#Group A?"));
        // The page is reloaded because New navigated away from it.
        a = load("Mail.html#Group A");
        select(a.listmail, "Boss mail");
        click(a.buttonEdit);
        assertTrue(opened("MailSettings.html").endsWith("MailSettings.html#Group A?Boss+mail"));
    }

    @Test
    void deleteAsksFirstWhenOtherGroupsUseTheSetting() throws Exception {
        JAppletMail a = load("Mail.html#Group A");
        select(a.listmail, "Ops mail");
        click(a.buttonDelete);
        // A setting that no group uses is deleted at once.
        await(() -> field("AlarmFwd_MailSetting", "Ops mail", 0) == null);
        select(a.listmail, "Boss mail");
        click(a.buttonDelete);
        // Boss mail is still linked to the second group, so the first Delete only opens the
        // warning page with "group--setting" and leaves the row in place.
        opened("DeleteDestination.html#グループ B--Boss mail");
        assertEquals("Boss mail", field("AlarmFwd_MailSetting", "Boss mail", 0));
        // The second Delete removes the setting, its link row and the other group's counter, which
        // is reset to "0".
        click(a.buttonDelete);
        await(() -> field("AlarmFwd_MailSetting", "Boss mail", 0) == null);
        assertNull(row("AlarmFwd_Mail", "グループ B"));
        assertEquals("0", field("AlarmFwd_Entry", "グループ B", 4));
        assertEquals(0, a.listmail.getItemCount());
    }

    @Test
    void printBackAndHelp() throws Exception {
        JAppletMail a = load("Mail.html#Group A");
        click(a.buttonPrint);
        assertTrue(opened("ThisApplication=PrintPrevMail").contains("DBTableList=AlarmFwd_Mail"));
        click(a.buttonHelp);
        opened("MailHelp.html");
        select(a.listmail, "Ops mail");
        click(a.buttonright);
        // Cancel after an unsaved move opens the save hint first, and a second Cancel leaves.
        click(a.buttonCancel);
        opened("savehint.htm");
        click(a.buttonCancel);
        appletOf("_top", JAppletDestination.class);
    }

    /**
     * Returns null instead of failing when the row is gone, so deletion can be awaited directly.
     * Column 0 is the key.
     */
    String field(String table, String key, int column) throws Exception {
        String[] r = row(table, key);
        return r == null ? null : r[column];
    }
}
