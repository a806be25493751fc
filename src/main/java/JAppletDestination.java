/*
 * Lets the user browse alarm groups stored behind a server-side DBAsciiAccess script and view each
 * group's enabled status and seven destination flags. start() queues run() on the Swing event
 * thread; run() fetches the group list, selects one entry and loads its record through
 * SetListGroup, and each later list selection goes through listGroups_ItemStateChanged. Every
 * server reply is read line by line: lines holding "<!" markup, and blank lines, are skipped, and
 * the rest are data fields in a fixed order. The buttons open sibling HTML pages next to the
 * applet's document, and Cancel writes the description and status back. The shared flags changed
 * and print_changed, while set, make navigation open a hint page instead, and the flag is then
 * cleared.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;
import javax.swing.JCheckBox;

/**
 * Runnable only so that start() can hand this applet to SwingUtilities.invokeLater, which runs
 * run() once on the event dispatch thread.
 */
public class JAppletDestination extends JApplet implements Runnable
{
	/**
	 * Any response line containing this is treated as markup, not data; if that line has no ">",
	 * the parsers skip every following line up to and including the one that closes it.
	 */
	static final String answer		   ="<!";
	/**
	 * Joined with the CGIDirectory parameter and the AppSuffix parameter in init, giving for
	 * example "scripts/DBAsciiAccess.exe?" with the defaults.
	 */
	static final String appl		   ="/DBAsciiAccess";
    /**
     * Instance field, unlike its neighbours: init appends the Application applet parameter to it,
     * so every request carries "Application=<param>".
     */
    String dir		   ="Application=";
	/**
	 * Read query; it differs from impath_set below only in Action=Show versus Action=Set, and both
	 * end in ThisApplication= so the table or body name follows directly.
	 */
	static final String impath		   ="&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	static final String impath_set	   ="&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String Body		   ="DBAsciiAccessBody";
	static final String DB			   ="&DBElement=";
	static final String Value		   ="&DBValue=";
	/**
	 * Ends in DBTableList= so the table name appended next is the last query field; used by every
	 * read request.
	 */
	static final String List		   ="&DBList=snism&UserValue=&DBTableList=";
	static final String Table		   ="&DBTableList=";
	/**
	 * Splits what List holds so the Set request can put the table before DBList and the
	 * name--value payload after UserValue=.
	 */
	static final String User		   ="&DBList=snism&UserValue=";
	static final String Sort		   ="&Sorting=";
	/**
	 * Percent-encoded pair of commas; separates the "Name--value" pairs inside the UserValue
	 * payload that Cancel sends.
	 */
	static final String CrLf		   ="%2C%2C";
	static final String Empty		   ="";
	static final String SLASH		   ="/";
	/**
	 * Flag value meaning "off"; in the group record any other text turns the matching checkbox on.
	 */
	static final String Null		   ="0";
	static final String Des			   ="Description";
	static final String AF_Server	   ="AlarmFwd_Server";
	static final String AF_Entry	   ="AlarmFwd_Entry";
	static final String AF_Groups	   ="AlarmFwd_AlarmGroup";
	static final String Automatic	   ="Automatic Service Mail";
	static final String ITS			   ="ITS_MAIL";
	/**
	 * Static scratch fields shared by every method: anItem holds the response line being parsed
	 * and url the request being built, so each method overwrites them before use.
	 */
	static String anItem = "";
	static String url     = "";
	static String file    = "";
	static String path = "";
	static String appli   = "";
	static String cgi     = "";
	static String suff    = "";
	/**
	 * Set when the enabled checkbox is changed with at least one destination flag on; while true,
	 * Next, Back, Finish and list selection show savehint.htm instead of moving on.
	 */
	static boolean changed = false;
	/**
	 * Set by any change of the enabled checkbox; while true, Print shows savehintprint.htm instead
	 * of the print preview. Cleared by Cancel and after the hint is shown.
	 */
	boolean print_changed = false;
	/**
	 * Index of the last accepted list selection, so a selection made with unsaved changes can be
	 * put back.
	 */
	static int lastpos        = 0;

