/*
 * Lets a user give each server a numeric pager number, stored through a CGI database program
 * reached by HTTP GET requests. init works out the page folder, the server root and the CGI
 * program path from the document base. start loads server names into servers, then schedules run
 * on the event thread. run reads the stored numbers, fills list1 in the same order as servers,
 * gives unnumbered servers the lowest free number and deletes rows for servers no longer listed.
 * Row i of list1 must stay aligned with the i-th entry of servers, because selection display and
 * saving pair them by position.
 */
import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;

public class JAppletPagerServerNum extends JApplet  implements Runnable
{
	java.awt.List list1 = new java.awt.List(4);
	java.awt.TextField textField1 = new java.awt.TextField();
	java.awt.TextField textFieldChange = new java.awt.TextField();
	java.awt.Label label1 = new java.awt.Label();
	java.awt.Label label2 = new java.awt.Label();
	java.awt.Label label3 = new java.awt.Label();
	java.awt.Button buttonApply = new java.awt.Button();
	java.awt.Button buttonBack = new java.awt.Button();
	java.awt.Button buttonPrint = new java.awt.Button();
	java.awt.Button buttonHelp = new java.awt.Button();

	/**
	 * All label and button captions come from this bundle; if it is missing, getBundle throws
	 * during class initialization.
	 */
	static ResourceBundle jAppletPagerServerNumBundle =
		ResourceBundle.getBundle("JAppletPagerServerNumBundle");

	/**
	 * init puts the CGI directory in front of this and the AppSuffix after it to form the program
	 * path.
	 */
	static final String appl = "/DBAsciiAccess";
	String dir = "&Application=";

	/**
	 * These three prefixes differ only in Action: Show reads rows, Set writes a row and Delete
	 * removes rows.
	 */
	static final String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	static final String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String impath_del = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Delete&ThisApplication=";
	static final String DB = "&DBElement=";
	static final String Value = "&DBValue=";
	static final String List =
		"&DBList=snism&UserValue=&DBTableList=";
	static final String List2 =
		"&DBList=snism&DBTableList=";
	static final String Table = "&DBTableList=";
	static final String User =
		"&DBList=snism&UserValue=";
	static final String Body = "AlarmFwd_ExecReturn";
	static final String Sort = "&Sorting=";
	static final String AF_PagS = "AlarmFwd_PagerNum";
	static final String ServL = "SERVER_LIST";
	/**
	 * With Gleich and a closing %22 added by the caller, this decodes to WHERE <column> =
	 * "<value>".
	 */
	static final String Query = "&DBSQLQuery=WHERE%20";
	static final String Gleich = "%20%3D%20%22";
	/**
	 * Percent-encoded pair of commas. It separates entries in servers, numbers and deleted, and
	 * the field pairs inside Set requests.
	 */
	static final String CrLf = "%2C%2C";
	/**
	 * Response lines containing this open a markup block, which every parser here skips up to the
	 * next line with ">".
	 */
	static final String answer = "<!";
	static final String Empty = "";
	static final String SLASH = "/";
	/**
	 * Static scratch values, shared by all instances of the class and overwritten by each request
	 * builder.
	 */
	static String anItem = Empty;
	static String url = Empty;
	static String file = Empty;
	static String path = Empty;
	static String appli = Empty;
	static String cgi = Empty;
	static String suff = Empty;
	/**
	 * Server names, each followed by CrLf, e.g. "a%2C%2Cb%2C%2C" for servers a and b.
	 */
	StringBuffer servers = new StringBuffer (Empty);
	/**
	 * Set when run fills in numbers that were not read from the database, so that Back saves them.
	 */
	boolean first_done = false;
	boolean local = false;
	/**
	 * One more than the number of names FillServerList appended, so 1 means none were found.
	 */
	int s_cnt=1;

	/*
		Call any URL
	*/
	private void CallURL (String a_url, boolean can_blank, boolean can_named)
	{
		try
		{
			URL dest = new URL (a_url);

			// can_blank opens the page in a new window. can_named then picks a fixed window name
			// instead of "_blank".
			if (can_blank == true)
			{
				if (can_named == true)
					getAppletContext().showDocument(dest, "AddressOK.html");
				else
					getAppletContext().showDocument(dest, "_blank");
			}
			else
				getAppletContext().showDocument(dest);
		}
		catch (IOException e)
		{
			// A malformed URL is an IOException subclass, so it is only printed here.
			e.printStackTrace();
		}
	}

