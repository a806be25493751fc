/*
 * Applet form for one pager setting that reads and writes a server-side database program through
 * URL requests whose query strings it builds from fixed fragments. init lays out the AWT controls
 * and derives the server base URLs from the document address. start fills the port and time-model
 * lists from the server, then queues run on the event thread, which loads the setting either from
 * an encoded edittext parameter or from the server. Every edit calls checkInput to enable OK and
 * Test, and the buttons save, test or move to helper pages. Editability of the name field marks a
 * new setting throughout, and the static url and anItem are shared scratch buffers.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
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
 * Implements Runnable so start can hand run to SwingUtilities.invokeLater; run must see both
 * choice lists filled, since it selects their items by text.
 */
public class JAppletPagerSettings extends JApplet implements Runnable {

	Label labelName = new Label();
	Label labelOwner = new Label();
	Label labelPort = new Label();
	Label labelDelay = new Label();
	Label labelType = new Label();
	Label labelNumber = new Label();
	Label labelTimeModel = new Label();
	/**
	 * When not editable, the form edits an existing setting: setSettingForEdit and a resetSetting
	 * flag of 0 make it read-only, and SaveSettings, buttonOK and encodeSettings read it back as
	 * the new-setting flag.
	 */
	TextField textFieldName = new TextField();
	TextField textFieldOwner = new TextField();
	Choice choicePort = new Choice();
	/**
	 * Retry delay: checkInput accepts only ASCII digits or exactly -1, and SaveSettings sends it
	 * without URL encoding.
	 */
	TextField textFieldDelay = new TextField();
	Checkbox radioButtonSignal = new Checkbox();
	/**
	 * Shared by the six pager-type checkboxes so at most one is selected; each maps to a code from
	 * 0 to 5 in SaveSettings, buttonTest and encodeSettings.
	 */
	CheckboxGroup Group1 = new CheckboxGroup();
	Checkbox radioButtonNumeric = new Checkbox();
	Checkbox radioButtonAlpha = new Checkbox();
	Checkbox radioButtonNTT = new Checkbox();
	Checkbox radioButtonSMS1 = new Checkbox();
	Checkbox radioButtonSMS2 = new Checkbox();
	TextField textFieldNumber = new TextField();
	Choice choiceTimeModel = new Choice();
	Label labelRetries = new Label();
	/**
	 * Number of retries, sent as numretries, with the same rule as the delay field: digits only or
	 * exactly -1, and keys are filtered once it holds five characters.
	 */
	TextField textField1 = new TextField();
	Button buttonTM = new Button();
	Button buttonTest = new Button();
	Button buttonServer = new Button();
	Button buttonCOM = new Button();
	Button buttonOK = new Button();
	Button buttonCancel = new Button();
	Button buttonPrint = new Button();
	Button buttonHelp = new Button();
	
	/**
	 * Result of the last checkInput call; it matches the enabled state of the OK and Test buttons.
	 */
	boolean ok = false;
	/**
	 * Set true at the end of run, once the initial values have been loaded.
	 */
	boolean got = false;
	/**
	 * True after any change seen by checkInput; buttonPrint then opens a save hint instead of the
	 * preview and clears it, so a second press prints. run and SaveSettings reset it.
	 */
	boolean print_changed = false;
	
	/**
	 * Supplies every label plus the default pager type and the first port entry; it is loaded once
	 * per class, so a missing bundle fails class initialisation.
	 */
	static ResourceBundle jAppletPagerSettingsBundle = ResourceBundle.getBundle("JAppletPagerSettingsBundle");

	/**
	 * A line containing this marker starts a comment block in a server reply; every reader skips
	 * from such a line through the first line containing '>'.
	 */
	static final String answer = "<!";
	/**
	 * Script name placed between the CGI directory and the suffix when init builds appli.
	 */
	static final String appl = "/DBAsciiAccess";
	
	/**
	 * init appends the Application parameter, giving the query part that names the application.
	 */
	String dir = "&Application=";

	/**
	 * The three request prefixes differ only in Action: Show reads, Set updates, New inserts. Each
	 * ends at ThisApplication=, so the caller appends the table or page name next.
	 */
	static final String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	static final String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String impath_new = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
	static final String Body = "DBAsciiAccessBody";
	static final String DB = "&DBElement=";
	static final String Value = "&DBValue=";
	/**
	 * List already ends with DBTableList=, so callers append a table name directly; User ends with
	 * UserValue=, after which key, S, value and CrLf groups follow.
	 */
	static final String List = "&DBList=snism&UserValue=&DBTableList=";
	static final String Table = "&DBTableList=";
	static final String User = "&DBList=snism&UserValue=";
	static final String Sort = "&Sorting=";
	/**
	 * Closes each key--value pair in a UserValue string.
	 */
	static final String CrLf = "%2C%2C";
	
	static final String AF_PagS = "AlarmFwd_PagerSetting";
	static final String AF_Entry = "AlarmFwd_Entry";
	/**
	 * Ten characters long; resetSetting relies on that length when it skips each separator with
	 * index+10. It is also the NumDestPagers value sent when a pager joins a group.
	 */
	static final String MM = "%252B%252B";
	/**
	 * Separates a key from its value in UserValue strings, and the fields of the print-preview
	 * fragment.
	 */
	static final String S = "--";
	static final String SLASH = "/";
	static final String Empty = "";

	/**
	 * Static, so shared by every instance: file is the document directory, path the scheme and
	 * host, url and anItem are scratch buffers rewritten by each request builder, and appli, cgi
	 * and suff hold the script part of the base URL.
	 */
	static String file = Empty;
	static String path = Empty;
	static String anItem = Empty;
	static String url = Empty;
	static String appli = Empty;
	static String cgi = Empty;
	static String suff = Empty;

    /**
     * Opens address through the applet context: in the current frame when isNewFrame is false,
     * otherwise in the frame named AddressOK or in a new blank window. A malformed address is only
     * printed, because MalformedURLException is an IOException.
     */
    private void CallURL (String address, boolean isNewFrame, boolean isAddressOK) {
		try {
			URL target = new URL (address);
			if (isNewFrame) {
				if (isAddressOK)
					getAppletContext().showDocument (target, "AddressOK");
				else
					getAppletContext().showDocument (target, "_blank");
			}
			else
				getAppletContext().showDocument (target);
		}
		catch (IOException e) {e.printStackTrace();}
    }