	List listGroups                      = new List(4);
	/**
	 * Display-only flags: their action handlers undo each click, and they are filled only from
	 * server data.
	 */
	JCheckBox stateCheckBoxMail           = new JCheckBox();
	JCheckBox stateCheckBoxPopup          = new JCheckBox();
	JCheckBox stateCheckBoxLogging        = new JCheckBox();
	JCheckBox stateCheckBoxPager          = new JCheckBox();
	JCheckBox stateCheckBoxExecute        = new JCheckBox();
	JCheckBox stateCheckBoxBroadcast      = new JCheckBox();
	JCheckBox stateCheckBoxTrap           = new JCheckBox();
	Checkbox checkboxEnabled             = new Checkbox();
	Label labelGroups                    = new Label();
	Label labelSelected                  = new Label();
	Button buttonNext                     = new Button();
	Button buttonBack                     = new Button();
	Button buttonCancel                   = new Button();
	Button buttonHelp                     = new Button();
	Button buttonFinish                   = new Button();
	Button buttonPrint                    = new Button();
	Button buttonMail                     = new Button();
	Button buttonPopup                    = new Button();
	Button buttonLogging                  = new Button();
	Button buttonPager                    = new Button();
	Button buttonExecute                  = new Button();
	Button buttonBroadcast                = new Button();
	Button buttonTrap                     = new Button();

	/**
	 * Opens a destination page in the current window with the selected group as anchor, e.g.
	 * "Pager.html#GroupA"; the group text is appended unencoded, and with no selection Java string
	 * concatenation yields "#null".
	 */
	private void CallDestination(String page)
	{
		CallURL(file.concat(page) + "#" + listGroups.getSelectedItem(), false);
	}

