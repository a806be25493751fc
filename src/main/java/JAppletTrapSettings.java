/*
 * Edits one trap-forwarding entry through a form applet that reads and writes its values over HTTP
 * GET requests to a server-side database script. init builds the script address from the document
 * base and applet parameters, lays out the controls and wires the listeners; start fills the
 * time-model list with GetTM and then queues run on the event thread, which loads the entry from
 * the "edittext" parameter or from the server and finally allows the OK button. Every field change
 * goes through checkInput, which gates OK; OK calls SaveSettings and then navigates back. Print,
 * Cancel, Help and the time-model button open other pages, passing form values in the URL
 * fragment.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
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

public class JAppletTrapSettings extends JApplet implements Runnable
{
  Label labelStation = new Label();
  TextField textFieldStation = new TextField();
  Label labelSystemOutput = new Label();
  Label labelCommunity = new Label();
  TextField textFieldCommunity= new TextField();
  Label labelIP = new Label();
  TextField textFieldIP1 = new TextField();
  TextField textFieldIP2 = new TextField();
  TextField textFieldIP3 = new TextField();
  TextField textFieldIP4 = new TextField();
  Label labelForwarding= new Label();
  Checkbox radioButtonNormal = new Checkbox();
  CheckboxGroup Group1 = new CheckboxGroup();
  Checkbox radioButtonPass = new Checkbox();
  Label labelRetry = new Label();
  TextField textFieldRetry = new TextField();
  Label labelDelay = new Label();
  TextField textFieldDelay = new TextField();

  Label labelTO = new Label();
  TextField textFieldTO = new TextField();

  Label labelTM = new Label();
  Choice choiceTM = new Choice();
  Button buttonOk = new Button();
  Button buttonCancel = new Button();
  Button buttonPrint = new Button();
  Button buttonHelp = new Button();
  Button buttonTmSetting = new Button();


  Checkbox checkboxTransparent = new Checkbox();

  /**
   * Result of the last checkInput pass, and the flag that decides whether OK is enabled.
   */
  boolean ok = false;
  /**
   * Stays false until run has finished loading, so checkInput keeps OK disabled while fields are
   * still being filled.
   */
  boolean got = false;
  /**
   * Cleared only by a text change in the delay field; until then checkInput does not mark the form
   * as changed for printing.
   */
  boolean first = true;
  /**
   * Set when the form differs from what was last saved or loaded; buttonPrint then shows a save
   * hint instead of the preview, and SaveSettings clears it.
   */
  boolean print_changed = false;

  static ResourceBundle jAppletTrapSettingsBundle =
     ResourceBundle.getBundle("JAppletTrapSettingsBundle");

  /**
   * Marks the start of a server reply line that GetTM and setSettingForEdit skip, together with
   * its continuation lines up to the one holding ">".
   */
  static final String answer = "<!";
  static final String appl = "/DBAsciiAccess";
  /**
   * Not final: init appends the "Application" parameter once, so it must not be appended again
   * elsewhere.
   */
  String dir = "&Application=";
  static final String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
  static final String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
  static final String impath_new = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
  static final String Body = "DBAsciiAccessBody";
  static final String DB = "&DBElement=";
  static final String Value = "&DBValue=";
  static final String User = "&DBList=snism&UserValue=";
  static final String Table = "&DBTableList=";
  static final String List = "&DBList=snism&UserValue=&DBTableList=";
  static final String Sort = "&Sorting=";
  static final String CrLf = "%2C%2C";
  static final String grouptext = "grouptext"; 
  static final String AF_TrapS = "AlarmFwd_TrapSetting";
  static final String AF_Entry = "AlarmFwd_Entry";
  static final String eins = "1";
  static final String zwei = "2";
  static final String fuenf = "5";
  static final String sechs = "6";
  static final String sieben= "7";
  static final String acht = "8";
  static final String neun = "9";
  /**
   * Field separator inside URL fragments: buttonTmSetting writes it, resetSetting splits on it and
   * assumes it is exactly 10 characters long.
   */
  static final String MM = "%252B%252B";  // double plus sign
  static final String S = "--";
  static final String Empty = "";
  static final String SLASH = "/";

  /**
   * Static, so every instance shares these strings; url in particular is rebuilt from scratch by
   * each request method before use.
   */
  static String anItem = "";
  static String url = "";
  static String file = "";
  static String path = "";
  static String appli = "";
  static String cgi = "";
  static String suff = "";

  /**
   * Navigates the browser through the applet context, either replacing this page or opening a new
   * window named "_blank"; a malformed address is only printed.
   */
  private void CallURL( String address, boolean open_new_window )
    {
      try
      {
        URL page = new URL( address );

        if ( ! open_new_window )
           getAppletContext().showDocument( page );
        else
           getAppletContext().showDocument( page, "_blank" );
      }
      catch(IOException e) { e.printStackTrace(); }
    }   // CallURL


  /**
   * Reloads the time-model choice from the server, keeping every non-empty reply line that is not
   * part of a "<!" block, then selects the first entry.
   */
  public void GetTM()  // get time models
  {
    // Clearing first means calling this again does not duplicate entries.
    choiceTM.removeAll();

    // Any failure to connect or read leaves the choice empty or partly filled and is only printed.
    try  // exception while connect is swallowed
    {
       url = path + appli;
       url = url + dir + impath + "AlarmFwd_TMNameSetting";
       url = url + DB + "description" + Value + List + "AlarmFwd_TMSetting" + Sort;
       URL urlWorking = new URL( url);
       URLConnection connect = urlWorking.openConnection();
       connect.setDefaultUseCaches( false );
       connect.setUseCaches( false );
       InputStreamReader input = new InputStreamReader(connect.getInputStream()
      );
       BufferedReader read = new BufferedReader( input );
       while ((anItem = read.readLine()) != null)
       {
          if (anItem.indexOf(answer) != -1)  // answer ?
          {
              // A "<!" line without ">" continues onto later lines; they are read and discarded
              // until one contains ">", so no part of the block becomes a choice item.
              if (anItem.indexOf(">") == -1 ) // is answer open ended?
                  while ((anItem = read.readLine()) != null)
                  {
                      if (anItem.indexOf( ">" ) != -1)
                         break;
                  }
              // ignore that last answer line
          }
          else if (anItem.compareTo( "" ) != 0 )
                  choiceTM.addItem(anItem);
       }
       read.close();
    } // try
    catch (Exception exception){exception.printStackTrace();}
    try
    {
      // Throws IllegalArgumentException when the list is empty, which is why the call is wrapped
      // and the exception ignored.
      choiceTM.select( 0 );
    }
    catch(java.lang.IllegalArgumentException e) {}// catch: ignore exception
  } // GetTM

  /**
   * Writes the form to the server and returns false only when the main request fails; the second,
   * optional pair of requests runs only for a new entry and its failure is just printed.
   */
  private boolean SaveSettings()
  {
   // Cleared up front so that after a save, Print goes straight to the preview.
   print_changed = false;
   try   // no answer
   {
    url = path + appli;
    url = url + dir;
    // An editable station field means a new entry, so the Action is New; setSettingForEdit makes
    // the field read-only for loaded entries, which gives Set.
    if (textFieldStation.isEditable()) // put values into new table?
        url = url + impath_new + AF_TrapS + "Return" + Body + DB + "description" + Value;
    else
        url = url + impath_set + AF_TrapS + "Return" + Body + DB + "description" + Value;
    url = url + URLEncoder.encode(textFieldStation.getText());
    // Each column is written as name, "--", value and the CrLf separator; station, community and
    // time model are URL-encoded, but the IP parts and numbers are passed as typed.
    url = url + Table + AF_TrapS + User +
                 "description" + S + URLEncoder.encode(textFieldStation.getText()) + CrLf +
                 "SystemName" + S + Empty + CrLf +
                 "IPAddress" + S +
                    textFieldIP1.getText() + "." +
                    textFieldIP2.getText() + "." +
                    textFieldIP3.getText() + "." +
                    textFieldIP4.getText() + CrLf +
                 "Community" + S + URLEncoder.encode(textFieldCommunity.getText()) + CrLf +
                 "TimeModel" + S + URLEncoder.encode(choiceTM.getSelectedItem()) + CrLf +
                 "Timeout" + S + textFieldTO.getText() + CrLf ;
    url = url + "NumRetries" + S + textFieldRetry.getText() + CrLf +
                 "RetryDelay" + S + textFieldDelay.getText() + CrLf + 
                 "PassThroughForward" + S;
    // Encodes the forwarding mode: pass-through with transparent gives "2", pass-through alone
    // "1", normal "0"; the transparent box is ignored unless pass-through is selected.
    if (radioButtonPass.getState() == true)
        if (checkboxTransparent.getState() == true)
            url = url + zwei;
        else
            url = url + eins;
    else
        url = url + "0";
    url = url + CrLf;
    URL urlWorking = new URL(url);
    URLConnection connect = urlWorking.openConnection();
    connect.setDefaultUseCaches( false );
    connect.setUseCaches( false );

    InputStreamReader input = new InputStreamReader(connect.getInputStream());
    BufferedReader read = new BufferedReader( input );
    // Reading one line makes the request actually reach the server; the reply itself is not
    // checked.
    read.readLine();

    read.close();
   } // try
   catch (Exception exception){exception.printStackTrace(); showStatus(exception.toString()); return false;}

  // For a new entry, also adds a row linking the "grouptext" group to the new trap name, then
  // updates that group's NumDestStations.
  if (textFieldStation.isEditable()) // put values into new table?
  {
   try
   {
    url = path + appli;
    url = url + dir;
    url = url + impath_new + Body + DB + "Description" + Value;
    url = url + URLEncoder.encode(getParameter("grouptext"));
    url = url + Table + "AlarmFwd_Trap" + User +
                 "Description" + S + URLEncoder.encode(getParameter("grouptext")) + CrLf + 
                 "TrapName" + S + URLEncoder.encode(textFieldStation.getText()) + CrLf;
    URL urlWorking = new URL(url);
    URLConnection connect = urlWorking.openConnection();
    connect.setDefaultUseCaches( false );
    connect.setUseCaches( false );
    InputStreamReader input = new InputStreamReader(connect.getInputStream());
    BufferedReader read = new BufferedReader( input );
    read.readLine();
    read.close();
    // SET instead of NEW
    url = path + appli + dir;
    url = url + impath_set + Body + DB + "Description" + Value +
                 URLEncoder.encode(getParameter("grouptext")) + List + AF_Entry +
                 User + "NumDestStations" + S + MM + CrLf ;
    URL urlWorking1 = new URL(url);
    URLConnection connect1 = urlWorking1.openConnection();
    connect1.setDefaultUseCaches( false );
    connect1.setUseCaches( false );
    InputStreamReader input1 = new InputStreamReader(connect1.getInputStream());
    BufferedReader read1 = new BufferedReader( input1 );
    read1.readLine();

    read1.close();
  } // try
  catch (Exception exception){exception.printStackTrace();}

  }// all entry users added
  return true;
  }  // Save settings

  /**
   * Consumes every key except Backspace, Left, Right and Tab; callers invoke it once a field
   * already holds three characters, so typing cannot make the field longer.
   */
  void ShortInput( KeyEvent evt )
  {
    // called if length > 2; consuming the key keeps the field from growing,
    // only cursor movement, tab and backspace get through

    if ((evt.getKeyCode() != KeyEvent.VK_BACK_SPACE) &&
        (evt.getKeyCode() != KeyEvent.VK_LEFT)  &&
        (evt.getKeyCode() != KeyEvent.VK_TAB)   &&
        (evt.getKeyCode() != KeyEvent.VK_RIGHT))
           evt.consume();
  }

  /**
   * Accepts only the ASCII digits 0 to 9, so "-1" or "1.5" fail; an empty string returns true,
   * which is why checkInput tests the length first.
   */
  boolean TestForNumber( String zahl )  //   sign not allowed!
  {
    for( int i = 0; i < zahl.length(); i ++ )
    {
      if (zahl.charAt(i)  > '9') return false;
      if (zahl.charAt(i)  < '0') return false;
    }
    return true;
  }

  /**
   * Sends each button's action event to its handler by comparing the event source with the button
   * fields.
   */
  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent evt)
    {
          Object object = evt.getSource();
          if (object == buttonOk) buttonOk_ActionPerformed(evt);
          else if (object == buttonCancel) buttonCancel_ActionPerformed(evt);
          else if (object == buttonTmSetting) buttonTmSetting_ActionPerformed(evt);
          else if (object == buttonPrint) buttonPrint_ActionPerformed(evt);
          else if (object == buttonHelp) buttonHelp_ActionPerformed(evt);
    }
  }



  /**
   * Returns to the trap list page, anchored at this applet's "grouptext" group, without saving.
   */
  private void buttonCancel_ActionPerformed(ActionEvent evt)
  {
    String url = file.concat("Trap.html");
    url = url.concat("#");
    url = url + getParameter("grouptext");
    CallURL( url, false );
  }


  private void buttonHelp_ActionPerformed(ActionEvent evt)
  {
    CallURL( file.concat("TrapSettingsHelp.html"), true );
  }

  /**
   * Navigation happens only after a successful save; a failed save leaves the page open with the
   * error shown in the status bar.
   */
  private void buttonOk_ActionPerformed(ActionEvent evt)
  {
    if (!SaveSettings())
      return;
    String url = file.concat("Trap.html");
    url = url.concat("#");
    url = url + getParameter("grouptext");
    // For a new entry the encoded trap name is appended after "?", e.g. "Trap.html#Group?My+Trap"
    // for group "Group" and name "My Trap".
    if (textFieldStation.isEditable()) // add "?" and the new trap name
    {
           url = url.concat("?");
           url = url.concat(URLEncoder.encode(textFieldStation.getText()));
    }
    CallURL( url, false );
  }

  private void buttonPrint_ActionPerformed(ActionEvent evt)
  {
    // simply open page
    String url;
    // The first press after a change only opens the save hint and clears the flag, so a second
    // press shows the preview of the unsaved values.
    if (print_changed)
    {
      url = file.concat("savehintprint.htm");
      CallURL(url, true);
      print_changed = false;
      return;
    }

    // Builds the preview fragment as station--community--a.b.c.d--mode--time model--, with mode
    // taken from the localized radio labels plus the transparent label when checked.
    url = textFieldStation.getText().concat(S).
            concat(textFieldCommunity.getText()).concat(S).
          concat(textFieldIP1.getText() + "." ).
          concat(textFieldIP2.getText() + "." ).
          concat(textFieldIP3.getText() + "." ).
          concat(textFieldIP4.getText()).concat(S);
    if ( radioButtonNormal.getState() == true )
       url = url.concat(jAppletTrapSettingsBundle.getString("radioButtonNormal_label"));
    else
    {
       url = url.concat(jAppletTrapSettingsBundle.getString("radioButtonPass_label"));
       if ( checkboxTransparent.getState() == true )
            url = url.concat( " ").concat(jAppletTrapSettingsBundle.getString("checkboxTrans_label"));
    }
    url = url.concat(S).concat(choiceTM.getSelectedItem()).concat(S);
    url = file.concat("PrintPrevTrapSet.html") + "#" + url;

    CallURL( url, true );
  }// buttonPrint_ActionPerformed


  /**
   * Opens the time-model page and carries the whole form in the fragment so that page can return
   * it; resetSetting reads the fields back in this same order.
   */
  private void buttonTmSetting_ActionPerformed(ActionEvent evt)
  {
    String url = file.concat("TimeModel.html");
    url = url + "#";
    url = url + getParameter("grouptext");
    url = url + "?";

    url = url + "t";   // no mm !
    url = url + MM;
    // "1" lets the station name stay editable when the form comes back, "0" locks it.
    if (textFieldStation.isEditable()==true)
        url = url + "1";   // editable
    else
        url = url + "0";   // not editable
    url = url + MM;
    url = url + URLEncoder.encode(textFieldStation.getText());
    url = url + MM; 
    url = url + URLEncoder.encode(textFieldIP1.getText());
    url = url + MM; 
    url = url + URLEncoder.encode(textFieldIP2.getText());
    url = url + MM; 
    url = url + URLEncoder.encode(textFieldIP3.getText());
    url = url + MM; 
    url = url + URLEncoder.encode(textFieldIP4.getText());
    url = url + MM; 
    url = url + URLEncoder.encode(textFieldCommunity.getText());
    url = url + MM; 
    url = url + URLEncoder.encode(choiceTM.getSelectedItem());
    url = url + MM; 
    url = url + URLEncoder.encode(textFieldRetry.getText());
    url = url + MM; 
    url = url + URLEncoder.encode(textFieldDelay.getText());

    url = url + MM; 
    // Same 0, 1, 2 forwarding code as SaveSettings, and the last field, so it has no trailing
    // separator.
    if (radioButtonPass.getState() == true)         // only then, it is real
    { if (checkboxTransparent.getState() == true)
          url = url + zwei;   // zwei
      else
          url = url + eins; } // eins
      else 
          url = url + "0";

    CallURL( url, false );
  }


 // called at start and every field change. That's easy to implement.
  private void checkInput()
  {
      // Every rule below can only clear ok; it is rebuilt on each call, so the button state always
      // reflects the current fields.
      ok = true;  // assume
      if (first == false)  // user already interacted?
         print_changed = true;
      // name may not be empty 
      if (textFieldStation.getText().length() == 0)
             ok = false;

      // community may not be empty
      if (textFieldCommunity.getText().length() == 0)
             ok = false;

      // test IP address
      testIP ( textFieldIP1.getText() );
      // testIP clears ok for an empty, non-numeric or over-255 part, e.g. "256" or "x".
      testIP ( textFieldIP2.getText() );
      testIP ( textFieldIP3.getText() );
      testIP ( textFieldIP4.getText() );

      // timeout may not be empty
      String next = textFieldTO.getText();
      // The timeout field is hidden but starts as "5", so it passes unless a loaded value is empty
      // or not all digits.
      if (next.length() == 0)
          ok = false;  // unset field
      else
      if (TestForNumber( next ) == false )
             ok = false;

      // Keeps OK disabled for changes fired while run is still loading values.
      if (got == false)
             ok = false;

      if (ok == true)
         buttonOk.setEnabled(true);
      else
         buttonOk.setEnabled(false);

  } // CheckInput

  /**
   * Toggling transparent changes only the print state; it does not affect whether OK is allowed.
   */
  private void checkboxTransparent_ItemStateChanged(ItemEvent event)
  {
    print_changed = true;
  }

  private void choiceTM_ItemStateChanged(ItemEvent event)
  {
   checkInput();
  }


  public void init()
  {
  getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);

    // compute path 
    // file and path are available to start(), too.
    file = getDocumentBase().toString();
    path = getDocumentBase().toString();
    // file keeps everything up to and including the last slash.
    int i; i = file.lastIndexOf( SLASH );
    file = file.substring( 0, i + 1 );
    // cut to host
    i = path.indexOf( "//");   // e.g. http://host/mydir/home.html
    int j; j = path.substring(i+2).indexOf(SLASH);
    path = path.substring( 0, j + i + 3 );

    cgi = getParameter( "CGIDirectory");
    if (cgi == null)
        cgi = "scripts";
    suff = getParameter( "AppSuffix");
    if (suff == null)
        suff = ".exe";
    // With no parameters this becomes "scripts/DBAsciiAccess.exe?", which every request appends to
    // path.
    appli = cgi + appl + suff;
    appli = appli.concat("?");
    dir = dir.concat(getParameter( "Application"));

    // No layout manager, so every control needs explicit bounds.
    getContentPane().setLayout(null);
    setSize(408,337);
    labelStation.setText(jAppletTrapSettingsBundle.getString("labelStation_text"));
    getContentPane().add(labelStation);
    labelStation.setBounds(12,12,85,22);
    getContentPane().add(textFieldStation);
    textFieldStation.setBounds(120,12,228,28);
    getContentPane().add(labelSystemOutput);
    labelSystemOutput.setBounds(120,48,221,24);
    labelCommunity.setText(jAppletTrapSettingsBundle.getString("labelCommunity_text"));
    getContentPane().add(labelCommunity);
    labelCommunity.setBounds(12,84,88,29);
    textFieldCommunity.setText(jAppletTrapSettingsBundle.getString("textFieldCommunity_text"));
    getContentPane().add(textFieldCommunity);
    textFieldCommunity.setBounds(120,84,228,28);
    labelIP.setText(jAppletTrapSettingsBundle.getString("labelIP_text"));
    getContentPane().add(labelIP);
    labelIP.setBounds(12,132,84,24);
    getContentPane().add(textFieldIP1);
    textFieldIP1.setBounds(120,132,46,28);
    getContentPane().add(textFieldIP2);
    textFieldIP2.setBounds(180,132,46,28);
    getContentPane().add(textFieldIP3);
    textFieldIP3.setBounds(240,132,46,28);
    getContentPane().add(textFieldIP4);
    textFieldIP4.setBounds(300,132,46,28);
    labelForwarding.setText(jAppletTrapSettingsBundle.getString("labelForwarding_text"));
    getContentPane().add(labelForwarding);
    labelForwarding.setBounds(12,180,110,27);
    radioButtonNormal.setCheckboxGroup(Group1);
    radioButtonNormal.setState(true);
    radioButtonNormal.setLabel(jAppletTrapSettingsBundle.getString("radioButtonNormal_label"));
    getContentPane().add(radioButtonNormal);
    radioButtonNormal.setBounds(140,180,72,24);
    radioButtonPass.setCheckboxGroup(Group1);
    radioButtonPass.setLabel(jAppletTrapSettingsBundle.getString("radioButtonPass_label"));
    getContentPane().add(radioButtonPass);
    radioButtonPass.setBounds(240,180,109,23);

    labelRetry.setText(jAppletTrapSettingsBundle.getString("labelRetry_text"));
    getContentPane().add(labelRetry);
    labelRetry.setBounds(12,216,96,24);
    // Retry, delay and timeout are hidden but keep their defaults "1", "5" and "5", which
    // SaveSettings still sends.
    labelRetry.setVisible(false);
    textFieldRetry.setText("1");
    getContentPane().add(textFieldRetry);
    textFieldRetry.setBounds(120,216,36,28);
    textFieldRetry.setVisible(false);

    labelDelay.setText(jAppletTrapSettingsBundle.getString("labelDelay_text"));
    getContentPane().add(labelDelay);
    labelDelay.setBounds(166,216,72,24);
    labelDelay.setVisible(false);
    textFieldDelay.setText("5");
    getContentPane().add(textFieldDelay);
    textFieldDelay.setBounds(245,216,36,28);
    textFieldDelay.setVisible(false);

    labelTO.setText(jAppletTrapSettingsBundle.getString("labelTO_text"));
    getContentPane().add(labelTO);
    labelTO.setBounds(296,216,62,24);
    labelTO.setVisible(false);
    textFieldTO.setText("5");
    getContentPane().add(textFieldTO);
    textFieldTO.setBounds(360,216,36,28);
    textFieldTO.setVisible(false);
    
    labelTM.setText(jAppletTrapSettingsBundle.getString("labelTM_text"));
    getContentPane().add(labelTM);
    labelTM.setBounds(12,252,90,27);
    getContentPane().add(choiceTM);
    choiceTM.setBounds(120,252,168,25);
    buttonOk.setLabel(jAppletTrapSettingsBundle.getString("buttonOk_label"));
    // Stays disabled until run sets got and calls checkInput.
    buttonOk.setEnabled(false);  // initially disabled until choiceTM
                            // and radioBoxes have been set.
    getContentPane().add(buttonOk);
    buttonOk.setBackground(Color.lightGray);
    buttonOk.setBounds(12,300,73,26);
    buttonCancel.setLabel(jAppletTrapSettingsBundle.getString("buttonCancel_label"));
    getContentPane().add(buttonCancel);
    buttonCancel.setBackground(Color.lightGray);
    buttonCancel.setBounds(108,300,73,26);
    buttonPrint.setLabel(jAppletTrapSettingsBundle.getString("buttonPrint_label"));
    getContentPane().add(buttonPrint);
    buttonPrint.setBackground(Color.lightGray);
    buttonPrint.setBounds(204,300,100,26);
    buttonHelp.setLabel(jAppletTrapSettingsBundle.getString("buttonHelp_label"));
    getContentPane().add(buttonHelp);
    buttonHelp.setBackground(Color.lightGray);
    buttonHelp.setBounds(322,300,73,26);
    buttonTmSetting.setLabel(jAppletTrapSettingsBundle.getString("buttonTmSetting_label"));
    getContentPane().add(buttonTmSetting);
    buttonTmSetting.setBackground(Color.lightGray);
    buttonTmSetting.setBounds(310,252,85,24);
    checkboxTransparent.setLabel(jAppletTrapSettingsBundle.getString("checkboxTrans_label"));
    getContentPane().add(checkboxTransparent);
    checkboxTransparent.setBounds(240,210,120,26);
    // register for events
    SymAction lSymAction = new SymAction();
    buttonOk.addActionListener(lSymAction);
    buttonCancel.addActionListener(lSymAction);
    buttonTmSetting.addActionListener(lSymAction);
    buttonPrint.addActionListener(lSymAction);
    buttonHelp.addActionListener(lSymAction);
    SymText lSymText = new SymText();
    textFieldStation.addTextListener(lSymText);
    textFieldCommunity.addTextListener(lSymText);
    textFieldIP1.addTextListener(lSymText);
    textFieldIP2.addTextListener(lSymText);
    textFieldIP3.addTextListener(lSymText);
    textFieldIP4.addTextListener(lSymText);
    textFieldRetry.addTextListener(lSymText);
    textFieldDelay.addTextListener(lSymText);
    textFieldTO.addTextListener(lSymText);
    // Key filters go only on the numeric fields, limiting each to three typed characters.
    SymKey lSymKey = new SymKey(this);
    textFieldRetry.addKeyListener(lSymKey);
    textFieldDelay.addKeyListener(lSymKey);
    textFieldTO.addKeyListener(lSymKey);
    textFieldIP1.addKeyListener(lSymKey);
    textFieldIP2.addKeyListener(lSymKey);
    textFieldIP3.addKeyListener(lSymKey);
    textFieldIP4.addKeyListener(lSymKey);
    SymItem lSymItem = new SymItem();
    choiceTM.addItemListener(lSymItem);
    radioButtonNormal.addItemListener(lSymItem);
    radioButtonPass.addItemListener(lSymItem);
    checkboxTransparent.addItemListener(lSymItem);
  }


  // only two radioboxes
  private void radioButtonNormal_ItemStateChanged(ItemEvent event)
  {
   // Transparent forwarding applies only to pass-through, so choosing normal clears and disables
   // it.
   checkInput();
   checkboxTransparent.setState(false);
   checkboxTransparent.setEnabled(false);
  }


  private void radioButtonPass_ItemStateChanged(ItemEvent event)
  {
   checkInput();
   checkboxTransparent.setEnabled(true);
  }

  /**
   * Restores the form from a fragment returned by the time-model page: a leading 10-character
   * separator, the edit mode digit, then the fields separated by MM in buttonTmSetting's order,
   * with forwarding last.
   */
  private void resetSetting(String in)
  {
   int next;

   try
   {
    in = in.substring(10);  // strip ++++++
    // Mode "0" locks the station name as for an existing entry; anything else leaves it editable,
    // so SaveSettings will create a new entry.
    if (in.substring(0,1).compareTo("0") == 0 ) // don't allow editing of station name
        textFieldStation.setEditable(false);
    else
        textFieldStation.setEditable(true);

    in = in.substring(11);  // strip modus and +++++
    ////  1  station name
    next = in.indexOf(MM);
    textFieldStation.setText(decode(in.substring(0, next)));
    
    in = in.substring(next + 10);
    ////  2  IP address
    next = in.indexOf(MM);
    textFieldIP1.setText(decode(in.substring(0,next)));
    
    in = in.substring(next + 10);
    ///
    next = in.indexOf(MM);
    textFieldIP2.setText(decode(in.substring(0,next)));
    
    in = in.substring(next + 10);
    ///
    next = in.indexOf(MM);
    textFieldIP3.setText(decode(in.substring(0,next)));
    
    in = in.substring(next + 10);
    ////
    next = in.indexOf(MM);
    textFieldIP4.setText(decode(in.substring(0,next)));

    in = in.substring(next + 10);
    //// 3  Community
    next = in.indexOf(MM);

    textFieldCommunity.setText(decode(in.substring(0,next)));
    
    in = in.substring(next + 10);
    //// 4  TimeModel
    next = in.indexOf(MM);
    // Selects by name, so the time model must already be in the list filled by GetTM.
    choiceTM.select(decode(in.substring(0,next)));
    
    in = in.substring(next + 10);
    //// 5  NumRetry
    next = in.indexOf(MM);
    textFieldRetry.setText(decode(in.substring(0,next)));

    in = in.substring(next + 10);
    //// 6  RetryDelay
    next = in.indexOf(MM);
    textFieldDelay.setText(decode(in.substring(0,next)));


    in = in.substring(next + 10);
    ///  7
    if (in.compareTo("0") == 0)
    { radioButtonNormal.setState(true);
      radioButtonPass.setState(false);
      checkboxTransparent.setEnabled(false);
    }
    else
    { radioButtonNormal.setState(false);
      radioButtonPass.setState(true);
      checkboxTransparent.setEnabled(true);
      if (in.compareTo("2") == 0)
        checkboxTransparent.setState(true);
    }
   } // try
   catch (Exception exception){exception.printStackTrace();}
  }// resetSetting


 /**
  * Runs on the event thread via invokeLater from start, after GetTM has filled the time-model
  * list.
  */
 public void run()
 {
   // we set the values are now here so in case of trouble
   // with computer or network we could at least set the
   // visible parts of the applet

   String entry = getParameter("edittext");

   // An "edittext" starting with MM is a fragment coming back from the time-model page; any other
   // non-empty value is the entry description to look up on the server.
   if (entry != null && entry.length() > 0)   // no "New Entry", but "edit entry"
   {
       if (entry.startsWith( MM )) // url of a line of our line table.
        // the following lines are needed to reconstruct the contents of that line
          resetSetting(entry);
       else
          setSettingForEdit(entry);  // get setting from station
   }
   else
      checkboxTransparent.setEnabled(false);
   buttonTmSetting.setEnabled(true);
   got = true;
   // got is set first so this call can finally enable OK when the loaded values pass.
   checkInput();
   // Values loaded at startup should not count as unsaved changes for Print.
   print_changed = false; // false here so we can set transparentize if necessary
 }  // run


 /**
  * Loads an existing entry by its description, assigning the reply lines by position: 1 station, 2
  * system output, 3 IP, 4 community, 5 time model, 6 timeout, 7 retries, 8 delay, 9 forwarding
  * code.
  */
 private void setSettingForEdit( String key)
  {
   try   // exception while connect is swallowed
   {  // add all text fields

       url = path + appli;
       url = url + dir + impath + AF_TrapS;
       url = url + DB + "description" + Value + key + List + AF_TrapS + Sort;

       URL urlWorking = new URL( url);
       URLConnection connect = urlWorking.openConnection();
       connect.setDefaultUseCaches( false );
       connect.setUseCaches( false );
       InputStreamReader input = new InputStreamReader(connect.getInputStream()
      );
       BufferedReader read = new BufferedReader( input );
       // Counts only data lines; "<!" blocks are skipped without advancing it.
       int InCount = 1;
       int dot;
       String part;
       while ((anItem = read.readLine()) != null)
       {
          if (anItem.indexOf(answer) != -1)  // answer?
          {
              if (anItem.indexOf(">") == -1 )  // open ended?
              {
                  while ((anItem = read.readLine()) != null)
                  {
                      if (anItem.indexOf( ">" ) != -1)
                         break;
                  }
              }
          }

          else                                        // no answer
                {
                if ( InCount == 1 )
                    textFieldStation.setText( anItem );
                else
                if ( InCount == 2 )
                   labelSystemOutput.setText( anItem );  // cannot be changed.
                else
                if ( InCount == 3 )                       // IP address of station
                {
                   dot = anItem.indexOf(".");
                   part = anItem.substring(0, dot);
                   anItem = anItem.substring(dot + 1);
                   textFieldIP1.setText(part);                           
                   dot = anItem.indexOf(".");
                   part = anItem.substring(0, dot);
                   anItem = anItem.substring(dot + 1);
                   textFieldIP2.setText(part);                           
                   dot = anItem.indexOf(".");
                   part = anItem.substring(0, dot);
                   anItem = anItem.substring(dot + 1);
                   textFieldIP3.setText(part);                           
                   textFieldIP4.setText(anItem);
                }
                else
                if ( InCount == 4)
                    textFieldCommunity.setText(anItem);
                else
                if ( InCount == 5)                             // time model
                    choiceTM.select( anItem );
                else
                if ( InCount == 6 )
                    textFieldTO.setText(anItem);
                else
                if ( InCount == 7)
                    textFieldRetry.setText(anItem);
                else
                if ( InCount == 8)
                    textFieldDelay.setText(anItem);
                else
                if ( InCount == 9)
                     if ( anItem.compareTo("0") == 0 )
                     {
                         radioButtonNormal.setState(true);
                         radioButtonPass.setState(false);
                         checkboxTransparent.setState(false);
                         checkboxTransparent.setEnabled(false);
                     }
                     else
                     { // transparent to be done
                         radioButtonNormal.setState(false);
                         radioButtonPass.setState(true);
                         checkboxTransparent.setEnabled(true);
                         if ( anItem.compareTo(zwei) == 0 )
                           checkboxTransparent.setState(true);
                     }
                  InCount ++;
                }
          }
        read.close();
        // A loaded entry keeps its name, and a read-only field makes SaveSettings update it with
        // Set instead of New.
        textFieldStation.setEditable( false );
   } // try
   catch (Exception exception){exception.printStackTrace();}
  }

  /**
   * GetTM runs first so the time-model list is filled before run selects a model from the loaded
   * entry.
   */
  public void start(){  GetTM();   javax.swing.SwingUtilities.invokeLater(this);  }

  // empty, non-numeric or values above 255 are invalid
  private void testIP (String currentText )
  { if (currentText.length() == 0) ok = false;
    // parseInt accepts values below 256, so this check only catches the upper bound and
    // non-numeric text.
    try
    { if (Integer.parseInt( currentText ) > 255) ok = false;
    }
    catch (NumberFormatException e){ok = false;}
  }

  private void textFieldCommunity_TextValueChanged(TextEvent event)
  {
    checkInput();
  }


  void textFieldDelay_KeyPressed(KeyEvent evt)
  {
    /* Verify that the text isn't already more than 2 characters. */
     if (textFieldDelay.getText().length() > 2) ShortInput( evt );

  }


  /**
   * Only this field's change marks the user as having interacted, after which checkInput sets
   * print_changed.
   */
  private void textFieldDelay_TextValueChanged(TextEvent event)
  {
   checkInput();
   if ( first == true)  // now we know we interacted with user
      first = false;
  }


  void textFieldIP1_KeyPressed(KeyEvent evt)
  {
    if (textFieldIP1.getText().length() > 2) ShortInput( evt );
  }

  private void textFieldIP1_TextValueChanged(TextEvent event)
  {
     checkInput();
  }

  void textFieldIP2_KeyPressed(KeyEvent evt)
  {
     if (textFieldIP2.getText().length() > 2) ShortInput( evt );
  }

  private void textFieldIP2_TextValueChanged(TextEvent event)
  {
     checkInput();
  }

  void textFieldIP3_KeyPressed(KeyEvent evt)
  {
    if (textFieldIP3.getText().length() > 2) ShortInput( evt );
  }

  private void textFieldIP3_TextValueChanged(TextEvent event)
  {
     checkInput();
  }

  void textFieldIP4_KeyPressed(KeyEvent evt)
  {
     if (textFieldIP4.getText().length() > 2) ShortInput( evt );
  }

  private void textFieldIP4_TextValueChanged(TextEvent event)
  {
      checkInput();
  }

  void textFieldRetry_KeyPressed(KeyEvent evt)
  {
    if (textFieldRetry.getText().length() > 2) ShortInput( evt );

  }

  private void textFieldRetry_TextValueChanged(TextEvent event)
  {
   checkInput();
  }



  private void textFieldStation_TextValueChanged(TextEvent event)
  {
    checkInput();
  }


  void textFieldTO_KeyPressed(KeyEvent evt)
  {
   if (textFieldTO.getText().length() > 2) ShortInput( evt );

  }

  private void textFieldTO_TextValueChanged(TextEvent event)
  {
    checkInput();
  }

  /*  Radiobuttons and checkboxes */
    class SymItem implements ItemListener
  {
    /**
     * Uses separate checks rather than else-if; each source matches at most one field, so exactly
     * one handler runs.
     */
    public void itemStateChanged(ItemEvent evt)
    {
      Object object = evt.getSource();
      if (object == choiceTM) choiceTM_ItemStateChanged(evt);
      if (object == radioButtonNormal) radioButtonNormal_ItemStateChanged(evt);
      if (object == radioButtonPass) radioButtonPass_ItemStateChanged(evt);
      if (object == checkboxTransparent) checkboxTransparent_ItemStateChanged(evt);
    }
  }

