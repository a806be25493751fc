/*
 * Shows a tree of servers read from a server-side script and a list of servers to exclude, lets
 * the user move names between them, and writes the list back through HTTP GET requests when the
 * user navigates away. init derives the page directory (file) and the server root (path) from the
 * document base and builds the script path from applet parameters. start fills the tree from
 * SERVER_LIST, or falls back to a local root node when the tree count is below two. It then queues
 * run on the event thread, which loads the existing exclusion list into list1 and do_nots and
 * enables navigation. Save diffs list1 against do_nots, sending Set for every listed name and
 * Delete for every loaded name no longer listed.
 */
import java.awt.Button;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;

import symantec.itools.awt.TreeNode;
import symantec.itools.awt.TreeView;

/****************************************************************************
 Filter-Server Settings
 ***************************************************************************/
public class JAppletFilterServer extends JApplet implements Runnable {
    /**
     * Starts with a single root labelled all_host; start adds each server as a child of that root.
     */
    TreeView treeView1 = new TreeView();
    /**
     * Servers chosen for exclusion, with four visible rows; Save sends these names back to the
     * script.
     */
    List list1 = new List(4);
    Button buttonright = new Button();
    Button buttonleft = new Button();
    Button buttonInfo = new Button();
    Label label1 = new Label();
    Label label2 = new Label();
    Button buttonNext = new Button();
    Button Back = new Button();
    Button Finish = new Button();
    Button buttonHelp = new Button();
    Button buttonPrint = new Button();

    /**
     * Appended to the CGI directory in init; with the defaults "scripts" and ".exe", appli becomes
     * "scripts/DBAsciiAccess.exe?AppSuffix=.exe".
     */
    static final String appl = "/DBAsciiAccess";
    /**
     * Not final because init appends the Application parameter to it once.
     */
    String dir = "&Application=";
    /**
     * These query fragments differ only in their Action value: Show is used for reads, Set when
     * saving list entries and Delete when removing them.
     */
    static final String impath =      "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
    static final String impath_set =  "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
    static final String impath_new =  "&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
    static final String impath_del =  "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Delete&ThisApplication=";
    static final String DB =  "&DBElement=";
    static final String Value = "&DBValue=";
    static final String List = "&DBList=snism&UserValue=&DBTableList=";
    static final String Sort = "&Sorting=";
    /**
     * URL-encoded pair of commas; it ends each entry sent in Save and separates the entries kept
     * in do_nots.
     */
    static final String CrLf = "%2C%2C";
    static final String Empty = "";
    static final String SLASH = "/";
    /**
     * Any line containing this marker is skipped by the read loops; if that line has no ">", the
     * following lines are skipped up to and including the next line that has one.
     */
    static final String answer = "<!";
    static final String ServerName = "ServerName";
    static final String ServL = "SERVER_LIST";

    /**
     * Static line buffer shared by every read loop in the class.
     */
    static String anItem = "";
    /**
     * Static and shared; every request rebuilds it from path before use.
     */
    static String url = "";
    /**
     * Document-base directory with a trailing slash; the navigation handlers concat page names
     * onto it and keep the result.
     */
    static String file = "";
    static String path = "";
    static String appli = "";
    static String cgi = "";
    static String suff = "";

    /**
     * Each exclusion entry loaded by run, followed by CrLf; Save splits it to find entries the
     * user removed.
     */
    static StringBuffer do_nots = new StringBuffer("");

    /**
     * Set by the move buttons and checked by Next, Back and Finish to decide whether Save runs
     * first.
     */
    static boolean changed = false;
    /**
     * Makes the next Print click open a hint page instead of the preview, then resets.
     */
    boolean print_changed = false;
    /**
     * False only when the Wizzard parameter is exactly "no"; then Next and Back are hidden.
     */
    static boolean wizzard = true;

    /**
     * Made true by start when the tree count is below two; it selects the ServerListLocal table
     * over SERVER_LIST and stops run from loading the exclusion list.
     */
    boolean local = true;
    int serverCnt = 0;

