/*
 * Shows a settings applet that loads filter, log and alarm-handling values from a server-side
 * database program, lets the user edit them, and writes them back. The settings are read and
 * written over HTTP query strings. `init` builds those strings from the page address and applet
 * parameters and lays out the form. `start` schedules `run` on the event thread, which fills the
 * form and only then enables the buttons and sets `done`. Listener inner classes route each
 * component event to a per-component handler, and the handlers keep the `changed` and
 * `print_changed` flags. `Back`, `Next` and `Print` check those flags before they navigate, and
 * `Apply` clears them.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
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
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ResourceBundle;

import javax.swing.JApplet;

import symantec.itools.awt.BorderPanel;

/**
 * Implements `Runnable` so that `start` can hand the applet itself to
 * `SwingUtilities.invokeLater`, which makes `run` do the initial load on the event-dispatch
 * thread.
 */
public class JAppletOverall extends JApplet implements Runnable
{
	/**
	 * Components use absolute positions: each `BorderPanel` gets a null layout in `init`, and
	 * every child gets explicit bounds relative to its panel.
	 */
	BorderPanel borderPanelFilter = new BorderPanel();
	Label labelTime = new Label();
	TextField textFieldTime = new TextField();
	Checkbox checkboxAlarm = new Checkbox();
	Checkbox checkboxServer = new Checkbox();
	Checkbox checkboxMajor = new Checkbox();
	Checkbox checkboxMinor = new Checkbox();
	Checkbox checkboxInformational = new Checkbox();
	BorderPanel borderPanelDelete = new BorderPanel();
	Label labelDelete = new Label();
	TextField textFieldDay = new TextField();
	Label labelOld = new Label();
	Label labelMax = new Label();
	TextField textFieldEntry = new TextField();
	Label labelReached = new Label();
	BorderPanel borderPanelAction = new BorderPanel();
	Label labelCritical = new Label();
	Label labelMajor = new Label();
	Label labelMinor = new Label();
	Label labelInformational = new Label();
	Label labelUnknown = new Label();
	/**
	 * The L and P column headers sit above the two checkbox columns, five rows each, in the action
	 * panel.
	 */
	Label labelL = new Label();
	Label labelP = new Label();
	Checkbox checkboxL1 = new Checkbox();
	Checkbox checkboxL2 = new Checkbox();
	Checkbox checkboxL3 = new Checkbox();
	Checkbox checkboxL4 = new Checkbox();
	Checkbox checkboxL5 = new Checkbox();
	Checkbox checkboxP1 = new Checkbox();
	Checkbox checkboxP2 = new Checkbox();
	Checkbox checkboxP3 = new Checkbox();
	Checkbox checkboxP4 = new Checkbox();
	Checkbox checkboxP5 = new Checkbox();
	Button buttonBack = new Button();
	Button buttonNext = new Button();
	Button buttonApply = new Button();
	Button buttonPrint = new Button();
	Button buttonHelp = new Button();
	BorderPanel borderPanelManager = new BorderPanel();
	Label labelLog = new Label();
	Label labelLog2 = new Label();
	TextField textFieldLog = new TextField();
	Label labelExceed = new Label();
	/**
	 * Putting `radioButtonPop` and `radioButtonWrap` in this group makes them mutually exclusive,
	 * so `WrapAround` in `Apply` and the print string can be derived from one button's state.
	 */
	CheckboxGroup Group1 = new CheckboxGroup();
	Checkbox radioButtonPop = new Checkbox();
	Checkbox radioButtonWrap = new Checkbox();
	BorderPanel borderPanelDefault = new BorderPanel();
	Checkbox checkboxAlarmPop = new Checkbox();
	Checkbox checkboxAlarmLog = new Checkbox();
	
	/**
	 * Loaded once when the class initialises, and every label and caption in `init` is looked up
	 * here by key. `getBundle` throws `MissingResourceException` if the bundle cannot be found,
	 * and `getString` does the same for a missing key.
	 */
	static ResourceBundle jAppletOverallBundle = ResourceBundle.getBundle("JAppletOverallBundle");

	/**
	 * Appended after the CGI directory and before the suffix in `init`. With the defaults this
	 * forms `scripts/DBAsciiAccess.exe?`.
	 */
	static final String appl  = "/DBAsciiAccess";
	/**
	 * Per-instance prefix that `init` completes with the `Application` applet parameter. It is the
	 * first query parameter after the `?` in `appli`.
	 */
	String dir  = "Application=";
	/**
	 * Query tail for read requests (`Action=Show`). The table name is appended directly after
	 * `ThisApplication=`.
	 */
	static final String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	/**
	 * Same as `impath` but with `Action=Set`, and used only by `buttonApply_ActionPerformed` to
	 * write values.
	 */
	static final String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String DB = "&DBElement=";
	static final String Value = "&DBValue=";
	/**
	 * Ends with `DBTableList=`, so the caller appends the table to read or write immediately after
	 * it.
	 */
	static final String List = "&DBList=snism&UserValue=&DBTableList=";
	static final String Sort = "&Sorting=";
	/**
	 * Written after every `name--value` pair in the `UserValue` payload that `Apply` builds.
	 */
	static final String CrLf = "%2C%2C";
	/**
	 * `"0"` and `"1"` are the on-the-wire encodings of a checkbox state in both directions. When
	 * reading, only an exact `"0"` means off, and anything else means on.
	 */
	static final String NULL = "0";
	static final String EINS = "1";

	static final String SLASH = "/";
	/**
	 * Separates a field name from its value in the `Apply` payload, and separates successive
	 * values in the print-preview fragment.
	 */
	static final String S = "--";
	static final String L = "L";
	static final String P = "P";
	/**
	 * Any response line containing this marker starts a block that the read loops skip.
	 */
	static final String answer = "<!";
	static final String Empty = "";

	/**
	 * These are static, so every instance in the same class loader shares and overwrites them.
	 * `file` and `path` are set in `init`, and `url` and `anItem` are reused as scratch space by
	 * every request.
	 */
	static String file = Empty;
	static String path = Empty;
	static String anItem = Empty;
	/**
	 * Rebuilt from scratch (starting at `path`) before each request, so no earlier request's text
	 * leaks into the next one.
	 */
	static String url = Empty;
	static String appli = Empty;
	static String cgi = Empty;
	static String suff = Empty;
	/**
	 * False until the loaded values have been applied. While it is false, item and text handlers
	 * ignore events, so programmatic `setState` and `setText` calls in `run` do not count as
	 * edits.
	 */
	boolean done = false;
	/**
	 * Set by user edits and by a failed `Apply`. `Back` and `Next` show the save hint once instead
	 * of navigating while it is set.
	 */
	boolean changed = false;
	/**
	 * Counterpart of `changed` for `Print`, kept separately so that dismissing one hint does not
	 * suppress the other.
	 */
	boolean print_changed = false;
	/**
	 * One flag per numeric field. The first text event after loading only sets the flag, and later
	 * events also mark the form changed.
	 */
	boolean timechanged = false;
	boolean daychanged = false;
	boolean entrychanged = false;
	boolean logchanged = false;
	/**
	 * Taken from the `Wizzard` parameter in `init`. When false, `Next` is hidden and `Back` is
	 * captioned as Finish.
	 */
	boolean wizzard = true;

