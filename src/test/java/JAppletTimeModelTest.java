import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import org.junit.jupiter.api.Test;

class JAppletTimeModelTest extends AppletFixture {
    JAppletTimeModel load() throws Exception {
        JAppletTimeModel a = open("TimeModel.html#Group A?m", JAppletTimeModel.class);
        await(() -> a.choice1.getItemCount() >= 2 && Color.black.equals(a.buttonG24.getBackground()));
        settle();
        return a;
    }

    @Test
    void listsTheModelsAndShowsTheChosenOnesCells() throws Exception {
        JAppletTimeModel a = load();
        assertEquals("always", a.choice1.getItem(0));
        assertEquals("never", a.choice1.getItem(1));
        assertFalse(a.buttonOK.isEnabled() || a.buttonDelete.isEnabled());
        select(a.choice1, "never");
        await(() -> Color.lightGray.equals(a.buttonA1.getBackground()) && Color.lightGray.equals(a.buttonG24.getBackground()));
    }

    @Test
    void newModelThenEditedCellsAreSavedAndDeleteRemovesIt() throws Exception {
        JAppletTimeModel a = load();
        type(a.TextFieldSave, "Office hours");
        click(a.buttonSave);
        await(() -> row("AlarmFwd_TMSetting", "Office hours") != null);
        assertEquals("1", row("AlarmFwd_TMSetting", "Office hours")[168]);
        assertTrue(java.util.Arrays.asList(a.choice1.getSelectedItem(), a.choice1.getItem(a.choice1.getItemCount() - 1)).contains("Office hours"));
        select(a.choice1, "Office hours");
        settle();
        click(a.buttonA1);
        click(a.buttonG24);
        click(a.buttonOK);
        await(() -> "0".equals(row("AlarmFwd_TMSetting", "Office hours")[168]));
        assertEquals("0", row("AlarmFwd_TMSetting", "Office hours")[1]);
        assertEquals("1", row("AlarmFwd_TMSetting", "Office hours")[2]);
        click(a.buttonDelete);
        await(() -> row("AlarmFwd_TMSetting", "Office hours") == null);
        assertNull(row("AlarmFwd_TMSetting", "Office hours"));
    }

    @Test
    void printAndHelpOpenTheirPages() throws Exception {
        JAppletTimeModel a = load();
        click(a.buttonPrint);
        assertTrue(opened("PrintPrevTM").contains("DBValue=always"));
        click(a.buttonHelp);
        opened("TimeModelHelp.html");
    }

    @Test
    void cancelReturnsToTheMailAndExecPagesWithTheirFormsRestored() throws Exception {
        JAppletMailSettings mail = open("MailSettings.html#Group A", JAppletMailSettings.class);
        settle();
        type(mail.textFieldDescription, "夜間 メール");
        type(mail.textFieldMailTo, "ops@example.com");
        type(mail.textFieldSubject, "Alarm & more");
        type(mail.textAreaMessage, "Server down");
        click(mail.buttonTmSetting);
        click(cancelOnTimeModel("?m"));
        JAppletMailSettings back = returned(mail, JAppletMailSettings.class);
        await(() -> back.textFieldSubject.getText().equals("Alarm & more"));
        assertEquals("夜間 メール", back.textFieldDescription.getText());
        assertEquals("ops@example.com", back.textFieldMailTo.getText());
        assertEquals("Server down", back.textAreaMessage.getText());

        JAppletExecSettings exec = open("ExecSettings.html#Group A", JAppletExecSettings.class);
        settle();
        type(exec.textFieldDescription, "Restart job");
        type(exec.textFieldCommand, "C:\\bin\\restart.cmd -now");
        type(exec.textFieldDirectory, "C:\\bin");
        click(exec.buttonTMSettings);
        click(cancelOnTimeModel("?e"));
        JAppletExecSettings execBack = returned(exec, JAppletExecSettings.class);
        await(() -> execBack.textFieldDirectory.getText().equals("C:\\bin"));
        assertEquals("Restart job", execBack.textFieldDescription.getText());
        assertEquals("C:\\bin\\restart.cmd -now", execBack.textFieldCommand.getText());
    }

    java.awt.Button cancelOnTimeModel(String letter) throws Exception {
        assertTrue(opened("TimeModel.html#Group A" + letter).length() > 0);
        JAppletTimeModel t = appletOf("_top", JAppletTimeModel.class);
        settle();
        return t.buttonCancel;
    }

}
