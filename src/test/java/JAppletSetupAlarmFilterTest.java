/*
 * Tests the alarm filter applet, which edits the "default" row of AlarmFilter. load writes two
 * servers and a file holding the header and the given row, then waits until the server choice is
 * filled and the month field holds the stored month. OK writes the changed row and goes to
 * Ende.html, while Cancel goes there too and leaves the file as it was.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class JAppletSetupAlarmFilterTest extends AppletFixture {
    /**
     * The thirteen tab-separated columns of the filter row.
     */
    static final String HEADER = "Name\tServerSel\tServer\tAlarmSel\tAlarm\tSeveritySel\tSeverity\tSeverityThan\tTimeSel\tTime\tTimeOld\tPagerSel\tStationSel\n";

    JAppletSetupAlarmFilter load(String stored) throws Exception {
        append("SERVER_LIST", "srv one", "10.0.0.1", "Linux");
        append("SERVER_LIST", "srv2", "10.0.0.2", "Linux");
        Files.writeString(table("AlarmFilter"), HEADER + stored + "\n");
        JAppletSetupAlarmFilter a = open("AlarmFilter.html", JAppletSetupAlarmFilter.class);
        await(() -> a.choiceServer.getItemCount() == 2 && a.textFieldMM.getText().equals("2"));
        settle();
        return a;
    }

    @Test
    void showsTheStoredFilterAndTheServers() throws Exception {
        // SeveritySel 1 with Severity 2 selects the minor radio, and the stored time is split
        // across the five date and time fields.
        JAppletSetupAlarmFilter a = load("default\t1\tsrv2\t1\t1\t1\t2\t1\t1\t2/15/2001 13:45\t1\t1\t0");
        assertTrue(a.isShowing(), "the applet hides itself in init(); the host shows it after start()");
        assertEquals("srv2", a.choiceServer.getSelectedItem());
        assertTrue(a.checkboxServer.getState() && a.radioButtonAck.getState() && a.radioButtonMinor.getState()
                && a.radioButtonHigher.getState() && a.radioButtonNewer.getState() && a.checkboxPager.getState());
        assertEquals("2/15/2001 13:45", a.textFieldMM.getText() + "/" + a.textFieldDD.getText() + "/" + a.textFieldYY.getText()
                + " " + a.textFieldhh.getText() + ":" + a.textFieldmm.getText());
    }

    @Test
    void okSavesEachPartAndTheDayStopsAtTheMonthsEnd() throws Exception {
        JAppletSetupAlarmFilter a = load("default\t0\t\t0\t0\t0\t0\t0\t0\t2/15/2001 13:45\t0\t0\t0");
        check(a.checkboxServer, true);
        select(a.choiceServer, "srv one");
        check(a.checkboxSeverity, true);
        check(a.radioButtonMajor, true);
        check(a.checkboxTime, true);
        // Fifteen Day-up clicks from the 15th stop at the 28th because February 2001 has 28 days.
        for (int i = 0; i < 15; i++) click(a.buttonDDup);
        click(a.buttonHHdown);
        check(a.checkboxStation, true);
        click(a.buttonOK);
        await(() -> window("_top").url().toString().endsWith("Ende.html"));
        // Hour-down turns 13 into 12, major is stored as Severity "1", and the date is written
        // back as "M/D/YYYY hh:mm".
        assertArrayEquals(new String[] {"default", "1", "srv one", "0", "0", "1", "1", "0", "1", "2/28/2001 12:45", "0", "0", "1"},
                row("AlarmFilter", "default"));
        JAppletSetupAlarmFilter again = open("AlarmFilter.html", JAppletSetupAlarmFilter.class);
        await(() -> "srv one".equals(again.choiceServer.getSelectedItem()) && again.textFieldDD.getText().equals("28"));
    }

    @Test
    void cancelLeavesTheFilterAndHelpOpensItsPage() throws Exception {
        String stored = "default\t0\t\t0\t0\t0\t0\t0\t0\t2/15/2004 13:45\t0\t0\t0";
        JAppletSetupAlarmFilter a = load(stored);
        for (int i = 0; i < 15; i++) click(a.buttonDDup);
        // In 2004 February has 29 days, so the same fifteen clicks stop at 29.
        assertEquals("29", a.textFieldDD.getText());
        click(a.buttonHelp);
        opened("AlarmFilterHelp.html");
        click(a.buttonCancel);
        await(() -> window("_top").url().toString().endsWith("Ende.html"));
        // Cancel must leave the file byte for byte unchanged, trailing newline included.
        assertEquals(HEADER + stored + "\n", Files.readString(table("AlarmFilter")));
    }
}