	/**
	 * Asks the browser to show `address`, either in a new window (`_blank`) or in place of the
	 * current page. A malformed address raises `MalformedURLException`, which is an `IOException`,
	 * so it lands in the catch.
	 */
	private void CallURL(String address, boolean newWindow)
	{
		try
		{
			URL url1 = new URL(address);
			if(newWindow)
				getAppletContext().showDocument(url1, "_blank");
			else
				getAppletContext().showDocument(url1);
		}
		catch(IOException ioexception)
		{
			// Failures are only printed, so the caller gets no signal that nothing was shown.
			ioexception.printStackTrace();
		}
	}

	/**
	 * Reads the severity forwarding table, whose response comes in groups of four lines: a
	 * description, then flags for Major, Minor and Informational. For each flag that is `"1"`
	 * while the matching filter checkbox is on, it opens a page in a new window with the
	 * description and severity in the URL fragment. For example, `Pager`, `1`, `0`, `0` with Major
	 * checked opens `OverallSettingsSev.html#Pager?Major`.
	 */
	private void CheckSeveritySetting()
	{
		try
		{
			// The request is `path` + `appli` + `dir` + the `Show` tail, with the table name
			// inserted twice: once as the `ThisApplication` value and once in the `DBTableList`.
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat("AlarmFwd_Severity");
			url = url.concat(DB);
			url = url.concat("Description");
			url = url.concat(Value);
			url = url.concat(List);
			url = url.concat("AlarmFwd_Severity");
			url = url.concat(Sort);
			URL url1 = new URL(url);
			URLConnection urlconnection = url1.openConnection();
			// Caching is turned off for this connection and as the default for later ones, so each
			// read reaches the server instead of returning an earlier response.
			urlconnection.setDefaultUseCaches(false);
			urlconnection.setUseCaches(false);
			InputStreamReader inputstreamreader = new InputStreamReader(urlconnection.getInputStream());
			BufferedReader bufferedreader = new BufferedReader(inputstreamreader);
			int i = 0;
			String s = Empty;
			// The loop assigns to the shared static `anItem` rather than a local, so the last line
			// read stays visible to other code.
			while((anItem = bufferedreader.readLine()) != null) 
			{
				// skip HTML comment blocks in the response
				if(anItem.indexOf(answer) != -1)
				{
					// A marker line without `>` begins a multi-line block. The inner loop discards
					// lines up to and including the first one that contains `>`, or stops at end
					// of stream, and the `continue` then resumes with the next line.
					if(anItem.indexOf(">") == -1)
						while((anItem = bufferedreader.readLine()) != null && (anItem.indexOf(">") == -1));
					continue;
				}
				// Empty lines are ignored and do not advance the position counter, so blank
				// separators cannot shift the four-line grouping.
				if(anItem.length() >= 1)
				{
					// `i` is the line's position inside the current group of four: position 0
					// saves the description so that the three flag lines after it can use it.
					switch(i)
					{
					case 0:
						s = anItem;
						break;

					case 1:
						// `compareTo` returning 0 means exact equality, so only the string `"1"`
						// triggers. `"01"` or `"1 "` would not.
						if(checkboxMajor.getState() && anItem.compareTo(EINS) == 0)
						{
							CallURL(file.concat("OverallSettingsSev.html") + "#" + s + "?Major", true);
						}
						break;

					case 2:
						if(checkboxMinor.getState() && anItem.compareTo(EINS) == 0)
						{
							CallURL(file.concat("OverallSettingsSev.html") + "#" + s + "?Minor", true);
						}
						break;

					case 3:
						if(checkboxInformational.getState() && anItem.compareTo(EINS) == 0)
						{
							CallURL(file.concat("OverallSettingsSev.html") + "#" + s + "?Informational", true);
						}
						break;

					default:
						break;
					}
					// Wraps after the fourth line, so the fifth line starts a new group as a
					// description.
					i++;
					if(i == 4)
						i = 0;
				}
			}
			bufferedreader.close();
		}
		catch(IOException ioexception)
		{
			ioexception.printStackTrace();
		}
	}

	/**
	 * Consumes the key-press event for every key except Backspace, Left, Right and Tab. The
	 * `_KeyPressed` handlers call it only when their field already holds more than four
	 * characters.
	 */
	void ShortInput(KeyEvent keyevent)
	{
		// These four keys stay allowed so that the user can still delete, move the caret and leave
		// a full field.
		if(keyevent.getKeyCode() != KeyEvent.VK_BACK_SPACE && keyevent.getKeyCode() != KeyEvent.VK_LEFT && keyevent.getKeyCode() != KeyEvent.VK_TAB && keyevent.getKeyCode() != KeyEvent.VK_RIGHT)
			keyevent.consume();
	}
	
	/**
	 * Returns true only if every character lies between `'0'` and `'9'`, so signs, spaces and
	 * decimal points fail. For example, `"250"` passes, while `"-5"` and `"2 5"` fail. An empty
	 * string has no characters to check and returns true, so callers test the length separately.
	 */
	boolean TestForNumber(String s)
	{
		// Compares `char` codes directly, so non-ASCII digits count as non-numeric.
		for(int i = 0; i < s.length(); i++)
		{
			if(s.charAt(i) > '9')
				return false;
			if(s.charAt(i) < '0')
				return false;
		}
		return true;
	}