class SymText implements TextListener
  {
    public void textValueChanged(TextEvent evt)
    {
      Object object = evt.getSource();
      if (object == textFieldStation) textFieldStation_TextValueChanged(evt);
      else if (object == textFieldCommunity) textFieldCommunity_TextValueChanged(evt);
      else if (object == textFieldIP1) textFieldIP1_TextValueChanged(evt);
      else if (object == textFieldIP2) textFieldIP2_TextValueChanged(evt);
      else if (object == textFieldIP3) textFieldIP3_TextValueChanged(evt);
      else if (object == textFieldIP4) textFieldIP4_TextValueChanged(evt);
      else if (object == textFieldRetry) textFieldRetry_TextValueChanged(evt);
      else if (object == textFieldDelay) textFieldDelay_TextValueChanged(evt);
      else if (object == textFieldTO) textFieldTO_TextValueChanged(evt);
    }
  }
  

  /**
   * Holds the applet explicitly because it is a static nested class and has no enclosing instance.
   */
  static class SymKey extends KeyAdapter
  {
    private final JAppletTrapSettings applet;
    
    SymKey(JAppletTrapSettings trapSettings)
    {
      applet = trapSettings;
    }

    public void keyPressed(KeyEvent event)
    {
      Object object = event.getSource();
      if (object == applet.textFieldRetry) applet.textFieldRetry_KeyPressed(event);
      else if (object == applet.textFieldDelay) applet.textFieldDelay_KeyPressed(event);
      else if (object == applet.textFieldTO) applet.textFieldTO_KeyPressed(event);
      else if (object == applet.textFieldIP1) applet.textFieldIP1_KeyPressed(event);
      else if (object == applet.textFieldIP2) applet.textFieldIP2_KeyPressed(event);
      else if (object == applet.textFieldIP3) applet.textFieldIP3_KeyPressed(event);
      else if (object == applet.textFieldIP4) applet.textFieldIP4_KeyPressed(event);
    }
  }

  /**
   * Turns "+" into a space and "%XX" into the character with that hex code, e.g. "a%20b+c" gives
   * "a b c"; a bad hex pair throws IllegalArgumentException.
   */
  public String decode (String encoded) throws Exception
  {
    StringBuffer buffer = new StringBuffer();
    char next;
    

     for (int i=0; i<encoded.length(); i++)
     {
        next = encoded.charAt( i );
        switch (next)
        {
            
         case '+':
              buffer.append(' ');
              break;
              
            case '%':
              try
              {
               buffer.append((char) Integer.parseInt(encoded.substring(i+1, i+3), 16));
               i += 2;
              }
              catch (NumberFormatException e) {throw new IllegalArgumentException();}
              break;
          default:
              buffer.append(next);
              break;
         }
     }
    // Each decoded char becomes one ISO-8859-1 byte, and the bytes are read back with the platform
    // charset, so on a UTF-8 platform "%C3%A4" yields "ä".
    byte[] bits = buffer.toString().getBytes("8859_1");
    return new String(bits);
  }

// end of main class


}
