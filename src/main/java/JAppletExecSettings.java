/*
 * Provides an applet form for creating or editing one command setting (description, command,
 * working directory, time model) stored by a server-side database script reached over HTTP GET.
 * init derives the base URLs from the document base and applet parameters and builds the form;
 * start fills the time-model list from the server, then schedules run on the event thread, which
 * preloads the fields and enables the buttons. Every text or choice change goes through
 * checkInput, which gates the OK button. OK sends one or three requests and then navigates back to
 * the listing page; the other buttons only navigate.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;


public class JAppletExecSettings extends javax.swing.JApplet implements Runnable {
	Label labelDescription = new Label();
	Label labelCommand = new Label();
	Label labelDirectory = new Label();
	Label labelTM = new Label();
	TextField textFieldDescription = new TextField();
	TextField textFieldCommand = new TextField();
	TextField textFieldDirectory = new TextField();
	Choice choiceTM = new Choice();
	Button buttonTMSettings = new Button();
	Button buttonOK = new Button();
	Button buttonCancel = new Button();
	Button buttonHelp = new Button();
	Button buttonPrint = new Button();
	/**
	 * ok is the last checkInput verdict; got stays false until run finishes, so OK stays disabled
	 * while preloading; print_changed marks edits not yet saved.
	 */
	boolean ok = false;
	boolean got = false;
	boolean print_changed = false;
	/**
	 * Grows to "Application=" plus the Application parameter in init; it is appended to every
	 * request URL.
	 */
	String dir = "Application=";
	/**
	 * Response lines containing this marker start a skipped block that ends at the first line
	 * containing ">".
	 */
	static final String answer = "<!";
	static final String appl = "/DBAsciiAccess";
	static final String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	static final String impath_set =
		"&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String impath_new =
		"&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
	static final String Body = "DBAsciiAccessBody";
	static final String DB = "&DBElement=";
	static final String Value = "&DBValue=";
	static final String List = "&DBList=snism&UserValue=&DBTableList=";
	static final String User = "&DBList=snism&UserValue=";
	static final String Table = "&DBTableList=";
	static final String Sort = "&Sorting=";
	static final String CrLf = "%2C%2C";
	static final String AF_ExecS = "AlarmFwd_ExecSetting";
	static final String AF_Entry = "AlarmFwd_Entry";
	static final String edittext = "edittext";
	/**
	 * Ten characters long; resetSetting relies on that length when it skips separators.
	 */
	static final String MM = "%252B%252B";
	static final String S = "--";
	static final String Empty = "";
	static final String SLASH = "/";

	/**
	 * These are static, so every instance of this class in the same class loader shares them;
	 * file, path, cgi, suff and appli are set in init before any request is built.
	 */
	static String anItem = "";
	static String url = "";
	static String file = "";
	static String path = "";
	static String appli = "";
	static String cgi = "";
	static String suff = "";

	static ResourceBundle jAppletExecSettingsBundle = ResourceBundle.getBundle("JAppletExecSettingsBundle");

	/**
	 * Opens address in a new browser window when newWindow is true, otherwise replaces the current
	 * page; a malformed address is only printed, since MalformedURLException is an IOException.
	 */
	private void CallURL(String address, boolean newWindow) {
		try {
			URL u = new URL(address);
			if (newWindow)
				getAppletContext().showDocument(u, "_blank");
			else
				getAppletContext().showDocument(u);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the time-model list from a Show query: each non-empty response line outside a
	 * skipped block becomes one item. Clearing first keeps repeated start calls from adding
	 * duplicates.
	 */
	public void GetTM() {
		choiceTM.removeAll();
		try {
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat("AlarmFwd_TMNameSetting");
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat(List);
			url = url.concat("AlarmFwd_TMSetting");
			url = url.concat(Sort);

			URL baseURL = new URL(url);
			URLConnection conn = baseURL.openConnection();
			conn.setDefaultUseCaches(false);
			conn.setUseCaches(false);
			InputStreamReader input = new InputStreamReader(conn.getInputStream());
			BufferedReader in = new BufferedReader(input);

			while ((anItem = in.readLine()) != null) {
				if (anItem.indexOf(answer) != -1) {
					// When the marker line also holds ">", only that line is dropped; otherwise
					// lines are read and dropped up to and including the first one containing ">".
					if (anItem.indexOf(">") != -1) continue; else while (
						(anItem = in.readLine()) != null
							&& anItem.indexOf(">") == -1)
						continue;
					continue;
				}

				if (anItem.compareTo(Empty) != 0)
					choiceTM.addItem(anItem);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// An empty list makes select(0) throw IllegalArgumentException, which is ignored so
			// the list just stays empty.
			choiceTM.select(0);
		} catch (java.lang.IllegalArgumentException e) {}

	}

	/**
	 * Leaves the form without saving, going back to the group's anchor on Execute.html in the same
	 * window.
	 */
	private void buttonCancel_ActionPerformed(ActionEvent event) {

		String target;
		target = file.concat("Execute.html");
		target = target.concat("#");
		target = target + getParameter("grouptext");
		this.CallURL(target, false);
	}

	private void buttonHelp_ActionPerformed(ActionEvent event) {
		String target;
		target = file.concat("ExecSettingsHelp.html");
		CallURL(target, true);
	}

	/**
	 * Saves the form. An editable description means a new entry (Action=New), otherwise the
	 * existing one is updated (Action=Set). Fields are sent as name--value pairs separated by
	 * CrLf. For a new entry, two more requests add the group's link row and update its entry
	 * record. Navigation happens only if the first request succeeds.
	 */
	private void buttonOK_ActionPerformed(ActionEvent event) {
		// Cleared before the ok check, so pressing OK also clears the unsaved-edits flag even when
		// nothing is sent.
		print_changed = false;
		String text = "";
		if (!ok)
			return;

		try {

			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			if (textFieldDescription.isEditable())
				url = url.concat(impath_new);
			else
				url = url.concat(impath_set);
			url = url.concat("AlarmFwd_ExecSettingReturn");

			url = url.concat(Body);
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat(URLEncoder.encode(textFieldDescription.getText()));
			url = url.concat(Table);
			url = url.concat(AF_ExecS);

			url = url.concat(User);
			url = url.concat("description--");
			url = url.concat(URLEncoder.encode(textFieldDescription.getText()));
			url = url.concat(CrLf);
			url = url.concat("command--");

			// With the default ".exe" suffix, command and directory are sent upper-cased; any
			// other suffix keeps their case.
			if (suff.compareTo(".exe") == 0)
				text = textFieldCommand.getText().toUpperCase();
			else
				text = textFieldCommand.getText();
			url = url.concat(URLEncoder.encode(text));

			url = url.concat(CrLf);
			url = url.concat("workingdir--");

			if (suff.compareTo(".exe") == 0)
				text = textFieldDirectory.getText().toUpperCase();
			else
				text = textFieldDirectory.getText();
			url = url.concat(URLEncoder.encode(text));

			url = url.concat(CrLf);
			url = url.concat("timemodel--");
			url = url.concat(URLEncoder.encode(choiceTM.getSelectedItem()));
			url = url.concat(CrLf);

			URL baseURL = new URL(url);
			URLConnection conn = baseURL.openConnection();
			conn.setDefaultUseCaches(false);
			conn.setUseCaches(false);
			InputStreamReader input = new InputStreamReader(conn.getInputStream());
			BufferedReader in = new BufferedReader(input);
			// Only the first response line is read and ignored; opening the stream is what makes
			// the request happen.
			in.readLine();

			in.close();

		} catch (Exception e) {
			e.printStackTrace();
			// A failed save shows the exception in the status bar and keeps the user on the form.
			showStatus(e.toString());
			return;
		}

		// Errors in these follow-up requests are only printed; the page still navigates
		// afterwards.
		if (textFieldDescription.isEditable()) {
			try {

				url = path;
				url = url.concat(appli);
				url = url.concat(dir);
				url = url.concat(impath_new);
				url = url.concat(Body);
				url = url.concat(DB);
				url = url.concat("Description");
				url = url.concat(Value);
				url = url.concat(URLEncoder.encode(getParameter("grouptext")));
				url = url.concat(Table);
				url = url.concat("AlarmFwd_Exec");

				url = url.concat(User);
				url = url.concat("Description--");
				url = url.concat(URLEncoder.encode(getParameter("grouptext")));
				url = url.concat(CrLf);
				url = url.concat("ExecName--");
				url = url.concat(URLEncoder.encode(textFieldDescription.getText()));
				url = url.concat(CrLf);

				URL baseURL = new URL(url);
				URLConnection conn = baseURL.openConnection();
				conn.setDefaultUseCaches(false);
				conn.setUseCaches(false);
				InputStreamReader input = new InputStreamReader(conn.getInputStream());
				BufferedReader in = new BufferedReader(input);
				in.readLine();
				in.close();

				url = path;
				url = url.concat(appli);
				url = url.concat(dir);
				url = url.concat(impath_set);
				url = url.concat(Body);
				url = url.concat(DB);
				url = url.concat("Description");
				url = url.concat(Value);
				url = url.concat(URLEncoder.encode(getParameter("grouptext")));
				url = url.concat(User);
				url = url.concat(Table);
				url = url.concat(AF_Entry);
				url = url.concat(User);
				url = url.concat("NumDestExecs--");
				url = url.concat(MM);
				url = url.concat(CrLf);

				baseURL = new URL(url);
				conn = baseURL.openConnection();
				conn.setDefaultUseCaches(false);
				conn.setUseCaches(false);
				input = new InputStreamReader(conn.getInputStream());
				in = new BufferedReader(input);
				in.readLine();
				in.close();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// Returns to Execute.html at the group's anchor, passing the encoded description after
		// "?".
		String target;
		target = file.concat("Execute.html");
		target = target.concat("#");
		target = target + getParameter("grouptext");
		target = target.concat("?");
		target = target.concat(URLEncoder.encode(textFieldDescription.getText()));
		CallURL(target, false);
	}

	/**
	 * The first press after an edit opens savehintprint.htm instead of the preview and clears the
	 * flag, so the next press shows the preview. The preview fragment joins the raw values with
	 * "--", e.g. description "a", command "b", empty directory, time model "t" gives
	 * "a--b----t--".
	 */
	private void buttonPrint_ActionPerformed(ActionEvent event) {
		String target;

		if (print_changed == true) {
			target = file.concat("savehintprint.htm");
			CallURL(target, true);
			print_changed = false;
		} else {
			target = textFieldDescription.getText().concat(S);
			target = target.concat(textFieldCommand.getText());
			target = target.concat(S);
			target = target.concat(textFieldDirectory.getText());
			target = target.concat(S);
			target = target.concat(choiceTM.getSelectedItem());
			target = target.concat(S);
			target = file.concat("PrintPrevExeSet.html").concat("#").concat(target);
			CallURL(target, true);
		}
	}

	/**
	 * Moves to TimeModel.html and carries the current, unsaved form state after "?e": MM, then 1
	 * or 0 for whether the description is editable, then description, command, directory and time
	 * model, each preceded by MM. resetSetting reads the same field order.
	 */
	private void buttonTMSettings_ActionPerformed(ActionEvent event) {
		String target;

		target = file.concat("TimeModel.html");
		target = target.concat("#");
		target = target + getParameter("grouptext");
		target = target.concat("?");
		target = target.concat("e");
		target = target.concat(MM);
		if (textFieldDescription.isEditable() == true)
			target = target.concat("1");
		else
			target = target.concat("0");
		target = target.concat(MM);
		target = target.concat(URLEncoder.encode(textFieldDescription.getText()));
		target = target.concat(MM);
		target = target.concat(URLEncoder.encode(textFieldCommand.getText()));
		target = target.concat(MM);
		target = target.concat(URLEncoder.encode(textFieldDirectory.getText()));
		target = target.concat(MM);
		target = target.concat(URLEncoder.encode(choiceTM.getSelectedItem()));

		CallURL(target, false);
	}

	/**
	 * The form is valid when description and command are non-empty and preloading is done; the
	 * directory may be empty. Every call also marks the form as changed.
	 */
	void checkInput() {
		ok = true;
		print_changed = true;

		if (textFieldDescription.getText().length() == 0)
			ok = false;

		if (textFieldCommand.getText().length() == 0)
			ok = false;

		if (got == false)
			ok = false;

		if (ok)
			buttonOK.setEnabled(true);
		else
			buttonOK.setEnabled(false);
	}

	private void choiceTM_ItemStateChanged(ItemEvent event) {
		checkInput();
	}

	/**
	 * Reverses form encoding: "+" becomes a space and "%xx" becomes the char with hex code xx,
	 * e.g. "a%41+b" gives "aA b". The chars are then turned into ISO-8859-1 bytes and decoded with
	 * the platform default charset, so multi-byte sequences sent as %xx are rebuilt. A bad hex
	 * pair throws IllegalArgumentException; a "%" too close to the end throws from substring.
	 */
	public String decode(String s) throws Exception {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '+' :
					sb.append(' ');
					break;
				case '%' :
					try {
						sb.append(
							(char) Integer.parseInt(
								s.substring(i + 1, i + 3),
								16));
						i += 2;
					} catch (NumberFormatException e) {
						throw new IllegalArgumentException();
					}
					break;
				default :
					sb.append(c);
					break;
			}
		}
		byte[] ba = sb.toString().getBytes("8859_1");
		return new String(ba);
	}
	public void init() {
		// The Swing client property tells the root pane not to run its system event queue access
		// check.
		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
		file = path = getDocumentBase().toString();
		int pos = file.lastIndexOf(SLASH);
		file = file.substring(0, pos + 1);
		int after_http = path.indexOf("//") + 2;
		pos = path.substring(after_http).indexOf(SLASH);
		path = path.substring(0, pos + after_http + 1);

		cgi = getParameter("CGIDirectory");
		if (cgi == null) {
			cgi = "scripts";
		}

		suff = getParameter("AppSuffix");
		if (suff == null) {
			suff = ".exe";
		}
		// With default parameters this gives "scripts/DBAsciiAccess.exe?", placed after path in
		// every request URL.
		appli = cgi.concat(appl).concat(suff).concat("?");
		dir = dir.concat(getParameter("Application"));

		// Absolute layout: every component below gets fixed bounds in a 446x223 area.
		getContentPane().setLayout(null);
		setSize(446, 223);
		labelDescription.setText(jAppletExecSettingsBundle.getString("labelDescription_text"));
		getContentPane().add(labelDescription);
		labelDescription.setBounds(24, 24, 84, 24);
		labelCommand.setText(jAppletExecSettingsBundle.getString("labelCommand_text"));
		getContentPane().add(labelCommand);
		labelCommand.setBounds(24, 60, 84, 24);
		labelDirectory.setText(jAppletExecSettingsBundle.getString("labelDirectory_text"));
		getContentPane().add(labelDirectory);
		labelDirectory.setBounds(24, 96, 104, 24);
		labelTM.setText(jAppletExecSettingsBundle.getString("labelTM_text"));
		getContentPane().add(labelTM);
		labelTM.setBounds(24, 132, 84, 24);
		getContentPane().add(textFieldDescription);
		textFieldDescription.setBounds(128, 24, 242, 28);
		getContentPane().add(textFieldCommand);
		textFieldCommand.setBounds(128, 60, 242, 28);
		getContentPane().add(textFieldDirectory);
		textFieldDirectory.setBounds(128, 96, 242, 28);
		getContentPane().add(choiceTM);
		choiceTM.setBounds(128, 132, 186, 25);
		buttonTMSettings.setLabel(jAppletExecSettingsBundle.getString("buttonTMSettings_label"));
		buttonTMSettings.setEnabled(false);
		getContentPane().add(buttonTMSettings);
		buttonTMSettings.setBackground(java.awt.Color.lightGray);
		buttonTMSettings.setBounds(350, 132, 82, 24);
		buttonOK.setLabel(jAppletExecSettingsBundle.getString("buttonOK_label"));
		// OK, Cancel and the time-model button start disabled; run enables them once preloading
		// has finished.
		buttonOK.setEnabled(false);
		getContentPane().add(buttonOK);
		buttonOK.setBackground(java.awt.Color.lightGray);
		buttonOK.setBounds(24, 180, 72, 24);
		buttonCancel.setLabel(jAppletExecSettingsBundle.getString("buttonCancel_label"));
		buttonCancel.setEnabled(false);
		getContentPane().add(buttonCancel);
		buttonCancel.setBackground(java.awt.Color.lightGray);
		buttonCancel.setBounds(132, 180, 72, 24);
		buttonHelp.setLabel(jAppletExecSettingsBundle.getString("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(java.awt.Color.lightGray);
		buttonHelp.setBounds(360, 180, 72, 24);
		buttonPrint.setLabel(jAppletExecSettingsBundle.getString("buttonPrint_label"));
		getContentPane().add(buttonPrint);
		buttonPrint.setBackground(java.awt.Color.lightGray);
		buttonPrint.setBounds(240, 180, 100, 24);
		SymAction lSymAction = new SymAction();
		buttonOK.addActionListener(lSymAction);
		buttonCancel.addActionListener(lSymAction);
		buttonTMSettings.addActionListener(lSymAction);

		SymText aSymText = new SymText();
		textFieldDescription.addTextListener(aSymText);
		textFieldCommand.addTextListener(aSymText);
		textFieldDirectory.addTextListener(aSymText);
		buttonPrint.addActionListener(lSymAction);
		buttonHelp.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		choiceTM.addItemListener(lSymItem);
	}

	/**
	 * Parses MM, one flag char ("0" makes the description read-only), MM, then description,
	 * command and directory each ended by MM, then the time model. E.g. after skipping 10 chars
	 * "0MMcalcMM..." gives flag 0; skipping 11 more leaves "calcMM...", where MM is at 4, so the
	 * description is "calc". A missing separator throws; fields already set stay set.
	 */
	private void resetSetting(String resetsetting) {
		try {
			String s = resetsetting.substring(10);

			if (s.substring(0, 1).compareTo("0") == 0) {
				textFieldDescription.setEditable(false);
			} else {
				textFieldDescription.setEditable(true);
			}

			s = s.substring(11);
			int i = s.indexOf(MM);
			textFieldDescription.setText(decode(s.substring(0, i)));
			s = s.substring(i + 10);
			i = s.indexOf(MM);
			textFieldCommand.setText(decode(s.substring(0, i)));
			s = s.substring(i + 10);
			i = s.indexOf(MM);
			textFieldDirectory.setText(decode(s.substring(0, i)));
			s = s.substring(i + 10);
			choiceTM.select(decode(s));
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Runs on the event thread after start's GetTM, so the time-model names exist before a
	 * preloaded value is selected. The edittext parameter is either a state string from the
	 * time-model page (starts with MM) or a description to load from the server.
	 */
	public void run() {
		String s = getParameter(edittext);
		if (s != null && s.length() > 0) {
			if (s.startsWith(MM))
				resetSetting(s);
			else
				setSettingForEdit(s);
		}
		buttonTMSettings.setEnabled(true);
		got = true;
		checkInput();
		buttonCancel.setEnabled(true);

		// Preloading fires text events that set print_changed through checkInput; resetting it
		// here keeps loaded values from counting as edits.
		print_changed = false;
	}

	private void setSettingForEdit(String name) {
		try {
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat(AF_ExecS);
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat(name);
			url = url.concat(List);
			url = url.concat(AF_ExecS);
			url = url.concat(Sort);

			URL baseURL = new URL(url);
			URLConnection conn = baseURL.openConnection();
			conn.setDefaultUseCaches(false);
			conn.setUseCaches(false);
			InputStreamReader input = new InputStreamReader(conn.getInputStream());
			BufferedReader in = new BufferedReader(input);

			int i = 1;

			while ((anItem = in.readLine()) != null) {
				if (anItem.indexOf(answer) != -1) {
					if (anItem.indexOf(">") != -1) continue; else while (
						(anItem = in.readLine()) != null
							&& anItem.indexOf(">") == -1)
						continue;
					continue;
				}

				if (i == 1)
					textFieldDescription.setText(anItem);
				else
					if (i == 2)
						textFieldCommand.setText(anItem);
					else
						if (i == 3)
							textFieldDirectory.setText(anItem);
						else if (i == 4) choiceTM.select(anItem);
				i = i + 1;
			}
			in.close();

			// Only reached if the whole response was read; a locked description makes OK send an
			// update rather than a new entry, and a failure leaves it editable.
			textFieldDescription.setEditable(false);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * GetTM runs on the calling thread before run is queued, so the list is ready when run selects
	 * a loaded time model.
	 */
	public void start() {
		GetTM();
		javax.swing.SwingUtilities.invokeLater(this);
	}

	private void textFieldCommand_TextValueChanged(TextEvent event) {
		checkInput();
	}

	private void textFieldDescription_TextValueChanged(TextEvent event) {
		checkInput();
	}

	void textFieldDirectory_TextValueChanged(TextEvent event) {
		checkInput();
	}

	/**
	 * Sends each button's action to its handler, matched by event source identity.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == buttonOK)
				buttonOK_ActionPerformed(event);
			else if (object == buttonCancel)
				buttonCancel_ActionPerformed(event);
			else if (object == buttonTMSettings)
				buttonTMSettings_ActionPerformed(event);
			else if (object == buttonPrint)
				buttonPrint_ActionPerformed(event);
			else if (object == buttonHelp)
				buttonHelp_ActionPerformed(event);
		}
	}

	class SymItem implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Object object = event.getSource();
			if (object == choiceTM)
				choiceTM_ItemStateChanged(event);
		}
	}

	class SymText implements TextListener {
		public void textValueChanged(TextEvent event) {
			Object object = event.getSource();
			if (object == textFieldDescription)
				textFieldDescription_TextValueChanged(event);
			else if (object == textFieldCommand)
				textFieldCommand_TextValueChanged(event);
			else if (object == textFieldDirectory)
				textFieldDirectory_TextValueChanged(event);
		}
	}
}
