/*
 * Applet form that loads, edits and saves one mail forwarding destination, the ITS_MAIL record,
 * through GET requests to a DBAsciiAccess CGI on the page's host. init derives the page directory
 * and host root from the document base, builds the CGI prefix and lays out the AWT controls. start
 * queues run on the event thread; run fills the fields from an edittext parameter or from the
 * server, then reads the mail-properties and archive records. Each server request is assembled in
 * the shared static url field, and replies are read line by line, skipping server markup. Button
 * handlers save, test, print or navigate, and checkInput decides after each change whether OK and
 * Test are enabled.
 */
import java.awt.Button;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;

/**
 * Implements Runnable so that start can hand this instance to SwingUtilities.invokeLater; run then
 * performs the initial load.
 */
public class JAppletServiceMail extends JApplet implements Runnable   {

	/**
	 * Controls are placed with absolute bounds in init. On save, Mail is joined to Ident with "@",
	 * and Phone is joined to Name the same way.
	 */
	Label labelMailTo = new Label();
	TextField textFieldMailTo = new TextField();
	Label labelCc = new Label();
	TextField textFieldCc = new TextField();
	Label labelIdent = new Label();
	TextField textFieldIdent = new TextField();
	Label labelName = new Label();
	TextField textFieldName = new TextField();
	Label labelPhone = new Label();
	TextField textFieldPhone = new TextField();
	Label labelMail = new Label();
	TextField textFieldMail = new TextField();
	Label labelArchive = new Label();
	TextField textFieldArchive = new TextField();
	Button buttonHelp = new Button();
	Button buttonOk = new Button();
	Button buttonCancel = new Button();
	Button buttonPrint = new Button();
	Button buttonTestAddress = new Button();
	Button buttonProperties = new Button();
	Button buttonMAPI = new Button();
	Button buttonArchive = new Button();
/**
 * Besides supplying visible texts, the buttonMAPI_label, buttonSMTP_label, buttonArchive_label and
 * buttonNoArchive_label strings act as state markers: handlers compare a button's current label
 * with them to decide the mode.
 */
static ResourceBundle jAppletServiceMailBundle = ResourceBundle.getBundle("JAppletServiceMailBundle");

	/**
	 * With newwin and nav set, the page opens in the named window "AddressOK". With newwin alone
	 * it opens in a new unnamed window; otherwise it replaces the current page. A malformed
	 * address throws MalformedURLException, a subclass of IOException, so it is only printed.
	 */
	private void CallURL(String address, boolean newwin, boolean nav)  {
	    try	   {
	        URL url = new URL(address);
			if (newwin) {
				if (nav)
					getAppletContext().showDocument(url,"AddressOK");
				else
					getAppletContext().showDocument(url,"_blank");
			}else
				getAppletContext().showDocument(url);
	    }catch(IOException e) {
	     e.printStackTrace();
	    }
	}
	/**
	 * Cleared by setSettingForEdit when the server reports the record unknown, and SaveSettings
	 * then sends Action=New instead of Action=Set. Being static, it is shared by all instances in
	 * the same JVM.
	 */
	static boolean got = true;
	/**
	 * Result of GetProperties; while it is false, checkInput keeps OK and Test disabled.
	 */
	boolean prop_got = true;
	/**
	 * Any reply line containing this prefix is server markup, not data. If such a line has no ">",
	 * the readers skip the following lines up to and including one that contains ">".
	 */
	static final String answer = "<!";	//Server prefix
	static final String appl = "/DBAsciiAccess";
	/**
	 * Completed once in init with the Application parameter and reused by every request.
	 */
	String dir = "&Application=";			// needs to be appended
	/**
	 * These three query prefixes differ only in Action: Show reads a record, Set updates one and
	 * New creates one.
	 */
	static final String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	static final String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String impath_new = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
	static final String Body = "DBAsciiAccessBody";
	static final String DB = "&DBElement=";
	static final String Value = "&DBValue=";
	/**
	 * List is used by reads. User and Table are used by writes, where UserValue carries
	 * name--value pairs, each followed by CrLf.
	 */
	static final String List = "&DBList=snism&UserValue=&DBTableList=";
	static final String User = "&DBList=snism&UserValue=";
	static final String Table = "&DBTableList=";
	static final String Sort = "&Sorting=";
	static final String CrLf = "%2C%2C";
	static final String grouptext = "grouptext";
	static final String AF_MailS = "AlarmFwd_MailSetting";
	static final String AF_MailP = "AlarmFwd_MailProperties";
	static final String AF_SMTPP = "AlarmFwd_SMTPProperties";
	static final String AF_Entry = "AlarmFwd_Entry";
	static final String AF_Arch = "AlarmFwd_ServiceArchive";
	static final String TestSubject = "Testing service mail address";
	static final String Empty = "";
	static final String SLASH = "/";
	static final String ITS_MAIL = "ITS_MAIL";
	static final String AT = "@";
	static final String Des = "Description";
	static final String Null = "0";
	/**
	 * Field separator shared by encodeSettings and resetSetting. It is ten characters long, which
	 * is why resetSetting moves 10 characters past each match.
	 */
	static final String MM = "%252B%252B";
	/**
	 * Joins a field name to its value inside UserValue, for example "address--" followed by the
	 * encoded address.
	 */
	static final String S = "--";
	/**
	 * anItem and url are static scratch values reused by every request builder and reply loop.
	 */
	static String anItem="";	//Line read from server
	static String url = "";
	/**
	 * Set in init: file is the page's directory, path is the host root, and appli is the CGI path
	 * ending in "?".
	 */
	static String file = "";
	static String path = "";
	static String appli = "";
	static String cgi = "";
	static String suff = "";
	/**
	 * The archive address as it was loaded in run; SetArchive(false) writes it back.
	 */
	static String merkArchive = "";
	/**
	 * Set by every checkInput call. While it is true, the Print button first opens a save hint
	 * instead of the preview.
	 */
	boolean print_changed = false;
	/**
	 * True when the mail-type label equals the bundle MAPI label. It chooses which properties
	 * table is read and which properties page is opened.
	 */
	boolean MAPI = true;
	/**
	 * Whether archive mailing is on. It controls the visibility of the archive row and whether
	 * checkInput requires an archive address.
	 */
	boolean Archive = false;

