/*
 * Shows a small fixed-layout form for a user's SMTP settings (a user, a server and a port) and
 * keeps it in step with a DBAsciiAccess program on the server that served the page. init takes the
 * server root and the page directory from the document base, builds the program prefix from applet
 * parameters, lays out the widgets and loads the stored values with one Show request before any
 * listener is attached. Every edit runs checkInput, which enables OK only for a complete entry
 * with a numeric port. OK sends a Set request with the three values and then, like Cancel, calls
 * goBack to return to a mail settings page. The URL pieces sit in static fields that init fills,
 * so init must run before any request is built.
 */
import java.awt.Button;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;

/**
 *	JAppletSMTPProp
 *	This class implements a dialog to edit the SMTP properties of a user
 */
public class JAppletSMTPProp extends JApplet
{

	/*
	 * INSTANCE VARIABLES
	 */
	Label labelUser = new Label();
	TextField textFieldProfile = new TextField();
	Label labelServer = new Label();
	TextField textFieldServer = new TextField();
	Label labelPort = new Label();
	TextField textFieldPort = new TextField();
	Button buttonOK = new Button();
	Button buttonCancel = new Button();
	Button buttonHelp = new Button();

	/*
 	 * VARIABLES
 	 */
	// static
	static ResourceBundle jAppletSMTPPropBundle = ResourceBundle.getBundle("JAppletSMTPPropBundle");
	static final String answer = "<!";						// start of a comment block in the answer
	static final String appl = "/DBAsciiAccess";			// DBAsciiAccess program name
	String dir = "&Application=";							// application name

	/*
	 * DBAsciiAccess request parameters
	 */
	static final String impath =		"&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	/**
	 * The three request prefixes differ only in their Action value.
	 */
	static final String impath_set =	"&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String impath_new =	"&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
	/**
	 * Used as the ThisApplication value of Set requests, while Show requests pass AF_MailP there.
	 */
	static final String Body =			"DBAsciiAccessBody";
	static final String DB =			"&DBElement=";
	static final String Value =			"&DBValue=";
	/**
	 * Already carries an empty UserValue and the DBTableList key, so the table name is appended
	 * directly after it.
	 */
	static final String List =			"&DBList=snism&UserValue=&DBTableList=";
	static final String Table =			"&DBTableList=";
	static final String Sort =			"&Sorting=";			// Sort List by

	/**
	 * %2C is a percent-encoded comma, so the delimiter passes through the query string intact.
	 */
	static final String CrLf = "%2C%2C";				// list ,, delimiter
	static final String AF_MailP = "AlarmFwd_SMTPProperties";
	static final String edittext = "edittext";				// CGI-Parameter Applet-Level
	static final String Empty = "";							// Empty String
	static final String SLASH = "/";
	/**
	 * anItem holds the response line being read, and url holds the last request built; both are
	 * static, so every instance loaded by the same class loader shares them.
	 */
	static String anItem = Empty;
	static String url = Empty;
	static String file = Empty;					// URL of HTML page
	static String path = Empty;					// Servername
	
	/**
	 * Set by init to the CGI directory, program name, suffix and a trailing "?".
	 */
	static String appli = Empty;
	static String cgi = Empty;
	static String suff = Empty;

