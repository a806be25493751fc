/*
 * Exercises the popup, program, broadcast and trap settings pages through one table of Page
 * records. Each record names the page's widgets by field name and gives the record the server
 * should write. Widgets are read by reflection through w, so no applet type is needed at compile
 * time. Every test first stores Group A as an enabled group with no actions. It then loads a page
 * whose fragment holds the group and, after '?', the setting to edit, where an empty value means a
 * new one. After OK it checks the setting, link and Entry tables that the server rewrote.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.TextComponent;
import java.util.stream.Stream;
import javax.swing.JApplet;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/** The popup, program, broadcast and trap settings pages, each reached from its list page for Group A. */
class JAppletActionSettingsTest extends AppletFixture {
    /**
     * Fills a page's required fields into the loaded applet. It may throw because type and check
     * wait on the event thread.
     */
    interface Fill {
        void into(JApplet a) throws Exception;
    }

    /** A settings page: its list page and time-model letter, tables, counter column, buttons, form and the record it stores. */
    record Page(String html, String list, char letter, String table, String link, int counter, String ok, String tm, String print,
            String name, Fill fill, String... record) {
        /**
         * JUnit uses this text in each parameterized test's display name, so a run lists the page
         * file instead of the whole record.
         */
        public String toString() {
            return html;
        }
    }

    /**
     * In each expected record, field 0 is the setting's name. row() looks it up by that name, and
     * the link table pairs it with Group A. 'never' is the time model that finish selects. A typed
     * line break comes back as %0D%0A. The program page expects its command and directory
     * upper-cased.
     */
    static Stream<Page> pages() {
        return Stream.of(
                new Page("PopupSettings.html", "Popup.html", 'o', "AlarmFwd_PopupSetting", "AlarmFwd_Popup", 8, "buttonOK", "buttonTMSettings",
                        "PrintPrevPopSet.html", "textFieldDescription", a -> {
                            type(w(a, "textFieldDescription"), "Pop 夜");
                            type(w(a, "textArea1"), "Server down\nnow");
                        }, "Pop 夜", "Server down%0D%0Anow", "never"),
                new Page("ExecSettings.html", "Execute.html", 'e', "AlarmFwd_ExecSetting", "AlarmFwd_Exec", 5, "buttonOK", "buttonTMSettings",
                        "PrintPrevExeSet.html", "textFieldDescription", a -> {
                            type(w(a, "textFieldDescription"), "Restart & log");
                            type(w(a, "textFieldCommand"), "C:\\bin\\restart.cmd -f");
                            type(w(a, "textFieldDirectory"), "C:\\bin");
                        }, "Restart & log", "C:\\BIN\\RESTART.CMD -F", "C:\\BIN", "never"),
                new Page("BroadcastSettings.html", "Broadcast.html", 'b', "AlarmFwd_BroadcastSetting", "AlarmFwd_Broadcast", 6, "buttonOK",
                        "buttonTMSettings", "PrintPrevBroadSet.html", "textFieldDescription", a -> {
                            type(w(a, "textFieldDescription"), "Bc 1");
                            type(w(a, "textArea1"), "Alarm\nnow");
                            // Ticking the user radio button is what makes the stored broadcast
                            // record carry the typed name and end with 'user'.
                            check(w(a, "radioButtonUser"), true);
                            type(w(a, "textField1"), "operator");
                        }, "Bc 1", "operator", "Alarm%0D%0Anow", "never", "user"),
                new Page("TrapSettings.html", "Trap.html", 't', "AlarmFwd_TrapSetting", "AlarmFwd_Trap", 3, "buttonOk", "buttonTmSetting",
                        "PrintPrevTrapSet.html", "textFieldStation", a -> {
                            type(w(a, "textFieldStation"), "Manager 1");
                            type(w(a, "textFieldCommunity"), "public");
                            String[] ip = {"192", "168", "1", "20"};
                            // The address is typed one part per field, and the record holds the
                            // four parts joined with dots.
                            for (int i = 0; i < 4; i++) type(w(a, "textFieldIP" + (i + 1)), ip[i]);
                        }, "Manager 1", "", "192.168.1.20", "public", "never", "5", "1", "5", "0"));
    }

    @SuppressWarnings("unchecked")
    static <T> T w(JApplet a, String field) throws Exception {
        // getDeclaredField finds only fields declared in the applet's own class, not inherited
        // ones. The unchecked cast fails only where the caller uses the value.
        return (T) a.getClass().getDeclaredField(field).get(a);
    }

    @BeforeEach
    void groupA() throws Exception {
        group("Group A");
    }

    /**
     * The fragment is the group, then '?', then the setting's URL-encoded name. The page counts as
     * loaded once its time-model choice has at least two items. settle then lets its loading
     * threads finish before any typing.
     */
    JApplet load(Page p, String edit) throws Exception {
        JApplet a = (JApplet) open(p.html() + "#Group A?" + edit, JApplet.class);
        Choice tm = w(a, "choiceTM");
        await(() -> tm.getItemCount() >= 2);
        settle();
        return a;
    }

