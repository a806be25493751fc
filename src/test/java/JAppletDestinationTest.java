/*
 * Tests the destination page, which lists the stored alarm groups followed by Automatic Service
 * Mail and reflects each group's Entry row. Group A is seeded disabled, with 2 in column 4 and 1
 * in column 8. グループ B is seeded with every count at 0. The enabled checkbox is stored through
 * buttonCancel, and only a group that has an action may be enabled. A pending change blocks
 * switching groups until it is applied.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JAppletDestinationTest extends AppletFixture {
    @BeforeEach
    void groups() throws Exception {
        append("AlarmFwd_AlarmGroup", "Group A", "Group A_Alarms");
        append("AlarmFwd_Entry", "Group A", "0", "0", "0", "2", "0", "0", "0", "1");
        append("AlarmFwd_AlarmGroup", "グループ B", "グループ B_Alarms");
        append("AlarmFwd_Entry", "グループ B", "0", "0", "0", "0", "0", "0", "0", "0");
    }

    /**
     * The page counts as loaded once Next is enabled. settle then lets the group load finish.
     */
    JAppletDestination load(String page) throws Exception {
        JAppletDestination a = open(page, JAppletDestination.class);
        await(() -> a.buttonNext.isEnabled());
        settle();
        return a;
    }

    @Test
    void listsTheGroupsAndTicksTheActionTypesOfTheOneNamed() throws Exception {
        JAppletDestination a = load("Destination.html#Group A");
        assertEquals("[Group A, グループ B, Automatic Service Mail]", java.util.Arrays.toString(a.listGroups.getItems()));
        assertEquals("Group A", a.listGroups.getSelectedItem());
        // Mail and popup are ticked because Group A's columns 4 and 8 are nonzero. The columns the
        // page reads for pager and trap hold 0.
        assertTrue(a.stateCheckBoxMail.isSelected() && a.stateCheckBoxPopup.isSelected());
        assertFalse(a.stateCheckBoxPager.isSelected() || a.stateCheckBoxTrap.isSelected());
        select(a.listGroups, "グループ B");
        await(() -> !a.stateCheckBoxMail.isSelected());
    }

    @Test
    void enableAndApplySetsTheStatusOnlyForAGroupWithAnAction() throws Exception {
        JAppletDestination a = load("Destination.html#Group A");
        check(a.checkboxEnabled, true);
        click(a.buttonCancel);
        // buttonCancel writes the checkbox state into column 1 of the group's Entry row, as 1 for
        // ticked and 0 for unticked.
        await(() -> "1".equals(row("AlarmFwd_Entry", "Group A")[1]));
        check(a.checkboxEnabled, false);
        click(a.buttonCancel);
        await(() -> "0".equals(row("AlarmFwd_Entry", "Group A")[1]));
        select(a.listGroups, "グループ B");
        settle();
        // グループ B has no actions, so ticking enabled opens the enable hint, and the box goes back
        // to unticked.
        check(a.checkboxEnabled, true);
        opened("enablehint.htm");
        assertFalse(a.checkboxEnabled.getState());
    }

    @Test
    void afterTheSaveHintApplyStoresThePendingGroup() throws Exception {
        append("AlarmFwd_AlarmGroup", "Group C", "Group C_Alarms");
        append("AlarmFwd_Entry", "Group C", "1", "0", "0", "1", "0", "0", "0", "0");
        // Group C starts enabled with one mail action. Unticking it and then choosing Group A
        // leaves an unsaved change, so the save hint opens and the selection stays on Group C.
        JAppletDestination a = load("Destination.html#Group C");
        await(() -> a.checkboxEnabled.getState());
        check(a.checkboxEnabled, false);
        select(a.listGroups, "Group A");
        opened("savehint.htm");
        assertEquals("Group C", a.listGroups.getSelectedItem());
        click(a.buttonCancel);
        await(() -> "0".equals(row("AlarmFwd_Entry", "Group C")[1]));
    }

    @Test
    void actionButtonsOpenTheListPagesOfTheGroup() throws Exception {
        JAppletDestination a = load("Destination.html#Group A");
        click(a.buttonTrap);
        JAppletMail list = appletOf("_top", JAppletMail.class);
        assertTrue(window("_top").url().toString().endsWith("/Trap.html#Group A"));
        // Every list page is a JAppletMail. Its headertext parameter shows which action type it
        // lists.
        assertEquals("Trap", list.getParameter("headertext"));
    }

    @Test
    void automaticServiceMailHasOnlyMailWhichOpensItsSettings() throws Exception {
        JAppletDestination a = load("Destination.html");
        select(a.listGroups, "Automatic Service Mail");
        // The service-mail entry offers only the mail action, so popup, pager and trap turn off,
        // and mail leads to the service mail settings.
        await(() -> !a.buttonPopup.isEnabled());
        assertFalse(a.buttonPager.isEnabled() || a.buttonTrap.isEnabled());
        click(a.buttonMail);
        appletOf("_top", JAppletServiceMail.class);
    }

    @Test
    void printAndNavigation() throws Exception {
        JAppletDestination a = load("Destination.html");
        click(a.buttonPrint);
        assertTrue(opened("PrintPrevDestination").contains("ThisApplication=PrintPrevDestination"));
        click(a.buttonHelp);
        opened("DestinationHelp.html");
        check(a.checkboxEnabled, true);
        // With an unsaved change, the first Next opens the save hint and the second goes on to the
        // overview.
        click(a.buttonNext);
        opened("savehint.htm");
        click(a.buttonNext);
        appletOf("_top", JAppletOverview.class);
    }
}