	/*
	 * The following method obtains stored mail properties of the user
	 */
	void FetchMailSetting ()
	{
		int i=0;

		try
		{
			url = path;
			url = url.concat (appli);
			url = url.concat (dir);
			// SHOW Parameter
			url = url.concat (impath);
			url = url.concat (AF_MailP);
			url = url.concat (DB);
			url = url.concat ("Description");
			url = url.concat (Value);
			url = url.concat ("default");
			url = url.concat (List);
			url = url.concat (AF_MailP);

			URL servlet = new URL (url);

			URLConnection uc = servlet.openConnection ();
			// Caching is turned off for later connections and for this one, so each fetch reads
			// the values currently stored.
			uc.setDefaultUseCaches (false);
			uc.setUseCaches (false);
			InputStreamReader isr = new InputStreamReader (uc.getInputStream ());
			BufferedReader br = new BufferedReader (isr);

			// Preset so the port stays 25 when the answer has fewer than four data lines.
			textFieldPort.setText ("25");
			while ( (anItem = br.readLine () ) != null )
			{
				// A line containing "<!" starts a comment block. If it also holds ">" it is
				// dropped alone; otherwise lines are dropped up to and including the first one
				// with ">". Comment lines never advance i.
				if (anItem.indexOf(answer) != -1)
				{
					if (anItem.indexOf (">")!= -1)
						continue;

					while ( ((anItem = br.readLine () ) != null) && (anItem.indexOf (">")== -1))
					{
						; // dummy loop end until '>' found
					}

					continue;
				}

				// For an answer of a comment line, then H, U, S and 587, U goes to the user field,
				// S to the server and 587 to the port; H and any line after the fourth data line
				// are ignored.
				if (i == 1)
				    textFieldProfile.setText (anItem);
				else if (i == 2)
				    textFieldServer.setText (anItem);
				else if (i == 3)
				    textFieldPort.setText (anItem);
				i++;
			}
			br.close ();
		}
		catch (Exception e)
		{
			// Errors are only printed, and the fields keep whatever was set before the failure.
			e.printStackTrace ();
		}

		// A port value that starts with a space falls back to 25.
		if (textFieldPort.getText().startsWith(" "))
		    textFieldPort.setText("25");
	}	// FetchMailSetting

	/*
	 * The following method tests if a String
	 * contains only decimal digits
	 */
	boolean TestForNumber (String Test)
	{
		// Returns true for an empty string because the loop never runs. "25" gives true, and "2a"
		// gives false when the scan reaches 'a'.
		boolean digitsOnly = true;
		for (int i=0; i < Test.length(); i++)
		{
			// The tests above '9' and below '0' together accept exactly the characters '0' to '9'.
			if (Test.charAt(i) > '9')
			{
				digitsOnly = false;
				break;
			}

			if (Test.charAt(i) < '0')
			{
				digitsOnly = false;
				break;
			}
		}

		return digitsOnly;
	}

	/*
	 * The Cancel button has been selected
	 * we must close the dialog with out saving changes
	 */
	void buttonCancel_ActionPerformed(ActionEvent event)
	{
		// Leaves without any server request, so edits are discarded.
		goBack ();
	}   // buttonCancel_ActionPerformed