    /**
     * Picks 'never', the time model every expected record holds, then presses the page's OK
     * button, whose field name is buttonOk on the trap page.
     */
    void finish(Page p, JApplet a) throws Exception {
        select((Choice) w(a, "choiceTM"), "never");
        click(w(a, p.ok()));
    }

    /**
     * Uses the popup page alone. The list page must come back showing the new setting as assigned,
     * and the group's counter for this action type must go from 0 to 1.
     */
    @Test
    void newPopupIsSavedLinkedCountedAndShownAssigned() throws Exception {
        Page p = pages().findFirst().get();
        JApplet a = load(p, "");
        p.fill().into(a);
        finish(p, a);
        JAppletMail list = appletOf("_top", JAppletMail.class);
        await(() -> list.listselected.getItemCount() == 1);
        assertEquals("Pop 夜", list.listselected.getItem(0));
        assertArrayEquals(p.record(), row(p.table(), "Pop 夜"));
        assertArrayEquals(new String[] {"Group A", "Pop 夜"}, row(p.link(), "Group A"));
        assertEquals("1", row("AlarmFwd_Entry", "Group A")[p.counter()]);
    }

    @ParameterizedTest
    @MethodSource("pages")
    void newSettingAfterTheTimeModelRoundTripIsSavedAsTyped(Page p) throws Exception {
        JApplet a = load(p, "");
        p.fill().into(a);
        click(w(a, p.tm()));
        // The time-model page is addressed with the group, then '?' and the page's letter.
        assertTrue(opened("TimeModel.html#Group A?" + p.letter()).length() > 0);
        JAppletTimeModel t = appletOf("_top", JAppletTimeModel.class);
        settle();
        click(t.buttonCancel);
        // The same class but a different instance tells the returned settings page apart from the
        // one that was left.
        await(() -> window("_top").applet() != null && window("_top").applet().getClass() == a.getClass() && window("_top").applet() != a);
        JApplet back = (JApplet) window("_top").applet();
        await(() -> JAppletActionSettingsTest.<TextComponent>w(back, p.name()).getText().equals(p.record()[0]));
        settle();
        select((Choice) w(back, "choiceTM"), "never");
        refused(back, w(back, p.ok()));
        click(w(back, p.ok()));
        JAppletMail list = appletOf("_top", JAppletMail.class);
        assertTrue(window("_top").url().toString().contains(p.list() + "#Group A"));
        assertArrayEquals(p.record(), row(p.table(), p.record()[0]));
        assertArrayEquals(new String[] {"Group A", p.record()[0]}, row(p.link(), "Group A"));
        assertEquals("1", row("AlarmFwd_Entry", "Group A")[p.counter()]);
        await(() -> list.listselected.getItemCount() == 1);
    }

    @ParameterizedTest
    @MethodSource("pages")
    void editLoadsTheSettingWithItsNameReadOnlyAndSavesIt(Page p) throws Exception {
        String[] stored = p.record().clone();
        stored[java.util.Arrays.asList(stored).indexOf("never")] = "always";
        append(p.table(), stored);
        // URLEncoder turns the spaces into + and the ampersand in Restart & log into %26, so the
        // name survives inside the fragment.
        JApplet a = load(p, java.net.URLEncoder.encode(p.record()[0], "UTF-8"));
        TextComponent name = w(a, p.name());
        // In edit mode the name field shows the stored name and cannot be edited.
        await(() -> name.getText().equals(p.record()[0]) && !name.isEditable());
        settle();
        finish(p, a);
        appletOf("_top", JAppletMail.class);
        assertArrayEquals(p.record(), row(p.table(), p.record()[0]));
        assertEquals(0, rows(p.link()).size());
    }

    @ParameterizedTest
    @MethodSource("pages")
    void okWaitsForTheRequiredFieldsPrintShowsTheFormHelpAndCancelNavigate(Page p) throws Exception {
        JApplet a = load(p, "");
        Button ok = w(a, p.ok());
        assertFalse(ok.isEnabled());
        p.fill().into(a);
        await(ok::isEnabled);
        // On the trap page, a second address part of 300 must also disable OK.
        if (p.letter() == 't') {
            type(w(a, "textFieldIP2"), "300");
            assertFalse(ok.isEnabled());
        }
        type(w(a, p.name()), "");
        assertFalse(ok.isEnabled());
        type(w(a, p.name()), p.record()[0]);
        Button print = w(a, "buttonPrint");
        click(print);
        settle();
        // Print may first open a save-hint window instead of the preview. When that hint shows, a
        // second click reaches the preview, whose fragment carries the setting's name.
        if (browser.Browser.windows().stream().anyMatch(b -> String.valueOf(b.url()).contains("savehintprint.htm"))) click(print);
        assertTrue(opened(p.print() + "#").contains(p.record()[0]));
        click(w(a, "buttonHelp"));
        // The help page takes the page's file name with Help before .html, so PopupSettings.html
        // opens PopupSettingsHelp.html.
        opened(p.html().replace(".html", "Help.html"));
        click(w(a, "buttonCancel"));
        appletOf("_top", JAppletMail.class);
        assertTrue(window("_top").url().toString().endsWith(p.list() + "#Group A"));
    }

}
