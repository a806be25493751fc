/*
 * Tests the pager action form together with its port/modem page and its server-number page. Each
 * sub-page replaces the form in "_top" and returns to it with the typed entries restored. fill
 * types every field of a new pager, and the stored AlarmFwd_PagerSetting row must then equal
 * PAGER. The form saves back to the mail applet, which also serves Pager.html.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The pager action pages: PagerSettings, PortModem and ServerNumber. */
class JAppletPagerSettingsTest extends AppletFixture {
    /**
     * The columns are, in order: name, owner, port, "4" (the value written when radioButtonSMS1 is
     * chosen), number, time model, delay and textField1.
     */
    static final String[] PAGER = {"Pager 1", "Taro", "COM2", "4", "0901234", "never", "10", "3"};

    @BeforeEach
    void groupA() throws Exception {
        group("Group A");
    }

    JAppletPagerSettings load(String edit) throws Exception {
        JAppletPagerSettings a = open("PagerSettings.html#Group A?" + edit, JAppletPagerSettings.class);
        // Loading is taken as done once the TM button is enabled and at least two time models are
        // listed.
        await(() -> a.buttonTM.isEnabled() && a.choiceTimeModel.getItemCount() >= 2);
        settle();
        return a;
    }

    JAppletPagerSettings fill() throws Exception {
        // An empty name after '?' opens the form for a new pager.
        JAppletPagerSettings a = load("");
        type(a.textFieldName, PAGER[0]);
        type(a.textFieldOwner, PAGER[1]);
        select(a.choicePort, PAGER[2]);
        check(a.radioButtonSMS1, true);
        type(a.textFieldNumber, PAGER[4]);
        select(a.choiceTimeModel, PAGER[5]);
        type(a.textFieldDelay, PAGER[6]);
        type(a.textField1, PAGER[7]);
        return a;
    }


    @Test
    void newPagerIsSavedLinkedAndCountedAndEditLoadsAndSavesIt() throws Exception {
        JAppletPagerSettings created = fill();
        refused(created, created.buttonOK);
        click(created.buttonOK);
        appletOf("_top", JAppletMail.class);
        assertArrayEquals(PAGER, row("AlarmFwd_PagerSetting", "Pager 1"));
        assertArrayEquals(new String[] {"Group A", "Pager 1"}, row("AlarmFwd_Pager", "Group A"));
        // Column 2 of the entry row is the pager counter.
        assertEquals("1", row("AlarmFwd_Entry", "Group A")[2]);

        JAppletPagerSettings a = load("Pager+1");
        await(() -> a.textField1.getText().equals("3"));
        // The name is the key of the stored row and cannot be changed on edit.
        assertFalse(a.textFieldName.isEditable());
        assertTrue(a.radioButtonSMS1.getState());
        assertEquals("COM2", a.choicePort.getSelectedItem());
        type(a.textFieldOwner, "Hanako");
        click(a.buttonOK);
        appletOf("_top", JAppletMail.class);
        assertEquals("Hanako", row("AlarmFwd_PagerSetting", "Pager 1")[1]);
        // Saving an existing pager leaves the counter at "1".
        assertEquals("1", row("AlarmFwd_Entry", "Group A")[2]);
    }

    @Test
    void portModemLoadsAndSavesThePortsPropertiesAndReturnsTheForm() throws Exception {
        JAppletPagerSettings a = fill();
        click(a.buttonCOM);
        // The port page takes over "_top", and the pager form is fetched again after it returns.
        JAppletPortModem m = appletOf("_top", JAppletPortModem.class);
        settle();
        select(m.choiceCOM, "COM2");
        select(m.choiceBaud, "38400");
        select(m.choiceFlow, "ﾊｰﾄﾞｳｪｱ");
        check(m.checkboxModem, true);
        type(m.textFieldDial1, "ATDT999");
        select(m.choiceProtocol1, "UCP");
        check(m.checkbox2, true);
        refused(m, m.buttonOK);
        click(m.buttonOK);
        JAppletPagerSettings form = returned(a, JAppletPagerSettings.class);
        await(() -> form.textFieldNumber.getText().equals("0901234"));
        assertEquals("Pager 1", form.textFieldName.getText());
        assertTrue(form.radioButtonSMS1.getState());
        String[] stored = row("AlarmFwd_COMProperties", "COM2");
        // The flow choice is stored as "Hardware" and not as its label, and the modem box as "1".
        assertEquals("[COM2, 38400, Hardware, 1]", Arrays.toString(Arrays.copyOf(stored, 4)));
        // The dial string is stored in column 9, the protocol in column 15 and the checkbox2 flag
        // in column 22.
        assertEquals("ATDT999", stored[9]);
        assertEquals("UCP", stored[15]);
        assertEquals("1", stored[22]);

        click(form.buttonCOM);
        JAppletPortModem again = returned(m, JAppletPortModem.class);
        settle();
        select(again.choiceCOM, "COM2");
        // Choosing COM2 again reloads its stored row into the controls.
        await(() -> "38400".equals(again.choiceBaud.getSelectedItem()));
        assertTrue(again.checkboxModem.getState() && again.checkbox2.getState());
        assertEquals("ATDT999", again.textFieldDial1.getText());
        select(again.choiceCOM, "COM1");
        await(() -> "9600".equals(again.choiceBaud.getSelectedItem()));
        // COM1 has no stored row, so the defaults 9600 and "ATDT" appear.
        assertEquals("ATDT", again.textFieldDial1.getText());
    }