	/**
	 * Writes the form back with a Set request keyed on the pager name. It returns false only if
	 * that first request fails, so buttonOK stays on the form. For a new setting (name editable)
	 * it then adds a row linking the pager to the grouptext group and raises the group's
	 * NumDestPagers; failures there are printed and true is still returned.
	 */
	private boolean SaveSettings () {
		// A save leaves no unsaved changes for Print to warn about.
		print_changed = false;
		
		try {
			// Write new settings back to the server
			
			// URL
			url = path;
			// appli
			url = url.concat (appli);
			// dir
			url = url.concat (dir);
			// impath_set
			url = url.concat (impath_set);
			// AppMnemonic / ThisPage
			url = url.concat ("AlarmFwd_PagerSettingReturn");
			// DB Tag
			url = url.concat (DB);
			// field
			url = url.concat ("description");
			// DBValue
			url = url.concat (Value);
			// page value
			url = url.concat (URLEncoder.encode(textFieldName.getText()));
			// DB List
			url = url.concat (Table);
			// DBTable
			url = url.concat (AF_PagS);
			// List
			url = url.concat (User);
			// And now the user value string
			// Name
			url = url.concat ("description");
			// Each user value is key, S, value, CrLf; with the name Pg1 this adds description--Pg1
			// followed by CrLf.
			url = url.concat (S);
			url = url.concat (URLEncoder.encode(textFieldName.getText()));
			url = url.concat (CrLf);
			// Owner
			url = url.concat ("owner");
			url = url.concat (S);
			url = url.concat (URLEncoder.encode(textFieldOwner.getText()));
			url = url.concat (CrLf);
			// Port
			url = url.concat ("comport");
			url = url.concat (S);
			url = url.concat (URLEncoder.encode(choicePort.getSelectedItem()));
			url = url.concat (CrLf);
			// PagerType
			url = url.concat ("pgtype");
			url = url.concat (S);
			// Maps the selected radio button to codes 0 to 5; with none selected it falls back to
			// 1, the code of the Numeric default set in init.
			if (radioButtonSignal.getState()) 
				url = url.concat ("0");
			else if (radioButtonNumeric.getState()) 
				url = url.concat ("1");
			else if (radioButtonAlpha.getState()) 
				url = url.concat ("2");
			else if (radioButtonNTT.getState()) 
				url = url.concat ("3");
			else if (radioButtonSMS1.getState()) 
				url = url.concat ("4");
			else if (radioButtonSMS2.getState()) 
				url = url.concat ("5");
			else 	
				url = url.concat ("1");
			url = url.concat (CrLf);
			// Number
			url = url.concat ("pgnumber");
			url = url.concat (S);
			url = url.concat (URLEncoder.encode(textFieldNumber.getText()));
			url = url.concat (CrLf);
			// TimeModel
			url = url.concat ("timemodel");
			url = url.concat (S);
			url = url.concat (URLEncoder.encode(choiceTimeModel.getSelectedItem()));
			url = url.concat (CrLf);
			// Wait
			url = url.concat ("retrydelay");
			url = url.concat (S);
			// Delay and retries go in without URL encoding; checkInput only enables OK while they
			// are digits or -1.
			url = url.concat (textFieldDelay.getText());
			url = url.concat (CrLf);
			// Number of retries
			url = url.concat ("numretries");
			url = url.concat (S);
			url = url.concat (textField1.getText());
			url = url.concat (CrLf);
			// Call the URL	
			URL target = new URL (url);
			// Caching is switched off for this connection and as the default for later ones, so
			// the request is not answered from a cache.
			URLConnection urlconn = target.openConnection ();
			urlconn.setDefaultUseCaches (false);
			urlconn.setUseCaches (false);
			// Create content buffer for collecting data
			InputStreamReader ir = new InputStreamReader (urlconn.getInputStream ());
			BufferedReader bufdata = new BufferedReader (ir);
			// Only the first reply line is read and its content ignored; any I/O failure lands in
			// the catch below.
			bufdata.readLine();
			bufdata.close();
		} catch (Exception e) {e.printStackTrace(); showStatus(e.toString()); return false;}
		
		// An editable name means the setting is new, so it must also be registered in the group
		// named by the grouptext parameter.
		if (textFieldName.isEditable()) {	// add this pager setting to pager group
			try {
				// Inserts a row into AlarmFwd_Pager whose Description is the group text and whose
				// PagerName is the new pager's name.
				url = path;
				// appli
				url = url.concat (appli);
				// dir
				url = url.concat (dir);
				// impath
				url = url.concat (impath_new);
				// BODY
				url = url.concat (Body);
				// DB TAG
				url = url.concat (DB);
				url = url.concat ("Description");
				// DBValue
				url = url.concat (Value);
				// description
				url = url.concat (URLEncoder.encode(getParameter("grouptext")));
				// DB List
				url = url.concat (Table);
				// Table
				url = url.concat ("AlarmFwd_Pager");
				// list
				url = url.concat (User);
				// User Value
				// description
				url = url.concat ("Description");
				url = url.concat (S);
				url = url.concat (URLEncoder.encode(getParameter("grouptext")));
				url = url.concat (CrLf);
				// PagerName
				url = url.concat ("PagerName");
				url = url.concat (S);
				url = url.concat (URLEncoder.encode(textFieldName.getText()));
				url = url.concat (CrLf);
				// Call the url	
				URL target = new URL (url);
				URLConnection urlconn = target.openConnection ();
				urlconn.setDefaultUseCaches (false);
				urlconn.setUseCaches (false);
				// Create content buffer for collecting data
				InputStreamReader ir = new InputStreamReader (urlconn.getInputStream ());
				BufferedReader bufdata = new BufferedReader (ir);
				bufdata.readLine();
				bufdata.close();
				
				// now increase the number of associated pagers to group
				String counturl = path;
				// appli
				counturl = counturl.concat (appli);
				// dir
				counturl = counturl.concat (dir);
				// impath_set
				counturl = counturl.concat (impath_set);
				// Body
				counturl += Body;
				// DB Tag
				counturl += DB;
				counturl += "Description";
				// DBValue
				counturl += Value;
				// description
				counturl = counturl.concat (URLEncoder.encode(getParameter("grouptext")));
				// List
				counturl += List;
				// And now the table string
				counturl += AF_Entry;
				// User String
				counturl += User;
				// And now the user value
				// Number of destination pagers ++
				counturl += "NumDestPagers";
				counturl += S;
				counturl += MM;	// indicates increase by 1
				counturl += CrLf;
				// Call the url	
				URL countURL = new URL (counturl);
				URLConnection counturlconn = countURL.openConnection ();
				counturlconn.setDefaultUseCaches (false);
				counturlconn.setUseCaches (false);
				// Create content buffer for collecting data
				InputStreamReader countir = new InputStreamReader (counturlconn.getInputStream ());
				BufferedReader countbufdata = new BufferedReader (countir);
				countbufdata.readLine();
				countbufdata.close();
			} catch (Exception e) {e.printStackTrace();}
		}
		// Reached even when the group registration failed, because that block has its own catch.
		return true;
	}
	
