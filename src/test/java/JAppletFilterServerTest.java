/*
 * Tests the server filter page. It shows a tree of the servers in SERVER_LIST under one root node
 * and a list of the servers stored in DoNotServerList, and the right and left buttons move servers
 * between them. load can seed two servers, one of them already excluded. It then waits until the
 * tree has one node per stored server plus the root.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import org.junit.jupiter.api.Test;

class JAppletFilterServerTest extends AppletFixture {
    JAppletFilterServer load(String page, boolean servers) throws Exception {
        if (servers) {
            append("SERVER_LIST", "alpha", "10.0.0.1", "Linux");
            append("SERVER_LIST", "beta 2", "10.0.0.2", "Windows");
            append("DoNotServerList", "beta 2");
        }
        JAppletFilterServer a = open(page, JAppletFilterServer.class);
        // Counted from the table file, so the wait holds with or without seeding: two servers give
        // three nodes.
        int nodes = rows("SERVER_LIST").size() + 1;
        await(() -> a.treeView1.getCount() == nodes && a.buttonHelp.isEnabled());
        settle();
        return a;
    }

    /** Clicks the tree's row (0 = the root) as a user does. */
    static void clickRow(JAppletFilterServer a, int row) throws Exception {
        // Row height is taken as the font height plus 2. The press lands at x 40, halfway down the
        // row. For row 1 with a 15-pixel font, h is 17 and y is 17 + 8 = 25.
        int h = a.treeView1.getFontMetrics(a.treeView1.getFont()).getHeight() + 2;
        onEdt(() -> a.treeView1.dispatchEvent(new MouseEvent(a.treeView1, MouseEvent.MOUSE_PRESSED, 0, 0, 40, row * h + h / 2, 1, false)));
    }

    String[] excluded() throws Exception {
        // Sorted, so the order in which the server writes rows does not matter.
        return rows("DoNotServerList").stream().map(r -> r[0]).sorted().toArray(String[]::new);
    }

    @Test
    void treeListsTheServersAndTheExcludedListIsStored() throws Exception {
        JAppletFilterServer a = load("FilterServer.html", true);
        // In the tree structure's strings, each server after the root carries one leading space.
        assertEquals("[" + a.treeView1.getRootNode().getText() + ",  alpha,  beta 2]", java.util.Arrays.toString(a.treeView1.getTreeStructure()));
        assertEquals("[beta 2]", java.util.Arrays.toString(a.list1.getItems()));
    }

    @Test
    void addAllRemoveOneAndNextSaves() throws Exception {
        JAppletFilterServer a = load("FilterServer.html", true);
        // Moving all servers appends alpha after beta 2, which was already excluded.
        click(a.buttonright);
        assertEquals("[beta 2, alpha]", java.util.Arrays.toString(a.list1.getItems()));
        select(a.list1, "beta 2");
        click(a.buttonleft);
        click(a.buttonNext);
        appletOf("_top", JAppletNewGroup.class);
        assertEquals("[alpha]", java.util.Arrays.toString(excluded()));
        // With fragment 1 the page hides Next and Back, and its Finish button leads to the start
        // page.
        JAppletFilterServer again = load("FilterServer.html#1", false);
        assertEquals("[alpha]", java.util.Arrays.toString(again.list1.getItems()));
        assertFalse(again.buttonNext.isVisible() || again.Back.isVisible());
        click(again.Finish);
        appletOf("_top", JAlarmStart.class);
    }

    @Test
    void infoOpensTheServersDetailsButNotForTheRoot() throws Exception {
        JAppletFilterServer a = load("FilterServer.html", true);
        // With the root selected, Info opens no window, so only the main window exists.
        click(a.buttonInfo);
        settle();
        assertEquals(1, browser.Browser.windows().size());
        clickRow(a, 1);
        click(a.buttonInfo);
        // The server's details travel in the fragment as name, address and system, each followed
        // by --.
        assertTrue(opened("ServerInfo.html").endsWith("ServerInfo.html#alpha--10.0.0.1--Linux--"));
    }

    @Test
    void printOpensTheServerPrintInAddressOK() throws Exception {
        JAppletFilterServer a = load("FilterServer.html", true);
        click(a.buttonPrint);
        await(() -> window("AddressOK") != null && window("AddressOK").url().toString().contains("PrintPrevServer"));
    }

    @Test
    void helpAndBackToTheCommonSettings() throws Exception {
        JAppletFilterServer a = load("FilterServer.html", true);
        click(a.buttonHelp);
        opened("FilterServerHelp.html");
        click(a.Back);
        appletOf("_top", JAppletOverall.class);
    }

    @Test
    void withoutServersTheRootShowsTheLocalHostAndMovesAreOff() throws Exception {
        JAppletFilterServer a = load("FilterServer.html", false);
        // With no stored servers the root reads localhost, and neither move button is enabled.
        assertEquals("localhost", a.treeView1.getRootNode().getText());
        assertFalse(a.buttonright.isEnabled() || a.buttonleft.isEnabled());
    }
}