    @Test
    void serverNumbersMergeTheServersWithTheStoredNumbersAndApplyStoresANewOne() throws Exception {
        append("SERVER_LIST", "gamma", "10.0.0.3", "Linux");
        append("SERVER_LIST", "alpha", "10.0.0.1", "Linux");
        append("SERVER_LIST", "Beta", "10.0.0.2", "Windows");
        append("AlarmFwd_PagerNum", "alpha", "2");
        append("AlarmFwd_PagerNum", "gamma", "1");
        // zulu has a number but is not a listed server.
        append("AlarmFwd_PagerNum", "zulu", "7");
        JAppletPagerSettings a = fill();
        click(a.buttonServer);
        JAppletPagerServerNum n = appletOf("_top", JAppletPagerServerNum.class);
        await(() -> n.list1.getItemCount() == 3);
        // gamma and alpha keep their stored numbers, 1 and 2, and Beta, which has none, gets 3, so
        // list1 shows the numbers sorted.
        assertArrayEquals(new String[] {"1", "2", "3"}, n.list1.getItems());
        select(n.list1, "3");
        await(() -> n.textField1.getText().equals("Beta"));
        type(n.textFieldChange, "9");
        click(n.buttonApply);
        click(n.buttonBack);
        JAppletPagerSettings form = returned(a, JAppletPagerSettings.class);
        await(() -> form.textFieldName.getText().equals("Pager 1"));
        // After Apply, zulu is gone and Beta's new number 9 is stored after the two existing rows.
        assertEquals("[[alpha, 2], [gamma, 1], [Beta, 9]]", Arrays.deepToString(rows("AlarmFwd_PagerNum").toArray()));
    }

    @Test
    void testPageShowsTheServersAnswer() throws Exception {
        click(fill().buttonTest);
        // The page opened by Test shows the server's reply text with the number and the port.
        assertTrue(opened("?1").contains("Test page to 0901234 queued on COM2"));
    }

    @Test
    void printsHelpAndCancelOfTheThreePages() throws Exception {
        append("AlarmFwd_PagerSetting", PAGER);
        JAppletPagerSettings a = load("Pager+1");
        await(() -> a.textField1.getText().equals("3"));
        // Switching to the alpha radio is an unsaved change, so the first Print opens the save
        // hint.
        check(a.radioButtonAlpha, true);
        click(a.buttonPrint);
        opened("savehintprint.htm");
        click(a.buttonPrint);
        // The preview fragment order differs from the table: delay and textField1 come before the
        // type and the number.
        assertTrue(opened("PrintPrevPagSet.html").endsWith("#Pager 1--Taro--COM2--10--3--alpha--0901234--never--"));
        click(a.buttonHelp);
        opened("PagerSettingsHelp.html");

        click(a.buttonCOM);
        JAppletPortModem m = appletOf("_top", JAppletPortModem.class);
        settle();
        click(m.buttonPrint);
        // The port page starts on COM1 with baud 9600.
        assertTrue(opened("PrintPrevCOMSet.html").contains("#COM1--9600--"));
        click(m.buttonHelp);
        opened("PortModemHelp.html");
        click(m.buttonCancel);
        JAppletPagerSettings form = returned(a, JAppletPagerSettings.class);
        // Cancel on the port page still returns the form with the unsaved alpha choice.
        await(() -> form.radioButtonAlpha.getState());

        click(form.buttonServer);
        JAppletPagerServerNum n = appletOf("_top", JAppletPagerServerNum.class);
        settle();
        click(n.buttonPrint);
        opened("ThisApplication=PrintPrevServerNum");
        click(n.buttonApply);
        click(n.buttonHelp);
        opened("ServerNumberHelp.html");
        click(n.buttonBack);
        JAppletPagerSettings last = returned(form, JAppletPagerSettings.class);
        settle();
        click(last.buttonCancel);
        appletOf("_top", JAppletMail.class);
        // Cancel on the form goes back to the pager list page of the group, which the mail applet
        // serves.
        assertTrue(window("_top").url().toString().endsWith("Pager.html#Group A"));
    }
}
