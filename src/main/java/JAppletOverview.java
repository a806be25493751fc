/*
 * Browses an alarm forwarding database in four side-by-side AWT lists, loading every list through
 * HTTP requests to server-side programs whose addresses init derives from the page URL and the
 * applet parameters. A radio button picks what the first list holds: groups, trap descriptions,
 * servers or destinations. The handler for that button refills the first list. In group mode a
 * first-list selection fills the other three lists through FillAlarm; in the other modes it fills
 * only the second list, and a second-list selection then calls FillAlarm for the rest. Every query
 * is built in the shared static url field by BeginUrl or MakeURL, and its answer is read line by
 * line, skipping comment blocks that open with the answer marker. init must run before any query
 * because it sets path, appli and dir; start then loads the groups and queues run on the event
 * thread, and run enables the navigation buttons.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;
import javax.swing.Timer;

/**
 Applet for a doing a wizzard like walk through the alarm data base. The programm should be tagged and executed in a web browser environment.
 */

public class JAppletOverview extends JApplet implements Runnable
{
  /**
   Variables for the objects to use.
   */
  Checkbox radioButtonGroup = new Checkbox();
  /**
   * Joins the four radio checkboxes so only one is on at a time; init attaches each of them to
   * this group.
   */
  CheckboxGroup Group1 = new CheckboxGroup();
  Checkbox radioButtonAlarm = new Checkbox();
  Checkbox radioButtonServer = new Checkbox();
  Checkbox radioButtonDestinatinon = new Checkbox();
  /**
   * The four result columns, left to right; what each holds depends on the selected radio button
   * and is set by the label texts chosen in the radio handlers.
   */
  List list1 = new List(4);
  List list2 = new List(4);
  List list3 = new List(4);
  List list4 = new List(4);
  Label labelRoot = new Label();
  Label label1 = new Label();
  Label label2 = new Label();
  Label label3 = new Label();
  Label label4 = new Label();
  /**
   * Shows the enabled flag of the last AlarmFwd_Entry record FillAlarm read; its item handler
   * turns every user click back, so only the code changes it.
   */
  Checkbox checkboxEnabled = new Checkbox();
  Button buttonEnd = new Button();
  Button buttonBack = new Button();
  Button buttonHelp = new Button();
  Button buttonCancel = new Button();
  /**
   * Handed to the timer below; SymAction dispatches on the event source, so the same class also
   * serves the buttons registered in init.
   */
  SymAction MyAction = new SymAction();
  /**
   * Fires every second once run() starts it; each tick clears the type-ahead search text, and
   * list1_KeyPressed restarts it on every key.
   */
  Timer myTimer = new Timer(1000, MyAction);
  /**
   * Trap text collected by fetchTraps and parsed by sortTraps; it lives as long as the applet,
   * which is why the traps are fetched only once.
   */
  StringBuffer alarmsb = new StringBuffer();
  /**
   * Loaded when the class is initialised; getBundle throws MissingResourceException if no bundle
   * of that name is found, so every label key used in init must exist there.
   */
  static ResourceBundle jAppletOverviewBundle
          = ResourceBundle.getBundle("JAppletOverviewBundle");
  /**
   Since Alarms and Groups do not share a name space, we encoded the Alarm name
   inside of the group name if the group name is reqired for file names.
   */
  static final String AlarmGroup = "_Alarms";
  /**
   Marks the start of a comment in the server answer
   */
  static final String answer = "<!";
  /**
   * Program names that init prefixes with the CGI directory and follows with the suffix parameter
   * to form appli, mibappli and trapappli.
   */
  static final String appl = "/DBAsciiAccess";
  static final String mibappl = "/SnmpTral";
  static final String trapappl = "/SnmpListTrapValues";
  /**
   * init puts the directory part of the Application parameter in front of both values, so the trap
   * programs read from a directory beside it.
   */
  String trapdir = "SnmpTrap";
  String mibdir = "SnmpTrap&ThisApplication=TrapMibList";
  /**
   * init appends the Application parameter; BeginUrl places the result right after the executable
   * name and before impath.
   */
  String dir = "&Application=";
  /**
   Included in the path name and in the parameter of the applications
   */
  static final String trappath = "";
  /**
   * BeginUrl uses the Show variant; the query table name is appended after ThisApplication by the
   * caller of BeginUrl.
   */
  static final String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
  static final String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
  /**
   Parameter names for the application DBAsciiAccess
   */
  static final String DB = "&DBElement=";
  /**
   * BeginUrl ends the URL with this name, so each caller appends the lookup value directly after
   * it.
   */
  static final String Value = "&DBValue=";
  /**
   * Always followed by a table name, so the answer lists rows of that table; the same text serves
   * both the table list and the row source.
   */
  static final String List = "&DBList=snism&UserValue=&DBTableList=";
  /**
   * Callers follow this with a field name to sort by, or leave it empty.
   */
  static final String Sort = "&Sorting=";
  static final String CrLf = "%2C%2C";
  static final String Empty = "";
  static final String SLASH = "/";
  /**
   * Ends each trap description in the text sortTraps scans; fetchTraps keeps one such character
   * from a double one.
   */
  static final String SEM = ";";
  /**
   * An AlarmFwd_Entry flag with this value means the alarm does not use that destination type.
   */
  static final String Null = "0";
  /**
   * Section marker that sortTraps looks for in the trap text; descriptions are taken only between
   * markers.
   */
  static final String MIB = "[MIB]";
  /**
   The page names which make up a particular Alarm Forwarding DB.
   */
  static final String AF_Server = "AlarmFwd_Server";
  /**
   * FillDestWithEntry and FindGroupsForDest map their destType numbers onto these tables in
   * different orders, so a number means a table only inside one method.
   */
  static final String AF_Entry = "AlarmFwd_Entry";
  static final String AF_Mail = "AlarmFwd_Mail";
  static final String AF_Pager = "AlarmFwd_Pager";
  static final String AF_Exec = "AlarmFwd_Exec";
  static final String AF_Log = "AlarmFwd_Logging";
  static final String AF_Popup = "AlarmFwd_Popup";
  static final String AF_Broad = "AlarmFwd_Broadcast";
  static final String AF_Trap = "AlarmFwd_Trap";
  /**
   The other mandatory DB files to read the application data
   */
  static final String ServL = "SERVER_LIST";
  /**
   * Used both as a query field and, in GetServerlistNodes, as text that makes a line be skipped.
   */
  static final String ServerName = "ServerName";
  static final String AlarmGroups = "AlarmGroups";
  /**
   * The table FillGroup reads group names from.
   */
  static final String AF_Groups = "AlarmFwd_AlarmGroup";
  static final String Des = "Description";
  /**
   Parameter name added for each MIB file in the trap request.
   */
  static final String MibName = "&Mibname=";
  /**
   The current line of the server answer and the URL being built.
   */
  static String anItem = "";
  /**
   * Static, so all applet instances in one class loader share it; each query helper overwrites it,
   * and FillAlarm opens its connection before FillDestWithEntry replaces it.
   */
  static String url = "";
  /**
   Used to preserve the directory info of the application.
   */
  static String file = "";
  /**
   * init sets file to the page's directory and path to the scheme, host and first slash; the
   * buttons build page links from file, the queries start from path.
   */
  static String path = "";
  /**
   Declare the executables, used in the URL
   */
  static String appli = "";
  /**
   * Full program names with suffix and query start; trapappli ends with a bare question mark
   * because fetchTraps adds parameters that begin with an ampersand.
   */
  static String mibappli = "";
  static String trapappli = "";
  /**
   The following three string determine the type of cgi processes it is possible to invoke.
   "cgi" provides a physical location for the executable files, for the corresponding applications a possible different name
   can be specified via "suff", the presentation of the executable is the name of appli , followed by the content of suff for all
   different kinds of "provider" applications.
   */
  static String cgi = "";
  static String suff = "";
  static String search = "";
  static StringBuffer groups_akt = new StringBuffer("");
  static StringBuffer groups_serv = new StringBuffer("");
  static StringBuffer groups_alar = new StringBuffer("");
  /**
   Flag to indicate and cue the so called "wizzard" dialog, the corresponding flag in the applet parameter has the name "Wizzard"
   If no wizzard dialog is desited simly the back button leads to the Start.html page
   */
  boolean FetchDone = false;
  /**
   * Read from the Wizzard parameter in init; any value other than "no" keeps the wizard behaviour.
   */
  boolean wizzard = true;
  boolean removed = false;

