/*
 * Tests the group editor applet, which stores one alarm group across five AlarmFwd tables plus one
 * AlarmGroups row per alarm. The setup step writes the server fixtures and a second MIB file,
 * TEST.mib, with a single trap, Disk Full, marked CRITICAL, so the alarm lists span two MIBs. The
 * tests create, edit, delete, sort, print and navigate, then compare the stored rows with what the
 * applet shows when the group is selected again.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JAppletNewGroupTest extends AppletFixture {
    static final String GROUP = "夜間 Ops";
    /**
     * RFC is the six traps of the default MIB in name order. ALL adds Disk Full from TEST.mib in
     * its alphabetical place.
     */
    static final String[] RFC = {"Authentication Failure", "Cold Start", "EGP Neighbor Loss", "Link Down", "Link Up", "Warm Start"};
    static final String[] ALL = {"Authentication Failure", "Cold Start", "Disk Full", "EGP Neighbor Loss", "Link Down", "Link Up", "Warm Start"};

    @BeforeEach
    void serversAndASecondMib() throws Exception {
        servers();
        java.nio.file.Files.writeString(temp.resolve("data/ServerView/SnmpTrap/TEST.mib"),
                "TEST-TRAPS DEFINITIONS ::= BEGIN\ndiskFull TRAP-TYPE\n    ENTERPRISE test\n    --#TYPE \"Disk Full\"\n    --#SEVERITY CRITICAL\n    ::= 1\nEND\n");
    }

    JAppletNewGroup load() throws Exception {
        JAppletNewGroup a = open("NewGroup.html", JAppletNewGroup.class);
        // Loading counts as finished once Print is enabled and the alarm list has been filled.
        await(() -> a.buttonPrint.isEnabled() && a.list2.getItemCount() > 0);
        settle();
        return a;
    }

    /** The group as the applet stores it: one alarm (Link Down) and one server (srv1). */
    void seed() throws Exception {
        // These are the same Entry and Popup rows that the create test expects the applet to write
        // for a new group.
        append("AlarmFwd_Entry", GROUP, "1", "0", "0", "0", "0", "0", "0", "1");
        append("AlarmFwd_Popup", GROUP, "Default_Popup");
        append("AlarmFwd_Server", GROUP, "srv1");
        append("AlarmFwd_AlarmGroup", GROUP, GROUP + "_Alarms");
        // AlarmGroups rows are keyed by trap name and carry the group's "_Alarms" name and the
        // trap identifier.
        append("AlarmGroups", "Link Down", GROUP + "_Alarms", "linkDown");
        append("AlarmFwd_Severity", GROUP, "0", "0", "0");
    }

    JAppletNewGroup loadSeeded() throws Exception {
        seed();
        JAppletNewGroup a = load();
        select(a.choiceName, GROUP);
        // Selecting the group loads its stored servers into list1 and its alarms into list3, one
        // each for the seed.
        await(() -> a.list3.getItemCount() == 1 && a.list1.getItemCount() == 1);
        settle();
        return a;
    }

    @Test
    void listsServersAndAlarmsAndSortsTheAlarmsAsTheLabelsSay() throws Exception {
        JAppletNewGroup a = load();
        assertArrayEquals(new String[] {"srv1", "web server 2"}, a.listserv.getItems());
        // The first sort entry lists only Disk Full and Link Down.
        assertArrayEquals(new String[] {"Disk Full", "Link Down"}, a.list2.getItems());
        select(a.choiceSort, "軽度（minor）");
        // The minor entry narrows the list to EGP Neighbor Loss.
        await(() -> Arrays.equals(new String[] {"EGP Neighbor Loss"}, a.list2.getItems()));
        check(a.radioButtonName, true);
        await(() -> Arrays.equals(ALL, a.list2.getItems()));
        check(a.radioButtonMIB, true);
        // MIB sorting starts on the default MIB, which lacks Disk Full, and choosing TEST.mib then
        // shows only Disk Full.
        await(() -> Arrays.equals(RFC, a.list2.getItems()));
        select(a.choiceSort, "TEST.mib (TEST-TRAPS)");
        await(() -> Arrays.equals(new String[] {"Disk Full"}, a.list2.getItems()));
        check(a.radioButtonSource, true);
        select(a.choiceSort, "SNMP");
        // Sorting by source with SNMP lists the traps of both MIBs.
        await(() -> Arrays.equals(ALL, a.list2.getItems()));
    }

    @Test
    void newGroupIsStoredInAllItsTablesAndShowsTheSameWhenSelectedAgain() throws Exception {
        JAppletNewGroup a = load();
        type(a.textFieldName, GROUP);
        select(a.listserv, "srv1");
        click(a.buttonright);
        select(a.list2, "Link Down");
        click(a.buttonrightAlarm);
        // Alarms can be collected from several sort views into one group: Link Down from the first
        // list and EGP Neighbor Loss from the minor list.
        select(a.choiceSort, "軽度（minor）");
        select(a.list2, "EGP Neighbor Loss");
        click(a.buttonrightAlarm);
        // Cancel after changes stores the group, so the rows below appear without pressing Apply.
        click(a.buttonCancel);
        await(() -> rows("AlarmGroups").size() == 2);
        assertArrayEquals(new String[] {GROUP, "1", "0", "0", "0", "0", "0", "0", "1"}, row("AlarmFwd_Entry", GROUP));
        assertArrayEquals(new String[] {GROUP, "Default_Popup"}, row("AlarmFwd_Popup", GROUP));
        assertArrayEquals(new String[] {GROUP, "srv1"}, row("AlarmFwd_Server", GROUP));
        assertArrayEquals(new String[] {GROUP, GROUP + "_Alarms"}, row("AlarmFwd_AlarmGroup", GROUP));
        assertArrayEquals(new String[] {"Link Down", GROUP + "_Alarms", "linkDown"}, row("AlarmGroups", "Link Down"));
        assertArrayEquals(new String[] {"EGP Neighbor Loss", GROUP + "_Alarms", "egpNeighborLoss"}, row("AlarmGroups", "EGP Neighbor Loss"));
        // Adding the minor alarm sets severity column 2, and Link Down sets none. The overall
        // filter test also reads column 2 as Minor.
        assertArrayEquals(new String[] {GROUP, "0", "1", "0"}, row("AlarmFwd_Severity", GROUP));

        JAppletNewGroup again = load();
        // With a single stored group the choice still starts blank until the user picks it.
        assertEquals("", again.choiceName.getSelectedItem(), "the only group is not shown as chosen before it is loaded");
        select(again.choiceName, GROUP);
        await(() -> again.list3.getItemCount() == 2);
        assertArrayEquals(new String[] {"srv1"}, again.list1.getItems());
        // Alarms come back in the order they were added, not sorted by name.
        assertArrayEquals(new String[] {"Link Down", "EGP Neighbor Loss"}, again.list3.getItems());
    }

    @Test
    void editReplacesTheStoredServersAndAlarms() throws Exception {
        JAppletNewGroup a = loadSeeded();
        select(a.list1, "srv1");
        click(a.buttonleft);
        select(a.listserv, "web server 2");
        click(a.buttonright);
        select(a.list3, "Link Down");
        click(a.buttonLeftAlarm);
        select(a.choiceSort, "重度（major）");
        // All under the major view adds only Authentication Failure, and removing Link Down leaves
        // it as the group's only alarm.
        click(a.buttonAllAlarm);
        click(a.buttonCancel);
        // The wait also checks the name because the AlarmGroups table can hold one row both before
        // and after the store.
        await(() -> rows("AlarmGroups").size() == 1 && rows("AlarmGroups").get(0)[0].equals("Authentication Failure"));
        assertArrayEquals(new String[] {"Authentication Failure", GROUP + "_Alarms", "authenticationFailure"}, rows("AlarmGroups").get(0));
        assertEquals(1, rows("AlarmFwd_Server").size());
        assertArrayEquals(new String[] {GROUP, "web server 2"}, rows("AlarmFwd_Server").get(0));
        // With only a major alarm, severity column 1 is set and the minor column is cleared.
        assertArrayEquals(new String[] {GROUP, "1", "0", "0"}, row("AlarmFwd_Severity", GROUP));

        JAppletNewGroup again = load();
        select(again.choiceName, GROUP);
        await(() -> again.list3.getItemCount() == 1);
        assertArrayEquals(new String[] {"web server 2"}, again.list1.getItems());
        assertArrayEquals(new String[] {"Authentication Failure"}, again.list3.getItems());
    }

    @Test
    void deleteRemovesTheGroupFromAllItsTablesAndTheList() throws Exception {
        JAppletNewGroup a = loadSeeded();
        click(a.buttonDelete);
        await(() -> rows("AlarmGroups").isEmpty());
        for (String t : new String[] {"AlarmFwd_Entry", "AlarmFwd_Popup", "AlarmFwd_Server", "AlarmFwd_AlarmGroup", "AlarmFwd_Severity"}) {
            assertNull(row(t, GROUP), t);
        }
        // The deleted name must also vanish from the group choice, not only from the tables.
        assertTrue(java.util.stream.IntStream.range(0, a.choiceName.getItemCount()).noneMatch(i -> a.choiceName.getItem(i).equals(GROUP)));
    }

    @Test
    void serviceMailAlarmsStayOneRowEachOverRepeatedApplies() throws Exception {
        JAppletNewGroup a = load();
        // A press at (5, 5) with button 1 gives the applet focus so that the key presses below
        // reach the applet itself.
        onEdt(() -> a.dispatchEvent(new java.awt.event.MouseEvent(a, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, 1)));
        await(a::isFocusOwner);
        for (char c : "AUTOSERV".toCharArray()) {
            // Typing this key sequence on the focused applet fills the name field with ITS_MAIL.
            onEdt(() -> a.dispatchEvent(new java.awt.event.KeyEvent(a, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, c, c)));
        }
        await(() -> a.textFieldName.getText().equals("ITS_MAIL"));
        select(a.list2, "Link Down");
        click(a.buttonrightAlarm);
        click(a.buttonCancel);
        // For ITS_MAIL the alarm is stored under ServiceAlarms instead of a name ending in
        // "_Alarms".
        await(() -> rows("AlarmGroups").size() == 1);
        // A second store must replace the alarm row, not append a copy, so exactly one row
        // remains.
        click(a.buttonCancel);
        settle();
        assertEquals(1, rows("AlarmGroups").size());
        assertArrayEquals(new String[] {"Link Down", "ServiceAlarms", "linkDown"}, rows("AlarmGroups").get(0));
    }

    @Test
    void infoOpensTheServersDetailsAndTheAlarmsInfoPage() throws Exception {
        JAppletNewGroup a = load();
        select(a.listserv, "web server 2");
        click(a.buttonInfo);
        // The info fragment joins name, address and system with "--", plus a trailing empty field.
        opened("ServerInfo.html#web server 2--10.0.0.2--Windows--");
        select(a.list2, "Link Down");
        click(a.buttonInfoAlarm);
        assertTrue(opened("ThisApplication=AlarmInfo").contains("Mibname=RFCL1157.mib"));
    }

    @Test
    void printPreviewShowsTheChosenGroupAndANewOneRightAfterItIsStored() throws Exception {
        JAppletNewGroup a = loadSeeded();
        click(a.buttonPrint);
        // The preview of the selected group opens right away with no save hint.
        assertTrue(opened("ThisApplication=PrintPrevGroup").length() > 0);
        type(a.textFieldName, "Night");
        click(a.buttonCancel);
        await(() -> row("AlarmFwd_AlarmGroup", "Night") != null);
        click(a.buttonPrint);
        // Right after "Night" is stored, the preview names its new "Night_Alarms" group.
        opened("DBValue=Night_Alarms");
    }

    @Test
    void navigationAsksToSaveFirstAfterAChange() throws Exception {
        JAppletNewGroup a = load();
        click(a.buttonHelp);
        opened("NewGroupHelp.html");
        type(a.textFieldName, GROUP);
        click(a.buttonAllAlarm);
        // After changes, Next opens the save hint first, and the second Next moves on to the
        // destination page.
        click(a.buttonNextScreen);
        opened("savehint.htm");
        click(a.buttonNextScreen);
        appletOf("_top", JAppletDestination.class);
    }
}
