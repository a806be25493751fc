/*
 * Tests the read-only overview applet, which cross-indexes groups, alarms, servers and actions
 * from the AlarmFwd tables. The radio buttons choose what list1 holds; a selection there fills
 * list2, and a selection in list2 fills list3 and list4. The setup step stores two ordinary groups
 * and an ITS_MAIL service group that has no entry row, each with its own mix of alarms, servers
 * and actions.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.List;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JAppletOverviewTest extends AppletFixture {
    static final String B = "グループ B";

    @BeforeEach
    void settings() throws Exception {
        servers();
        append("AlarmFwd_AlarmGroup", "Group A", "Group A_Alarms");
        append("AlarmFwd_AlarmGroup", B, B + "_Alarms");
        // ITS_MAIL has an alarm group and a mail link but no entry row, and it shows in no list
        // below.
        append("AlarmFwd_AlarmGroup", "ITS_MAIL", "ServiceAlarms");
        // Column 1 is the enabled flag read by checkboxEnabled: on for Group A and off for the
        // second group.
        append("AlarmFwd_Entry", "Group A", "1", "0", "0", "1", "0", "0", "0", "1");
        append("AlarmFwd_Entry", B, "0", "1", "0", "0", "0", "0", "0", "0");
        append("AlarmGroups", "Link Down", "Group A_Alarms", "linkDown");
        append("AlarmGroups", "Cold Start", "Group A_Alarms", "coldStart");
        append("AlarmGroups", "Link Down", B + "_Alarms", "linkDown");
        append("AlarmFwd_Server", "Group A", "srv1");
        append("AlarmFwd_Server", B, "srv1");
        append("AlarmFwd_Server", B, "web server 2");
        append("AlarmFwd_Mail", "Group A", "Ops mail");
        append("AlarmFwd_Mail", "ITS_MAIL", "Service mail");
        append("AlarmFwd_Popup", "Group A", "Default_Popup");
        append("AlarmFwd_Pager", B, "Pager 1");
    }

    JAppletOverview load(String page) throws Exception {
        JAppletOverview a = open(page, JAppletOverview.class);
        // Loading is taken as done once Back is enabled and the first group's actions have filled
        // list4.
        await(() -> a.buttonBack.isEnabled() && a.list4.getItemCount() > 0);
        settle();
        return a;
    }

    /**
     * Waits until the list matches the items exactly and in order.
     */
    static void shows(List l, String... items) {
        await(() -> Arrays.equals(items, l.getItems()));
    }

    @Test
    void byGroupShowsItsAlarmsServersActionsAndState() throws Exception {
        JAppletOverview a = load("Overview.html#1");
        assertArrayEquals(new String[] {"Group A", B}, a.list1.getItems());
        select(a.list1, B);
        shows(a.list2, "Link Down");
        shows(a.list3, "srv1", "web server 2");
        shows(a.list4, "Pager 1");
        assertFalse(a.checkboxEnabled.getState());
        select(a.list1, "Group A");
        shows(a.list3, "srv1");
        assertTrue(a.checkboxEnabled.getState());
        // Group A holds two alarms, Link Down and Cold Start.
        assertEquals(2, a.list2.getItemCount());
    }

    @Test
    void byAlarmListsEveryTrapAndTheGroupsHoldingIt() throws Exception {
        JAppletOverview a = load("Overview.html#1");
        check(a.radioButtonAlarm, true);
        // The alarm view lists every trap of the MIB, including those that no group holds.
        shows(a.list1, "Authentication Failure", "Cold Start", "EGP Neighbor Loss", "Link Down", "Link Up", "Warm Start");
        select(a.list1, "Link Down");
        shows(a.list2, "Group A", B);
        select(a.list2, B);
        shows(a.list3, "srv1", "web server 2");
        shows(a.list4, "Pager 1");
    }

    @Test
    void byServerListsTheMonitoredServersAndTheirGroups() throws Exception {
        JAppletOverview a = load("Overview.html#1");
        check(a.radioButtonServer, true);
        shows(a.list1, "srv1", "web server 2");
        select(a.list1, "web server 2");
        shows(a.list2, B);
        select(a.list2, B);
        shows(a.list3, "Link Down");
        shows(a.list4, "Pager 1");
    }

    @Test
    void aViewChosenWhileTheFirstGroupLoadsShowsThatViewAlone() throws Exception {
        JAppletOverview a = open("Overview.html#1", JAppletOverview.class);
        // The server view is chosen before the first group has finished loading, and the result
        // must not mix in the group view.
        check(a.radioButtonServer, true);
        await(a.buttonBack::isEnabled);
        settle();
        assertArrayEquals(new String[] {"srv1", "web server 2"}, a.list1.getItems());
        // The first server is selected on its own, and srv1 belongs to both groups.
        assertArrayEquals(new String[] {"Group A", B}, a.list2.getItems());
    }

    @Test
    void byActionListsTheActionsButTheServiceMailsAndTheGroupsUsingThem() throws Exception {
        JAppletOverview a = load("Overview.html#1");
        check(a.radioButtonDestinatinon, true);
        // Service mail is linked only to ITS_MAIL and is left out, so three actions remain. They
        // are sorted here because their order is not fixed.
        await(() -> a.list1.getItemCount() == 3);
        String[] actions = a.list1.getItems();
        Arrays.sort(actions);
        assertArrayEquals(new String[] {"Default_Popup", "Ops mail", "Pager 1"}, actions);
        select(a.list1, "Ops mail");
        shows(a.list2, "Group A");
        select(a.list2, "Group A");
        shows(a.list3, "srv1");
        // Alarms come in table order, not sorted.
        shows(a.list4, "Link Down", "Cold Start");
    }

    @Test
    void typingJumpsAndTheButtonsNavigate() throws Exception {
        JAppletOverview a = load("Overview.html#1");
        check(a.radioButtonServer, true);
        shows(a.list1, "srv1", "web server 2");
        // Pressing 'w' jumps to the first server starting with that letter and selects it, which
        // also refreshes list2.
        onEdt(() -> a.list1.dispatchEvent(new KeyEvent(a.list1, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_W, 'w')));
        assertEquals("web server 2", a.list1.getSelectedItem());
        shows(a.list2, B);
        click(a.buttonHelp);
        opened("OverviewHelp.html");
        // End is hidden when the page is opened from the start menu.
        assertFalse(a.buttonEnd.isVisible());
        click(a.buttonBack);
        await(() -> window("_top").url().toString().endsWith("Start.html#1"));

        JAppletOverview wizard = load("Overview.html");
        click(wizard.buttonBack);
        // In the wizard, Back goes to the destination page and End goes to the start menu.
        appletOf("_top", JAppletDestination.class);
        JAppletOverview again = load("Overview.html");
        click(again.buttonEnd);
        await(() -> window("_top").url().toString().endsWith("Start.html#1"));
    }
}
