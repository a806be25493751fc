// Stand-in for a web browser with the Java plug-in (no browser runs applets any more): a window
// that loads a page, runs its scripts with Rhino (location, document.write), then hosts the page's
// <applet> with an AppletStub and AppletContext, or shows a page without an applet as HTML.
// Start: java -Dfile.encoding=UTF-8 browser.Browser <page url>; closing the last window ends it.
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.html.HTMLDocument;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Keeps a registry of windows by name, and each one loads a page by fetching it, running its
 * scripts, then either hosting its first applet through one Host object or showing the text in a
 * JEditorPane; a script that sets the location loads the next address, up to ten times per load.
 */
public class Browser extends JFrame {
    static {
        // The plug-in drew heavyweight AWT parts over Swing ones; newer Java cuts them where a Swing part overlaps.
        System.setProperty("sun.awt.disableMixing", "true");
    }
    private static final List<Browser> WINDOWS = Collections.synchronizedList(new ArrayList<>());
    private static boolean exitOnLastClose;
    private static final Pattern SCRIPT = Pattern.compile("(?is)<script\\b([^>]*)>(.*?)</script>");
    private static final Pattern APPLET = Pattern.compile("(?is)<applet\\b([^>]*)>(.*?)</applet>");
    private static final Pattern PARAM = Pattern.compile("(?is)<param\\b([^>]*)>");
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    private static final Pattern TITLE = Pattern.compile("(?is)<title>(.*?)</title>");
    /**
     * Scripts see only these objects; any other document or window member a page script uses is
     * undefined here and fails in Rhino, where a browser offers the full DOM.
     */
    private static final String PRELUDE = "var document = { write: function (s) { host.write(String(s)); },"
            + " writeln: function (s) { host.write(String(s) + '\\n'); } };"
            + "var location = { hash: HASH, search: SEARCH, pathname: PATHNAME,"
            + " replace: function (u) { host.go(String(u)); }, toString: function () { return HREF; } };"
            + "Object.defineProperty(location, 'href', { get: function () { return HREF; }, set: function (u) { host.go(String(u)); } });"
            + "var window = this;";

    private final String name;
    private final JLabel status = new JLabel(" ");
    private URL url;
    private Applet applet;
    private Host host;