	/**
	 * Consumes the key event unless it is Backspace, Left, Right or Tab, so a full field still
	 * allows deleting and moving the caret; Delete and every other key are swallowed.
	 */
	void ShortInput(KeyEvent event) {
		if ((event.getKeyCode()!=KeyEvent.VK_BACK_SPACE) && (event.getKeyCode()!=KeyEvent.VK_LEFT) && (event.getKeyCode()!=KeyEvent.VK_TAB) && (event.getKeyCode()!=KeyEvent.VK_RIGHT))
			event.consume();
	}

	/**
	 * True when every character lies between '0' and '9'. An empty string passes because the loop
	 * never runs; a minus sign fails, which is why checkInput tests for -1 separately.
	 */
	boolean TestForNumber (String test) {
		char digit;
		
		for (int i=0; i<test.length(); i++) {
			digit = test.charAt(i);
			if (digit > '9')
				return false;
			if (digit < '0')
				return false;
		}
		return true;
	}
	
    /**
     * Moves to the port helper page in the current frame, carrying the group after # and the full
     * form state from encodeSettings after ?, so unsaved edits travel with it.
     */
    void buttonCOM_ActionPerformed(ActionEvent event) {
        String page = file.concat("PortModem.html");
        page += "#";
        page += getParameter("grouptext");
		page += "?";
		page += encodeSettings();
		CallURL (page, false, false);
    }

    /**
     * Returns to the group's pager page without saving.
     */
    void buttonCancel_ActionPerformed(ActionEvent event) {
        String page = file.concat("Pager.html");
        page += "#";
        page += getParameter("grouptext");
		CallURL (page, false, false);
    }

    /**
     * Help opens in a new blank window, leaving the form and its unsaved values in place.
     */
    void buttonHelp_ActionPerformed(ActionEvent event) {
        String page = file.concat("PagerSettingsHelp.html");
		CallURL (page, true, false);
    }

    /**
     * Saves first, and stays on the form if the first save request failed.
     */
    void buttonOK_ActionPerformed(ActionEvent event) {
		if (!SaveSettings())
			return;
        String page = file.concat("Pager.html");
        page += "#";
        page += getParameter("grouptext");
		// return to new location, if the name has changed
		if (textFieldName.isEditable()) {
			page += "?";
			page += URLEncoder.encode(textFieldName.getText());
		}
		CallURL (page, false, false);
    }

	/**
	 * The first press after an edit opens a save hint in the AddressOK frame instead of the
	 * preview.
	 */
	private void buttonPrint_ActionPerformed(ActionEvent event) {
		if (print_changed) {
			CallURL (file.concat("savehintprint.htm"), true, true);
			print_changed = false;
		}
		else {
     		// Builds the preview fragment from raw field text, without URL encoding, in the order
     		// name, owner, port, delay, retries, type label, number and time model, each followed
     		// by S; with no radio button selected the type slot stays empty.
     		String page = file.concat("PrintPrevPagSet.html");
			String temp;
			temp = textFieldName.getText();
			temp += S;
			temp += textFieldOwner.getText();
			temp += S;
			temp = temp.concat (choicePort.getSelectedItem());
			temp += S;
			temp += textFieldDelay.getText();
			temp += S;
			temp += textField1.getText();
			temp += S;
			if (radioButtonSignal.getState()) 
				temp += jAppletPagerSettingsBundle.getString("radioButtonSignal_label");
			else if (radioButtonNumeric.getState()) 
				temp += jAppletPagerSettingsBundle.getString("radioButtonNumeric_label");
			else if (radioButtonAlpha.getState()) 
				temp += jAppletPagerSettingsBundle.getString("radioButtonAlpha_label");
			else if (radioButtonNTT.getState()) 
				temp += jAppletPagerSettingsBundle.getString("radioButtonNTT_label");
			else if (radioButtonSMS1.getState()) 
				temp += jAppletPagerSettingsBundle.getString("radioButtonSMS1_label");
			else if (radioButtonSMS2.getState()) 
				temp += jAppletPagerSettingsBundle.getString("radioButtonSMS2_label");
			temp += S;
			temp += textFieldNumber.getText();
			temp += S;
			temp = temp.concat (choiceTimeModel.getSelectedItem());
			temp += S;
            page += "#";
			page += temp;
			CallURL (page, true, true);
		}
	}
	
    /**
     * Same hand-off as buttonCOM, to the server-number page.
     */
    void buttonServer_ActionPerformed(ActionEvent event) {
        String page = file.concat("ServerNumber.html");
        page += "#";
        page += getParameter("grouptext");
		page += "?";
		page += encodeSettings();
		CallURL (page, false, false);
    }

	/**
	 * Unlike the other helper pages, the state string here is prefixed with p, so it does not
	 * start with MM.
	 */
	void buttonTM_ActionPerformed(ActionEvent event) {
		// Call my Time Model Helper 
        String page = file.concat("TimeModel.html");
        page += "#";
        page += getParameter("grouptext");
        page += "?";
        page += "p";		// Indicate page
		page += encodeSettings();
		CallURL (page, false, false);
    }