  /**
   Method to start constructing a set of URL's by adding the basic parameter values.
   */
  private void BeginUrl(String service, String field)
  {
    // Builds path, program, application directory, fixed Show parameters, table name, field and an
    // empty value slot; with default parameters it starts path +
    // "scripts/DBAsciiAccess.exe?AppSuffix=.exe&Application=" and ends "&DBElement=" + field +
    // "&DBValue=".
    url = path;
    url = url.concat(appli);
    url = url.concat(dir);
    url = url.concat(impath);
    url = url.concat(service);
    url = url.concat(DB);
    url = url.concat(field);
    url = url.concat(Value);
  }

  /**
   Method called to fill the appropriate list with alarms
   */
  private void FillAlarm(int listNo, String name)
  {
    // The group lookup key is the name with the alarm suffix, e.g. "Core" becomes "Core_Alarms".
    String alarmsKey = name.concat(AlarmGroup);
    // listNo selects which queries run and where results go: 1 puts group rows in list4 and skips
    // destinations, 2 fills list2, list3 and list4, 3 skips the server query, 4 skips the group
    // query.
    if(listNo != 4)
    {
      try
      {
        String blank = Empty;
        BeginUrl(AlarmGroups, "groupName");
        url = url.concat(URLEncoder.encode(alarmsKey));
        url = url.concat(List);
        url = url.concat(AlarmGroups);
        url = url.concat(Sort);
        // The connection is opened before any later call can overwrite the shared url.
        URLConnection con = (new URL(url)).openConnection();
        InputStreamReader isr = new InputStreamReader(con.getInputStream());
        BufferedReader in = new BufferedReader(isr);
        String line;

        while((line = in.readLine()) != null)
        {
          // A line with the answer marker opens a comment; if it closes on the same line only that
          // line is skipped, otherwise lines are dropped up to and including the next one
          // containing '>'.
          if(line.indexOf(answer) != -1)
          {
            if(line.indexOf(">") != -1)
              continue;
            while((line = in.readLine()) != null)
            {
              if(line.indexOf(">") != -1)
                break;
            }
            continue;
          }
          // Rows come in three-line groups here: the non-empty line is kept, the next line must
          // exist for it to be added, and a third line is read and dropped.
          if(line.compareTo(blank) != 0)
          {
            anItem = in.readLine();
            if(anItem != null)
            {
              switch(listNo)
              {
                // Destination mode passes 1, and there the group rows go to the fourth column.
                case 1:
                  list4.add(line);
                  break;
                case 2:
                  list2.add(line);
                  break;
                case 3:
                  list3.add(line);
                  break;
                default:
                  break;
              }
              anItem = in.readLine();
            }
          }
        }
        in.close();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
    /**
     Cut off the group suffix
     */
    String alarmName = alarmsKey.substring(0, alarmsKey.indexOf(AlarmGroup));
    // Server rows are matched by the AlarmFwd_Server Description field equal to the alarm name.
    if(listNo != 3)
    {
      try
      {
        String blank = Empty;
        BeginUrl(AF_Server, Des);
        url = url.concat(URLEncoder.encode(alarmName));
        url = url.concat(List);
        url = url.concat(AF_Server);
        url = url.concat(Sort);
        URLConnection con = (new URL(url)).openConnection();
        InputStreamReader isr = new InputStreamReader(con.getInputStream());
        BufferedReader in = new BufferedReader(isr);
        String line;

        while((line = in.readLine()) != null)
        {
          if(line.indexOf(answer) != -1)
          {
            if(line.indexOf(">") != -1)
              continue;
            while((line = in.readLine()) != null)
            {
              if(line.indexOf(">") != -1)
                break;
            }
            continue;
          }
          // Two-line rows: the non-empty line is skipped and the line after it is what lands in
          // list3.
          if(line.compareTo(blank) != 0)
          {
            anItem = in.readLine();
            if(anItem != null)
              list3.add(anItem);
          }
        }
        in.close();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
    /**
     In this part we fill the checkbox and the list of destinations for the alarm corresponding to the name given
     */
    try
    {
      String blank = Empty;
      // No sorting parameter is added here, so the entry fields arrive in the server's own order,
      // which the positional counter below depends on.
      BeginUrl(AF_Entry, Des);
      url = url.concat(URLEncoder.encode(alarmName));
      url = url.concat(List);
      url = url.concat(AF_Entry);
      URLConnection con = (new URL(url)).openConnection();
      InputStreamReader isr = new InputStreamReader(con.getInputStream());
      BufferedReader in = new BufferedReader(isr);
      String line;
      // Position of the current non-empty line within its entry record, counting from 0.
      int entryIndex = 0;

      while((line = in.readLine()) != null)
      {
        if(line.indexOf(answer) != -1)
        {
          if(line.indexOf(">") != -1)
            continue;
          while((line = in.readLine()) != null)
          {
            if(line.indexOf(">") != -1)
              break;
          }
          continue;
        }
        if(line.compareTo(blank) != 0)
        {
          // Each entry has nine fields: the name, the enabled flag and seven destination flags
          if(entryIndex == 0)
          {
            entryIndex++;
          }
          else
          {
            // Positions 2 to 8 map to destType 0, 6, 1, 2, 5, 3 and 4; a flag other than "0" loads
            // that destination type into list4, except when listNo is 1.
            switch(entryIndex)
            {
              case 1:
                // Only the exact text "1" checks the box; setState on an AWT checkbox fires no
                // item event, so this does not reach the revert handler.
                if(line.compareTo("1") == 0)
                  checkboxEnabled.setState(true);
                else
                  checkboxEnabled.setState(false);
                break;
              case 2:
                if(line.compareTo(Null) != 0 && listNo != 1)
                  FillDestWithEntry(alarmName, 0);
                break;
              case 3:
                if(line.compareTo(Null) != 0 && listNo != 1)
                  FillDestWithEntry(alarmName, 6);
                break;
              case 4:
                if(line.compareTo(Null) != 0 && listNo != 1)
                  FillDestWithEntry(alarmName, 1);
                break;
              case 5:
                if(line.compareTo(Null) != 0 && listNo != 1)
                  FillDestWithEntry(alarmName, 2);
                break;
              case 6:
                if(line.compareTo(Null) != 0 && listNo != 1)
                  FillDestWithEntry(alarmName, 5);
                break;
              case 7:
                if(line.compareTo(Null) != 0 && listNo != 1)
                  FillDestWithEntry(alarmName, 3);
                break;
              case 8:
                if(line.compareTo(Null) != 0 && listNo != 1)
                  FillDestWithEntry(alarmName, 4);
                break;
              default:
                break;
            }
            entryIndex++;
          }
          // After the ninth field the counter wraps, so the next non-empty line starts a new
          // record.
          if(entryIndex == 9)
            entryIndex = 0;
        }
      }
      in.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   create the destination list
   */
  private void FillDestWithEntry(String name, int destType)
  {
    try
    {
      // Numbers 0 to 6 pick pager, mail, exec, logging, popup, broadcast and trap; the second
      // switch must keep the same mapping so the field table and the listed table agree.
      switch(destType)
      {
        case 0:
          BeginUrl(AF_Pager, Des);
          break;
        case 1:
          BeginUrl(AF_Mail, Des);
          break;
        case 2:
          BeginUrl(AF_Exec, Des);
          break;
        case 3:
          BeginUrl(AF_Log, Des);
          break;
        case 4:
          BeginUrl(AF_Popup, Des);
          break;
        case 5:
          BeginUrl(AF_Broad, Des);
          break;
        case 6:
          BeginUrl(AF_Trap, Des);
          break;
        default:
          break;
      }
      url = url.concat(URLEncoder.encode(name));
      url = url.concat(List);
      switch(destType)
      {
        case 0:
          url = url.concat(AF_Pager);
          break;
        case 1:
          url = url.concat(AF_Mail);
          break;
        case 2:
          url = url.concat(AF_Exec);
          break;
        case 3:
          url = url.concat(AF_Log);
          break;
        case 4:
          url = url.concat(AF_Popup);
          break;
        case 5:
          url = url.concat(AF_Broad);
          break;
        case 6:
          url = url.concat(AF_Trap);
          break;
        default:
          break;
      }
      url = url.concat(Sort);
      URLConnection con = (new URL(url)).openConnection();
      InputStreamReader isr = new InputStreamReader(con.getInputStream());
      BufferedReader in = new BufferedReader(isr);
      String line;
      String blank = Empty;
      // Rows are pairs: a non-empty line, then the destination entry on the line after it, which
      // is added unless list4 already holds exactly that text.
      while((anItem = in.readLine()) != null)
      {
        if(anItem.indexOf(answer) != -1)
        {
          if(anItem.indexOf(">") != -1)
            continue;
          while((anItem = in.readLine()) != null)
          {
            if(anItem.indexOf(">") != -1)
              break;
          }
          continue;
        }
        if(anItem.compareTo(blank) != 0)
        {
          line = in.readLine();
          if(line != null && (line.length() != 0))
          {
            // The check is exact and case-sensitive, so several enabled types naming the same
            // destination add it once.
            int itemCount = list4.getItemCount();
            int found = 0;
            for(int j=0;j<itemCount;j++)
            {
              if(list4.getItem(j).compareTo(line) == 0)
              {
                found = 1;
                break;
              }
            }
            if(found == 0)
            {
              list4.add(line);
            }
          }
        }
      }
      in.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   Method fills the given list with all the group names
   */
  private void FillGroup(int listNo)
  {
    try
    {
      // Reads every group row of AlarmFwd_AlarmGroup sorted by Description; the callers shown here
      // pass listNo 1.
      MakeURL(AF_Groups, Des);
      URLConnection con = (new URL(url)).openConnection();
      InputStreamReader isr = new InputStreamReader(con.getInputStream());
      BufferedReader in = new BufferedReader(isr);
      // state alternates between taking a non-empty line (0) and skipping the next one (1), so
      // only every other non-empty line is a group name.
      int state = 0;
      int count = 0;
      while((anItem = in.readLine()) != null)
      {
        if(anItem.indexOf(answer) != -1)
        {
          if(anItem.indexOf(">") != -1)
            continue;
          while((anItem = in.readLine()) != null)
          {
            if(anItem.indexOf(">") != -1)
              break;
          }
          continue;
        }
        if(anItem.compareTo(Empty) != 0)
        {
          if(state == 0)
          {
            // An ITS_MAIL line is not listed, and moving to state 1 also drops the line after it.
            if(anItem.compareTo("ITS_MAIL") == 0)
            {
              state++;
              continue;
            }
            // Case-insensitive duplicate test against the first count items; count starts at 0, so
            // the callers clear the list first.
            int found = 0;
            for(int k=0;k<count;k++)
            {
              switch(listNo)
              {
                case 1:
                  if(list1.getItem(k).equalsIgnoreCase(anItem))
                    found = 1;
                  break;
                case 2:
                  if(list2.getItem(k).equalsIgnoreCase(anItem))
                    found = 1;
                  break;
                case 3:
                  if(list3.getItem(k).equalsIgnoreCase(anItem))
                    found = 1;
                  break;
                case 4:
                  if(list4.getItem(k).equalsIgnoreCase(anItem))
                    found = 1;
                  break;
                default:
                  break;
              }
            }
            if(found == 0)
            {
              switch(listNo)
              {
                case 1:
                  list1.add(anItem);
                  // Keeps the duplicate check bounded by what has been added so far.
                  count = list1.getItemCount();
                  break;
                case 2:
                  list2.add(anItem);
                  count = list2.getItemCount();
                  break;
                case 3:
                  list3.add(anItem);
                  count = list1.getItemCount();
                  break;
                case 4:
                  list4.add(anItem);
                  count = list1.getItemCount();
                  break;
                default:
                  break;
              }
            }
            // The line following a taken name is skipped by the reset below.
            state++;
            continue;
          }
          // A non-empty line seen in state 1 is consumed here and the next one is taken again.
          state = 0;
        }
      }
      in.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   Here we fill the list of groups for the selected Alarm
   */
  private void FindGroupsForAlarm(String alarmName)
  {
    // list1 can be empty after sortTraps, and then getSelectedItem gives null; returning keeps the
    // second column empty.
    if(alarmName == null)
      return;
    try
    {
      // Looks up AlarmGroups rows by the alarmName field instead of groupName as FillAlarm does.
      BeginUrl(AlarmGroups, "alarmName");
      url = url.concat(URLEncoder.encode(alarmName));
      url = url.concat(List);
      url = url.concat(AlarmGroups);
      url = url.concat(Sort);
      URLConnection con = (new URL(url)).openConnection();
      InputStreamReader isr = new InputStreamReader(con.getInputStream());
      BufferedReader in = new BufferedReader(isr);

      while((anItem = in.readLine()) != null)
      {
        if(anItem.indexOf(answer) != -1)
        {
          if(anItem.indexOf(">") != -1)
            continue;
          while((anItem = in.readLine()) != null)
          {
            if(anItem.indexOf(">") != -1)
              break;
          }
          continue;
        }
        if(anItem.compareTo(Empty) != 0)
        {
          String line;
          if((line = in.readLine()) != null && (line.length() != 0))
          {
            int g;
            int found = 0;
            // Only group names carrying the alarm suffix are listed, stripped of it, e.g.
            // "Core_Alarms" becomes "Core".
            int sep = line.indexOf(AlarmGroup);
            if (sep == -1)
            {
              // Rows here are three lines long, so the third line is read and dropped before
              // moving on, also when the name lacks the suffix.
              line = in.readLine();
              continue;
            }
            line = line.substring(0, sep);
            for(g=0;g<list2.getItemCount();g++)
            {
              if(list2.getItem(g).compareTo(line) == 0)
              {
                found = 1;
              }
            }
            if(found == 0)
            {
              list2.add(line);
            }
            line = in.readLine();
          }
        }
      }
      in.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   Returns all the destination classes in one query
   */
  private void FindGroupsForDest(String destName)
  {
    // One query per destination table, each with its own try, so a failing table does not stop the
    // others; results are appended to list2 without duplicate checks.
    for(int type=0;type<7;type++)
    {
      try
      {
        switch(type)
        {
          case 0:
            BeginUrl(AF_Popup, "PopupName");
            break;
          case 1:
            BeginUrl(AF_Mail, "MailName");
            break;
          case 2:
            BeginUrl(AF_Log, "LoggingName");
            break;
          case 3:
            BeginUrl(AF_Pager, "PagerName");
            break;
          case 4:
            BeginUrl(AF_Exec, "ExecName");
            break;
          case 5:
            BeginUrl(AF_Broad, "BroadcastName");
            break;
          case 6:
            BeginUrl(AF_Trap, "TrapName");
            break;
          default:
            break;
        }
        url = url.concat(URLEncoder.encode(destName));
        url = url.concat(List);
        switch(type)
        {
          case 0:
            url = url.concat(AF_Popup);
            break;
          case 1:
            url = url.concat(AF_Mail);
            break;
          case 2:
            url = url.concat(AF_Log);
            break;
          case 3:
            url = url.concat(AF_Pager);
            break;
          case 4:
            url = url.concat(AF_Exec);
            break;
          case 5:
            url = url.concat(AF_Broad);
            break;
          case 6:
            url = url.concat(AF_Trap);
            break;
          default:
            break;
        }
        url = url.concat(Sort);
        URLConnection con = (new URL(url)).openConnection();
        InputStreamReader isr = new InputStreamReader(con.getInputStream());
        BufferedReader in = new BufferedReader(isr);
        while((anItem = in.readLine()) != null)
        {
          if(anItem.indexOf(answer) != -1)
          {
            if(anItem.indexOf(">") != -1)
              continue;
            while((anItem = in.readLine()) != null)
            {
              if(anItem.indexOf(">") != -1)
                break;
            }
            continue;
          }
          if(anItem.compareTo(Empty) != 0)
          {
            // The readLine runs first and always consumes the second line of the pair; the first
            // line is the one added.
            if(in.readLine() != null && (anItem.length() != 0) &&
                    (anItem.compareTo("ITS_MAIL") != 0))
              list2.add(anItem);
          }
        }
        in.close();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   Returns all the alarm groups in one query.
   */
  private void FindGroupsForServer(String serverName)
  {
    try
    {
      // Finds the AlarmFwd_Server rows whose ServerName equals the selected server.
      BeginUrl(AF_Server, ServerName);
      url = url.concat(URLEncoder.encode(serverName));
      url = url.concat(List);
      url = url.concat(AF_Server);
      url = url.concat(Sort);
      URLConnection con = (new URL(url)).openConnection();
      InputStreamReader isr = new InputStreamReader(con.getInputStream());
      BufferedReader in = new BufferedReader(isr);

      while((anItem = in.readLine()) != null)
      {
        if(anItem.indexOf(answer) != -1)
        {
          if(anItem.indexOf(">") != -1)
            continue;
          while((anItem = in.readLine()) != null)
          {
            if(anItem.indexOf(">") != -1)
              break;
          }
          continue;
        }
        if(anItem.compareTo(Empty) != 0)
        {
          // Two-line rows again: the second line is read and dropped, the first goes to list2.
          if(in.readLine() != null && (anItem.length() != 0))
          {
            list2.add(anItem);
          }
        }
      }
      in.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   The destination list may be created by simply gathering all lists of the destination types
   */
  private void GetDestinations()
  {
    // Each table's names go into list1 through the ordered insert, so the call order only decides
    // which duplicate is met first.
    GetOneDestination(AF_Mail);GetOneDestination(AF_Popup);GetOneDestination(AF_Pager);
    GetOneDestination(AF_Exec);GetOneDestination(AF_Log);
    GetOneDestination(AF_Broad);GetOneDestination(AF_Trap);
  }

  /**
   There is logic to insert the destination name in alphabetical order
   */
  private void GetOneDestination(String destination)
  {
    try
    {
      // Description-sorted rows of one destination table.
      MakeURL(destination, Des);
      URLConnection con = (new URL(url)).openConnection();
      InputStreamReader isr = new InputStreamReader(con.getInputStream());
      BufferedReader in = new BufferedReader(isr);
      String blank = Empty;
      while((anItem = in.readLine()) != null)
      {
        if(anItem.indexOf(answer) != -1)
        {
          if(anItem.indexOf(">") != -1)
            continue;
          while((anItem = in.readLine()) != null)
          {
            if(anItem.indexOf(">") != -1)
              break;
          }
          continue;
        }
        if(anItem.compareTo(blank) != 0)
        {
          // An ITS_MAIL row and the line after it are dropped together.
          if( anItem.compareTo("ITS_MAIL") == 0 )
          {
            anItem = in.readLine();
            continue;
          }
          String line;
          line = in.readLine();
          if(line != null && (line.length() != 0) )
          {
            int j;
            int itemCount = list1.getItemCount();
            int found = 0;
            // Exact, case-sensitive test so the same name from two tables appears once.
            for(j=0;j<itemCount;j++)
            {
              if(list1.getItem(j).compareTo(line) == 0)
              {
                found = 1;
                break;
              }
            }
            if(found == 0)
            {
              itemCount = list1.getItemCount();
              int len;
              int n;
              String existing;
              found = 0;
              int placed = 0;
              // Inserts at the first spot whose prefix fits; e.g. with "alpha" and "gamma" listed,
              // "beta" meets "gamm" > "beta" at j=1 and goes to index 1, while "alps" matches
              // "alp" of "alpha" and goes right after it.
              for(j=0;j<itemCount && placed == 0;j++)
              {
                existing = list1.getItem(j).toLowerCase();
                // len is the shorter of the two lengths, so both substrings below stay in range.
                if( (existing.length()-line.length()) > 0)
                  len = line.length();
                else
                  len = existing.length();
                // Only the existing item is lowercased here; the new text is lowercased per
                // prefix, so the order ignores case while the added text keeps it.
                for(n=len;n>0;n--)
                {
                  if(existing.substring(0,n).compareTo(line.substring(0,n).toLowerCase()) == 0 )
                  {
                    list1.add(line,j+1);
                    placed = 1;
                    break;
                  }
                  if(existing.substring(0,n).compareTo(line.substring(0,n).toLowerCase()) > 0 )
                  {
                    list1.add(line, j);
                    placed = 1;
                    break;
                  }
                }
              }
              // Goes last when no existing item produced a match or a greater prefix, e.g. "beta"
              // after a lone "alpha".
              if(placed == 0)
                list1.add(line);
            }
          }
        }
      }
      in.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   Method returns all the Alarm Forwarding Server Machines which can be reached from the one given in the hostaddress
   */
  private int GetServerlistNodes()
  {
    // Counts only the servers from the first query, less those removed by the exclusion list
    // below.
    int count = 0;

    try
    {
      // Adds a parameter list naming the table to the normal sorted query on ServerName.
      MakeURL(ServL, ServerName);
      url = url.concat("&ParameterList=ThisTable--");
      url = url.concat(ServL);
      URLConnection con = (new URL(url)).openConnection();
      InputStreamReader isr = new InputStreamReader(con.getInputStream());
      BufferedReader in = new BufferedReader(isr);
      while((anItem = in.readLine()) != null)
      {
        if(anItem.indexOf(answer) != -1)
        {
          if(anItem.indexOf(">") != -1)
            continue;
          while((anItem = in.readLine()) != null)
          {
            if(anItem.indexOf(">") != -1)
              break;
          }
          continue;
        }
        // Any line containing the field name is skipped, so it never shows up as a server.
        if((anItem.indexOf("Value_ServerName") != -1) || (anItem.indexOf(ServerName) != -1))
          continue;
        if(anItem.compareTo(Empty) != 0)
        {
          count++;
          list1.add(anItem);
        }
      }
      in.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    // Falls back to the ServerListLocal table when the first query gave nothing or failed.
    if(list1.getItemCount() < 1)
    {
      try
      {
        BeginUrl(ServL, ServerName);
        url = url.concat(List);
        url = url.concat("ServerListLocal");
        url = url.concat(Sort);
        url = url.concat("&ParameterList=ThisTable--ServerListLocal");
        URLConnection con = (new URL(url)).openConnection();
        InputStreamReader isr = new InputStreamReader(con.getInputStream());
        BufferedReader in = new BufferedReader(isr);
        while((anItem = in.readLine()) != null)
        {
          if(anItem.indexOf(answer) != -1)
          {
            if(anItem.indexOf(">") != -1)
              continue;
            while((anItem = in.readLine()) != null)
            {
              if(anItem.indexOf(">") != -1)
                break;
            }
            continue;
          }
          // Here only lines with Value_ServerName are filtered; these entries are not added to
          // count.
          if(anItem.indexOf("Value_ServerName") != -1)
            continue;
          if(anItem.compareTo(Empty) != 0)
            list1.add(anItem);
        }
        in.close();
      }
      catch(Exception e)
      {
        e.printStackTrace ();
      }
      /**
       It is possible to introduce host "local host" as default address
       */
      if(list1.getItemCount() < 1)
        list1.add("local host");
    }
    /**
     Now make a elimination for server names taken from the file "DoNotServerList"
     */
    try
    {
      // Every server named in DoNotServerList is taken out of list1, whichever query added it.
      MakeURL ("DoNotServerList", ServerName);
      URLConnection con = (new URL(url)).openConnection();
      InputStreamReader isr = new InputStreamReader( con.getInputStream());
      BufferedReader in = new BufferedReader(isr);
      while((anItem = in.readLine()) != null)
      {
        if(anItem.indexOf(answer) != -1)
        {
          if(anItem.indexOf(">") != -1)
            continue;
          while((anItem = in.readLine()) != null)
          {
            if(anItem.indexOf(">") != -1)
              break;
          }
          continue;
        }
        if(anItem.compareTo(Empty) != 0)
        {
          // java.awt.List.remove(String) removes the first matching item, so one excluded line
          // removes one copy.
          if(anItem.length() > 0 && java.util.Arrays.asList(list1.getItems()).contains(anItem))
          {
            list1.remove(anItem);
            count--;
          }
        }
      }
      in.close();
    }
    catch(Exception e)
    {
      e.printStackTrace ();
    }
    // The server handler reads the selection right after this call to fill the second list.
    list1.select(0);
    return(count);
  }

  /**
   Method to complete a query by adding a table name, and a element name
   */
  private void MakeURL (String key, String field)
  {
    // Builds a whole-table query with an empty value, e.g. MakeURL("AlarmFwd_Mail", "Description")
    // ends
    // "&DBElement=Description&DBValue=&DBList=snism&UserValue=&DBTableList=AlarmFwd_Mail&Sorting=Description".
    BeginUrl(key, field);
    url = url.concat(List);
    url = url.concat(key);
    url = url.concat(Sort);
    url = url.concat(field);
  }

  /**
   The panel cleaning method, wipe off items from the list.
   */
  private void Remove2_3_4()
  {
    // Used before refilling the right-hand columns so rows of a previous selection do not mix in.
    list2.removeAll();
    list3.removeAll();
    list4.removeAll();
  }

  /**
   Method is called when button 'Back' has been pressed
   */
  private void buttonBack_ActionPerformed (ActionEvent event)
  {
    try
    {
      // In wizard mode Back steps to the Destination page of the same directory; otherwise it acts
      // like End.
      if(wizzard)
      {
        URL url = new URL(file.concat("Destination.html"));
        getAppletContext().showDocument(url);
      }
      else
      {
        URL url = new URL(file.concat("Start.html#1"));
        getAppletContext().showDocument(url);
      }
    }
    catch (IOException e)
    {
      // MalformedURLException is an IOException, so this catch covers a bad page address.
      e.printStackTrace();
    }
  }

  /**
   Method is called when button 'End' has been pressed
   */
  private void buttonEnd_ActionPerformed (ActionEvent event)
  {
    try
    {
      URL url = new URL(file.concat("Start.html#1"));
      getAppletContext().showDocument(url);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   Method is called when button 'Help' has been pressed
   */
  private void buttonHelp_ActionPerformed (ActionEvent event)
  {
    try
    {
      String helpUrl = file.concat("OverviewHelp.html");
      URL url = new URL(helpUrl);
      // "_blank" asks the browser to open help in a new window so the applet page stays.
      getAppletContext().showDocument(url,"_blank");
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   Method is called when check box 'Enabled' has been pressed
   */
  private void checkboxEnabled_ItemStateChanged (ItemEvent event)
  {
    // The event comes after AWT has already toggled the box, so setting the opposite restores the
    // value FillAlarm gave it.
    if(checkboxEnabled.getState())
      checkboxEnabled.setState(false);
    else
      checkboxEnabled.setState(true);
  }

  /**
   Fetches the trap descriptions of all MIB files into alarmsb
   */
  private void fetchTraps()
  {
    // Status text shows during the two requests below, which block the calling thread.
    showStatus(jAppletOverviewBundle.getString("getting_a"));
    try
    {
      String mibName;
      // Start of the trap request; trapappli ends with '?' and trapdir begins with '&', and
      // trappath adds nothing.
      mibName = path.concat(trapappli).concat(trapdir).concat(trappath);
      // First request lists the MIB files; each non-empty answer line is one file name.
      url = path;
      url = url.concat(mibappli);
      url = url.concat(mibdir);
      URLConnection con = (new URL(url)).openConnection();
      InputStreamReader isr = new InputStreamReader(con.getInputStream());
      BufferedReader in = new BufferedReader(isr);
      while((anItem = in.readLine()) != null)
      {
        if(anItem.indexOf(answer) != -1)
        {
          if(anItem.indexOf(">") != -1)
            continue;
          while((anItem = in.readLine()) != null)
          {
            if(anItem.indexOf(">") != -1)
              break;
          }
          continue;
        }
        if(anItem.compareTo(Empty) != 0)
        {
          // One parameter per MIB file, e.g. two lines give "&Mibname=A&Mibname=B".
          mibName = mibName.concat(MibName).concat(anItem);
        }
      }
      in.close();
      /**
       Now read the traps into alarmsb
       */
      String blank = Empty;
      // Fixed submit coordinates and the TrapList application name complete the second request.
      mibName = mibName.concat("&Submit.x=30&Submit.y=5").concat("&ThisApplication=TrapList");
      con = (new URL(mibName)).openConnection();
      // The trap list is decoded as Windows-1252 rather than the platform default.
      isr = new InputStreamReader(con.getInputStream(), "Cp1252");
      in = new BufferedReader(isr);
      // Two-character separator placed after each kept line; sortTraps steps two characters past
      // its first character to reach the next line.
      byte[] crlfBytes = new byte[2];
      crlfBytes[0] = 13;
      crlfBytes[1] = 10;
      String lineSeparator = new String( crlfBytes );
      while((anItem = in.readLine()) != null)
      {
        if(anItem.indexOf(answer) != -1)
        {
          if(anItem.indexOf(">") != -1)
            continue;
          while((anItem = in.readLine()) != null)
          {
            if(anItem.indexOf(">") != -1)
              break;
          }
          continue;
        }
        if(anItem.compareTo(blank) != 0)
        {
          // Text from a double semicolon on is cut, keeping one semicolon as the end marker, e.g.
          // "Link Down;;x" becomes "Link Down;".
          int sep = anItem.indexOf(";;");
          if(sep != -1)
            alarmsb.append(anItem.substring(0, sep+1));
          else
            alarmsb.append(anItem);
          alarmsb.append(lineSeparator);
        }
      }
      // Drops the separator after the last line.
      alarmsb.setLength(alarmsb.length()-2);
      in.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   Start method for applet
   */
  public void init()
  {
    getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);

    // file keeps everything through the last slash; for a base whose "//" is at index 5 and whose
    // host part is 4 characters, slash2 is 4 and path is cut at 5+4+3 = 12, keeping scheme,
    // slashes, host and the following slash.
    file = path = getDocumentBase().toString();
    int slash = file.lastIndexOf(SLASH);
    file = file.substring (0, slash+1);
    int dslash = path.indexOf("//");
    int slash2 = path.substring(dslash+2).indexOf(SLASH);
    path = path.substring (0, dslash+slash2+3);
    /**
     get wizzard flag
     */
    if("no".equals(getParameter("Wizzard")))
      wizzard=false;
    else
      wizzard=true;
    /**
     Directory name, default is 'scripts'
     */
    cgi = getParameter("CGIDirectory");
    if(cgi == null)
      cgi="scripts";
    /**
     Provider application-name extension default is ".exe"
     */
    suff = getParameter("AppSuffix");
    if(suff == null)
      suff=".exe";
    /**
     Set up the executable name witch corresponding suffix
     */
    appli = cgi.concat(appl);appli = appli.concat(suff);appli = appli.concat("?AppSuffix=");appli = appli.concat(suff);
    mibappli = cgi.concat(mibappl);mibappli = mibappli.concat(suff);mibappli = mibappli.concat("?AppSuffix=");mibappli = mibappli.concat(suff);
    trapappli = cgi.concat(trapappl);trapappli = trapappli.concat(suff);trapappli = trapappli.concat("?");
    /**
     The trap directories are placed beside the directory given by the parameter Application
     */
    dir = dir.concat(getParameter("Application"));
    int cut = dir.lastIndexOf(SLASH);
    if(cut == -1)
      cut = dir.lastIndexOf("=");
    String base = dir.substring(0, cut+1);
    trapdir = base.concat(trapdir);
    mibdir = base.concat(mibdir);
    /**
     FetchDone is set once the traps have been fetched
     */
    FetchDone = false;
    removed = false;

    // Absolute positioning: each component's setBounds below fixes its place in the 743 by 344
    // area.
    getContentPane().setLayout(null);

    setSize(743,344);

    radioButtonGroup.setCheckboxGroup(Group1);

    // Group mode is on from the start, matching the group names start() loads into list1.
    radioButtonGroup.setState(true);

    radioButtonGroup.setLabel (jAppletOverviewBundle.getString("radioButtonGroup_label"));
    getContentPane().add (radioButtonGroup);
    radioButtonGroup.setBounds (16,50,86,36);

    radioButtonAlarm.setCheckboxGroup(Group1);

    radioButtonAlarm.setLabel (jAppletOverviewBundle.getString("radioButtonAlarm_label"));
    getContentPane().add (radioButtonAlarm);
    radioButtonAlarm.setBounds (16,84,72,36);

    radioButtonServer.setCheckboxGroup(Group1);

    radioButtonServer.setLabel (jAppletOverviewBundle.getString("radioButtonServer_label"));
    getContentPane().add (radioButtonServer);
    radioButtonServer.setBounds (16,120,74,36);

    radioButtonDestinatinon.setCheckboxGroup(Group1);

    radioButtonDestinatinon.setLabel (jAppletOverviewBundle.getString("radioButtonDestinatinon_label"));
    getContentPane().add (radioButtonDestinatinon);
    radioButtonDestinatinon.setBounds (16,156,94,36);

    // Four equal columns at x = 120, 276, 432 and 588, each 144 wide, under the matching labels.
    getContentPane().add (list1);
    list1.setBounds (120,48,144,240);

    getContentPane().add (list2);
    list2.setBounds (276,48,144,240);

    getContentPane().add (list3);
    list3.setBounds (432,48,144,240);

    getContentPane().add (list4);
    list4.setBounds (588,48,144,240);

    labelRoot.setText (jAppletOverviewBundle.getString("labelRoot_text"));
    getContentPane().add (labelRoot);
    labelRoot.setBounds (12,12,99,31);
    label1.setText (jAppletOverviewBundle.getString("label1_text"));
    getContentPane().add (label1);
    label1.setBounds (120,12,142,30);
    label2.setText (jAppletOverviewBundle.getString("label2_text"));
    getContentPane().add (label2);
    label2.setBounds (276,12,142,30);
    label3.setText (jAppletOverviewBundle.getString("label3_text"));
    getContentPane().add (label3);
    label3.setBounds (432,12,142,30);
    label4.setText (jAppletOverviewBundle.getString("label4_text"));
    getContentPane().add (label4);
    label4.setBounds (588,12,142,30);

    /**
     The check box only shows the state; its handler reverts every click.
     */
    checkboxEnabled.setLabel (jAppletOverviewBundle.getString("checkboxEnabled_label"));
    getContentPane().add (checkboxEnabled);
    checkboxEnabled.setBounds (24,264,77,23);
    buttonEnd.setLabel (jAppletOverviewBundle.getString("buttonEnd_label"));
    getContentPane().add (buttonEnd);
    buttonEnd.setBackground (Color.lightGray);
    buttonEnd.setBounds (24,300,98,26);

    // Without the wizard, End is hidden and Back is labelled as End, since its handler then goes
    // to the Start page too.
    if(!wizzard)
    {
      buttonEnd.setVisible(false);
      buttonBack.setLabel(jAppletOverviewBundle.getString("buttonEnd_label"));
    }
    else
    {
      buttonBack.setLabel(jAppletOverviewBundle.getString("buttonBack_label"));
    }
    getContentPane().add (buttonBack);
    buttonBack.setBackground (Color.lightGray);
    buttonBack.setBounds (144,300,98,26);
    buttonHelp.setLabel (jAppletOverviewBundle.getString("buttonHelp_label"));
    getContentPane().add (buttonHelp);
    buttonHelp.setBackground (Color.lightGray);
    buttonHelp.setBounds (636,300,98,26);
    /**
     The navigation buttons stay disabled until run() has finished
     */
    buttonBack.setEnabled(false);
    buttonEnd.setEnabled(false);

    // One SymItem serves all item sources; list3 and list4 get no listener, so selecting in them
    // does nothing.
    SymItem item = new SymItem();
    radioButtonGroup.addItemListener(item);
    radioButtonAlarm.addItemListener(item);
    radioButtonServer.addItemListener(item);
    radioButtonDestinatinon.addItemListener(item);
    SymAction action = new SymAction();
    buttonBack.addActionListener(action);
    buttonEnd.addActionListener(action);
    list1.addItemListener(item);
    list2.addItemListener(item);
    buttonHelp.addActionListener(action);
    checkboxEnabled.addItemListener(item);
    // Type-ahead search is wired to the first list only.
    SymKey key = new SymKey(this);
    list1.addKeyListener (key);
  }


  /**
   Method called when another item of the first list has been selected
   */
  private void list1_ItemStateChanged()
  {
    String listSelection;
    /**
     The selection was changed by a radio button handler, so we reset the suppress flag immediately
     */
    if(removed)
    {
      removed = false;
      return;
    }
    /**
     Check for any items inside of the list box, to be able to use a getSelctedItem method
     */
    listSelection = list1.getSelectedItem();
    // getSelectedItem gives null when nothing is selected, e.g. right after the list was emptied.
    if(listSelection == null)
      return;
    if(listSelection.length() == 0)
      return;

    // Each mode clears the right-hand columns and the checkbox before filling from the new
    // selection.
    if(radioButtonGroup.getState())
    {
      Remove2_3_4();
      checkboxEnabled.setState(false);
      FillAlarm(2,listSelection);
    }
    else
    {
      if(radioButtonAlarm.getState())
      {
        Remove2_3_4();
        checkboxEnabled.setState(false);
        FindGroupsForAlarm(listSelection);
      }
      else
      {
        if(radioButtonServer.getState())
        {
          Remove2_3_4();
          checkboxEnabled.setState(false);
          FindGroupsForServer(listSelection);
        }
        else
        {
          if(radioButtonDestinatinon.getState())
          {
            Remove2_3_4();
            checkboxEnabled.setState(false);
            FindGroupsForDest(listSelection);
          }
        }
      }
    }
  }

  /**
   * Type-ahead search: keys typed within a second of each other build a prefix, and the first
   * list1 item starting with it, ignoring case, is selected and loaded; e.g. "s" then "e" selects
   * the first item beginning "se".
   */
  void list1_KeyPressed (KeyEvent e)
  {
    int keyCode;
    int listItems;
    int idx;
    boolean found = false;
    // Restarting delays the timer's clearing of search until a second after this key.
    myTimer.restart();
    keyCode = e.getKeyCode();
    switch(keyCode)
    {
      // Arrow keys leave the search text alone and are left to the list's own navigation.
      case KeyEvent.VK_UP:
      case KeyEvent.VK_DOWN:
      case KeyEvent.VK_LEFT:
      case KeyEvent.VK_RIGHT:
        return;
      default:
    }
    // getKeyText gives the key's name, such as "A", so search stores lowercase names of the keys
    // pressed.
    search = search.concat(KeyEvent.getKeyText(e.getKeyCode()));
    search = search.toLowerCase();
    idx=0;
    for(listItems = 0; listItems < list1.getItemCount(); listItems++)
    {
      if(list1.getItem(listItems).toLowerCase().startsWith(search))
      {
        found = true;
        idx = listItems;
        break;
      }
    }
    // With no match the prefix is dropped, so the next key starts a new search.
    if(!found)
      search = "";
    else
    {
      list1.select(idx);
      // AWT's select() fires no item event, so the selection handler is called directly to load
      // the other columns.
      list1_ItemStateChanged();
    }
    return;
  }

  /**
   Method is always executed when another group have been selected
   */
  private void list2_ItemStateChanged (ItemEvent event)
  {
    // In group mode FillAlarm already filled all columns from list1, so a second-list choice only
    // resets the checkbox.
    if(radioButtonGroup.getState())
    {
      checkboxEnabled.setState(false);
    }
    else
    {
      if(radioButtonAlarm.getState())
      {
        list3.removeAll();
        list4.removeAll();
        checkboxEnabled.setState(false);
        // 4 skips the group query: servers go to list3 and destinations to list4.
        FillAlarm(4,list2.getSelectedItem());
      }
      else
      {
        if(radioButtonServer.getState())
        {
          list3.removeAll();
          list4.removeAll();
          checkboxEnabled.setState(false);
          // 3 lists group rows in list3 and skips the server query.
          FillAlarm(3,list2.getSelectedItem());
        }
        else
        {
          if(radioButtonDestinatinon.getState())
          {
            list3.removeAll();
            list4.removeAll();
            checkboxEnabled.setState(false);
            // 1 puts group rows in list4 and servers in list3, and loads no destinations.
            FillAlarm(1,list2.getSelectedItem());
          }
        }
      }
    }
  }

  /**
   * Timer tick: resets the type-ahead prefix.
   */
  private void myTimer_ActionPerformed (ActionEvent event)
  {
    search = "";
  }

  /**
   The radio button 'Alarms' has been pressed. This is one of the four possibilities in the selection matrix
   */
  private void radioButtonAlarm_ItemStateChanged (ItemEvent event)
  {
    /**
     The traps are fetched only the first time
     */
    if(!FetchDone)
    {
      fetchTraps();
      FetchDone = true;
    }
    list1.select(0);
    label1.setText(jAppletOverviewBundle.getString("label1_text_2"));
    label2.setText(jAppletOverviewBundle.getString("label2_text_2"));
    label3.setText(jAppletOverviewBundle.getString("label3_text_2"));
    label4.setText(jAppletOverviewBundle.getString("label4_text_2"));
    // The selection made just above is discarded here; sortTraps selects again after refilling.
    list1.removeAll();
    Remove2_3_4();
    checkboxEnabled.setState(false);
    // Rebuilds list1 from alarmsb in sorted order and selects its first entry.
    sortTraps();
    FindGroupsForAlarm( list1.getSelectedItem());
  }

  /**
   The radio button 'Destinations' has been pressed
   */
  private void radioButtonDestinatinon_ItemStateChanged (ItemEvent event)
  {
    list1.select(0);
    label1.setText(jAppletOverviewBundle.getString("label1_text_4"));
    label2.setText(jAppletOverviewBundle.getString("label2_text_4"));
    label3.setText(jAppletOverviewBundle.getString("label3_text_4"));
    label4.setText(jAppletOverviewBundle.getString("label4_text_4"));
    list1.removeAll();
    Remove2_3_4();
    checkboxEnabled.setState(false);
    /**
     Gather the destinations of all destination types
     */
    GetDestinations();
    if(list1.getItemCount() != 0)
    {
      list1.select(0);
      FindGroupsForDest( list1.getSelectedItem());
    }
  }

  /**
   Radio button 'Groups' has been pressed
   */
  private void radioButtonGroup_ItemStateChanged (ItemEvent event)
  {
    list1.select(0);
    label1.setText (jAppletOverviewBundle.getString("label1_text_1"));
    label2.setText (jAppletOverviewBundle.getString("label2_text_1"));
    label3.setText (jAppletOverviewBundle.getString("label3_text_1"));
    label4.setText (jAppletOverviewBundle.getString("label4_text_1"));
    list1.removeAll();
    Remove2_3_4();
    checkboxEnabled.setState(false);
    // Loads group names; FillAlarm(2) then fills the other three columns for the first group.
    FillGroup(1);
    list1.select(0);
    FillAlarm(2,list1.getSelectedItem());
  }

  /**
   Radio button 'Server' has been pressed
   */
  private void radioButtonServer_ItemStateChanged(ItemEvent event)
  {
    list1.select(0);
    label1.setText (jAppletOverviewBundle.getString("label1_text_3"));
    label2.setText (jAppletOverviewBundle.getString("label2_text_3"));
    label3.setText (jAppletOverviewBundle.getString("label3_text_3"));
    label4.setText (jAppletOverviewBundle.getString("label4_text_3"));
    list1.removeAll();
    Remove2_3_4();
    checkboxEnabled.setState(false);
    // Ends with the first server selected, and its groups are listed in the second column.
    GetServerlistNodes();
    FindGroupsForServer( list1.getSelectedItem());
  }

  /**
   Selects the first group and enables the navigation buttons; runs on the event thread, as the user's handlers do.
   */
  public void run()
  {
    // Queued by start() with invokeLater, so it runs on the event thread after list1 holds the
    // groups.
    if(list1.getItemCount() > 0)
    {
      list1.select(0);
      list2.removeAll();
      FillAlarm(2,list1.getItem(0));
    }
    buttonBack.setEnabled(true);
    buttonEnd.setEnabled(true);
    // From here the timer clears the type-ahead text each second.
    myTimer.start();
  }

  /**
   Method sorts the list into alphabetical order
   */
  private void sortTraps()
  {
    int from = 0;
    int sep;
    int cr;
    int end;
    int k;
    // Works on a copy of the trap text; list1 is expected to be empty so the sorted insert starts
    // fresh.
    String text = new String(alarmsb);
    showStatus(jAppletOverviewBundle.getString("sorting_a"));
    while((sep = text.indexOf(MIB, from)) != -1)
    {
      // skip the marker and the following line break
      sep += MIB.length() + 2;
      // Inside a section, each description starts two characters after a line break and ends at
      // the next semicolon.
      while((cr = text.indexOf('\r', sep)) != -1)
      {
        end = text.indexOf(SEM, cr);
        // Stops at the next section when a marker lies between the line break and the semicolon;
        // the outer loop then resumes from sep and finds that marker.
        if(end != -1 && text.substring(cr,end).indexOf(MIB) == -1)
        {
          /**
           See, where to put this item (description of trap) and if it is already in
           */
          int itemCount = list1.getItemCount();
          boolean found = false;
          // Sorted insert by String.compareTo, so the order is case-sensitive and exact duplicates
          // are skipped.
          for(k=0;k<itemCount;k++)
          {
            if((cr-cr-2) == 0)
            {
              found = true;
              break;
            }
            if(list1.getItem(k).compareTo(text.substring(cr+2, end)) == 0)
            {
              found = true;
              break;
            }
            if(list1.getItem(k).compareTo(text.substring(cr+2, end)) > 0)
            {
              list1.add(text.substring(cr+2, end), k);
              found = true;
              break;
            }
          }
          if(!found)
          {
            list1.add(text.substring(cr+2, end));
          }
          // Continue scanning after this description's semicolon.
          from = sep = end;
          continue;
        }
        else
        {
          break;
        }
      }
      // Moves the marker search past the current section.
      from = sep;
    }
    /**
     set pointer to first entry in list and show message
     */
    list1.select(0);
    // Clears the sorting message set at the start.
    showStatus(" ");
  }

  /**
   Method executed when the applet is started; fills the first list with the groups.
   */
  public void start()
  {
    // Loads the groups for the initial group mode; this runs on the thread calling start and
    // blocks on the query.
    list1.removeAll();
    FillGroup(1);
    /**
     Now select the first group once the applet is shown
     */
    javax.swing.SwingUtilities.invokeLater(this);
  }

  /**
   * Routes button and timer events by source; an instance is both the timer's listener and the
   * buttons' listener.
   */
  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == buttonBack)
        buttonBack_ActionPerformed (event);
      else if (object == buttonEnd)
        buttonEnd_ActionPerformed (event);
      else if (object == buttonHelp)
        buttonHelp_ActionPerformed (event);
      else if (object == myTimer)
        myTimer_ActionPerformed (event);
    }
  }

  /**
   * Static nested class, so it reaches list1 and the key handler through the reference passed in.
   */
  static class SymKey extends KeyAdapter
  {
    private final JAppletOverview applet;
    SymKey (JAppletOverview appletVar)
    {
      applet = appletVar;
    }
    public void keyPressed (KeyEvent event)
    {
      Object object = event.getSource();
      if (object == applet.list1)
        applet.list1_KeyPressed (event);
    }
  }

  /**
   * Routes item events from the radio buttons, the first two lists and the checkbox by comparing
   * the source.
   */
  class SymItem implements ItemListener
  {
    public void itemStateChanged(ItemEvent event)
    {
      Object object = event.getSource();
      if (object == radioButtonGroup)
        radioButtonGroup_ItemStateChanged (event);
      else if (object == radioButtonAlarm)
        radioButtonAlarm_ItemStateChanged (event);
      else if (object == radioButtonServer)
        radioButtonServer_ItemStateChanged (event);
      else if (object == radioButtonDestinatinon)
        radioButtonDestinatinon_ItemStateChanged (event);
      else if (object == list1)
        list1_ItemStateChanged();
      else if (object == list2)
        list2_ItemStateChanged (event);
      else if (object == checkboxEnabled)
        checkboxEnabled_ItemStateChanged (event);
    }
  }
}
