import browser.Browser;
import com.sun.net.httpserver.HttpServer;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.List;
import java.awt.TextComponent;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import server.Server;

/** One server stand-in with fresh data and one browser stand-in window per test; the user's acts on widgets. */
abstract class AppletFixture {
    @TempDir
    Path temp;
    HttpServer server;
    String root;

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the system pick a free port; each test gets its own data folder under its
        // own temp directory.
        server = Server.start(0, temp.resolve("data").toFile());
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/AlarmService/";
    }

    @AfterEach
    void stop() throws Exception {
        // Every window gets a WINDOW_CLOSING event on the event thread, as a user closing it
        // would, and only then does the server stop.
        onEdt(() -> Browser.windows().forEach(w -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING))));
        server.stop(0);
    }

    /** Opens the page (with its fragment) in the main window and answers its applet once init() and start() ran. */
    <T> T open(String page, Class<T> type) throws Exception {
        onEdt(() -> Browser.open(root + page, "_top"));
        return appletOf("_top", type);
    }

    <T> T appletOf(String window, Class<T> type) {
        // The window may not exist yet, hence the null check before asking for its applet.
        await(() -> type.isInstance(window(window) == null ? null : window(window).applet()));
        return type.cast(window(window).applet());
    }

    /** The applet of type that replaced before in the main window. */
    static <T> T returned(Object before, Class<T> type) {
        // The identity check against before keeps a same-typed applet that is still showing from
        // passing as the new one.
        await(() -> type.isInstance(window("_top").applet()) && window("_top").applet() != before);
        return type.cast(window("_top").applet());
    }

    static Browser window(String name) {
        // The first window with that name wins; null when none has it.
        for (Browser w : Browser.windows()) if (w.name().equals(name)) return w;
        return null;
    }

    /** The URL of the newest window showing a page whose address contains part. */
    static String opened(String part) {
        await(() -> Browser.windows().stream().anyMatch(w -> w.url() != null && w.url().toString().contains(part)));
        for (Browser w : Browser.windows()) if (w.url() != null && w.url().toString().contains(part)) return w.url().toString();
        return null;
    }

    /** Presses ok while the server is down: the page stays and its status line says why; then the server is back. */
    void refused(java.applet.Applet a, Button ok) throws Exception {
        // The port is kept so the restarted server answers on the address the page already uses.
        int port = server.getAddress().getPort();
        server.stop(0);
        click(ok);
        await(() -> window("_top").status().contains("Connect"));
        // Identity proves the page was not replaced while the request failed.
        if (window("_top").applet() != a) throw new AssertionError("the page was left");
        server = Server.start(port, temp.resolve("data").toFile());
    }

    Path table(String name) {
        return temp.resolve("data/ServerView/AlarmService/" + name + ".txt");
    }

    /** The records of a table, each field a string, header left out. */
    java.util.List<String[]> rows(String name) throws Exception {
        java.util.List<String[]> out = new ArrayList<>();
        java.util.List<String> lines = Files.readAllLines(table(name), StandardCharsets.UTF_8);
        // subList skips the header; limit -1 keeps trailing empty fields, so "a\t\t" gives three
        // fields, not one. A file with no lines at all throws.
        for (String line : lines.subList(1, lines.size())) out.add(line.split("\t", -1));
        return out;
    }

    /** The record whose first field is key, or null. */
    String[] row(String name, String key) throws Exception {
        // r[0] always exists, because split returns at least one element.
        for (String[] r : rows(name)) if (r[0].equals(key)) return r;
        return null;
    }

    /** A group as the alarm-group page stores it: enabled, no actions yet. */
    void group(String name) throws Exception {
        append("AlarmFwd_AlarmGroup", name, name + "_Alarms");
        // After the name come the enabled flag (field 1) and seven action counters (fields 2 to
        // 8).
        append("AlarmFwd_Entry", name, "1", "0", "0", "0", "0", "0", "0", "0");
    }

    /** Three monitored servers, srv3 of them excluded, and the exclusion of a server no longer monitored. */
    void servers() throws Exception {
        append("SERVER_LIST", "srv1", "10.0.0.1", "Linux");
        append("SERVER_LIST", "web server 2", "10.0.0.2", "Windows");
        append("SERVER_LIST", "srv3", "10.0.0.3", "Linux");
        append("DoNotServerList", "old server");
        append("DoNotServerList", "srv3");
    }

    void append(String name, String... fields) throws Exception {
        // Without CREATE the table file must already exist, or the write throws.
        Files.writeString(table(name), String.join("\t", fields) + "\n", StandardCharsets.UTF_8, java.nio.file.StandardOpenOption.APPEND);
    }

    static void onEdt(Runnable r) throws Exception {
        // invokeAndWait blocks until r has run; calling it from the event thread itself throws.
        SwingUtilities.invokeAndWait(r);
    }

    interface Condition {
        boolean met() throws Exception;
    }

    /** Waits up to 20 s; a condition that throws (say, a table read while the server rewrites it) is not met yet. */
    static void await(Condition condition) {
        // Deadline 20000 ms, polling every 50 ms; the condition is always tried at least once.
        long end = System.currentTimeMillis() + 20000;
        Exception last = null;
        while (true) {
            try {
                if (condition.met()) return;
            } catch (Exception e) {
                // The latest failure becomes the cause of the timeout error.
                last = e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 20 s", last);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the applet's own threads and the event queue are quiet. */
    static void settle() throws Exception {
        // Three rounds of 300 ms sleep followed by an empty event-thread task, about 0.9 s; each
        // empty task returns only after the events queued before it.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(300);
            onEdt(() -> { });
        }
    }

    static void click(Button b) throws Exception {
        // Waiting for enabled means a click never reaches a button the page has not enabled yet,
        // which a user could not press.
        await(b::isEnabled);
        onEdt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
    }

    static void check(Checkbox c, boolean state) throws Exception {
        onEdt(() -> {
            // setState fires no item event, so the listener's event is sent by hand.
            c.setState(state);
            c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
        });
    }

    static void select(List l, String item) throws Exception {
        // Items may still be loading; indexOf picks the first equal item.
        await(() -> java.util.Arrays.asList(l.getItems()).contains(item));
        onEdt(() -> {
            int i = java.util.Arrays.asList(l.getItems()).indexOf(item);
            // select fires no item event either.
            l.select(i);
            l.dispatchEvent(new ItemEvent(l, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.SELECTED));
        });
    }

    static void select(Choice c, String item) throws Exception {
        onEdt(() -> {
            c.select(item);
            c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
        });
    }

    /** Types text into the field as a user does: the text changes, then a key is released. */
    static void type(TextComponent t, String text) throws Exception {
        onEdt(() -> {
            // Pages see both signals they may listen to: the text change and a key release.
            t.setText(text);
            t.dispatchEvent(new TextEvent(t, TextEvent.TEXT_VALUE_CHANGED));
            key(t, KeyEvent.KEY_PRESSED);
            key(t, KeyEvent.KEY_RELEASED);
        });
    }

    private static void key(Component c, int id) {
        // VK_END with no modifiers and no character, a key that does not alter the text.
        c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
    }
}
