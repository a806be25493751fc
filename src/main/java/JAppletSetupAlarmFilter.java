/*
 * Shows an applet form for editing an alarm filter. It loads the filter's saved settings from a
 * CGI database script on the page's own host and writes them back with a Set request. start()
 * works out the host root and the page directory from the document base and builds the script
 * prefix from applet parameters. It then fills the server list once and loads the filter through
 * GetFilter, which assigns response lines by position to checkboxes, radio groups and read-only
 * date and time fields. buttonOK writes the same settings back, in the same order, as name--value
 * pairs. The fields evenMonth, februar and schalt are set by SetEvenMonth and read by the day and
 * month buttons to cap the day.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.swing.JApplet;

import symantec.itools.awt.BorderPanel;

public class JAppletSetupAlarmFilter extends JApplet
{
	  /**
	   * Script name segment; start() puts it between the CGI directory parameter and the AppSuffix
	   * parameter to form appli.
	   */
	  static final String appl="/DBAsciiAccess";
	  String dir = "Application=";
	  /**
	   * Query fragment inserted right after appli in every request; start() replaces the
	   * placeholder with the page's Application parameter.
	   */
	  String dirUnd = "&Application=";
	  /**
	   * Query tail for read requests (Action=Show); the table name is appended directly after
	   * ThisApplication=.
	   */
	  static final String impath="&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	  /**
	   * Same as impath but with Action=Set; only buttonOK uses it, when it saves the filter.
	   */
	  static final String impath_set="&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	  static final String DB="&DBElement=";
	  static final String Value="&DBValue=";
	  /**
	   * Ends with DBTableList= so that the next concat supplies the table to list.
	   */
	  static final String List="&DBList=snism&UserValue=&DBTableList=";
	  static final String Sort="&Sorting=";
	  /**
	   * Separator placed between the name--value pairs that buttonOK packs into UserValue.
	   */
	  static final String CrLf="%2C%2C";
	  static final String Empty="";
	  static final String SLASH="/";
	  /**
	   * Marker for markup blocks in responses; the readers skip a block from the line holding this
	   * marker to the next line holding ">".
	   */
	  static final String answer="<!";
	  /**
	   * "0" and "1" flag texts, compared against response lines in GetFilter and written back by
	   * buttonOK.
	   */
	  static final String NULL="0";
	  static final String EINS="1";
	  /**
	   * Static, so the current response line is shared by GetFilter and GetServer and by every
	   * instance of this class in the same JVM.
	   */
	  static String anItem="";
	  /**
	   * Scratch string rebuilt from path at the start of every request.
	   */
	  String url="";
	  /**
	   * Document base directory ending in a slash; Ende.html and AlarmFilterHelp.html are resolved
	   * against it.
	   */
	  String file="";
	  String path="";
	  /**
	   * Script path plus query start, for example "scripts/DBAsciiAccess.exe?AppSuffix=.exe" with
	   * the default parameters.
	   */
	  String appli="";
	  static String cgi="";
	  static String suff="";
	  /**
	   * Counter bumped on each start() and sent as the XXDummy value in buttonOK, so the Set URL
	   * changes from one start to the next.
	   */
	  static int test=0;
	  /**
	   * True for the 30-day months and for February; false for the 31-day months. SetEvenMonth
	   * sets it.
	   */
	  boolean evenMonth = false;
	  /**
	   * True only while the month field holds 2.
	   */
	  boolean februar = false;
	  /**
	   * Leap-year flag for the year field; it is only updated and only read while februar is true.
	   */
	  boolean schalt = false;
	  /**
	   * Keeps GetServer to the first start() of this instance.
	   */
	  boolean done = false;
	
	BorderPanel borderPanelServer = new BorderPanel();
	Checkbox checkboxServer = new Checkbox();
	Choice choiceServer = new Choice();
	BorderPanel borderPanelAlarms = new BorderPanel();
	Checkbox checkboxAlarms = new Checkbox();
	Checkbox radioButtonOpen = new Checkbox();
	CheckboxGroup alarmStateGroup = new CheckboxGroup();
	Checkbox radioButtonAck = new Checkbox();
	BorderPanel borderPanelSeverity = new BorderPanel();
	Checkbox checkboxSeverity = new Checkbox();
	Checkbox radioButtonCritical = new Checkbox();
	CheckboxGroup severityGroup = new CheckboxGroup();
	Checkbox radioButtonMajor = new Checkbox();
	Checkbox radioButtonMinor = new Checkbox();
	Checkbox radioButtonInformational = new Checkbox();
	Checkbox radioButtonUnknown = new Checkbox();
	Checkbox radioButtonLower = new Checkbox();
	CheckboxGroup severityThanGroup = new CheckboxGroup();
	Checkbox radioButtonHigher = new Checkbox();
	BorderPanel borderPanelTime = new BorderPanel();
	Checkbox checkboxTime = new Checkbox();
	Label labelmm = new Label();
	Label labeldd = new Label();
	Label labelyy = new Label();
	Label labelTime = new Label();
	Checkbox radioButtonOlder = new Checkbox();
	CheckboxGroup timeGroup = new CheckboxGroup();
	Checkbox radioButtonNewer = new Checkbox();
	Button buttonMMup = new Button();
	Button buttonMMdown = new Button();
	TextField textFieldMM = new TextField();
	TextField textFieldDD = new TextField();
	Button buttonDDup = new Button();
	Button buttonDDdown = new Button();
	TextField textFieldYY = new TextField();
	Button buttonYYup = new Button();
	Button buttonYYdown = new Button();
	TextField textFieldhh = new TextField();
	Button buttonHHup = new Button();
	Button buttonHHdown = new Button();
	TextField textFieldmm = new TextField();
	Button buttonmmup = new Button();
	Button buttonmmdown = new Button();
	BorderPanel borderPanelForward = new BorderPanel();
	Checkbox checkboxPager = new Checkbox();
	Checkbox checkboxStation = new Checkbox();
	Button buttonOK = new Button();
	Button buttonCancel = new Button();
	Button buttonHelp = new Button();
	/**
	 * Loaded at class initialisation; every label and every initial date and time text in init()
	 * comes from this bundle, and getBundle throws MissingResourceException if it is absent.
	 */
	static java.util.ResourceBundle jAppletSetupAlarmFilterBundle = java.util.ResourceBundle.getBundle("JAppletSetupAlarmFilterBundle");

	/**
	 * Asks the browser to show address, either in a new window ("_blank") or in place of the
	 * current page; a malformed address raises MalformedURLException, an IOException, and is only
	 * printed.
	 */
	private void CallURL(String address, boolean newWindow)
	{
	  try
	  {
		URL tempURL=new URL(address);
	    if (newWindow)
	      getAppletContext().showDocument(tempURL, "_blank");
	     else
	      getAppletContext().showDocument(tempURL);
	  } catch (IOException e)
	  {
	    e.printStackTrace();
 	  }
	}

	/**
	 * Sends a Show request for element Name of table AlarmFilter and spreads the reply lines over
	 * the widgets by position, from 0 for the server checkbox to 11 for the station checkbox.
	 * Lines after the twelfth are ignored, and widgets whose line never arrives keep their current
	 * state.
	 */
	public void GetFilter()
	{
	  try
	  {
		// With the default parameters and Application=X the result is path +
		// "scripts/DBAsciiAccess.exe?AppSuffix=.exe&Application=X&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=AlarmFilter&DBElement=Name&DBValue=&DBList=snism&UserValue=&DBTableList=AlarmFilter&Sorting=".
		url=path;
		url = url.concat(appli);
	    url = url.concat(dirUnd);
	    url = url.concat(impath);
	    url = url.concat("AlarmFilter");
	    url = url.concat(DB);
	    url = url.concat("Name");
	    url = url.concat(Value);
	    url = url.concat(List);
	    url = url.concat("AlarmFilter");
	    url = url.concat(Sort);
	    URL tempURL=new URL(url);
	    URLConnection uc = tempURL.openConnection();
	    // setDefaultUseCaches changes the default for URLConnections opened later, and
	    // setUseCaches turns caching off for this one, so each start() reads fresh settings.
	    uc.setDefaultUseCaches(false);
  	    uc.setUseCaches(false);
	    InputStreamReader istr=new InputStreamReader(uc.getInputStream());
	    BufferedReader rd=new BufferedReader(istr);
	    int count=0;
	    anItem = "";
	    boolean filled = false;
		while ((anItem = rd.readLine()) != null)
	    {
	      if (anItem.indexOf(answer)!=-1)
	      {
	        // The block opens and closes on this line, so only this line is dropped.
	        if (anItem.indexOf(">")!=-1)
	          continue;
	        // Otherwise lines are consumed up to and including the one holding ">"; if the stream
	        // ends first, anItem is null and the outer readLine ends the loop.
	        while (true)
	        {
	          if ((anItem = rd.readLine()) != null)
	          {
	            if (anItem.indexOf(">")!=-1)
	              break;
	          }
	          else
	            break;
	        }
	        continue;
	      }
	      // Blank lines are skipped only before the first value; after that, a blank line takes a
	      // position like any other, for example an empty server name at position 1.
	      if ((anItem.compareTo(Empty)==0) && !filled)
	        continue;
	      // Any line containing "default" is dropped at every position, so every later line moves
	      // up one slot.
	      if (anItem.indexOf("default")!=-1)
	        continue;
	      filled = true;
	      // count++ hands out positions 0 to 11 in the order buttonOK writes ServerSel, Server,
	      // AlarmSel, Alarm, SeveritySel, Severity, SeverityThan, TimeSel, Time, TimeOld,
	      // PagerSel, StationSel; both lists must change together.
	      switch (count++)
	      {
	        case 0:
	          if (anItem.compareTo(NULL)==0)
	            checkboxServer.setState(false);
	          else
	            checkboxServer.setState(true);
	          break;
	        case 1:
	          if (anItem.length() > 0)
	            choiceServer.select(anItem);
	          break;
	        case 2:
	          if (anItem.compareTo(NULL)==0)
	            checkboxAlarms.setState(false);
	          else
	            checkboxAlarms.setState(true);
	          break;
	        case 3:
	          // Open and Ack share alarmStateGroup, so selecting one clears the other.
	          if (anItem.compareTo(NULL)==0)
	            radioButtonOpen.setState(true);
	          else
	            radioButtonAck.setState(true);
	          break;
	        case 4:
	          if (anItem.compareTo(NULL)==0)
                checkboxSeverity.setState(false);
	          else
	            checkboxSeverity.setState(true);
	          break;
	        case 5:
	          // "0" to "3" select Critical, Major, Minor and Informational; any other text,
	          // including the "4" that buttonOK writes, selects Unknown.
	          if (anItem.compareTo(NULL)==0)
	            radioButtonCritical.setState(true);
	          else if (anItem.compareTo(EINS)==0)
	            radioButtonMajor.setState(true);
	          else if (anItem.compareTo("2")==0)
	            radioButtonMinor.setState(true);
	          else if (anItem.compareTo("3")==0)
	            radioButtonInformational.setState(true);
	          else
	            radioButtonUnknown.setState(true);
	          break;
	        case 6:
	          if (anItem.compareTo(NULL)==0)
	            radioButtonLower.setState(true);
	          else
	            radioButtonHigher.setState(true);
		      break;
	        case 7:
	          if (anItem.compareTo(NULL)==0)
	            checkboxTime.setState(false);
	          else
	            checkboxTime.setState(true);
	          break;
	        case 8:
	          // SetTime can throw on a malformed time line; the exception leaves this loop for the
	          // catch below, so the remaining positions are not applied.
	          SetTime(anItem);
	          break;
	        case 9:
	          if (anItem.compareTo(NULL)==0)
	            radioButtonOlder.setState(true);
	          else
	            radioButtonNewer.setState(true);
	          break;
	        case 10:
	          if (anItem.compareTo(NULL)==0)
	            checkboxPager.setState(false);
	          else
	            checkboxPager.setState(true);
	          break;
	        case 11:
	          if (anItem.compareTo(NULL)==0)
	            checkboxStation.setState(false);
	          else
	            checkboxStation.setState(true);
	          break;
	        default:
	      }
        }
	    rd.close();
	    istr.close();
	  } catch (Exception eFilter)
	  {
	    // A bad URL, a failed connection or a parse error is printed only; the widgets keep
	    // whatever states they already had.
	    eFilter.printStackTrace();
	  }
	  // init() disables OK and Cancel; they are enabled here after every load attempt, whether it
	  // worked or failed.
	  buttonOK.setEnabled(true);
	  buttonCancel.setEnabled(true);

	}

	/**
	 * Fills choiceServer from table SERVER_LIST; if that yields no items, it tries table
	 * ServerListLocal with the same reading rules.
	 */
	public void GetServer()
	{
	  // Clears the list first, so a repeated call replaces the entries instead of appending
	  // duplicates.
	  choiceServer.removeAll();
	  try
	  {
		url=path;
		url = url.concat(appli);
	    url = url.concat(dirUnd);
	    url = url.concat(impath);
	    url = url.concat("SERVER_LIST");
	    url = url.concat(DB);
	    url = url.concat("ServerName");
	    url = url.concat(Value);
	    url = url.concat(List);
	    url = url.concat("SERVER_LIST");
	    url = url.concat(Sort);
	    url = url.concat("&ParameterList=ThisTable--SERVER_LIST");
	    URL tempURL=new URL(url);
	    URLConnection uc = tempURL.openConnection();
	    uc.setDefaultUseCaches(false);
	    uc.setUseCaches(false);
	    InputStreamReader istr=new InputStreamReader(uc.getInputStream());
	    BufferedReader rd=new BufferedReader(istr);
	    while ((anItem = rd.readLine()) != null)
	    {
	      if (anItem.indexOf(answer)!=-1)
	      {
	        if (anItem.indexOf(">")!=-1)
	          continue;
	        while (true)
	        {
	          if ((anItem = rd.readLine()) != null)
	          {
	            if (anItem.indexOf(">")!=-1)
	              break;
	          }
	          else
	            break;
	        }
	        continue;
	      }
	      if (anItem.indexOf("Value_ServerName")!=-1)
	        continue;
	      // Header lines are recognised by substring, so a server name containing "ServerName" is
	      // also left out of the first list.
	      if (anItem.indexOf("ServerName")!=-1)
	        continue;
	      if (anItem.compareTo(Empty)==0)
	        continue;
	      choiceServer.addItem(anItem);
	    }
	    rd.close();
	  } catch (Exception eServer)
	  {
	    eServer.printStackTrace();
	  }


		  // Reached with an empty list when the first request failed or returned only skipped
		  // lines.
		  if (choiceServer.getItemCount() == 0)
		  {
		    try
		    {
		    	url=path;
				url = url.concat(appli);
			    url = url.concat(dirUnd);
			    url = url.concat(impath);
			    url = url.concat("SERVER_LIST");
			    url = url.concat(DB);
			    url = url.concat("ServerName");
			    url = url.concat(Value);
			    url = url.concat(List);
			    url = url.concat("ServerListLocal");
			    url = url.concat(Sort);
			    url = url.concat("&ParameterList=ThisTable--ServerListLocal");
		      URL tempURL=new URL(url);
		      URLConnection uc = tempURL.openConnection();
		      uc.setDefaultUseCaches(false);
		      uc.setUseCaches(false);
		      InputStreamReader istr=new InputStreamReader(uc.getInputStream());
		      BufferedReader rd=new BufferedReader(istr);
		      while ((anItem = rd.readLine()) != null)
		      {
		        if (anItem.indexOf(answer)!=-1)
		        {
		          if (anItem.indexOf(">")!=-1)
		            continue;
		          while (true)
		          {
		            if ((anItem = rd.readLine()) != null)
			        {
			          if (anItem.indexOf(">")!=-1)
			            break;
			        }
		            else
		              break;
		          }
		          continue;
		        }
		        // Unlike the first pass, only Value_ServerName lines are dropped here, so a line
		        // holding just "ServerName" is listed.
		        if (anItem.indexOf("Value_ServerName")!=-1)
		          continue;
		        if (anItem.compareTo(Empty)==0)
		          continue;
		        choiceServer.add(anItem);
		      }
		      rd.close();
		    } catch (Exception e4)
		    {
		      e4.printStackTrace();
		    }
		  }

	}

	/**
	 * setState(false) on grouped radios leaves the group with no selection; buttonOK would then
	 * send Alarm "1" and Severity "4".
	 */
	private void ResetAll()
	{

	  checkboxServer.setState(false);
	  checkboxAlarms.setState(false);
	  radioButtonOpen.setState(false);
	  radioButtonAck.setState(false);
	  checkboxSeverity.setState(false);
	  radioButtonCritical.setState(false);
	  radioButtonMajor.setState(false);
	  radioButtonMinor.setState(false);
	  radioButtonInformational.setState(false);
	  radioButtonUnknown.setState(false);

	}

	/**
	 * Converts the month text into the month flags; for February it also works out schalt from the
	 * year field. Months outside 1 to 12 leave every flag unchanged, and non-numeric text throws
	 * NumberFormatException to the caller.
	 */
	private void SetEvenMonth(String month)
	{

	  switch (Integer.parseInt(month))
	  {
	    case 1:
	      evenMonth = false;
	      februar = false;
	      return;
	    case 3:
	      evenMonth = false;
	      februar = false;
	      return;
	    case 5:
	      evenMonth = false;
	      februar = false;
	      return;
	    case 7:
	      evenMonth = false;
	      februar = false;
	      return;
	    case 8:
	      evenMonth = false;
	      februar = false;
	      return;
	    case 10:
	      evenMonth = false;
	      februar = false;
	      return;
	    case 12:
	      evenMonth = false;
	      februar = false;
	      return;
	    // February also sets evenMonth, so the 30-day caps apply to it as well, on top of the
	    // 28/29 caps.
	    case 2:
	      evenMonth = true;
	      februar = true;
	      BigInteger four = new BigInteger("4");
	      BigInteger hundred = new BigInteger("100");
	      BigInteger fourHundred = new BigInteger("400");
	      // Reads the year field, so the year must be set before this call; non-numeric text
	      // throws NumberFormatException.
	      BigInteger number = new BigInteger(textFieldYY.getText());
	      // Gregorian rule: not divisible by 4 means not a leap year; divisible by 4 but not by
	      // 100 means a leap year; divisible by 100 means a leap year only if divisible by 400.
	      // For 1900 the remainders are 0, 0 and 300, so schalt becomes false.
	      BigInteger[] rest1 = number.divideAndRemainder(four);
	      if (rest1[1].intValue() != 0)
	      {
	        schalt = false;
	        return;
	      }
	      BigInteger[] rest2 = number.divideAndRemainder(hundred);
    	  if (rest2[1].intValue() != 0)
	      {
	        schalt = true;
	        return;
	      }
	      BigInteger[] rest3 = number.divideAndRemainder(fourHundred);
	      if (rest3[1].intValue() == 0)
	       schalt = true;
	      else
	        schalt = false;
	      return;
	    case 4:
	      evenMonth=true;
	      februar=false;
	      return;
	    case 6:
	      evenMonth=true;
	      februar=false;
	      return;
	    case 9:
	      evenMonth=true;
	      februar=false;
	      return;
	    case 11:
	      evenMonth=true;
	      februar=false;
	      return;
	    default:
	  }

	}

	/**
	 * Splits a time line of the form M/D/YYYY, one separator character, then h:m into the five
	 * fields. A missing slash or colon stops it early and leaves the later fields unchanged.
	 */
	private void SetTime(String time)
	{

	  String time1="";

	  int place1 = time.indexOf(SLASH);
	  if (place1==-1) return;
	  textFieldMM.setText(time.substring(0, place1));
	  time1=time.substring(place1+1);
	  place1=time1.indexOf(SLASH);
	  if (place1==-1) return;
	  textFieldDD.setText(time1.substring(0, place1));
	  time1=time1.substring(place1+1);
	  // The year is taken as exactly four characters after the second slash; fewer than four
	  // throws StringIndexOutOfBoundsException.
	  place1=4;
	  textFieldYY.setText(time1.substring(0, place1));
	  // Called after the year is stored because the February leap test reads textFieldYY.
	  SetEvenMonth(textFieldMM.getText());
	  // Skips the single character after the year, such as the space buttonOK writes; with nothing
	  // after the year, substring(5) on the four-character remainder throws.
	  time1=time1.substring(place1+1);
	  place1=time1.indexOf(":");
	  if (place1==-1) return;
	  textFieldhh.setText(time1.substring(0, place1));
	  time1=time1.substring(place1+1);
	  textFieldmm.setText(time1);

	}

	/**
	 * Leaves without saving: shows the status text "SVClose", replaces the page with Ende.html
	 * from the page's directory, then clears the status.
	 */
	void buttonCancel_ActionPerformed(ActionEvent event)
	{
	  showStatus("SVClose");
	  CallURL(file.concat("Ende.html"), false);
	  showStatus("");

	}

	void buttonDDdown_ActionPerformed(ActionEvent event)
	{
	  // The lower bound 1 is compared as text; the arrow handlers always write plain decimals
	  // through Integer.toString.
	  String tD=textFieldDD.getText();
      if (tD.compareTo("1")==0)
    	return;
      int nextNumber=Integer.parseInt(tD);
      nextNumber--;
	  textFieldDD.setText(Integer.toString(nextNumber));
	}

	/**
	 * Raises the day unless it has reached the month's last day: 29 or 28 for February depending
	 * on schalt, 31 for months where evenMonth is false and 30 for the rest. For a non-leap
	 * February, "28" returns at once.
	 */
	void buttonDDup_ActionPerformed(ActionEvent event)
	{
	  String tD=textFieldDD.getText();
	  if (februar)
	  {
	    if (schalt)
	    {
	      if (tD.compareTo("29")==0)
	        return;
	    } else
	      if (tD.compareTo("28")==0)
	        return;
	  }
	  // For February evenMonth is also true, so this 30 check also runs, though the 28/29 stop
	  // above comes first.
	  if (!evenMonth)
	  {
	    if (tD.compareTo("31")==0)
	      return;
	  } else
	    if (tD.compareTo("30")==0)
	      return;
	  int nextNumber=Integer.parseInt(tD);
	  nextNumber++;
	  textFieldDD.setText(Integer.toString(nextNumber));
  }

	void buttonHHdown_ActionPerformed(ActionEvent event)
	{
      // Keeps the hour between 0 and 23 in steps of one.
      String tHH=textFieldhh.getText();
	  if (tHH.compareTo("0")==0)
	    return;
      int nextNumber=Integer.parseInt(tHH);
      nextNumber--;
      textFieldhh.setText(Integer.toString(nextNumber));
	}

	void buttonHHup_ActionPerformed(ActionEvent event)
	{
	  String tHH=textFieldhh.getText();
	  if (tHH.compareTo("23")==0)
	    return;
	  int nextNumber=Integer.parseInt(tHH);
	  nextNumber++;
	  textFieldhh.setText(Integer.toString(nextNumber));
	 }

	void buttonHelp_ActionPerformed(ActionEvent event)
	{
      // Opens the help page from the page's directory in a new window, leaving the form in place.
      CallURL(file.concat("AlarmFilterHelp.html"), true);

	}

	/**
	 * Lowers the month down to 1 and clamps the day to the new month's length; tDD holds the day
	 * from before any change.
	 */
	void buttonMMdown_ActionPerformed(ActionEvent event)
	{
	  String tMM=textFieldMM.getText();
	  String tDD=textFieldDD.getText();
      if (tMM.compareTo("1")==0)
	    return;
      int nextNumber=Integer.parseInt(tMM);
      nextNumber--;
      textFieldMM.setText(Integer.toString(nextNumber));
  	  // Recomputes the month flags for the new month before the day is clamped.
  	  SetEvenMonth(Integer.toString(nextNumber));
      if (evenMonth)
	  {
	    if (!februar)
	    {
          if (tDD.compareTo("31")==0)
	        textFieldDD.setText("30");
	    }
	  }
	  // The checks compare the original day, so 31 and 30 are both mapped here. From month 3 with
	  // day 31, February in a non-leap year gets 28.
	  if (februar)
	  {
	    if (schalt)
	    {
          if (tDD.compareTo("31")==0)
	      	textFieldDD.setText("29");
          if (tDD.compareTo("30")==0)
	      	textFieldDD.setText("29");
	    }
	    else
	    {
          if (tDD.compareTo("31")==0)
	      	textFieldDD.setText("28");
          if (tDD.compareTo("30")==0)
	      	textFieldDD.setText("28");
           if (tDD.compareTo("29")==0)
	      	textFieldDD.setText("28");
	    }
	  }
    }

	/**
	 * Raises the month up to 12 and clamps the day to the new month's length.
	 */
	void buttonMMup_ActionPerformed(ActionEvent event)
	{
	  String tMM=textFieldMM.getText();
	  String tDD=textFieldDD.getText();
      if (tMM.compareTo("12")==0)
	    return;
      int nextNumber=Integer.parseInt(tMM);
      nextNumber++;
  	  textFieldMM.setText(Integer.toString(nextNumber));
	  SetEvenMonth(Integer.toString(nextNumber));
	  if (evenMonth)
	  {
        if (tDD.compareTo("31")==0)
	      textFieldDD.setText("30");
	  }
      // Re-read because the line above may have changed 31 to 30. From month 1 with day 31, the
      // day becomes 30 and then, in a non-leap February, 28.
      tDD=textFieldDD.getText();
       if (februar)
	  {
	    if (schalt)
	    {
          if (tDD.compareTo("30")==0)
	        textFieldDD.setText("29");
	    }
	    else
	    {
          if (tDD.compareTo("30")==0)
	        textFieldDD.setText("28");
          if (tDD.compareTo("29")==0)
	        textFieldDD.setText("28");
	    }
	  }
   }

	/**
	 * Saves the form with a Set request whose UserValue carries every setting, then leaves for
	 * Ende.html. On any exception the error goes to the status line and the form stays open.
	 */
	void buttonOK_ActionPerformed(ActionEvent event)
	{

		  try
		  {
		    url=path;
			url = url.concat(appli);
		    url = url.concat(dirUnd);
		    // ThisApplication=FilterSettingsReturn and Action=Set are the two places where this
		    // request differs from the read in GetFilter.
		    url = url.concat(impath_set);
		    url = url.concat("FilterSettingsReturn");
		    url = url.concat(DB);
		    url = url.concat("Name");
		    url = url.concat(Value);
		    url = url.concat(List);
		    url = url.concat("AlarmFilter");
		    url = url.concat(Sort);
		    url = url.concat("&UserValue=");
		    // The payload starts with Name--default and then follows the positional order
		    // GetFilter reads; pairs are separated by CrLf.
		    StringBuffer request = new StringBuffer(url);
		    request.append("Name--default");
		    request.append(CrLf);
		    request.append("ServerSel--");
		    if (checkboxServer.getState())
		    {
		        request.append(EINS);
		        request.append(CrLf);
		      	request.append("Server--");
		      	// Only the server name is URL-encoded, through the one-argument encode, which uses
		      	// the platform's default charset. If the list is empty, getSelectedItem returns
		      	// null and encode throws, so nothing is sent.
		      	request.append(URLEncoder.encode(choiceServer.getSelectedItem()));
		    }
		    else
		    {
		      // With the server checkbox off, the Server pair is still written, with an empty
		      // value.
		      request.append(NULL);
		      request.append(CrLf);
		      request.append("Server--");
		    }
		    request.append(CrLf);
		    request.append("AlarmSel--");
		    if (checkboxAlarms.getState())
		      request.append(EINS);
		    else
		      request.append(NULL);
		    request.append(CrLf);
		    request.append("Alarm--");
		    if (radioButtonOpen.getState())
		      request.append(NULL);
		    else
		      request.append(EINS);
		    request.append(CrLf);
		    request.append("SeveritySel--");

		    if (checkboxSeverity.getState())
		      request.append(EINS);
		    else
		      request.append(NULL);
		    request.append(CrLf);
		    request.append("Severity--");
		    // Mirrors case 5 of GetFilter; with no severity radio selected, "4" is sent.
		    if (radioButtonCritical.getState())
		      request.append(NULL);
		    else if (radioButtonMajor.getState())
		      request.append(EINS);
		    else if (radioButtonMinor.getState())
		      request.append("2");
		    else if (radioButtonInformational.getState())
		      request.append("3");
		    else
		      request.append("4");
		    request.append(CrLf);
		    request.append("SeverityThan--");
		    if (radioButtonLower.getState())
		      request.append(NULL);
		    else
		      request.append(EINS);
		    request.append(CrLf);
		    request.append("TimeSel--");
		    if (checkboxTime.getState())
		      request.append(EINS);
		    else
		      request.append(NULL);
		    request.append(CrLf);
		    // Written as MM/DD/YYYY, then an encoded space ("+"), then hh:mm, which is the shape
		    // SetTime splits apart on the next load.
		    request.append("Time--");
		    request.append(textFieldMM.getText());
		    request.append(SLASH);
		    request.append(textFieldDD.getText());
		    request.append(SLASH);
		    request.append(textFieldYY.getText());
		    request.append(URLEncoder.encode(" "));
		    request.append(textFieldhh.getText());
		    request.append(":");
		    request.append(textFieldmm.getText());
		    request.append(CrLf);
		    request.append("TimeOld--");
		    if (radioButtonOlder.getState())
		      request.append(NULL);
		    else
		      request.append(EINS);
		    request.append(CrLf);
		    request.append("PagerSel--");
		    if (checkboxPager.getState())
		      request.append(EINS);
		    else
		      request.append(NULL);
 		    request.append(CrLf);
		    request.append("StationSel--");
		    if (checkboxStation.getState())
		      request.append(EINS);
		    else
		      request.append(NULL);
		    request.append(CrLf);
		    // ParameterList is a separate query parameter; the counter makes each start's request
		    // URL different.
		    request.append("&ParameterList=XXDummy--");
		    request.append(test);
		    String query = new String(request);

		    URL tempURL=new URL(query);
		    URLConnection uc = tempURL.openConnection();
		    uc.setDefaultUseCaches(false);
			uc.setUseCaches(false);
		    InputStreamReader istr=new InputStreamReader(uc.getInputStream());
		    BufferedReader rd= new BufferedReader(istr);
		    // Reading one line makes the request complete; the reply's content is not examined, so
		    // only a connection or read error counts as failure.
		    rd.readLine();
		    rd.close();
		    istr.close();
		    request.setLength(0);
		  } catch (Exception et)
		  {
		    et.printStackTrace();
		    showStatus(et.toString());
		    return;
		  }
		  // Runs only after a successful send, because the catch returns early.
		  showStatus("SVClose");
		  CallURL(file.concat("Ende.html"), false);
		  showStatus("");

	}

	/**
	 * Lowers the year down to 1900, then recomputes the leap flag and changes day 29 to 28 when
	 * February is no longer a leap year.
	 */
	void buttonYYdown_ActionPerformed(ActionEvent event)
	{

	  String tYY=textFieldYY.getText();
	  if (tYY.compareTo("1900")==0)
	    return;
	  int nextNumber=Integer.parseInt(tYY);
	  nextNumber--;
	  textFieldYY.setText(Integer.toString(nextNumber));
  	  SetEvenMonth(textFieldMM.getText());
	  if (februar)
	  {
	    if (!schalt)
	    {
	      if (textFieldDD.getText().compareTo("29")==0)
	        textFieldDD.setText("28");
	    }
	  }
     }

	/**
	 * Has no upper bound; it recomputes the flags like buttonYYdown so that a February 29 in a
	 * non-leap year becomes 28.
	 */
	void buttonYYup_ActionPerformed(ActionEvent event)
	{
	  String tYY = textFieldYY.getText();
	  int nextNumber = Integer.parseInt(tYY);
	  nextNumber++;
	  textFieldYY.setText(Integer.toString(nextNumber));
 	  SetEvenMonth(textFieldMM.getText());
	  if (februar)
	  {
	    if (!schalt)
        {
          if (textFieldDD.getText().compareTo("29")==0)
	        textFieldDD.setText("28");
        }
	  }
    }

	void buttonmmdown_ActionPerformed(ActionEvent event)
	{
      // Keeps the minute between 0 (NULL) and 59.
      String tmm = textFieldmm.getText();
	  if (tmm.compareTo(NULL)==0)
	    return;
	  int nextNumber = Integer.parseInt(tmm);
	  nextNumber--;
	  textFieldmm.setText(Integer.toString(nextNumber));
   	}

	void buttonmmup_ActionPerformed(ActionEvent event)
	{
      String tmm=textFieldmm.getText();
      if (tmm.compareTo("59")==0)
        return;
      int nextNumber = Integer.parseInt(tmm);
      nextNumber++;
	  textFieldmm.setText(Integer.toString(nextNumber));
      }

	public void init()
	{
	  this.getRootPane().putClientProperty("defeatSystemEventQueueCheck", java.lang.Boolean.TRUE);
	  // A null layout places every component by its setBounds values inside the fixed 475x429
	  // area, so any moved widget needs new coordinates.
	  getContentPane().setLayout(null);
	  setSize(475,429);
	  setVisible(false);
	  // BorderPanel.setLabel declares PropertyVetoException; a veto is ignored and the panel keeps
	  // its earlier label.
	  try {
		  borderPanelServer.setLabel(jAppletSetupAlarmFilterBundle.getString("borderPanelServer_label"));
	  } catch (java.beans.PropertyVetoException e) {}
	  borderPanelServer.setLayout(null);
	  getContentPane().add(borderPanelServer);
	  borderPanelServer.setBounds(12,12,216,96);
	  checkboxServer.setLabel(jAppletSetupAlarmFilterBundle.getString("checkboxServer_label"));
	  borderPanelServer.add(checkboxServer);
	  checkboxServer.setBounds(2,0,110,23);
	  borderPanelServer.add(choiceServer);
	  choiceServer.setBounds(2,36,185,25);
	  try {
		  borderPanelAlarms.setLabel(jAppletSetupAlarmFilterBundle.getString("borderPanelAlarms_label"));
	  } catch (java.beans.PropertyVetoException e) {}
	  borderPanelAlarms.setLayout(null);
	  getContentPane().add(borderPanelAlarms);
	  borderPanelAlarms.setBounds(228,12,228,96);
	  // The defaults set here (alarms, severity and time checked; Open, Unknown, Higher and Older
	  // selected) remain in place and are sent if GetFilter loads nothing.
	  checkboxAlarms.setState(true);
	  checkboxAlarms.setLabel(jAppletSetupAlarmFilterBundle.getString("checkboxAlarms_label"));
	  borderPanelAlarms.add(checkboxAlarms);
	  checkboxAlarms.setBounds(2,0,60,23);

	  radioButtonOpen.setCheckboxGroup(alarmStateGroup);
	  radioButtonOpen.setState(true);
	  radioButtonOpen.setLabel(jAppletSetupAlarmFilterBundle.getString("radioButtonOpen_label"));
	  borderPanelAlarms.add(radioButtonOpen);
	  radioButtonOpen.setBounds(38,24,100,19);
	  radioButtonAck.setCheckboxGroup(alarmStateGroup);
	  radioButtonAck.setLabel(jAppletSetupAlarmFilterBundle.getString("radioButtonAck_label"));
	  borderPanelAlarms.add(radioButtonAck);
	  radioButtonAck.setBounds(38,48,100,17);
	  try {
		  borderPanelSeverity.setLabel(jAppletSetupAlarmFilterBundle.getString("borderPanelSeverity_label"));
	  } catch (java.beans.PropertyVetoException e) {}
	  borderPanelSeverity.setLayout(null);
	  getContentPane().add(borderPanelSeverity);
	  borderPanelSeverity.setBounds(12,108,216,228);
	  checkboxSeverity.setState(true);
	  checkboxSeverity.setLabel(jAppletSetupAlarmFilterBundle.getString("checkboxSeverity_label"));
	  borderPanelSeverity.add(checkboxSeverity);
	  checkboxSeverity.setBounds(2,0,130,19);
	  radioButtonCritical.setCheckboxGroup(severityGroup);
	  radioButtonCritical.setLabel(jAppletSetupAlarmFilterBundle.getString("radioButtonCritical_label"));
	  borderPanelSeverity.add(radioButtonCritical);
	  radioButtonCritical.setBounds(26,24,140,21);
	  radioButtonMajor.setCheckboxGroup(severityGroup);
	  radioButtonMajor.setLabel(jAppletSetupAlarmFilterBundle.getString("radioButtonMajor_label"));
	  borderPanelSeverity.add(radioButtonMajor);
	  radioButtonMajor.setBounds(26,48,140,21);
	  radioButtonMinor.setCheckboxGroup(severityGroup);
	  radioButtonMinor.setLabel(jAppletSetupAlarmFilterBundle.getString("radioButtonMinor_label"));
	  borderPanelSeverity.add(radioButtonMinor);
	  radioButtonMinor.setBounds(26,72,140,21);
	  radioButtonInformational.setCheckboxGroup(severityGroup);
	  radioButtonInformational.setLabel(jAppletSetupAlarmFilterBundle.getString("radioButtonInformational_label"));
	  borderPanelSeverity.add(radioButtonInformational);
	  radioButtonInformational.setBounds(26,96,140,21);
	  radioButtonUnknown.setCheckboxGroup(severityGroup);
	  radioButtonUnknown.setState(true);
	  radioButtonUnknown.setLabel(jAppletSetupAlarmFilterBundle.getString("radioButtonUnknown_label"));
	  borderPanelSeverity.add(radioButtonUnknown);
	  radioButtonUnknown.setBounds(26,120,140,21);
	  radioButtonLower.setCheckboxGroup(severityThanGroup);
	  radioButtonLower.setLabel(jAppletSetupAlarmFilterBundle.getString("radioButtonLower_label"));
	  borderPanelSeverity.add(radioButtonLower);
	  radioButtonLower.setBounds(2,156,150,21);
	  radioButtonHigher.setCheckboxGroup(severityThanGroup);
	  radioButtonHigher.setState(true);
	  radioButtonHigher.setLabel(jAppletSetupAlarmFilterBundle.getString("radioButtonHigher_label"));
	  borderPanelSeverity.add(radioButtonHigher);
	  radioButtonHigher.setBounds(2,180,160,21);
	  try {
		  borderPanelTime.setLabel(jAppletSetupAlarmFilterBundle.getString("borderPanelTime_label"));
	  } catch (java.beans.PropertyVetoException e) {}
	  borderPanelTime.setLayout(null);
	  getContentPane().add(borderPanelTime);
	  borderPanelTime.setBounds(228,108,228,228);
	  checkboxTime.setState(true);
	  checkboxTime.setLabel(jAppletSetupAlarmFilterBundle.getString("checkboxTime_label"));
	  borderPanelTime.add(checkboxTime);
	  checkboxTime.setBounds(2,0,50,19);
	  labelmm.setText(jAppletSetupAlarmFilterBundle.getString("labelmm_text"));
	  borderPanelTime.add(labelmm);
	  labelmm.setBounds(14,24,36,27);
	  labeldd.setText(jAppletSetupAlarmFilterBundle.getString("labeldd_text"));
	  borderPanelTime.add(labeldd);
	  labeldd.setBounds(74,24,33,27);
	  labelyy.setText(jAppletSetupAlarmFilterBundle.getString("labelyy_text"));
	  borderPanelTime.add(labelyy);
	  labelyy.setBounds(134,24,47,27);
	  labelTime.setText(jAppletSetupAlarmFilterBundle.getString("labelTime_text"));
	  borderPanelTime.add(labelTime);
	  labelTime.setBounds(122,120,59,22);
	  radioButtonOlder.setCheckboxGroup(timeGroup);
	  radioButtonOlder.setState(true);
	  radioButtonOlder.setLabel(jAppletSetupAlarmFilterBundle.getString("radioButtonOlder_label"));
	  borderPanelTime.add(radioButtonOlder);
	  radioButtonOlder.setBounds(14,156,100,21);
	  radioButtonNewer.setCheckboxGroup(timeGroup);
	  radioButtonNewer.setLabel(jAppletSetupAlarmFilterBundle.getString("radioButtonNewer_label"));
	  borderPanelTime.add(radioButtonNewer);
	  radioButtonNewer.setBounds(14,180,100,21);
	  buttonMMup.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonMMup_label"));
	  borderPanelTime.add(buttonMMup);
	  buttonMMup.setBackground(java.awt.Color.lightGray);
	  buttonMMup.setBounds(35,52,15,18);
	  buttonMMdown.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonMMdown_label"));
	  borderPanelTime.add(buttonMMdown);
	  buttonMMdown.setBackground(java.awt.Color.lightGray);
	  buttonMMdown.setBounds(35,72,15,18);
	  // The date and time fields are read-only, so only the arrow buttons change them; parseInt in
	  // those handlers still needs the bundle's initial texts to be integers.
	  textFieldMM.setEditable(false);
	  textFieldMM.setText(jAppletSetupAlarmFilterBundle.getString("textFieldMM_text"));
	  borderPanelTime.add(textFieldMM);
	  textFieldMM.setBounds(2,60,31,28);
	  textFieldDD.setEditable(false);
	  textFieldDD.setText(jAppletSetupAlarmFilterBundle.getString("textFieldDD_text"));
	  borderPanelTime.add(textFieldDD);
	  textFieldDD.setBounds(62,60,31,28);
	  buttonDDup.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonDDup_label"));
	  borderPanelTime.add(buttonDDup);
	  buttonDDup.setBackground(java.awt.Color.lightGray);
	  buttonDDup.setBounds(95,52,15,18);
	  buttonDDdown.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonDDdown_label"));
	  borderPanelTime.add(buttonDDdown);
	  buttonDDdown.setBackground(java.awt.Color.lightGray);
	  buttonDDdown.setBounds(95,72,15,18);
	  textFieldYY.setEditable(false);
	  textFieldYY.setText(jAppletSetupAlarmFilterBundle.getString("textFieldYY_text"));
	  borderPanelTime.add(textFieldYY);
	  textFieldYY.setBounds(122,60,48,28);
	  buttonYYup.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonYYup_label"));
	  borderPanelTime.add(buttonYYup);
	  buttonYYup.setBackground(java.awt.Color.lightGray);
	  buttonYYup.setBounds(172,52,15,18);
	  buttonYYdown.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonYYdown_label"));
	  borderPanelTime.add(buttonYYdown);
	  buttonYYdown.setBackground(java.awt.Color.lightGray);
	  buttonYYdown.setBounds(172,72,15,18);
	  textFieldhh.setEditable(false);
	  textFieldhh.setText(jAppletSetupAlarmFilterBundle.getString("textFieldhh_text"));
	  borderPanelTime.add(textFieldhh);
	  textFieldhh.setBounds(2,120,31,28);
	  buttonHHup.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonHHup_label"));
	  borderPanelTime.add(buttonHHup);
	  buttonHHup.setBackground(java.awt.Color.lightGray);
	  buttonHHup.setBounds(35,110,15,18);
	  buttonHHdown.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonHHdown_label"));
	  borderPanelTime.add(buttonHHdown);
	  buttonHHdown.setBackground(java.awt.Color.lightGray);
	  buttonHHdown.setBounds(35,130,15,18);
	  textFieldmm.setEditable(false);
	  textFieldmm.setText(jAppletSetupAlarmFilterBundle.getString("textFieldmm_text"));
	  borderPanelTime.add(textFieldmm);
	  textFieldmm.setBounds(62,120,31,28);
	  buttonmmup.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonmmup_label"));
	  borderPanelTime.add(buttonmmup);
	  buttonmmup.setBackground(java.awt.Color.lightGray);
	  buttonmmup.setBounds(95,110,15,18);
	  buttonmmdown.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonmmdown_label"));
	  borderPanelTime.add(buttonmmdown);
	  buttonmmdown.setBackground(java.awt.Color.lightGray);
	  buttonmmdown.setBounds(95,130,15,18);
	  try {
		  borderPanelForward.setLabel(jAppletSetupAlarmFilterBundle.getString("borderPanelForward_label"));
	  } catch (java.beans.PropertyVetoException e) {}
	  borderPanelForward.setLayout(null);
	  getContentPane().add(borderPanelForward);
	  borderPanelForward.setBounds(12,336,444,48);
	  checkboxPager.setLabel(jAppletSetupAlarmFilterBundle.getString("checkboxPager_label"));
	  borderPanelForward.add(checkboxPager);
	  checkboxPager.setBounds(2,0,120,23);
	  checkboxStation.setLabel(jAppletSetupAlarmFilterBundle.getString("checkboxStation_label"));
	  borderPanelForward.add(checkboxStation);
	  checkboxStation.setBounds(218,0,160,23);
	  buttonOK.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonOK_label"));
	  getContentPane().add(buttonOK);
	  buttonOK.setBackground(java.awt.Color.lightGray);
	  buttonOK.setBounds(24,396,69,22);
	  // OK and Cancel stay disabled until GetFilter has run.
	  buttonOK.setEnabled(false);
	  buttonCancel.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonCancel_label"));
	  getContentPane().add(buttonCancel);
	  buttonCancel.setBackground(java.awt.Color.lightGray);
	  buttonCancel.setBounds(120,396,69,22);
	  buttonCancel.setEnabled(false);
	  buttonHelp.setLabel(jAppletSetupAlarmFilterBundle.getString("buttonHelp_label"));
	  getContentPane().add(buttonHelp);
	  buttonHelp.setBackground(java.awt.Color.lightGray);
	  buttonHelp.setBounds(372,396,69,22);
	  //register one inner-class ActionListener with each button that receives events
	  SymAction lSymAction = new SymAction();
	  buttonOK.addActionListener(lSymAction);
	  buttonCancel.addActionListener(lSymAction);
	  buttonHelp.addActionListener(lSymAction);
	  buttonMMup.addActionListener(lSymAction);
	  buttonMMdown.addActionListener(lSymAction);
	  buttonDDup.addActionListener(lSymAction);
	  buttonDDdown.addActionListener(lSymAction);
	  buttonYYup.addActionListener(lSymAction);
	  buttonYYdown.addActionListener(lSymAction);
	  buttonHHup.addActionListener(lSymAction);
	  buttonHHdown.addActionListener(lSymAction);
	  buttonmmup.addActionListener(lSymAction);
	  buttonmmdown.addActionListener(lSymAction);
	}

	/**
	 * Runs on every applet start: it derives the URLs, fills the server list the first time, and
	 * reloads the filter each time.
	 */
	public void start()
	{

	  URL urlCom = getDocumentBase();
	  showStatus("SVResize 600 650");
	  path=urlCom.toString();
	  file=path;
	  int platz=file.lastIndexOf(SLASH);
	  file=file.substring(0, platz+1);
      int platz2=path.indexOf("//");
      platz=path.substring(platz2+2).indexOf(SLASH);
 	  path=path.substring(0, platz2+platz+3);
 	  
 	  // Parameters missing from the page fall back to the "scripts" directory and the ".exe"
 	  // suffix.
 	  cgi = getParameter("CGIDirectory");
 	  if (cgi == null) cgi = "scripts";
 	  suff = getParameter("AppSuffix");
 	  if (suff == null) suff = ".exe";
 	  appli = cgi.concat(appl);
 	  appli = appli.concat(suff);
 	  appli = appli.concat("?AppSuffix=");
 	  appli = appli.concat(suff);
 	  
	  // Application has no default; concat with a null parameter throws NullPointerException, so
	  // the page must supply it.
	  dir = "Application=".concat(getParameter("Application"));
	  dirUnd = "&Application=".concat(getParameter("Application"));
	  test++;
	  // Cleared here and set again by SetTime inside GetFilter once the time line is read.
	  evenMonth=false;
	  februar=false;
	  schalt=false;
	  // done is per instance, so a restart reloads only the filter and keeps the earlier server
	  // list.
	  if (!done)
	  {
	    GetServer();
	    done=true;
	  }
	  GetFilter();
	}

	/**
	 * One listener for all thirteen buttons; it picks the handler by comparing the event source
	 * with each button reference, and other sources are ignored.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == buttonOK)
				buttonOK_ActionPerformed(event);
			else if (object == buttonCancel)
				buttonCancel_ActionPerformed(event);
			else if (object == buttonHelp)
				buttonHelp_ActionPerformed(event);
			else if (object == buttonMMup)
				buttonMMup_ActionPerformed(event);
			else if (object == buttonMMdown)
				buttonMMdown_ActionPerformed(event);
			else if (object == buttonDDup)
				buttonDDup_ActionPerformed(event);
			else if (object == buttonDDdown)
				buttonDDdown_ActionPerformed(event);
			else if (object == buttonYYup)
				buttonYYup_ActionPerformed(event);
			else if (object == buttonYYdown)
				buttonYYdown_ActionPerformed(event);
			else if (object == buttonHHup)
				buttonHHup_ActionPerformed(event);
			else if (object == buttonHHdown)
				buttonHHdown_ActionPerformed(event);
			else if (object == buttonmmup)
				buttonmmup_ActionPerformed(event);
			else if (object == buttonmmdown)
				buttonmmdown_ActionPerformed(event);
		}
	}
}