	/**
	 * First runs `CheckSeveritySetting`, then sends two `Set` requests: one for the
	 * `FilterSettings` table and one for `DefaultHandling`. Each response's first line is read and
	 * ignored. An `IOException` in either request puts both change flags back on and shows the
	 * error in the status bar, so the next `Back`, `Next` or `Print` warns again.
	 */
	private void buttonApply_ActionPerformed(ActionEvent actionevent)
	{
		// The flags are cleared before the requests, so that only a failure sets them again. A
		// successful save leaves the form unmarked.
		changed = false;
		print_changed = false;
		// Runs before the save, so its pop-up pages reflect the checkbox states now on screen.
		CheckSeveritySetting();
		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath_set);
			url = url.concat("FilterSettingsReturn");
			url = url.concat(DB);
			url = url.concat("Name");
			url = url.concat(Value);
			url = url.concat(List);
			url = url.concat("FilterSettings");
			url = url.concat(Sort);
			url = url.concat("&UserValue=");
			// The payload is appended raw to the query after `UserValue=`. Each pair has the form
			// `name--value` followed by `CrLf`.
			StringBuffer stringbuffer = new StringBuffer(url);
			// Each saved record is keyed by `Name` with the value `default`. The `run` read loops
			// skip any line containing `default`, so this key never lands in a field.
			stringbuffer.append("Name" + S + "default" + CrLf);	
			// Text field contents are sent unchanged. Apply is only enabled when `checkInput`
			// found all four fields non-empty and all digits, or after `run` enables it.
			String s = "RepTime--" + textFieldTime.getText();
			stringbuffer.append(s + CrLf);
			s = "DelTime--" + textFieldDay.getText();
			stringbuffer.append(s + CrLf);
			s = "MaxNum--" + textFieldEntry.getText();
			stringbuffer.append(s + CrLf);
			// The ten L/P checkboxes and the five filter checkboxes are written in the same order
			// in which `run` reads them back: `FUnkAlarm`, `FUnkServ`, `FServ2` to `FServ4`, then
			// `L1` to `L5`, then `P1` to `P5`.
			stringbuffer.append("FUnkAlarm"+ S);
			if(checkboxAlarm.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("FUnkServ"+ S);
			if(checkboxServer.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("FServ2"+ S);
			if(checkboxMajor.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("FServ3"+ S);
			if(checkboxMinor.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("FServ4"+ S);
			if(checkboxInformational.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("L1"+ S);
			if(checkboxL1.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("L2"+ S);
			if(checkboxL2.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("L3"+ S);
			if(checkboxL3.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("L4"+ S);
			if(checkboxL4.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("L5"+ S);
			if(checkboxL5.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("P1"+ S);
			if(checkboxP1.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("P2"+ S);
			if(checkboxP2.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("P3"+ S);
			if(checkboxP3.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("P4"+ S);
			if(checkboxP4.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("P5"+ S);
			if(checkboxP5.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			// After the checkboxes come the log size and then the wrap flag. This matches
			// positions 18 and 19 in `run`.
			stringbuffer.append("logbuffersize--" + textFieldLog.getText() + CrLf);
			// Only the Wrap button is checked here, because the group makes Pop and Wrap
			// exclusive. If neither is selected, this writes `"0"`.
			stringbuffer.append("WrapAround"+ S);
			if(radioButtonWrap.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			// A space or other character that a URL does not allow in a field could make the send
			// fail. That would raise an `IOException` and land in the catch below.
			URL url1 = new URL(stringbuffer.toString());
			URLConnection urlconnection = url1.openConnection();
			urlconnection.setDefaultUseCaches(false);
			urlconnection.setUseCaches(false);
			InputStreamReader inputstreamreader = new InputStreamReader(urlconnection.getInputStream());
			BufferedReader bufferedreader = new BufferedReader(inputstreamreader);
			// Reading one line waits for the server's response. Its content is not checked.
			bufferedreader.readLine();
			bufferedreader.close();
		}
		catch(IOException ioexception)
		{
			// The exception text goes to the browser status bar as well as to standard error.
			ioexception.printStackTrace();
			showStatus(ioexception.toString());
			// Setting both flags back on makes the next `Back`, `Next` or `Print` show the save
			// hint rather than proceed as if the save succeeded.
			changed = true;
			print_changed = true;
		}

		// The second request is attempted even if the first one failed, so the default-handling
		// table may be saved while the filter table is not.
		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath_set);
			url = url.concat("FilterSettingsReturn");
			url = url.concat(DB);
			url = url.concat("Name");
			url = url.concat(Value);
			url = url.concat(List);
			url = url.concat("DefaultHandling");
			url = url.concat(Sort);
			url = url.concat("&UserValue=");
			StringBuffer stringbuffer = new StringBuffer(url);
			// The record key is written as one literal here. It is equivalent to the `Name` + `S`
			// + `default` form used above.
			stringbuffer.append("Name--default"+ CrLf);
			stringbuffer.append("Popup"+ S);
			if(checkboxAlarmPop.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			stringbuffer.append("Eventlog"+ S);
			if(checkboxAlarmLog.getState())
				stringbuffer.append(EINS);
			else
				stringbuffer.append(NULL);
			stringbuffer.append(CrLf);
			URL url1 = new URL(stringbuffer.toString());
			URLConnection urlconnection = url1.openConnection();
			urlconnection.setDefaultUseCaches(false);
			urlconnection.setUseCaches(false);
			InputStreamReader inputstreamreader = new InputStreamReader(urlconnection.getInputStream());
			BufferedReader bufferedreader = new BufferedReader(inputstreamreader);
			bufferedreader.readLine();
			bufferedreader.close();
		}
		catch(IOException ioexception)
		{
			ioexception.printStackTrace();
			showStatus(ioexception.toString());
			changed = true;
			print_changed = true;
		}
	}

	/**
	 * With unsaved changes, the first click opens the save hint in a new window and clears
	 * `changed`. A second click then returns to `Start.html#1` in the same window without saving.
	 */
	private void buttonBack_ActionPerformed(ActionEvent actionevent)
	{
		// The flag is cleared even though nothing was saved, so the hint appears only once per set
		// of edits.
		if(changed) 
		{
			CallURL(file.concat("savehint.htm"), true);
			changed = false;
			return;
		}
		// The target page is resolved against `file`, the directory of the applet's own page.
		CallURL(file.concat("Start.html#1"), false);
	}

	private void buttonHelp_ActionPerformed(ActionEvent actionevent)
	{
		CallURL(file.concat("OverallSettingsHelp.html"), true);
	}

	private void buttonNext_ActionPerformed(ActionEvent actionevent)
	{
		if(changed)
		{
			CallURL(file.concat("savehint.htm"), true);
			changed = false;
			return;
		}
		CallURL(file.concat("FilterServer.html"), false);
	}

	/**
	 * Opens `PrintPrevOverall.html` in a new window, with every setting encoded in the URL
	 * fragment as values joined by `--`. With unsaved changes, the first click shows the print
	 * hint instead and clears `print_changed`.
	 */
	private void buttonPrint_ActionPerformed(ActionEvent actionevent)
	{
		// Keeping a separate flag from `changed` means the print hint and the save hint are each
		// shown once, independently.
		if(print_changed)
		{
			CallURL(file.concat("savehintprint.htm"), true);
			print_changed = false;
			return;
		}
		// Order of the fragment values: time, the five filter flags, days, entries, ten L/P marks
		// interleaved by row, log size, the popup flag, the two default-handling flags, then a
		// trailing `--`. For time 30, the first two filters on, days 14, entries 500, only L1 on,
		// log 250 and Pop selected, the result is
		// `30--1--1--0--0--0--14--500--L--/--/--/--/--/--/--/--/--/--250--0--0--0--`.
		String s = textFieldTime.getText().concat(S);
		if(checkboxAlarm.getState())
			s = s.concat(EINS);
		else
			s = s.concat(NULL);
		s = s.concat(S);
		if(checkboxServer.getState())
			s = s.concat(EINS);
		else
			s = s.concat(NULL);
		s = s.concat(S);
		if(checkboxMajor.getState())
			s = s.concat(EINS);
		else
			s = s.concat(NULL);
		s = s.concat(S);
		if(checkboxMinor.getState())
			s = s.concat(EINS);
		else
			s = s.concat(NULL);
		s = s.concat(S);
		if(checkboxInformational.getState())
			s = s.concat(EINS);
		else
			s = s.concat(NULL);
		// Days and entry count are inserted unchanged between separators.
		s = s.concat(S).concat(textFieldDay.getText()).concat(S).concat(textFieldEntry.getText()).concat(S);
		// Rows are emitted as the L mark and then the P mark for each of the five rows. `L` or `P`
		// marks a checked box, and `/` marks an unchecked one.
		if(checkboxL1.getState())
			s = s.concat(L);
		else
			s = s.concat("/");
		s = s.concat(S);
		if(checkboxP1.getState())
			s = s.concat(P);
		else
			s = s.concat("/");
		s = s.concat(S);
		if(checkboxL2.getState())
			s = s.concat(L);
		else
			s = s.concat("/");
		s = s.concat(S);
		if(checkboxP2.getState())
			s = s.concat(P);
		else
			s = s.concat("/");
		s = s.concat(S);
		if(checkboxL3.getState())
			s = s.concat(L);
		else
			s = s.concat("/");
		s = s.concat(S);
		if(checkboxP3.getState())
			s = s.concat(P);
		else
			s = s.concat("/");
		s = s.concat(S);
		if(checkboxL4.getState())
			s = s.concat(L);
		else
			s = s.concat("/");
		s = s.concat(S);
		if(checkboxP4.getState())
			s = s.concat(P);
		else
			s = s.concat("/");
		s = s.concat(S);
		if(checkboxL5.getState())
			s = s.concat(L);
		else
			s = s.concat("/");
		s = s.concat(S);
		if(checkboxP5.getState())
			s = s.concat(P);
		else
			s = s.concat("/");
		// The text field values go into the fragment unencoded.
		s = s.concat(S).concat(textFieldLog.getText()).concat(S);
		// `"0"` when Pop is selected and `"1"` otherwise. This matches the `WrapAround` value that
		// `Apply` saves when Wrap is the selected button.
		if(radioButtonPop.getState())
			s = s.concat(NULL);
		else
			s = s.concat(EINS);
		s = s.concat(S);
		if(checkboxAlarmPop.getState())
			s = s.concat(EINS);
		else
			s = s.concat(NULL);
		s = s.concat(S);
		if(checkboxAlarmLog.getState())
			s = s.concat(EINS);
		else
			s = s.concat(NULL);
		s = s.concat(S);
		// `#` starts the fragment, so the whole value string stays in the browser and is not part
		// of the page request.
		String preview = file.concat("PrintPrevOverall.html");
		preview = preview + "#";
		preview = preview + s;
		CallURL(preview, true);
	}

	/**
	 * Validates all four numeric fields together and enables Apply only if each one is non-empty
	 * and made only of ASCII digits. It also marks the form changed on every call, whatever the
	 * result.
	 */
	private void checkInput()
	{
		boolean ok = true;
		String checker;
		// Both flags are set before validation, so even an edit that leaves the form invalid makes
		// `Back`, `Next` and `Print` warn.
		changed = true;
		print_changed = true;
		
		checker = textFieldDay.getText();
		// The length test is needed because `TestForNumber` returns true for an empty string.
		if(checker.length()==0)
			ok = false;
		// Checks continue after a failure instead of stopping early. The final `ok` is the AND of
		// all eight tests.
		if (!TestForNumber(checker))
			ok = false;
		checker = textFieldTime.getText();
		if(checker.length()==0)
			ok = false;
		if (!TestForNumber(checker))
			ok = false;
		checker = textFieldEntry.getText();
		if(checker.length()==0)
			ok = false;
		if (!TestForNumber(checker))
			ok = false;
		checker = textFieldLog.getText();
		if(checker.length()==0)
			ok = false;
		if (!TestForNumber(checker))
			ok = false;
		// Apply is disabled while any field is invalid. `Back`, `Next` and `Print` stay enabled.
		if (ok)
			buttonApply.setEnabled(true);
		else
			buttonApply.setEnabled(false);
	}
	
	/**
	 * This and the other `_ItemStateChanged` handlers are identical. Once `done` is set, any
	 * toggle marks the form changed for both save and print. Before that, events caused by `run`
	 * loading values are ignored.
	 */
	private void checkboxAlarmLog_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxAlarmPop_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxAlarm_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxInformational_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxL1_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxL2_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxL3_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxL4_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxL5_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxMajor_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxMinor_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxP1_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxP2_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxP3_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxP4_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxP5_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void checkboxServer_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	/**
	 * Builds the request prefixes from the page URL and the applet parameters, then lays out every
	 * panel and control at fixed positions. It disables the action buttons and registers the
	 * listeners. Values are loaded later by `run`, and the buttons are disabled until then.
	 */
	public void init()
	{
		// Client property set on the root pane before anything else. The value `true` is fixed and
		// is not read back anywhere in this class.
		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
		file = path = getDocumentBase().toString();
		int i = file.lastIndexOf(SLASH);
		file = file.substring(0, i + 1);
		// `k` is measured from just after the `//`. The extra 3 covers the two slashes plus the
		// host's trailing slash. If the host had no slash after it, `k` would be -1 and the cut
		// would fall short of the host.
		int j = path.indexOf("//");
		int k = path.substring(j + 2).indexOf(SLASH);
		path = path.substring(0, j + k + 3);
		
		changed = false;
		print_changed = false;
		timechanged = false;
		daychanged = false;
		entrychanged = false;
		logchanged = false;
		// Only the exact value `no` turns the wizard mode off. A missing or differently cased
		// parameter leaves it on.
		if("no".equals(getParameter("Wizzard")))
			wizzard = false;
		else
			wizzard = true;
		
		// The defaults `scripts` and `.exe` are used only when the parameter is absent (null). An
		// empty value is used as given.
		cgi = getParameter("CGIDirectory");
		if(cgi == null)
			cgi = "scripts";
		
		suff = getParameter("AppSuffix");
		if(suff == null)
			suff = ".exe";
		
		// Produces the CGI path with a trailing `?`. For example, with the defaults it is
		// `scripts/DBAsciiAccess.exe?`, ready for `dir` as the first query parameter.
		appli  = cgi.concat(appl);
		appli  = appli.concat(suff);
		appli  = appli.concat("?");
		// `dir` is an instance field, extended by `concat` each time `init` runs, so calling
		// `init` twice would repeat the suffix.
		dir = dir.concat(getParameter("Application"));

		// A null layout means that every component relies on the explicit `setBounds` calls below.
		getContentPane().setLayout(null);
		getContentPane().setFont(new Font("Arial", 0, 12));
		setSize(735, 310);
		// Each `BorderPanel` setter can throw `PropertyVetoException`, and each call has its own
		// try so that one veto does not skip the next setter.
		try
		{
			borderPanelFilter.setLabel(jAppletOverallBundle.getString("borderPanelFilter_label"));
		}
		catch(PropertyVetoException _ex) { }
		try
		{
			borderPanelFilter.setAlignStyle(0);
		}
		catch(PropertyVetoException _ex) { }
		try
		{
			borderPanelAction.setLabel(jAppletOverallBundle.getString("borderPanelAction_label"));
		}
		catch(PropertyVetoException _ex) { }
		try
		{
			borderPanelAction.setAlignStyle(0);
		}
		catch(PropertyVetoException _ex) { }
		try
		{
			borderPanelManager.setLabel(jAppletOverallBundle.getString("borderPanelManager_label"));
		}
		catch(PropertyVetoException _ex) { }
		try
		{
			borderPanelManager.setAlignStyle(0);
		}
		catch(PropertyVetoException _ex) { }
		try
		{
			borderPanelDefault.setLabel(jAppletOverallBundle.getString("borderPanelDefault_label"));
		}
		catch(PropertyVetoException _ex) { }
		try
		{
			borderPanelDefault.setAlignStyle(0);
		}
		catch(PropertyVetoException _ex) { }
		// The first label and field in each panel start at y = -2. This positions them relative to
		// the panel's inner area.
		borderPanelFilter.setLayout(null);
		getContentPane().add(borderPanelFilter);
		borderPanelFilter.setBounds(12, 24, 240, 204);
		labelTime.setText(jAppletOverallBundle.getString("labelTime_text"));
		((Container) borderPanelFilter).add(labelTime);
		labelTime.setBounds(2, -2, 156, 24);
		((Container) borderPanelFilter).add(textFieldTime);
		textFieldTime.setBounds(170, -2, 49, 28);
		checkboxAlarm.setLabel(jAppletOverallBundle.getString("checkboxAlarm_label"));
		((Container) borderPanelFilter).add(checkboxAlarm);
		checkboxAlarm.setBounds(2, 46, 145, 24);
		checkboxServer.setLabel(jAppletOverallBundle.getString("checkboxServer_label"));
		((Container) borderPanelFilter).add(checkboxServer);
		checkboxServer.setBounds(2, 70, 150, 21);
		checkboxMajor.setLabel(jAppletOverallBundle.getString("checkboxMajor_label"));
		((Container) borderPanelFilter).add(checkboxMajor);
		checkboxMajor.setBounds(2, 94, 150, 22);
		checkboxMinor.setLabel(jAppletOverallBundle.getString("checkboxMinor_label"));
		((Container) borderPanelFilter).add(checkboxMinor);
		checkboxMinor.setBounds(2, 118, 150, 18);
		checkboxInformational.setLabel(jAppletOverallBundle.getString("checkboxInformational_label"));
		((Container) borderPanelFilter).add(checkboxInformational);
		checkboxInformational.setBounds(2, 142, 190, 22);
		try
		{
			borderPanelDelete.setLabel(jAppletOverallBundle.getString("borderPanelDelete_label"));
		}
		catch(PropertyVetoException _ex) { }
		try
		{
			borderPanelDelete.setAlignStyle(0);
		}
		catch(PropertyVetoException _ex) { }
		borderPanelDelete.setLayout(null);
		getContentPane().add(borderPanelDelete);
		borderPanelDelete.setBounds(252, 24, 180, 204);
		labelDelete.setText(jAppletOverallBundle.getString("labelDelete_text"));
		((Container) borderPanelDelete).add(labelDelete);
		labelDelete.setBounds(2, -2, 116, 22);
		((Container) borderPanelDelete).add(textFieldDay);
		textFieldDay.setBounds(2, 34, 49, 28);
		labelOld.setText(jAppletOverallBundle.getString("labelOld_text"));
		((Container) borderPanelDelete).add(labelOld);
		labelOld.setBounds(62, 34, 64, 21);
		labelMax.setText(jAppletOverallBundle.getString("labelMax_text"));
		((Container) borderPanelDelete).add(labelMax);
		labelMax.setBounds(2, 70, 144, 24);
		((Container) borderPanelDelete).add(textFieldEntry);
		textFieldEntry.setBounds(2, 106, 49, 28);
		labelReached.setText(jAppletOverallBundle.getString("labelReached_text"));
		((Container) borderPanelDelete).add(labelReached);
		labelReached.setBounds(2, 142, 111, 22);
		borderPanelAction.setLayout(null);
		getContentPane().add(borderPanelAction);
		borderPanelAction.setBounds(432, 24, 180, 204);
		labelCritical.setText(jAppletOverallBundle.getString("labelCritical_text"));
		((Container) borderPanelAction).add(labelCritical);
		labelCritical.setBounds(2, 46, 80, 22);
		labelMajor.setText(jAppletOverallBundle.getString("labelMajor_text"));
		((Container) borderPanelAction).add(labelMajor);
		labelMajor.setBounds(2, 70, 80, 22);
		labelMinor.setText(jAppletOverallBundle.getString("labelMinor_text"));
		((Container) borderPanelAction).add(labelMinor);
		labelMinor.setBounds(2, 94, 80, 22);
		labelInformational.setText(jAppletOverallBundle.getString("labelInformational_text"));
		((Container) borderPanelAction).add(labelInformational);
		labelInformational.setBounds(2, 118, 80, 22);
		labelUnknown.setText(jAppletOverallBundle.getString("labelUnknown_text"));
		((Container) borderPanelAction).add(labelUnknown);
		labelUnknown.setBounds(2, 142, 80, 22);
		labelL.setText(jAppletOverallBundle.getString("labelL_text"));
		((Container) borderPanelAction).add(labelL);
		labelL.setBounds(80, -2, 80, 22);
		labelP.setText(jAppletOverallBundle.getString("labelP_text"));
		((Container) borderPanelAction).add(labelP);
		labelP.setBounds(80, 22, 80, 22);
		// The caption of every L and P checkbox is its single letter. The localised row and column
		// labels come from the bundle.
		checkboxL1.setLabel(L);
		((Container) borderPanelAction).add(checkboxL1);
		checkboxL1.setBounds(82, 46, 30, 18);
		// Row 1 in the L column starts checked and can't be toggled. `run` may still change its
		// state from the loaded value.
		checkboxL1.setState(true);
		checkboxL1.setEnabled(false);
		checkboxL2.setLabel(L);
		((Container) borderPanelAction).add(checkboxL2);
		checkboxL2.setBounds(82, 70, 30, 18);
		checkboxL3.setLabel(L);
		((Container) borderPanelAction).add(checkboxL3);
		checkboxL3.setBounds(82, 94, 30, 18);
		checkboxL4.setLabel(L);
		((Container) borderPanelAction).add(checkboxL4);
		checkboxL4.setBounds(82, 118, 30, 18);
		checkboxL5.setLabel(L);
		((Container) borderPanelAction).add(checkboxL5);
		checkboxL5.setBounds(82, 142, 30, 18);
		checkboxP1.setLabel(P);
		((Container) borderPanelAction).add(checkboxP1);
		checkboxP1.setBounds(122, 46, 30, 18);
		checkboxP2.setLabel(P);
		((Container) borderPanelAction).add(checkboxP2);
		checkboxP2.setBounds(122, 70, 30, 18);
		checkboxP3.setLabel(P);
		((Container) borderPanelAction).add(checkboxP3);
		checkboxP3.setBounds(122, 94, 30, 18);
		checkboxP4.setLabel(P);
		((Container) borderPanelAction).add(checkboxP4);
		checkboxP4.setBounds(122, 118, 30, 18);
		checkboxP5.setLabel(P);
		((Container) borderPanelAction).add(checkboxP5);
		checkboxP5.setBounds(122, 142, 30, 18);
		borderPanelManager.setLayout(null);
		getContentPane().add(borderPanelManager);
		borderPanelManager.setBounds(612, 24, 160, 204);
		labelLog.setText(jAppletOverallBundle.getString("labelLog_text"));
		((Container) borderPanelManager).add(labelLog);
		labelLog.setBounds(2, -2, 140, 22);
		labelLog2.setText(jAppletOverallBundle.getString("labelLog2_text"));
		((Container) borderPanelManager).add(labelLog2);
		labelLog2.setBounds(2, 22, 85, 22);
		((Container) borderPanelManager).add(textFieldLog);
		textFieldLog.setBounds(90, 22, 49, 28);
		labelExceed.setText(jAppletOverallBundle.getString("labelExceed_text"));
		((Container) borderPanelManager).add(labelExceed);
		labelExceed.setBounds(2, 70, 140, 22);
		// Joining the group must happen before any selection is made, so that exclusivity applies
		// to later `setState` calls in `run`.
		radioButtonPop.setCheckboxGroup(Group1);
		radioButtonPop.setLabel(jAppletOverallBundle.getString("radioButtonPop_label"));
		((Container) borderPanelManager).add(radioButtonPop);
		radioButtonPop.setBounds(2, 94, 110, 24);
		radioButtonWrap.setCheckboxGroup(Group1);
		radioButtonWrap.setLabel(jAppletOverallBundle.getString("radioButtonWrap_label"));
		((Container) borderPanelManager).add(radioButtonWrap);
		radioButtonWrap.setBounds(2, 118, 100, 24);
		borderPanelDefault.setLayout(null);
		getContentPane().add(borderPanelDefault);
		borderPanelDefault.setBounds(12, 226, 760, 64);
		checkboxAlarmPop.setLabel(jAppletOverallBundle.getString("checkboxAlarmPop_label"));
		((Container) borderPanelDefault).add(checkboxAlarmPop);
		checkboxAlarmPop.setBounds(2, -2, 140, 22);
		checkboxAlarmLog.setLabel(jAppletOverallBundle.getString("checkboxAlarmLog_label"));
		((Container) borderPanelDefault).add(checkboxAlarmLog);
		checkboxAlarmLog.setBounds(240, -2, 140, 22);
		buttonNext.setLabel(jAppletOverallBundle.getString("buttonNext_label"));
		getContentPane().add(buttonNext);
		buttonNext.setBackground(Color.lightGray);
		buttonNext.setBounds(24, 300, 75, 22);
		// Wizard mode decides the caption of `buttonBack`. Its handler is the same in both modes.
		if(!wizzard)
		{
			buttonNext.setVisible(false);
			buttonBack.setLabel(jAppletOverallBundle.getString("buttonFinish_label"));
		}
		else
		{
			buttonBack.setLabel(jAppletOverallBundle.getString("buttonBack_label"));
		}
		getContentPane().add(buttonBack);
		buttonBack.setBackground(Color.lightGray);
		buttonBack.setBounds(120, 300, 75, 22);
		buttonApply.setLabel(jAppletOverallBundle.getString("buttonApply_label"));
		getContentPane().add(buttonApply);
		buttonApply.setBackground(Color.lightGray);
		buttonApply.setBounds(216, 300, 75, 22);
		buttonHelp.setLabel(jAppletOverallBundle.getString("buttonHelp_label"));
		buttonPrint.setLabel(jAppletOverallBundle.getString("buttonPrint_label"));
		getContentPane().add(buttonPrint);
		buttonPrint.setBounds(312, 300, 100, 22);
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(Color.lightGray);
		buttonHelp.setBounds(670, 300, 75, 22);
		// Next, Apply and Print stay disabled until `run` has loaded values, so nothing can be
		// saved from an empty form.
		buttonNext.setEnabled(false);
		buttonApply.setEnabled(false);
		buttonPrint.setEnabled(false);
		// One listener instance per event kind serves every component, and each instance
		// dispatches by comparing the event source.
		SymAction lSymAction = new SymAction();
		buttonApply.addActionListener(lSymAction);
		buttonBack.addActionListener(lSymAction);
		buttonNext.addActionListener(lSymAction);
		buttonPrint.addActionListener(lSymAction);
		buttonHelp.addActionListener(lSymAction);
		SymText lSymText = new SymText();
		textFieldTime.addTextListener(lSymText);
		textFieldDay.addTextListener(lSymText);
		textFieldEntry.addTextListener(lSymText);
		SymItem lSymItem = new SymItem();
		checkboxAlarm.addItemListener(lSymItem);
		checkboxServer.addItemListener(lSymItem);
		checkboxMajor.addItemListener(lSymItem);
		checkboxMinor.addItemListener(lSymItem);
		checkboxInformational.addItemListener(lSymItem);
		checkboxL1.addItemListener(lSymItem);
		checkboxL2.addItemListener(lSymItem);
		checkboxL3.addItemListener(lSymItem);
		checkboxL4.addItemListener(lSymItem);
		checkboxL5.addItemListener(lSymItem);
		checkboxP1.addItemListener(lSymItem);
		checkboxP2.addItemListener(lSymItem);
		checkboxP3.addItemListener(lSymItem);
		checkboxP4.addItemListener(lSymItem);
		checkboxP5.addItemListener(lSymItem);
		// The log field's text listener is registered apart from the other three fields, but it
		// goes through the same shared `SymText` instance.
		textFieldLog.addTextListener(lSymText);
		radioButtonPop.addItemListener(lSymItem);
		radioButtonWrap.addItemListener(lSymItem);
		// `SymKey` is a static nested class, so it gets the applet passed to its constructor
		// explicitly.
		SymKey aSymKey = new SymKey(this);
		textFieldTime.addKeyListener(aSymKey);
		textFieldDay.addKeyListener(aSymKey);
		textFieldEntry.addKeyListener(aSymKey);
		textFieldLog.addKeyListener(aSymKey);
		checkboxAlarmPop.addItemListener(lSymItem);
		checkboxAlarmLog.addItemListener(lSymItem);
	}

	/**
	 * The radio buttons follow the same rule as the checkboxes. Selecting one fires item events
	 * that are counted only after `done`.
	 */
	private void radioButtonPop_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	private void radioButtonWrap_ItemStateChanged(ItemEvent itemevent)
	{
		if(done)
		{
			changed = true;
			print_changed = true;
		}
	}

	/**
	 * Loads `FilterSettings` and then `DefaultHandling` into the form, enables the buttons, and
	 * posts a task that clears the flags and sets `done`. It is called through `invokeLater` from
	 * `start`, so it runs on the event-dispatch thread, including its network reads.
	 */
	public void run()
	{
		// All flags are reset first, so that a reload after a later `start` treats the form as
		// unedited while the values are refilled.
		done = false;
		changed = false;
		print_changed = false;
		timechanged = false;
		daychanged = false;
		entrychanged = false;
		logchanged = false;
		try
		{
			// Same request layout as `CheckSeveritySetting`, with the table `FilterSettings` and
			// `Action=Show`.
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
			url = url.concat( Sort);
			URL url1 = new URL(url);
			URLConnection urlconnection = url1.openConnection();
			urlconnection.setDefaultUseCaches(false);
			urlconnection.setUseCaches(false);
			InputStreamReader inputstreamreader = new InputStreamReader(urlconnection.getInputStream());
			BufferedReader bufferedreader = new BufferedReader(inputstreamreader);
			int i = 0;
			// Reads non-empty response lines in order and assigns each to a fixed position. Lines
			// inside comment blocks and lines containing `default` are skipped without advancing
			// the position.
			while((anItem = bufferedreader.readLine()) != null) 
			{
				// skip HTML comment blocks in the response
				if(anItem.indexOf(answer) != -1)
				{
					if(anItem.indexOf(">") == -1)
						while((anItem = bufferedreader.readLine()) != null && (anItem.indexOf(">") == -1));
					continue;
				}
				if(anItem.length() >= 1)
				{
					// This skips the record-key line, but it would also skip a value that happens
					// to contain `default`, which would shift every later field by one.
					if(anItem.indexOf("default") != -1)
						continue;
					// Positions: 0 to 2 are the time, day and entry fields; 3 to 7 are the filter
					// checkboxes; 8 to 12 are L1 to L5; 13 to 17 are P1 to P5; 18 is the log size;
					// 19 is the Pop or Wrap choice. Lines past 19 are ignored.
					switch(i)
					{
					case 0:
						textFieldTime.setText(anItem);
						break;

					case 1:
						textFieldDay.setText(anItem);
						break;

					case 2:
						textFieldEntry.setText(anItem);
						break;

					// Only an exact `"0"` clears a box. Any other non-empty text, such as `"1"` or
					// `"yes"`, checks it.
					case 3:
						if(anItem.compareTo(NULL) == 0)
							checkboxAlarm.setState(false);
						else
							checkboxAlarm.setState(true);
						break;

					case 4:
						if(anItem.compareTo(NULL) == 0)
							checkboxServer.setState(false);
						else
							checkboxServer.setState(true);
						break;

					case 5:
						if(anItem.compareTo(NULL) == 0)
							checkboxMajor.setState(false);
						else
							checkboxMajor.setState(true);
						break;

					case 6:
						if(anItem.compareTo(NULL) == 0)
							checkboxMinor.setState(false);
						else
							checkboxMinor.setState(true);
						break;

					case 7:
						if(anItem.compareTo(NULL) == 0)
							checkboxInformational.setState(false);
						else
							checkboxInformational.setState(true);
						break;

					case 8:
						if(anItem.compareTo(NULL) == 0)
							checkboxL1.setState(false);
						else
							checkboxL1.setState(true);
						break;

					case 9:
						if(anItem.compareTo(NULL) == 0)
							checkboxL2.setState(false);
						else
							checkboxL2.setState(true);
						break;

					case 10:
						if(anItem.compareTo(NULL) == 0)
							checkboxL3.setState(false);
						else
							checkboxL3.setState(true);
						break;

					case 11:
						if(anItem.compareTo(NULL) == 0)
							checkboxL4.setState(false);
						else
							checkboxL4.setState(true);
						break;

					case 12:
						if(anItem.compareTo(NULL) == 0)
							checkboxL5.setState(false);
						else
							checkboxL5.setState(true);
						break;

					case 13:
						if(anItem.compareTo(NULL) == 0)
							checkboxP1.setState(false);
						else
							checkboxP1.setState(true);
						break;

					case 14:
						if(anItem.compareTo(NULL) == 0)
							checkboxP2.setState(false);
						else
							checkboxP2.setState(true);
						break;

					case 15:
						if(anItem.compareTo(NULL) == 0)
							checkboxP3.setState(false);
						else
							checkboxP3.setState(true);
						break;

					case 16:
						if(anItem.compareTo(NULL) == 0)
							checkboxP4.setState(false);
						else
							checkboxP4.setState(true);
						break;

					case 17:
						if(anItem.compareTo(NULL) == 0)
							checkboxP5.setState(false);
						else
							checkboxP5.setState(true);
						break;

					// Text values are placed in the fields without validation. These `setText`
					// calls queue text events that the handlers ignore, because `done` is false.
					case 18:
						textFieldLog.setText(anItem);
						break;

					// `"0"` selects Pop and anything else selects Wrap. This mirrors how `Apply`
					// encodes `WrapAround`.
					case 19:
						if(anItem.compareTo(NULL) == 0)
							radioButtonPop.setState(true);
						else
							radioButtonWrap.setState(true);
						break;

					default:
						break;
					}
					// The counter advances once per accepted line, including lines that match the
					// `default` branch.
					i++;
				}
			}
			bufferedreader.close();
		}
		catch(Exception exception)
		{
			// On any failure (connection, read, or a bad URL), these defaults are applied. Fields
			// already set by lines read before the failure are overwritten only where a default is
			// listed here; the other checkboxes keep what was read.
			textFieldTime.setText("30");
			textFieldDay.setText("14");
			textFieldEntry.setText("500");
			textFieldLog.setText("250");
			checkboxAlarm.setState(true);
			checkboxServer.setState(true);
			checkboxL1.setState(true);
			radioButtonPop.setState(true);
			exception.printStackTrace();
		}
		// Default-handling flags are read by the same scheme: the `default` key line is skipped,
		// position 0 is the popup flag and position 1 is the event-log flag.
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
			url = url.concat("DefaultHandling");
			url = url.concat(Sort);
			URL url1 = new URL(url);
			URLConnection urlconnection = url1.openConnection();
			urlconnection.setDefaultUseCaches(false);
			urlconnection.setUseCaches(false);
			InputStreamReader inputstreamreader = new InputStreamReader(urlconnection.getInputStream());
			BufferedReader bufferedreader = new BufferedReader(inputstreamreader);
			int i = 0;
			while((anItem = bufferedreader.readLine()) != null) 
			{
				// skip HTML comment blocks in the response
				if(anItem.indexOf(answer) != -1)
				{
					if(anItem.indexOf(">") == -1)
						while((anItem = bufferedreader.readLine()) != null && (anItem.indexOf(">") == -1));
					continue;
				}
				if(anItem.length() >= 1)
				{
					if(anItem.indexOf("default") != -1)
						continue;
					// A failure here is swallowed without output, and both checkboxes keep their
					// current states.
					switch(i)
					{
					case 0:
						if(anItem.compareTo(NULL) == 0)
							checkboxAlarmPop.setState(false);
						else
							checkboxAlarmPop.setState(true);
						break;

					case 1:
						if(anItem.compareTo(NULL) == 0)
							checkboxAlarmLog.setState(false);
						else
							checkboxAlarmLog.setState(true);
						break;

					default:
						break;
					}
					i++;
				}
			}
			bufferedreader.close();
		}
		catch(Exception exception)
		{
		}
		// Enabling happens whether or not either load succeeded, so Apply can write back the
		// fallback defaults.
		buttonNext.setEnabled(true);
		buttonApply.setEnabled(true);
		buttonPrint.setEnabled(true);
		// after the text events of the loaded values, which are not the user's changes
		java.awt.EventQueue.invokeLater(() -> { changed = false; print_changed = false; done = true; });
	}

	/**
	 * Each `start` schedules a full reload, so returning to the page refreshes the form from the
	 * server.
	 */
	public void start()
	{
		// Passing `this` runs `run` on the event-dispatch thread after `start` returns, and after
		// any events already queued.
		javax.swing.SwingUtilities.invokeLater(this);
	}

	/**
	 * Once the field holds five or more characters, further key presses other than editing and
	 * navigation keys are consumed. The other three numeric fields use the same threshold.
	 */
	void textFieldDay_KeyPressed(KeyEvent keyevent)
	{
		int i = textFieldDay.getText().length();
		if(i > 4)
			ShortInput(keyevent);
	}

	/**
	 * The first change after loading only sets `daychanged`, and later changes also set both form
	 * flags. `checkInput` runs on each change after `done` and itself marks the form changed.
	 */
	private void textFieldDay_TextValueChanged(TextEvent textevent)
	{
		// Before `done`, events come from `run` filling the form, and they must not count as edits
		// or toggle Apply.
		if(!done)
			return;
		// Validation runs on every keystroke, so Apply follows the form's validity as the user
		// types.
		checkInput();
		if(!daychanged)
			daychanged = true;
		else 
		{
			print_changed = true;
			changed = true;
		}
	}

	/**
	 * Same five-character limit as the day field, applied to the entry count.
	 */
	void textFieldEntry_KeyPressed(KeyEvent keyevent)
	{
		int i = textFieldEntry.getText().length();
		if(i > 4)
			ShortInput(keyevent);
	}

	private void textFieldEntry_TextValueChanged(TextEvent textevent)
	{
		if(!done)
			return;
		checkInput();
		if(!entrychanged)
			entrychanged = true;
		else 
		{
			print_changed = true;
			changed = true;
		}
	}

	/**
	 * Same five-character limit, applied to the log size.
	 */
	void textFieldLog_KeyPressed(KeyEvent keyevent)
	{
		int i = textFieldLog.getText().length();
		if(i > 4)
			ShortInput(keyevent);
	}

	private void textFieldLog_TextValueChanged(TextEvent textevent)
	{
		if(!done)
			return;
		checkInput();
		if(!logchanged)
			logchanged = true;
		else 
		{
			print_changed = true;
			changed = true;
		}
	}

	/**
	 * Same five-character limit, applied to the time field.
	 */
	void textFieldTime_KeyPressed(KeyEvent keyevent)
	{
		int i = textFieldTime.getText().length();
		if(i > 4)
			ShortInput(keyevent);
	}

	/**
	 * Same one-change rule as the day field, tracked in `timechanged`.
	 */
	private void textFieldTime_TextValueChanged(TextEvent textevent)
	{
		if(!done)
			return;
		checkInput();
		if(!timechanged)
			timechanged = true;
		else 
		{
			print_changed = true;
			changed = true;
		}
	}

	/**
	 * Inner class, so it can call the applet's private button handlers directly. A source that
	 * matches no known button is ignored.
	 */
	class SymAction implements ActionListener
	{

		public void actionPerformed(ActionEvent actionevent)
		{
			Object obj = actionevent.getSource();
			// Each source is compared by reference, so only the exact component instances created
			// as fields are matched.
			if(obj == buttonApply)
				buttonApply_ActionPerformed(actionevent);
			else
			if(obj == buttonBack)
				buttonBack_ActionPerformed(actionevent);
			else
			if(obj == buttonNext)
				buttonNext_ActionPerformed(actionevent);
			else
				if(obj == buttonHelp) 
					buttonHelp_ActionPerformed(actionevent);
				else
					if(obj == buttonPrint)
						buttonPrint_ActionPerformed(actionevent);
		}
	}

	/**
	 * Routes text events from the four numeric fields to their handlers. Only the first identity
	 * match is taken.
	 */
	class SymText implements TextListener
	{

		public void textValueChanged(TextEvent textevent)
		{
			Object obj = textevent.getSource();
			if(obj == textFieldTime)
				textFieldTime_TextValueChanged(textevent);
			else
			if(obj == textFieldDay)
				textFieldDay_TextValueChanged(textevent);
			else
			if(obj == textFieldEntry)
				textFieldEntry_TextValueChanged(textevent);
			else
				if(obj == textFieldLog) 
				textFieldLog_TextValueChanged(textevent);
		}
	}

	/**
	 * Routes item events from all nineteen checkboxes and radio buttons to their handlers, each of
	 * which only marks the form changed once `done` is set.
	 */
	class SymItem implements ItemListener
	{

		public void itemStateChanged(ItemEvent itemevent)
		{
			Object obj = itemevent.getSource();
			if(obj == checkboxAlarm)
				checkboxAlarm_ItemStateChanged(itemevent);
			else
			if(obj == checkboxServer)
				checkboxServer_ItemStateChanged(itemevent);
			else
			if(obj == checkboxMajor)
				checkboxMajor_ItemStateChanged(itemevent);
			else
			if(obj == checkboxMinor)
				checkboxMinor_ItemStateChanged(itemevent);
			else
			if(obj == checkboxInformational)
				checkboxInformational_ItemStateChanged(itemevent);
			else
			if(obj == checkboxL1)
				checkboxL1_ItemStateChanged(itemevent);
			else
			if(obj == checkboxL2)
				checkboxL2_ItemStateChanged(itemevent);
			else
			if(obj == checkboxL3)
				checkboxL3_ItemStateChanged(itemevent);
			else
			if(obj == checkboxL4)
				checkboxL4_ItemStateChanged(itemevent);
			else
			if(obj == checkboxL5)
				checkboxL5_ItemStateChanged(itemevent);
			else
			if(obj == checkboxP1)
				checkboxP1_ItemStateChanged(itemevent);
			else
			if(obj == checkboxP2)
				checkboxP2_ItemStateChanged(itemevent);
			else
			if(obj == checkboxP3)
				checkboxP3_ItemStateChanged(itemevent);
			else
			if(obj == checkboxP4)
				checkboxP4_ItemStateChanged(itemevent);
			else
			if(obj == checkboxP5)
				checkboxP5_ItemStateChanged(itemevent);
			else
			if(obj == radioButtonPop)
				radioButtonPop_ItemStateChanged(itemevent);
			else
			if(obj == radioButtonWrap)
				radioButtonWrap_ItemStateChanged(itemevent);
			else
			if(obj == checkboxAlarmPop)
				checkboxAlarmPop_ItemStateChanged(itemevent);
			else
				if(obj == checkboxAlarmLog) 
				checkboxAlarmLog_ItemStateChanged(itemevent);
		}
	}

	/**
	 * Static nested key adapter that reaches the applet through `overall`. It reacts only to key
	 * presses and calls the field-specific length check for the source field.
	 */
	static class SymKey extends KeyAdapter
	{

		public void keyPressed(KeyEvent keyevent)
		{
			Object obj = keyevent.getSource();
			if(obj == overall.textFieldTime)
				overall.textFieldTime_KeyPressed(keyevent);
			else
			if(obj == overall.textFieldDay)
				overall.textFieldDay_KeyPressed(keyevent);
			else
			if(obj == overall.textFieldEntry)
				overall.textFieldEntry_KeyPressed(keyevent);
			else
				if(obj == overall.textFieldLog)
					overall.textFieldLog_KeyPressed(keyevent);
		}

		/**
		 * Set once in the constructor. It is the applet whose fields are compared with each event
		 * source.
		 */
		private final JAppletOverall overall;

		/**
		 * Package-private constructor, used by `init` with `this`.
		 */
		SymKey(JAppletOverall appletOverall)
		{
			overall = appletOverall;
		}
	}

}