	/**
	 * MalformedURLException is an IOException, so a bad address is printed and nothing is shown;
	 * newWindow selects the "_blank" target.
	 */
	private void CallURL(String address, boolean newWindow)
	{
		try
		{
			URL url = new URL(address);
			if(newWindow)
				getAppletContext().showDocument(url, "_blank");
			else
				getAppletContext().showDocument(url);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Covers the seven destination buttons plus Cancel, but not Next, Back, Finish or Print, which
	 * run() enables separately.
	 */
	private void SetButtons(boolean on)
	{
		buttonMail.setEnabled(on);
		buttonPopup.setEnabled(on);
		buttonLogging.setEnabled(on);
		buttonPager.setEnabled(on);
		buttonExecute.setEnabled(on);
		buttonBroadcast.setEnabled(on);
		buttonTrap.setEnabled(on);
		buttonCancel.setEnabled(on);
	}

	/**
	 * Clears or sets only the seven destination flags; the enabled checkbox is handled by its
	 * callers.
	 */
	private void SetChecks(boolean on)
	{
		stateCheckBoxMail.setSelected(on);
		stateCheckBoxPopup.setSelected(on);
		stateCheckBoxLogging.setSelected(on);
		stateCheckBoxPager.setSelected(on);
		stateCheckBoxExecute.setSelected(on);
		stateCheckBoxBroadcast.setSelected(on);
		stateCheckBoxTrap.setSelected(on);
	}

	/**
	 * Loads one group's record from the AlarmFwd_Entry table and reflects it in the controls;
	 * flags are only ever switched on here, so callers clear them first. The "Automatic Service
	 * Mail" entry is stored under the description ITS_MAIL and only its status and mail flag are
	 * shown.
	 */
	private void SetListGroup(String group)
	{
		// For the automatic entry only Cancel and Mail stay usable; the other destination buttons
		// remain disabled.
		if(group.compareTo(Automatic) == 0)
		{
			SetChecks(false);
			SetButtons(false);
			buttonCancel.setEnabled(true);
			buttonMail.setEnabled(true);
			try
			{
				// Builds e.g.
				// "<host>/scripts/DBAsciiAccess.exe?Application=..&...Action=Show&ThisApplication=AlarmFwd_Entry&DBElement=Description&DBValue=ITS_MAIL&DBList=snism&UserValue=&DBTableList=AlarmFwd_Entry".
				url = path.concat(appli).concat(dir).concat(impath);
				url = url.concat(AF_Entry);
				url = url.concat(DB);
				url = url.concat(Des);
				url = url.concat(Value);
				url = url.concat(ITS);
				url = url.concat(List);
				url = url.concat(AF_Entry);
				URL                  dest    = new URL(url);
				URLConnection        urlconn = dest.openConnection();
				// Disables caching both as the default for later connections and for this one, so
				// each selection reads current server data.
				urlconn.setDefaultUseCaches(false);
				urlconn.setUseCaches(false);
				InputStreamReader    input   = new InputStreamReader(urlconn.getInputStream());
				BufferedReader        data    = new BufferedReader(input);
				// Reads only the first data record: the description line is passed over, the next
				// line is the status, and the fourth line after the status is the mail flag,
				// matching field index 4 of the nine-field layout.
				while((anItem = data.readLine()) != null)
				{
					// A "<!" line that also holds ">" is a one-line marker and is just skipped;
					// otherwise the inner loop consumes the lines up to the one that closes it.
					if(anItem.indexOf(answer) != -1)
					{
						if(anItem.indexOf(">") != -1)
							continue;
						while((anItem = data.readLine()) != null)
							if(anItem.indexOf(">") != -1)
								break;
						continue;
					}
					if(anItem.compareTo(Empty) == 0)
						continue;
					// Status field: exactly "1" enables the checkbox, anything else disables it.
					anItem = data.readLine();
					if(anItem.compareTo("1") == 0)
						checkboxEnabled.setState(true);
					else
						checkboxEnabled.setState(false);
					// Skips the pager and trap fields; the third read lands on the mail field.
					anItem = data.readLine();
					anItem = data.readLine();
					anItem = data.readLine();
					// Here only "1" sets the mail flag, whereas the general branch below treats
					// any value other than "0" as set.
					if(anItem.compareTo("1") == 0)
						stateCheckBoxMail.setSelected(true);
					// Stops after the first record; any further records in the reply are not read.
					break;
				}
				data.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		} else
		{
			try
			{
				url = path.concat(appli).concat(dir).concat(impath);
				url = url.concat(AF_Entry);
				url = url.concat(DB);
				url = url.concat(Des);
				url = url.concat(Value);
				// URLEncoder.encode keeps group names with spaces or symbols intact in the query.
				url = url.concat(URLEncoder.encode(group));
				url = url.concat(List);
				url = url.concat(AF_Entry);
				URL             dest    = new URL(url);
				URLConnection   urlconn = dest.openConnection();
				urlconn.setDefaultUseCaches(false);
				urlconn.setUseCaches(false);
				InputStreamReader input = new InputStreamReader(urlconn.getInputStream());
				BufferedReader    data    = new BufferedReader(input);
				// Field position within the current record; it wraps from 8 back to 0, so when
				// several records come back, flags are OR-ed together and the status of the last
				// record wins.
				int count                       = 0;
				while((anItem = data.readLine()) != null)
				{
					if(anItem.indexOf(answer) != -1)
					{
						if(anItem.indexOf(">") != -1)
							continue;
						while((anItem = data.readLine()) != null)
							if(anItem.indexOf(">") != -1)
								break;
						continue;
					}
					if(anItem.compareTo(Empty) == 0)
						continue;
					// Each record has nine fields: description, status and seven destination flags
					switch(count)
					{
					case 0:
						break;

					case 1:
						// Status field; with count at 1, e.g. the lines
						// "GroupA","1","0","0","2",... tick Enabled and then Mail, because field 4
						// is "2", not "0".
						if(anItem.compareTo("1") == 0)
							checkboxEnabled.setState(true);
						else
							checkboxEnabled.setState(false);
						break;

					case 2:
						if(anItem.compareTo(Null) != 0)
							stateCheckBoxPager.setSelected(true);
						break;

					case 3:
						if(anItem.compareTo(Null) != 0)
							stateCheckBoxTrap.setSelected(true);
						break;

					case 4:
						if(anItem.compareTo(Null) != 0)
							stateCheckBoxMail.setSelected(true);
						break;

					case 5:
						if(anItem.compareTo(Null) != 0)
							stateCheckBoxExecute.setSelected(true);
						break;

					case 6:
						if(anItem.compareTo(Null) != 0)
							stateCheckBoxBroadcast.setSelected(true);
						break;

					case 7:
						if(anItem.compareTo(Null) != 0)
							stateCheckBoxLogging.setSelected(true);
						break;

					case 8:
						if(anItem.compareTo(Null) != 0)
							stateCheckBoxPopup.setSelected(true);
						break;

					default:
						break;
					}
					count++;
					if(count == 9)
						count = 0;
				}
				data.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// Enabled after parsing even if the request failed, so the destination pages stay
			// reachable.
			SetButtons(true);
		}
	}

	/**
	 * Back, Next and Finish share one pattern: with unsaved changes the first click opens the hint
	 * in a new window and clears changed, so a second click navigates.
	 */
	private void buttonBack_ActionPerformed(ActionEvent event)
	{
		if(changed)
		{
			CallURL(file.concat("savehint.htm"), true);
			changed = false;
		} else
		{
			CallURL(file.concat("NewGroup.html"), false);
		}
	}

	private void buttonBroadcast_ActionPerformed(ActionEvent event)
	{
		CallDestination("Broadcast.html");
	}

	/**
	 * Sends a Set request to the DBAsciiAccessBody action writing only Description and Status for
	 * the selected entry, e.g. UserValue=Description--GroupA%2C%2CStatus--1%2C%2C; the destination
	 * flags are not part of it.
	 */
	private void buttonCancel_ActionPerformed(ActionEvent event)
	{
		// Cleared before the request, so it stays cleared even if the request fails, while changed
		// is cleared only after a reply line arrives.
		print_changed = false;
		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath_set);
			url = url.concat(Body);
			url = url.concat(DB);
			url = url.concat(Des);
			url = url.concat(Value);
			// The automatic entry is stored under the description ITS_MAIL, so that name is
			// written instead of the list label.
			if(listGroups.getSelectedItem().compareTo(Automatic) == 0)
				url = url.concat(ITS);
			else
				url = url.concat(URLEncoder.encode(listGroups.getSelectedItem()));
			url = url.concat(Table);
			url = url.concat(AF_Entry);
			url = url.concat(User);
			url = url.concat("Description--");
			if(listGroups.getSelectedItem().compareTo(Automatic) == 0)
				url = url.concat(ITS);
			else
				url = url.concat(URLEncoder.encode(listGroups.getSelectedItem()));
			url = url.concat(CrLf);
			url = url.concat("Status--");
			if(checkboxEnabled.getState())
				url = url.concat("1");
			else
				url = url.concat("0");
			url = url.concat(CrLf);
			URL dest                   = new URL(url);
			URLConnection urlconn = dest.openConnection();
			urlconn.setDefaultUseCaches(false);
			urlconn.setUseCaches(false);
			InputStreamReader input   = new InputStreamReader(urlconn.getInputStream());
			BufferedReader    data    = new BufferedReader(input);
			// Only the first reply line is read and it is not examined; a request that fails
			// before this point lands in the catch and leaves changed set.
			data.readLine();
			data.close();
			changed = false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void buttonExecute_ActionPerformed(ActionEvent event)
	{
		CallDestination("Execute.html");
	}

	private void buttonFinish_ActionPerformed(ActionEvent event)
	{
		if(changed)
		{
			CallURL(file.concat("savehint.htm"), true);
			changed = false;
		} else
		{
			CallURL(file.concat("Start.html#1"), false);
		}
	}

	private void buttonHelp_ActionPerformed(ActionEvent event)
	{
		CallURL(file.concat("DestinationHelp.html"), true);
	}

	private void buttonLogging_ActionPerformed(ActionEvent event)
	{
		CallDestination("Logging.html");
	}

	private void buttonMail_ActionPerformed(ActionEvent event)
	{
		// The automatic entry has its own mail settings page; every other group uses the regular
		// mail page.
		if(listGroups.getSelectedItem().compareTo(Automatic) == 0)
			CallDestination("ServiceMailSettings.html");
		else
			CallDestination("Mail.html");
	}

	private void buttonNext_ActionPerformed(ActionEvent event)
	{
		if(changed)
		{
			CallURL(file.concat("savehint.htm"), true);
			changed = false;
		} else
		{
			CallURL(file.concat("Overview.html"), false);
		}
	}

	private void buttonPager_ActionPerformed(ActionEvent event)
	{
		CallDestination("Pager.html");
	}

	private void buttonPopup_ActionPerformed(ActionEvent event)
	{
		CallDestination("Popup.html");
	}

	/**
	 * With print_changed set, the first click only shows the hint; otherwise a print preview of
	 * the AlarmFwd_Entry table opens in a new window.
	 */
	private void buttonPrint_ActionPerformed(ActionEvent event)
	{
		if(print_changed)
		{
			CallURL(file.concat("savehintprint.htm"), true);
			print_changed = false;
		} else
		{
			String query	   = path.concat(appli).concat(dir).concat(impath);
			query = query.concat("PrintPrevDestination");
			query = query.concat(Value);
			query = query.concat(List);
			query = query.concat(AF_Entry);
			// When the bundle's automatic label matches, the preview lists entries by Description;
			// otherwise a percent-encoded WHERE clause leaves out the ITS_MAIL entry.
			if(jAppletDestinationBundle.getString("automatic_label").equalsIgnoreCase(Automatic))
				query = query.concat(DB).concat(Des);
			else
				query = query.concat("&DBSQLQuery=WHERE%20AlarmFwd_Entry.Description%20%3C%3E%20%22ITS_MAIL%22");
			CallURL(query, true);
		}
	}

	private void buttonTrap_ActionPerformed(ActionEvent event)
	{
		CallDestination("Trap.html");
	}

	/**
	 * Runs on every user change of the enabled checkbox, whether it is ticked or cleared; AWT's
	 * Checkbox.setState fires no item event, so the loads in SetListGroup do not reach this
	 * handler.
	 */
	private void checkboxEnabled_ItemStateChanged(ItemEvent event)
	{
		boolean selected = false;
		print_changed = true;
		if(stateCheckBoxPager.isSelected())
			selected = true;
		if(stateCheckBoxMail.isSelected())
			selected = true;
		if(stateCheckBoxPopup.isSelected())
			selected = true;
		if(stateCheckBoxExecute.isSelected())
			selected = true;
		if(stateCheckBoxLogging.isSelected())
			selected = true;
		if(stateCheckBoxBroadcast.isSelected())
			selected = true;
		if(stateCheckBoxTrap.isSelected())
			selected = true;
		// Enabled without any destination is refused: the hint page opens, the box is cleared and
		// nothing counts as changed.
		if(selected)
		{
			changed = true;
		} else
		{
			CallURL(file.concat("enablehint.htm"), true);
			changed = false;
			checkboxEnabled.setState(false);
		}
	}

	/**
	 * Derives the request bases from the document URL and the applet parameters, lays out the
	 * controls with absolute bounds and wires the listeners; the data itself is loaded later by
	 * run().
	 */
	public void init()
	{
		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
		// path keeps only scheme and host, while file keeps the document's directory for the
		// sibling HTML pages.
		path = getDocumentBase().toString();
		file = path;
		int pos  = file.lastIndexOf(SLASH);
		file = file.substring(0, pos + 1);
		pos  = path.indexOf("//");
		// keep only scheme and host, including the slash after the host
		int hostEnd = path.substring(pos + 2).indexOf(SLASH);
		path = path.substring(0, hostEnd + pos + 3);
		changed = false;
		print_changed = false;
		// Missing parameters fall back to "scripts" and ".exe".
		cgi  = getParameter("CGIDirectory");
		if(cgi == null)
			cgi = "scripts";
		suff = getParameter("AppSuffix");
		if(suff == null)
			suff = ".exe";
		appli = cgi.concat(appl);
		appli = appli.concat(suff);
		appli = appli.concat("?");
		dir = dir.concat(getParameter("Application"));
		// Null layout: every component is placed by the setBounds call that follows it.
		getContentPane().setLayout(null);
		getContentPane().setFont(new Font("Arial", 0, 12));
		setSize(456, 353);
		getContentPane().add(listGroups);
		listGroups.setBounds(24, 48, 180, 240);
		getContentPane().add(stateCheckBoxMail);
		stateCheckBoxMail.setBounds(228, 48, 72, 24);
		getContentPane().add(stateCheckBoxPopup);
		stateCheckBoxPopup.setBounds(228, 83, 87, 21);
		getContentPane().add(stateCheckBoxLogging);
		stateCheckBoxLogging.setBounds(228, 118, 81, 24);
		getContentPane().add(stateCheckBoxPager);
		stateCheckBoxPager.setBounds(228, 153, 79, 24);
		getContentPane().add(stateCheckBoxExecute);
		stateCheckBoxExecute.setBounds(228, 188, 96, 22);
		getContentPane().add(stateCheckBoxBroadcast);
		stateCheckBoxBroadcast.setBounds(228, 223, 97, 20);
		getContentPane().add(stateCheckBoxTrap);
		stateCheckBoxTrap.setBounds(228, 258, 97, 20);
		checkboxEnabled.setLabel(jAppletDestinationBundle.getString("checkboxEnabled_label"));
		getContentPane().add(checkboxEnabled);
		checkboxEnabled.setBounds(348, 48, 72, 24);
		labelGroups.setText(jAppletDestinationBundle.getString("labelGroups_text"));
		getContentPane().add(labelGroups);
		labelGroups.setBounds(24, 24, 179, 19);
		labelSelected.setText(jAppletDestinationBundle.getString("labelSelected_text"));
		getContentPane().add(labelSelected);
		labelSelected.setBounds(228, 24, 202, 21);
		buttonNext.setLabel(jAppletDestinationBundle.getString("buttonNext_label"));
		getContentPane().add(buttonNext);
		buttonNext.setBounds(24, 312, 80, 26);
		buttonBack.setLabel(jAppletDestinationBundle.getString("buttonBack_label"));
		getContentPane().add(buttonBack);
		buttonBack.setBounds(132, 312, 80, 26);
		buttonCancel.setLabel(jAppletDestinationBundle.getString("buttonCancel_label"));
		getContentPane().add(buttonCancel);
		buttonCancel.setBounds(240, 312, 80, 26);
		buttonHelp.setLabel(jAppletDestinationBundle.getString("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBounds(348, 312, 80, 26);
		buttonFinish.setLabel(jAppletDestinationBundle.getString("buttonFinish_label"));
		getContentPane().add(buttonFinish);
		buttonFinish.setBounds(348, 257, 80, 26);
		buttonPrint.setLabel(jAppletDestinationBundle.getString("buttonPrint_label"));
		getContentPane().add(buttonPrint);
		buttonPrint.setBounds(348, 224, 80, 26);
		buttonMail.setLabel(jAppletDestinationBundle.getString("buttonMail_label"));
		getContentPane().add(buttonMail);
		buttonMail.setBackground(Color.lightGray);
		buttonMail.setBounds(252, 48, 80, 24);
		buttonPopup.setLabel(jAppletDestinationBundle.getString("buttonPopup_label"));
		getContentPane().add(buttonPopup);
		buttonPopup.setBackground(Color.lightGray);
		buttonPopup.setBounds(252, 84, 80, 24);
		buttonLogging.setLabel(jAppletDestinationBundle.getString("buttonLogging_label"));
		getContentPane().add(buttonLogging);
		buttonLogging.setBackground(Color.lightGray);
		buttonLogging.setBounds(252, 120, 80, 24);
		buttonPager.setLabel(jAppletDestinationBundle.getString("buttonPager_label"));
		getContentPane().add(buttonPager);
		buttonPager.setBackground(Color.lightGray);
		buttonPager.setBounds(252, 156, 80, 24);
		buttonExecute.setLabel(jAppletDestinationBundle.getString("buttonExecute_label"));
		getContentPane().add(buttonExecute);
		buttonExecute.setBackground(Color.lightGray);
		buttonExecute.setBounds(252, 192, 80, 24);
		buttonBroadcast.setLabel(jAppletDestinationBundle.getString("buttonBroadcast_label"));
		getContentPane().add(buttonBroadcast);
		buttonBroadcast.setBackground(Color.lightGray);
		buttonBroadcast.setBounds(252, 225, 80, 24);
		buttonTrap.setLabel(jAppletDestinationBundle.getString("buttonTrap_label"));
		getContentPane().add(buttonTrap);
		buttonTrap.setBackground(Color.lightGray);
		buttonTrap.setBounds(252, 258, 80, 24);
		// Everything except the list stays disabled until run() has loaded the groups.
		buttonCancel.setEnabled(false);
		buttonNext.setEnabled(false);
		buttonBack.setEnabled(false);
		buttonFinish.setEnabled(false);
		buttonPrint.setEnabled(false);
		SetButtons(false);
		// One listener object per type serves every control and routes each event by its source.
		SymAction lSymAction = new SymAction();
		buttonBack.addActionListener(lSymAction);
		listGroups.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		listGroups.addItemListener(lSymItem);
		buttonMail.addActionListener(lSymAction);
		buttonPopup.addActionListener(lSymAction);
		buttonPager.addActionListener(lSymAction);
		buttonLogging.addActionListener(lSymAction);
		buttonExecute.addActionListener(lSymAction);
		buttonBroadcast.addActionListener(lSymAction);
		buttonTrap.addActionListener(lSymAction);
		stateCheckBoxMail.addActionListener(lSymAction);
		stateCheckBoxPopup.addActionListener(lSymAction);
		stateCheckBoxLogging.addActionListener(lSymAction);
		stateCheckBoxPager.addActionListener(lSymAction);
		stateCheckBoxExecute.addActionListener(lSymAction);
		stateCheckBoxBroadcast.addActionListener(lSymAction);
		stateCheckBoxTrap.addActionListener(lSymAction);
		buttonNext.addActionListener(lSymAction);
		buttonHelp.addActionListener(lSymAction);
		buttonFinish.addActionListener(lSymAction);
		buttonPrint.addActionListener(lSymAction);
		buttonCancel.addActionListener(lSymAction);
		checkboxEnabled.addItemListener(lSymItem);
	}

	/**
	 * With unsaved changes the selection is reverted instead of loading the new group; AWT's
	 * List.select fires no item event, so the revert does not re-enter this handler.
	 */
	private void listGroups_ItemStateChanged(ItemEvent event)
	{
		if(changed)
		{
			listGroups.select(lastpos);
			CallURL(file.concat("savehint.htm"), true);
			changed = false;
		} else
		{
			// Accepted selection: remember it, clear every flag and button, then load the group's
			// record.
			lastpos = listGroups.getSelectedIndex();
			SetChecks(false);
			SetButtons(false);
			checkboxEnabled.setState(false);
			String group = listGroups.getSelectedItem();
			// A deselection leaves the controls cleared and loads nothing.
			if(group == null)
				return;
			SetListGroup(group);
		}
	}

	/**
	 * Loads the AlarmFwd_AlarmGroup descriptions into the list, adds the automatic entry when the
	 * bundle's label matches, selects the initial group and loads its record; the buttons are
	 * enabled even when loading fails.
	 */
	public void run()
	{
		try
		{
			url = path.concat(appli).concat(dir).concat(impath);
			url = url.concat(AF_Groups);
			url = url.concat(DB);
			url = url.concat(Des);
			url = url.concat(Value);
			url = url.concat(List);
			url = url.concat(AF_Groups);
			URL              dest    = new URL(url);
			URLConnection    urlconn = dest.openConnection();
			urlconn.setDefaultUseCaches(false);
			urlconn.setUseCaches(false);
			InputStreamReader input   = new InputStreamReader(urlconn.getInputStream());
			BufferedReader    data    = new BufferedReader(input);
			int count       = 0;
			while((anItem = data.readLine()) != null)
			{
				if(anItem.indexOf(answer) != -1)
				{
					if(anItem.indexOf(">") != -1)
						continue;
					while((anItem = data.readLine()) != null)
						if(anItem.indexOf(">") != -1)
							break;
					continue;
				}
				if(anItem.compareTo(Empty) == 0)
					continue;
				// Group records are two data lines: count 0 takes the description, and the next
				// line only resets count, so "GroupA","x","GroupB","y" adds GroupA and GroupB.
				switch(count)
				{
				case 0:
					// Skips names already in the list (ignoring case) and ITS_MAIL, which is shown
					// as the automatic entry instead.
					int found = 0;
					int chk = 0;
					for(chk = 0; chk < listGroups.getItemCount(); chk++)
						if(listGroups.getItem(chk).equalsIgnoreCase(anItem))
							found = 1;

					if(anItem.compareTo(ITS) == 0)
						found = 1;
					if(found == 0 && anItem.length() > 0)
						listGroups.add(anItem);
					count++;
					break;

				default:
					count = 0;
					break;
				}
			}
			// The automatic entry is added at most once and only when the localized label equals
			// the built-in text.
			if(jAppletDestinationBundle.getString("automatic_label").equalsIgnoreCase(Automatic))
			{
				int found = 0;
				for(int chk = 0; chk < listGroups.getItemCount(); chk++)
					if(listGroups.getItem(chk).equalsIgnoreCase(Automatic))
						found = 1;

				if(found == 0)
					listGroups.add(Automatic);
			}
			// The grouptext parameter preselects the entry with exactly that text; if it is
			// absent, empty or not found, the first entry is selected.
			String grouptext = getParameter("grouptext");
			if(grouptext != null && grouptext.length() != 0)
			{
				int found;
				for(found = 0; found < listGroups.getItemCount(); found++)
					if(listGroups.getItem(found).compareTo(grouptext) == 0)
						break;

				listGroups.select(found < listGroups.getItemCount() ? found : 0);
			} else
			{
				listGroups.select(0);
			}
			// Recorded as the accepted selection, so a later selection made with unsaved changes
			// can return here.
			lastpos = listGroups.getSelectedIndex();
			data.close();
			// Programmatic select fires no item event, so the first group's record is loaded
			// explicitly.
			SetListGroup(listGroups.getSelectedItem());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		buttonCancel.setEnabled(true);
		buttonNext.setEnabled(true);
		buttonBack.setEnabled(true);
		buttonFinish.setEnabled(true);
		buttonPrint.setEnabled(true);
		// Destination buttons stay disabled for the automatic entry, where SetListGroup has
		// enabled only Mail and Cancel.
		if(listGroups.getSelectedItem() != null && listGroups.getSelectedItem().compareTo(Automatic) != 0)
			SetButtons(true);
	}

	/**
	 * Queues run() rather than loading here, so the network requests and list updates happen on
	 * the Swing event thread after init.
	 */
	public void start()
	{
		javax.swing.SwingUtilities.invokeLater(this);
	}

	/**
	 * JCheckBox has already flipped its own selection when the action fires, so flipping it back
	 * keeps the displayed flag as loaded; the other six handlers below do the same.
	 */
	private void stateCheckBoxBroadcast_actionPerformed(ActionEvent event)
	{
		if(stateCheckBoxBroadcast.isSelected())
			stateCheckBoxBroadcast.setSelected(false);
		else
			stateCheckBoxBroadcast.setSelected(true);
	}

	private void stateCheckBoxExecute_actionPerformed(ActionEvent event)
	{
		if(stateCheckBoxExecute.isSelected())
			stateCheckBoxExecute.setSelected(false);
		else
			stateCheckBoxExecute.setSelected(true);
	}

	private void stateCheckBoxLogging_actionPerformed(ActionEvent event)
	{
		if(stateCheckBoxLogging.isSelected())
			stateCheckBoxLogging.setSelected(false);
		else
			stateCheckBoxLogging.setSelected(true);
	}

	private void stateCheckBoxMail_actionPerformed(ActionEvent event)
	{
		if(stateCheckBoxMail.isSelected())
			stateCheckBoxMail.setSelected(false);
		else
			stateCheckBoxMail.setSelected(true);
	}

	private void stateCheckBoxPager_actionPerformed(ActionEvent event)
	{
		if(stateCheckBoxPager.isSelected())
			stateCheckBoxPager.setSelected(false);
		else
			stateCheckBoxPager.setSelected(true);
	}

	private void stateCheckBoxPopup_actionPerformed(ActionEvent event)
	{
		if(stateCheckBoxPopup.isSelected())
			stateCheckBoxPopup.setSelected(false);
		else
			stateCheckBoxPopup.setSelected(true);
	}

	private void stateCheckBoxTrap_actionPerformed(ActionEvent event)
	{
		if(stateCheckBoxTrap.isSelected())
			stateCheckBoxTrap.setSelected(false);
		else
			stateCheckBoxTrap.setSelected(true);
	}

	/**
	 * Routes every action event by comparing the source with each control by identity; a source
	 * with no matching branch is ignored.
	 */
	class SymAction implements ActionListener
	{

		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if(object == buttonBack)
				buttonBack_ActionPerformed(event);
			else
			if(object == buttonMail)
				buttonMail_ActionPerformed(event);
			else
			if(object == buttonPopup)
				buttonPopup_ActionPerformed(event);
			else
			if(object == buttonPager)
				buttonPager_ActionPerformed(event);
			else
			if(object == buttonLogging)
				buttonLogging_ActionPerformed(event);
			else
			if(object == buttonExecute)
				buttonExecute_ActionPerformed(event);
			else
			if(object == buttonBroadcast)
				buttonBroadcast_ActionPerformed(event);
			else
			if(object == buttonTrap)
				buttonTrap_ActionPerformed(event);
			else
			if(object == stateCheckBoxMail)
				stateCheckBoxMail_actionPerformed(event);
			else
			if(object == stateCheckBoxPopup)
				stateCheckBoxPopup_actionPerformed(event);
			else
			if(object == stateCheckBoxLogging)
				stateCheckBoxLogging_actionPerformed(event);
			else
			if(object == stateCheckBoxPager)
				stateCheckBoxPager_actionPerformed(event);
			else
			if(object == stateCheckBoxExecute)
				stateCheckBoxExecute_actionPerformed(event);
			else
			if(object == stateCheckBoxBroadcast)
				stateCheckBoxBroadcast_actionPerformed(event);
			else
			if(object == stateCheckBoxTrap)
				stateCheckBoxTrap_actionPerformed(event);
			else
			if(object == buttonNext)
				buttonNext_ActionPerformed(event);
			else
			if(object == buttonHelp)
				buttonHelp_ActionPerformed(event);
			else
			if(object == buttonFinish)
				buttonFinish_ActionPerformed(event);
			else
			if(object == buttonPrint)
				buttonPrint_ActionPerformed(event);
			else
			if(object == buttonCancel)
				buttonCancel_ActionPerformed(event);
		}
	}

	/**
	 * Routes item events from the group list and the enabled checkbox, the only two components it
	 * is registered on.
	 */
	class SymItem implements ItemListener
	{

		public void itemStateChanged(ItemEvent event)
		{
			Object object = event.getSource();
			if(object == listGroups)
				listGroups_ItemStateChanged(event);
			else
			if(object == checkboxEnabled)
				checkboxEnabled_ItemStateChanged(event);
		}
	}

	/**
	 * Loaded when the class is initialized, before init runs; labels and the automatic-entry test
	 * read their text from it, and a missing bundle makes ResourceBundle throw during class
	 * initialization.
	 */
	static ResourceBundle jAppletDestinationBundle = ResourceBundle.getBundle("JAppletDestinationBundle");
}
