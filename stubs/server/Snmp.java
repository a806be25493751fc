// Stand-in for the AlarmService CGI programs SnmpTral (TrapMibList: the MIB files) and
// SnmpListTrapValues (TrapList: the traps of the named MIBs; AlarmInfo: a page on one trap), which
// belong to the service's server and cannot be had here. MIBs are the files in <data>/<Application>/.
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Snmp {
    private static final Pattern TRAP = Pattern.compile("(?s)([A-Za-z][\\w-]*)\\s+TRAP-TYPE\\s+ENTERPRISE(.*?)::=");
    private static final Pattern MODULE = Pattern.compile("(?m)^\\s*([A-Za-z][\\w-]*)\\s+DEFINITIONS\\s*::=");
    private static final Pattern TYPE = Pattern.compile("--#TYPE\\s+\"([^\"]*)\"");
    private static final Pattern SEVERITY = Pattern.compile("--#SEVERITY\\s+(\\w+)");
    private static final Pattern DESCRIPTION = Pattern.compile("(?s)DESCRIPTION\\s+\"([^\"]*)\"");

    /** SnmpTral ThisApplication=TrapMibList: the MIB file names, one a line. */
    static String mibList(File data, List<String[]> params) {
        String[] names = new File(data, Server.param(params, "Application")).list((d, n) -> n.toLowerCase().endsWith(".mib"));
        if (names == null) return "";
        Arrays.sort(names);
        return names.length == 0 ? "" : String.join("\n", names) + "\n";
    }

    /** SnmpListTrapValues: TrapList or AlarmInfo. */
    static String trapValues(File data, List<String[]> params) throws IOException {
        File dir = new File(data, Server.param(params, "Application"));
        if (Server.param(params, "ThisApplication").equals("AlarmInfo")) {
            String name = Server.param(params, "ParameterList").replaceAll(".*CurrentTrapName--([^,]*).*", "$1");
            String mib = read(new File(dir, Server.param(params, "Mibname")));
            Matcher m = TRAP.matcher(mib);
            while (m.find()) {
                if (!m.group(1).equals(name)) continue;
                return "<html><head><title>" + name + "</title></head><body><h3>" + name + "</h3><p>"
                        + find(TYPE, m.group(2), name) + " (" + find(SEVERITY, m.group(2), "INFORMATIONAL") + ")</p><p>"
                        + find(DESCRIPTION, m.group(2), "").replaceAll("\\s+", " ") + "</p></body></html>\n";
            }
            return "<html><body>Unknown alarm: " + name + "</body></html>\n";
        }
        StringBuilder b = new StringBuilder();
        for (String[] p : params) {
            if (!p[0].equals("Mibname") || p[1].isEmpty()) continue;
            String mib = read(new File(dir, p[1]));
            StringBuilder traps = new StringBuilder();
            Matcher m = TRAP.matcher(mib);
            while (m.find()) {
                traps.append(find(TYPE, m.group(2), m.group(1))).append(";;")
                        .append(find(SEVERITY, m.group(2), "INFORMATIONAL")).append(";;").append(m.group(1)).append('\n');
            }
            if (traps.length() > 0) b.append("[MIB]: ").append(p[1]).append(" (").append(find(MODULE, mib, p[1])).append(")\n").append(traps);
        }
        return b.toString();
    }

    private static String find(Pattern p, String text, String otherwise) {
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : otherwise;
    }

    private static String read(File f) throws IOException {
        return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1) : "";
    }
}
