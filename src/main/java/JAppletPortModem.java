/*
 * Shows a form for one serial port's line and modem settings, and loads and saves those settings
 * through a CGI database script on the server the applet page came from. init lays out the
 * controls and works out the page directory and the server prefix from the document base. start
 * fills the fixed choice lists and queues run on the event thread; run loads the port list, picks
 * the first port and reads that port's settings. Picking another port reloads its settings, and
 * the modem checkbox enables or disables the modem, pager and SMS controls. OK writes all values
 * back in one Set request and then returns to the pager settings page; Cancel returns without
 * saving, Print opens a preview page with the values in its fragment, and Help opens a help page
 * in a new window.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Label;
import java.awt.TextField;
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;

import symantec.itools.awt.BorderPanel;

/**
 * The only use of Runnable shown is start passing this applet to SwingUtilities.invokeLater, so
 * run executes on the event dispatch thread and not on a thread of its own.
 */
public class JAppletPortModem extends JApplet implements Runnable
{
	Label labelCOM = new Label();
	Label labelBoud = new Label();
	Label labelFlow = new Label();
	/**
	 * Holds the port names returned by FillCOM; its item listener reloads the settings for the
	 * port that is picked.
	 */
	Choice choiceCOM = new Choice();
	Choice choiceBaud = new Choice();
	Choice choiceFlow = new Choice();
	/**
	 * Drives EnableDisable, and SaveSettings sends its state as the Select value, 1 when checked
	 * and 0 when not.
	 */
	Checkbox checkboxModem = new Checkbox();
	BorderPanel borderPanelModem = new BorderPanel();
	Label labelInit = new Label();
	Label labelReset = new Label();
	TextField textFieldInit = new TextField();
	TextField textFieldReset = new TextField();
	Label labelDB1 = new Label();
	Label labelParity1 = new Label();
	Label labelStop1 = new Label();
	Label labelDial1 = new Label();
	Label labelActivity = new Label();
	/**
	 * Controls ending in 1 form the left column, which SaveSettings writes under Pager* names;
	 * those ending in 2 form the middle column (SMS1*) and those ending in 3 the right column
	 * (SMS2*).
	 */
	Choice choiceDB1 = new Choice();
	TextField textFieldDial1 = new TextField();
	TextField textFieldActivity = new TextField();
	Choice choiceParity1 = new Choice();
	Choice choiceStop1 = new Choice();
	Label labelDB2 = new Label();
	Label labelParity2 = new Label();
	Label labelStop2 = new Label();
	Label labelDial2 = new Label();
	Label labelProtocol1 = new Label();
	TextField textFieldDial2 = new TextField();
	Choice choiceDB2 = new Choice();
	Choice choiceParity2 = new Choice();
	Choice choiceStop2 = new Choice();
	Choice choiceProtocol1 = new Choice();
	Label labelDB3 = new Label();
	Choice choiceDB3 = new Choice();
	Label labelParity3 = new Label();
	Choice choiceParity3 = new Choice();
	Label labelStop3 = new Label();
	Choice choiceStop3 = new Choice();
	Label labelDial3 = new Label();
	TextField textFieldDial3 = new TextField();
	Label labelProtocol2 = new Label();
	Choice choiceProtocol2 = new Choice();
	/**
	 * checkbox1 and checkbox2 are saved as SMS1Restrict and SMS2Restrict, as 1 or 0.
	 */
	Checkbox checkbox1 = new Checkbox();
	Checkbox checkbox2 = new Checkbox();
	BorderPanel borderPanel1 = new BorderPanel();
	BorderPanel borderPanel2 = new BorderPanel();
	BorderPanel borderPanel3 = new BorderPanel();
	Button buttonOK = new Button();
	Button buttonCancel = new Button();
	Button buttonPrint = new Button();
	Button buttonHelp = new Button();

	/**
	 * Loaded when the class is initialised, and several constants below read their display text
	 * from it, so a missing bundle or key stops the class from loading at all rather than failing
	 * later.
	 */
	static ResourceBundle jAppletPortModemBundle = ResourceBundle.getBundle ("JAppletPortModemBundle");
	/**
	 * Joined in init with the CGI directory and suffix parameters to form the script path held in
	 * appli.
	 */
	static final String appl = "/DBAsciiAccess";
	/**
	 * Not final because init appends the Application parameter to it; every request URL includes
	 * it.
	 */
	String dir = "&Application=";
	/**
	 * The Show variant is used by the reads in FillCOM and GetSettings, and the Set variant below
	 * is used by SaveSettings.
	 */
	static final String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	static final String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String impath_new = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
	static final String Body = "DBAsciiAccessBody";
	static final String DB = "&DBElement=";
	static final String Value = "&DBValue=";
	/**
	 * Ends reads with the table list argument; User below begins the Name--value payload that
	 * SaveSettings writes instead.
	 */
	static final String List = "&DBList=snism&UserValue=&DBTableList=";
	static final String Table = "&DBTableList=";
	static final String User = "&DBList=snism&UserValue=";
	static final String Sort = "&Sorting=";
	/**
	 * Separates one Name--value pair from the next in the SaveSettings payload.
	 */
	static final String CrLf = "%2C%2C";
	/**
	 * Any response line that contains this marker is treated as markup and skipped by the readers,
	 * never used as data.
	 */
	static final String answer = "<!";
	/**
	 * Table name for the per-port settings; SaveSettings appends "Return" to it for the
	 * ThisApplication argument.
	 */
	static final String AF_PagS = "AlarmFwd_COMProperties";
	static final String SLASH = "/";
	static final String Empty = "";
	/**
	 * Localised display texts. GetSettings maps the server's English words onto these, and
	 * SaveSettings and the choice lists use them to map back.
	 */
	static final String None = jAppletPortModemBundle.getString ("choiceFlow_addItem_1");
	static final String XonXoff = jAppletPortModemBundle.getString ("choiceFlow_addItem_2");
	static final String Hardware = jAppletPortModemBundle.getString ("choiceFlow_addItem_3");
	static final String Even = jAppletPortModemBundle.getString ("choiceParity1_addItem");
	static final String Odd = jAppletPortModemBundle.getString ("choiceParity1_addItem_1");
	static final String Mark = jAppletPortModemBundle.getString ("choiceParity1_addItem_3");
	static final String Space = jAppletPortModemBundle.getString ("choiceParity1_addItem_4");
	static final String TAP = jAppletPortModemBundle.getString ("choiceProtocol_addItem");
	static final String UCP = jAppletPortModemBundle.getString ("choiceProtocol_addItem_1");