    /**
     * Loaded once, when the class is initialised; every caption and both root labels come from it
     * by key.
     */
    static ResourceBundle jAppletFilterServerBundle = ResourceBundle.getBundle("JAppletFilterServerBundle");

    /**
     * Saves pending moves before leaving, so the navigation does not drop them.
     */
    private void Back_ActionPerformed(ActionEvent event){

        if (changed)
            Save();

        file = file.concat("Filter.html");
        CallURL(file,false,false);
    }
    /**
     * The page opens in the same window, in a new "_blank" window, or in the frame "AddressOK";
     * addressFrame only matters when newWindow is true.
     */
    private void CallURL(String address,boolean newWindow,boolean addressFrame) {

        try {
            URL url = new URL(address);

            if (newWindow) {
                if (addressFrame) {
                    getAppletContext().showDocument(url, "AddressOK");
                } else{
                    getAppletContext().showDocument(url, "_blank");
                }
            }else{
                getAppletContext().showDocument(url);
            }
        } catch(IOException e) {
            e.printStackTrace();
        }

    }
    private void Finish_ActionPerformed(ActionEvent event){
        if (changed)
            Save();

        file = file.concat("Start.html#1");
        CallURL(file,false,false);
    }
    /**
     * One Set request is sent for each name in list1, then one Delete request for each name in
     * do_nots that is no longer listed. A failed request is printed and the loop goes on with the
     * next entry.
     */
    private void Save(){
        URLConnection connection;
        BufferedReader br;
        InputStreamReader is;
        int i,k,l;
        String search;
        String search2;
        boolean flag;

        k = list1.getItemCount();

        // Hinzuf\u00FCgen neuer List-Eintr\u00E4ge //
        for (i=0;i<k;i++) {

            try {
                url = path;
                url = url.concat(appli);
                url = url.concat(dir);
                url = url.concat(impath_set);
                url = url.concat("DoNotServerList_Return");
                url = url.concat(DB);
                url = url.concat(ServerName);
                url = url.concat(Value);
                url = url.concat(List);
                url = url.concat("DoNotServerList");
                url = url.concat(Sort);
                url = url.concat("&UserValue=");
                url = url.concat(ServerName);
                url = url.concat("--");
                // The single-argument encode uses the platform default charset.
                url = url.concat(URLEncoder.encode(list1.getItem(i)));
                url = url.concat(CrLf);

                connection = new URL(url).openConnection();
                connection.setDefaultUseCaches(false);
                connection.setUseCaches(false);
                is = new InputStreamReader(connection.getInputStream());
                br = new BufferedReader(is);
                br.readLine();
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // L\u00F6schen alter List-Eintr\u00E4ge
        search2 = do_nots.toString();

        // Splits on CrLf; for example, "a%2C%2Cb%2C%2C" yields "a", then "b", then indexOf returns
        // -1 and the loop ends.
        for (;;) {

            l = search2.indexOf(CrLf);
            if (l == -1) break;
            search = search2.substring(0, l);
            search2 = search2.substring(l + CrLf.length());

            flag = false;

            // Exact, case-sensitive comparison against every current list item.
            for (i = 0; i < k; i++) {
                if ( (list1.getItem(i).compareTo(search)) == 0)
                    flag = true;
            }

            // Names still in list1 were already sent with Set above, so only removed names get a
            // Delete.
            if (flag == false) {
                try {
                    url = path;
                    url = url.concat(appli);
                    url = url.concat(dir);
                    url = url.concat(impath_del);
                    url = url.concat("DoNotServerList_Return");
                    url = url.concat(DB);
                    url = url.concat(ServerName);
                    url = url.concat(Value);
                    url = url.concat(List);
                    url = url.concat("DoNotServerList");
                    url = url.concat(Sort);
                    url = url.concat("&UserValue=");
                    url = url.concat(ServerName);
                    url = url.concat("--");
                    url = url.concat(URLEncoder.encode(search));
                    url = url.concat(CrLf);

                    connection = new URL(url).openConnection();
                    connection.setDefaultUseCaches(false);
                    connection.setUseCaches(false);
                    is = new InputStreamReader(connection.getInputStream());
                    br = new BufferedReader(is);
                    br.readLine();
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    private void buttonHelp_ActionPerformed(ActionEvent event){
        CallURL(file.concat("FilterServerHelp.html"),true,false);
    }
    /**
     * Nothing is fetched when nothing is selected or when either root label is selected. Otherwise
     * the selected name goes out as DBValue with a ServerListInfo query, and the response lines
     * are joined with "--" into the fragment of ServerInfo.html, which opens in a new window.
     */
    private void buttonInfo_ActionPerformed(ActionEvent event){
        URLConnection connection;
        BufferedReader br;
        InputStreamReader is;

        String inf = treeView1.getSelectedText();

        if (inf == null)
            return;

        if (inf.compareTo(jAppletFilterServerBundle.getString("local_host")) == 0)
            return;

        if (inf.compareTo(jAppletFilterServerBundle.getString("all_host")) == 0)
            return;

        try {
            url = path;
            url = url.concat(appli);
            url = url.concat(dir);
            url = url.concat(impath);
            url = url.concat("ServerListInfo");
            url = url.concat(DB);
            url = url.concat(ServerName);
            url = url.concat(Value);
            url = url.concat(URLEncoder.encode(treeView1.getSelectedText()));
            url = url.concat(List);
            // In local mode the info comes from the local table instead of SERVER_LIST.
            if (local)
                url = url.concat("ServerListLocal");
            else
                url = url.concat(ServL);
            url = url.concat(Sort);

            connection = new URL(url).openConnection();
            connection.setDefaultUseCaches(false);
            connection.setUseCaches(false);
            is = new InputStreamReader(connection.getInputStream());
            br = new BufferedReader(is);
            String found = "";
            int write_flag = 0;
            while ( (anItem = br.readLine()) != null) {
                if (anItem.indexOf(answer) != -1){
                    if (anItem.indexOf(">") != -1){
                        continue;
                    }
                    while ( (anItem = br.readLine()) != null) {
                        if (anItem.indexOf(">") != -1){
                            break;
                        }
                    }
                    continue;
                }
                // Leading empty lines are dropped, but empty lines after the first content are
                // kept; for "", "a", "", "b" the result is "a----b--".
                if ( (anItem.length() < 1) && (write_flag == 0) )
                    continue;
                write_flag = 1;
                found = found.concat(anItem).concat("--");
            }
            br.close();

            // The collected text is appended after "#" as the page's fragment.
            String page = file.concat("ServerInfo.html");
            page = page + "#";
            page = page + found;

            CallURL(page,true,false);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    private void buttonNext_ActionPerformed(ActionEvent event){

        if (changed)
            Save();

        file = file.concat("NewGroup.html");
        CallURL(file,false,false);
    }
    /**
     * After any move since the last print, the first click only opens the hint page in the
     * AddressOK frame; the next click opens the preview.
     */
    private void buttonPrint_ActionPerformed(ActionEvent event){

        String page;

        if (print_changed) {
            CallURL(file.concat("savehintprint.htm"),true,true);
            print_changed = false;
            return;
        }

        // Show query for PrintPrevServer; the table depends on local, and the result is sorted by
        // ServerName.
        page = path.concat(appli).concat(dir).concat(impath).concat("PrintPrevServer").concat(DB).
      concat(ServerName).concat(Value).concat(List);

        if (local){
            page =page.concat("ServerListLocal").concat(Sort).concat(ServerName);
        }else{
            page =page.concat(ServL).concat(Sort).concat(ServerName);
        }

        CallURL(page,true,true);
    }
    /**
     * Does nothing without a selection; the removal only reaches the server when Save runs.
     */
    private void buttonleft_ActionPerformed(ActionEvent event){
        if (list1.getSelectedIndex() == -1)
            return;
        changed = true;
        print_changed = true;

        list1.remove(list1.getSelectedIndex());
    }
    /**
     * For an expandable node, every direct child not already listed is copied; for a leaf, the
     * selected text is added unless it is already listed.
     */
    private void buttonright_ActionPerformed(ActionEvent event){
        int k;
        int index = 0;

        if (treeView1.getSelectedNode() == null)
            return;
        changed = true;
        print_changed = true;

        // This count is used by the leaf branch; the expandable branch overwrites k with the tree
        // count.
        k = list1.getItemCount();

        TreeNode cur = treeView1.getSelectedNode();
        String inf = treeView1.getSelectedText();

        if (cur.isExpandable()) {
            boolean exist = false;

            // Scans the flattened tree for the entry ending with the selected text, then copies
            // the entries after it.
            String[] all = treeView1.getTreeStructure();
            k = treeView1.getCount();
            // For ["AllServers", " srvA", " srvB"] with the root selected, the first entry sets
            // exist, and "srvA" and "srvB" are then added with their first character removed.
            for (int i = 0; i < k; i++) {
                String entry = all[i];
                if (exist == true) {
                    // a child entry is indented; the first unindented line ends the subtree
                    if (entry.indexOf(" ") == -1){
                        break;
                    }
                    boolean abort = false;
                    // Skips children already present in list1, so repeated clicks add no
                    // duplicates.
                    for (int ii = 0; ii < list1.getItemCount(); ii++) {
                        if (list1.getItem(ii).compareTo(entry.substring(1)) == 0){
                            abort = true;
                            break;
                        }
                    }
                    if (abort == false){
                        list1.add(entry.substring(1));
                    }
                }
                // Set after the copy step, so the matching entry itself is never added.
                if (entry.endsWith(inf)) {
                    exist = true;
                }
            }
        } else {

            for (index=0;index < k;index++) {
                if (list1.getItem(index).compareTo(treeView1.getSelectedText())==0){
                    return;
                }
            }

            list1.add(treeView1.getSelectedText());
        }

    }
    /**
     * Builds the fixed layout and the derived addresses; the network reads wait for start and run.
     */
    public void init() {
        int index = 0;

        // A Swing client property that turns off the root pane's system event queue check for this
        // applet.
        getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);

        file = path = this.getDocumentBase().toString();

        index = file.lastIndexOf(SLASH);
        file = file.substring(0, index + 1);

        int pos = path.indexOf("//");
        int pos1 = path.substring(pos+2).indexOf(SLASH);

        path = path.substring(0, pos+pos1+3);

        changed = false;
        print_changed = false;

        String wiz = getParameter("Wizzard");

        // Comparing from the literal also handles a missing parameter (null), which keeps the
        // wizard on.
        if ("no".equals(wiz))
            wizzard = false;
        else
            wizzard = true;

        cgi = getParameter("CGIDirectory");
        if (cgi == null){
            cgi = "scripts";
        }

        suff = getParameter("AppSuffix");
        if (suff == null){
            suff = ".exe";
        }

        appli = cgi.concat(appl);
        appli = appli.concat(suff);
        appli = appli.concat("?AppSuffix=");
        appli = appli.concat(suff);

        dir = dir.concat(getParameter("Application"));
        // No layout manager, so each component is placed by its setBounds call.
        getContentPane().setLayout(null);
        setSize(483,283);
        setBackground(java.awt.Color.lightGray);
        String[] rootN = new String[1];
        rootN[0] = jAppletFilterServerBundle.getString("all_host");
        treeView1.setTreeStructure(rootN);
        getContentPane().add(treeView1);
        treeView1.setBackground(java.awt.Color.white);
        treeView1.setBounds(36,48,180,180);
        getContentPane().add(list1);
        list1.setBounds(312,48,132,180);
        buttonright.setActionCommand("ShiftR");
        buttonright.setLabel(">>>");
        getContentPane().add(buttonright);
        buttonright.setBounds(240,72,49,26);
        buttonleft.setLabel("<<<");
        getContentPane().add(buttonleft);
        buttonleft.setBounds(240,120,49,26);
        buttonInfo.setLabel(jAppletFilterServerBundle.getString("buttonInfo_label"));
        getContentPane().add(buttonInfo);
        buttonInfo.setBounds(240,168,49,26);
        label1.setText(jAppletFilterServerBundle.getString("label1_text"));
        getContentPane().add(label1);
        label1.setBounds(36,12,100,24);
        label2.setText(jAppletFilterServerBundle.getString("label2_text"));
        getContentPane().add(label2);
        label2.setBounds(312,12,100,28);
        buttonNext.setLabel(jAppletFilterServerBundle.getString("buttonNext_label"));
        getContentPane().add(buttonNext);
        buttonNext.setBounds(32,240,82,24);
        Back.setLabel(jAppletFilterServerBundle.getString("Back_label"));
        getContentPane().add(Back);
        Back.setBounds(117,240,72,24);
        Finish.setLabel(jAppletFilterServerBundle.getString("Finish_label"));
        getContentPane().add(Finish);
        Finish.setBounds(190,240,82,24);
        buttonHelp.setLabel(jAppletFilterServerBundle.getString("buttonHelp_label"));
        getContentPane().add(buttonHelp);
        buttonHelp.setBounds(370,240,82,24);
        buttonPrint.setLabel(jAppletFilterServerBundle.getString("buttonPrint_label"));
        getContentPane().add(buttonPrint);
        buttonPrint.setBounds(270,240,100,24);

        // Kept disabled until run has loaded the exclusion list, so a Save cannot see an empty
        // list.
        buttonNext.setEnabled(false);
        Back.setEnabled(false);
        Finish.setEnabled(false);
        buttonPrint.setEnabled(false);

        if (wizzard == false){
            buttonNext.setVisible(false);
            Back.setVisible(false);
        }

        // One listener serves all eight buttons and dispatches by event source.
        SymAction lSymAction = new SymAction();
        buttonright.addActionListener(lSymAction);
        buttonleft.addActionListener(lSymAction);
        buttonInfo.addActionListener(lSymAction);
        buttonNext.addActionListener(lSymAction);
        Back.addActionListener(lSymAction);
        Finish.addActionListener(lSymAction);
        buttonHelp.addActionListener(lSymAction);
        buttonPrint.addActionListener(lSymAction);
    }
    /**
     * Runs on the event thread, queued by start. When servers are not local, it replaces list1
     * with the stored DoNotServerList entries and records each in do_nots for later diffing. It
     * then enables the navigation and print buttons.
     */
    public void run() {

        URLConnection connection;
        BufferedReader br;
        InputStreamReader is;


        if (local == false){

            list1.removeAll();

            try {
                url = path;
                url = url.concat(appli);
                url = url.concat(dir);
                url = url.concat(impath);
                url = url.concat("DoNotServerList");
                url = url.concat(DB);
                url = url.concat(ServerName);
                url = url.concat(Value);
                url = url.concat(List);
                url = url.concat("DoNotServerList");
                url = url.concat(Sort);

                connection = new URL(url).openConnection();
                connection.setDefaultUseCaches(false);
                connection.setUseCaches(false);
                is = new InputStreamReader(connection.getInputStream());
                br = new BufferedReader(is);
                while ( (anItem = br.readLine()) != null) {
                    if (anItem.indexOf(answer) != -1){
                        if (anItem.indexOf(">") != -1){
                            continue;
                        }
                        while ( (anItem = br.readLine()) != null) {
                            if (anItem.indexOf(">") != -1){
                                break;
                            }
                        }
                        continue;
                    }
                    // Blank lines are ignored, so they never become list entries.
                    if (anItem.length() > 0){
                        list1.add(anItem);
                        do_nots.append(anItem);
                        do_nots.append(CrLf);
                    }
                }
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        buttonNext.setEnabled(true);
        Back.setEnabled(true);
        Finish.setEnabled(true);
        buttonPrint.setEnabled(true);

    }
    /**
     * Queries SERVER_LIST and adds each non-empty line without "ServerName" or "Value_ServerName"
     * as a child of the root. If the tree count stays below two, it switches to local mode, reads
     * the local server name into the root label and disables the move buttons. run is always
     * queued last.
     */
    public void start() {

        URLConnection connection;
        BufferedReader br;
        InputStreamReader is;

        try {
            url = path;
            url = url.concat(appli);
            url = url.concat(dir);
            url = url.concat(impath);
            url = url.concat(ServL);
            url = url.concat(DB);
            url = url.concat(ServerName);
            url = url.concat(Value);
            url = url.concat(List);
            url = url.concat(ServL);
            url = url.concat(Sort);

            // set ParameterList

            url = url.concat("&ParameterList=ThisTable");
            url = url.concat("--");
            url = url.concat(ServL);


            connection = new URL(url).openConnection();
            connection.setDefaultUseCaches(false);
            connection.setUseCaches(false);
            is = new InputStreamReader(connection.getInputStream());
            br = new BufferedReader(is);
            while ( (anItem = br.readLine()) != null) {
                if (anItem.indexOf(answer) != -1){
                    if (anItem.indexOf(">") != -1){
                        continue;
                    }
                    while ( (anItem = br.readLine()) != null) {
                        if (anItem.indexOf(">") != -1){
                            break;
                        }
                    }
                    continue;
                }

                if ( (anItem.indexOf("Value_ServerName") == -1) && (anItem.indexOf(ServerName) == -1) && (anItem.compareTo(Empty) != 0) ) {
                    TreeNode node = new TreeNode(anItem, treeView1);
                    treeView1.addChild(node, treeView1.getRootNode());
                }

            }
            br.close();

            treeView1.redraw();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the request failed, so the root is expanded in every case.
        treeView1.getRootNode().expand();

        serverCnt = treeView1.getCount();

        // Reset before the count check; below two entries means no server was read.
        local = false;

        if (serverCnt < 2){

            local = true;

            try {
                url = path;
                url = url.concat(appli);
                url = url.concat(dir);
                url = url.concat(impath);
                url = url.concat(ServL);
                url = url.concat(DB);
                url = url.concat(ServerName);
                url = url.concat(Value);
                url = url.concat(List);
                url = url.concat("ServerListLocal");
                url = url.concat(Sort);

// set ParameterList
                url = url.concat("&ParameterList=ThisTable");
                url = url.concat("--ServerListLocal");



                connection = new URL(url).openConnection();
                connection.setDefaultUseCaches(false);
                connection.setUseCaches(false);
                is = new InputStreamReader(connection.getInputStream());
                br = new BufferedReader(is);

                while ( (anItem = br.readLine()) != null) {
                    if (anItem.indexOf(answer) != -1){
                        if (anItem.indexOf(">") != -1){
                            continue;
                        }
                        while ( (anItem = br.readLine()) != null) {
                            if (anItem.indexOf(">") != -1){
                                break;
                            }
                        }
                        continue;
                    }

                    // Each qualifying line overwrites the root text, so the last one is kept.
                    if ((anItem.indexOf("Value_ServerName") == -1) && (anItem.compareTo(Empty) != 0) )
                        treeView1.getRootNode().setText(anItem);
                }
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If no local name arrived, the root is relabelled local_host and Info is disabled,
            // since Info ignores that label anyway.
            if (treeView1.getRootNode().getText().compareTo(jAppletFilterServerBundle.getString("all_host")) == 0){
                treeView1.getRootNode().setText(jAppletFilterServerBundle.getString("local_host"));
                buttonInfo.setEnabled(false);}

            buttonright.setEnabled(false);
            buttonleft.setEnabled(false);
        }

        // Queues run on the event dispatch thread after start returns.
        javax.swing.SwingUtilities.invokeLater(this);
    }

    /**
     * Routes each button's event to its handler by comparing the event source by identity.
     */
    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == buttonright)
                buttonright_ActionPerformed(event);
            else if (object == buttonleft)
                buttonleft_ActionPerformed(event);
            else if (object == buttonInfo)
                buttonInfo_ActionPerformed(event);
            else if (object == buttonNext)
                buttonNext_ActionPerformed(event);
            else if (object == Back)
                Back_ActionPerformed(event);
            else if (object == Finish)
                Finish_ActionPerformed(event);
            else if (object == buttonHelp)
                buttonHelp_ActionPerformed(event);
            else if (object == buttonPrint)
                buttonPrint_ActionPerformed(event);
        }
    }
}
