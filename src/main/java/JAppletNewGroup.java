/*
 * Lets a user define a named group that pairs chosen servers with chosen alarms, and stores it
 * through a database script reached by HTTP GET and POST requests. init derives the host, page and
 * script URLs and lays out the controls. start loads the server list, the severity filter and the
 * MIB trap catalogue, then queues run on the event thread to list groups and critical alarms. The
 * catalogue sits in alarmsb and alarmname, which every sort and lookup re-parses. The chosen
 * alarms live in list3 and selalarm, which must stay aligned, and nearly every request is built in
 * the shared static url field.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;
import javax.swing.Timer;

import symantec.itools.awt.BorderPanel;

public class JAppletNewGroup
   extends JApplet
   implements Runnable
{

	BorderPanel borderPanel1 = new BorderPanel();

	//{{DECLARE_CONTROLS
	List listserv = new List(4);
	/**
	 * Servers picked for the group; SetServerGroup writes one row per entry, and multiple mode
	 * lets buttonleft remove several at once.
	 */
	List list1 = new List(4);
	Button buttonInfo = new Button();
	Button buttonall = new Button();
	Button buttonallleft = new Button();
	Button buttonleft = new Button();
	Button buttonright = new Button();
	Label labelKnownServer = new Label();
	Label labelServerGroup = new Label();
	/**
	 * When checked, listserv holds the known servers minus blocked ones; when unchecked, servers
	 * already assigned to a group are removed instead (see stateCheckFilter_ItemStateChanged).
	 */
	Checkbox stateCheckFilter = new Checkbox();
	/**
	 * Catalogue alarms for the current sort mode, kept in alphabetical order by the insertion
	 * loops of the sort methods. A name can appear more than once, so several methods count
	 * earlier duplicates to find the matching catalogue record.
	 */
	List list2 = new List(4);
	/**
	 * Alarms chosen for the group; each entry has a matching record in selalarm in the same order,
	 * and SetAlarmGroup walks both together.
	 */
	List list3 = new List(4);
	Button buttonrightAlarm = new Button();
	Button buttonLeftAlarm = new Button();
	Button buttonAllAlarm = new Button();
	Button buttonAllleftAlarm = new Button();
	Button buttonInfoAlarm = new Button();
	BorderPanel borderPanel2 = new BorderPanel();
	Label labelUnfiltered = new Label();
	Label labelAlarmGroup = new Label();
	Label labelSort = new Label();
	Checkbox radioButtonSeverity = new Checkbox();
	CheckboxGroup Group1 = new CheckboxGroup();
	Checkbox radioButtonName = new Checkbox();
	Checkbox radioButtonMIB = new Checkbox();
	Checkbox radioButtonSource = new Checkbox();
	/**
	 * Its entries follow the radio mode: severity labels, MIB labels, the three source kinds, or
	 * in name mode the MIB file of the selected alarm.
	 */
	Choice choiceSort = new Choice();
	/**
	 * Existing groups from GetGroups, led by a blank entry so no real group starts selected, or
	 * holding only the bundle's NoGroup placeholder when none exist.
	 */
	Choice choiceName = new Choice();
	Label labelTypeIn = new Label();
	Label labelSelect = new Label();
	Button buttonNextScreen = new Button();
	/**
	 * SymAction routes this button to buttonApply_ActionPerformed, so it saves the group.
	 */
	Button buttonCancel = new Button();
	Button buttonBack = new Button();
	Button buttonDelete = new Button();
	Button buttonFinish = new Button();
	Button buttonPrint = new Button();
	Button buttonHelp = new Button();
	TextField textFieldName = new TextField();
	//}}

	SymAction MyAction = new SymAction();
	/**
	 * Fires every second through the MyAction field; SymAction sends timer events to
	 * myTimer_ActionPerformed, which clears the type-ahead prefix. list2_KeyPressed restarts it,
	 * so the prefix lives about one second after the last key.
	 */
	Timer myTimer = new Timer(1000, MyAction);

	/**
	 * Loaded when the class initialises; the severity labels and all user-visible texts come from
	 * it, so a missing bundle or key fails at that point.
	 */
	static ResourceBundle jAppletNewGroupBundle = ResourceBundle.getBundle("JAppletNewGroupBundle");

	/**
	 * Response lines containing this prefix open markup that every reader skips, up to and
	 * including the first line holding '>'.
	 */
	static final String answer = "<!";
	/**
	 * Script names; init prepends the CGI directory and appends the executable suffix to each.
	 */
	static final String appl = "/DBAsciiAccess";
	static final String mibappl = "/SnmpTral";
	static final String trapappl = "/SnmpListTrapValues";
	/**
	 * init prefixes trapdir and mibdir with the Application parameter up to its last '/' (or '='),
	 * so the trap scripts address the neighbouring application.
	 */
	String trapdir = "SnmpTrap";
	String mibdir = "SnmpTrap&ThisApplication=TrapMibList";
	/**
	 * init appends the Application parameter; each database request carries it right after the
	 * script query.
	 */
	String dir = "&Application=";
	static final String trappath = "";
	/**
	 * The four variants differ only in the Action value: Show reads, Set updates, New inserts,
	 * Delete removes. BeginModURL picks one of the last three.
	 */
	static final String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	static final String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String impath_new = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
	static final String impath_del = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Delete&ThisApplication=";
	static final String Body = "DBAsciiAccessBody";
	static final String DB = "&DBElement=";
	static final String Value = "&DBValue=";
	/**
	 * Table-list prefixes: callers append the table name directly after them, and User opens the
	 * row data sent as UserValue.
	 */
	static final String List = "&DBList=snism&UserValue=&DBTableList=";
	static final String List2 = "&DBList=snism&DBTableList=";
	static final String User = "&DBList=snism&UserValue=";
	static final String Table = "&DBTableList=";
	static final String Sort = "&Sorting=";
	/**
	 * Percent-encoded separator between name--value fields in UserValue and between the fields of
	 * a selalarm record; a row boundary adds two semicolons after it.
	 */
	static final String CrLf  = "%2C%2C";
	static final String Null = "0";

	/**
	 * Localised severity labels, used both as choiceSort entries and to map the chosen entry back
	 * to a severity code.
	 */
	static final String Critical = jAppletNewGroupBundle.getString("Critical");
	static final String Major = jAppletNewGroupBundle.getString("Major");
	static final String Minor = jAppletNewGroupBundle.getString("Minor");
	static final String Informational = jAppletNewGroupBundle.getString("Informational");
	static final String MIB = "[MIB]";
	static final String Empty = "";
	/**
	 * Severity codes written after each alarm name in alarmsb by GetMIBs: 1 critical, 2 major, 3
	 * minor, 4 any other severity.
	 */
	static final String EINS = "1";
	static final String ZWEI = "2";
	static final String DREI = "3";
	static final String VIER = "4";
	static final String SEM = ";";
	static final String SLASH = "/";
	/**
	 * Joins a field name to its value inside UserValue, as in Description--name.
	 */
	static final String id_est = "--";
	/**
	 * Backend tables for a group: its server rows, its entry row, and the row linking the group to
	 * its alarm group name.
	 */
	static final String AF_Server = "AlarmFwd_Server";
	static final String AF_Entry = "AlarmFwd_Entry";
	static final String AF_Group = "AlarmFwd_AlarmGroup";
	static final String Return = "Return";
	static final String ServerName = "ServerName";
	static final String Des = "Description";
	static final String ServL = "SERVER_LIST";
	static final String SetItem = "&UserValue=";
	static final String AlarmGroups = "AlarmGroups";
	static final String AlarmName = "alarmName";
	/**
	 * Field prefix used when deleting an alarm group by its name.
	 */
	static final String GroupName = "groupName--";
	static final String MibName = "&Mibname=";
	static final String Type = "&Type=";
	/**
	 * Alarm group name used for the reserved ITS_M group in place of the usual name plus
	 * "_Alarms".
	 */
	static final String ServiceMail = "ServiceAlarms";
	/**
	 * Reserved group name: GetGroups hides it, and Apply, Delete and the text listener refuse it
	 * unless the key sequence in JAppletNewGroup_keyPressed has set auto_enabled.
	 */
	static final String ITS_M = "ITS_MAIL";
	static final String Query = "&DBSQLQuery=WHERE%20";
	static final String Gleich = "%20%3D%20%22";
	static final String And = "%22%20AND%20";

	/**
	 * These are static and so shared by every instance of the class. url in particular is rebuilt
	 * by almost every request method, so a method must finish using it before it calls another
	 * builder.
	 */
	static String anItem = "";
	static String url = "";
	static String file = "";
	static String path = "";
	static String appli = "";
	static String applipost = "";
	static String mibappli = "";
	static String trapappli = "";
	/**
	 * CGI directory and executable suffix from applet parameters, with defaults set in init;
	 * buttonPrint passes both on to the preview page.
	 */
	static String cgi = "";
	static String suff = "";
	/**
	 * Lowercased type-ahead prefix for list2; the timer or a failed match clears it.
	 */
	static String search = "";
	/**
	 * Concatenated &Mibname= parameters from the last GetMIBs run, reused by the trap request and
	 * by buttonPrint.
	 */
	String MIBS = "";

	/**
	 * Request buffer for the POST bodies of SetServerGroup and SetAlarmGroup and for the
	 * group-link GET in the apply handler.
	 */
	StringBuffer groups_akt = new StringBuffer("");
	/**
	 * Server and alarm rows of the loaded group as read by FillChoice, each field followed by the
	 * separator; cnt_s and cnt_a count those rows.
	 */
	StringBuffer groups_serv = new StringBuffer("");
	StringBuffer groups_alar = new StringBuffer("");
	StringBuffer servers = new StringBuffer("");
	/**
	 * Trap catalogue from GetMIBs: header lines containing "[MIB]" and entries such as "trapA;2",
	 * each ended by CR LF except the last. Every sort and lookup re-parses this text.
	 */
	StringBuffer alarmsb = new StringBuffer("");
	/**
	 * Parallel catalogue of descriptions: header lines each ended by ';', and entries such as
	 * "trapA;;Fan failed;", read by GetTrapName and buttonInfoAlarm.
	 */
	StringBuffer alarmname = new StringBuffer("");
	/**
	 * One record per list3 entry, in the same order: alarm name, separator, alarm group name,
	 * separator, description, then ";;". SetAlarmGroup, buttonLeftAlarm and buttonrightAlarm all
	 * parse this layout.
	 */
	StringBuffer selalarm = new StringBuffer("");

	int cnt_s = 0;
	int cnt_a = 0;
	/**
	 * Position in the eight-key sequence checked by JAppletNewGroup_keyPressed; 8 means the
	 * sequence has completed.
	 */
	int auto = 0;

	/**
	 * Set by each edit of the selection lists and cleared on save. While it is set, the navigation
	 * buttons show a save hint once instead of leaving the page.
	 */
	static boolean changed = false;
	/**
	 * Set from the backend FilterSettings. GetMIBs leaves alarms of a filtered severity out of the
	 * catalogue, and radioButtonSeverity_ItemStateChanged hides their label.
	 */
	boolean filterMajor = false;
	boolean filterMinor = false;
	boolean filterInformational = false;
	/**
	 * True after the key sequence completes. It allows editing the reserved group and makes
	 * FillChoice skip the server lookup.
	 */
	boolean auto_enabled = false;
	/**
	 * True when no shared server list exists and the local list is used instead; it selects the
	 * table for buttonInfo and skips UnfillServerlist.
	 */
	boolean local = true;
	/**
	 * Set while Delete clears the text field, so textFieldName_TextValueChanged ignores those
	 * changes.
	 */
	boolean deleting = false;
	/**
	 * True when the text field holds a group chosen from choiceName or just saved. Any key but
	 * backspace clears it, so a typed name that matches an existing group disables the edit
	 * buttons.
	 */
	boolean filled = false;
	boolean groupNameChanged = false;
	/**
	 * "0"/"1" flags computed by CalcSeveritySetting for the severities found among the chosen
	 * alarms, sent as the group's severity row.
	 */
	String filterMajorS = "0";
	String filterMinorS = "0";
	String filterInformationalS = "0";

	/**
	 * Number of listserv entries after the last load, used to detect an empty server list.
	 */
	int serverCnt = 0;

	//Build the base URL of a set, delete or new request
	private void BeginModURL(int action, String element, boolean sub)
	{
		// Leaves in url the host and script query, then &Application=..., the action part, the
		// body application, the element name and &DBValue=, ready for the caller to append the
		// value. action 1 is Set, 2 Delete, 3 New, and any other value adds no action part. With
		// sub set, host and script are left off.
		url = "";
		if (!sub)
		{
			url = path;
			url = url.concat(appli);
		}

		url = url.concat(dir);

    // Example: BeginModURL(2, "Description", false) ends with
    // ...&Action=Delete&ThisApplication=DBAsciiAccessBody&DBElement=Description&DBValue=, and
    // DeleteGroup then appends the encoded key.
    switch (action)
      {
        case 1: url = url.concat(impath_set);
          break;
        case 2: url = url.concat(impath_del);
          break;
        case 3:   url = url.concat(impath_new);
          break;
	    }

		url = url.concat(Body);
		url = url.concat(DB);
		url = url.concat(element);
		url = url.concat(Value);
	}

	//Store which severities occur among the selected alarms
	private void CalcSeveritySetting()
	{
		// Resets the three flags, then for each list3 name finds its first occurrence in alarmsb
		// and reads the digit after the following ';'. Example: with "trapX;3" in alarmsb and
		// trapX chosen, filterMinorS becomes "1". A critical alarm (code 1) sets no flag.
		int pos = 0;
		int i = 0;
		filterMajorS = "0";
		filterMinorS = "0";
		filterInformationalS = "0";


		String tmp = new String(alarmsb);
		String sev = "";
		while (i < list3.getItemCount())
		{
			pos = tmp.indexOf(";", tmp.indexOf(list3.getItem(i)));
			sev = tmp.substring(pos + 1, pos + 2);
			if (sev.compareTo(ZWEI) == 0)
				filterMajorS = EINS;
			else
				if (sev.compareTo(DREI) == 0)
					filterMinorS = EINS;
				else
				 if (sev.compareTo(VIER) == 0)
				   filterInformationalS = EINS;
			i++;
		}

		// Stores the flags as a Set on the AlarmFwd_Severity row keyed by the encoded group name.
		// The first reply line is read only to complete the request, and an I/O failure is printed
		// and otherwise ignored.
		try
		{
			String name = URLEncoder.encode(textFieldName.getText());
			BeginModURL(1, Des, false);
			url = url.concat(name);

			url = url.concat(Table);
			url = url.concat("AlarmFwd_Severity");
			url = url.concat(User);
			url = url.concat(Des+id_est);
			url = url.concat(name);
			url = url.concat(CrLf);
			url = url.concat("Major"+id_est);
			url = url.concat(filterMajorS);
			url = url.concat(CrLf);
			url = url.concat("Minor"+id_est);
			url = url.concat(filterMinorS);
			url = url.concat(CrLf);
			url = url.concat("Informational"+id_est);
			url = url.concat(filterInformationalS);
			url = url.concat(CrLf);

			URLConnection cgiConn = new URL(url).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);
			cgiIn.readLine();
			cgiIn.close();
		} catch (IOException ioe)
		{ioe.printStackTrace();}
	}

	//Call URL according to browser context.
	private void CallURL(String fil, boolean step)
	{
		try
		{
			// step true opens the page in a new browser window, false replaces the applet page. A
			// malformed address raises MalformedURLException, a subclass of IOException, so it is
			// caught and printed.
			URL newurl = new URL(fil);
			if (step)
				getAppletContext().showDocument(newurl, "_blank");
			else
				getAppletContext().showDocument(newurl);
		} catch (IOException ioe)
		{ioe.printStackTrace();}
	}

	//Delete a group of alarms assigned to an mail address
	private void DeleteAlarmGroup(String key)
	{
		try
		{
			// A group's alarm group is its name plus "_Alarms", except for the reserved group,
			// which uses ServiceMail; both callers pass key already URL-encoded.
			String group = key.compareTo(ITS_M) == 0 ? ServiceMail : key + "_Alarms";
			BeginModURL(2, "groupName", false);
			url = url.concat(group);
			url = url.concat(Table);
			url = url.concat(AlarmGroups);
			url = url.concat(User);
			url = url.concat(GroupName);
			url = url.concat(group);
			url = url.concat(CrLf);

			URLConnection cgiConn = new URL(url).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);
			cgiIn.readLine();
			cgiIn.close();
		} catch (Exception each)
		     {each.printStackTrace();}
	}

	//Delete a group entry from the given table
	private void DeleteGroup(String tab, String key)
	{
		try
		{
			// Deletes the rows of table tab whose Description equals key. key goes into the URL as
			// given, so it must already be URL-encoded; Delete calls this once for each per-group
			// table.
			BeginModURL(2, Des, false);
			url = url.concat(key);

			url = url.concat(Table);
			url = url.concat(tab);
			url = url.concat(User);
			url = url.concat(Des+id_est);
			url = url.concat(key);
			url = url.concat(CrLf);

			URLConnection cgiConn = new URL(url).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);
			cgiIn.readLine();
			cgiIn.close();
		} catch (Exception each)
		     {each.printStackTrace();}
	}

	//Get all agents and alarms assigned to a group mail address
	private void FillChoice(String key)
	{
		//Serverinfo
		list1.removeAll();
		// Selection state is cleared first, so a failed request leaves empty lists rather than the
		// previous group's data.
		list3.removeAll();
		groups_serv.setLength(0);
		groups_alar.setLength(0);
		selalarm.setLength(0);
		cnt_s = 0;
		cnt_a = 0;
		// In auto mode the server lookup is skipped and the server move buttons are disabled
		// instead.
		if (!auto_enabled)
		{
			try
			{
				String bef = "";
				url = path;
				url = url.concat(appli);
				url = url.concat(dir);
				url = url.concat(impath);
				url = url.concat(AF_Server);
				url = url.concat(DB);
				url = url.concat(Des);
				url = url.concat(Value);
				url = url.concat(URLEncoder.encode(key));

				url = url.concat(List);
				url = url.concat(AF_Server);
				url = url.concat(Sort);

				URLConnection cgiConn = new URL(url).openConnection();
				cgiConn.setDefaultUseCaches(false);
				cgiConn.setUseCaches(false);

				InputStreamReader istream =
				  new InputStreamReader(cgiConn.getInputStream() );

				BufferedReader cgiIn = new BufferedReader(istream);
				// Rows arrive as two non-empty lines, and ctr marks whether the first, held in
				// bef, has been seen. The second line is the server shown in list1, and both lines
				// go into groups_serv.
				int ctr = 0;

				while ((anItem = cgiIn.readLine()) != null)
				{
					// Script markup is skipped: a block closed on its own line is dropped,
					// otherwise lines are dropped up to and including the first one holding '>'.
					// The other readers below skip markup the same way.
					if (anItem.indexOf(answer) != -1)
					{
						if (anItem.indexOf(">") != -1)
							continue;
						while((anItem = cgiIn.readLine()) != null)
						{
							if (anItem.indexOf(">") != -1)
								break;
						}
						continue;
					}
					if (anItem.compareTo(Empty) != 0)
					{
						if (ctr == 0)
						{
							bef = anItem;
							ctr++;
							continue;
						}
						else
						{
							if (anItem.length() > 0)
							  list1.add(anItem);
							groups_serv.append(bef);
							groups_serv.append(CrLf);
							groups_serv.append(anItem);
							groups_serv.append(CrLf);
							cnt_s++;
							ctr = 0;
						}
					}
				}
				cgiIn.close();
			} catch (Exception each)
			     {each.printStackTrace();}
		}
		else
		{
			buttonleft.setEnabled(false);
			buttonright.setEnabled(false);
			buttonall.setEnabled(false);
		}

		//Alarmgroup
		String virtnode = "";

		//First of all get virtual nodename
		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat(AF_Group);
			url = url.concat(DB);
			url = url.concat(Des);
			url = url.concat(Value);

			url = url.concat(List);
			url = url.concat(AF_Group);
			url = url.concat(Sort);

			URLConnection cgiConn = new URL(url).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);

			// virtnode becomes the line that follows the group's own name in the AF_Group listing;
			// alarm rows whose group line equals it belong to this group.
			while((anItem = cgiIn.readLine()) != null)
			{
				if (anItem.indexOf(answer) != -1)
				{
					if (anItem.indexOf(">") != -1)
						continue;
					while((anItem = cgiIn.readLine()) != null)
					{
						if (anItem.indexOf(">") != -1)
							break;
					}
					continue;
				}
				if (anItem.compareTo(Empty) != 0)
				{
					if ( key.compareTo(anItem) == 0 )
					{
						virtnode = cgiIn.readLine();
						break;
					}
				}
			}
			cgiIn.close();
		} catch (Exception each)
		     {each.printStackTrace();}

		//Get alarms related to virtual nodename
		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat(AlarmGroups);
			url = url.concat(DB);
			url = url.concat("groupName");
			url = url.concat(Value);

		// For the reserved group the alarm group name is ServiceMail, and virtnode is forced to
		// the same value so the rows read below match it.
		if (textFieldName.getText().compareTo(ITS_M) == 0)
			  {url = url.concat(ServiceMail);
				virtnode = ServiceMail;
			  }
			else
				url = url.concat(URLEncoder.encode(key + "_Alarms"));

			url = url.concat(List);
			url = url.concat(AlarmGroups);
			url = url.concat(Sort);

			URLConnection cgiConn = new URL(url).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);
			String alarm;

			while((alarm = cgiIn.readLine()) != null)
			{
				if (alarm.indexOf(answer) != -1)
				{
					if (alarm.indexOf(">") != -1)
						continue;
					while((alarm = cgiIn.readLine()) != null)
					{
						if (alarm.indexOf(">") != -1)
							break;
					}
					continue;
				}
				// Alarm rows come as three lines: name, alarm group name, description. A row is
				// kept only when its group line equals virtnode, and its description is read only
				// in that case.
				if (alarm.compareTo(Empty) != 0)
				{
					anItem = cgiIn.readLine();
					if (anItem != null && virtnode.compareTo(anItem) == 0)
					{
						list3.add(alarm);
						groups_alar.append(alarm);
						groups_alar.append(CrLf);
						groups_alar.append(anItem);
						groups_alar.append(CrLf);

						selalarm.append(alarm);
						selalarm.append(CrLf);
						selalarm.append(anItem);
						selalarm.append(CrLf);

						anItem = cgiIn.readLine();
						groups_alar.append(anItem);
						groups_alar.append(CrLf);
						selalarm.append(anItem);
						// ";;" closes the selalarm record, while groups_alar ends the description
						// with the separator instead.
						selalarm.append(";;");
						cnt_a++;
					}
				}
			}
			cgiIn.close();
		} catch (Exception each)
	     {each.printStackTrace();}
	}

	//Get all current groups
	private void GetGroups()
	{
		choiceName.removeAll();
		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat(AF_Group);
			url = url.concat(DB);
			url = url.concat(Des);
			url = url.concat(Value);

			url = url.concat(List);
			url = url.concat(AF_Group);

			URLConnection cgiConn = new URL(url).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream());

			BufferedReader cgiIn = new BufferedReader(istream);
			// The AF_Group listing gives two non-empty lines per group, and i toggles so only the
			// first, the group name, is considered. Names equal to an existing entry, ignoring
			// case, and the reserved name are not added.
			int i = 0;
			while ((anItem = cgiIn.readLine()) != null)
			{
				if (anItem.indexOf(answer) != -1)
				{
					if (anItem.indexOf(">") != -1)
						continue;
					while((anItem = cgiIn.readLine()) != null)
					{
						if (anItem.indexOf(">") != -1)
							break;
					}
					continue;
				}
				if (anItem.compareTo(Empty) != 0)
				{
					if (i == 0)
					{
						boolean doAdd = true;

						for (int k = 0; k < choiceName.getItemCount(); k++)
						{
							if ( choiceName.getItem(k).equalsIgnoreCase(anItem))
								doAdd = false;

						}

						if ( anItem.compareTo(ITS_M) == 0 )
							doAdd = false;

						if ( doAdd )
	   					choiceName.addItem(anItem);
						i++;
					}
					else
						i = 0;
				}
			}
			cgiIn.close();
		} catch (Exception eachgroup)
		     {eachgroup.printStackTrace();}

		// A blank first entry keeps any real group from starting selected. With no groups, the
		// placeholder stands alone, and choiceName_ItemStateChanged ignores it.
		if (choiceName.getItemCount() == 0)
			choiceName.add(jAppletNewGroupBundle.getString("NoGroup"));
		else
			choiceName.insert(Empty, 0);
	}

	//Get MIBS and their traps
	private void GetMIBs()
	{
		// Rebuilds alarmsb, alarmname and MIBS from scratch. It reads filterMajor, filterMinor and
		// filterInformational, which is why start calls GetSeverityFilter before it.
		alarmsb.setLength(0);
		alarmname.setLength(0);
		MIBS = "";
		try
		{
			// Makes two requests: the MIB list script returns one MIB per line, each turned into a
			// &Mibname= parameter, and then the trap script is asked for the traps of all of them,
			// decoded as windows-1252.
			String snmp = path.concat(trapappli);
			snmp = snmp.concat(trapdir);
			snmp = snmp.concat(trappath);
			url = path;
			url = url.concat(mibappli);
			url = url.concat(mibdir);

			URLConnection cgiConn = new URL(url).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);
			while((anItem = cgiIn.readLine()) != null)
			{
				if (anItem.indexOf(answer) != -1)
				{
					if (anItem.indexOf(">") != -1)
						continue;
					while((anItem = cgiIn.readLine()) != null)
					{
						if (anItem.indexOf(">") != -1)
							break;
					}
					continue;
				}
				MIBS = MIBS.concat(MibName);
				MIBS = MIBS.concat(anItem);
			}
			cgiIn.close();
			String handle = snmp.concat(MIBS);
			handle = handle.concat("&Submit.x=30&Submit.y=5&ThisApplication=TrapList");
			cgiConn = new URL(handle).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader fstream =
			  new InputStreamReader(cgiConn.getInputStream(), "Cp1252" );

			BufferedReader cgiIn2 = new BufferedReader(fstream);
			// CR LF ends each alarmsb line; the sort methods search for character 13 and step two
			// further to reach the next entry.
			byte[] crlfBytes = new byte[2];
			crlfBytes[0] = 13;
			crlfBytes[1] = 10;
			String lineSeparator = new String(crlfBytes);
			int i=0;
			//create string for filtered traps
			while((anItem = cgiIn2.readLine()) != null)
			{
				if (anItem.indexOf(answer) != -1)
				{
					if (anItem.indexOf(">") != -1)
						continue;
					while((anItem = cgiIn2.readLine()) != null)
					{
						if (anItem.indexOf(">") != -1)
							break;
					}
					continue;
				}
				// A line with ";;" is a trap, and the text after it begins with the severity.
				// Example: "trapA;;MAJOR;;Fan failed" adds "trapA;2" to alarmsb and "trapA;;Fan
				// failed;" to alarmname, since substring(i + 8) starts at the second ';'. A
				// filtered severity adds nothing, while critical lines are added whatever the
				// flags say.
				if (anItem.compareTo(Empty) != 0)
				{
					i = anItem.indexOf(";;");
					if ( i != -1 )
					{
						if (anItem.substring(i+2).startsWith("CRITICAL"))
						{
							alarmsb.append(anItem.substring(0, i + 1));
							alarmsb.append(EINS);
							alarmsb.append(lineSeparator);
							alarmname.append(anItem.substring(0, i + 1));
							alarmname.append(anItem.substring(i + 11));
							alarmname.append(";");
						}
						else
							if (anItem.substring(i+2).startsWith("MAJOR"))
							{
								if (!filterMajor)
								{
									alarmsb.append(anItem.substring(0, i + 1));
									alarmsb.append(ZWEI);
									alarmsb.append(lineSeparator);
									alarmname.append(anItem.substring(0, i + 1));
									alarmname.append(anItem.substring(i + 8));
									alarmname.append(";");
								}
							}
							else
								if (anItem.substring(i+2).startsWith("MINOR"))
								{
									if (!filterMinor)
									{
										alarmsb.append(anItem.substring(0, i + 1));
										alarmsb.append(DREI);
										alarmsb.append(lineSeparator);
										alarmname.append(anItem.substring(0, i + 1));
										alarmname.append(anItem.substring(i + 8));
										alarmname.append(";");
									}
								}
								else
									if (!filterInformational)
									{
										alarmsb.append(anItem.substring(0, i + 1));
										alarmsb.append(VIER);
										alarmsb.append(lineSeparator);
										alarmname.append(anItem.substring(0, i + 2));
										anItem = anItem.substring(i + 2);
										int k = anItem.indexOf(";;");
										alarmname.append(anItem.substring(k+2));
										alarmname.append(";");
									}
					}
					else
					{
					 // Lines without ";;", such as the "[MIB]" headers, are copied whole; in
					 // alarmname they end with a single ';'.
					 alarmsb.append(anItem);
					 alarmsb.append(lineSeparator);
					 alarmname.append(anItem);
					 alarmname.append(";");
					}
					i = 0;
				}
			}
			// Drops the final CR LF, so the text ends with the last entry's code.
			alarmsb.setLength(alarmsb.length()-2);
			cgiIn2.close();
		} catch (Exception eachmib)
		     {eachmib.printStackTrace();}
	}

	//Remove servers already assigned to a group from the server list
	private void GetNewServerlistNodes()
	{
		try
		{
			// Lists the ServerName column of AF_Server, that is the servers assigned to any group,
			// and removes each from listserv. listserv is not reloaded first, so this trims
			// whatever it currently holds.
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat(AF_Server);
			url = url.concat(DB);
			url = url.concat(ServerName);
			url = url.concat(Value);

			url = url.concat(List);
			url = url.concat(AF_Server);
			url = url.concat(Sort);
		try
			{
				url = url.concat("&ParameterList=ThisTable--");
				url = url.concat(AF_Server);

				URLConnection cgiConn = new URL(url).openConnection();
				cgiConn.setDefaultUseCaches(false);
				cgiConn.setUseCaches(false);

				InputStreamReader istream =
				  new InputStreamReader(cgiConn.getInputStream() );

				BufferedReader cgiIn = new BufferedReader(istream);
				// Lines naming the column are ignored. Of the remaining non-empty lines, every
				// second one is a server name (serverNameNext toggles), and only its first match
				// in listserv is removed.
				boolean serverNameNext = false;
				int index = 0;

				while ((anItem = cgiIn.readLine()) != null)
				{
					if (anItem.indexOf(answer) != -1)
					{
						if (anItem.indexOf(">") != -1)
							continue;
						while((anItem = cgiIn.readLine()) != null)
						{
							if (anItem.indexOf(">") != -1)
								break;
						}
						continue;
					}
					if ((anItem.indexOf("Value_" + ServerName) == -1) &&
					     (anItem.indexOf(ServerName) == -1))
						if (anItem.compareTo(Empty) != 0)
							if (serverNameNext)
							{
							index = 0;
								while (index < listserv.getItemCount())
								{
									if (listserv.getItem(index).compareTo(anItem) == 0)
									{
										listserv.remove(index);
										break;
									}
									index++;
								}
								serverNameNext = false;
							}
							else
								serverNameNext = true;
				}
				cgiIn.close();
			}
			catch (Exception each)
			{each.printStackTrace();}
		}
		catch (Exception each)
		{each.printStackTrace();}
	}

	//Get all registered servers
	private void GetServerlistNodes()
	{
		// Loads the shared server list; the column header lines, which contain ServerName, are not
		// servers.
		listserv.removeAll();
	    try
		{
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
			url = url.concat("&ParameterList=ThisTable--");
			url = url.concat(ServL);

			URLConnection cgiConn = new URL(url).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);

			while ((anItem = cgiIn.readLine()) != null)
			{
				if (anItem.indexOf(answer) != -1)
				{
					if (anItem.indexOf(">") != -1)
						continue;
					while((anItem = cgiIn.readLine()) != null)
					{
						if (anItem.indexOf(">") != -1)
							break;
					}
					continue;
				}
				if ( (anItem.indexOf("Value_" + ServerName) == -1) &&
					 (anItem.indexOf(ServerName) == -1))
				  if (anItem.compareTo(Empty) != 0)
					{
				  listserv.add(anItem);
				}
			}
			cgiIn.close();
		}
	    catch (Exception each)
	    {each.printStackTrace();}
	    // With no shared servers the applet switches to local mode: the filter checkbox is
	    // disabled and the local server list is read instead. If that is empty too, a localised
	    // placeholder is shown and the info and move buttons are disabled.
	    serverCnt = listserv.getItemCount();
	    local = false;
	   	if( serverCnt < 1 )
	   	{
	   		local = true;
	   		stateCheckFilter.setEnabled(false);
	   		// Get the local server..
			try
			{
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
				url = url.concat("&ParameterList=ThisTable--");
				url = url.concat("ServerListLocal");

				URLConnection cgiConn = new URL(url).openConnection();
				cgiConn.setDefaultUseCaches(false);
				cgiConn.setUseCaches(false);

				InputStreamReader istream =
				  new InputStreamReader(cgiConn.getInputStream() );

				BufferedReader cgiIn = new BufferedReader(istream);

				while ((anItem = cgiIn.readLine()) != null)
				{
					if (anItem.indexOf(answer) != -1)
					{
						if (anItem.indexOf(">") != -1)
							continue;
						while((anItem = cgiIn.readLine()) != null)
						{
							if (anItem.indexOf(">") != -1)
								break;
						}
						continue;
					}
					// Here only the header containing "Value_ServerName" is excluded.
					if ( (anItem.indexOf("Value_" + ServerName) == -1) )
					  if (anItem.compareTo(Empty) != 0)
						{
						listserv.add(anItem);
					}
				}
				cgiIn.close();
			}
		    catch (Exception each)
		    {each.printStackTrace();}
		    serverCnt = listserv.getItemCount();
		    if( serverCnt < 1 )
		    {
		    	listserv.add(jAppletNewGroupBundle.getString("local_host"));
		    	buttonInfo.setEnabled(false);
				buttonright.setEnabled(false);
				buttonleft.setEnabled(false);
		    }
		}
	}

	//function for creating a list of blocked severity
	private void GetSeverityFilter()
	{
		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat("FilterSettings");
			url = url.concat(DB);
			url = url.concat("Name");
			url = url.concat(Value);

			url = url.concat(List);
			url = url.concat("FilterSettings");
			url = url.concat(Sort);

			URLConnection cgiConn = new URL(url).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);
			// index counts the non-empty lines that do not contain "default". The lines at
			// positions 5, 6 and 7 are the major, minor and informational flags, and any value
			// other than "0" filters that severity.
			int index = 0;

			while ((anItem = cgiIn.readLine()) != null)
			{
				if (anItem.indexOf(answer) != -1)
				{
					if (anItem.indexOf(">") != -1)
						continue;
					while((anItem = cgiIn.readLine()) != null)
					{
						if (anItem.indexOf(">") != -1)
							break;
					}
					continue;
				}
				if (anItem.compareTo(Empty) != 0)
				  if (anItem.indexOf("default") == -1)
				  {
					switch (index)
					{
						case 5:	if (anItem.compareTo(Null) != 0)
						{
							filterMajor = true;
							// Removing the label keeps a filtered severity out of the sort choice;
							// radioButtonSeverity_ItemStateChanged rebuilds the choice with the
							// same rule.
							choiceSort.remove(Major);
						}
						break;
						case 6: if (anItem.compareTo(Null) != 0)
						{
							filterMinor = true;
							choiceSort.remove(Minor);
						}
						break;
						case 7: if (anItem.compareTo(Null) != 0)
					   {
						   filterInformational = true;
						   choiceSort.remove(Informational);
					   }
					   break;
					}
					index++;
				  }
			}
			cgiIn.close();
		} catch (Exception each)
		     {each.printStackTrace();}
	}

	//Get description of traps
	String GetTrapName(String name, int pos, boolean org)
	{
		// Returns the description of the list2 entry named name at index pos. First, i becomes the
		// 1-based occurrence of that name among equal entries up to pos: with list2 holding A, B,
		// A and pos 2, i is 2.
		String text = "";
		int i = 1;
		for (int i2 = 0; i2 < list2.getItemCount(); i2++)
		{
			if (name.compareTo(list2.getItem(i2)) == 0)
			{
				if (i2 == pos)
					break;
				i++;
			}
		}

		text = new String(alarmname);
		int pos_alt = 0;
		int pos_neu = 0;
		// Walks alarmname to the i-th ";name" match. When org is false and MIB or name mode is
		// active, finding the selected choiceSort text after a match moves the search there and
		// adds one more match, which steers the lookup into that MIB's records.
		for (int i3 = 0; i3 < i; i3++)
		{
			pos_neu = text.substring(pos_neu).indexOf(";" + name) + 2;
			pos_neu += pos_alt;
			pos_alt = pos_neu;
			if (!org)
				if (radioButtonMIB.getState() || radioButtonName.getState())
					if (choiceSort.getSelectedItem() != null)
					   if (text.substring(pos_neu).indexOf(choiceSort.getSelectedItem()) > -1)
					   {
					     i = i + 1;
						   pos_neu = text.substring(pos_neu).indexOf(choiceSort.getSelectedItem());
						   pos_neu += pos_alt;
						   pos_alt = pos_neu;
					   }
		}
		// From the match, skips past the next ";;" and returns the text up to the following ';':
		// for "A;;Disk full;" the result is "Disk full".
		pos_neu += text.substring(pos_neu).indexOf(";;") + 2;
		pos_alt = text.substring(pos_neu).indexOf(";");
		return (text.substring(pos_neu, pos_alt + pos_neu));
	}

  	void JAppletNewGroup_keyPressed(java.awt.event.KeyEvent event)
	{
	  // Tracks a fixed eight-key sequence typed on the applet: SetAuto advances auto on the
	  // expected key and resets it to 0 otherwise. The eighth key turns on auto mode, fills in the
	  // reserved group and loads it. The next key then falls to default, which resets the counter
	  // and turns auto mode off again.
	  switch (auto)
	  {
		  case 0: SetAuto(KeyEvent.VK_A, event);
		  break;
		  case 1: SetAuto(KeyEvent.VK_U, event);
		  break;
		  case 2: SetAuto(KeyEvent.VK_T, event);
		  break;
		  case 3: SetAuto(KeyEvent.VK_O, event);
		  break;
		  case 4: SetAuto(KeyEvent.VK_S, event);
		  break;
		  case 5: SetAuto(KeyEvent.VK_E, event);
		  break;
		  case 6: SetAuto(KeyEvent.VK_R, event);
		  break;
		  case 7: if (event.getKeyCode() == KeyEvent.VK_V)
		  {
			  auto_enabled = true;
			  buttonright.setEnabled(false);
			  buttonleft.setEnabled(false);
			  buttonall.setEnabled(false);
			  textFieldName.setText(ITS_M);
			  // auto_enabled is already set here, so FillChoice skips the server lookup.
			  FillChoice(ITS_M);
			  auto++;
		  }
		  else
			auto = 0;
		  break;	
		  default: auto = 0;
		  auto_enabled = false;
		  break;
	  }
	}

	//Register the selected alarms for a group
	private void SetAlarmGroup(String key, String table)
	{
		// Posts the chosen alarms as New rows of table. The body begins with the New-action URL
		// that BeginModURL leaves in url, followed by the table and UserValue; head keeps that
		// prefix so groups_akt can be restored after sending.
		String handle = path.concat(applipost);
		BeginModURL(3, AlarmName, false);
		groups_akt.setLength(0);
        groups_akt.append(url);
		groups_akt.append(Table+table);
		groups_akt.append(User);
		String head = groups_akt.toString();

		try
		{
			String bef;
			String tmp;

			int index = 0;
			int index_alt = 0;
			// Consumes selalarm one record per list3 entry. The name is encoded and kept, the
			// stored group field is skipped and replaced by this group's alarm group name, and the
			// description up to ";;" is encoded. Rows are joined by the separator plus ";;", and a
			// record missing a separator ends the loop early.
			int i = list3.getItemCount();
			tmp = selalarm.toString();
			while (index_alt < i)
			{
				index = tmp.indexOf(CrLf);
				if (index == -1)
					break;
				groups_akt.append(URLEncoder.encode(tmp.substring(0, index)));
				groups_akt.append(CrLf);
				tmp = tmp.substring(index + CrLf.length());

				index = tmp.indexOf(CrLf);
				if (index == -1)
					break;
				tmp = tmp.substring(index + CrLf.length());
				bef = tmp;

				if (key.compareTo(ITS_M) == 0)
					groups_akt.append(ServiceMail);
				else
					groups_akt.append(URLEncoder.encode(key).concat("_Alarms"));
				groups_akt.append(CrLf);
				index = bef.indexOf(";;");
				groups_akt.append(URLEncoder.encode(bef.substring(0, index)));
				bef = bef.substring(index + 2);
				tmp = bef;
				if (index_alt < i - 1)
					groups_akt.append(CrLf + SEM + SEM);
				index_alt++;
			}
			groups_akt.append(CrLf);
			String group_akt = new String(groups_akt);
			// handle is the script without its query, so the data travels in the POST body; the
			// first reply line is read to complete the exchange.
			URLConnection cgiConn = new URL(handle).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);
			cgiConn.setDoOutput(true);

			PrintWriter cgiOut =
	            new PrintWriter(cgiConn.getOutputStream());

			cgiOut.print(group_akt);
			cgiOut.close();

			InputStreamReader istream =
				new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);
			cgiIn.readLine();
			cgiIn.close();
			groups_akt.setLength(0);
			groups_akt.append(head);
		} catch (IOException eachaddalarm)
		{eachaddalarm.printStackTrace();}
	}

	private void SetAuto(int key, KeyEvent event)
	{
	  // Advances the sequence only when the pressed key is the expected one; any other key starts
	  // over from the first key.
	  if (key == event.getKeyCode())
		auto++;
	  else
		auto = 0;
	}

	//Enable/Disable all buttons aware a group is selected
	private void SetButtons(boolean enable)
	{
	 // Toggles the move buttons of both lists, the apply button (buttonCancel) and Delete; callers
	 // handle the navigation buttons separately.
	 buttonall.setEnabled(enable);
	 buttonallleft.setEnabled(enable);
	 buttonAllAlarm.setEnabled(enable);
	 buttonAllleftAlarm.setEnabled(enable);
	 buttonleft.setEnabled(enable);
 	 buttonLeftAlarm.setEnabled(enable);
	 buttonright.setEnabled(enable);
	 buttonrightAlarm.setEnabled(enable);
	 buttonCancel.setEnabled(enable);
	 buttonDelete.setEnabled(enable);
	}

	private void SetSelectButtons(boolean enable)
	{
	  // Toggles the sort-mode radios and choiceSort together.
	  radioButtonMIB.setEnabled(enable);
	  radioButtonName.setEnabled(enable);
	  radioButtonSeverity.setEnabled(enable);
	  radioButtonSource.setEnabled(enable);
	  choiceSort.setEnabled(enable);
	}

	//Registrate group at backend
	private void SetServerGroup(String key)
	{
		try
		{
			// Posts one New row per list1 server to AF_Server, each holding Description--key and
			// ServerName--server separated by the field separator, with separator plus ";;"
			// between rows. key is expected URL-encoded, while server names are encoded here; an
			// empty list1 sends the prefix with no rows.
			BeginModURL(3, Des, false);
			int i = list1.getItemCount();
			int index = 0;
			String handle = path.concat(applipost);
			groups_akt.setLength(0);
	        groups_akt.append(url);
			groups_akt.append(Table + AF_Server);
			groups_akt.append(User);

			//Add the nodes for backend
			while (index < i)
			{
				groups_akt.append(Des+id_est);
				groups_akt.append(key);
				groups_akt.append(CrLf);
				groups_akt.append(ServerName+id_est);
				groups_akt.append(URLEncoder.encode(list1.getItem(index)));
				if (index < i - 1)
					groups_akt.append(CrLf + SEM + SEM);
				index++;
			}
			groups_akt.append(CrLf);
			String group_akt = new String(groups_akt);
			//Call URL and link to selected nodes
			URLConnection cgiConn = new URL(handle).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);
			cgiConn.setDoOutput(true);

			PrintWriter cgiOut =
	            new PrintWriter(cgiConn.getOutputStream());

			cgiOut.print(group_akt);
			cgiOut.close();

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);
			cgiIn.readLine();
			cgiIn.close();
		} catch (IOException eachaddserver)
		{eachaddserver.printStackTrace();}
	}

	//destroy all locally blocked nodes from serverlist
	private void UnfillServerlist()
	{
		try
		{
			// Reads the DoNotServerList table and removes each listed server from listserv; names
			// not present are ignored. start and the filter checkbox call it only in shared mode.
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

			URLConnection cgiConn = new URL(url).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);

			while ((anItem = cgiIn.readLine()) != null)
			{
				if (anItem.indexOf(answer) != -1)
				{
					if (anItem.indexOf(">") != -1)
						continue;
					while((anItem = cgiIn.readLine()) != null)
					{
						if (anItem.indexOf(">") != -1)
							break;
					}
					continue;
				}
				if (anItem.length() > 0 && java.util.Arrays.asList(listserv.getItems()).contains(anItem))
					listserv.remove(anItem);
			}
			cgiIn.close();
		}
		catch (Exception each)
		{each.printStackTrace();}
	}

	private void buttonAllAlarm_ActionPerformed(ActionEvent event)
	{
		// Adds every list2 name not yet in list3, matching by name only, and appends a selalarm
		// record for it. For groups other than the reserved one, the group field is the selected
		// choiceName entry, or the text field when choiceName is empty, plus "_Alarms". The
		// description comes from GetTrapName for that list2 index.
		int i = 0;
		int k = 0;
		int act = 0;
		changed = true;
		k = list2.getItemCount();
		i = list3.getItemCount();
		int score = 0;
		String temp = "";
		while (act < k)
		{
			temp = list2.getItem(act);
			score = 0;
			for (int i2 = 0; i2 < i; i2++)
			{
				if (list3.getItem(i2).compareTo(temp) == 0)
					score = 1;
			}
			if (score == 0)
			{
				list3.add(temp);
				selalarm.append(temp);
				selalarm.append(CrLf);
				if (choiceName.getItemCount() > 0)
				 if (choiceName.getSelectedItem().compareTo(ITS_M) == 0)
 				   groups_akt.append(ServiceMail);
				 else
				 {
				   selalarm.append(choiceName.getSelectedItem());
				   selalarm.append("_Alarms");
			     }
				else
				{
					selalarm.append(textFieldName.getText());
					selalarm.append("_Alarms");
				}
				selalarm.append(CrLf);
				selalarm.append(GetTrapName(temp, act, false));
				selalarm.append(";;");
			}
			act++;
		}
	}

	private void buttonAllleftAlarm_ActionPerformed(ActionEvent event)
	{
		// Clears the chosen alarms and their records together, so list3 and selalarm stay aligned.
		changed = true;
		list3.removeAll();
		selalarm.setLength(0);
	}

    private void buttonApply_ActionPerformed(ActionEvent event)
    {
    	// Saves the group named in the text field; the reserved group may be saved only in auto
    	// mode. Navigation and edit controls stay disabled while saving, and CalcSeveritySetting
    	// runs first to store the severity row.
    	if ((textFieldName.getText().compareTo(ITS_M) == 0) && !auto_enabled)
    		return;

    	filled = true;

    	buttonleft.setEnabled(true);
    	buttonright.setEnabled(true);
       	auto_enabled = false;
    	buttonCancel.setEnabled(false);
    	buttonNextScreen.setEnabled(false);
    	buttonBack.setEnabled(false);
    	buttonDelete.setEnabled(false);
    	buttonFinish.setEnabled(false);
    	buttonPrint.setEnabled(false);
    	SetButtons(false);
    	SetSelectButtons(false);
    	CalcSeveritySetting();

		changed = false;
		groupNameChanged = false;
		String item = textFieldName.getText();
		int act = 0;
		int k = 0;
		groups_akt.setLength(0);
		k = choiceName.getItemCount();

		// The placeholder entry is not a group; dropping it lets the new name become the only
		// entry.
		if ( (k == 1) && (choiceName.getItem(0).compareTo(jAppletNewGroupBundle.getString("NoGroup")) == 0) )
		{
			k = 0;
			choiceName.removeAll();
		}

		// A name already in choiceName, or the reserved name, counts as existing and is updated
		// rather than created.
		boolean contextFound = false;

		while (act < k)
		{
  			if ( choiceName.getItem(act).compareTo(item) == 0 )
				contextFound = true;
			act++;
		}
		act = 0;

		if ( item.compareTo(ITS_M) == 0 )
			contextFound = true;

		// New group: insert its AlarmFwd_Entry row with Status 1 and no destinations except one
		// popup, then a default popup row, then the server rows, then the AF_Group row linking it
		// to its alarm group name, and finally the alarm rows.
		if (!contextFound)
		{
			//create new key, insert value (name) in AlarmFwd_Entry
			choiceName.add(item);
			choiceName.select(item);
			String param = URLEncoder.encode(item);

			//create new group of nodes
			try
			{
				BeginModURL(3, Des, false);
				url = url.concat(param);

				url = url.concat(Table + AF_Entry);
				url = url.concat(User);
				url = url.concat(Des+id_est);
				url = url.concat(param);
				url = url.concat(CrLf+"Status"+id_est+EINS);
				url = url.concat(CrLf+"NumDestPagers"+id_est+Null);
				url = url.concat(CrLf+"NumDestStations"+id_est+Null);
				url = url.concat(CrLf+"NumDestMails"+id_est+Null);
				url = url.concat(CrLf+"NumDestExecs"+id_est+Null);
				url = url.concat(CrLf+"NumDestBroadcasts"+id_est+Null);
				url = url.concat(CrLf+"DestEventLog"+id_est+Null);
				url = url.concat(CrLf+"NumDestPopup"+id_est+EINS);
				url = url.concat(CrLf);

				URLConnection cgiConn = new URL(url).openConnection();
	            cgiConn.setDefaultUseCaches(false);
	            cgiConn.setUseCaches(false);

				InputStreamReader istream =
				  new InputStreamReader(cgiConn.getInputStream() );

			    BufferedReader cgiIn = new BufferedReader(istream);
	            cgiIn.readLine();
	            cgiIn.close();
			}
		    catch (IOException eachcreate)
			{eachcreate.printStackTrace();}
			// create default popup
			try
			{
				BeginModURL(3, Des, false);
				url = url.concat(param);

				url = url.concat(Table + "AlarmFwd_Popup");
				url = url.concat(User);
				url = url.concat(Des+id_est);
				url = url.concat(param);
				url = url.concat(CrLf+"PopupName"+id_est+jAppletNewGroupBundle.getString("defaultPopup"));
				url = url.concat(CrLf);

				URLConnection cgiConn = new URL(url).openConnection();
	            cgiConn.setDefaultUseCaches(false);
	            cgiConn.setUseCaches(false);

				InputStreamReader istream =
				  new InputStreamReader(cgiConn.getInputStream() );

			    BufferedReader cgiIn = new BufferedReader(istream);
	            cgiIn.readLine();
	            cgiIn.close();
			}
		    catch (IOException eachcreate)
			{eachcreate.printStackTrace();}

	        //Combine elements with server
			SetServerGroup(param);

			BeginModURL(3, Des, false);
			url = url.concat(param);
			url = url.concat(Table);
			url = url.concat(AF_Group);
			url = url.concat(User);
			try
			{
				groups_akt.setLength(0);
	            groups_akt.append(url);
				groups_akt.append(Des + id_est);
				groups_akt.append(param);
				groups_akt.append(CrLf + "GroupName" + id_est);
				if (param.compareTo(ITS_M) == 0)
				   groups_akt.append(ServiceMail);
				else
					groups_akt.append(URLEncoder.encode(param).concat("_Alarms"));
				groups_akt.append(CrLf);
				String group_akt = new String(groups_akt);
				URLConnection cgiConn = new URL(group_akt).openConnection();
	            cgiConn.setDefaultUseCaches(false);
	            cgiConn.setUseCaches(false);

				InputStreamReader istream =
				  new InputStreamReader(cgiConn.getInputStream() );

			    BufferedReader cgiIn = new BufferedReader(istream);
			    cgiIn.readLine();
			    cgiIn.close();
			} catch (IOException eachgroup)
			    {eachgroup.printStackTrace();}
		    //combine element with group
			SetAlarmGroup(param, AlarmGroups);
		}
		else
		{
			//Save new values for group
			if (item.compareTo(ITS_M) != 0)
		    {
			// Existing group: its server rows are replaced by deleting them all and re-inserting
			// list1; the reserved group skips this.
			DeleteGroup(AF_Server, URLEncoder.encode(item));
			SetServerGroup(URLEncoder.encode(item));
			}
			// Alarm rows are replaced the same way for every existing group, the reserved one
			// included.
			DeleteAlarmGroup(URLEncoder.encode(item));
			SetAlarmGroup(item, AlarmGroups);

		}
        //Reload the group
		FillChoice(textFieldName.getText());

	// FillChoice has reloaded the stored group before the controls come back.
	buttonCancel.setEnabled(true);
	buttonNextScreen.setEnabled(true);
	buttonBack.setEnabled(true);
	buttonDelete.setEnabled(true);
	buttonFinish.setEnabled(true);
	buttonPrint.setEnabled(true);
	SetButtons(true);
	SetSelectButtons(true);
  }

	private void buttonBack_ActionPerformed(ActionEvent event)
	{
		// With unsaved edits, the save hint opens in a new window and changed is cleared, so a
		// second click leaves the page.
		if (changed)
		{
			CallURL(file.concat("savehint.htm"), true);
			changed = false;
		}
		else
			CallURL(file.concat("FilterServer.html"), false);
	}

	private void buttonDelete_ActionPerformed(ActionEvent event){
		//delete set of nodes, group and registered nodes
    	if ((textFieldName.getText().compareTo(ITS_M) == 0) && !auto_enabled)
    		return;
		// deleting stays set while the text field is cleared, so textFieldName_TextValueChanged
		// ignores that change.
		deleting = true;

		buttonCancel.setEnabled(false);
        buttonNextScreen.setEnabled(false);
        buttonBack.setEnabled(false);
        buttonDelete.setEnabled(false);
        buttonFinish.setEnabled(false);
    	buttonPrint.setEnabled(false);

		String conf = textFieldName.getText();

		// Choice.remove throws IllegalArgumentException when the name is not in choiceName; in
		// that case only the local lists and the field are cleared, and no backend row is deleted.
		try
		{
			choiceName.remove(conf);
		    if (choiceName.getItemCount() == 0)
				choiceName.add(jAppletNewGroupBundle.getString("NoGroup"));
		}
		catch (Exception noset)
		{list1.removeAll();
			list3.removeAll();
			textFieldName.setText("");
			deleting = false;
            //Enable buttons here
			buttonNextScreen.setEnabled(true);
			buttonBack.setEnabled(true);
			buttonFinish.setEnabled(true);
			SetButtons(false);

			labelTypeIn.setForeground(Color.red);

			return;
		}
    	textFieldName.setText("");
		SetButtons(false);
		SetSelectButtons(false);
		list1.removeAll();
		list3.removeAll();
		//remove key, set of nodes, mibgroup, register
		conf = URLEncoder.encode(conf);
		DeleteGroup(AF_Entry, conf);
		DeleteGroup("AlarmFwd_Mail", conf);
		DeleteGroup("AlarmFwd_Logging", conf);
		DeleteGroup("AlarmFwd_Exec", conf);
		DeleteGroup("AlarmFwd_Pager", conf);
		DeleteGroup("AlarmFwd_Popup", conf);
		DeleteGroup("AlarmFwd_Broadcast", conf);
		DeleteGroup("AlarmFwd_Trap", conf);
		DeleteGroup(AF_Group, conf);
		DeleteGroup(AF_Server, conf);
		DeleteGroup("AlarmFwd_Severity", conf);
		DeleteAlarmGroup(conf);

		deleting = false;
		selalarm.setLength(0);

	  buttonNextScreen.setEnabled(true);
	  buttonBack.setEnabled(true);
	  buttonFinish.setEnabled(true);
	  buttonPrint.setEnabled(true);
	  SetSelectButtons(true);
		labelTypeIn.setForeground(Color.red);
  }

	private void buttonFinish_ActionPerformed(ActionEvent event)
	{
		// Same save-hint rule as buttonBack, leading to the start page instead.
		if (changed)
		{
			CallURL(file.concat("savehint.htm"), true);
			changed = false;
		}
		else
			CallURL(file.concat("Start.html#1"), false);
	}

	private void buttonHelp_ActionPerformed(ActionEvent event)
	{
		 CallURL(file.concat("NewGroupHelp.html"), true);
	}

  	//Get all information about an element
	private void buttonInfoAlarm_ActionPerformed(ActionEvent event)
	{
		int pos = list2.getSelectedIndex();
		if (pos == -1)
			return;
		String inalarm = "";
		inalarm = list2.getItem(pos);
		if (inalarm == null)
			return;
		// i becomes the 1-based occurrence of the selected name among equal list2 entries up to
		// the selected index, counted as in GetTrapName.
		int i = 1;
		for (int i2 = 0; i2 < list2.getItemCount(); i2++)
		{
			if (inalarm.compareTo(list2.getItem(i2)) == 0)
			{
				if (i2 == pos)
					break;
				i++;
			}
		}

		// Walks alarmsb to the i-th occurrence. Between occurrences the text is cut back to the
		// nearest MIB header found between them, so the text before pos_neu ends in the section
		// that holds the alarm. In MIB mode, an occurrence whose preceding text lacks the selected
		// label is skipped and one more is sought.
		String text = alarmsb.toString();
		int pos_alt = 0;
		int pos_neu = 0;
		for (int i3 = 0; i3 < i; i3++)
		{
			pos_neu = text.substring(pos_alt).indexOf(inalarm);
			if (i3+1 != i)
			{
				text = text.substring(pos_neu + 1);
				pos_neu = text.indexOf(inalarm);
				int mibPos = text.substring(1, pos_neu).indexOf(MIB);
				if (mibPos != -1)
				{
					text = text.substring(mibPos);
					pos_alt = 0;
				}
				else
				{
					text = alarmsb.toString();
					pos_alt = 0;
				}
			}
			if (radioButtonMIB.getState())
				if (text.substring(0, pos_neu).indexOf(choiceSort.getSelectedItem()) == -1)
				{
					text = text.substring(pos_neu+1);
					i++;
				}
		}

		// The MIB file is read from the last header before the alarm: the text starting two
		// characters after "MIB]", up to and including the ".mib" or ".MIB" extension.
		text = text.substring(0, pos_neu);
		String s = text;
		String mibf = "";
		String mibn = "";
		s = s.substring(s.lastIndexOf("MIB]") + 6, s.length());
		pos_neu = s.indexOf(".mib");
		if (pos_neu != -1)
		  mibf = s.substring(0, pos_neu + 4);
		else
		{
			pos_neu = s.indexOf(".MIB");
			mibf = s.substring(0, pos_neu + 4);
		}
		mibn = "";
		// The description comes from alarmname: drop everything through each of the first i
		// ";name" matches, then take the field after the next ';', skipping a doubled ';'. For
		// "A;;Disk full;" this gives "Disk full".
		StringBuffer names = new StringBuffer(alarmname.toString());
		for (int i3 = 0; i3 < i; i3++)
		{
			pos_neu = names.toString().indexOf(";" + inalarm);
			pos_neu += 2;
			names.delete(0, pos_neu);
		}
		s = names.toString();
		pos_neu = s.indexOf(";");
		s = s.substring(pos_neu+1);
		if (s.startsWith(";"))
		  s = s.substring(1);
		pos_neu = s.indexOf(";");
		mibn = s.substring(0, pos_neu);
		//ExtraMIB for L1157
		if (mibn.indexOf("L1157") != -1)
			mibf = "RFCL1157.mib";
		// Opens the trap script's info page for that MIB file and description in a new window.
		url = path;
		url = url.concat(trapappli);
		url = url.concat("Application=ServerView%2FSnmpTrap");
		url = url.concat(MibName + mibf);
		url = url.concat("&Submit.x=33&Submit.y=13&ThisApplication=AlarmInfo&ParameterList=CurrentTrapName--");
		url = url.concat(mibn);
		url = url.concat(",,CurrentGenericID--6");

		CallURL(url, true);
	}

	private void buttonInfo_ActionPerformed(ActionEvent event)
	{
		// Does nothing without a selected server.
		if (listserv.getSelectedItem() == null)
      return;
		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat("ServerListInfo");
			url = url.concat(DB);
			url = url.concat(ServerName);
			url = url.concat(Value);
			url = url.concat(URLEncoder.encode(listserv.getSelectedItem()));
			// The table follows local, matching the list GetServerlistNodes filled listserv from.
			url = url.concat(List);
			if (local)
				url = url.concat("ServerListLocal");
			else
			   url = url.concat(ServL);
			url = url.concat(Sort);

			URLConnection cgiConn = new URL(url).openConnection();
			cgiConn.setDefaultUseCaches(false);
			cgiConn.setUseCaches(false);

			InputStreamReader istream =
			  new InputStreamReader(cgiConn.getInputStream() );

			BufferedReader cgiIn = new BufferedReader(istream);
			// Leading blank lines are skipped. After the first data line, every line, blank or
			// not, is appended followed by "--", and the result is passed to ServerInfo.html after
			// '#'.
			boolean dataStarted = false;
			String param = "";

			while((anItem = cgiIn.readLine()) != null)
			{
				if (anItem.indexOf(answer) != -1)
				{
					if (anItem.indexOf(">") != -1)
						continue;
					while((anItem = cgiIn.readLine()) != null)
					{
						if (anItem.indexOf(">") != -1)
							break;
					}
					continue;
				}
				if ((anItem.compareTo(Empty) == 0) && !dataStarted)
					continue;
				else
					dataStarted = true;
				param = param.concat(anItem).concat("--");
			}
			String han = file.concat("ServerInfo.html");
			String call = han + "#";
			call = call + param;
			CallURL(call, true);
		} catch (IOException eachbutton)
		    {eachbutton.printStackTrace();}
	}

	private void buttonLeftAlarm_ActionPerformed(ActionEvent event)
	{
		int act = 0;
		changed = true;
		String s = "";
		String d = selalarm.toString();
		int acto = 0;
		int psem = 0;
		int i = list3.getItemCount();

		// d walks selalarm one record at a time, and acto tracks where the current record starts.
		// A selected entry is removed from list3, and its record is cut out by keeping the text
		// before acto and the text after that record's ";;".
		while (act < i)
		{
			psem = d.indexOf(";;") + 2;
			d = d.substring(psem);
			if (list3.isIndexSelected(act))
			{
				list3.remove(act);
				s = selalarm.toString().substring(0, acto);
				selalarm.setLength(0);
				selalarm.append(s);
				selalarm.append(d);
			}
			acto += psem;
			act++;
		}
	}

	private void buttonNextScreen_ActionPerformed(ActionEvent event)
	{
		// Same save-hint rule as buttonBack, leading to the destination page instead.
		if (changed)
		{
			CallURL(file.concat("savehint.htm"), true);
			changed = false;
		}
		else
			CallURL(file.concat("Destination.html"), false);
	}

    //Print resultset
	private void buttonPrint_ActionPerformed(ActionEvent event)
	{
		// Passes what the preview page needs after '#', joined by "--": host, sort selection,
		// group, CGI directory, suffix and MIB parameters. The group is the text field when the
		// blank entry is selected, and ">" when only the placeholder exists.
		String param ="";
		param = file.concat("PrintPrevGroup.html");
		param = param + "#";
		param = param + path;
		param = param + "--";
		param = param + choiceSort.getSelectedItem();
		param = param + "--";
		if (choiceName.getSelectedItem().compareTo("") == 0)
			param = param + textFieldName.getText();
		else
			if (choiceName.getSelectedItem().compareTo(jAppletNewGroupBundle.getString("NoGroup")) != 0)
		     param = param + choiceName.getSelectedItem();
			else
				param = param + ">";
		param = param + "--";
		param = param + cgi;
		param = param + "--";
		param = param + suff;
		param = param + "--";
		param = param + MIBS;
		param = param + "--";

        CallURL(param, true);
	}

	private void buttonall_ActionPerformed(ActionEvent event)
	{
		// Replaces list1 with every server currently in listserv.
		changed = true;
		list1.removeAll();
		int anz_serv = listserv.getItemCount();
		int serv = 0;

		while (serv < anz_serv)
		{
			list1.add(listserv.getItem(serv));
			serv++;
		}
	}

	private void buttonallleft_ActionPerformed(ActionEvent event)
	{
		changed = true;
		list1.removeAll();
	}

	private void buttonleft_ActionPerformed(ActionEvent event)
	{
		changed = true;
		// Walks from the last index downward, so removing an entry does not shift the entries
		// still to be checked.
		int act = 0;
		int row = list1.getItemCount();
		row--;

		while (row >= act)
		{
			if (list1.isIndexSelected(row))
			{
				list1.remove(row);
			}
			row--;
		}
	}

	private void buttonrightAlarm_ActionPerformed(ActionEvent event)
	{
		int i = 0;
		int k = 0;
		int act = 0;
		changed = true;
		k = list2.getItemCount();
		int k3 = list3.getItemCount();
		int score = 0;
		String s = "";
		String temp = "";
		// A selected list2 entry counts as present only when list3 has the name and some selalarm
		// record for it carries the description GetTrapName gives now. Otherwise it is added with
		// a new record, so two catalogue entries sharing a name but not a description can both be
		// chosen.
		while (act < k)
		{
			score = 0;
			i = 0;
			if (list2.isIndexSelected(act))
			{
				temp = list2.getItem(act);
				while (i < k3)
				{
					if (list3.getItem(i).compareTo(temp) == 0)
					{
						s = selalarm.toString();
						if (s == null)
							break;
						// Scans every record holding temp: skip the name and its separator, then
						// the group field, and compare the description up to ";;".
						while (true)
						{
							int pos = s.indexOf(temp);
							if (pos == -1)
								break;
							s = s.substring(pos + temp.length() + CrLf.length());
							s = s.substring(s.indexOf(CrLf) + CrLf.length());
							pos = s.indexOf(";;");

							if (s.substring(0, pos).compareTo(GetTrapName(temp, act, false)) == 0)
							{
								score = 1;
								break;
							}
						}
					}
					i++;
				}
				if (score == 0)
				{
					list3.add(temp);
					selalarm.append(temp);
					selalarm.append(CrLf);
					if (choiceName.getItemCount() > 0)
				      if (choiceName.getSelectedItem().compareTo(ITS_M) == 0)
				          groups_akt.append(ServiceMail);
				      else
				      {
					  selalarm.append(choiceName.getSelectedItem());
					  selalarm.append("_Alarms");
				     }
				    else
				    {
				  	selalarm.append(textFieldName.getText());
				  	selalarm.append("_Alarms");
				    }
					selalarm.append(CrLf);
					selalarm.append(GetTrapName(temp, act, false));
					selalarm.append(";;");
				}
			}
			act++;
		}
	}

 	//add marked nodes for server view
	private void buttonright_ActionPerformed(ActionEvent event)
	{
		changed = true;
    int act = 0;
		String element = "";
		int count = list1.getItemCount();
		boolean notListed = true;
    // Adds the selected server to list1 unless it is already there; setting act to count ends the
    // scan at the first match.
    element = listserv.getSelectedItem();
    	if (element == null)
		 return;
		while (act < count)
		{
			element = list1.getItem(act);
			if (element.compareTo(listserv.getSelectedItem()) == 0)
			{
				notListed = false;
				act = count;
			}
			act++;
		}
		if (notListed)
			list1.add(listserv.getSelectedItem());
	}

	private void choiceName_ItemStateChanged(ItemEvent event)
	{
 		// The blank entry and the placeholder are not groups and load nothing.
 		if (choiceName.getSelectedItem().compareTo("") == 0)
			return;
		if (choiceName.getSelectedItem().compareTo(jAppletNewGroupBundle.getString("NoGroup")) == 0)
			return;

		// filled is set before setText, so the text listener treats the matching name as a loaded
		// group and leaves the buttons enabled.
		filled = true;
		groupNameChanged = false;

	  	textFieldName.setText(choiceName.getSelectedItem());
	  	SetButtons(true);
		labelTypeIn.setForeground(Color.black);
		auto_enabled = false;
		FillChoice(choiceName.getSelectedItem());
	}

	private void choiceSort_ItemStateChanged(ItemEvent event)
	{
		// Reacts by active radio. Severity lists the alarms of the chosen code, and name mode does
		// nothing here. MIB mode finds the chosen MIB's number and rebuilds the choice and list
		// for it. Source lists all traps for SNMP and empties the list for DMI and CIM.
		if (radioButtonSeverity.getState())
		{
			String s = choiceSort.getSelectedItem();
			if (s.compareTo(Critical) == 0)
			{
				list2.removeAll();
				sortSeverityAlarm(EINS);
			}
		else
			if (s.compareTo(Major) == 0)
			{
				list2.removeAll();
				sortSeverityAlarm(ZWEI);
			}
		else
			if (s.compareTo(Minor) == 0)
			{
				list2.removeAll();
				sortSeverityAlarm(DREI);
			}
		else
			if (s.compareTo(Informational) == 0)
			{
				list2.removeAll();
				sortSeverityAlarm(VIER);
			}
		}
		else
			if (radioButtonName.getState())
			{

			}
		else
			if (radioButtonMIB.getState())
			{
				int MIBS_index = getMIBAlarm();

				choiceSort.removeAll();
				list2.removeAll();
				sortMIBAlarm(MIBS_index);
			}
		else
			if (radioButtonSource.getState())
			{
				String ss = choiceSort.getSelectedItem();
				if (ss.compareTo("SNMP") == 0)
				{
					showStatus( jAppletNewGroupBundle.getString("sorting_a"));
					list2.removeAll();
					sortTrapsAlpha();
				}
		 else
			 if (ss.compareTo("DMI") == 0)
			 {
				list2.removeAll();
			 }
		 else
			 if (ss.compareTo("CIM") == 0)
			 {
				list2.removeAll();
			  }
			}
	}

	//Determine the number of the selected MIB
	private int getMIBAlarm()
	{
		// Returns the 1-based number of the first MIB header, in alarmsb order, whose text up to
		// its line end contains the selected choiceSort label.
		int pos = 0;
		int j = 0;
		String mibstring = "";
		String alarms = "";
		mibstring = choiceSort.getSelectedItem();
		alarms = new String(alarmsb);
		while (true)
		{
			pos = alarms.indexOf(MIB, pos);
			if (pos != -1)
			{
				pos += 7;
				j++;
				pos = alarms.indexOf(13, pos);
				if (alarms.substring(0, pos).indexOf(mibstring) != -1)
					return j;
			}
		}
	}

	//Initialise the applet
	public void init()
	{
		getRootPane().putClientProperty
			( "defeatSystemEventQueueCheck" , Boolean.TRUE );

		int score = 0;
		int k = 0;
		file = getDocumentBase().toString();
		path = getDocumentBase().toString();
		score = file.lastIndexOf(SLASH);
		file = file.substring(0, score + 1);
		score = path.indexOf("//");
		k = path.substring(score+2).indexOf(SLASH);
		path = path.substring(0, k + score + 3);

		groups_akt.setLength(0);
		groups_serv.setLength(0);
		groups_alar.setLength(0);
		servers.setLength(0);
		alarmsb.setLength(0);
		alarmname.setLength(0);

		changed = false;
		deleting = false;
		filled = false;
		groupNameChanged = false;

		auto = 0;
		// CGI directory and suffix default to scripts and .exe when the page does not set them.
		cgi = getParameter("CGIDirectory");
		if (cgi == null)
			cgi = "scripts";

		suff = getParameter("AppSuffix");
		if (suff == null)
			suff = ".exe";

		// appli carries the AppSuffix query so GET requests can append &-parameters, while
		// applipost is the bare script used for POSTs.
		appli = cgi.concat(appl);
		appli = appli.concat(suff);
		applipost = appli;
		appli = appli.concat("?AppSuffix=");
		appli = appli.concat(suff);

		mibappli = cgi.concat(mibappl);
		mibappli = mibappli.concat(suff);
		mibappli = mibappli.concat("?AppSuffix=");
		mibappli = mibappli.concat(suff);

		trapappli = cgi.concat(trapappl);
		trapappli = trapappli.concat(suff);
		trapappli = trapappli.concat("?");

		// Example: an Application value X/Y gives dir "&Application=X/Y" and dir2
		// "&Application=X/", so trapdir becomes "&Application=X/SnmpTrap". Without a '/', the cut
		// falls right after '='.
		dir = dir.concat(getParameter("Application"));
		k = dir.lastIndexOf(SLASH);
		if (k == -1)
			k = dir.lastIndexOf("=");
		String dir2 = dir.substring(0, k+1);
		trapdir = dir2.concat(trapdir);
		mibdir = dir2.concat(mibdir);
		// Absolute layout: every control below is placed with setBounds.
		getContentPane().setLayout(null);
		setSize(753,381);
		//{{INIT_CONTROLS
		setBackground(java.awt.Color.lightGray);
		try {
		borderPanel1.setLabel(jAppletNewGroupBundle.getString("borderPanel1_label"));
		} catch (PropertyVetoException e) {}
		try {
		borderPanel1.setAlignStyle(0);
		} catch (PropertyVetoException e) {}
		borderPanel1.setLayout(null);
		getContentPane().add(borderPanel1);
		borderPanel1.setBounds(0,84,408,252);
		borderPanel1.add(listserv);
		listserv.setBounds(2,36,180,180);
		list1.setMultipleMode(true);
		borderPanel1.add(list1);
		list1.setBounds(254,36,132,180);
		buttonInfo.setLabel(jAppletNewGroupBundle.getString("buttonInfo_label"));
		borderPanel1.add(buttonInfo);
		buttonInfo.setBounds(199,184,45,26);
		buttonall.setLabel(jAppletNewGroupBundle.getString("buttonall_label"));
		buttonall.setEnabled(false);
		borderPanel1.add(buttonall);
		buttonall.setBounds(199,110,45,26);
		buttonallleft.setLabel(jAppletNewGroupBundle.getString("buttonallleft_label"));
		buttonallleft.setEnabled(false);
		borderPanel1.add(buttonallleft);
		buttonallleft.setBounds(199,147,45,26);
		borderPanel1.add(stateCheckFilter);
		stateCheckFilter.setBounds(109,7,90,30);
        stateCheckFilter.setLabel(jAppletNewGroupBundle.getString("Filter"));
				// The filter starts checked, matching the full list that start loads.
				stateCheckFilter.setState(true);
		buttonleft.setLabel("<<<");
		buttonleft.setEnabled(false);
		borderPanel1.add(buttonleft);
		buttonleft.setBounds(199,73,45,26);
		buttonright.setActionCommand("ShiftR");
		buttonright.setLabel(">>>");
		buttonright.setEnabled(false);
		borderPanel1.add(buttonright);
		buttonright.setBounds(199,36,45,26);
		labelKnownServer.setText(jAppletNewGroupBundle.getString("labelKnownServer_text"));
		borderPanel1.add(labelKnownServer);
		labelKnownServer.setBounds(2,12,169,19);
		labelServerGroup.setText(jAppletNewGroupBundle.getString("labelServerGroup_text"));
		borderPanel1.add(labelServerGroup);
		labelServerGroup.setBounds(239,12,151,19);
		getContentPane().add(list2);
		list2.setBounds(420,144,124,180);
		getContentPane().add(list3);
		list3.setBounds(612,144,124,180);
		buttonrightAlarm.setActionCommand("ShiftR");
		buttonrightAlarm.setLabel(">>>");
		buttonrightAlarm.setEnabled(false);
		getContentPane().add(buttonrightAlarm);
		buttonrightAlarm.setBounds(559,144,45,26);
		buttonLeftAlarm.setActionCommand("ShiftR");
		buttonLeftAlarm.setLabel("<<<");
		buttonLeftAlarm.setEnabled(false);
		getContentPane().add(buttonLeftAlarm);
		buttonLeftAlarm.setBounds(559,181,45,26);
		buttonAllAlarm.setActionCommand("ShiftR");
		buttonAllAlarm.setLabel(jAppletNewGroupBundle.getString("buttonAllAlarm_label"));
		buttonAllAlarm.setEnabled(false);
		getContentPane().add(buttonAllAlarm);
		buttonAllAlarm.setBounds(559,218,45,26);
		buttonAllleftAlarm.setActionCommand("ShiftR");
		buttonAllleftAlarm.setLabel(jAppletNewGroupBundle.getString("buttonAllleftAlarm_label"));
		buttonAllleftAlarm.setEnabled(false);
		getContentPane().add(buttonAllleftAlarm);
		buttonAllleftAlarm.setBounds(559,255,45,26);
		buttonInfoAlarm.setActionCommand("ShiftR");
		buttonInfoAlarm.setLabel(jAppletNewGroupBundle.getString("buttonInfo_label"));
		getContentPane().add(buttonInfoAlarm);
		buttonInfoAlarm.setBounds(559,288,45,26);
		try {
		borderPanel2.setLabel(jAppletNewGroupBundle.getString("borderPanel2_label"));
		} catch (PropertyVetoException e) {}
		try {
		borderPanel2.setAlignStyle(0);
		} catch (PropertyVetoException e) {}
		borderPanel2.setLayout(null);
		getContentPane().add(borderPanel2);
		borderPanel2.setBounds(408,0,336,336);
		labelUnfiltered.setText(jAppletNewGroupBundle.getString("labelUnfiltered_text"));
		borderPanel2.add(labelUnfiltered);
		labelUnfiltered.setBounds(2,94,121,18);
		labelAlarmGroup.setText(jAppletNewGroupBundle.getString("labelAlarmGroup_text"));
		borderPanel2.add(labelAlarmGroup);
		labelAlarmGroup.setBounds(194,94,122,19);
		labelSort.setText(jAppletNewGroupBundle.getString("labelSort_text"));
		borderPanel2.add(labelSort);
		labelSort.setBounds(2,-2,195,19);
		radioButtonSeverity.setCheckboxGroup(Group1);
		radioButtonSeverity.setState(true);
		radioButtonSeverity.setLabel(jAppletNewGroupBundle.getString("radioButtonSeverity_label"));
		borderPanel2.add(radioButtonSeverity);
		radioButtonSeverity.setBounds(2,22,72,24);
		radioButtonSeverity.setEnabled(false);
		radioButtonName.setCheckboxGroup(Group1);
		radioButtonName.setLabel(jAppletNewGroupBundle.getString("radioButtonName_label"));
		borderPanel2.add(radioButtonName);
		radioButtonName.setBounds(74,22,60,24);
		radioButtonName.setEnabled(false);
		radioButtonMIB.setCheckboxGroup(Group1);
		radioButtonMIB.setLabel(jAppletNewGroupBundle.getString("radioButtonMIB_label"));
		borderPanel2.add(radioButtonMIB);
		radioButtonMIB.setBounds(146,22,60,24);
		radioButtonMIB.setEnabled(false);
		radioButtonSource.setCheckboxGroup(Group1);
		radioButtonSource.setLabel(jAppletNewGroupBundle.getString("radioButtonSource_label"));
		borderPanel2.add(radioButtonSource);
		radioButtonSource.setBounds(206,22,74,26);
		radioButtonSource.setEnabled(false);
		// All four severity labels start here; GetSeverityFilter, called from start, removes the
		// filtered ones.
		choiceSort.add(Critical);
		choiceSort.add(Major);
		choiceSort.add(Minor);
		choiceSort.add(Informational);
		choiceSort.select(Critical);
		choiceSort.setEnabled(false);
		borderPanel2.add(choiceSort);
		choiceSort.setBounds(2,58,190,24);
		getContentPane().add(choiceName);
		choiceName.setBounds(214,48,195,28);
		labelTypeIn.setText(jAppletNewGroupBundle.getString("labelTypeIn_text"));
		getContentPane().add(labelTypeIn);
		labelTypeIn.setBounds(12,12,200,24);
		labelTypeIn.setForeground(java.awt.Color.red);
		labelSelect.setText(jAppletNewGroupBundle.getString("labelSelect_text"));
		getContentPane().add(labelSelect);
		labelSelect.setBounds(12,48,163,21);
		buttonNextScreen.setLabel(jAppletNewGroupBundle.getString("buttonNextScreen_label"));
		getContentPane().add(buttonNextScreen);
		buttonNextScreen.setBackground(java.awt.Color.lightGray);
		buttonNextScreen.setBounds(14,348,73,25);
		buttonCancel.setLabel(jAppletNewGroupBundle.getString("buttonCancel_label"));
		buttonCancel.setEnabled(false);
		getContentPane().add(buttonCancel);
		buttonCancel.setBackground(java.awt.Color.lightGray);
		buttonCancel.setBounds(230,348,73,25);
		buttonDelete.setLabel(jAppletNewGroupBundle.getString("buttonDelete_label"));
		getContentPane().add(buttonDelete);
		buttonDelete.setBackground(java.awt.Color.lightGray);
		buttonDelete.setBounds(338,348,73,25);
		buttonDelete.setEnabled(false);
		buttonBack.setLabel(jAppletNewGroupBundle.getString("buttonBack_label"));
		getContentPane().add(buttonBack);
		buttonBack.setBackground(java.awt.Color.lightGray);
		buttonBack.setBounds(122,348,73,25);
		buttonFinish.setLabel(jAppletNewGroupBundle.getString("buttonFinish_label"));
		getContentPane().add(buttonFinish);
		buttonFinish.setBackground(java.awt.Color.lightGray);
		buttonFinish.setBounds(446,348,73,25);
		buttonPrint.setLabel(jAppletNewGroupBundle.getString("buttonPrint_label"));
		getContentPane().add(buttonPrint);
		buttonPrint.setBounds(554,348,100,25);
		buttonHelp.setLabel(jAppletNewGroupBundle.getString("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(java.awt.Color.lightGray);
		buttonHelp.setBounds(662,348,73,25);
		getContentPane().add(textFieldName);
		textFieldName.setBounds(214,12,193,30);
		//}}

		getContentPane().repaint();

		//{{REGISTER_LISTENERS
		SymAction MyAction = new SymAction();
		// This local SymAction is a separate instance from the field the timer uses; both route
		// events the same way.
		buttonall.addActionListener(MyAction);
		buttonallleft.addActionListener(MyAction);
		buttonInfo.addActionListener(MyAction);
		buttonInfoAlarm.addActionListener(MyAction);
		buttonleft.addActionListener(MyAction);
		buttonright.addActionListener(MyAction);
		buttonNextScreen.addActionListener(MyAction);
		SymItem MyItem = new SymItem();
		choiceName.addItemListener(MyItem);
		choiceSort.addItemListener(MyItem);
		radioButtonSeverity.addItemListener(MyItem);
		radioButtonName.addItemListener(MyItem);
		radioButtonMIB.addItemListener(MyItem);
		radioButtonSource.addItemListener(MyItem);
		stateCheckFilter.addItemListener(MyItem);
		list2.addItemListener(MyItem);
		buttonBack.addActionListener(MyAction);
		buttonDelete.addActionListener(MyAction);
		buttonFinish.addActionListener(MyAction);
		buttonPrint.addActionListener(MyAction);
		buttonHelp.addActionListener(MyAction);
		buttonCancel.addActionListener(MyAction);
		buttonrightAlarm.addActionListener(MyAction);
		buttonLeftAlarm.addActionListener(MyAction);
		buttonAllAlarm.addActionListener(MyAction);
		buttonAllleftAlarm.addActionListener(MyAction);
		SymText aSymText = new SymText();
		textFieldName.addTextListener(aSymText);
		//}}

		SymKey aSymKey = new SymKey(this);
		// The key listener serves the applet itself for the key sequence, the text field to manage
		// filled, and list2 for type-ahead.
		addKeyListener(aSymKey);
		textFieldName.addKeyListener(aSymKey);
		list2.addKeyListener(aSymKey);
		list2.addActionListener(MyAction);
	}

	//Show the MIB of the selected alarm when sorting by name
	private void list2_ItemStateChanged() 
	{
		// Acts only in name mode: choiceSort is replaced by the MIB file of the selected alarm. As
		// in buttonInfoAlarm, the file is found by locating the alarm's occurrence in alarmsb and
		// reading the last MIB header before it.
		if(!radioButtonName.getState())  return;
		choiceSort.removeAll();
		String objName = list2.getSelectedItem();
		int objCount = 1;
		int sel = list2.getSelectedIndex();
		if (objName != null)
		{
			for (int i = 0; i < list2.getItemCount(); i++) 
			{
				if (objName.compareTo(list2.getItem(i)) == 0)
				{
					if (i == sel)
						break;
					objCount++;
				}
			}

			String text = new String(alarmsb);
			int pos_alt = 0;
			int pos_neu = 0;

			for (int i = 0; i < objCount; i++) 
			{
				pos_neu = text.substring(pos_alt).indexOf(objName);
				if (i+1 != objCount)
				{
					text = text.substring(pos_neu + 1);
					pos_neu = text.indexOf(objName);
					int mibPos = text.substring(1, pos_neu).indexOf(MIB);
					pos_alt=0;
					if (mibPos != -1)
					{
						text = text.substring(mibPos);
						pos_alt = 0;
					}
					else
					{
						text = alarmsb.toString();
						pos_alt = 0;
					}
				}                 
			}


			text = text.substring(0,pos_neu);
			String mibf = text.substring(text.lastIndexOf("MIB]") + 6, text.length());
			pos_neu = mibf.indexOf(".mib");
			if (pos_neu == -1)
				pos_neu = mibf.indexOf(".MIB");
			mibf = mibf.substring(0, pos_neu + 4);
			choiceSort.add(mibf);
		} 
	}

	//Select the first alarm starting with the typed letters
	void list2_KeyPressed(java.awt.event.KeyEvent event)
	{
		int i;
		boolean found = false;


		// Restarting the timer postpones the one-second reset of search, so quick keystrokes build
		// up a prefix.
		myTimer.restart();

		int code = event.getKeyCode();


		if ( (code != KeyEvent.VK_UP) &&
			 (code != KeyEvent.VK_DOWN) &&
			 (code != KeyEvent.VK_LEFT) &&
			 (code != KeyEvent.VK_RIGHT) ) 
		{
			// Arrow keys move the selection without touching the prefix. Other keys add their key
			// text, lowercased, and the first list2 entry starting with the prefix is selected and
			// its MIB shown; a miss clears the prefix.
			search = search.concat(KeyEvent.getKeyText(event.getKeyCode()));
			search = search.toLowerCase();


			for (i = 0; i < list2.getItemCount(); i++) {
					if (list2.getItem(i).toLowerCase().startsWith(search)) {
						found = true;
						break;
					}
			}

			if (found)
			{
				list2.select(i);
				list2_ItemStateChanged();
			}
			else
				search = "";
		}


	}

	private void myTimer_ActionPerformed(java.awt.event.ActionEvent e) {
		search = "";
	}

	/**
	 * Routes button and timer events to the handler methods by source identity; buttonCancel goes
	 * to the apply handler.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == buttonall)
				buttonall_ActionPerformed(event);
			else if (object == buttonallleft)
				buttonallleft_ActionPerformed(event);
			else if (object == buttonInfo)
				buttonInfo_ActionPerformed(event);
			else if (object == buttonInfoAlarm)
				buttonInfoAlarm_ActionPerformed(event);
			else if (object == buttonleft)
				buttonleft_ActionPerformed(event);
			else if (object == buttonright)
				buttonright_ActionPerformed(event);
			else if (object == buttonNextScreen)
				buttonNextScreen_ActionPerformed(event);
			else if (object == buttonBack)
				buttonBack_ActionPerformed(event);
			else if (object == buttonDelete)
				buttonDelete_ActionPerformed(event);
			else if (object == buttonFinish)
				buttonFinish_ActionPerformed(event);
			else if (object == buttonPrint)
				buttonPrint_ActionPerformed(event);
			else if (object == buttonHelp)
				buttonHelp_ActionPerformed(event);
			else if (object == buttonCancel)
				buttonApply_ActionPerformed(event);
			else if (object == buttonrightAlarm)
				buttonrightAlarm_ActionPerformed(event);
			else if (object == buttonLeftAlarm)
				buttonLeftAlarm_ActionPerformed(event);
			else if (object == buttonAllAlarm)
				buttonAllAlarm_ActionPerformed(event);
			else if (object == buttonAllleftAlarm)
				buttonAllleftAlarm_ActionPerformed(event);
			else if (object == myTimer)
				myTimer_ActionPerformed(event);
		}
	}

	/**
	 * Static, so it receives the applet explicitly; it routes key presses from the applet,
	 * textFieldName and list2.
	 */
	static class SymKey extends KeyAdapter
	{
		JAppletNewGroup applet;

		SymKey(JAppletNewGroup newGroup)
		{
			applet = newGroup;
		}
		public void keyPressed(java.awt.event.KeyEvent event)
		{
			Object object = event.getSource();
			if (object == applet)
				applet.JAppletNewGroup_keyPressed(event);
			else if (object == applet.textFieldName)
				applet.textFieldName_KeyPressed(event);
			else if (object == applet.list2)
				applet.list2_KeyPressed(event);
		}
	}

	/**
	 * Routes item events from both choices, the four radios, the filter checkbox and list2 by
	 * source identity.
	 */
	class SymItem implements ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
			Object object = event.getSource();
			if (object == choiceName)
				choiceName_ItemStateChanged(event);
			else if (object == choiceSort)
				choiceSort_ItemStateChanged(event);
			else if (object == radioButtonSeverity)
				radioButtonSeverity_ItemStateChanged(event);
			else if (object == radioButtonName)
				radioButtonName_ItemStateChanged(event);
			else if (object == radioButtonMIB)
				radioButtonMIB_ItemStateChanged(event);
			else if (object == radioButtonSource)
				radioButtonSource_ItemStateChanged(event);
			else if (object == stateCheckFilter)
				stateCheckFilter_ItemStateChanged(event);
			else if (object == list2)
				list2_ItemStateChanged();
		}
	}

	//Sort the alarms by MIB, buttons are disabled meanwhile
	private void radioButtonMIB_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		// Stops the type-ahead timer and locks the controls while the first MIB is listed; Delete
		// and apply return only when a name is typed.
		myTimer.stop();

		buttonCancel.setEnabled(false);
        buttonNextScreen.setEnabled(false);
        buttonBack.setEnabled(false);
        buttonDelete.setEnabled(false);
        buttonFinish.setEnabled(false);

		radioButtonSeverity.setEnabled(false);
		radioButtonName.setEnabled(false);
		radioButtonMIB.setEnabled(false);
		radioButtonSource.setEnabled(false);
		choiceSort.setEnabled(false);

		choiceSort.removeAll();
		list2.removeAll();
		// Fills choiceSort with every MIB label, selects the first one and lists its alarms.
		sortMIBAlarm(1);

		buttonNextScreen.setEnabled(true);
	    buttonBack.setEnabled(true);
	    buttonFinish.setEnabled(true);

         radioButtonSeverity.setEnabled(true);
 		radioButtonName.setEnabled(true);
 		radioButtonMIB.setEnabled(true);
 		radioButtonSource.setEnabled(true);
 		choiceSort.setEnabled(true);



		if (textFieldName.getText().length() > 0)
		{
			buttonDelete.setEnabled(true);
			buttonCancel.setEnabled(true);
		}
	}

	private void radioButtonName_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		buttonCancel.setEnabled(false);
        buttonNextScreen.setEnabled(false);
        buttonBack.setEnabled(false);
        buttonDelete.setEnabled(false);
        buttonFinish.setEnabled(false);
		radioButtonSeverity.setEnabled(false);
		// Starts the timer that clears the type-ahead prefix. All traps are listed alphabetically,
		// and choiceSort stays empty until an alarm is selected.
		myTimer.start();
		showStatus(jAppletNewGroupBundle.getString("sorting_a"));
		SetSelectButtons(false);
		choiceSort.removeAll();
		list2.removeAll();
		sortTrapsAlpha();

	    buttonNextScreen.setEnabled(true);
	    buttonBack.setEnabled(true);
	    buttonFinish.setEnabled(true);

		if (textFieldName.getText().length() > 0)
		{
			buttonDelete.setEnabled(true);
			buttonCancel.setEnabled(true);
		}
		SetSelectButtons(true);
		showStatus(" ");

	}

	//Sort the alarms by severity
	private void radioButtonSeverity_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		// Rebuilds the severity choice without the filtered labels and lists the critical alarms.
		myTimer.start();
		list2.removeAll();
		choiceSort.removeAll();
		choiceSort.add(Critical);
		if (!filterMajor)
			choiceSort.add(Major);
		if (!filterMinor)
			choiceSort.add(Minor);
		if (!filterInformational)
			choiceSort.add(Informational);
		choiceSort.select(Critical);
		sortSeverityAlarm(EINS);
	}

	//Sort the alarms by source, buttons are disabled meanwhile
	private void radioButtonSource_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		// Offers the three source kinds with SNMP selected and lists all traps alphabetically,
		// with the controls locked meanwhile.
		myTimer.stop();
		buttonCancel.setEnabled(false);
        buttonNextScreen.setEnabled(false);
        buttonBack.setEnabled(false);
        buttonDelete.setEnabled(false);
        buttonFinish.setEnabled(false);

		radioButtonSeverity.setEnabled(false);
		radioButtonName.setEnabled(false);
		radioButtonMIB.setEnabled(false);
		radioButtonSource.setEnabled(false);
		choiceSort.setEnabled(false);

		choiceSort.removeAll();
		choiceSort.add("SNMP");
		choiceSort.add("DMI");
		choiceSort.add("CIM");
		choiceSort.select("SNMP");

		list2.removeAll();
		sortTrapsAlpha();

	    buttonNextScreen.setEnabled(true);
	    buttonBack.setEnabled(true);
	    buttonFinish.setEnabled(true);

         radioButtonSeverity.setEnabled(true);
 		radioButtonName.setEnabled(true);
 		radioButtonMIB.setEnabled(true);
 		radioButtonSource.setEnabled(true);
 		choiceSort.setEnabled(true);

		if (textFieldName.getText().length() > 0)
		{
			buttonDelete.setEnabled(true);
			buttonCancel.setEnabled(true);
		}
	}

	//Runs once start() returned, on the event thread
	public void run()
	{
		// Loads existing groups and lists the critical alarms, which needs the catalogue that
		// start loaded, then enables the controls that start disabled.
		showStatus(jAppletNewGroupBundle.getString("getting_g"));

		GetGroups();
		sortSeverityAlarm(EINS);

		buttonNextScreen.setEnabled(true);
	    buttonBack.setEnabled(true);
	    buttonFinish.setEnabled(true);
	    buttonPrint.setEnabled(true);
	    radioButtonSeverity.setEnabled(true);
		radioButtonName.setEnabled(true);
		radioButtonMIB.setEnabled(true);
		radioButtonSource.setEnabled(true);
		choiceSort.setEnabled(true);         

		search = "";
		showStatus(" ");

	}

	//List the MIB names and the alarms of the MIB with the given number
	private void sortMIBAlarm(int score)
{
		// Walks the MIB headers in alarmsb, numbering them from 1 in zahl. Each header's label,
		// from just past the marker to its line end, goes into choiceSort. Only for the header
		// numbered score is that label selected and its entries read.
		int pos = 0;
		int pos_alt = 0;
		int i2 = 0;
		int zahl = 0;
		int cont = 0;
		int chosen = 0;
		int k = 0;

		String alarms = new String(alarmsb);
	while (true)
    {
			pos = alarms.indexOf(MIB, pos);
			if (pos == -1)
				break;
			pos += 7;
			zahl++;
			pos_alt = pos;
			cont = 0;
			while (true)
			{
				pos = pos_alt;
				pos_alt = alarms.indexOf(13, pos_alt);
				if (pos_alt == -1)
				{
					pos_alt = pos;
					break;
				}
				if (cont == 0)
				{
					choiceSort.add(alarms.substring(pos, pos_alt));
					cont = 1;
				}
				if (zahl != score)
					break;
				if (chosen == 0)
				{
					choiceSort.select(alarms.substring(pos, pos_alt));
					chosen = 1;
				}
				// Entries follow the header line, each name running from two past a CR to the next
				// ';'. A segment that contains the next marker ends this section.
				pos = pos_alt + 2;
				pos_alt = pos + 1;
				pos_alt = alarms.indexOf(";", pos_alt);
				if (pos_alt == -1)
				{
					pos_alt = pos - 1;
					break;
				}
				if (alarms.substring(pos, pos_alt).indexOf(MIB) != -1)
				{
					pos_alt = pos - 1;
					break;
				}
				// Sorted insertion: the name goes after an equal entry or before the first greater
				// one, otherwise at the end, where "NULL" is left out. Example: inserting B into
				// A, C puts it at index 1.
				k = list2.getItemCount();
				boolean zusatz = false;
				for (i2 = 0; i2 < k; i2++)
				{
					 String name2 = list2.getItem(i2);
					if (pos_alt-pos == 0)
					{
						zusatz = true;
						break;
					}
					if (name2.compareTo(alarms.substring(pos, pos_alt)) == 0)
					{
						list2.add(alarms.substring(pos, pos_alt), i2 + 1);
						zusatz = true;
						break;
					}
					if (name2.compareTo(alarms.substring(pos, pos_alt)) > 0)
					{
						list2.add(alarms.substring(pos, pos_alt), i2);
					 	zusatz = true;
						break;
					}
				}
				if ((!zusatz) && (alarms.substring(pos, pos_alt).compareTo("NULL") != 0))
				{
					list2.add(alarms.substring(pos, pos_alt));
				}
				pos_alt = pos_alt + 1;
			}
			pos = pos_alt + 1;
		}
	}

	//List the alarms of the given severity in sorted order
	private void sortSeverityAlarm(String score)
{
		// Clears list2 and lists, sorted, every alarmsb entry whose code equals score, across all
		// MIB sections. A name runs from two past a CR to the next ';', and the code is the
		// character after that ';', so for CR LF then "trapA;2" with score "2", trapA is listed.
		int pos = 0;
		int pos_alt = 0;
		int i2= 0;
		int k = 0;

		list2.removeAll();
		String alarms = new String(alarmsb);
	while (true)
    {
			pos = alarms.indexOf(MIB, pos);
			if (pos == -1)
				break;
			pos += 7;
			pos_alt = pos;
			while (true)
			{
				pos = pos_alt;
				pos_alt = alarms.indexOf(13, pos_alt);
				if (pos_alt == -1)
				{
					pos_alt = pos;
					break;
				}
				pos = pos_alt + 2;
				pos_alt = pos + 1;
				pos_alt = alarms.indexOf(";", pos_alt);
				if (pos_alt == -1)
				{
					pos_alt = pos;
					break;
				}
				// A ';' in the last position has no code after it, so the scan stops instead of
				// reading past the end.
				if (((alarms.length()-2)) < pos_alt )
				{
					break;
				}
				// Reaching the next header ends this section; pos steps back so the outer search
				// finds that marker.
				if (((alarms.substring(pos, pos_alt)).indexOf(MIB) != -1))
				{
					pos = pos - 1;
					pos_alt = pos;
					break;
				}
				if (alarms.substring(pos_alt + 1, pos_alt + 2).compareTo(score) == 0)
				{
					boolean zusatz = false;
					k = list2.getItemCount();
					// Same sorted insertion as in sortMIBAlarm, but "NULL" is not excluded.
					for (i2 = 0; i2 < k; i2++)
					{
						String name2 = list2.getItem(i2);
						if (pos_alt - pos == 0)
						{
							zusatz = true;
							break;
						}
						if (name2.compareTo(alarms.substring(pos, pos_alt)) == 0)
						{
							list2.add(alarms.substring(pos, pos_alt), i2 + 1);
							zusatz = true;
							break;
						}
						if (name2.compareTo(alarms.substring(pos, pos_alt)) > 0)
						{
							list2.add(alarms.substring(pos, pos_alt), i2);
						 	zusatz = true;
							break;
						}
					}
					if (!zusatz)
						list2.add(alarms.substring(pos, pos_alt));
					pos_alt = pos_alt + 1;
				}
			}
			pos = pos_alt + 1;
		}
	}

	//Get all Traps from all MIBS
	private void sortTrapsAlpha()
	{
		// Lists every entry name of every MIB section, sorted, regardless of severity. The inner
		// loop reads names from two past each CR to the next ';' and stops at a segment holding
		// the next marker, leaving pos on it for the outer search. After the first pass, the outer
		// loop also ends when the inner loop ran out of line breaks and left pos at -1.
		int i2 = 0;
		int k = 0;
		int pos = 0;
		int j = 0;
		int index = 0;
		boolean zusatz = false;
		String alt = "";
		String text = new String(alarmsb);
		while ((j <= 0 || (pos >= 8)) && ((pos = text.indexOf(MIB, pos)) != -1))
	 	{
			pos += 7;
			while (true)
			{
				pos = text.indexOf(13, pos);
				if (pos == -1)
				{
					break;
				}
				index = text.indexOf(";", pos);
				if (index == -1)
				{
					break;
				}
				if ((text.substring(pos, index)).indexOf(MIB) != -1)
				{
					pos = pos + (text.substring(pos, index)).indexOf(MIB);
					break;
				}
				k = list2.getItemCount();
				zusatz = false;
				for (i2 = 0; i2 < k; i2++)
				{
					alt = list2.getItem(i2);
					if ((index-pos) - 2 == 0)
					{
						zusatz = true;
						break;
					}
					if (alt.compareTo(text.substring(pos + 2, index)) == 0)
					{
						list2.add(text.substring(pos + 2, index), i2 + 1);
						zusatz = true;
						break;
					}
					if (alt.compareTo(text.substring(pos + 2, index)) > 0)
					{
						list2.add(text.substring(pos + 2, index), i2);
					 	zusatz = true;
						break;
					}
				}
				if (!zusatz)
					list2.add(text.substring(pos + 2, index));
				pos = index;
				i2 = pos;
			}
			j++;
		}
	}

	public void start()
	{
		// Disables navigation, then loads in order: servers, the severity filter that GetMIBs
		// reads, the trap catalogue, and, in shared mode, the blocked servers to drop.
		buttonCancel.setEnabled(false);
        buttonNextScreen.setEnabled(false);
        buttonBack.setEnabled(false);
        buttonDelete.setEnabled(false);
        buttonFinish.setEnabled(false);
	    buttonPrint.setEnabled(false);
		alarmsb.setLength(0);
		alarmname.setLength(0);
		GetServerlistNodes();
		GetSeverityFilter();
		GetMIBs();
		if (!local)
			UnfillServerlist();
    javax.swing.SwingUtilities.invokeLater(this);
	}

  private void stateCheckFilter_ItemStateChanged(java.awt.event.ItemEvent evt)
	{
		// Unchecked: servers already assigned to any group are removed from the current list.
		// Checked: the full list is reloaded and, in shared mode, blocked servers are removed.
		if (!stateCheckFilter.getState()) 
			GetNewServerlistNodes();
		else
		{
			GetServerlistNodes();
			if (!local)
			   UnfillServerlist();
		}
	}

	void textFieldName_KeyPressed(java.awt.event.KeyEvent event)
	{
	  // Any key but backspace marks the name as typed rather than chosen, so a match with an
	  // existing group disables editing in the text listener.
	  if (event.getKeyCode() != KeyEvent.VK_BACK_SPACE)
		filled = false;
	}

	class SymText implements TextListener
	{
		/**
		 * Forwards text changes of textFieldName only.
		 */
		public void textValueChanged(java.awt.event.TextEvent event)
		{
			Object object = event.getSource();
			if (object == textFieldName)
				textFieldName_TextValueChanged(event);
		}
	}

	private void textFieldName_TextValueChanged(TextEvent event)
	{

		// Delete clears the field itself and must not trigger this logic.
		if (deleting)
			return;

		String bef = textFieldName.getText();

		// A name that differs from the selected group, other than ServiceMail, empties list1 and
		// sets groupNameChanged. With no groups at all, list1 is emptied too.
		if (choiceName.getItemCount() != 0)
		{
			if (bef.compareTo(choiceName.getSelectedItem()) != 0)
		    {
				if (bef.compareTo(ServiceMail) != 0)
				{
				     list1.removeAll();
					 groupNameChanged = true;
			    }
			}
		}
		else
{
			list1.removeAll();
		}

		// Empty text, or the reserved name outside auto mode, disables editing and turns the
		// prompt red.
		if ((bef.length() == 0) || ((bef.compareTo(ITS_M) == 0) && !auto_enabled))
		{
		  filled = false;


		  SetButtons(false);
		  labelTypeIn.setForeground(Color.red);
		}
		else
		{

		// A typed, not chosen, name equal to an existing group disables editing; any other name
		// enables it and turns the prompt black.
		for (int i = 0; i < choiceName.getItemCount(); i++)
		  if ((bef.compareTo(choiceName.getItem(i)) == 0) && (!filled))
		  {
		   SetButtons(false);

		   labelTypeIn.setForeground(Color.red);
			return;
		  }

		SetButtons(true);
		labelTypeIn.setForeground(Color.black);

		}
	}
}
