/*
 * Shows a form for one popup setting (name, message and time model) and talks to a server script
 * only through GET URLs built by string concatenation. init derives the page folder (file) and the
 * server root (path) from the document base and fills in the script location. start fills the
 * time-model list from the server, then queues run on the event thread, which fills the fields and
 * enables the buttons. Text and item listeners call checkInput to gate the OK button, and the
 * button handlers either save through one to three requests or jump to other pages with the form
 * state in the fragment. The static url and anItem strings are reused as scratch by every request
 * method.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;

public class JAppletPopupSettings extends JApplet implements Runnable {

	Label labelDescription = new Label();
	Label label1 = new Label();
	Label labelTM = new Label();
	TextField textFieldDescription = new TextField();
	TextArea textArea1 = new TextArea();
	Choice choiceTM = new Choice();
	Button buttonTMSettings = new Button();
	Button buttonOK = new Button();
	Button buttonCancel = new Button();
	Button buttonPrint = new Button();
	Button buttonHelp = new Button();

	// Start marker of comment lines in the server response
	static final String answer = "<!";

	// CGI Script name
	String dir = "&Application=";
	static final String appl             = "/DBAsciiAccess";

	/**
	 * Query tails selecting the Show, Set and New actions; the caller appends the table name right
	 * after the trailing "=".
	 */
	static final String impath     = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	static final String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String impath_new = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";

	// GET URL
	static String url = "";

	// Variables and delimiters
	static final String DB     = "&DBElement=";
	static final String Value  = "&DBValue=";
	static final String List   = "&DBList=snism&UserValue=&DBTableList=";
	/**
	 * In the User list each field is written as name, S, value and is closed with CrLf, as in
	 * "description--" + value + CrLf.
	 */
	static final String User   = "&DBList=snism&UserValue=";
	static final String Table  = "&DBTableList=";
	static final String Sort   = "&Sorting=";
	static final String CrLf   = "%2C%2C";
	static final String Body   = "DBAsciiAccessBody";

	// Table names
	static final String AF_Popup        = "AlarmFwd_Popup";
	static final String AF_PopupS       = "AlarmFwd_PopupSetting";
	static final String AF_Entry        = "AlarmFwd_Entry";

	static final String edittext        = "edittext";       // for param

	/**
	 * Separator between the packed fields of the edittext parameter, which
	 * buttonTMSettings_ActionPerformed builds and resetSetting splits; it is also sent as the
	 * NumDestPopup value.
	 */
	static final String MM  = "%252B%252B";
	/**
	 * Replaces each newline of the message before the message is URL-encoded in
	 * buttonOK_ActionPerformed.
	 */
	static final String NM  = "%250D%250A";
	static final String S    = "--";
	static final String Empty  = "";
	static final String SLASH = "/";

	/**
	 * Loop variable shared by GetTM and setSettingForEdit.
	 */
	static String anItem = "";
	static String file = "";
	static String path = "";
	static String appli = "";
	static String cgi = "";
	static String suff = "";
	
	/**
	 * Loaded when the class is initialised, so a missing bundle makes class initialisation fail.
	 */
	static ResourceBundle jAppletPopupSettingsBundle = ResourceBundle.getBundle("JAppletPopupSettingsBundle");

	/**
	 * A malformed address throws MalformedURLException, which is an IOException; it is only
	 * printed, and nothing is shown.
	 */
	private void CallURL(String addr, boolean new_window) {
		URL url1;
		try {
			url1 = new URL(addr);
			if (new_window) {
				getAppletContext().showDocument(url1, "_blank");
				}
			else {
				getAppletContext().showDocument(url1);
				}
			}
		catch(IOException e) {
			e.printStackTrace();
			}
		}

	/**
	 * Replaces the list contents with every non-empty response line outside comment blocks, in
	 * server order. On a request or read failure, the items read so far stay in the list.
	 */
	public void GetTM() {

		// clear the time model list
		choiceTM.removeAll();

		try {
			// build URL
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(
				impath);
			url = url.concat("AlarmFwd_TMNameSetting");
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat(Empty);

			url = url.concat(User);
			url = url.concat(Table);
			url = url.concat("AlarmFwd_TMSetting");

			url = url.concat(Sort);

			// Caching is turned off for this connection and by default, so each call reaches the
			// server.
			URLConnection urlConn = (new URL(url)).openConnection();
			urlConn.setDefaultUseCaches(false);
			urlConn.setUseCaches(false);
			InputStreamReader isr = new InputStreamReader( urlConn.getInputStream() );
			BufferedReader br = new BufferedReader(isr);
			
			while((anItem = br.readLine()) != null){
				
				// A line containing the "<!" marker starts a comment: a one-line comment with ">"
				// is skipped through continue, and a longer one is read through until a line
				// containing ">" closes it.
				if(anItem.indexOf(answer)!=-1){
					if(anItem.indexOf(">")!=-1){
						continue;
					}
					while((anItem = br.readLine()) != null){
						if(anItem.indexOf(">")!=-1){
							break;
						}
					}
					continue;
				}

				if(anItem.compareTo(Empty)!=0){
					choiceTM.addItem(anItem);
					}
				}
			br.close();
	    }
	    catch(Exception e){
 			e.printStackTrace();
        }
    
		try {
			// Choice.select(0) throws IllegalArgumentException on an empty list; the exception is
			// swallowed, so no item is selected.
			choiceTM.select(0);
			}
		catch(IllegalArgumentException e) {
			// empty list, nothing to select
			}
		
		return;
		}

	/**
	 * Returns to Popup.html with the grouptext parameter as fragment, without saving.
	 */
	private void buttonCancel_ActionPerformed(ActionEvent event) {
		String addr = file.concat("Popup.html");
		addr = addr.concat("#");
		addr += getParameter("grouptext");
		CallURL(addr, false);
		return;
	} // End private void buttonCancel_ActionPerformed(ActionEvent event)

	private void buttonHelp_ActionPerformed(ActionEvent event) {
		String addr = file.concat("PopupSettingsHelp.html");
		CallURL(addr, true);
		return;
		}
		
	/**
	 * True once the form has changed since it was loaded or last saved; while it is set,
	 * buttonPrint_ActionPerformed shows a save hint instead of the preview.
	 */
	boolean print_changed = false;

	/**
	 * Saves the form, then returns to Popup.html#grouptext?name. An editable name means a new
	 * setting: it is sent with the New action, then a popup row linking grouptext to the name is
	 * added and the entry's NumDestPopup is updated. A read-only name means an existing setting,
	 * which is sent with the Set action.
	 */
	private void buttonOK_ActionPerformed(ActionEvent event) {
		print_changed = false;
		try {
			String str = textArea1.getText();
			int crlf;
			// Example: "a\nb" becomes "a%250D%250Ab" before encoding.
			while ((crlf = str.indexOf("\n")) != -1) {
				str = str.substring(0, crlf).concat(NM).concat(str.substring(crlf + 1, str.length()));
				}
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			if (textFieldDescription.isEditable())
				url = url.concat(impath_new);
			else
				url = url.concat(impath_set);
			// The return table name goes right after ThisApplication= and before Body.
			url = url.concat(AF_PopupS + "Return");
			url = url.concat(Body);
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat(URLEncoder.encode(textFieldDescription.getText()));
			url = url.concat(Table);
			url = url.concat(AF_PopupS);
			url = url.concat(User);
			url = url.concat("description" + S);
			url = url.concat(URLEncoder.encode(textFieldDescription.getText()));
			url = url.concat(CrLf);
			url = url.concat("message" + S);
			url = url.concat(URLEncoder.encode(str));
			url = url.concat(CrLf);
			url = url.concat("timemodel" + S);
			url = url.concat(URLEncoder.encode(choiceTM.getSelectedItem()));
			url = url.concat(CrLf);
			URLConnection urlConn = (new URL(url)).openConnection();
			urlConn.setDefaultUseCaches(false);
			urlConn.setUseCaches(false);
			InputStreamReader isr = new InputStreamReader( urlConn.getInputStream() );
			BufferedReader br = new BufferedReader(isr);
			// Only the first response line is read and then discarded; the request counts as
			// successful when no exception is thrown.
			br.readLine();
			br.close();
			}
		catch(Exception e) {
			e.printStackTrace();
			showStatus(e.toString());
			// A failed save stays on this page and shows the error in the status bar, skipping the
			// extra requests and the navigation.
			return;
			}

		// don't have `edittext' parameter. --> Set/New popup setting

		if (textFieldDescription.isEditable()) {
			try {
				// add to popup --> return name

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
				url = url.concat(AF_Popup);
				url = url.concat(User);
				url = url.concat("Description" + S);
				url = url.concat(URLEncoder.encode(getParameter("grouptext")));
				url = url.concat(CrLf);
				url = url.concat("PopupName" + S);
				url = url.concat(URLEncoder.encode(textFieldDescription.getText()));
				url = url.concat(CrLf);
				URLConnection urlConn = (new URL(url)).openConnection();
				urlConn.setDefaultUseCaches(false);
				urlConn.setUseCaches(false);
				InputStreamReader isr = new InputStreamReader( urlConn.getInputStream() );
				BufferedReader br = new BufferedReader(isr);
				br.readLine();
				br.close();

				// update the popup counter of the entry

				String url2 = path.concat(appli).concat(dir);
				url2 = url2.concat(impath_set);
				url2 = url2.concat(Body);
				url2 = url2.concat(DB);
				url2 = url2.concat("Description");
				url2 = url2.concat(Value);
				url2 = url2.concat(URLEncoder.encode(getParameter("grouptext")));
				url2 = url2.concat(User);
				url2 = url2.concat(Table);
				url2 = url2.concat(AF_Entry);
				url2 = url2.concat(User);
				url2 = url2.concat("NumDestPopup" + S);
				url2 = url2.concat(MM);
				url2 = url2.concat(CrLf);
				URLConnection urlConn2 = (new URL(url2)).openConnection();
				urlConn2.setDefaultUseCaches(false);
				urlConn2.setUseCaches(false);
				InputStreamReader isr2 = new InputStreamReader( urlConn2.getInputStream() );
				BufferedReader br2 = new BufferedReader(isr2);
				br2.readLine();
				br2.close();
				}
			catch(Exception e) {
				// Failures here are only printed; navigation still happens because the main save
				// already succeeded.
				e.printStackTrace();
				}
			} // End if (parameter edittext is empty)

		// Leaves through the same page as Cancel, but with the encoded name after "?".
		String addr = file.concat("Popup.html");
		addr = addr.concat("#");

		addr += getParameter("grouptext");
		addr += "?";
		addr += URLEncoder.encode(textFieldDescription.getText());
		CallURL(addr, false);
		return;
		} // End private void buttonOK_ActionPerformed(ActionEvent event)

	/**
	 * Turns "+" into a space and each "%" plus two hex digits into the char with that code, so
	 * "a+b%41" gives "a bA"; non-hex digits raise IllegalArgumentException. The resulting chars
	 * are then taken as ISO-8859-1 bytes and rebuilt with the platform default charset, so
	 * multi-byte sequences in that charset come out as their characters.
	 */
	public String decode(String s) throws Exception {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '+':
					sb.append(' ');
					break;

				case '%':
					try {
						sb.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
						i += 2;
					}
					catch (NumberFormatException e) {
						throw new IllegalArgumentException();
					}
					break;

				default:
					sb.append(c);
					break;
			}
		} // End for (int i = 0; i < s.length(); i++)
		String result = sb.toString();
		byte[] bytes = result.getBytes("8859_1");
		return new String(bytes);
	} // End public String decode(String s)

	public void init() {
		getRootPane().putClientProperty("defeatSystemEventQueueCheck", java.lang.Boolean.TRUE);

		// calc relative file path
		String docbase = getDocumentBase().toString();
		file = path = docbase;
		int c = file.lastIndexOf(SLASH);
		file = file.substring(0, c + 1);
		c = path.indexOf("//");
		// d is counted from just past "//", which explains the extra 2; the final 1 keeps the
		// slash, so the example gives 5 + 4 + 3 = 12.
		int d = path.substring(c + 2).indexOf(SLASH);
		path = path.substring(0, c + d + 3);
		cgi = getParameter("CGIDirectory");
		if (cgi == null) {
			cgi = "scripts";
			}
		suff = getParameter("AppSuffix");
		if (suff == null) {
			suff = ".exe";
			}

		// With neither parameter set, this gives "scripts/DBAsciiAccess.exe?".
		appli = cgi.concat(appl);
		appli = appli.concat(suff);
		appli = appli.concat("?");

		// dir is an instance field that starts as "&Application="; every request URL carries the
		// result of this append.
		dir = dir.concat(getParameter("Application"));

		// With a null layout, each component is placed by the setBounds calls below.
		getContentPane().setLayout(null);
		setSize(419,223);
		labelDescription.setText(jAppletPopupSettingsBundle.getString("labelDescription_text"));
		getContentPane().add(labelDescription);
		labelDescription.setBounds(7,24,84,24);
		label1.setText(jAppletPopupSettingsBundle.getString("label1_text"));
		getContentPane().add(label1);
		label1.setBounds(7,60,125,25);
		labelTM.setText(jAppletPopupSettingsBundle.getString("labelTM_text"));
		getContentPane().add(labelTM);
		labelTM.setBounds(7,132,84,24);
		getContentPane().add(textFieldDescription);
		textFieldDescription.setBounds(135,24,264,28);
		getContentPane().add(textArea1);
		textArea1.setBounds(135,60,264,60);
		getContentPane().add(choiceTM);
		choiceTM.setBounds(135,132,175,25);
		buttonTMSettings.setLabel(jAppletPopupSettingsBundle.getString("buttonTMSettings_label"));
		getContentPane().add(buttonTMSettings);
		buttonTMSettings.setBackground(java.awt.Color.lightGray);
		buttonTMSettings.setBounds(315,132,89,24);
		buttonOK.setLabel(jAppletPopupSettingsBundle.getString("buttonOK_label"));
		// OK and the time-model button stay disabled until run has filled the form.
		buttonOK.setEnabled(false);
		buttonTMSettings.setEnabled(false);
		getContentPane().add(buttonOK);
		buttonOK.setBackground(java.awt.Color.lightGray);
		buttonOK.setBounds(24,180,72,24);
		buttonCancel.setLabel(jAppletPopupSettingsBundle.getString("buttonCancel_label"));
		getContentPane().add(buttonCancel);
		buttonCancel.setBackground(java.awt.Color.lightGray);
		buttonCancel.setBounds(120,180,72,24);
		buttonPrint.setLabel(jAppletPopupSettingsBundle.getString("buttonPrint_label"));
		getContentPane().add(buttonPrint);
		buttonPrint.setBackground(java.awt.Color.lightGray);
		buttonPrint.setBounds(216,180,100,24);
		buttonHelp.setLabel(jAppletPopupSettingsBundle.getString("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(java.awt.Color.lightGray);
		buttonHelp.setBounds(324,180,72,24);

		SymAction lSymAction = new SymAction();
		buttonTMSettings.addActionListener(lSymAction);
		buttonOK.addActionListener(lSymAction);
		buttonCancel.addActionListener(lSymAction);
		buttonPrint.addActionListener(lSymAction);
		SymText lSymText = new SymText();
		textFieldDescription.addTextListener(lSymText);
		textArea1.addTextListener(lSymText);
		buttonHelp.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		choiceTM.addItemListener(lSymItem);
		}

	/**
	 * Parses the packed form MM + flag + MM + name + MM + message + MM + time model, decoding each
	 * value with decode. A flag of "0" makes the name read-only, and any other first character
	 * makes it editable. A missing separator or a bad escape throws; the exception is printed and
	 * the fields set so far are kept.
	 */
	private void resetSetting(String edittext) {

		try {
			String setting = edittext.substring(MM.length());
			if(setting.substring(0,1).compareTo("0")==0) {
				textFieldDescription.setEditable(false);
				}
			else {
				textFieldDescription.setEditable(true);
				}
			// Skips the one flag character and the separator that follows it.
			String str = setting.substring(MM.length() + 1);
			int j = str.indexOf(MM);
			textFieldDescription.setText(decode(str.substring(0, j)));
			str = str.substring(j + MM.length());
			j = str.indexOf(MM);
			textArea1.setText(decode(str.substring(0, j)));
			str = str.substring(j + MM.length());
			choiceTM.select(decode(str));
			}
		catch(Exception e) {
			e.printStackTrace();
			}

		return;
		}

	/**
	 * Runs on the event thread after start has filled the time-model list. An edittext that starts
	 * with MM is state packed by buttonTMSettings_ActionPerformed; any other non-empty value is
	 * the description of a stored setting to load; an absent or empty value leaves a blank new
	 * setting.
	 */
	public void run() {

		// edittext empty or absent: a new setting
		String edittext = getParameter(this.edittext);
		if (edittext != null && edittext.length() > 0) {
			
			if (edittext.startsWith(MM)) {				// get setting info by edittext
				resetSetting(edittext);
				}
			else {
				setSettingForEdit(edittext);			// load the stored setting from the server
				}
			}
		// choiceTimeModel setting complete
		buttonTMSettings.setEnabled(true);

		got = true;
		checkInput();
		// checkInput always sets print_changed, so it is cleared again here, and a freshly loaded
		// form counts as unchanged.
		print_changed = false;
		} // End public void run()

	/**
	 * got stays false until run finishes, so OK cannot be enabled while the form is still loading.
	 */
	boolean ok = false;
	boolean got = false;

	/**
	 * Enables OK only when the name is non-empty and loading is done. Every call, including those
	 * caused by edits, marks the form as changed for printing.
	 */
	private void checkInput() {
		ok = true;
		print_changed = true;
		// check

		if (textFieldDescription.getText().length() == 0) {
			ok = false;
			}
		if (got == false) {
			ok = false;
			}
		if (ok) {
			buttonOK.setEnabled(true);
			}
		else {
			buttonOK.setEnabled(false);
			}
		return;
		} // End private void checkInput()

	/**
	 * Requests the stored setting whose description equals edittext and fills the form from the
	 * first three non-comment lines: the name, the message with "%0D%0A" turned into newlines, and
	 * the time model; any further lines are ignored. The name is then made read-only, so OK saves
	 * with the Set action.
	 */
	private void setSettingForEdit(String edittext) {

		try {
			// build URL
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(
				impath);
			url = url.concat(AF_PopupS);
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			// edittext is inserted as given, without URL encoding.
			url = url.concat(edittext);
			url = url.concat(User);
			url = url.concat(Table);
			url = url.concat(AF_PopupS);
			url = url.concat(Sort);

			URLConnection urlConn = (new URL(url)).openConnection();
			urlConn.setDefaultUseCaches(false);
			urlConn.setUseCaches(false);
			InputStreamReader isr = new InputStreamReader( urlConn.getInputStream() );
			BufferedReader br = new BufferedReader(isr);
			
			int a = 1;

			while((anItem = br.readLine()) != null){
				
				if(anItem.indexOf(answer)!=-1){
					if(anItem.indexOf(">")!=-1){
						continue;
					}
					while((anItem = br.readLine()) != null){
						if(anItem.indexOf(">")!=-1){
							break;
						}
					}
					continue;
				}

				if (a == 1) {
					textFieldDescription.setText(anItem);
					}
				else if (a == 2)  {

					// replace %0D%0A with \n
					String str = anItem;
					int crlf;
					while ((crlf = str.indexOf("%0D%0A")) != -1) {
						str = str.substring(0, crlf).concat("\n").concat(
							str.substring(crlf + 6, str.length()));
						}
					textArea1.setText(str);
					}
				else if (a == 3) {
					choiceTM.select(anItem);
					}
				a++;

				}
			br.close();
			// cannot edit title
			textFieldDescription.setEditable(false);

		}
		catch(Exception e) {
			e.printStackTrace();
		}

		} // End private void setSettingForEdit()

	/**
	 * GetTM runs first and blocks until the list has been read; run is queued after it so that
	 * restored time-model names can be selected.
	 */
	public void start() {
		GetTM();
		javax.swing.SwingUtilities.invokeLater(this);
		}

	class SymMouse extends java.awt.event.MouseAdapter {
		public void mouseEntered(java.awt.event.MouseEvent event) {
			Object object = event.getSource();
			if (object == JAppletPopupSettings.this)
				JAppletPopupSettings_mouseEntered(event);
			}
		}

	void JAppletPopupSettings_mouseEntered(java.awt.event.MouseEvent event) {
		}

	/**
	 * One instance is shared by all five buttons and dispatches on the identity of the event
	 * source.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == buttonTMSettings)
				buttonTMSettings_ActionPerformed(event);
			else if (object == buttonOK)
				buttonOK_ActionPerformed(event);
			else if (object == buttonCancel)
				buttonCancel_ActionPerformed(event);
			else if (object == buttonPrint)
				buttonPrint_ActionPerformed(event);
			else if (object == buttonHelp)
				buttonHelp_ActionPerformed(event);
			}
		}

	/**
	 * Opens TimeModel.html with the form state after "?o", packed as MM + editable flag ("1" or
	 * "0") + MM + encoded name + MM + encoded message + MM + encoded time model, the layout that
	 * resetSetting reads back.
	 */
	private void buttonTMSettings_ActionPerformed(ActionEvent event) {
		String addr = file.concat("TimeModel.html");
		addr = addr.concat("#");
		addr += getParameter("grouptext");
		addr = addr.concat("?o");

		// editable flag + popup name + message + time model
		addr += MM;
		addr += (textFieldDescription.isEditable()) ? "1" : "0";
		addr += MM;
		addr += URLEncoder.encode(textFieldDescription.getText());
		addr += MM;
		addr += URLEncoder.encode(textArea1.getText());
		addr += MM;
		addr += URLEncoder.encode(choiceTM.getSelectedItem());
		CallURL(addr, false);
		return;
		} // End private void buttonTMSettings_ActionPerformed(ActionEvent event)
	
	/**
	 * The first press after a change opens a save hint in a new window and clears the flag, so the
	 * next press shows the preview.
	 */
	private void buttonPrint_ActionPerformed(ActionEvent event) {
		// print
		if (print_changed) {
			String addr = file.concat("savehintprint.htm");
			CallURL(addr, true);
			print_changed = false;
			return;
			}
		// The preview text is name--message--timemodel--, with newlines turned into spaces and
		// nothing URL-encoded; for example, "A", "x\ny" and "T" give "A--x y--T--".
		String str = textFieldDescription.getText().concat(S);
		String str1 = textArea1.getText();
		int crlf;
		while ((crlf = str1.indexOf("\n")) != -1) {
			str1 = str1.substring(0, crlf).concat(" ").concat(str1.substring(crlf + 1, str1.length()));
			}

		str = str.concat(str1).concat(S).concat(choiceTM.getSelectedItem()).concat(S);
		String addr = file.concat("PrintPrevPopSet.html");
		addr = addr.concat("#");
		addr += str;
		CallURL(addr, true);
		return;
		} // End private void buttonPrint_ActionPerformed(ActionEvent event)
	
	/**
	 * Both text components share this listener, and each change re-runs checkInput.
	 */
	class SymText implements java.awt.event.TextListener {
		public void textValueChanged(java.awt.event.TextEvent event) {
			Object object = event.getSource();
			if (object == textFieldDescription)
				textFieldDescription_TextValueChanged(event);
			else if (object == textArea1)
				textArea1_TextValueChanged(event);
			}
		}

	private void textFieldDescription_TextValueChanged(java.awt.event.TextEvent event) {

		checkInput();

		} // End private void textFieldDescription_TextValueChanged(java.awt.event.TextEvent event)

	private void textArea1_TextValueChanged(java.awt.event.TextEvent event) {

		checkInput();

		} // End private void textArea1_TextValueChanged(java.awt.event.TextEvent event)
	
	private void choiceTM_ItemStateChanged(ItemEvent event) {

		checkInput();

		} // End private void choiceTM_ItemStateChanged(ItemEvent event)
	
	/**
	 * Choosing a new time model also re-runs checkInput, which marks the form as changed.
	 */
	class SymItem implements java.awt.event.ItemListener {
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			Object object = event.getSource();
			if (object == choiceTM)
				choiceTM_ItemStateChanged(event);
			}
		}
} // End public class JAppletPopupSettings extends JApplet implements Runnable