    /**
     * Shows AddressOK.html?0 in the AddressOK frame before the request, then sends the form as a
     * DoTestPager request under the fixed name TestPager and shows the collected reply in the same
     * frame with ?1. The reply page opens even if the request failed, with whatever text was read.
     */
    void buttonTest_ActionPerformed(ActionEvent event) {
    	String data = Empty;
       	String page = file.concat("AddressOK.html");
		CallURL (page.concat("?0"), true, true);
		try {
			// URL
			url = path;
			// appli
			url = url.concat (appli);
			// dir
			url = url.concat (dir);
			// impath_set
			url = url.concat (impath_set);
			// AppMnemonic / ThisPage
			url = url.concat ("DoTestPager");
			// DB Tag
			url = url.concat (DB);
			// field
			url = url.concat ("description");
			// DBValue
			url = url.concat (Value);
			// List
			url = url.concat (List);
			// And now the table
			url = url.concat (AF_PagS);
			// Path
			url = url.concat ("&DBPath=");
			// DBPath is built from the RootPath, RootDirectory and Application parameters, joined
			// by an encoded separator and ending in a fixed suffix.
			url = url.concat (getParameter ("RootPath") + "%2F");
			url = url.concat (getParameter ("RootDirectory") + "%2F");
			url = url.concat (getParameter ("Application"));
			url = url.concat ("%2Fuid%2F1%2FTest");
			// Parameter list
			url = url.concat ("&ParameterList=");
			// User Value
			url = url.concat ("&UserValue=");
			// Name
			url = url.concat ("description");
			url = url.concat (S);
			url = url.concat ("TestPager");
			url = url.concat (CrLf);
			// Owner
			url = url.concat ("owner");
			url = url.concat (S);
			url = url.concat (URLEncoder.encode(textFieldOwner.getText()));
			url = url.concat (CrLf);
			// Port
			url = url.concat ("comport");
			url = url.concat (S);
			url = url.concat (URLEncoder.encode(choicePort.getSelectedItem()));
			url = url.concat (CrLf);
			// PagerType
			url = url.concat ("pgtype");
			url = url.concat (S);
			if (radioButtonSignal.getState()) 
				url = url.concat ("0");
			else if (radioButtonNumeric.getState()) 
				url = url.concat ("1");
			else if (radioButtonAlpha.getState()) 
				url = url.concat ("2");
			else if (radioButtonNTT.getState()) 
				url = url.concat ("3");
			else if (radioButtonSMS1.getState()) 
				url = url.concat ("4");
			else if (radioButtonSMS2.getState()) 
				url = url.concat ("5");
			else
				url = url.concat ("1");
			url = url.concat (CrLf);
			// Number
			url = url.concat ("pgnumber");
			url = url.concat (S);
			url = url.concat (URLEncoder.encode(textFieldNumber.getText()));
			url = url.concat (CrLf);
			// TimeModel
			url = url.concat ("timemodel");
			url = url.concat (S);
			url = url.concat (URLEncoder.encode(choiceTimeModel.getSelectedItem()));
			url = url.concat (CrLf);
			// Wait
			url = url.concat ("retrydelay");
			url = url.concat (S);
			url = url.concat (textFieldDelay.getText());
			url = url.concat (CrLf);
			// Number of retries
			url = url.concat ("numretries");
			url = url.concat (S);
			url = url.concat (textField1.getText());
			url = url.concat (CrLf);
			// Call the URL	
			URL address = new URL (url);
			URLConnection urlconn = address.openConnection ();
			urlconn.setDefaultUseCaches (false);
			urlconn.setUseCaches (false);
			// Create content buffer for collecting data
			InputStreamReader ir = new InputStreamReader (urlconn.getInputStream ());
			BufferedReader bufdata = new BufferedReader (ir);
			// Skips server comment blocks: a marker line that also holds '>' is dropped alone,
			// otherwise lines are dropped through the first one holding '>'. The remaining
			// non-empty lines are joined without separators.
			while ((anItem = bufdata.readLine())  != null) {
				if (anItem.indexOf(answer, 0)!=-1) {
					if (anItem.indexOf(">", 0)!=-1)
						continue;
					while (((anItem = bufdata.readLine())!=null) && (anItem.indexOf(">", 0)==-1));
					continue;
				}
				else if (anItem.compareTo(Empty)!=0)
					data += anItem;
			}
		} catch (Exception e) {e.printStackTrace();}
		// data goes into the fragment as read, without URL encoding.
		page = file.concat("AddressOK.html");
		page += "#";
		page += data;
		page += "?1";
		CallURL (page, true, true);
    }

	/**
	 * Recomputes ok on every change: name and number must be non-empty, and delay and retries must
	 * be digits or exactly -1. For example, delay 30 with retries -1 passes and delay 2a fails; an
	 * empty delay passes because TestForNumber accepts it.
	 */
	void checkInput() {
		ok = true;
		// Any call marks the form as changed for Print; run clears this after its own first call.
		print_changed = true;
		if (textFieldName.getText().length() == 0)
			ok = false;
		if (textFieldNumber.getText().length() == 0)
			ok = false;
		if (!TestForNumber(textFieldDelay.getText())) {
			if (textFieldDelay.getText().compareTo("-1") != 0)
				ok = false;
		}
		if (!TestForNumber(textField1.getText())) {
			if (textField1.getText().compareTo("-1") != 0)
				ok = false;
		}
		if (ok) {
			buttonOK.setEnabled (true);
			buttonTest.setEnabled (true);
		}
		else {
			buttonOK.setEnabled (false);
			buttonTest.setEnabled (false);
		}
	}

	/**
	 * The choice lists and all six radio buttons revalidate through checkInput, mainly to flag the
	 * change for Print, since none of them affects ok.
	 */
	private void choicePort_ItemStateChanged(ItemEvent event) {
		checkInput();
	}

	private void choiceTimeModel_ItemStateChanged(ItemEvent event) {
		checkInput();
	}
	
	/**
	 * Reverses form encoding: '+' becomes a space and %XY becomes the character with hex code XY,
	 * so %41+b becomes A b. The characters, each at most 0xFF, are turned back into bytes as
	 * ISO-8859-1 and decoded with the platform default charset, so multi-byte characters encoded
	 * byte by byte come back whole.
	 */
	public String decode(String src) throws Exception {
		StringBuffer out = new StringBuffer ();
		int  pos = 0, len = src.length();
		char ch;

		while (pos < len) 
		{
			ch = src.charAt (pos);
			switch (ch) {
			case '+':
		    	out.append (' ');
		    	break;
			case '%':
		    	try {
					// Bad hex digits become IllegalArgumentException; a % too close to the end
					// makes substring throw instead. Either way resetSetting's catch stops the
					// restore.
					out.append ((char) Integer.parseInt (src.substring (pos + 1, pos + 3), 16));
					// Skips the two hex digits; the pos++ below skips the %.
					pos += 2;
		    	} 
		    	catch (NumberFormatException e) 
		    	{
					throw new IllegalArgumentException (); 
				}
				break;
			default:
				out.append (ch);
		    	break;
			}
			pos++;
		}
		byte[] bytes = out.toString().getBytes("8859_1");
		return new String (bytes);
	}