    private Browser(String name) {
        super(" ");
        this.name = name;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(status, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                unload();
                WINDOWS.remove(Browser.this);
                if (WINDOWS.isEmpty() && exitOnLastClose) System.exit(0);
            }
        });
        WINDOWS.add(this);
    }

    public static void main(String[] args) {
        exitOnLastClose = true;
        SwingUtilities.invokeLater(() -> open(args[0], "_top"));
    }

    /** Opens url in the window of that name, made if absent ("_blank": always a new one). */
    public static Browser open(String url, String target) {
        Browser w = null;
        synchronized (WINDOWS) {
            for (Browser b : WINDOWS) if (!"_blank".equals(target) && b.name.equals(target)) w = b;
        }
        if (w == null) w = new Browser(target);
        w.load(url);
        w.setVisible(true);
        return w;
    }

    public static List<Browser> windows() {
        synchronized (WINDOWS) {
            return new ArrayList<>(WINDOWS);
        }
    }

    public String name() {
        return name;
    }

    public URL url() {
        return url;
    }

    public Applet applet() {
        return applet;
    }

    public String status() {
        return status.getText();
    }

    /** Loads url (fragment and all) in this window; the page's applet, if any, replaces the current one. */
    public void load(String address) {
        unload();
        try {
            for (int hops = 0; hops < 10 && address != null; hops++) {
                url = new URL(address);
                address = show(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showHtml("<html><body>" + e + "</body></html>", "text/html");
        }
        pack();
    }

    private void unload() {
        if (applet == null) return;
        host.active = false;
        applet.stop();
        applet.destroy();
        getContentPane().remove(applet.getParent());
        applet = null;
    }

    /** Shows the page at u; answers the URL a script sent it on to, or null. */
    private String show(URL u) throws Exception {
        String spec = u.toString();
        URLConnection c = new URL(escape(spec.replaceFirst("#.*", ""))).openConnection();
        c.setUseCaches(false);
        String type = c.getContentType() == null ? "text/html" : c.getContentType();
        Matcher cs = Pattern.compile("charset=([\\w-]+)").matcher(type);
        String page;
        try (InputStream in = c.getInputStream()) {
            page = new String(in.readAllBytes(), cs.find() ? cs.group(1) : "UTF-8");
        }
        if (!type.startsWith("text/html")) {
            showHtml(page, "text/plain");
            return null;
        }
        Script script = new Script(u);
        page = script.run(page);
        if (script.next != null) return script.next;
        Matcher t = TITLE.matcher(page);
        setTitle(t.find() ? t.group(1).trim() : spec);
        Matcher a = APPLET.matcher(page);
        // Only the first applet tag on a page is hosted; a browser with the plug-in ran each
        // applet on the page.
        if (a.find()) host(a.group(1), a.group(2)); else showHtml(page, "text/html");
        return null;
    }

    private void host(String attributes, String body) throws Exception {
        Map<String, String> tag = attributes(attributes);
        host = new Host(tag);
        Matcher p = PARAM.matcher(body);
        while (p.find()) {
            Map<String, String> param = attributes(p.group(1));
            host.params.put(param.getOrDefault("name", "").toLowerCase(), param.getOrDefault("value", ""));
        }
        // The class comes from this program's own class path; the tag's codebase and archive
        // attributes are not read, whereas the plug-in loaded the class from them.
        applet = (Applet) Class.forName(tag.get("code").replaceFirst("\\.class$", "")).getDeclaredConstructor().newInstance();
        applet.setStub(host);
        // as the plug-in did, a click on the applet where no control takes it gives the applet the keyboard focus
        applet.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                e.getComponent().requestFocus();
            }
        });
        JPanel area = new JPanel(new BorderLayout());
        area.add(applet);
        area.setPreferredSize(new Dimension(Integer.parseInt(tag.getOrDefault("width", "400")), Integer.parseInt(tag.getOrDefault("height", "300"))));
        setContent(area);
        applet.init();
        applet.start();
        applet.validate();
        applet.setVisible(true);
    }

    private void showHtml(String text, String type) {
        JEditorPane pane = new JEditorPane();
        pane.setEditable(false);
        pane.setContentType(type);
        pane.setText(text);
        pane.setCaretPosition(0);
        if (pane.getDocument() instanceof HTMLDocument) ((HTMLDocument) pane.getDocument()).setBase(url);
        pane.addHyperlinkListener(e -> {
            if (e.getEventType() == javax.swing.event.HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null)
                SwingUtilities.invokeLater(() -> load(e.getURL().toString()));
        });
        JScrollPane scroll = new JScrollPane(pane);
        scroll.setPreferredSize(new Dimension(600, 400));
        setContent(scroll);
    }

    private void setContent(java.awt.Component c) {
        BorderLayout layout = (BorderLayout) getContentPane().getLayout();
        if (layout.getLayoutComponent(BorderLayout.CENTER) != null) getContentPane().remove(layout.getLayoutComponent(BorderLayout.CENTER));
        getContentPane().add(c, BorderLayout.CENTER);
        getContentPane().validate();
    }

    private static Map<String, String> attributes(String text) {
        Map<String, String> out = new HashMap<>();
        Matcher m = ATTRIBUTE.matcher(text);
        while (m.find()) {
            String v = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
            out.put(m.group(1).toLowerCase(), v.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<")
                    .replace("&gt;", ">").replace("&amp;", "&"));
        }
        return out;
    }

    /** Percent-encodes what may not stand in a request line (spaces, non-ASCII) and leaves the rest. */
    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (byte x : s.getBytes(StandardCharsets.UTF_8)) {
            int v = x & 0xff;
            b.append(v <= 0x20 || v >= 0x7f || v == '"' ? String.format("%%%02X", v) : String.valueOf((char) v));
        }
        return b.toString();
    }

    /** The page's scripts: document.write puts text where the script stood; location sends the window on. */
    public static class Script {
        private final URL base;
        private StringBuilder out;
        String next;

        Script(URL base) {
            this.base = base;
        }

        String run(String page) throws Exception {
            Context cx = Context.enter();
            try {
                Scriptable scope = cx.initStandardObjects();
                String spec = base.toString();
                int hash = spec.indexOf('#');
                ScriptableObject.putProperty(scope, "host", Context.javaToJS(this, scope));
                ScriptableObject.putProperty(scope, "HREF", spec);
                ScriptableObject.putProperty(scope, "HASH", hash < 0 || hash == spec.length() - 1 ? "" : spec.substring(hash));
                ScriptableObject.putProperty(scope, "SEARCH", base.getQuery() == null ? "" : "?" + base.getQuery());
                ScriptableObject.putProperty(scope, "PATHNAME", base.getPath());
                cx.evaluateString(scope, PRELUDE, "prelude", 1, null);
                StringBuilder result = new StringBuilder();
                Matcher m = SCRIPT.matcher(page);
                int from = 0;
                while (m.find() && next == null) {
                    result.append(page, from, m.start());
                    String src = attributes(m.group(1)).get("src");
                    String code = m.group(2);
                    if (src != null) {
                        try (InputStream in = new URL(base, src).openStream()) {
                            code = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                        }
                    }
                    out = new StringBuilder();
                    cx.evaluateString(scope, code, src != null ? src : spec, 1, null);
                    result.append(out);
                    from = m.end();
                }
                return result.append(page.substring(from)).toString();
            } finally {
                Context.exit();
            }
        }

        public void write(String s) {
            out.append(s);
        }

        public void go(String u) throws Exception {
            if (next == null) next = new URL(base, u).toString();
        }
    }

    /** The applet's stub and context; it goes quiet once its applet is unloaded. */
    private class Host implements AppletStub, AppletContext {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> tag;
        boolean active = true;

        Host(Map<String, String> tag) {
            this.tag = tag;
        }

        public boolean isActive() {
            return active;
        }

        public URL getDocumentBase() {
            return url;
        }

        /**
         * Always the page's directory, since the tag's codebase attribute is ignored; the plug-in
         * answered the codebase the tag named when it had one.
         */
        public URL getCodeBase() {
            try {
                return new URL(url, ".");
            } catch (Exception e) {
                return url;
            }
        }

        public String getParameter(String name) {
            return params.get(name.toLowerCase());
        }

        public AppletContext getAppletContext() {
            return this;
        }

        /** As in the plug-in, the page's applet tag sets the size: an applet's own resize leaves it as it is. */
        public void appletResize(int width, int height) {
        }

        /**
         * Always null here, where the plug-in gave a playable clip for the URL.
         */
        public AudioClip getAudioClip(URL u) {
            return null;
        }

        public Image getImage(URL u) {
            return Toolkit.getDefaultToolkit().createImage(u);
        }

        public Applet getApplet(String name) {
            return active && name.equals(tag.get("name")) ? applet : null;
        }

        public Enumeration<Applet> getApplets() {
            return Collections.enumeration(active ? List.of(applet) : List.<Applet>of());
        }

        public void showDocument(URL u) {
            showDocument(u, "_self");
        }

        public void showDocument(URL u, String target) {
            if (!active) return;
            String t = target == null || target.equals("_self") || target.equals("_top") || target.equals("_parent") ? name : target;
            Runnable go = () -> {
                if (t.equals(name)) load(u.toString()); else open(u.toString(), t);
            };
            if (SwingUtilities.isEventDispatchThread()) go.run(); else SwingUtilities.invokeLater(go);
        }

        public void showStatus(String s) {
            if (active) status.setText(s == null || s.isEmpty() ? " " : s);
        }

        /**
         * The key and stream are dropped, so getStream always answers null and getStreamKeys is
         * empty; the AppletContext contract keeps each stream under its key for later calls.
         */
        public void setStream(String key, InputStream stream) {
        }

        public InputStream getStream(String key) {
            return null;
        }

        public Iterator<String> getStreamKeys() {
            return Collections.emptyIterator();
        }
    }
}