	/**
	 * Digit strings used as data-bit and stop-bit items and as the 1 and 0 flag values.
	 */
	static final String nul = "0";
	static final String eins = "1";
	static final String zwei = "2";
	static final String vier = "4";
	static final String fuenf = "5";
	static final String sechs = "6";
	static final String sieben = "7";
	static final String acht = "8";
	/**
	 * Joins a field name to its value in SaveSettings, and separates the values in the Print
	 * fragment.
	 */
	static final String S = "--";

	/**
	 * Static scratch shared by all instances of the class: init sets file to the page directory
	 * and path to the server prefix, while the network methods rebuild url from path and read each
	 * response line into anItem.
	 */
	static String file = "";
	static String path = "";
	static String anItem = "";
	static String url = "";
	static String appli = "";
	static String cgi = "";
	static String suff = "";

	/**
	 * Shows callURL in a new browser window when newframe is true, and otherwise replaces the
	 * current page.
	 */
	private void CallURL(String callURL, boolean newframe)
	{
		try
		{
			// MalformedURLException is an IOException, so a badly built address falls into the
			// catch below and no page is shown.
			URL url = new URL(callURL);
			if(newframe)
				getAppletContext().showDocument(url,"_blank");
			else
				getAppletContext().showDocument(url);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sets the enabled state of every modem, pager and SMS control from checkboxModem alone; the
	 * port, baud and flow choices and the buttons keep their state. Callers run it after anything
	 * that can change the checkbox.
	 */
	void EnableDisable()
	{
		if( checkboxModem.getState() )
		{																
			textFieldInit.setEnabled(true);
			textFieldReset.setEnabled(true);
			choiceDB1.setEnabled(true);
			textFieldDial1.setEnabled(true);
			textFieldActivity.setEnabled(true);
			choiceParity1.setEnabled(true);
			choiceStop1.setEnabled(true);
			choiceDB2.setEnabled(true);
			textFieldDial2.setEnabled(true);
			choiceProtocol1.setEnabled(true);
			choiceParity2.setEnabled(true);
			choiceStop2.setEnabled(true);
			checkbox1.setEnabled(true);
			choiceDB3.setEnabled(true);
			textFieldDial3.setEnabled(true);
			choiceProtocol2.setEnabled(true);
			choiceParity3.setEnabled(true);
			choiceStop3.setEnabled(true);
			checkbox2.setEnabled(true);
		}
		else
		{
			textFieldInit.setEnabled(false);
			textFieldReset.setEnabled(false);
			choiceDB1.setEnabled(false);
			textFieldDial1.setEnabled(false);
			textFieldActivity.setEnabled(false);
			choiceParity1.setEnabled(false);
			choiceStop1.setEnabled(false);
			choiceDB2.setEnabled(false);
			textFieldDial2.setEnabled(false);
			choiceProtocol1.setEnabled(false);
			choiceParity2.setEnabled(false);
			choiceStop2.setEnabled(false);
			checkbox1.setEnabled(false);
			choiceDB3.setEnabled(false);
			textFieldDial3.setEnabled(false);
			choiceProtocol2.setEnabled(false);
			choiceParity3.setEnabled(false);
			choiceStop3.setEnabled(false);
			checkbox2.setEnabled(false);
		}
	}

	/**
	 * Asks the script for the Name column of the COMPorts table and adds each data line of the
	 * reply as a port item.
	 */
	private void FillCOM()
	{
		try
		{
			// Cleared first so that calling it again does not duplicate ports.
			choiceCOM.removeAll();
			url = path;
			// With the default parameters the address is path + "scripts/DBAsciiAccess.exe?" +
			// "&Application=" + the Application parameter + the Show arguments + "COMPorts",
			// followed by the element, list and sort arguments.
			url = url + appli + dir + impath + "COMPorts";
			url = url + DB + "Name";
			url = url + Value;
			url = url + List + "COMPorts" + Sort;
			URL u = new URL (url);
			URLConnection connu = u.openConnection();
			// Caching is turned off so each call fetches the current table instead of an earlier
			// copy of the reply.
			connu.setDefaultUseCaches(false);
			connu.setUseCaches(false);
			InputStreamReader istrm = new InputStreamReader(connu.getInputStream());
			BufferedReader in = new BufferedReader(istrm);
			while((anItem = in.readLine()) != null)
			{
				// A line holding the marker and a ">" is dropped on its own; a line holding the
				// marker without ">" also drops the following lines, up to and including the first
				// one with ">". The empty else binds to the inner if, so the outer else handles
				// data lines, adding those that are non-empty and do not contain "default".
				if (anItem.indexOf(answer) != -1)
					if (anItem.indexOf(">") == -1)
						while (((anItem = in.readLine()) != null) && anItem.indexOf(">") == -1){}
					else	{}
				else
					if (anItem.compareTo(Empty) != 0 && anItem.indexOf("default") == -1 && anItem.length() != 0)
						choiceCOM.addItem(anItem);				
			}
			in.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// If the request failed or returned no usable lines, the None text is added so that run's
		// select(0) has an item to pick; on an empty Choice, select(0) throws
		// IllegalArgumentException.
		if(choiceCOM.getItemCount() == 0)
			choiceCOM.add(None);
	}

	/**
	 * Reads one port's row by position: after the markup lines are skipped, each data line fills
	 * the control given by its index j, from 0 (the description) to 22 (the SMS2 restrict flag).
	 */
	private void GetSettings(String port)
	{
		try
		{
			url = path;
			url = url + appli + dir + impath + AF_PagS;
			url = url + DB + "Description";
			// The port name is URL-encoded because it comes from the server and may hold
			// characters that are not allowed in a query.
			url = url + Value + URLEncoder.encode(port);
			url = url + List + AF_PagS + Sort;
			URL u = new URL (url);
			URLConnection connu = u.openConnection();
			connu.setDefaultUseCaches(false);
			connu.setUseCaches(false);
			InputStreamReader istrm = new InputStreamReader(connu.getInputStream());
			BufferedReader in = new BufferedReader(istrm);
			// Counts data lines only; skipped markup lines do not move it forward.
			int j=0;
			while((anItem = in.readLine()) != null)
			{
				if (anItem.indexOf(answer) != -1)
					if (anItem.indexOf(">") == -1)
					{
						while (((anItem = in.readLine()) != null) && anItem.indexOf(">") == -1){};
					}
					else	{}
				else
				{
					// The first data line must repeat the requested port name. If it does not, the
					// modem box is cleared and reading stops, so the other controls keep their
					// previous values or defaults.
					if (j == 0 && anItem.compareTo(port) != 0)
					{
						checkboxModem.setState(false);
						break;
					}
					else if(j == 1)
						choiceBaud.select(anItem);
					else if(j == 2)
					{
						// Maps the server's English word to the localised item. An unknown word is
						// passed as it is, and AWT's select(String) leaves the selection unchanged
						// when no item has that text.
						if( anItem.compareTo("None") == 0 )
							choiceFlow.select(None);
						else if( anItem.compareTo("Xon / Xoff") == 0 )
							choiceFlow.select(XonXoff);
						else if( anItem.compareTo("Hardware") == 0 )
							choiceFlow.select(Hardware);
						else
							choiceFlow.select(anItem);
					}
					else if(j == 3)
					{
						// Only the exact text "1" checks the box; any other value clears it.
						if( anItem.compareTo(eins) == 0 )
							checkboxModem.setState(true);
						else
							checkboxModem.setState(false);
					}
					else if(j == 4)
						textFieldInit.setText(anItem);
					else if(j == 5)
						textFieldReset.setText(anItem);
					else if(j == 6)
						choiceDB1.select(anItem);
					else if(j == 7)
					{
						// Same English-to-localised mapping for pager parity; for example a reply
						// "Even" selects the bundle's Even text, whatever that reads in the
						// current locale.
						if( anItem.compareTo("None") == 0 )
							choiceParity1.select(None);
						else if( anItem.compareTo("Even") == 0 )
							choiceParity1.select(Even);
						else if( anItem.compareTo("Odd") == 0 )
							choiceParity1.select(Odd);
						else if( anItem.compareTo("Mark") == 0 )
							choiceParity1.select(Mark);
						else if( anItem.compareTo("Space") == 0 )
							choiceParity1.select(Space);
						else
							choiceParity1.select(anItem);
					}
					else if(j == 8)
						choiceStop1.select(anItem);
					else if(j == 9)
						textFieldDial1.setText(anItem);
					else if(j == 10)
						textFieldActivity.setText(anItem);
					else if(j == 11)
						choiceDB2.select(anItem);
					else if(j == 12)
					{
						// First SMS column parity, mapped the same way as index 7.
						if( anItem.compareTo("None") == 0 )
							choiceParity2.select(None);
						else if( anItem.compareTo("Even") == 0 )
							choiceParity2.select(Even);
						else if( anItem.compareTo("Odd") == 0 )
							choiceParity2.select(Odd);
						else if( anItem.compareTo("Mark") == 0 )
							choiceParity2.select(Mark);
						else if( anItem.compareTo("Space") == 0 )
							choiceParity2.select(Space);
						else
							choiceParity2.select(anItem);
					}
					else if(j == 13)
						choiceStop2.select(anItem);
					else if(j == 14)
						textFieldDial2.setText(anItem);
					else if(j == 15)
					{
						// Maps the TAP and UCP protocol words to their bundle texts for the first
						// SMS column.
						if( anItem.compareTo("TAP") == 0 )
							choiceProtocol1.select(TAP);
						else if( anItem.compareTo("UCP") == 0 )
							choiceProtocol1.select(UCP);
						else
							choiceProtocol1.select(anItem);
					}
					else if(j == 16)
					{
						if( anItem.compareTo(eins) == 0 )
							checkbox1.setState(true);
						else
							checkbox1.setState(false);
					}
					else if(j == 17)
						choiceDB3.select(anItem);
					else if(j == 18)
					{
						// Second SMS column parity, mapped the same way as index 7.
						if( anItem.compareTo("None") == 0 )
							choiceParity3.select(None);
						else if( anItem.compareTo("Even") == 0 )
							choiceParity3.select(Even);
						else if( anItem.compareTo("Odd") == 0 )
							choiceParity3.select(Odd);
						else if( anItem.compareTo("Mark") == 0 )
							choiceParity3.select(Mark);
						else if( anItem.compareTo("Space") == 0 )
							choiceParity3.select(Space);
						else
							choiceParity3.select(anItem);
					}
					else if(j == 19)
						choiceStop3.select(anItem);
					else if(j == 20)
						textFieldDial3.setText(anItem);
					else if(j == 21)
					{
						if( anItem.compareTo("TAP") == 0 )
							choiceProtocol2.select(TAP);
						else if( anItem.compareTo("UCP") == 0 )
							choiceProtocol2.select(UCP);
						else
							choiceProtocol2.select(anItem);
					}
					else if(j == 22)
					{
						if( anItem.compareTo(eins) == 0 )
							checkbox2.setState(true);
						else
							checkbox2.setState(false);
					}
					// Advances only after a data line, so data lines after index 22 are read and
					// ignored.
					j++;
				}
			}
			in.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sends every control's value for the selected port in one Set request, and returns true when
	 * the request completes without an exception. The reply content is not checked.
	 */
	private boolean SaveSettings()
	{
		try
		{
			url = path;
			// The Return suffix on the table name goes into the ThisApplication argument of this
			// Set request only.
			url = url + appli + dir + impath_set + AF_PagS + "Return";
			url = url + DB + "Description";
			// The selected port name is the row key, both as DBValue and as the Description pair
			// in the payload.
			url = url + Value + URLEncoder.encode(choiceCOM.getSelectedItem());
			url = url + Table + AF_PagS;
			// The payload begins, for example, "Description--COM1" then the separator, then
			// "Baud--9600"; the fields follow in the same order that GetSettings reads by index.
			url = url + User + "Description" + S + URLEncoder.encode(choiceCOM.getSelectedItem());
			url = url + CrLf;
			url = url + "Baud" + S + choiceBaud.getSelectedItem();
			url = url + CrLf;
			url = url + "Flow" + S;
			// Turns the localised flow text back into the server's English word; if no branch
			// matches, nothing is written after "--".
			if( choiceFlow.getSelectedItem().compareTo(None) == 0 )
				url = url + "None";
			else if( choiceFlow.getSelectedItem().compareTo(XonXoff) == 0 )
				url = url + URLEncoder.encode("Xon / Xoff");
			else if( choiceFlow.getSelectedItem().compareTo(Hardware) == 0 )
				url = url + "Hardware";
			url = url + CrLf;
			url = url + "Select" + S;
			// The modem state is written as 1 or 0, which GetSettings index 3 reads back.
			if( checkboxModem.getState() )
				url = url + eins;
			else
				url = url + nul;
			url = url + CrLf;
			// Free-text fields are URL-encoded, while values from the digit-only choices are
			// appended as they are.
			url = url + "Init" + S + URLEncoder.encode(textFieldInit.getText());
			url = url + CrLf;
			url = url + "Reset" + S + URLEncoder.encode(textFieldReset.getText());
			url = url + CrLf;
			url = url + "PagerData" + S + choiceDB1.getSelectedItem();
			url = url + CrLf;
			url = url + "PagerParity" + S;
					// The reverse of the parity mapping in GetSettings; the same pattern repeats
					// for the two SMS columns below.
					if( choiceParity1.getSelectedItem().compareTo(None) == 0 )
						url = url + "None";
					else if( choiceParity1.getSelectedItem().compareTo(Even) == 0 )
						url = url + "Even";
					else if( choiceParity1.getSelectedItem().compareTo(Odd) == 0 )
						url = url + "Odd";
					else if( choiceParity1.getSelectedItem().compareTo(Mark) == 0 )
						url = url + "Mark";
					else if( choiceParity1.getSelectedItem().compareTo(Space) == 0 )
						url = url + "Space";
			url = url + CrLf;
			url = url + "PagerStop" + S + choiceStop1.getSelectedItem();
			url = url + CrLf;
			url = url + "PagerDial" + S + URLEncoder.encode(textFieldDial1.getText());
			url = url + CrLf;
			url = url + "PagerActivity" + S + URLEncoder.encode(textFieldActivity.getText());
			url = url + CrLf;
			url = url + "SMS1Data" + S + choiceDB2.getSelectedItem();
			url = url + CrLf;
			url = url + "SMS1Parity" + S;
					if( choiceParity2.getSelectedItem().compareTo(None) == 0 )
						url = url + "None";
					else if( choiceParity2.getSelectedItem().compareTo(Even) == 0 )
						url = url + "Even";
					else if( choiceParity2.getSelectedItem().compareTo(Odd) == 0 )
						url = url + "Odd";
					else if( choiceParity2.getSelectedItem().compareTo(Mark) == 0 )
						url = url + "Mark";
					else if( choiceParity2.getSelectedItem().compareTo(Space) == 0 )
						url = url + "Space";
			url = url + CrLf;
			url = url + "SMS1Stop" + S + choiceStop2.getSelectedItem();
			url = url + CrLf;
			url = url + "SMS1Dial" + S + URLEncoder.encode(textFieldDial2.getText());
			url = url + CrLf;
			url = url + "SMS1Protocol" + S;
					// The reverse of GetSettings index 15; a protocol text that matches neither
					// TAP nor UCP leaves the value empty.
					if( choiceProtocol1.getSelectedItem().compareTo(TAP) == 0 )
						url = url + "TAP";
					else if( choiceProtocol1.getSelectedItem().compareTo(UCP) == 0 )
						url = url + "UCP";
			url = url + CrLf;
			url = url + "SMS1Restrict" + S;
			if( checkbox1.getState() )
					url = url + eins;
			else
				url = url + nul;
			url = url + CrLf;
			url = url + "SMS2Data" + S + choiceDB3.getSelectedItem();
			url = url + CrLf;
			url = url + "SMS2Parity" + S;
					if( choiceParity3.getSelectedItem().compareTo(None) == 0 )
						url = url + "None";
					else if( choiceParity3.getSelectedItem().compareTo(Even) == 0 )
						url = url + "Even";
					else if( choiceParity3.getSelectedItem().compareTo(Odd) == 0 )
						url = url + "Odd";
					else if( choiceParity3.getSelectedItem().compareTo(Mark) == 0 )
						url = url + "Mark";
					else if( choiceParity3.getSelectedItem().compareTo(Space) == 0 )
						url = url + "Space";
			url = url + CrLf;
			url = url + "SMS2Stop" + S + choiceStop3.getSelectedItem();
			url = url + CrLf;
			url = url + "SMS2Dial" + S + URLEncoder.encode(textFieldDial3.getText());
			url = url + CrLf;
			url = url + "SMS2Protocol" + S;
					if( choiceProtocol2.getSelectedItem().compareTo(TAP) == 0 )
						url = url + "TAP";
					else if( choiceProtocol2.getSelectedItem().compareTo(UCP) == 0 )
						url = url + "UCP";
			url = url + CrLf;
			url = url + "SMS2Restrict" + S;
			if( checkbox2.getState() )
					url = url + eins;
			else
				url = url + nul;
			// The payload also ends with a separator after the last pair.
			url = url + CrLf;
			URL u = new URL (url);
			URLConnection connu = u.openConnection();
			connu.setDefaultUseCaches(false);
			connu.setUseCaches(false);
			InputStreamReader istrm = new InputStreamReader(connu.getInputStream());
			BufferedReader in = new BufferedReader(istrm);
			// Reading the first line makes the connection send the request; the reply itself is
			// thrown away.
			in.readLine();
			in.close();
		}
		catch (Exception e)
		{
			// Any failure is printed and shown in the status bar, and false keeps
			// buttonOK_ActionPerformed from leaving the page.
			e.printStackTrace();
			showStatus(e.toString());
			return false;
		}
		return true;
	}

	/**
	 * Refills the fixed lists on every start and picks their defaults. It must run before
	 * GetSettings, because select(String) can only pick items that already exist.
	 */
	private void SetChoices()
	{
		choiceBaud.removeAll();
		choiceBaud.addItem("75");
		choiceBaud.addItem("110");
		choiceBaud.addItem("134");
		choiceBaud.addItem("150");
		choiceBaud.addItem("300");
		choiceBaud.addItem("600");
		choiceBaud.addItem("1200");
		choiceBaud.addItem("1800");
		choiceBaud.addItem("2400");
		choiceBaud.addItem("4800");
		choiceBaud.addItem("7200");
		choiceBaud.addItem("9600");
		choiceBaud.addItem("14400");
		choiceBaud.addItem("19200");
		choiceBaud.addItem("38400");
		choiceBaud.addItem("57600");
		choiceBaud.addItem("115200");
		try
		{
			// Index 11 of the 17 baud items is "9600"; select(int) throws IllegalArgumentException
			// for an index out of range, which is ignored here.
			choiceBaud.select(11);
		}catch (IllegalArgumentException e){}
		choiceFlow.removeAll();
		// No explicit selection is made here; an AWT Choice selects its first added item, so flow
		// defaults to None.
		choiceFlow.addItem(None);
		choiceFlow.addItem(XonXoff);
		choiceFlow.addItem(Hardware);

		choiceDB1.removeAll();
		choiceDB1.addItem(vier);
		choiceDB1.addItem(fuenf);
		choiceDB1.addItem(sechs);
		choiceDB1.addItem(sieben);
		choiceDB1.addItem(acht);
		try
		{
			// Index 4 of the data-bit items is "8".
			choiceDB1.select(4);
		}catch (IllegalArgumentException e){}
		choiceParity1.removeAll();
		choiceParity1.addItem(Even);
		choiceParity1.addItem(Odd);
		choiceParity1.addItem(None);
		choiceParity1.addItem(Mark);
		choiceParity1.addItem(Space);
		try
		{
			// Index 2 is None, so parity defaults to none, while Even and Odd stay first in the
			// list.
			choiceParity1.select(2);
		}catch (IllegalArgumentException e){}
		choiceStop1.removeAll();
		// With no select call, stop bits default to the first item, "1".
		choiceStop1.addItem(eins);
		choiceStop1.addItem("1.5");
		choiceStop1.addItem(zwei);

		// Same lists and defaults for the first SMS column.
		choiceDB2.removeAll();
		choiceDB2.addItem(vier);
		choiceDB2.addItem(fuenf);
		choiceDB2.addItem(sechs);
		choiceDB2.addItem(sieben);
		choiceDB2.addItem(acht);
		try
		{
			choiceDB2.select(4);
		}catch (IllegalArgumentException e){}
		choiceParity2.removeAll();
		choiceParity2.addItem(Even);
		choiceParity2.addItem(Odd);
		choiceParity2.addItem(None);
		choiceParity2.addItem(Mark);
		choiceParity2.addItem(Space);
		try
		{
			choiceParity2.select(2);
		}catch (IllegalArgumentException e){}
		choiceStop2.removeAll();
		choiceStop2.addItem(eins);
		choiceStop2.addItem("1.5");
		choiceStop2.addItem(zwei);

		// Same lists and defaults for the second SMS column.
		choiceDB3.removeAll();
		choiceDB3.addItem(vier);
		choiceDB3.addItem(fuenf);
		choiceDB3.addItem(sechs);
		choiceDB3.addItem(sieben);
		choiceDB3.addItem(acht);
		try
		{
			choiceDB3.select(4);
		}catch (IllegalArgumentException e){}
		choiceParity3.removeAll();
		choiceParity3.addItem(Even);
		choiceParity3.addItem(Odd);
		choiceParity3.addItem(None);
		choiceParity3.addItem(Mark);
		choiceParity3.addItem(Space);
		try
		{
			choiceParity3.select(2);
		}catch (IllegalArgumentException e){}
		choiceStop3.removeAll();
		choiceStop3.addItem(eins);
		choiceStop3.addItem("1.5");
		choiceStop3.addItem(zwei);
	}

	/**
	 * One listener serves all four buttons and sends each event to its handler by comparing the
	 * event source with each button.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
		Object object = event.getSource();
		if	 (object == buttonOK)
			buttonOK_ActionPerformed(event);
		else if  (object == buttonCancel)
			buttonCancel_ActionPerformed(event);
		else if  (object == buttonPrint)
			buttonPrint_ActionPerformed(event);
		else if  (object == buttonHelp)
			buttonHelp_ActionPerformed(event);
		}
	}

	/**
	 * Returns to the pager settings page in the same window without saving. The fragment is
	 * grouptext, "?" and edittext; a missing parameter appears as the text "null".
	 */
	void buttonCancel_ActionPerformed(java.awt.event.ActionEvent event)
	{
		String callurl = file + "PagerSettings.html";
		callurl = callurl + "#";
		callurl = callurl + getParameter("grouptext");
		callurl = callurl + "?";
		callurl = callurl + getParameter("edittext");
		CallURL(callurl,false);
	}

	/**
	 * Opens the help page beside this one in a new window.
	 */
	void buttonHelp_ActionPerformed(java.awt.event.ActionEvent event)
	{
		String callurl = file + "PortModemHelp.html";
		CallURL(callurl,true);
	}

	/**
	 * Leaves for the pager settings page only after SaveSettings reports success, so a failed save
	 * keeps the form and its values on screen.
	 */
	void buttonOK_ActionPerformed(java.awt.event.ActionEvent event)
	{
		if(!SaveSettings())
			return;
		String callurl = file + "PagerSettings.html";
		callurl = callurl + "#";
		callurl = callurl + getParameter("grouptext");
		callurl = callurl + "?";
		callurl = callurl + getParameter("edittext");
		CallURL(callurl,false);
	}

	/**
	 * Opens the preview page in a new window, with all values in its fragment, for example
	 * "PrintPrevCOMSet.html#COM1--9600--" then the flow text, "--1--" and so on. Values are the
	 * localised display texts, none of them URL-encoded, and each one, including the last, is
	 * followed by "--".
	 */
	private void buttonPrint_ActionPerformed(java.awt.event.ActionEvent event)
	{
		String callurl = file + "PrintPrevCOMSet.html";
		callurl = callurl + "#";
		callurl = callurl + choiceCOM.getSelectedItem();
		callurl = callurl + S;
		callurl = callurl + choiceBaud.getSelectedItem();
		callurl = callurl + S;
		callurl = callurl + choiceFlow.getSelectedItem();
		callurl = callurl + S;
		if( checkboxModem.getState() )
			callurl = callurl + eins;
		else
			callurl = callurl + nul;
		callurl = callurl + S;
			callurl = callurl + textFieldInit.getText();
			callurl = callurl + S;
			callurl = callurl + textFieldReset.getText();
			callurl = callurl + S;
			callurl = callurl + choiceDB1.getSelectedItem();
			callurl = callurl + S;
			callurl = callurl + choiceParity1.getSelectedItem();
			callurl = callurl + S;
			callurl = callurl + choiceStop1.getSelectedItem();
			callurl = callurl + S;
			callurl = callurl + textFieldDial1.getText();
			callurl = callurl + S;
			callurl = callurl + textFieldActivity.getText();
			callurl = callurl + S;
			callurl = callurl + choiceDB2.getSelectedItem();
			callurl = callurl + S;
			callurl = callurl + choiceParity2.getSelectedItem();
			callurl = callurl + S;
			callurl = callurl + choiceStop2.getSelectedItem();
			callurl = callurl + S;
			callurl = callurl + textFieldDial2.getText();
			callurl = callurl + S;
			callurl = callurl + choiceProtocol1.getSelectedItem();
			callurl = callurl + S;
		if( checkbox1.getState() )
			callurl = callurl + eins;
		else
			callurl = callurl + nul;
			callurl = callurl + S;
			callurl = callurl + choiceDB3.getSelectedItem();
			callurl = callurl + S;
			callurl = callurl + choiceParity3.getSelectedItem();
			callurl = callurl + S;
			callurl = callurl + choiceStop3.getSelectedItem();
			callurl = callurl + S;
			callurl = callurl + textFieldDial3.getText();
			callurl = callurl + S;
			callurl = callurl + choiceProtocol2.getSelectedItem();
			callurl = callurl + S;
		if( checkbox2.getState() )
			callurl = callurl + eins;
		else
			callurl = callurl + nul;
			callurl = callurl + S;
		CallURL(callurl,true);
	}

	/**
	 * Only the modem checkbox and the port choice are listened to; the other controls are read
	 * only when saving or printing.
	 */
	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
			Object object = event.getSource();
			if (object == checkboxModem)
				checkboxModem_ItemStateChanged(event);
			else if (object == choiceCOM)
				choiceCOM_ItemStateChanged(event);
		}
	}

	/**
	 * Toggling the modem box only changes which controls can be edited; nothing is saved until OK.
	 */
	void checkboxModem_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		EnableDisable();
	}

	/**
	 * Reloads the chosen port, then reapplies the enabled state, because GetSettings may have
	 * changed checkboxModem.
	 */
	void choiceCOM_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		GetSettings(choiceCOM.getSelectedItem());
		EnableDisable();
	}

	/**
	 * Works out the addresses, builds the fixed-position layout and attaches the listeners; the
	 * port list and values come later from run.
	 */
	public void init()
	{
	    getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
		file = path = getDocumentBase().toString();
		int i = file.lastIndexOf(SLASH);
		file = file.substring(0,i+1);
		int j = path.indexOf(SLASH + SLASH);
		int k = (path.substring(j+2)).indexOf(SLASH);
		path = path.substring(0,j+k+3);
		// Without parameters, the script directory is "scripts" and the suffix is ".exe".
		cgi = getParameter("CGIDirectory");
		if (cgi == null)
			cgi = "scripts";
		suff = getParameter("AppSuffix");
		if (suff == null)
			suff = ".exe";
		// With the defaults this gives "scripts/DBAsciiAccess.exe?", which follows path's trailing
		// slash in every request.
		appli = cgi + appl + suff + "?";
		dir = dir.concat(getParameter("Application"));
		// A null layout means every control keeps the bounds set below, all inside the 720 by 441
		// area.
		getContentPane().setLayout(null);
		setSize(720,441);
		labelCOM.setText(jAppletPortModemBundle.getString ("labelCOM_text"));
		getContentPane().add(labelCOM);
		labelCOM.setBounds(12,12,74,23);
		labelBoud.setText(jAppletPortModemBundle.getString ("labelBoud_text"));
		getContentPane().add(labelBoud);
		labelBoud.setBounds(12,48,72,24);
		labelFlow.setText(jAppletPortModemBundle.getString ("labelFlow_text"));
		getContentPane().add(labelFlow);
		labelFlow.setBounds(12,84,72,24);
		getContentPane().add(choiceCOM);
		choiceCOM.setBounds(96,12,85,25);
		getContentPane().add(choiceBaud);
		choiceBaud.setBounds(96,48,85,25);
		getContentPane().add(choiceFlow);
		choiceFlow.setBounds(96,84,85,25);
		checkboxModem.setLabel(jAppletPortModemBundle.getString ("checkboxModem_label"));
		getContentPane().add(checkboxModem);
		checkboxModem.setBounds(12,120,168,26);
		// The BorderPanel setters declare PropertyVetoException; a veto is ignored, and the frame
		// then keeps its default label or alignment.
		try { borderPanelModem.setLabel(jAppletPortModemBundle.getString ("borderPanelModem_label")); }
		catch (PropertyVetoException e) { }
		try { borderPanelModem.setAlignStyle(BorderPanel.ALIGN_LEFT); }
		catch (PropertyVetoException e) { }
		// Bounds of the init and reset controls are relative to this frame, not to the applet.
		borderPanelModem.setLayout(null);
		getContentPane().add(borderPanelModem);

		borderPanelModem.setBounds(204,0,469,134);
		labelInit.setText(jAppletPortModemBundle.getString ("labelInit_text"));
		borderPanelModem.add(labelInit);
		labelInit.setBounds(14,9,96,24);
		labelReset.setText(jAppletPortModemBundle.getString ("labelReset_text"));
		borderPanelModem.add(labelReset);
		labelReset.setBounds(14,45,96,22);
		// Bundle defaults that stay only until GetSettings finds a row for the port.
		textFieldInit.setText(jAppletPortModemBundle.getString ("textFieldInit_text"));
		borderPanelModem.add(textFieldInit);
		textFieldInit.setBounds(122,9,246,28);
		textFieldReset.setText(jAppletPortModemBundle.getString ("textFieldReset_text"));
		borderPanelModem.add(textFieldReset);
		textFieldReset.setBounds(122,45,246,28);
		// The left column of controls spans x 12 to 216 on the content pane, inside the area of
		// borderPanel1.
		labelDB1.setText(jAppletPortModemBundle.getString ("labelDB_text"));
		getContentPane().add(labelDB1);
		labelDB1.setBounds(12,180,72,24);
		labelParity1.setText(jAppletPortModemBundle.getString ("labelParity_text"));
		getContentPane().add(labelParity1);
		labelParity1.setBounds(12,216,84,24);
		labelStop1.setText(jAppletPortModemBundle.getString ("labelStop_text"));
		getContentPane().add(labelStop1);
		labelStop1.setBounds(12,252,84,24);
		labelDial1.setText(jAppletPortModemBundle.getString ("labelDial_text"));
		getContentPane().add(labelDial1);
		labelDial1.setBounds(12,288,36,24);
		labelActivity.setText(jAppletPortModemBundle.getString ("labelActivity_text"));
		getContentPane().add(labelActivity);
		labelActivity.setBounds(12,324,60,24);
		getContentPane().add(choiceDB1);
		choiceDB1.setBounds(120,180,96,25);
		textFieldDial1.setText(jAppletPortModemBundle.getString ("textFieldATDT_text"));
		getContentPane().add(textFieldDial1);
		textFieldDial1.setBounds(72,288,144,28);
		textFieldActivity.setText(">");
		getContentPane().add(textFieldActivity);
		textFieldActivity.setBounds(72,324,144,28);
		getContentPane().add(choiceParity1);
		choiceParity1.setBounds(120,216,96,25);
		getContentPane().add(choiceStop1);
		choiceStop1.setBounds(120,252,96,25);
		labelDB2.setText(jAppletPortModemBundle.getString ("labelDB_text"));
		getContentPane().add(labelDB2);
		labelDB2.setBounds(252,180,72,24);
		labelParity2.setText(jAppletPortModemBundle.getString ("labelParity_text"));
		getContentPane().add(labelParity2);
		labelParity2.setBounds(252,216,84,24);
		labelStop2.setText(jAppletPortModemBundle.getString ("labelStop_text"));
		getContentPane().add(labelStop2);
		labelStop2.setBounds(252,252,84,24);
		labelDial2.setText(jAppletPortModemBundle.getString ("labelDial_text"));
		getContentPane().add(labelDial2);
		labelDial2.setBounds(252,288,36,24);
		labelProtocol1.setText(jAppletPortModemBundle.getString ("labelProtocol_text"));
		getContentPane().add(labelProtocol1);
		labelProtocol1.setBounds(252,324,60,24);
		textFieldDial2.setText("ATDT0,01712521002");
		getContentPane().add(textFieldDial2);
		textFieldDial2.setBounds(312,288,144,28);
		getContentPane().add(choiceDB2);
		choiceDB2.setBounds(360,180,96,25);
		getContentPane().add(choiceParity2);
		choiceParity2.setBounds(360,216,96,25);
		getContentPane().add(choiceStop2);
		choiceStop2.setBounds(360,252,96,25);
		// Protocol items are added here rather than in SetChoices. The first column adds TAP first
		// and so defaults to it, while the second column below adds UCP first and defaults to UCP.
		choiceProtocol1.addItem(jAppletPortModemBundle.getString ("choiceProtocol_addItem"));
		choiceProtocol1.addItem(jAppletPortModemBundle.getString ("choiceProtocol_addItem_1"));
		getContentPane().add(choiceProtocol1);
		choiceProtocol1.setBounds(360,324,96,25);
		labelDB3.setText(jAppletPortModemBundle.getString ("labelDB_text"));
		getContentPane().add(labelDB3);
		labelDB3.setBounds(492,180,72,24);
		getContentPane().add(choiceDB3);
		choiceDB3.setBounds(600,180,96,25);
		labelParity3.setText(jAppletPortModemBundle.getString ("labelParity_text"));
		getContentPane().add(labelParity3);
		labelParity3.setBounds(492,216,84,24);
		getContentPane().add(choiceParity3);
		choiceParity3.setBounds(600,216,96,25);
		labelStop3.setText(jAppletPortModemBundle.getString ("labelStop_text"));
		getContentPane().add(labelStop3);
		labelStop3.setBounds(492,252,84,24);
		getContentPane().add(choiceStop3);
		choiceStop3.setBounds(600,252,96,25);
		labelDial3.setText(jAppletPortModemBundle.getString ("labelDial_text"));
		getContentPane().add(labelDial3);
		labelDial3.setBounds(492,288,36,24);
		textFieldDial3.setText("ATDT0,01722278025");
		getContentPane().add(textFieldDial3);
		textFieldDial3.setBounds(552,288,144,28);
		labelProtocol2.setText(jAppletPortModemBundle.getString ("labelProtocol_text"));
		getContentPane().add(labelProtocol2);
		labelProtocol2.setBounds(492,324,60,24);
		choiceProtocol2.addItem(jAppletPortModemBundle.getString ("choiceProtocol_addItem_1"));
		choiceProtocol2.addItem(jAppletPortModemBundle.getString ("choiceProtocol_addItem"));
		getContentPane().add(choiceProtocol2);
		choiceProtocol2.setBounds(600,324,96,25);
		checkbox1.setLabel(jAppletPortModemBundle.getString ("checkbox_label"));
		getContentPane().add(checkbox1);
		checkbox1.setBounds(252,372,203,21);
		checkbox2.setLabel(jAppletPortModemBundle.getString ("checkbox_label"));
		getContentPane().add(checkbox2);
		checkbox2.setBounds(492,372,203,21);
		// The three frames are added after the controls they surround. AWT paints components added
		// later beneath earlier ones, so the frames stay behind the controls.
		try { borderPanel1.setLabel(jAppletPortModemBundle.getString ("borderPanel1_label")); }
		catch (PropertyVetoException e) { }
		try { borderPanel1.setAlignStyle(BorderPanel.ALIGN_LEFT); }
		catch (PropertyVetoException e) { }
		borderPanel1.setLayout(null);
		getContentPane().add(borderPanel1);
		borderPanel1.setBounds(0,156,231,252);
		try { borderPanel2.setLabel(jAppletPortModemBundle.getString ("borderPanel2_label")); }
		catch (PropertyVetoException e) { }
		try { borderPanel2.setAlignStyle(BorderPanel.ALIGN_LEFT); }
		catch (PropertyVetoException e) { }
		borderPanel2.setLayout(null);
		getContentPane().add(borderPanel2);
		borderPanel2.setBounds(240,156,231,252);
		try { borderPanel3.setLabel(jAppletPortModemBundle.getString ("borderPanel3_label")); }
		catch (PropertyVetoException e) { }
		try { borderPanel3.setAlignStyle(BorderPanel.ALIGN_LEFT); }
		catch (PropertyVetoException e) { }
		borderPanel3.setLayout(null);
		getContentPane().add(borderPanel3);
		borderPanel3.setBounds(480,156,228,252);
		buttonOK.setLabel(jAppletPortModemBundle.getString ("buttonOK_label"));
		getContentPane().add(buttonOK);
		buttonOK.setBackground(Color.lightGray);
		buttonOK.setBounds(24,408,84,24);
		buttonCancel.setLabel(jAppletPortModemBundle.getString ("buttonCancel_label"));
		getContentPane().add(buttonCancel);
		buttonCancel.setBackground(Color.lightGray);
		buttonCancel.setBounds(144,408,84,24);
		buttonPrint.setLabel(jAppletPortModemBundle.getString ("buttonPrint_label"));
		getContentPane().add(buttonPrint);
		buttonPrint.setBackground(Color.lightGray);
		buttonPrint.setBounds(264,408,100,24);
		buttonHelp.setLabel(jAppletPortModemBundle.getString ("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(Color.lightGray);
		buttonHelp.setBounds(600,408,84,24);
		// A single SymAction instance is shared by the four buttons.
		SymAction lSymAction = new SymAction();
		buttonOK.addActionListener(lSymAction);
		buttonCancel.addActionListener(lSymAction);
		buttonPrint.addActionListener(lSymAction);
		buttonHelp.addActionListener(lSymAction);
		// Registered last, so that building the form does not fire item handlers.
		SymItem lSymItem = new SymItem();
		checkboxModem.addItemListener(lSymItem);
		choiceCOM.addItemListener(lSymItem);
	}

	/**
	 * Runs on the event dispatch thread, so the window does not respond to input while FillCOM and
	 * GetSettings wait on the server.
	 */
	public void run()
	{
		FillCOM();
		// FillCOM always leaves at least one item, so index 0 exists.
		choiceCOM.select(0);
		GetSettings(choiceCOM.getSelectedItem());
		EnableDisable();
	}

	public void start()
	{
		// Fills the lists before queuing run, so the values read by GetSettings find matching
		// items.
		SetChoices();
		javax.swing.SwingUtilities.invokeLater(this);
	}
}