	/**
	 * Packs the whole form into one string: MM, then 1 for a new (editable) setting or 0, then MM
	 * before each of name, owner, port, type code, number, time model, delay and retries.
	 * resetSetting reads the same order back.
	 */
	private String encodeSettings () {
        String result;

		// MM+1 joins the string and the int, putting the flag digit right after the separator.
		if (textFieldName.isEditable())
			result = MM+1;
		else
			result = MM+0;
		result =  result+MM+URLEncoder.encode(textFieldName.getText());
		
		result = result+MM+URLEncoder.encode(textFieldOwner.getText());
		
		result = result+MM+URLEncoder.encode(choicePort.getSelectedItem());
		
		if (radioButtonSignal.getState()) 
			result = result+MM+0;
		else if (radioButtonNumeric.getState()) 
			result = result+MM+1;
		else if (radioButtonAlpha.getState()) 
			result = result+MM+2;
		else if (radioButtonNTT.getState()) 
			result = result+MM+3;
		else if (radioButtonSMS1.getState()) 
			result = result+MM+4;
		else if (radioButtonSMS2.getState()) 
			result = result+MM+5;
		else 	
			result = result+MM+1;
		
		result = result+MM+URLEncoder.encode(textFieldNumber.getText());
		
		result = result+MM+URLEncoder.encode(choiceTimeModel.getSelectedItem());
		
		result = result+MM+URLEncoder.encode(textFieldDelay.getText());
		
		result = result+MM+URLEncoder.encode(textField1.getText());

		return result;
    }
	
	public void init() {
        getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);

		file = getDocumentBase().toString();
		path = file;
		// directory of the document
		int i = file.lastIndexOf(SLASH);
		file = file.substring(0, i+1);
		// protocol and host only
		i = path.indexOf("//");
		String temp = path.substring(i+2);
		int j = temp.indexOf(SLASH);
		path = path.substring (0, i+j+3);
		
		print_changed = false;

		// Prepare the CGI base URL
		cgi = getParameter ("CGIDirectory");
		if (cgi == null)
			cgi = "scripts";
		suff = getParameter ("AppSuffix");
		if (suff == null)
			suff = ".exe";
		appli = cgi.concat(appl);
		appli = appli.concat (suff);

		appli += "?";
		// dir is an instance field, so this append builds on its initial value; the Application
		// parameter goes in unencoded.
		dir = dir.concat (getParameter ("Application"));
		