	//-- Delete obsolete lines in DB
	private void DeleteDeleted (String deleted)
	{
		int ind;
		String del = Empty;

		do
		{
			// Each pass removes one entry and its separator. Example: "a%2C%2Cb%2C%2C" deletes a,
			// then b, and the empty rest ends the loop. Text after the last separator is never
			// deleted.
			ind = deleted.indexOf (CrLf);
			if (ind != -1)
			{
				del = deleted.substring(0, ind);
				deleted = deleted.substring(ind + CrLf.length());

				// Each deletion has its own try, so one failed request does not stop the remaining
				// ones.
				try
				{
					// Builds a Delete request whose WHERE clause matches
					// AlarmFwd_PagerNum.Servername to this name.
					url = path;
					url = url.concat(appli);
					url = url.concat(dir);
					url = url.concat(impath_del);
					url = url.concat("DBAsciiAccessShow");
					url = url.concat(Value);
					url = url.concat(List2);
					url = url.concat(AF_PagS);
					url = url.concat(Query);
					url = url.concat(AF_PagS);
					url = url.concat(".Servername");
					url = url.concat(Gleich);
					url = url.concat(URLEncoder.encode(del));
					url = url.concat("%22");
					url = url.concat(Sort);

					URL ssi_paths = new URL (url);
					URLConnection ssi_paths_connection =
							ssi_paths.openConnection();
					ssi_paths_connection.setDefaultUseCaches (false);
					ssi_paths_connection.setUseCaches (false);
					InputStreamReader isr1 = new
							InputStreamReader(ssi_paths_connection.getInputStream());
					BufferedReader ssi1 = new BufferedReader(isr1);

					// Only the first line is read; the request's effect is what matters.
					ssi1.readLine();
					ssi1.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		while (ind != -1);
	}

	//-- Read all available servers from DB
	public void FillServerList()
	{
		// Resetting list1, servers and the count keeps repeated start calls from piling up
		// entries.
		list1.removeAll();
		servers.setLength(0);
		s_cnt=1;

		try
		{
			// Show request for the ServerName column of SERVER_LIST.
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat(ServL);
			url = url.concat(DB);
			url = url.concat("ServerName");
			url = url.concat(Value);
			url = url.concat(List);
			url = url.concat(ServL);
			url = url.concat(Sort);
			url = url.concat("&ParameterList=ThisTable--");
			url = url.concat(ServL);

			URL ssi_paths = new URL (url);
			URLConnection ssi_paths_connection = ssi_paths.openConnection();
			ssi_paths_connection.setDefaultUseCaches (false);
			ssi_paths_connection.setUseCaches (false);
			InputStreamReader isr1 = new InputStreamReader(ssi_paths_connection.getInputStream());
			BufferedReader ssi1 = new BufferedReader(isr1);

			while ((anItem = ssi1.readLine()) != null)
			{
				// A markup line that also holds ">" closes on that line. Otherwise lines are
				// skipped through the next one containing ">".
				if (anItem.indexOf(answer) != -1)
				{
					if (anItem.indexOf (">") != -1)
					{
						continue;
					}

					while (((anItem = ssi1.readLine()) != null) &&
							(anItem.indexOf (">") == -1))
					{
					}
					continue;
				}

				// Blank lines and any line containing "ServerName" (header text) are dropped; each
				// other line is one server name.
				if ((anItem.compareTo(Empty) != 0) &&
						(anItem.indexOf ("Value_ServerName") == -1) &&
						(anItem.indexOf ("ServerName") == -1) &&
						(anItem.compareTo(Empty) != 0))
				{
					servers.append(anItem);
					servers.append(CrLf);//use ","
					s_cnt++;
				}
			}
			ssi1.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// If no names came back, the ServerListLocal table is read instead and local records the
		// fallback.
		if (s_cnt < 2)
		{
			local = true;
			try
			{
				url = path;
				url = url.concat(appli);
				url = url.concat(dir);
				url = url.concat(impath);
				url = url.concat(ServL);
				url = url.concat(DB);
				url = url.concat("ServerName");
				url = url.concat(Value);
				url = url.concat(List);
				url = url.concat("ServerListLocal");
				url = url.concat(Sort);
				url = url.concat("&ParameterList=ThisTable--ServerListLocal");

				URL ssi_paths = new URL (url);
				URLConnection ssi_paths_connection = ssi_paths.openConnection();
				ssi_paths_connection.setDefaultUseCaches (false);
				ssi_paths_connection.setUseCaches (false);
				InputStreamReader isr1 = new InputStreamReader(ssi_paths_connection.getInputStream());
				BufferedReader ssi1 = new BufferedReader(isr1);

				while ((anItem = ssi1.readLine()) != null)
				{
					if (anItem.indexOf(answer) != -1)
					{
						if (anItem.indexOf (">") != -1)
						{
							continue;
						}

						while (((anItem = ssi1.readLine()) != null) &&
								(anItem.indexOf (">") == -1))
						{
						}
						continue;
					}

					// This pass filters only the Value_ServerName header, not every line
					// containing ServerName.
					if ((anItem.compareTo(Empty) != 0) &&
							(anItem.indexOf ("Value_ServerName") == -1) &&
							(anItem.compareTo(Empty) != 0))
					{
						servers.append(anItem);
						servers.append(CrLf);//use ","
						s_cnt++;
					}
				}
				ssi1.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	//----- Find free (=lowest) number for servername - add new server in list

	private String FindFreeNumber ()
	{
		String new_server = Empty;
		int ind, i = 0;
		int n = 1;

		// Tries 1, 2, 3 and so on until a number is absent from list1. Example: items "1", "3",
		// "#" give "2".
		while (true)
		{
			new_server = Integer.toString(n);
			ind = 0;
			for (i = 0; i < list1.getItemCount(); i++)
			{
				if (new_server.compareTo (list1.getItem(i)) == 0)
				{
					ind = 1;		// already present
					break;
				}
			}

			if (ind == 0)
			{
				return (new_server);
			}
			n++;
		}
	}

	private void SaveAllSettings()
	{
		try
		{
			String other = Empty;
			String temp = servers.toString();
			int ind, i = 0;

			// Pairs list1 item i with the i-th name in servers, one Set request per row. If
			// servers holds fewer entries, indexOf gives -1 and the exception caught below ends
			// the loop.
			for (i = 0; i < list1.getItemCount(); i++)
			{
				ind = temp.indexOf(CrLf);
				other = temp.substring(0, ind);
				temp = temp.substring(ind + CrLf.length());

				url = path;
				url = url.concat(appli);
				url = url.concat(dir);
				url = url.concat(impath_set);
				url = url.concat("AlarmFwd_PagerSettingReturn");
				url = url.concat(DB);
				url = url.concat("Servername");
				url = url.concat(Value);
				// The name is encoded both as DBValue and inside UserValue. The number is sent
				// unencoded, since checkInput allows only digits.
				url = url.concat(URLEncoder.encode(other));
				url = url.concat(Table);
				url = url.concat(AF_PagS);
				url = url.concat(User);
				url = url.concat("Servername--");
				url = url.concat(URLEncoder.encode(other));
				url = url.concat(CrLf);
				url = url.concat("Number--");
				url = url.concat(list1.getItem(i));
				url = url.concat(CrLf);

				URL ssi_paths = new URL (url);
				URLConnection ssi_paths_connection = ssi_paths.openConnection();
				ssi_paths_connection.setDefaultUseCaches (false);
				ssi_paths_connection.setUseCaches (false);
				InputStreamReader isr1 = new InputStreamReader(ssi_paths_connection.getInputStream());
				BufferedReader ssi1 = new BufferedReader(isr1);

				ssi1.readLine();
				ssi1.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// After saving, the edit field is cleared and Apply is enabled again.
		textFieldChange.setText (Empty);
		buttonApply.setEnabled(true);;
	}

	private void SaveSettings()
	{
		// Without a selection there is no row to change.
		if (list1.getSelectedIndex() == -1)
			return;
		// Both buttons stay disabled while the request runs. They are enabled again below, even
		// when it fails.
		buttonApply.setEnabled(false);
		buttonBack.setEnabled(false);
		// The list shows the new number before the request is sent, so it stays changed even if
		// saving fails.
		list1.replaceItem (textFieldChange.getText(), list1.getSelectedIndex());

		try
		{
			// textField1 holds the name list1_ItemStateChanged found for the selected row.
			String other = textField1.getText();

			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath_set);
			url = url.concat("AlarmFwd_PagerSettingReturn");
			url = url.concat(DB);
			url = url.concat("Servername");
			url = url.concat(Value);
			url = url.concat(URLEncoder.encode(other));
			url = url.concat(Table);
			url = url.concat(AF_PagS);
			url = url.concat(User);
			url = url.concat("Servername--");
			url = url.concat(URLEncoder.encode(other));
			url = url.concat(CrLf);
			url = url.concat("Number--");
			url = url.concat(textFieldChange.getText());
			url = url.concat(CrLf);

			URL ssi_paths = new URL (url);
			URLConnection ssi_paths_connection = ssi_paths.openConnection();
			ssi_paths_connection.setDefaultUseCaches (false);
			ssi_paths_connection.setUseCaches (false);
			InputStreamReader isr1 = new InputStreamReader(ssi_paths_connection.getInputStream());
			BufferedReader ssi1 = new BufferedReader(isr1);

			ssi1.readLine();
			ssi1.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			showStatus(e.toString());
		}

		textFieldChange.setText (Empty);
		buttonApply.setEnabled(true);;
		buttonBack.setEnabled(true);;
	}

	void ShortInput (KeyEvent a_event)
	{
		// Only editing and navigation keys pass; any other key event is consumed.
		if (a_event.getKeyCode() != KeyEvent.VK_BACK_SPACE &&
				a_event.getKeyCode() != KeyEvent.VK_LEFT &&
				a_event.getKeyCode() != KeyEvent.VK_TAB &&
				a_event.getKeyCode() != KeyEvent.VK_RIGHT)
		{
			a_event.consume();
		}
	}

	/**
	 * Returns false when the text equals any item, including the selected row's current value.
	 */
	boolean TestDoublet (String a_text)
	{
		for (int i = 0; i < list1.getItemCount(); i++)
		{
			if (a_text.compareTo(list1.getItem(i)) == 0)
			{
				return (false);
			}
		}
		return (true);
	}

	boolean TestForNumber (String name)
	{
		for (int i = 0; i < name.length();i++)
		{
			// Characters above '9' (0x39) or below '0' (0x30) fail the test. An empty string
			// passes, and checkInput rejects it separately.
			if (name.charAt(i) > 0x39)
			{
				return (false);
			}
			if (name.charAt(i) < 0x30)
			{
				return (false);
			}
		}
		return (true);
	}

	/**
	 * Static nested listener that holds an explicit applet reference instead of an enclosing
	 * instance.
	 */
	static class SymKey extends java.awt.event.KeyAdapter
	{
		private final JAppletPagerServerNum applet;

		SymKey(JAppletPagerServerNum applet)
		{
			this.applet = applet;
		}

		public void keyPressed(KeyEvent event)
		{
			Object object = event.getSource();
			if (object == applet.textFieldChange)
				applet.textFieldChange_KeyPressed(event);
		}
	}

	void buttonApply_ActionPerformed(java.awt.event.ActionEvent event)
	{
		SaveSettings();
	}

	void buttonBack_ActionPerformed(java.awt.event.ActionEvent event)
	{
		// Numbers that run assigned automatically exist only in list1 until saved, so they are
		// written before the page is left.
		if (first_done == true)
		{
			SaveAllSettings();
		}

		String str = Empty;
		String edittext = this.getParameter("edittext");
		try
		{
			// Target has the form <folder>PagerSettings.html#<grouptext>?<edittext>. A missing
			// parameter appears as the text "null" through + concatenation.
			str = file.concat("PagerSettings.html");
			str = str + "#";
			str = str + this.getParameter("grouptext");
			str = str + "?";
			str = str + edittext;

			URL dest = new URL(str);
			getAppletContext().showDocument(dest);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	void buttonHelp_ActionPerformed(java.awt.event.ActionEvent event)
	{
		CallURL (file.concat("ServerNumberHelp.html"), true, false);
	}


	private void buttonPrint_ActionPerformed(java.awt.event.ActionEvent event)
	{
		// Saving first makes the preview show the list as currently edited.
		SaveAllSettings();

		// Opens a Show request for AlarmFwd_PagerNum, sorted by ServerName, in a new window.
		CallURL (path.concat (appli).concat(dir).concat(impath).
				concat ("PrintPrevServerNum").concat(DB).concat ("Servername").
				concat(Value).concat(List).concat(AF_PagS)
				.concat(Sort).concat("ServerName"), true, false);
	}

	//--Check Input of input field for result field
	void checkInput()
	{
		if (list1.getSelectedIndex() == -1)
		{
			return;
		}

		int trigger = 1;
		String name = textFieldChange.getText();
		// Example: "1234567" is cut to "123456". Then "", "12a", or a value already in the list
		// disable Apply.
		if (name.length() > 6)
		{
			name = name.substring(0, 6);
			textFieldChange.setText (name);
		}

		if (name.length() == 0)						// no input
		{
			trigger = 0;
		}

		if (TestForNumber (name) == false)			// no number
		{
			trigger = 0;
		}

		if (TestDoublet (name) == false)			// doublet
		{
			trigger = 0;
		}

		if (trigger == 1)
		{
			buttonApply.setEnabled(true);;
		}
		else
		{
			buttonApply.setEnabled(false);;
		}
	}

	public void init()
	{
		this.getRootPane().putClientProperty("defeatSystemEventQueueCheck",Boolean.TRUE);

		/* Applet Initialization  */
		file = path = this.getDocumentBase().toString();
		//-- Calculate path of HTML document
		//-- Cut off file name of URL
		int ind = file.lastIndexOf(SLASH);
		file = file.substring(0, ind+1);

		//-- Calculate path of server, used for CGI calls
		ind = path.indexOf ("//");
		String sub = path.substring(ind + 2);
		int ind_sub = sub.indexOf(SLASH);
		path = path.substring(0, ind + 2 + ind_sub + 1); //protocol://server:port/

		cgi = this.getParameter("CGIDirectory");
		if (cgi == null)
		{
			cgi = "scripts";
		}

		suff = this.getParameter("AppSuffix");
		if (suff == null)
		{
			suff = ".exe";
		}

		// With the defaults this gives "scripts/DBAsciiAccess.exe?AppSuffix=.exe", so each request
		// starts path + appli + dir + ….
		appli = cgi.concat(appl);
		appli = appli.concat(suff);
		appli = appli.concat("?AppSuffix=");
		appli = appli.concat(suff);

		dir = dir.concat(this.getParameter("Application"));

		first_done = false;
		local = false;

		// A null layout means every component is placed by the absolute setBounds calls below.
		getContentPane().setLayout(null);
		setSize(316,308);
		java.awt.Container cont = getContentPane();

		cont.add(list1);
		list1.setBounds(24,48,60,182);
		textField1.setEditable(false);
		cont.add(textField1);
		textField1.setBounds(108,204,192,28);
		cont.add(textFieldChange);
		textFieldChange.setBounds(240,48,60,28);
		label1.setText(jAppletPagerServerNumBundle.getString("label1_text"));
		cont.add(label1);
		label1.setBounds(108,168,183,28);
		label2.setText(jAppletPagerServerNumBundle.getString("label2_text"));
		cont.add(label2);
		label2.setBounds(24,12,221,21);
		label3.setText(jAppletPagerServerNumBundle.getString("label3_text"));
		cont.add(label3);
		label3.setBounds(108,48,121,21);
		buttonApply.setLabel(jAppletPagerServerNumBundle.getString("buttonApply_label"));
		cont.add(buttonApply);
		buttonApply.setBackground(Color.lightGray);
		buttonApply.setBounds(240,96,60,28);
		buttonHelp.setLabel(jAppletPagerServerNumBundle.getString("buttonHelp_label"));
		cont.add(buttonHelp);
		buttonHelp.setBackground(Color.lightGray);
		buttonHelp.setBounds(240,252,60,28);
		buttonBack.setLabel(jAppletPagerServerNumBundle.getString("buttonBack_label"));
		cont.add(buttonBack);
		buttonBack.setBackground(Color.lightGray);
		buttonBack.setBounds(20,252,60,28);
		buttonPrint.setLabel(jAppletPagerServerNumBundle.getString("buttonPrint_label"));
		cont.add(buttonPrint);
		buttonPrint.setBackground(Color.lightGray);
		buttonPrint.setBounds(108,252,100,28);

		// Selection, text and key listeners feed checkInput and the name display. The action
		// listener routes all four buttons.
		SymItem symItem1 = new SymItem();
		list1.addItemListener(symItem1);
		SymText lSymText = new SymText();
		textFieldChange.addTextListener(lSymText);

		SymAction lSymAction = new SymAction();
		buttonApply.addActionListener(lSymAction);
		buttonBack.addActionListener(lSymAction);
		buttonPrint.addActionListener(lSymAction);
		buttonHelp.addActionListener(lSymAction);
		SymKey aKey = new SymKey(this);
		textFieldChange.addKeyListener(aKey);
	}

	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
			Object object = event.getSource();
			if (object == list1)
				list1_ItemStateChanged(event);
		}
	}

	void list1_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		if (list1.getItemCount() == 0)
		{
			return;
		}
		// Re-checks the current edit text against the new selection, so Apply matches it.
		checkInput();

		String server_name = Empty;
		String temp = servers.toString();
		int ind, i = 0;

		// Walks servers up to the selected index. Example: index 2 takes the third name, matching
		// list1 row 2.
		for (i = 0; i <= list1.getSelectedIndex(); i++)
		{
			ind = temp.indexOf(CrLf);
			server_name = temp.substring(0, ind);
			temp = temp.substring(ind + CrLf.length());
		}

		textField1.setText (server_name);
	}


	public void run()
	{
		//First, query DB for all server which have mails defined
		//pagernum matching to server list is selected
		//after filling list1, all servers without mail are
		//printed and named as "#".
		//These "#" are automatically renamed.
		//Beside, some servers of the DB may not appearing on servers.
		//They have to be removed from DB

		if (list1.getItemCount() > 0)
		{
			return;
		}

		String other = Empty;
		String new_server = Empty;
		String temp = servers.toString();
		String deleted = Empty;
		String numbers = Empty;
		int ind, i = 0;

		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat(AF_PagS);
			url = url.concat(DB);
			url = url.concat("Servername");
			url = url.concat(Value);
			url = url.concat(List);
			url = url.concat(AF_PagS);
			url = url.concat(Sort);
			url = url.concat("Servername");

			URL ssi_paths = new URL (url);
			URLConnection ssi_paths_connection = ssi_paths.openConnection();
			ssi_paths_connection.setDefaultUseCaches (false);
			ssi_paths_connection.setUseCaches (false);
			InputStreamReader isr1 = new InputStreamReader(ssi_paths_connection.getInputStream());
			BufferedReader ssi1 = new BufferedReader(isr1);

			// Uses the same markup skipping as FillServerList. Each kept line is a server name,
			// and the line after it is read as that server's number.
			while ((anItem = ssi1.readLine()) != null)
			{
				if (anItem.indexOf(answer) != -1)
				{
					if (anItem.indexOf (">") != -1)		// one line response
					{
						continue;
					}

					while (((anItem = ssi1.readLine()) != null) &&
							(anItem.indexOf (">") == -1))
					{
					}
					continue;
				}

				if ((anItem.compareTo(Empty) != 0) &&
						(anItem.indexOf ("Value_ServerName") == -1) &&
						(anItem.compareTo(Empty) != 0))
				{
					other = anItem.toUpperCase();
					// Wrapping both sides in CrLf makes this an exact, case-insensitive
					// whole-entry match, so "SRV1" does not match inside "SRV10".
					if ((CrLf + servers.toString().toUpperCase()).indexOf(CrLf + other + CrLf) == -1)
					{
						deleted = deleted.concat(anItem);
						deleted = deleted.concat(CrLf);
					}
					// numbers grows as "%2C%2CNAME%2C%2Cnumber" for each row read.
					numbers = numbers.concat(CrLf + other + CrLf + ssi1.readLine());
				}
			}
			ssi1.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Walks servers in order, adding one row per entry; this is what keeps list1 and servers
		// aligned.
		for (; (ind = temp.indexOf(CrLf)) != -1; temp = temp.substring(ind + CrLf.length()))
		{
			i = numbers.indexOf(CrLf + temp.substring(0, ind).toUpperCase() + CrLf);
			if (i == -1)
				first_done = true;
			// Example: numbers "%2C%2CA%2C%2C3%2C%2CB%2C%2C5" and name B (ind 4) give i 17. Then
			// 17+4+12 = 33 starts "5", and split keeps text up to the next separator.
			list1.add(i == -1 ? "#" : numbers.substring(i + ind + 2 * CrLf.length()).split(CrLf)[0]);
		}

		// Rows marked "#" get the lowest number not yet used. Because rows are filled top-down,
		// each new number is unique.
		for (i = 0;i < list1.getItemCount(); i++)
		{
			if (list1.getItem(i).compareTo("#") == 0)
			{
				new_server = FindFreeNumber ();
				list1.replaceItem (new_server, i);
			}
		}

		if (deleted.length() > 0)
		{
			DeleteDeleted (deleted);
		}

		if (list1.getItemCount() > 0)
		{
			return;
		}

		//Second, if server file not contains servers, then sequential numbers
		//  until max. server number are presented
		for (i = 1; i < s_cnt; i++)
		{
			list1.add(Integer.toString(i));
			first_done = true;
		}

		if (list1.getItemCount() < 1)
		{
			// Here ServerListLocal names are only appended to servers; list1 and s_cnt are not
			// filled from them.
			s_cnt = 1;
			try
			{
				url = path;
				url = url.concat(appli);
				url = url.concat(dir);
				url = url.concat(impath);
				url = url.concat(ServL);
				url = url.concat(DB);
				url = url.concat("ServerName");
				url = url.concat(Value);
				url = url.concat(List);
				url = url.concat("ServerListLocal");
				url = url.concat(Sort);

				URL ssi_paths = new URL (url);
				URLConnection ssi_paths_connection = ssi_paths.openConnection();
				ssi_paths_connection.setDefaultUseCaches (false);
				ssi_paths_connection.setUseCaches (false);
				InputStreamReader isr1 = new InputStreamReader(ssi_paths_connection.getInputStream());
				BufferedReader ssi1 = new BufferedReader(isr1);

				while ((anItem = ssi1.readLine()) != null)
				{
					if (anItem.indexOf(answer) != -1)
					{
						if (anItem.indexOf (">") != -1)
						{
							continue;
						}

						while (((anItem = ssi1.readLine()) != null) &&
								(anItem.indexOf (">") == -1))
						{
						}
						continue;
					}

					if ((anItem.compareTo(Empty) != 0) &&
							(anItem.indexOf ("Value_ServerName") == -1) &&
							(anItem.compareTo(Empty) != 0))
					{
						servers.append(anItem);
						servers.append(CrLf);//use ","
					}
				}
				ssi1.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}


	public void start()
	{
		// Apply stays disabled until checkInput approves an edit.
		buttonApply.setEnabled(false);;
		FillServerList();

		javax.swing.SwingUtilities.invokeLater(this);//after the page is shown, on the event thread as the user's handlers
	}



	void textFieldChange_KeyPressed(java.awt.event.KeyEvent event)
	{
		// Once the field holds five or more characters, further keys go through ShortInput.
		// Example: with "12345" typed, pressing 6 is consumed.
		if (textFieldChange.getText().length() > 4)
		{
			ShortInput(event);
		}
	}

	class SymText implements java.awt.event.TextListener
	{
		public void textValueChanged(java.awt.event.TextEvent event)
		{
			Object object = event.getSource();
			if (object == textFieldChange)
				textFieldChange_TextValueChanged(event);
		}
	}

	void textFieldChange_TextValueChanged(java.awt.event.TextEvent event)
	{
		checkInput();
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			// Sends the event to the handler of whichever button fired it.
			Object object = event.getSource();
			if (object == buttonApply)
				buttonApply_ActionPerformed(event);
			else if (object == buttonBack)
				buttonBack_ActionPerformed(event);
			else if (object == buttonPrint)
				buttonPrint_ActionPerformed(event);
			else if (object == buttonHelp)
				buttonHelp_ActionPerformed(event);
		}
	}

}
