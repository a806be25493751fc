// Stand-in for the AlarmService CGI program DBAsciiAccess (part of the service's server, which
// cannot be had here): keeps one plain ASCII file per table under <data>/<Application>/<table>.txt
// (first line the column names, one record a line, fields separated by tabs) and answers
// Show/Set/New/Delete one value per line, as the applets read it.
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class DBAsciiAccess {
    private static final Object LOCK = new Object();
    /** Views that list only some columns of their table. */
    private static final Map<String, String> VIEWS = Map.of("AlarmFwd_TMNameSetting", "description", "SERVER_LIST", "ServerName");
    private static final Pattern CONDITION = Pattern.compile("\\w+\\.(\\w+)\\s*(=|<>)\\s*\"([^\"]*)\"");

    private final File dir;
    private final List<String[]> params;
    private final String table;
    private final String view;
    private List<String> columns = new ArrayList<>();
    private final List<String[]> records = new ArrayList<>();

    DBAsciiAccess(File data, List<String[]> params) {
        this.params = params;
        this.dir = new File(data, Server.param(params, "Application"));
        this.table = Server.param(params, "DBTableList");
        this.view = Server.param(params, "ThisApplication");
    }

    String run() throws IOException {
        synchronized (LOCK) {
            read();
            String action = Server.param(params, "Action");
            if (action.equals("Show")) return view.startsWith("PrintPrev") ? print(select(null)) : show(select(null));
            List<List<String[]>> given = userValues();
            if (view.equals("DoTestMail")) return TestMessages.mail(read("AlarmFwd_SMTPProperties", "default"), fields(given.get(0)));
            if (view.equals("DoTestPager")) return TestMessages.pager(fields(given.get(0)));
            for (List<String[]> record : given) {
                if (action.equals("New")) records.add(newRecord(record));
                else if (action.equals("Set")) set(record);
                else if (action.equals("Delete")) records.removeAll(select(record));
            }
            if (given.isEmpty() && action.equals("Delete")) records.removeAll(select(null));
            write();
            return action + " " + table + ": OK\n";
        }
    }

    /** The records that the query (DBSQLQuery, or DBElement = DBValue, or the DBElement pair of a UserValue record) names. */
    private List<String[]> select(List<String[]> record) {
        List<String[]> out = new ArrayList<>();
        String query = Server.param(params, "DBSQLQuery");
        String element = Server.param(params, "DBElement");
        String value = Server.param(params, "DBValue");
        if (value.isEmpty() && record != null && query.isEmpty()) {
            for (String[] pair : record) if (pair[0] != null && pair[0].equalsIgnoreCase(element)) value = pair[1];
            if (value.isEmpty()) return out;
        }
        for (String[] r : records) {
            boolean match = value.isEmpty() || value.equals(field(r, element));
            Matcher m = CONDITION.matcher(query);
            while (match && m.find()) match = m.group(3).equals(field(r, m.group(1))) == m.group(2).equals("=");
            if (match) out.add(r);
        }
        String sorting = Server.param(params, "Sorting");
        if (column(sorting) >= 0) out.sort(Comparator.comparing(r -> r[column(sorting)], String.CASE_INSENSITIVE_ORDER));
        return out;
    }

    private String show(List<String[]> found) {
        StringBuilder b = new StringBuilder();
        int only = VIEWS.containsKey(view) ? column(VIEWS.get(view)) : -1;
        for (String[] r : found) {
            for (int c = 0; c < columns.size(); c++) if (only < 0 || c == only) b.append(r[c]).append('\n');
        }
        return b.toString();
    }

    private String print(List<String[]> found) {
        StringBuilder b = new StringBuilder("<html><head><title>" + view + "</title></head><body><h3>" + esc(table) + "</h3><table border=1><tr>");
        for (String c : columns) b.append("<th>").append(esc(c)).append("</th>");
        for (String[] r : found) {
            b.append("</tr><tr>");
            for (String v : r) b.append("<td>").append(esc(v.replace("%0D%0A", " "))).append("</td>");
        }
        return b.append("</tr></table></body></html>\n").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Merges the record's fields into the matching records, or inserts it when none match. */
    private void set(List<String[]> record) {
        List<String[]> found = select(record);
        if (found.isEmpty()) {
            String[] r = newRecord(record);
            String value = Server.param(params, "DBValue");
            int key = column(Server.param(params, "DBElement"));
            if (!value.isEmpty() && key >= 0 && r[key].isEmpty()) r[key] = value;
            records.add(r);
        }
        for (String[] r : found) merge(r, record);
    }

    private String[] newRecord(List<String[]> record) {
        String[] r = new String[columns.size()];
        Arrays.fill(r, "");
        int position = 0;
        for (String[] pair : record) if (pair[0] == null && position < r.length) r[position++] = pair[1];
        merge(r, record);
        return r;
    }

    private void merge(String[] r, List<String[]> record) {
        for (String[] pair : record) {
            if (pair[0] == null) continue;
            int c = column(pair[0]);
            if (c < 0) continue;
            int old = r[c].matches("-?\\d+") ? Integer.parseInt(r[c]) : 0;
            r[c] = pair[1].equals("++") ? String.valueOf(old + 1) : pair[1].equals("--") ? String.valueOf(old - 1) : pair[1];
        }
    }

    /** UserValue: records split on ;; and pairs on ,, with key and value at the first --; each value decoded once more. */
    private List<List<String[]>> userValues() {
        List<List<String[]>> out = new ArrayList<>();
        for (String rec : Server.param(params, "UserValue").split(";;")) {
            List<String[]> record = new ArrayList<>();
            for (String pair : rec.split(",,")) {
                if (pair.isEmpty()) continue;
                int sep = pair.indexOf("--");
                record.add(sep < 0 ? new String[] {null, Server.decode(pair)}
                        : new String[] {pair.substring(0, sep), Server.decode(pair.substring(sep + 2))});
            }
            if (!record.isEmpty()) out.add(record);
        }
        return out;
    }

    private static Map<String, String> fields(List<String[]> record) {
        Map<String, String> out = new java.util.HashMap<>();
        for (String[] pair : record) if (pair[0] != null) out.put(pair[0], pair[1]);
        return out;
    }

    private String field(String[] r, String name) {
        return column(name) < 0 ? null : r[column(name)];
    }

    private int column(String name) {
        for (int c = 0; c < columns.size(); c++) if (columns.get(c).equalsIgnoreCase(name)) return c;
        return -1;
    }

    private File file(String name) {
        return new File(dir, name + ".txt");
    }

    private void read() throws IOException {
        File f = file(table);
        if (!f.exists()) return;
        List<String> lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        if (lines.isEmpty()) return;
        columns = new ArrayList<>(Arrays.asList(lines.get(0).split("\t", -1)));
        for (String line : lines.subList(1, lines.size())) {
            String[] r = Arrays.copyOf(line.split("\t", -1), columns.size());
            for (int c = 0; c < r.length; c++) if (r[c] == null) r[c] = "";
            records.add(r);
        }
    }

    /** The fields of record key (first column) of another table, by column name. */
    private Map<String, String> read(String other, String key) throws IOException {
        Map<String, String> out = new java.util.HashMap<>();
        List<String> lines = Files.readAllLines(file(other).toPath(), StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t", -1);
        for (String line : lines.subList(1, lines.size())) {
            String[] r = line.split("\t", -1);
            if (r[0].equals(key)) for (int c = 0; c < r.length && c < names.length; c++) out.put(names[c], r[c]);
        }
        return out;
    }

    private void write() throws IOException {
        if (columns.isEmpty()) throw new IOException("No such table: " + table);
        StringBuilder b = new StringBuilder(String.join("\t", columns)).append('\n');
        for (String[] r : records) {
            for (int c = 0; c < r.length; c++) b.append(c == 0 ? "" : "\t").append(r[c].replaceAll("[\t\r\n]", " "));
            b.append('\n');
        }
        Files.writeString(file(table).toPath(), b, StandardCharsets.UTF_8);
    }
}