		// With a null layout, every control is placed with absolute bounds in a 528 by 335 area.
		getContentPane().setLayout(null);
		setSize(528,335);
		labelName.setText (jAppletPagerSettingsBundle.getString("labelName_text"));
		getContentPane().add(labelName);
		labelName.setBounds(24,24,84,24);
		labelOwner.setText (jAppletPagerSettingsBundle.getString("labelOwner_text"));
		getContentPane().add(labelOwner);
		labelOwner.setBounds(24,60,84,24);
		labelPort.setText (jAppletPagerSettingsBundle.getString("labelPort_text"));
		getContentPane().add(labelPort);
		labelPort.setBounds(24,96,84,24);
		labelDelay.setText (jAppletPagerSettingsBundle.getString("labelDelay_text"));
		getContentPane().add(labelDelay);
		labelDelay.setBounds(24,132,84,24);
		labelType.setText (jAppletPagerSettingsBundle.getString("labelType_text"));
		getContentPane().add(labelType);
		labelType.setBounds(24,168,84,24);
		labelNumber.setText (jAppletPagerSettingsBundle.getString("labelNumber_text"));
		getContentPane().add(labelNumber);
		labelNumber.setBounds(24,204,84,24);
		labelTimeModel.setText (jAppletPagerSettingsBundle.getString("labelTimeModel_text"));
		getContentPane().add(labelTimeModel);
		labelTimeModel.setBounds(24,240,84,24);
		getContentPane().add(textFieldName);
		textFieldName.setBounds(108,24,252,28);
		getContentPane().add(textFieldOwner);
		textFieldOwner.setBounds(108,60,252,28);
		getContentPane().add(choicePort);
		choicePort.setBounds(108,96,168,25);
		textFieldDelay.setText (jAppletPagerSettingsBundle.getString("textFieldDelay_text"));
		getContentPane().add(textFieldDelay);
		textFieldDelay.setBounds(108,132,48,28);
		radioButtonSignal.setCheckboxGroup(Group1);
		radioButtonSignal.setLabel (jAppletPagerSettingsBundle.getString("radioButtonSignal_label"));
		getContentPane().add(radioButtonSignal);
		radioButtonSignal.setBounds(108,168,72,24);
		radioButtonNumeric.setCheckboxGroup(Group1);
		// Numeric is the initial pager type; the SetPagerType bundle entry can switch it below.
		radioButtonNumeric.setState(true);
		radioButtonNumeric.setLabel (jAppletPagerSettingsBundle.getString("radioButtonNumeric_label"));
		getContentPane().add(radioButtonNumeric);
		radioButtonNumeric.setBounds(178,168,72,24);
		radioButtonAlpha.setCheckboxGroup(Group1);
		radioButtonAlpha.setLabel (jAppletPagerSettingsBundle.getString("radioButtonAlpha_label"));
		getContentPane().add(radioButtonAlpha);
		radioButtonAlpha.setBounds(248,168,72,24);
		radioButtonNTT.setCheckboxGroup(Group1);
		radioButtonNTT.setLabel (jAppletPagerSettingsBundle.getString("radioButtonNTT_label"));
		getContentPane().add(radioButtonNTT);
		radioButtonNTT.setBounds(318,168,72,24);
		radioButtonSMS1.setCheckboxGroup(Group1);
		radioButtonSMS1.setLabel (jAppletPagerSettingsBundle.getString("radioButtonSMS1_label"));
		getContentPane().add(radioButtonSMS1);
		radioButtonSMS1.setBounds(388,168,72,24);
		radioButtonSMS2.setCheckboxGroup(Group1);
		radioButtonSMS2.setLabel (jAppletPagerSettingsBundle.getString("radioButtonSMS2_label"));
		getContentPane().add(radioButtonSMS2);
		radioButtonSMS2.setBounds(458,168,72,24);
		getContentPane().add(textFieldNumber);
		textFieldNumber.setBounds(108,204,228,28);
		getContentPane().add(choiceTimeModel);
		choiceTimeModel.setBounds(108,240,228,25);
		labelRetries.setText (jAppletPagerSettingsBundle.getString("labelRetries_text"));
		getContentPane().add(labelRetries);
		labelRetries.setBounds(240,132,72,24);
		textField1.setText (jAppletPagerSettingsBundle.getString("textField1_text"));
		getContentPane().add(textField1);
		textField1.setBounds(312,132,48,28);
		buttonTM.setLabel (jAppletPagerSettingsBundle.getString("buttonTM_label"));
		getContentPane().add(buttonTM);
		buttonTM.setBackground(java.awt.Color.lightGray);
		buttonTM.setBounds(410,240,96,24);
		buttonTest.setLabel (jAppletPagerSettingsBundle.getString("buttonTest_label"));
		// OK and Test start disabled until checkInput approves the form.
		buttonTest.setEnabled (false);
		getContentPane().add(buttonTest);
		buttonTest.setBackground(java.awt.Color.lightGray);
		buttonTest.setBounds(410,204,96,24);
		buttonServer.setLabel (jAppletPagerSettingsBundle.getString("buttonServer_label"));
		getContentPane().add(buttonServer);
		buttonServer.setBackground(java.awt.Color.lightGray);
		buttonServer.setBounds(410,60,96,24);
		buttonCOM.setLabel (jAppletPagerSettingsBundle.getString("buttonCOM_label"));
		getContentPane().add(buttonCOM);
		buttonCOM.setBackground(java.awt.Color.lightGray);
		buttonCOM.setBounds(410,96,96,24);
		buttonOK.setLabel (jAppletPagerSettingsBundle.getString("buttonOK_label"));
		buttonOK.setEnabled (false);
		getContentPane().add(buttonOK);
		buttonOK.setBackground(java.awt.Color.lightGray);
		buttonOK.setBounds(12,288,84,24);
		buttonCancel.setLabel (jAppletPagerSettingsBundle.getString("buttonCancel_label"));
		getContentPane().add(buttonCancel);
		buttonCancel.setBackground(java.awt.Color.lightGray);
		buttonCancel.setBounds(132,288,84,24);
		buttonPrint.setLabel (jAppletPagerSettingsBundle.getString("buttonPrint_label"));
		getContentPane().add(buttonPrint);
		buttonPrint.setBackground(java.awt.Color.lightGray);
		buttonPrint.setBounds(252,288,100,24);
		buttonHelp.setLabel (jAppletPagerSettingsBundle.getString("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(java.awt.Color.lightGray);
		buttonHelp.setBounds(420,288,84,24);

		// The default type is chosen by comparing localised label text, so only SMS1 or NTT can
		// replace Numeric here.
		String pagertype = jAppletPagerSettingsBundle.getString("SetPagerType");
		if (pagertype.compareTo(jAppletPagerSettingsBundle.getString("radioButtonSMS1_label"))==0) 
			radioButtonSMS1.setState (true);
		else if (pagertype.compareTo(jAppletPagerSettingsBundle.getString("radioButtonNTT_label"))==0) 
			radioButtonNTT.setState (true);

		// Add the listeners
		SymText aSymText = new SymText();
		textFieldName.addTextListener (aSymText);
		textFieldOwner.addTextListener (aSymText);
		textFieldNumber.addTextListener (aSymText);
		textFieldDelay.addTextListener (aSymText);
		textField1.addTextListener (aSymText);
		
		SymAction lSymAction = new SymAction();
		buttonOK.addActionListener (lSymAction);
		buttonCancel.addActionListener (lSymAction);
		buttonPrint.addActionListener (lSymAction);
		buttonHelp.addActionListener (lSymAction);
		buttonTM.addActionListener (lSymAction);
		buttonTest.addActionListener (lSymAction);
		buttonServer.addActionListener (lSymAction);
		buttonCOM.addActionListener (lSymAction);
		
		SymKey aSymKey = new SymKey (this);
		textFieldDelay.addKeyListener (aSymKey);
		textField1.addKeyListener (aSymKey);

		SymItem aSymItem = new SymItem();
		choiceTimeModel.addItemListener (aSymItem);
		choicePort.addItemListener(aSymItem);
		radioButtonSignal.addItemListener (aSymItem);
		radioButtonNumeric.addItemListener (aSymItem);
		radioButtonAlpha.addItemListener (aSymItem);
		radioButtonNTT.addItemListener (aSymItem);
		radioButtonSMS1.addItemListener (aSymItem);
		radioButtonSMS2.addItemListener (aSymItem);
	}

	private void radioButtonAlpha_ItemStateChanged(ItemEvent event) {
		checkInput();
	}

	private void radioButtonNTT_ItemStateChanged(ItemEvent event) {
		checkInput();
	}

	private void radioButtonNumeric_ItemStateChanged(ItemEvent event) {
		checkInput();
	}

	private void radioButtonSMS1_ItemStateChanged(ItemEvent event) {
		checkInput();
	}

	private void radioButtonSMS2_ItemStateChanged(ItemEvent event) {
		checkInput();
	}

	private void radioButtonSignal_ItemStateChanged(ItemEvent event) {
		checkInput();
	}

	/**
	 * Restores the form from an encodeSettings string. substring(10) drops the leading MM, the
	 * next character is the new-setting flag, and substring(11) drops the flag with the following
	 * MM; each later value runs to the next MM, and index+10 skips past it.
	 */
	private void resetSetting (String command) {
		try {
			command = command.substring (10);
			if (command.substring (0, 1).compareTo("0")==0)
				textFieldName.setEditable (false);
			else
				textFieldName.setEditable (true);
			// For MM1MMPg1MMops..., the flag is 1 so the name stays editable; then index is 3,
			// value is Pg1, and the rest starts at ops.
			command = command.substring (11);
				
			// look for end of string
			int index = command.indexOf(MM);
			String value = command.substring (0, index);
			// A value with no MM after it makes indexOf return -1 and substring throw, and the
			// catch leaves the remaining fields at their earlier values.
			textFieldName.setText(decode(value));
			command = command.substring (index+10);

			index = command.indexOf(MM);
			value = command.substring (0, index);
			textFieldOwner.setText(decode(value));
			command = command.substring (index+10);
				
			index = command.indexOf(MM);
			value = command.substring (0, index);
			// select picks the entry with exactly that text; start has already filled the list,
			// which is why run is queued after it.
			choicePort.select(decode(value));
			command = command.substring (index+10);

			index = command.indexOf(MM);
			value = command.substring (0, index);
			String value2 = decode(value);
			// An unknown code leaves the current radio selection unchanged.
			if (value2.compareTo("0")==0) 
				radioButtonSignal.setState (true);
			else if (value2.compareTo("1")==0) 
				radioButtonNumeric.setState (true);
			else if (value2.compareTo("2")==0) 
				radioButtonAlpha.setState (true);
			else if (value2.compareTo("3")==0) 
				radioButtonNTT.setState (true);
			else if (value2.compareTo("4")==0) 
				radioButtonSMS1.setState (true);
			else if (value2.compareTo("5")==0) 
				radioButtonSMS2.setState (true);
			command = command.substring (index+10);

			index = command.indexOf(MM);
			value = command.substring (0, index);
			textFieldNumber.setText(decode(value));
			command = command.substring (index+10);

			index = command.indexOf(MM);
			value = command.substring (0, index);
			choiceTimeModel.select(decode(value));
			command = command.substring (index+10);

			index = command.indexOf(MM);
			value = command.substring (0, index);
			textFieldDelay.setText(decode(value));
			command = command.substring (index+10);

			// the last value runs to the end of the string
			textField1.setText(decode(command));
	    } 
		catch (Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Runs on the event thread after start. An edittext starting with MM is a state string from a
	 * helper page and is restored locally; any other non-empty value is taken as a pager name and
	 * loaded from the server.
	 */
	public void run() {
		String edittext = this.getParameter("edittext");
		if (edittext != null && edittext.length() > 0)
			if (edittext.startsWith(MM))
				resetSetting (edittext);
			else
				setSettingForEdit (edittext);
		buttonTM.setEnabled (true);
		got = true;
		// checkInput sets print_changed, so it is cleared afterwards and loaded values do not
		// count as edits.
		checkInput();
		print_changed = false;
	}

	/**
	 * Reads one setting with a Show request filtered on a description equal to edit, which goes in
	 * unencoded. Reply lines outside comment blocks fill the fields by position: name, owner,
	 * port, type code, number, time model, delay, retries.
	 */
	private void setSettingForEdit (String edit) {
		try {
			// URL
			url = path.concat(appli).concat(dir).concat(impath);
			// AppMnemonic / ThisPage
			url += AF_PagS;
			// DB Tag
			url = url.concat (DB);
			// field
			url = url.concat ("description");
			// DBValue
			url = url.concat (Value);
			// page value
			url = url.concat (edit);
			// List
			url = url.concat (List);
			// DBTable
			url = url.concat (AF_PagS);
			// Sorting
			url += Sort;
			URL target = new URL (url);
			URLConnection urlconn = target.openConnection ();
			urlconn.setDefaultUseCaches (false);
			urlconn.setUseCaches (false);
			// Create content buffer for collecting data
			InputStreamReader ir = new InputStreamReader (urlconn.getInputStream ());
			BufferedReader bufdata = new BufferedReader (ir);
			// Counts every non-comment line, empty ones included, so a blank line shifts later
			// fields by one; lines past the eighth are ignored.
			int item_ind = 1;
			while ((anItem = bufdata.readLine())  != null) {
				if (anItem.indexOf(answer, 0)!=-1) {
					if (anItem.indexOf(">", 0)!=-1)
						continue;
					while (((anItem = bufdata.readLine())!=null) && (anItem.indexOf(">", 0)==-1));
					continue;
				}
				if (item_ind==1) {
					textFieldName.setText(anItem);
					// Locking the name marks the setting as existing for SaveSettings, buttonOK
					// and encodeSettings.
					textFieldName.setEditable (false);
				}
				else if (item_ind==2) 
					textFieldOwner.setText(anItem);
				else if (item_ind==3) 
					choicePort.select(anItem);
				else if (item_ind==4) {
					if (anItem.compareTo("0")==0) 
						radioButtonSignal.setState (true);
					else if (anItem.compareTo("1")==0) 
						radioButtonNumeric.setState (true);
					else if (anItem.compareTo("2")==0) 
						radioButtonAlpha.setState (true);
					else if (anItem.compareTo("3")==0) 
						radioButtonNTT.setState (true);
					else if (anItem.compareTo("4")==0) 
						radioButtonSMS1.setState (true);
					else if (anItem.compareTo("5")==0) 
						radioButtonSMS2.setState (true);
				}
				else if (item_ind==5) 
					textFieldNumber.setText(anItem);
				else if (item_ind==6) 
					choiceTimeModel.select(anItem);
				else if (item_ind==7) 
					textFieldDelay.setText(anItem);
				else if (item_ind==8) 
					textField1.setText(anItem);
				item_ind++;
			}
		} catch (Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Refills both lists from the server on every start, then queues run; the list entries must
	 * exist before run selects saved values.
	 */
	public void start() {
		
		// clear choicePorts
		choicePort.removeAll();
		// The bundle entry always comes first, so choicePort is never empty and select(0) below
		// cannot fail.
		choicePort.add (jAppletPagerSettingsBundle.getString("choicePort_add"));

		// Load the COM ports
		try {
			// URL
			url = path.concat(appli).concat(dir).concat(impath);
			url = url.concat ("COMPorts");
			// DB Tag
			url = url.concat (DB);
			// field
			url = url.concat ("Name");
			// DBValue
			url = url.concat (Value);
			// List
			url = url.concat (List);
			// And now the table
			url = url.concat ("COMPorts");
			// Sorting
			url = url.concat (Sort);
			// Call the URL	
			URL target = new URL (url);
			URLConnection urlconn = target.openConnection ();
			urlconn.setDefaultUseCaches (false);
			urlconn.setUseCaches (false);
			// Create content buffer for collecting data
			InputStreamReader ir = new InputStreamReader (urlconn.getInputStream ());
			BufferedReader bufdata = new BufferedReader (ir);
			while ((anItem = bufdata.readLine())  != null) {
				if (anItem.indexOf(answer, 0)!=-1) {
					if (anItem.indexOf(">", 0)!=-1)
						continue;
					while (((anItem = bufdata.readLine())!=null) && (anItem.indexOf(">", 0)==-1));
					continue;
				}
				// Skips empty lines and any port name containing default.
				if (anItem.compareTo(Empty)!=0) 
					if (anItem.indexOf("default")==-1)
						if (anItem.length()!=0)
							choicePort.addItem(anItem);
			}
			bufdata.close();
		} catch (Exception e) {e.printStackTrace();}

		// clear choiceTimeModel
		choiceTimeModel.removeAll();

		// Connect to Time Model
		try {
			// URL
			url = path.concat(appli).concat(dir).concat(impath);
			// Time models are read from the AlarmFwd_TMSetting table.
			url = url.concat ("AlarmFwd_TMNameSetting");
			// DB Tag
			url = url.concat (DB);
			// field
			url = url.concat ("description");
			// DBValue
			url = url.concat (Value);
			// List
			url = url.concat (List);
			// And now the table
			url = url.concat ("AlarmFwd_TMSetting");
			// Sorting
			url = url.concat (Sort);
			// Call the URL	
			URL target = new URL (url);
			URLConnection urlconn = target.openConnection ();
			urlconn.setDefaultUseCaches (false);
			urlconn.setUseCaches (false);
			// Create content buffer for collecting data
			InputStreamReader ir = new InputStreamReader (urlconn.getInputStream ());
			BufferedReader bufdata = new BufferedReader (ir);
			while ((anItem = bufdata.readLine())  != null) {
				if (anItem.indexOf(answer, 0)!=-1) {
					if (anItem.indexOf(">", 0)!=-1)
						continue;
					while (((anItem = bufdata.readLine())!=null) && (anItem.indexOf(">", 0)==-1));
					continue;
				}
				if (anItem.compareTo(Empty)!=0) {
					choiceTimeModel.addItem(anItem);
				}
			}
			bufdata.close();
		} catch (Exception e) {e.printStackTrace();}
		// The time-model list is empty if the request failed or returned nothing; select(0) then
		// throws IllegalArgumentException, which is ignored.
		try {
			choiceTimeModel.select(0);
		} catch (IllegalArgumentException e) {};
		choicePort.select(0);
		// invokeLater runs run on the event dispatch thread after the events already queued.
		javax.swing.SwingUtilities.invokeLater(this);
	}

    void textField1_KeyPressed(KeyEvent event) {
		// Once the field holds five or more characters, keys other than the editing and navigation
		// ones are consumed; at 12345 a sixth digit is blocked while Backspace still works.
		if (textField1.getText().length() > 4)
			ShortInput(event);
	}

	void textField1_TextValueChanged(TextEvent event) {
		checkInput();
	}

	void textFieldDelay_KeyPressed(KeyEvent event) {
		if (textFieldDelay.getText().length() > 4)
			ShortInput(event);
	}

	void textFieldDelay_TextValueChanged(TextEvent event) {
		checkInput();
	}

	void textFieldName_TextValueChanged(TextEvent event) {
		checkInput();
	}

	void textFieldNumber_TextValueChanged(TextEvent event) {
		checkInput();
	}

	void textFieldOwner_TextValueChanged(TextEvent event) {
		checkInput();
	}
	
    /**
     * Routes text changes by source identity to the per-field handlers, each of which calls
     * checkInput.
     */
    class SymText implements TextListener {
    	public void textValueChanged(TextEvent event) {
			Object object = event.getSource();
			if (object == textFieldName) 
				textFieldName_TextValueChanged(event);
			else if (object == textFieldOwner) 
				textFieldOwner_TextValueChanged(event);
			else if (object == textFieldNumber) 
				textFieldNumber_TextValueChanged(event);
			else if (object == textFieldDelay) 
				textFieldDelay_TextValueChanged(event);
			else if (object == textField1) 
				textField1_TextValueChanged(event);
		}
	}

    /**
     * Routes button presses by source identity.
     */
    class SymAction implements ActionListener {
    	public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == buttonOK) 
				buttonOK_ActionPerformed(event);
			else if (object == buttonCancel) 
				buttonCancel_ActionPerformed(event);
			else if (object == buttonPrint) 
				buttonPrint_ActionPerformed(event);
			else if (object == buttonHelp) 
				buttonHelp_ActionPerformed(event);
			else if (object == buttonTM) 
				buttonTM_ActionPerformed(event);
			else if (object == buttonTest) 
				buttonTest_ActionPerformed(event);
			else if (object == buttonServer) 
				buttonServer_ActionPerformed(event);
			else if (object == buttonCOM) 
				buttonCOM_ActionPerformed(event);
		}
	}

    /**
     * Static, so it reaches the fields through the applet passed in; it handles only the delay and
     * retries fields.
     */
    static class SymKey extends KeyAdapter {
		private final JAppletPagerSettings applet;
		
		SymKey(JAppletPagerSettings applet) {
			this.applet = applet;
		}
		
    	public void keyPressed(KeyEvent event) {
			Object object = event.getSource();
			if (object == applet.textFieldDelay)
				applet.textFieldDelay_KeyPressed(event);
			else if (object == applet.textField1)
				applet.textField1_KeyPressed(event);
		}
	}

    /**
     * Routes choice and radio changes; every handler it calls ends in checkInput.
     */
    class SymItem implements ItemListener {
    	public void itemStateChanged(ItemEvent event) {
			Object object = event.getSource();
			if (object == choiceTimeModel) 
				choiceTimeModel_ItemStateChanged(event);
			else if (object == choicePort) 
				choicePort_ItemStateChanged(event);
			else if (object == radioButtonSignal) 
				radioButtonSignal_ItemStateChanged(event);
			else if (object == radioButtonNumeric) 
				radioButtonNumeric_ItemStateChanged(event);
			else if (object == radioButtonAlpha) 
				radioButtonAlpha_ItemStateChanged(event);
			else if (object == radioButtonNTT) 
				radioButtonNTT_ItemStateChanged(event);
			else if (object == radioButtonSMS1) 
				radioButtonSMS1_ItemStateChanged(event);
			else if (object == radioButtonSMS2) 
				radioButtonSMS2_ItemStateChanged(event);
		}
	}
}
