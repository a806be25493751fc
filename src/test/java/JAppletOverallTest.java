/*
 * Tests the overall filter settings applet, which shows and writes the "default" FilterSettings
 * row and the DefaultHandling row. A page opened with "#1" runs from the start menu, and one
 * without a fragment runs as a wizard step. Each load waits for the applet's done flag before the
 * tests read its fields.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JAppletOverallTest extends AppletFixture {
    JAppletOverall load(String page) throws Exception {
        JAppletOverall a = open(page, JAppletOverall.class);
        await(() -> a.done);
        settle();
        return a;
    }

    @Test
    void showsTheFiveGroupsWithTheStoredValues() throws Exception {
        // The four numbers 31, 15, 501 and 251 differ from the values the applet writes elsewhere
        // in this class, so the fields must be showing what was stored. FUnkAlarm 0 leaves the
        // alarm box clear, while L3, P5 and WrapAround at 1 show as ticked.
        java.nio.file.Files.writeString(table("FilterSettings"), "Name\tRepTime\tDelTime\tMaxNum\tFUnkAlarm\tFUnkServ\tFServ2\tFServ3\tFServ4\tL1\tL2\tL3\tL4\tL5\tP1\tP2\tP3\tP4\tP5\tlogbuffersize\tWrapAround\n"
                + "default\t31\t15\t501\t0\t1\t1\t0\t0\t1\t0\t1\t0\t0\t0\t0\t0\t0\t1\t251\t1\n");
        JAppletOverall a = load("Filter.html#1");
        assertEquals("ﾌｨﾙﾀの設定 ｱﾗｰﾑの削除 ｱﾗｰﾑのｱｸｼｮﾝ ｱﾗｰﾑ ﾏﾈｰｼﾞｬ ﾃﾞﾌｫﾙﾄ ｱｸｼｮﾝ", a.borderPanelFilter.getLabel() + " "
                + a.borderPanelDelete.getLabel() + " " + a.borderPanelAction.getLabel() + " " + a.borderPanelManager.getLabel() + " "
                + a.borderPanelDefault.getLabel());
        assertEquals("31 15 501 251", a.textFieldTime.getText() + " " + a.textFieldDay.getText() + " " + a.textFieldEntry.getText() + " " + a.textFieldLog.getText());
        assertFalse(a.checkboxAlarm.getState());
        assertTrue(a.checkboxMajor.getState() && a.checkboxL3.getState() && a.checkboxP5.getState() && a.radioButtonWrap.getState());
    }

    @Test
    void applyWritesBothRecordsAndBadNumbersKeepApplyDisabled() throws Exception {
        JAppletOverall a = load("Filter.html#1");
        type(a.textFieldTime, "4x");
        // A non-number disables Apply, and an empty field keeps it disabled.
        await(() -> !a.buttonApply.isEnabled());
        type(a.textFieldTime, "");
        assertFalse(a.buttonApply.isEnabled());
        type(a.textFieldTime, "45");
        check(a.checkboxP2, true);
        check(a.radioButtonWrap, true);
        check(a.checkboxAlarmLog, false);
        click(a.buttonApply);
        // Unticking checkboxAlarmLog writes "0" into column 2 of DefaultHandling.
        await(() -> "0".equals(row("DefaultHandling", "default")[2]));
        // The counts 14, 500 and 250 are left as the fixture stores them. Only RepTime changes to
        // 45, and P2, at index 15, changes to "1".
        assertArrayEquals(new String[] {"default", "45", "14", "500", "1", "1", "0", "0", "0", "1", "0", "0", "0", "0", "0", "1", "0", "0", "0", "250", "1"},
                row("FilterSettings", "default"));
        JAppletOverall again = load("Filter.html#1");
        assertEquals("45", again.textFieldTime.getText());
        assertFalse(again.checkboxAlarmLog.getState());
    }

    @Test
    void excludingASeverityThatAGroupHasOpensTheWarning() throws Exception {
        // The minor column of the group's severity row is set.
        append("AlarmFwd_Severity", "Group A", "0", "1", "0");
        JAppletOverall a = load("Filter.html#1");
        check(a.checkboxMinor, true);
        click(a.buttonApply);
        // Excluding Minor while a group still forwards that severity opens the warning with
        // "group?severity" instead of storing.
        assertTrue(opened("OverallSettingsSev.html").endsWith("OverallSettingsSev.html#Group A?Minor"));
    }

    @Test
    void printShowsTheCurrentValuesAfterTheSaveHint() throws Exception {
        JAppletOverall a = load("Filter.html#1");
        type(a.textFieldDay, "20");
        click(a.buttonPrint);
        opened("savehintprint.htm");
        click(a.buttonPrint);
        // The preview fragment carries the current field values joined by "--", including the
        // unsaved day count 20.
        assertTrue(opened("PrintPrevOverall.html").endsWith("#30--1--1--0--0--0--20--500--L--/--/--/--/--/--/--/--/--/--250--0--1--1--"));
    }

    @Test
    void navigationFromTheStartMenuAndInTheWizard() throws Exception {
        JAppletOverall menu = load("Filter.html#1");
        // In menu mode Next is hidden and Back returns to Start.html#1.
        assertFalse(menu.buttonNext.isVisible());
        click(menu.buttonBack);
        appletOf("_top", JAlarmStart.class);
        assertTrue(window("_top").url().toString().endsWith("Start.html#1"));

        JAppletOverall wizard = load("Filter.html");
        click(wizard.buttonHelp);
        opened("OverallSettingsHelp.html");
        type(wizard.textFieldEntry, "600");
        // An entry count of 600 is outside what the field accepts.
        refused(wizard, wizard.buttonApply);
        click(wizard.buttonNext);
        opened("savehint.htm");
        // With a change pending, the first Next opens the save hint and the second moves on to the
        // server filter page.
        click(wizard.buttonNext);
        appletOf("_top", JAppletFilterServer.class);
    }
}