	/*
	 * The Help button has been selected
	 */
	void buttonHelp_ActionPerformed(ActionEvent event)
	{
		try
		{
			// file ends with a slash (see init), so the help page resolves in the same directory
			// as the applet's page.
			String h = file.concat("SMTPPropertiesHelp.html");
			URL u = new URL(h);
			// "_blank" opens a new browser window and leaves the applet page in place.
			getAppletContext ().showDocument (u, "_blank");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}   // buttonHelp_ActionPerformed

	/*
	 * The OK button has been selected
	 */
	void buttonOK_ActionPerformed(ActionEvent event)
	{
		try
		{
			// Builds a Set request whose UserValue lists Name--value pairs, each closed by CrLf,
			// for example Description--default%2C%2CUser--U%2C%2CServer--S%2C%2CPort--25%2C%2C.
			url = path;
			url = url.concat (appli);
			url = url.concat (dir);
			// SET Parameter
			url = url.concat (impath_set);
			url = url.concat (Body);
			url = url.concat (DB);
			url = url.concat ("Description");
			url = url.concat (Value);
			url = url.concat (List);
			url = url.concat (AF_MailP);
			url = url.concat ("&UserValue=");
			url = url.concat ("Description--");
			url = url.concat ("default");
			url = url.concat (CrLf);
			url = url.concat ("User--");
			// User and server text are URL-encoded with the platform default charset. The port is
			// appended as is, since OK is only enabled for an all-digit port.
			url = url.concat (URLEncoder.encode(textFieldProfile.getText()));
			url = url.concat (CrLf);
			url = url.concat ("Server--");
			url = url.concat (URLEncoder.encode(textFieldServer.getText()));
			url = url.concat (CrLf);
			url = url.concat ("Port--");
			url = url.concat (textFieldPort.getText());
			url = url.concat (CrLf);

			URL servlet = new URL (url);

			URLConnection uc = servlet.openConnection ();
			uc.setDefaultUseCaches (false);
			uc.setUseCaches (false);
			InputStreamReader isr = new InputStreamReader (uc.getInputStream ());
			BufferedReader br = new BufferedReader (isr);

			// Only the first answer line is read, and its content is ignored; getting here means
			// the request completed without an exception.
			br.readLine ();
			br.close ();
		}
		catch (Exception e)
		{
			e.printStackTrace ();
			// On failure the error appears in the browser status line, and the return skips
			// goBack, so the user stays on the form and can try again.
			showStatus (e.toString ());
			return;
		}

		goBack();
	}   // buttonOK_ActionPerformed

	/*
   * check values the user has entered in the text fields
   */
  void checkInput ()
  {
		// OK is enabled only when user and server are non-empty and the port is non-empty and all
		// digits. The length check on the port is needed because TestForNumber accepts an empty
		// string.
		boolean enabled = true;

		if (textFieldProfile.getText().length() == 0) enabled = false;
		if (textFieldServer.getText().length() == 0) enabled = false;

		String port = textFieldPort.getText();
		if (port.length() == 0) enabled = false;
		if (! TestForNumber(port)) enabled = false;

		if (enabled)
		  buttonOK.setEnabled (true);
		else
		  buttonOK.setEnabled (false);
  }   // checkInput

  /*
   *	return to the (service) mail settings page
   */
  void goBack ()
  {
   	try
    {
      String s;
      // The grouptext parameter picks the page: exactly "Automatic Service Mail" leads to
      // ServiceMailSettings.html, and any other value leads to MailSettings.html.
      if (getParameter("grouptext").compareTo("Automatic Service Mail") == 0)
        s = file + "ServiceMailSettings.html";
      else
        s = file + "MailSettings.html";
      // The target has the form page#group?edit, built from the grouptext and edittext parameters,
      // for example MailSettings.html#G?E under the applet's directory.
      s = s +  "#";

      s = s + getParameter("grouptext");
      s = s + "?";
      s = s + getParameter(edittext);

      URL u = new URL(s);

			getAppletContext().showDocument(u);
    }
    catch (IOException e)
    {
			e.printStackTrace ();
    }
  }

	/*
	 * This method is called from the HTML page to initialize the applet
	 */
	public void init()
	{
        //defeat the system event queue check
        this.getRootPane().putClientProperty("defeatSystemEventQueueCheck",
                Boolean.TRUE);

		//get the servername
		file = path = this.getDocumentBase().toString();
		// file keeps the document base up to and including its last slash. path is cut just after
		// the first slash that follows "//": with "//" at index 5 and a one-character host, slash3
		// is 1, so the cut falls at 5+1+3 = 9 and path ends with the slash after the host.
		int slash1 = file.lastIndexOf(SLASH);
		file = file.substring(0, slash1 + 1);
		int slash2 = path.indexOf( "//");
		int slash3 = path.substring(slash2+2).indexOf(SLASH);
		path = path.substring(0,slash2 + slash3 +3);

		// use servlet directory and extension
		cgi = getParameter("CGIDirectory");
		// With CGIDirectory and AppSuffix both absent, the program prefix becomes
		// scripts/DBAsciiAccess.exe? after the server root.
		if (cgi == null) cgi = "scripts";

		suff = getParameter("AppSuffix");
		if (suff == null) suff = ".exe";

		appli = cgi.concat(appl);
		appli = appli.concat(suff);
		appli = appli.concat("?");
		// dir is an instance field extended in place once per init. If the Application parameter
		// is missing, concat receives null and throws NullPointerException.
		dir = dir.concat(getParameter("Application"));

		// With a null layout every component needs an explicit setBounds, which the following
		// lines give in pixels.
		getContentPane().setLayout(null);
		setSize(349,179);
		labelUser.setText(jAppletSMTPPropBundle.getString("labelUser_text"));
		getContentPane().add(labelUser);
		labelUser.setBounds(24,24,113,23);
		getContentPane().add(textFieldProfile);
		textFieldProfile.setBounds(144,24,183,28);
		labelServer.setText(jAppletSMTPPropBundle.getString("labelServer_text"));
		getContentPane().add(labelServer);
		labelServer.setBounds(24,60,113,28);
		getContentPane().add(textFieldServer);
		textFieldServer.setBounds(144,60,183,28);
		labelPort.setText(jAppletSMTPPropBundle.getString("labelPort_text"));
		getContentPane().add(labelPort);
		labelPort.setBounds(24,96,120,24);
		// The port shows 25 until the fetch replaces it.
		textFieldPort.setText("25");
		getContentPane().add(textFieldPort);
		textFieldPort.setBounds(144,96,36,28);
		buttonOK.setLabel(jAppletSMTPPropBundle.getString("buttonOK_label"));
		getContentPane().add(buttonOK);
		buttonOK.setBackground(java.awt.Color.lightGray);
		buttonOK.setBounds(24,132,72,24);
		buttonCancel.setLabel(jAppletSMTPPropBundle.getString("buttonCancel_label"));
		getContentPane().add(buttonCancel);
		buttonCancel.setBackground(java.awt.Color.lightGray);
		buttonCancel.setBounds(132,132,72,24);
		buttonHelp.setLabel(jAppletSMTPPropBundle.getString("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(java.awt.Color.lightGray);
		buttonHelp.setBounds(252,132,72,24);

		// OK starts disabled, and only checkInput, run on edits, can enable it.
		buttonOK.setEnabled (false);

		//get the the user's SMTP properties
	  	FetchMailSetting ();

		// Listeners are attached after the fetch, so text set by FetchMailSetting does not run
		// checkInput and OK stays disabled until the user edits a field.
		SymAction lSymAction = new SymAction();
		buttonOK.addActionListener(lSymAction);
		buttonCancel.addActionListener(lSymAction);
		buttonHelp.addActionListener(lSymAction);

		SymText aSymText = new SymText();
		textFieldProfile.addTextListener(aSymText);
		textFieldServer.addTextListener(aSymText);
		textFieldPort.addTextListener(aSymText);
	}	// init

	/**
	 * Routes each button click to that button's handler, comparing the event source by identity.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == buttonOK)
				buttonOK_ActionPerformed(event);
			else if (object == buttonCancel)
				buttonCancel_ActionPerformed(event);
			else if (object == buttonHelp)
				buttonHelp_ActionPerformed(event);
		}
	}	// SymAction

	/**
	 * Routes text changes the same way, and all three handlers just revalidate through checkInput.
	 */
	class SymText implements java.awt.event.TextListener
	{
		public void textValueChanged(TextEvent event)
		{
			Object object = event.getSource();
			if (object == textFieldProfile)
				textFieldProfile_TextValueChanged(event);
			else if (object == textFieldServer)
				textFieldServer_TextValueChanged(event);
			else if (object == textFieldPort)
				textFieldPort_TextValueChanged(event);
		}
	}

	void textFieldProfile_TextValueChanged(TextEvent event)
	{
		checkInput ();
	}

	void textFieldServer_TextValueChanged(TextEvent event)
	{
		checkInput ();
	}

	void textFieldPort_TextValueChanged(TextEvent event)
	{
		checkInput ();
	}

}

// END JAppletSMTPProp