	/**
	 * The first data line of the default archive record fills the archive field, and the second
	 * decides the result: true only for exactly "Y". An empty second line, fewer than two data
	 * lines or any exception all give false.
	 */
	private boolean GetArchive()  {
		int j = 1;
		try {
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat(AF_Arch);
			url = url.concat(DB);
			url = url.concat(Des);
			url = url.concat(Value);
			url = url.concat("default");
			url = url.concat(List);
			url = url.concat(AF_Arch);
			// Caching is turned off for this connection and as the default for later ones, so each
			// read returns the server's current data.
			URLConnection urlc = new URL(url).openConnection();
			urlc.setDefaultUseCaches(false);  
			urlc.setUseCaches(false);
			InputStreamReader inp = new InputStreamReader(urlc.getInputStream());
			BufferedReader in = new BufferedReader(inp);
	
			// j counts data lines only, so markup lines do not shift the record positions.
			while ((anItem = in.readLine()) != null) {
				if (-1 == anItem.indexOf(answer)) { //Data record

					if (j == 1) {
						textFieldArchive.setText(anItem);
					}
					if (j == 2) {
						if (anItem.length() != 0){
							if (anItem.compareTo("Y") == 0){
								return(true);
							}else{
								return(false);
							}
						}else{
							return(false);
						}
					}
					j++;
				}else{
					// A markup line without ">" opens a block that spans several lines. The inner
					// loop consumes lines through the one containing ">", and that line is not
					// treated as data.
					if (-1 == anItem.indexOf(">")) {
						while((null != (anItem = in.readLine())) && (-1 == anItem.indexOf(">")));
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return(false);
	}

	/**
	 * Returns true only if the second data line of the default MAPI or SMTP properties record is
	 * non-empty; the first data line is ignored. A short reply or an exception gives false.
	 */
	private boolean GetProperties(boolean MAPI)  {
		int j = 1;
		try {
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			// The chosen table name appears twice: once after Action=Show and again as the
			// DBTableList value.
			if (MAPI)
				url = url.concat(AF_MailP);
			else
				url = url.concat(AF_SMTPP);
			url = url.concat(DB);
			url = url.concat(Des);
			url = url.concat(Value);
			url = url.concat("default");
			url = url.concat(List);
			if (MAPI)
				url = url.concat(AF_MailP);
			else
				url = url.concat(AF_SMTPP);
			URLConnection urlc = new URL(url).openConnection();
			urlc.setDefaultUseCaches(false);  
			urlc.setUseCaches(false);
			InputStreamReader inp = new InputStreamReader(urlc.getInputStream());
			BufferedReader in = new BufferedReader(inp);
	
			while ((anItem = in.readLine()) != null) {
				if (-1 == anItem.indexOf(answer)) { //Data record
	
					if (j == 2) {
						if (anItem.length() != 0){
							return(true);
						}
						return(false);
					}
					j++;
				}else{
					if (-1 == anItem.indexOf(">")) {
						while((null != (anItem = in.readLine())) && (-1 == anItem.indexOf(">")));
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return(false);
	}

	/**
	 * Saves in two requests. The first creates or updates the ITS_MAIL setting; if it fails, the
	 * error is shown in the status bar and false keeps buttonOk on this page. The second updates
	 * the ITS_MAIL entry with fixed counters; its failure is only printed, and true is still
	 * returned.
	 */
	private boolean SaveSettings()  {
		// Cleared before saving so that the next Print press opens the preview directly.
		print_changed = false;
		try {
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			// got is false only when setSettingForEdit found no existing record.
			if (!got) {
				url = url.concat(impath_new);
			}else{
				url = url.concat(impath_set);
			}
			// The record name is the table name plus "Return", followed directly by Body.
			url = url.concat(AF_MailS + "Return");
			url = url.concat(Body);
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat(ITS_MAIL);
			url = url.concat(Table);
			url = url.concat(AF_MailS);
			url = url.concat(User);
			url = url.concat("description" + S);
			url = url.concat(ITS_MAIL);
			url = url.concat(CrLf);
			url = url.concat("address" + S);
			url = url.concat(URLEncoder.encode(textFieldMailTo.getText()));
			url = url.concat(CrLf);
			url = url.concat("message" + S);
			url = url.concat(URLEncoder.encode(textFieldIdent.getText()));
			// Mail is appended after "@" only when it is present, and setSettingForEdit splits the
			// stored message at the first "@" to restore both fields. For example, Ident "Plant3"
			// and Mail "ops" are sent as "Plant3@ops".
			if (textFieldMail.getText().length() > 0)
				url = url.concat(URLEncoder.encode(AT + textFieldMail.getText()));
			url = url.concat(CrLf);
			url = url.concat("timemodel" + S);
			// Name and phone always share the timemodel value as name@phone, so two empty fields
			// still produce "@".
			url = url.concat(URLEncoder.encode(textFieldName.getText() + AT + textFieldPhone.getText()));
			url = url.concat(CrLf);
			url = url.concat("cc" + S);
			url = url.concat(URLEncoder.encode(textFieldCc.getText()));
			url = url.concat(CrLf);
			url = url.concat("subject" + S);
			url = url.concat(URLEncoder.encode("PRIMMAIL"));
			url = url.concat(CrLf);
			url = url.concat("typ" + S);
			url = url.concat(buttonMAPI.getLabel());
			url = url.concat(CrLf);
			URLConnection urlc = new URL(url).openConnection();
			urlc.setDefaultUseCaches(false);  
			urlc.setUseCaches(false);
			InputStreamReader inp = new InputStreamReader(urlc.getInputStream());
			BufferedReader in = new BufferedReader(inp);
		
			// Only the first reply line is read, and its content is not examined, so success means
			// the request completed without an exception.
			in.readLine();
			in.close();
		}catch (Exception e) {
			e.printStackTrace();
			showStatus(e.toString());
			return false;
		}
		try {
			
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath_set);
			url = url.concat(Body);
			url = url.concat(DB);
			url = url.concat(Des);
			url = url.concat(Value);
			url = url.concat(ITS_MAIL);
			url = url.concat(Table);
			url = url.concat(AF_Entry);
			url = url.concat(User);
			url = url.concat(Des + S);
			url = url.concat(ITS_MAIL);
			url = url.concat(CrLf);
			// Fixed entry values: status 1, one mail destination and zero for every other
			// destination type.
			url = url.concat("Status" + S);
			url = url.concat("1");
			url = url.concat(CrLf);
			url = url.concat("NumDestPagers" + S);
			url = url.concat(Null);
			url = url.concat(CrLf);
			url = url.concat("NumDestStations" + S);
			url = url.concat(Null);
			url = url.concat(CrLf);
			url = url.concat("NumDestMails" + S);
			url = url.concat("1");
			url = url.concat(CrLf);
			url = url.concat("NumDestExecs" + S);
			url = url.concat(Null);
			url = url.concat(CrLf);
			url = url.concat("NumDestBroadcasts" + S);
			url = url.concat(Null);
			url = url.concat(CrLf);
			url = url.concat("DestEventLog" + S);
			url = url.concat(Null);
			url = url.concat(CrLf);
			url = url.concat("NumDestPopup" + S);
			url = url.concat(Null);
			url = url.concat(CrLf);
			URLConnection urlc = new URL(url).openConnection();
			urlc.setDefaultUseCaches(false);  
			urlc.setUseCaches(false);
			InputStreamReader inp = new InputStreamReader(urlc.getInputStream());
			BufferedReader in = new BufferedReader(inp);
			
			in.readLine();
			in.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * With which true, stores the current archive field and Mail=Y; with false, restores the
	 * address kept in merkArchive and stores Mail=N. Failures are only printed.
	 */
	private void SetArchive(boolean which)  {
		try {
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath_set);
			url = url.concat(Body);
			url = url.concat(DB);
			url = url.concat(Des);
			url = url.concat(Value);
			url = url.concat("default");
			url = url.concat(Table);
			url = url.concat(AF_Arch);
			url = url.concat(User);
			url = url.concat(Des + S);
			url = url.concat("default");
			url = url.concat(CrLf);
			url = url.concat("Address" + S);
			if (which){
				url = url.concat(URLEncoder.encode(textFieldArchive.getText()));
			}else{
				url = url.concat(URLEncoder.encode(merkArchive));
			}
			url = url.concat(CrLf);
			url = url.concat("Mail" + S);
			if (which){
				url = url.concat("Y");
			}else{
				url = url.concat("N");
			}
			url = url.concat(CrLf);
			URLConnection urlc = new URL(url).openConnection();
			urlc.setDefaultUseCaches(false);  
			urlc.setUseCaches(false);
			InputStreamReader inp = new InputStreamReader(urlc.getInputStream());
			BufferedReader in = new BufferedReader(inp);
		
			in.readLine();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	private void buttonArchive_ActionPerformed(ActionEvent event)  {
		// The label shows the current mode. If it reads the archive label, archive mode turns off
		// and the label flips to the no-archive text, and the reverse otherwise; visibility and
		// the button check then follow the new mode.
		if ((buttonArchive.getLabel()).compareTo(jAppletServiceMailBundle.getString("buttonArchive_label")) == 0 ) {
			Archive = false;
			buttonArchive.setLabel(jAppletServiceMailBundle.getString("buttonNoArchive_label"));
		}else{
			Archive = true;
			buttonArchive.setLabel(jAppletServiceMailBundle.getString("buttonArchive_label"));
		}
		labelArchive.setVisible(Archive);
		textFieldArchive.setVisible(Archive);
		checkInput();
	}

	void buttonCancel_ActionPerformed(ActionEvent event)  {
		// With archive mode on but no address entered, the archive record is restored to the
		// remembered address with Mail=N before leaving.
		if (Archive)
			if (textFieldArchive.getText().length() == 0)
				SetArchive(false);
		// Returns to the Destination page in the current window, anchored at the grouptext
		// parameter.
		CallURL(file + "Destination.html#" + getParameter(grouptext), false, false);
	}

	void buttonHelp_ActionPerformed(ActionEvent event)  {
		CallURL(file.concat("ServiceMailSettingsHelp.html"), true, false);
	}

	private void buttonMAPI_ActionPerformed(ActionEvent event)  {
		// The same label-as-state toggle, applied to the mail type. Afterwards the properties
		// record of the newly chosen type is read again, and if it is empty, OK and Test are
		// disabled.
		if ((buttonMAPI.getLabel()).compareTo(jAppletServiceMailBundle.getString("buttonMAPI_label")) == 0 ) {// MAPI
			MAPI = false;
			buttonMAPI.setLabel(jAppletServiceMailBundle.getString("buttonSMTP_label"));
		}else{//SMTP
			MAPI = true;
			buttonMAPI.setLabel(jAppletServiceMailBundle.getString("buttonMAPI_label"));
		}
		prop_got = GetProperties(MAPI);
		checkInput();
	}

	void buttonOk_ActionPerformed(ActionEvent event)  {
		// The archive record is written only while the archive button is visible. If SaveSettings
		// fails, the applet stays on this page.
		if (buttonArchive.isVisible())
			SetArchive(Archive);
		if (!SaveSettings())
			return;
		CallURL(file + "Destination.html#" + getParameter(grouptext), false, false);
	}

	private void buttonPrint_ActionPerformed(ActionEvent event)  {
		// After any change (print_changed), the first press opens a save hint in the AddressOK
		// window and clears the flag, so a second press shows the preview.
		if (print_changed){
			CallURL(file.concat("savehintprint.htm"), true, true);
			print_changed = false;
		}else{
			String page;

			// The six fields are joined with "--" in the anchor without URL encoding, followed by
			// the mail-type label.
			String enc = textFieldMailTo.getText().concat("--");
			enc =enc.concat(textFieldCc.getText()).concat("--");
			enc =enc.concat(textFieldIdent.getText()).concat("--");
			enc =enc.concat(textFieldName.getText()).concat("--");
			enc =enc.concat(textFieldPhone.getText()).concat("--");
			enc =enc.concat(textFieldMail.getText()).concat("--");
			
			// Appends the MAPI label when the button shows it and the SMTP label in every other
			// case.
			if ((buttonMAPI.getLabel()).compareTo(jAppletServiceMailBundle.getString("buttonMAPI_label")) == 0 ) {// MAPI
				enc = enc.concat(jAppletServiceMailBundle.getString("buttonMAPI_label"));
			}else{//SMTP
				enc = enc.concat(jAppletServiceMailBundle.getString("buttonSMTP_label"));
			}
			enc = enc.concat("--");

			page = file.concat("PrintPrevServMailSet.html");
			String pageAnchor = page.concat("#");
			CallURL(pageAnchor.concat(enc), true, true);
		}
	}

	/**
	 * Opens the MAPI or SMTP properties page in the current window, anchored at grouptext, with
	 * the form state after "?" in the format that resetSetting parses.
	 */
	private void buttonProperties_ActionPerformed(ActionEvent event)  {
		String page = Empty;
		if (MAPI)
			page = file.concat("MailProperties.html");
		else
			page = file.concat("SMTPProperties.html");
		String address = page.concat("#");
		address = address + getParameter(grouptext);
		address = address.concat("?");
		CallURL(address.concat(encodeSettings()), false, false);
	}

	private void buttonTestAddress_ActionPerformed(ActionEvent event)  {
		String respons = Empty;

		// Shows AddressOK.html?0 in the AddressOK window before the request; after the reply, the
		// same window is loaded with the response in the anchor and "?1".
		String page = file.concat("AddressOK.html");
		CallURL(page.concat("?0"), true, true);
		try {
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath_set);
			url = url.concat("DoTestMail");
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat(List);
			url = url.concat(AF_MailS);
			url = url.concat("&DBPath=");
			// DBPath joins RootPath, RootDirectory and Application with encoded slashes, then adds
			// a fixed suffix.
			url = url.concat(getParameter("RootPath") + "%2F");
			url = url.concat(getParameter("RootDirectory") + "%2F");
			url = url.concat(getParameter("Application"));
			url = url.concat("%2Fuid%2F1%2FTest");
			url = url.concat("&ParameterList=");
			url = url.concat("&UserValue=");
			// Unlike SaveSettings, the message here carries the ident, a timestamp, and then name,
			// phone and mail on separate lines.
			url = url.concat("description" + S + ITS_MAIL + CrLf);
			url = url.concat("address" + S);
			url = url.concat(URLEncoder.encode(textFieldMailTo.getText()));
			url = url.concat(CrLf);
			url = url.concat("message" + S);
			url = url.concat(URLEncoder.encode(textFieldIdent.getText()));
			java.util.Date d = new java.util.Date();
			// A yyyyMMddHHmmss stamp is cut from this string. With this pattern the first "." is
			// at index 2, so the day and the month are the two digits before each dot, and the
			// remainder begins with the four-digit year.
			String now = new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(d);
			int pos = now.indexOf(".");
			int pos_c = 0;
			String day = "";
			if (pos == -1){
				pos = now.indexOf("-");
				if (pos != -1)
					pos_c = 1;
			}
			if (pos < 2)
				day = day.concat("0");
			day = day.concat(now.substring(0, pos));

			now = now.substring(pos + 1);
			pos = now.indexOf(".");
			String month = "";
			if (pos == -1)
				pos = now.indexOf("-");
			if (pos < 2)
				month = month.concat("0");
			
			if (pos > 2)
				pos = 2;
			month = month.concat(now.substring(0, pos));
			
			now = now.substring(pos + 1);
			String year = "";
			if (pos_c == 0){
				year = now.substring(0, 4);
			}else{
				String Year = "xx";
				now = Year.concat(now);
				year = Year.concat(now.substring(0, 4));
			}
			// After day and month are removed, now reads "yyyy HH:mm:ss", so the ranges 5-7, 8-10
			// and 11-13 give hour, minute and second. The 14-digit stamp is appended after "-".
			String stamp = year.concat(month);
			stamp = stamp.concat(day);
			stamp = stamp.concat(now.substring(5, 7));
			stamp = stamp.concat(now.substring(8, 10));
			stamp = stamp.concat(now.substring(11, 13));
			url = url.concat("-" + stamp);
			url = url.concat(URLEncoder.encode("\n" + textFieldName.getText()));
			url = url.concat(URLEncoder.encode("\n" + textFieldPhone.getText()));
			url = url.concat(URLEncoder.encode("\n" + textFieldMail.getText()));
			url = url.concat(CrLf);
			url = url.concat("subject" + S);
			url = url.concat(URLEncoder.encode(TestSubject));
			url = url.concat(CrLf);
			url = url.concat("typ" + S);
			url = url.concat(buttonMAPI.getLabel());
			url = url.concat(CrLf);
			URLConnection urlc = new URL(url).openConnection();
			urlc.setDefaultUseCaches(false);  
			urlc.setUseCaches(false);
			InputStreamReader inp = new InputStreamReader(urlc.getInputStream());
			BufferedReader in = new BufferedReader(inp);
			
			// Non-empty data lines are concatenated without separators into the response. An
			// exception leaves the response empty, and the result page still opens.
			while ((anItem = in.readLine()) != null) {
				if (-1 == anItem.indexOf(answer)) { //Data record
					if (anItem.compareTo(Empty)!= 0)
						respons = respons.concat(anItem);
				}else{
					if (-1 == anItem.indexOf(">"))
						while((null != (anItem = in.readLine())) && (-1 == anItem.indexOf(">")));
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		page = file.concat("AddressOK.html");
		String withResponse = page.concat("#").concat(respons);
		CallURL(withResponse.concat("?1"), true, true);
	}
	
	/**
	 * Enables OK and Test only when MailTo, Ident, Name and Phone are non-empty, the properties
	 * record has data, and, in archive mode, an archive address is set; Cc and Mail are optional.
	 * Every call also marks the form as changed for Print.
	 */
	private void checkInput() {
		print_changed = true;
		boolean ok = true;
		if (textFieldMailTo.getText().length() == 0) ok = false;
		if (textFieldIdent.getText().length() == 0) ok = false;
		if (textFieldName.getText().length() == 0) ok = false;
		if (textFieldPhone.getText().length() == 0) ok = false;
		if (prop_got == false) ok = false;
		if ( Archive == true)
			if (textFieldArchive.getText().length() == 0) ok = false;
		if (ok){
			buttonOk.setEnabled(true);
			buttonTestAddress.setEnabled(true);
		}else{
			buttonOk.setEnabled(false);
			buttonTestAddress.setEnabled(false);
		}
	}

    /**
     * Turns '+' into a space and each %XX into the char with that hex value. The chars are then
     * converted to ISO-8859-1 bytes and decoded with the platform default charset. For example,
     * "%C3%A9" gives chars 0xC3 and 0xA9, which a UTF-8 default charset reads as "é".
     */
    public String decode(String userstring) throws Exception	{
	    StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < userstring.length(); i++) {
            char c = userstring.charAt(i);
            switch (c) {
                case '+':
                    buffer.append(' ');
                    break;
                case '%':
                    try {
                        // Non-hex digits raise IllegalArgumentException. A '%' followed by fewer
                        // than two characters makes substring throw
                        // StringIndexOutOfBoundsException instead.
                        buffer.append( (char) Integer.parseInt(userstring.substring(i + 1, i + 3), 16));
                        // Skips the two hex digits just consumed; the loop's i++ steps past the
                        // last one.
                        i += 2;
                    }catch (NumberFormatException e) {
                        throw new IllegalArgumentException();
                    }
                    break;
                default:
                    buffer.append(c);
                    break;
            }
        } 
		// Every char is below 256 at this point, so ISO-8859-1 maps each one to exactly one byte.
		byte[] b = buffer.toString().getBytes("8859_1");
        return new String(b);	
	}

	/**
	 * Produces MM before each of the six URL-encoded fields and before the encoded mail-type
	 * label. The leading MM is what run checks for in the edittext parameter.
	 */
	private String encodeSettings()	{
		String encoded = MM;
		encoded += URLEncoder.encode(textFieldMailTo.getText());
		encoded += MM;
		encoded += URLEncoder.encode(textFieldCc.getText());
		encoded += MM;
		encoded += URLEncoder.encode(textFieldIdent.getText());
		encoded += MM;
		encoded += URLEncoder.encode(textFieldName.getText());
		encoded += MM;
		encoded += URLEncoder.encode(textFieldPhone.getText());
		encoded += MM;
		encoded += URLEncoder.encode(textFieldMail.getText());
		encoded += MM;
		encoded += URLEncoder.encode(buttonMAPI.getLabel());
		return encoded;
    }

	class SymAction implements ActionListener {
		/**
		 * Dispatches by comparing the event source with each button by identity.
		 */
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == buttonOk)
				buttonOk_ActionPerformed(event);
			else if (object == buttonCancel)
				buttonCancel_ActionPerformed(event);
			else if (object == buttonPrint)
				buttonPrint_ActionPerformed(event);
			else if (object == buttonHelp)
				buttonHelp_ActionPerformed(event);
			else if (object == buttonTestAddress)
				buttonTestAddress_ActionPerformed(event);
			else if (object == buttonProperties)
				buttonProperties_ActionPerformed(event);
			else if (object == buttonMAPI)
				buttonMAPI_ActionPerformed(event);
			else if (object == buttonArchive)
				buttonArchive_ActionPerformed(event);
		}
	}

	class SymText implements TextListener {
		/**
		 * Handles only the five fields registered in init; Cc and Mail have no listener, so
		 * editing just those fields does not call checkInput.
		 */
		public void textValueChanged(TextEvent event) {
			Object object = event.getSource();
			if (object == textFieldMailTo)
				textFieldMailTo_TextValueChanged(event);
			else if (object == textFieldIdent)
				textFieldIdent_TextValueChanged(event);
			else if (object == textFieldName)
				textFieldName_TextValueChanged(event);
			else if (object == textFieldPhone)
				textFieldPhone_TextValueChanged(event);
			else if (object == textFieldArchive)
				textFieldArchive_TextValueChanged(event);
		}
	}

	public void init(){
		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
		
		file = path = getDocumentBase().toString();
		int pos = file.lastIndexOf(SLASH);
		file = file.substring(0, pos + 1);
		int slashes = path.indexOf("//");
		pos = path.substring(slashes + 2).indexOf(SLASH);
		path = path.substring(0, slashes + pos + 2 + 1);

		// Missing parameters fall back to "scripts" and ".exe", so appli defaults to
		// "scripts/DBAsciiAccess.exe?".
		cgi = getParameter("CGIDirectory");
		if (cgi == null)
			cgi = "scripts";
		suff = getParameter("AppSuffix");
		if (suff == null)
			suff = ".exe";
		appli = cgi.concat(appl);
		appli = appli.concat(suff);
		appli = appli.concat("?");
		// The Application parameter must be present, because concat with null throws
		// NullPointerException.
		dir = dir.concat(getParameter("Application"));
		//{{INIT_CONTROLS
		getContentPane().setLayout(null);
		// With the null layout, each control's position and size come only from the setBounds
		// calls below.
		setSize(468,312);
		labelMailTo.setText(jAppletServiceMailBundle.getString("labelMailTo_text"));
		getContentPane().add(labelMailTo);
		labelMailTo.setBounds(12,24,74,25);
		getContentPane().add(textFieldMailTo);
		textFieldMailTo.setBounds(96,24,254,28);
		labelCc.setText(jAppletServiceMailBundle.getString("labelCc_text"));
		getContentPane().add(labelCc);
		labelCc.setBounds(12,60,80,25);
		getContentPane().add(textFieldCc);
		textFieldCc.setBounds(96,60,254,28);
		labelIdent.setText(jAppletServiceMailBundle.getString("labelIdent_text"));
		getContentPane().add(labelIdent);
		labelIdent.setBounds(12,120,80,25);
		getContentPane().add(textFieldIdent);
		textFieldIdent.setBounds(96,120,254,28);
		labelName.setText(jAppletServiceMailBundle.getString("labelName_text"));
		getContentPane().add(labelName);
		labelName.setBounds(12,156,80,25);
		getContentPane().add(textFieldName);
		textFieldName.setBounds(96,156,254,28);
		labelPhone.setText(jAppletServiceMailBundle.getString("labelPhone_text"));
		getContentPane().add(labelPhone);
		labelPhone.setBounds(12,192,80,25);
		getContentPane().add(textFieldPhone);
		textFieldPhone.setBounds(96,192,254,28);
		labelMail.setText(jAppletServiceMailBundle.getString("labelMail_text"));
		getContentPane().add(labelMail);
		labelMail.setBounds(12,228,80,25);
		getContentPane().add(textFieldMail);
		textFieldMail.setBounds(96,228,254,28);
		labelArchive.setText(jAppletServiceMailBundle.getString("labelArchive_text"));
		getContentPane().add(labelArchive);
		labelArchive.setBounds(12,90,80,25);
		getContentPane().add(textFieldArchive);
		textFieldArchive.setBounds(96,90,254,28);
		// The archive row starts hidden; run shows it only when the archive record reads as on.
		labelArchive.setVisible(false);
		textFieldArchive.setVisible(false);
		buttonHelp.setLabel(jAppletServiceMailBundle.getString("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(java.awt.Color.lightGray);
		buttonHelp.setBounds(360,264,73,26);
		buttonOk.setLabel(jAppletServiceMailBundle.getString("buttonOk_label"));
		getContentPane().add(buttonOk);
		buttonOk.setBackground(java.awt.Color.lightGray);
		buttonOk.setBounds(24,264,73,26);
		buttonCancel.setLabel(jAppletServiceMailBundle.getString("buttonCancel_label"));
		getContentPane().add(buttonCancel);
		buttonCancel.setBackground(java.awt.Color.lightGray);
		buttonCancel.setBounds(120,264,73,26);
		buttonPrint.setLabel(jAppletServiceMailBundle.getString("buttonPrint_label"));
		getContentPane().add(buttonPrint);
		buttonPrint.setBackground(java.awt.Color.lightGray);
		buttonPrint.setBounds(216,264,100,26);
		
		// the MAPI toggle is only offered when the MAPI label is "MAPI" and the CGI runs as .exe
		String MAPILabel = "MAPI";
		// The starting label is the SMTP text, which matches run's starting value MAPI = false.
		buttonMAPI.setLabel(jAppletServiceMailBundle.getString("buttonSMTP_label"));
		// When the button is not added to the pane, its label still records the mail type sent
		// with each save and test.
		if ((MAPILabel.compareTo(jAppletServiceMailBundle.getString("buttonMAPI_label")) == 0) && (suff.compareTo(".exe") == 0) ){ 
			getContentPane().add(buttonMAPI);
			buttonMAPI.setBackground(java.awt.Color.lightGray);
			buttonMAPI.setBounds(360,24,89,24);
		}
		buttonTestAddress.setLabel(jAppletServiceMailBundle.getString("buttonTestAddress_label"));
		getContentPane().add(buttonTestAddress);
		buttonTestAddress.setBackground(java.awt.Color.lightGray);
		buttonTestAddress.setBounds(360,96,89,24);
		// Test and Properties start disabled; run enables Properties, and checkInput decides Test.
		buttonTestAddress.setEnabled(false);
		buttonProperties.setLabel(jAppletServiceMailBundle.getString("buttonProperties_label"));
		getContentPane().add(buttonProperties);
		buttonProperties.setBackground(java.awt.Color.lightGray);
		buttonProperties.setBounds(360,60,89,24);
		buttonProperties.setEnabled(false);
		buttonArchive.setLabel(jAppletServiceMailBundle.getString("buttonNoArchive_label"));
		getContentPane().add(buttonArchive);
		buttonArchive.setBackground(java.awt.Color.lightGray);
		buttonArchive.setBounds(360,132,89,24);
		buttonArchive.setEnabled(true);
		// Hidden from the start; run and buttonOk act on the archive record only while this button
		// is visible.
		buttonArchive.setVisible(false);

		//}}

		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		// One SymAction instance serves all eight buttons.
		buttonOk.addActionListener(lSymAction);
		buttonCancel.addActionListener(lSymAction);
		buttonHelp.addActionListener(lSymAction);
		buttonPrint.addActionListener(lSymAction);
		buttonMAPI.addActionListener(lSymAction);
		buttonProperties.addActionListener(lSymAction);
		buttonTestAddress.addActionListener(lSymAction);
		buttonArchive.addActionListener(lSymAction);
		SymText aSymText = new SymText();
		textFieldMailTo.addTextListener(aSymText);
		textFieldIdent.addTextListener(aSymText);
		textFieldName.addTextListener(aSymText);
		textFieldPhone.addTextListener(aSymText);
		textFieldArchive.addTextListener(aSymText);
		//}}
	}

	void textFieldMailTo_TextValueChanged(TextEvent event)	{
		checkInput();
	}
	
	void textFieldIdent_TextValueChanged(TextEvent event)	{
		checkInput();
	}
	
	void textFieldName_TextValueChanged(TextEvent event)	{
		checkInput();
	}
	
	void textFieldPhone_TextValueChanged(TextEvent event)	{
		checkInput();
	}

	/**
	 * Skips the leading 10-character MM, then for each of six fields takes the text up to the next
	 * MM, decodes it and continues 10 characters past that MM. The remainder is the mail-type
	 * label, used without decoding. A missing separator makes substring throw; the exception is
	 * printed, and fields already set keep their new values.
	 */
	private void resetSetting(String par) {
		try {
			String rest0 = par.substring(10);
			int end = rest0.indexOf(MM);
			textFieldMailTo.setText(decode(rest0.substring(0,end)));
			String rest1 = rest0.substring(end + 10);
			end = rest1.indexOf(MM);
			textFieldCc.setText(decode(rest1.substring(0,end)));
			String rest2 = rest1.substring(end + 10);
			end = rest2.indexOf(MM);
			textFieldIdent.setText(decode(rest2.substring(0,end)));
			String rest3 = rest2.substring(end + 10);
			end = rest3.indexOf(MM);
			textFieldName.setText(decode(rest3.substring(0,end)));
			String rest4 = rest3.substring(end + 10);
			end = rest4.indexOf(MM);
			textFieldPhone.setText(decode(rest4.substring(0,end)));
			String rest5 = rest4.substring(end + 10);
			end = rest5.indexOf(MM);
			textFieldMail.setText(decode(rest5.substring(0,end)));
			String rest6 = rest5.substring(end + 10);
			// An empty label leaves the button text as it is, but MAPI is still set from the
			// comparison below.
			if (rest6.compareTo(Empty) != 0)
				buttonMAPI.setLabel(rest6);
			if (rest6.compareTo(jAppletServiceMailBundle.getString("buttonMAPI_label")) == 0 ) 
				MAPI = true;
			else
				MAPI=false;
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

   /**
    * Starts with MAPI and Archive off. Loads the form from the edittext parameter when it begins
    * with MM, otherwise from the server, then reads the properties record for the resulting type
    * and, if the archive button is visible, the archive record. print_changed is cleared after the
    * final checkInput, so loading alone does not count as a change.
    */
   public void run() {	// read settings
		String par = getParameter("edittext");
		MAPI = false;
		Archive = false;
		if (par != null && par.startsWith(MM)) {
			resetSetting(par);
		} else {
			setSettingForEdit();
		}
		buttonProperties.setEnabled(true);
		prop_got = GetProperties(MAPI);		
		if (buttonArchive.isVisible()) {
			Archive = GetArchive();
			if (Archive)
				buttonArchive.setLabel(jAppletServiceMailBundle.getString("buttonArchive_label"));
			labelArchive.setVisible(Archive);
			textFieldArchive.setVisible(Archive);
			// Keeps the loaded address so that Cancel or a save with archive off can restore it
			// through SetArchive(false).
			merkArchive = textFieldArchive.getText();
		}
		checkInput();	
		print_changed = false;
   }

	private void setSettingForEdit()  {
		String mail = ITS_MAIL;
		try {
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat(AF_MailS);
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat(mail);
			url = url.concat(List);
			url = url.concat(AF_MailS);
			url = url.concat(Sort);
			URLConnection urlc = new URL(url).openConnection();
			urlc.setDefaultUseCaches(false);  
			urlc.setUseCaches(false);
			InputStreamReader inp = new InputStreamReader(urlc.getInputStream());
			BufferedReader in = new BufferedReader(inp);
			int j = 1, k;
			
			// got is assumed true and is cleared only when the server reports the record unknown.
			got = true;
			// here we read the data
			while ((anItem = in.readLine()) != null) {
				if (-1 == anItem.indexOf(answer)) { //Data record

						if (j == 1) {
							if ((anItem.compareTo("<! Value unknown !>")) == 0){
								got = false;
								return;
							}
						}else if (j == 2) {
							textFieldMailTo.setText(anItem);
						}else if (j == 3) {
							// Splits at the first "@" only when it is not the first character.
							// "Plant3@ops" gives Ident "Plant3" and Mail "ops", while a value
							// starting with "@" goes whole into Ident.
							k = anItem.indexOf(AT);
							if (k > 0) {
								textFieldIdent.setText(anItem.substring(0, k));
								textFieldMail.setText(anItem.substring(k + 1));
							}else{
								textFieldIdent.setText(anItem);
							}
						}else if (j == 4) {
							k = anItem.indexOf(AT);
							if (k > 0) {
								textFieldName.setText(anItem.substring(0, k));
								textFieldPhone.setText(anItem.substring(k + 1));
							}else{
								textFieldName.setText(anItem);
							}
						}else if (j == 5) {
							textFieldCc.setText(anItem);
						}else if (j == 6) {
							// subject
						}else if (j == 7) {
							// An empty type line leaves the label and the MAPI flag unchanged.
							if (anItem.compareTo(Empty) != 0) {
								buttonMAPI.setLabel(anItem);
								if ((anItem.compareTo(jAppletServiceMailBundle.getString("buttonMAPI_label"))) != 0 ) {
									MAPI = false;
								}else{
									MAPI = true;
								}
							}
						}
						j++;
				}else{
				// The unknown-record reply contains the markup prefix, so it is recognised here
				// before any data line; got is cleared and the fields are left as they are.
				if ((j == 1) && (anItem.compareTo("<! Value unknown !>") == 0)){
					got = false;
					return;
				}
				if (-1 == anItem.indexOf(">")) {
						while((null != (anItem = in.readLine())) && (-1 == anItem.indexOf(">")));
				}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void start()	{
		// Defers run to the event dispatch thread, so loading starts after init returns and its
		// network reads happen on that thread.
		javax.swing.SwingUtilities.invokeLater(this);
	}
	
	void textFieldArchive_TextValueChanged(TextEvent event)
	{
		checkInput();
	}
}
