/*
 * Drives the start page. Choosing the overall option and pressing Go must put the overall-settings
 * applet on the filter page in the same main window. Pressing End must load the end page and leave
 * the applet's status text in the window.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JAlarmStartTest extends AppletFixture {
    @Test
    void commonSettingsAndNextLoadsFilterPageInSameWindow() throws Exception {
        JAlarmStart start = open("Start.html", JAlarmStart.class);
        check(start.radioButtonOverall, true);
        click(start.buttonGo);
        JAppletOverall overall = appletOf("_top", JAppletOverall.class);
        assertTrue(window("_top").url().toString().endsWith("/Filter.html#1"));
        // The page is reached with its Wizzard parameter set to no, as the page's own parameters
        // give it.
        assertEquals("no", overall.getParameter("Wizzard"));
    }

    @Test
    void endLoadsEndPageWithTheStatusTheAppletSent() throws Exception {
        JAlarmStart start = open("Start.html", JAlarmStart.class);
        click(start.buttonEnd);
        await(() -> window("_top").url().toString().endsWith("/End.html"));
        assertEquals("SVClose", window("_top").status());
    }
}
