/*
 * Applet form for editing one mail-forwarding setting, which it reads and writes by building GET
 * requests to a DBAsciiAccess CGI program on the page's own host and parsing the line-per-value
 * responses. On start it fills the time-model list. Then, on the event thread, it loads an
 * existing record or a string of previously encoded fields from the "edittext" parameter, checks
 * whether default properties exist for the chosen mail method, and validates the form. Every edit
 * runs checkInput, which enables OK and the test button only when the required fields are filled
 * and those properties exist. The other buttons either save and return to the mail list page or
 * pass the current fields to other pages in the URL fragment, all using the static path, file and
 * appli strings built in init.
 */
import java.awt.TextArea;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;

public class JAppletMailSettings extends JApplet implements Runnable
{

    java.awt.Label  labelDescription = new java.awt.Label();
    java.awt.Label  labelSubject = new java.awt.Label();
    java.awt.Label  labelMailTo = new java.awt.Label();
    java.awt.Label  labelCc = new java.awt.Label();
    java.awt.Label  labelmessage = new java.awt.Label();
    java.awt.Label  labelTimeModel = new java.awt.Label();
    
    java.awt.TextField  textFieldDescription = new java.awt.TextField();
    java.awt.TextField  textFieldSubject = new java.awt.TextField();
    java.awt.TextField  textFieldMailTo = new java.awt.TextField();
    java.awt.TextField  textFieldCc = new java.awt.TextField();
    /**
     * Rows and columns are 0 because init sizes the area with setBounds under the null layout.
     */
    java.awt.TextArea  textAreaMessage = new java.awt.TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
    java.awt.Choice  choiceTimeModel = new java.awt.Choice();
    
    java.awt.Button  buttonProperties = new java.awt.Button();
    java.awt.Button  buttonMAPI = new java.awt.Button();
    java.awt.Button  buttonTestAddress = new java.awt.Button();
    java.awt.Button  buttonTmSetting = new java.awt.Button();
    java.awt.Button  buttonOk = new java.awt.Button();
    java.awt.Button  buttonCancel = new java.awt.Button();
    java.awt.Button  buttonPrint = new java.awt.Button();
    java.awt.Button  buttonHelp = new java.awt.Button();

    
    /**
     * True only when checkInput last found every required field filled and got set;
     * buttonOk_ActionPerformed refuses to save otherwise.
     */
    boolean ok                   = false;
    /**
     * Result of the latest GetProperties call, i.e. whether the server reported default properties
     * for the current mail method; checkInput treats false as an invalid form.
     */
    boolean got                  = false;

    /**
     * A response line containing this marker opens a markup comment; every reader skips that line
     * and, if it lacks '>', all following lines up to and including the first one that has '>'.
     */
    static final String  answer = "<!";

	//Parts of the DBAsciiAccess request URLs
	static final String  appl = "/DBAsciiAccess";

	/**
	 * Not final: init appends the Application parameter, and every request URL places the result
	 * right after appli.
	 */
	String  dir  = "Application=";
	/**
	 * The Action value selects the server operation (Show reads, Set writes, New creates), and
	 * each is followed directly by the table or application name the caller appends.
	 */
	static final String  impath  = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	static final String  impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String  impath_new = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
	static final String  Body = "DBAsciiAccessBody";
	static final String  DB = "&DBElement=";
	static final String  Value = "&DBValue=";
	/**
	 * List ends with an empty UserValue and the table parameter, so the table name appended next
	 * completes a query; User leaves UserValue open for name--value pairs.
	 */
	static final String  List = "&DBList=snism&UserValue=&DBTableList=";
	static final String  User = "&DBList=snism&UserValue=";
	static final String  Table = "&DBTableList=";
	static final String  Sort = "&Sorting=";
    /**
     * Appended after every name--value pair inside UserValue.
     */
    static final String  CrLf = "%2C%2C";
	
	//Mail Settings
    static final String  grouptext = "grouptext";
	/**
	 * Table names used in the queries; AF_MailS holds the settings edited here, and GetProperties
	 * picks one of the two property tables by mail method.
	 */
	static final String  AF_MailS  = "AlarmFwd_MailSetting";
	static final String  AF_MailP  = "AlarmFwd_MailProperties";
	static final String  AF_SMTPP  = "AlarmFwd_SMTPProperties";
	static final String  AF_Entry  = "AlarmFwd_Entry";
	/**
	 * Field separator of the string built by encodeSettings and split by resetSetting; it is 10
	 * characters long, which is why resetSetting skips i+10 characters after each match.
	 */
	static final String  MM = "%252B%252B";
	/**
	 * Replaces each newline of the message in SaveSettings before the message is URL-encoded.
	 */
	static final String  NM = "%250D%250A";
	static final String  Empty = "";
	static final String  SLASH = "/";
	/**
	 * Joins a field name to its value inside UserValue, and separates the values in the print
	 * preview fragment.
	 */
	static final String  S = "--";
	/**
	 * Static scratch variable holding the current response line in every reader method.
	 */
	static String anItem = "";
	
	/**
	 * These strings are static, so all instances of this class in one class loader share them; url
	 * is rebuilt from path at the start of every request.
	 */
	static String  url = "";
	static String  file = "";
	static String  path = "";
	static String  appli = "";
	static String  cgi = "";
	static String  suff = "";
	
	/**
	 * True for the MAPI method; kept in step with buttonMAPI's label by the toggle, resetSetting
	 * and setSettingForEdit.
	 */
	boolean  MAPI  = false;
	/**
	 * Set by every checkInput call and cleared after loading and when saving; while set, Print
	 * first shows a save hint instead of the preview.
	 */
	boolean  print_changed = false;

	/**
	 * Loaded once when the class initializes; all label texts, including the MAPI and SMTP texts
	 * compared below, come from it, so a missing bundle makes class initialization fail.
	 */
	static ResourceBundle JAppletMailSettingsBundle = ResourceBundle.getBundle("JAppletMailSettingsBundle");

  
	//Methode for opening new Documents
	  private void CallURL(String urlString, boolean newwin, boolean nav)
	  {
		URL newpage;

		  try {
			  // MalformedURLException is an IOException, so a bad address is only printed and
			  // nothing opens.
			  newpage = new URL(urlString);
		  	// With nav the page goes to the window named AddressOK, so TestAddress and Print reuse
		  	// one window; otherwise a new unnamed window is used, and without newwin the applet's
		  	// own page is replaced.
		  	if(newwin)
		  	{
				if(nav)
					getAppletContext().showDocument(newpage,"AddressOK");
				else
		  			getAppletContext().showDocument(newpage,"_blank");
		  	}
		  	else
		  	{
		  		getAppletContext().showDocument(newpage);
		  	}
		  } catch (IOException e) {
			  e.printStackTrace();
		  }
	  }
	 //Calling DBAscii to look whether default properties exist for the chosen mail method
     private boolean GetProperties(boolean methode)
     {
		// Counts data lines; the answer is taken from the second one.
		int i = 1;

		try
		{

			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			if(methode)
				url = url.concat(AF_MailP);
			else
				url = url.concat(AF_SMTPP);
			url = url.concat(DB);
			url = url.concat("Description");
			url = url.concat(Value);
			url = url.concat("default");
			url = url.concat(List);
			if(methode)
				url = url.concat(AF_MailP);
			else
				url = url.concat(AF_SMTPP);
		    
	        URL program_url = new URL(url);
			URLConnection program = program_url.openConnection();
			// Caching is turned off so each call reaches the server instead of reusing an earlier
			// response.
			program.setDefaultUseCaches(false);
			program.setUseCaches(false);

	        InputStreamReader in = new InputStreamReader(program.getInputStream());
	        BufferedReader data = new BufferedReader(in);

			while((anItem = data.readLine()) != null)
			{
				if(anItem.indexOf(answer) != -1)
				{
					if(anItem.indexOf(">") == -1)
					{
						while((anItem = data.readLine()) != null && anItem.indexOf(">") == -1);
					}					
				}
				else
				{
					// Example: lines "<!-- a", "b -->", "Desc", "x" skip the first two, "Desc"
					// raises i to 2, and "x" returns true; an empty second data line returns
					// false.
					if(i == 2)
					{
						data.close();
						if(anItem.length() != 0)
							return true;
						else
							return false;
	            	}
            	 i=i+1;
           		}
           	 }
			data.close();
         }
		 catch(Exception e) {e.printStackTrace();}
		 // Reached when the response has fewer than two data lines or the request fails, so errors
		 // and missing properties both count as absent.
		 return false;
	 }
	
	
	//Generate the TimeModels
	public void GetTM()
	{
		// Cleared first because start, and so this method, can run more than once.
		choiceTimeModel.removeAll();

		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat("AlarmFwd_TMNameSetting");
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			// DBValue is left empty and Sorting at the end is empty too, so the request asks for
			// the time-model list without a filter value.
			url = url.concat(List);
			url = url.concat("AlarmFwd_TMSetting");
			url = url.concat(Sort);
			
	        URL program_url = new URL(url);
			URLConnection program = program_url.openConnection();
			program.setDefaultUseCaches(false);
			program.setUseCaches(false);

	        InputStreamReader in = new InputStreamReader(program.getInputStream());
	        BufferedReader data = new BufferedReader(in);

			while((anItem = data.readLine()) != null)
			{
				if(anItem.indexOf(answer) != -1)
				{
					if(anItem.indexOf(">") == -1)
					{
						while((anItem = data.readLine()) != null && anItem.indexOf(">") == -1);
					}					
				}
	            else
		       	{
	            	// Empty lines are not offered as time models.
	            	if(anItem.compareTo(Empty) != 0)
	            		choiceTimeModel.addItem(anItem);
	            }
            }
	        data.close();
	      }
	      catch(Exception e) {e.printStackTrace();}
	      
	      try
	      {
		      // select(0) throws IllegalArgumentException on an empty list; the exception is
		      // ignored and the choice stays empty.
		      choiceTimeModel.select(0);
		  }
		  catch(IllegalArgumentException e) {}
	   }
	
	  //Saveing all Settings
	  private boolean SaveSettings()
	  {
		int i = 0;
		// Cleared before the requests, so it stays cleared even if the save then fails.
		print_changed = false;

		try
		{
			String  Mess = textAreaMessage.getText();
			// Each pass replaces the first remaining newline with NM, e.g. "a\nb" becomes "a" + NM
			// + "b"; the loop ends because NM contains no newline.
			while((i = Mess.indexOf("\n")) != -1)
			{
				Mess = (Mess.substring(0,i).concat(NM)).concat(Mess.substring(i+1,Mess.length()));
			}
			// Writes every field of the setting into AF_MailS as name--value pairs, each followed
			// by CrLf; only the first response line is read, and it is discarded.
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath_set);
			url = url.concat("AlarmFwd_MailSettingReturn");
			url = url.concat(Body);
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat((URLEncoder.encode(textFieldDescription.getText())));
			url = url.concat(Table);
			url = url.concat(AF_MailS);
			url = url.concat(User);
			url = url.concat(("description").concat(S));
			url = url.concat(URLEncoder.encode(textFieldDescription.getText()));
			url = url.concat(CrLf);
			url = url.concat(("address").concat(S));
			url = url.concat(URLEncoder.encode(textFieldMailTo.getText()));
			url = url.concat(CrLf);
			url = url.concat(("message").concat(S));
			url = url.concat(URLEncoder.encode(Mess));
			url = url.concat(CrLf);
			url = url.concat(("timemodel").concat(S));
			url = url.concat(URLEncoder.encode(choiceTimeModel.getSelectedItem()));
			url = url.concat(CrLf);
			url = url.concat(("cc").concat(S));
			url = url.concat(URLEncoder.encode(textFieldCc.getText()));
			url = url.concat(CrLf);
			url = url.concat(("subject").concat(S));
			url = url.concat(URLEncoder.encode(textFieldSubject.getText()));
			url = url.concat(CrLf);
			url = url.concat(("typ").concat(S));
			// The method label is appended without URL encoding, unlike the other values.
			url = url.concat(buttonMAPI.getLabel());
			url = url.concat(CrLf);
		    
	        URL program_url = new URL(url);
			URLConnection program = program_url.openConnection();
			program.setDefaultUseCaches(false);
			program.setUseCaches(false);

	        InputStreamReader in = new InputStreamReader(program.getInputStream());
	        BufferedReader data = new BufferedReader(in);

			data.readLine();
	        data.close();
	      }
	      catch(Exception e) {e.printStackTrace(); showStatus(e.toString()); return false;}
	
  	      // A failed first request has already returned false, leaving the user on this page. An
  	      // editable description means a new setting, so two more requests link it to its group.
  	      if(textFieldDescription.isEditable())
	      {
			try
	    	{
			    // Creates an AlarmFwd_Mail record whose Description is the page's grouptext
			    // parameter and whose MailName is the new description.
			    url = path;
				url = url.concat(appli);
				url = url.concat(dir);
				url = url.concat(impath_new);
				url = url.concat(Body);
				url = url.concat(DB);
				url = url.concat("Description");
				url = url.concat(Value);
				url = url.concat(URLEncoder.encode(getParameter(grouptext)));
				url = url.concat(Table);
				url = url.concat("AlarmFwd_Mail");
	    		url = url.concat(User);
	    		url = url.concat("Description--");
				url = url.concat(URLEncoder.encode(getParameter(grouptext)));
				url = url.concat(CrLf);
				url = url.concat("MailName--");
				url = url.concat(URLEncoder.encode(textFieldDescription.getText()));
				url = url.concat(CrLf);
	    		
		        URL program_url = new URL(url);
				URLConnection program = program_url.openConnection();
				program.setDefaultUseCaches(false);
				program.setUseCaches(false);
	
		        InputStreamReader in = new InputStreamReader(program.getInputStream());
		        BufferedReader data = new BufferedReader(in);

				data.readLine();
			    data.close();
			    
	
			    // Then sets NumDestMails to MM in the group's AF_Entry record.
			    url = path;
				url = url.concat(appli);
				url = url.concat(dir);
				url = url.concat(impath_set);
				url = url.concat(Body);
				url = url.concat(DB);
				url = url.concat("Description");
				url = url.concat(Value);
    			url = url.concat(URLEncoder.encode(getParameter(grouptext)));
				url = url.concat(List);
				url = url.concat(AF_Entry);
				url = url.concat(User);
				url = url.concat("NumDestMails--");
				url = url.concat(MM);
				url = url.concat(CrLf);
	    			    
		        URL program_url2 = new URL(url);
				URLConnection program2 = program_url2.openConnection();
				program2.setDefaultUseCaches(false);
				program2.setUseCaches(false);
	
		        InputStreamReader in2 = new InputStreamReader(program2.getInputStream());
		        BufferedReader data2 = new BufferedReader(in2);

				data2.readLine();
			    data2.close();
			}
			catch(Exception e) {e.printStackTrace();}
		}
		// Errors in the two linking requests are only printed; the save still counts as
		// successful.
		return true;
 	}
	
	//buttonCancel
	private void buttonCancel_ActionPerformed(java.awt.event.ActionEvent event)
	{
		// Returns to Mail.html with the group text as fragment, without saving.
		String newUrl = file.concat("Mail.html");
		newUrl = newUrl.concat("#");
		newUrl = newUrl.concat(getParameter(grouptext));
		CallURL(newUrl,false,false);
	}
	
	//buttonHelp
	private void buttonHelp_ActionPerformed(java.awt.event.ActionEvent event)
	{
		// Help opens in a new unnamed window, leaving the form in place.
		String newUrl = file.concat("MailSettingsHelp.html");
		CallURL(newUrl,true,false);
	}
	
	//buttonMAPI
	private void buttonMAPI_ActionPerformed(java.awt.event.ActionEvent event)
	{
		// The label, not the MAPI field, decides the direction: the MAPI text switches to SMTP,
		// and any other text switches to MAPI.
		if(buttonMAPI.getLabel().compareTo(JAppletMailSettingsBundle.getString("buttonMAPI_label")) == 0)
		{
			MAPI = false;
			buttonMAPI.setLabel(JAppletMailSettingsBundle.getString("buttonSMTP_label"));
		}
		else
		{
			MAPI = true;
			buttonMAPI.setLabel(JAppletMailSettingsBundle.getString("buttonMAPI_label"));
		}
		// Properties are queried again for the new method so checkInput can disable OK when none
		// exist.
		got = GetProperties(MAPI);
		checkInput();
	}
	
	// buttonOk
	private void buttonOk_ActionPerformed(java.awt.event.ActionEvent event)
	{
    	String newUrl = "";

    	// Clicks are ignored until checkInput has accepted the form.
    	if(ok == false)
    		return;

		if(!SaveSettings())
			return;
				
    	newUrl = file.concat("Mail.html");
    	newUrl = newUrl.concat("#");
    	newUrl = newUrl.concat(getParameter(grouptext));
    	// For a new setting the URL-encoded description follows '?' after the fragment, e.g.
    	// Mail.html#Group?My+Mail.
    	if(textFieldDescription.isEditable())
    	{
    		newUrl = newUrl.concat("?");
    		newUrl = newUrl.concat(URLEncoder.encode(textFieldDescription.getText()));
    	}
    	CallURL(newUrl,false,false);
	}

	//Printing Mail Settings
	private void buttonPrint_ActionPerformed(java.awt.event.ActionEvent event)
	{
		String newUrl;
		// The first Print after an edit only opens the save hint page and clears the flag, so a
		// second click opens the preview.
		if(print_changed)
		{
			newUrl = file.concat("savehintprint.htm");
			CallURL(newUrl,true,true);
			print_changed = false;
		}
		else
		{
			
		  	// Builds description--subject--mailto--cc--message--timemodel--method-- with the
		  	// message's newlines turned into spaces; the values are appended as typed, not
		  	// URL-encoded.
		  	newUrl = textFieldDescription.getText().concat(S);
		  	newUrl = (newUrl.concat(textFieldSubject.getText())).concat(S);
		  	newUrl = (newUrl.concat(textFieldMailTo.getText())).concat(S);
		  	newUrl = (newUrl.concat(textFieldCc.getText())).concat(S);


			int i = 0;
			String  Mess = textAreaMessage.getText();
			while((i = Mess.indexOf("\n")) != -1)
			{
				Mess = (Mess.substring(0,i).concat(" ")).concat(Mess.substring(i+1,Mess.length()));
			}
		  	newUrl = newUrl.concat(Mess);
		  	newUrl = newUrl.concat(S);
		  	newUrl = newUrl.concat(choiceTimeModel.getSelectedItem());
		  	newUrl = newUrl.concat(S);
			// Writes the MAPI text when the label matches it and the SMTP text for any other
			// label.
			if(buttonMAPI.getLabel().compareTo(JAppletMailSettingsBundle.getString("buttonMAPI_label")) == 0)
				newUrl = newUrl.concat(JAppletMailSettingsBundle.getString("buttonMAPI_label"));
			else
				newUrl = newUrl.concat(JAppletMailSettingsBundle.getString("buttonSMTP_label"));
		  	newUrl = newUrl.concat(S);
			// The whole string becomes the fragment of PrintPrevMailSet.html, opened in the
			// AddressOK window.
			String headLine = file.concat("PrintPrevMailSet.html");
		    headLine = headLine.concat("#");
		    headLine = headLine.concat(newUrl);
			CallURL(headLine,true,true);
		}
	}
	
	//buttonProperties
	private void buttonProperties_ActionPerformed(java.awt.event.ActionEvent event)
	{
		String newUrl = "";

		// MAPI picks MailProperties.html, otherwise SMTPProperties.html; after '?' the current
		// form follows in the encodeSettings layout that resetSetting parses.
		if(MAPI)
			newUrl = file.concat("MailProperties.html");
		else
			newUrl = file.concat("SMTPProperties.html");
		newUrl = newUrl.concat("#");
		newUrl = newUrl.concat(getParameter(grouptext));
		newUrl = newUrl.concat("?");
		newUrl = newUrl.concat(encodeSettings());
		CallURL(newUrl,false,false);
	}
	
	//Sending a test mail to the entered address
	private void buttonTestAddress_ActionPerformed(java.awt.event.ActionEvent event)
	{
		String result = "";
		String  newUrl = "";
		// The AddressOK window is opened with ?0 before the request and opened again with the
		// result and ?1 afterwards.
		newUrl = file.concat("AddressOK.html");
		newUrl = newUrl.concat("?0");
		CallURL(newUrl,true,true);
	    
		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			// Uses the Set action with DoTestMail; the record path is built from RootPath,
			// RootDirectory, Application and a fixed uid/1/Test tail, joined by %2F.
			url = url.concat(impath_set);
			url = url.concat("DoTestMail");
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat(List);
			url = url.concat(AF_MailS);
			url = url.concat("&DBPath=");
			// String.valueOf turns a missing parameter into the text null.
			url = url.concat((String.valueOf(getParameter("RootPath"))).concat("%2F"));
			url = url.concat((String.valueOf(getParameter("RootDirectory"))).concat("%2F"));
			url = url.concat(getParameter("Application"));
			url = url.concat("%2Fuid%2F1%2FTest");
			url = url.concat("&ParameterList=&UserValue=");
			url = url.concat("description--TestMail");
			url = url.concat(CrLf);
			url = url.concat(("address").concat(S));
			url = url.concat(URLEncoder.encode(textFieldMailTo.getText()));
			url = url.concat(CrLf);
			url = url.concat(("message").concat(S));
			url = url.concat("TestMail");
			url = url.concat(CrLf);
			url = url.concat(("subject").concat(S));
			url = url.concat(URLEncoder.encode(textFieldSubject.getText()));
			url = url.concat(CrLf);
			url = url.concat(("typ").concat(S));
			url = url.concat(buttonMAPI.getLabel());
			url = url.concat(CrLf);
		    
	        URL program_url = new URL(url);
			URLConnection program = program_url.openConnection();
			program.setDefaultUseCaches(false);
			program.setUseCaches(false);
	
	        InputStreamReader in = new InputStreamReader(program.getInputStream());
	        BufferedReader data = new BufferedReader(in);
			while((anItem = data.readLine()) != null)
			{
				if(anItem.indexOf(answer) != -1)
				{
					if(anItem.indexOf(">") == -1)
					{
						while((anItem = data.readLine()) != null && anItem.indexOf(">") == -1);
					}					
				}
	            else
		       	{
	            	// All non-empty data lines are joined without separators into result.
	            	if(anItem.compareTo(Empty) != 0)
	            		result = result.concat(anItem);
	            }
            }
			data.close();
		}
		catch(Exception e) {e.printStackTrace();}
		
		// Also runs after a failed request, then with an empty result.
		newUrl = file.concat("AddressOK.html");
		newUrl = newUrl.concat("#");
		newUrl = newUrl.concat(result);
		newUrl = newUrl.concat("?1");
		CallURL(newUrl,true,true);
	}

	//buttonTimeModel
	private void buttonTmSetting_ActionPerformed(java.awt.event.ActionEvent event)
	{
		String  newUrl = "";
		newUrl = file.concat("TimeModel.html");
		newUrl = newUrl.concat("#");
		newUrl = newUrl.concat(getParameter(grouptext));
		// The fragment carries the group text, then ?m and the encodeSettings string.
		newUrl = newUrl.concat("?m");
		newUrl = newUrl.concat(encodeSettings());
		CallURL(newUrl,false,false);
	}
	  
	  //checking al necesary fields are filled
  	 private void checkInput()
  	 {
		// Every call marks the form as changed for Print, including the one made while loading;
		// run clears the flag afterwards.
		print_changed = true;
	 	ok = true;
	 	// Cc and the time model are not checked; got must also be true, so a method without
	 	// default properties blocks OK and the test mail.
	 	if(textFieldDescription.getText().length() == 0)
	 		ok = false;
	 	if(textFieldSubject.getText().length() == 0)
	 		ok = false;
	 	if(textFieldMailTo.getText().length() == 0)
	 		ok = false;
	 	if(textAreaMessage.getText().length() == 0)
	 		ok = false;
		if(got == false)
	 		ok = false;
	  	if(ok)
	  	{
			buttonOk.setEnabled(true);
			buttonTestAddress.setEnabled(true);
	    }
	    else
	    {
			buttonOk.setEnabled(false);
			buttonTestAddress.setEnabled(false);
	    }
	  }

	private void choiceTimeModel_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		checkInput();
	}

	/**
	 * Decode the URL-encoded string specified by <code>s</code>. Escaped
	 * bytes are taken as ISO-8859-1 and the result is converted with the
	 * platform's default encoding.
	 * @param s the string to decode
	 * @return the decoded string
	 */

	public String decode(String s) throws Exception {
		StringBuffer sbuf = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			int ch = -1;
			char c = s.charAt(i);
			switch (c) {
			// A plus sign becomes a space.
			case '+':
				sbuf.append(' ');
				break;
			case '%':
				try {
					// Parses the two hex digits after the percent sign, e.g. "41" gives 65, and i
					// += 2 skips them. Non-hex digits raise IllegalArgumentException; fewer than
					// two characters after the sign raise StringIndexOutOfBoundsException.
					ch = Integer.parseInt(s.substring(i + 1, i + 3), 16);
				}
				catch (NumberFormatException e) {
					throw new IllegalArgumentException();
				}
				i += 2;
				sbuf.append((char)ch);
				break;
			default:
				sbuf.append(c);
				break;
			}
		}
		// Each char so far holds one byte value; ISO-8859-1 turns them back into the same bytes,
		// and the platform default charset then decodes those bytes, so multi-byte text depends on
		// that charset.
		byte[] bytes  = sbuf.toString().getBytes("8859_1");
		return new String(bytes);
	}

	private String encodeSettings()
	{
  		String newUrl;
  		
  		// Layout: MM, flag 1 for an editable description or 0, then MM before each URL-encoded
  		// value in the order description, mail to, message, time model, cc, subject, method label;
  		// resetSetting reads the same order, so both must change together.
  		if(textFieldDescription.isEditable())
			newUrl = MM.concat("1");
		else
			newUrl = MM.concat("0");
		newUrl = (newUrl.concat(MM)).concat(URLEncoder.encode(textFieldDescription.getText()));
		newUrl = (newUrl.concat(MM)).concat(URLEncoder.encode(textFieldMailTo.getText()));
		newUrl = (newUrl.concat(MM)).concat(URLEncoder.encode(textAreaMessage.getText()));
		newUrl = (newUrl.concat(MM)).concat(URLEncoder.encode(choiceTimeModel.getSelectedItem()));
		newUrl = (newUrl.concat(MM)).concat(URLEncoder.encode(textFieldCc.getText()));
		newUrl = (newUrl.concat(MM)).concat(URLEncoder.encode(textFieldSubject.getText()));
		newUrl = (newUrl.concat(MM)).concat(URLEncoder.encode(buttonMAPI.getLabel()));
		return newUrl;
	 }
	 	

	public void init(){
				
		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
		
  		path = getDocumentBase().toString();
  		file = path;
  		
		int i = file.lastIndexOf(SLASH);
		file = file.substring(0,i+1);
		
		i = path.indexOf("//");
		
		int j = (path.substring(i+2)).indexOf(SLASH);
		
		path = path.substring(0,i+j+3);
		
		//CGI-Directory defaults to SCRIPTS
		cgi = getParameter("CGIDirectory");
		// A missing parameter falls back to the default.
		if(cgi == null)
			cgi = "scripts";
		//CGI-Suffix defaults to .EXE
		suff = getParameter("AppSuffix");
		if(suff == null)
			suff = ".exe";
		      		
  		// With defaults appli is scripts/DBAsciiAccess.exe?, and every request URL is path + appli
  		// + dir + query.
  		appli = cgi.concat(appl);  		
  		appli = appli.concat(suff);
  		appli = appli.concat("?");
		
		// Application name from the HTML page
	    dir = dir.concat(getParameter("Application"));
		
		// Null layout: every component is placed by the setBounds calls below, within the 468 by
		// 363 area.
		getContentPane().setLayout(null);
		setSize(468,363);
		labelDescription.setText(JAppletMailSettingsBundle.getString("labelDescription_text"));
		getContentPane().add(labelDescription);
		labelDescription.setBounds(12,24,80,24);
		labelSubject.setText(JAppletMailSettingsBundle.getString("labelSubject_text"));
		getContentPane().add(labelSubject);
		labelSubject.setBounds(12,60,80,23);
		labelMailTo.setText(JAppletMailSettingsBundle.getString("labelMailTo_text"));
		getContentPane().add(labelMailTo);
		labelMailTo.setBounds(12,96,74,25);
		labelCc.setText(JAppletMailSettingsBundle.getString("labelCc_text"));
		getContentPane().add(labelCc);
		labelCc.setBounds(12,132,80,25);
		labelmessage.setText(JAppletMailSettingsBundle.getString("labelmessage_text"));
		getContentPane().add(labelmessage);
		labelmessage.setBounds(12,180,76,23);
		labelTimeModel.setText(JAppletMailSettingsBundle.getString("labelTimeModel_text"));
		getContentPane().add(labelTimeModel);
		labelTimeModel.setBounds(12,276,83,27);
		getContentPane().add(textFieldDescription);
		textFieldDescription.setBounds(96,24,254,28);
		getContentPane().add(textFieldSubject);
		textFieldSubject.setBounds(96,60,254,28);
		getContentPane().add(textFieldMailTo);
		textFieldMailTo.setBounds(96,96,254,28);
		getContentPane().add(textFieldCc);
		textFieldCc.setBounds(96,132,254,28);
		getContentPane().add(textAreaMessage);
		textAreaMessage.setBounds(96,168,348,98);
		getContentPane().add(choiceTimeModel);
		choiceTimeModel.setBounds(96,276,252,25);

		// Decide to look for SMTP or MAPI mailserver
		String mapi = "MAPI";	
		buttonMAPI.setLabel(JAppletMailSettingsBundle.getString("buttonSMTP_label"));
		// The MAPI button is added only when the bundle's MAPI text is exactly MAPI and the suffix
		// is .exe; otherwise it is never shown, cannot be clicked and keeps the SMTP label.
		if(mapi.compareTo(JAppletMailSettingsBundle.getString("buttonMAPI_label")) == 0 && suff.compareTo(".exe") == 0)
		{
			getContentPane().add(buttonMAPI);
			buttonMAPI.setBackground(java.awt.Color.lightGray);
			buttonMAPI.setBounds(360,24,89,24);
		}
		buttonProperties.setLabel(JAppletMailSettingsBundle.getString("buttonProperties_label"));
		getContentPane().add(buttonProperties);
		buttonProperties.setBackground(java.awt.Color.lightGray);
		buttonProperties.setBounds(360,60,89,24);
		// Properties, Test, Time model and OK start disabled; run enables Properties and Time
		// model, and checkInput decides OK and Test.
		buttonProperties.setEnabled(false);
		buttonTestAddress.setLabel(JAppletMailSettingsBundle.getString("buttonTestAddress_label"));
		getContentPane().add(buttonTestAddress);
		buttonTestAddress.setBackground(java.awt.Color.lightGray);
		buttonTestAddress.setBounds(360,96,89,24);
		buttonTestAddress.setEnabled(false);
		buttonTmSetting.setLabel(JAppletMailSettingsBundle.getString("buttonTmSetting_label"));
		getContentPane().add(buttonTmSetting);
		buttonTmSetting.setBackground(java.awt.Color.lightGray);
		buttonTmSetting.setBounds(360,276,89,24);
		buttonOk.setLabel(JAppletMailSettingsBundle.getString("buttonOk_label"));
		buttonOk.setEnabled(false);
		buttonTmSetting.setEnabled(false);
		getContentPane().add(buttonOk);
		buttonOk.setBackground(java.awt.Color.lightGray);
		buttonOk.setBounds(12,324,73,26);
		buttonCancel.setLabel(JAppletMailSettingsBundle.getString("buttonCancel_label"));
		getContentPane().add(buttonCancel);
		buttonCancel.setBackground(java.awt.Color.lightGray);
		buttonCancel.setBounds(108,324,73,26);
		buttonPrint.setLabel(JAppletMailSettingsBundle.getString("buttonPrint_label"));
		getContentPane().add(buttonPrint);
		buttonPrint.setBackground(java.awt.Color.lightGray);
		buttonPrint.setBounds(204,324,100,26);
		buttonHelp.setLabel(JAppletMailSettingsBundle.getString("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(java.awt.Color.lightGray);
		buttonHelp.setBounds(372,324,73,26);

		// One listener per event kind routes events by source; the text fields also get action
		// listeners, but SymAction has no branch for them.
		SymAction symAction = new SymAction();
		buttonOk.addActionListener(symAction);
		buttonCancel.addActionListener(symAction);
		buttonPrint.addActionListener(symAction);
		buttonProperties.addActionListener(symAction);
		buttonMAPI.addActionListener(symAction);
		buttonTestAddress.addActionListener(symAction);
		textFieldDescription.addActionListener(symAction);
		textFieldSubject.addActionListener(symAction);
		textFieldMailTo.addActionListener(symAction);

		SymText aSymText = new SymText();
		textAreaMessage.addTextListener(aSymText);
		textFieldDescription.addTextListener(aSymText);
		textFieldSubject.addTextListener(aSymText);
		textFieldMailTo.addTextListener(aSymText);
		buttonTmSetting.addActionListener(symAction);
		buttonHelp.addActionListener(symAction);
		SymItem lSymItem = new SymItem();
		choiceTimeModel.addItemListener(lSymItem);
	}
	
	private void resetSetting(String url)
	{
		try
		{
			// The input starts with MM, so skipping 10 characters leaves the flag; for MM + "1" +
			// MM + "Desc" + MM + ..., org_url starts with "1" and substring(11) skips the flag and
			// the next MM, leaving "Desc" + MM + ....
			String org_url = url.substring(10);

			if(org_url.substring(0,1).compareTo("0") == 0)
				textFieldDescription.setEditable(false);
			else
				textFieldDescription.setEditable(true);
			url = org_url.substring(11);

			// Each step takes the text before the next MM, decodes it and skips past the
			// 10-character separator.
			int i = url.indexOf(MM);
			textFieldDescription.setText(decode(url.substring(0,i)));
			url = (url.substring(i+10));
			i = url.indexOf(MM);
			textFieldMailTo.setText(decode(url.substring(0,i)));
			url = url.substring(i+10);
			i = url.indexOf(MM);
			textAreaMessage.setText(decode(url.substring(0,i)));
			url = url.substring(i+10);
			i = url.indexOf(MM);
			// Selecting by name needs the time models already loaded, which start does before
			// queuing run; a name not in the list is ignored.
			choiceTimeModel.select(decode(url.substring(0,i)));
			url = url.substring(i+10);
			i = url.indexOf(MM);
			textFieldCc.setText(decode(url.substring(0,i)));
			url = url.substring(i+10);
			i = url.indexOf(MM);
			textFieldSubject.setText(decode(url.substring(0,i)));
			url = url.substring(i+10);
			// Whatever remains after the subject's separator is used as the label, without
			// decoding, and decides MAPI.
			buttonMAPI.setLabel(url);
			if(url.compareTo(JAppletMailSettingsBundle.getString("buttonMAPI_label")) == 0)
				MAPI = true;
			else
				MAPI = false;

		}
		catch(Exception e)
		{
			// An exception, such as a missing separator making indexOf return -1, stops parsing
			// and leaves the fields set so far.
			e.printStackTrace();
		}
	}

	public void run()
	{
		// Runs on the event dispatch thread, queued by start.
		String edittext = getParameter("edittext");
	
		// Defaults to SMTP; a loaded setting may switch it.
		MAPI = false;
		//If edittext includes values, these values are put into all fields
		if(edittext != null && edittext.length() > 0)
		{
			// A value starting with MM is an encodeSettings string; any other value is looked up
			// on the server as a description.
			if(edittext.startsWith(MM))
				resetSetting(edittext);
			else
				setSettingForEdit(edittext);
		}
		buttonTmSetting.setEnabled(true);
		buttonProperties.setEnabled(true);
		// Properties are checked for the method the loaded setting chose.
		got = GetProperties(MAPI);
		checkInput();
		// Cleared after checkInput so a freshly loaded form can be printed at once.
		print_changed = false;
	}
      	
	
	//A profile from available profiles is selected
	private void setSettingForEdit(String page)
	{
		int i = 1;
		try
		{
			// Show request on AF_MailS for the record whose description equals page, which is
			// appended as given.
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			url = url.concat(impath);
			url = url.concat(AF_MailS);
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat(page);
			url = url.concat(List);
			url = url.concat(AF_MailS);
			url = url.concat(Sort);
	
	        URL program_url = new URL(url);
			URLConnection program = program_url.openConnection();
			program.setDefaultUseCaches(false);
			program.setUseCaches(false);
	
	        InputStreamReader in = new InputStreamReader(program.getInputStream());
	        BufferedReader data = new BufferedReader(in);
	        
	        while((anItem = data.readLine()) != null)
			{
				if(anItem.indexOf(answer) != -1)
				{
					if(anItem.indexOf(">") == -1)
					{
						while((anItem = data.readLine()) != null && anItem.indexOf(">") == -1);
					}
				}
		        else
	    	    {
					// Data lines map by position: 1 description, 2 mail to, 3 message, 4 time
					// model, 5 cc, 6 subject, 7 method label; later lines only advance the
					// counter.
					if(i == 1)
						textFieldDescription.setText(anItem);
					else if(i == 2)
						textFieldMailTo.setText(anItem);
					else if(i == 3)
					{
						int j = 0;
						// Each %0D%0A in the stored message becomes a newline, skipping the 6
						// characters of the escape.
						while((j = anItem.indexOf("%0D%0A")) != -1)
						{
							anItem = ((anItem.substring(0,j)).concat("\n")).concat(anItem.substring(j+6,anItem.length()));
						}
						textAreaMessage.setText(anItem);		
					}
					else if(i == 4)
						choiceTimeModel.select(anItem);
					else if(i == 5)
						textFieldCc.setText(anItem);
					else if(i == 6)
						textFieldSubject.setText(anItem);
					else if(i == 7)
					{
						buttonMAPI.setLabel(anItem);
						if(anItem.compareTo(JAppletMailSettingsBundle.getString("buttonMAPI_label")) == 0)
							MAPI = true;
						else
							MAPI = false;
					}									
	           		i=i+1;
	           	}
	        }
			// Locking the description marks the setting as existing, so SaveSettings skips the
			// linking requests; after an exception this line is skipped and the description stays
			// editable.
			textFieldDescription.setEditable(false);
		}
		catch(Exception e) {e.printStackTrace();}
	}
    


	public void start() {     
		// Filled synchronously first so the time-model names exist before run selects one.
		GetTM();

 	    // invokeLater runs run on the event dispatch thread after pending events, since the applet
 	    // is its own Runnable.
 	    javax.swing.SwingUtilities.invokeLater(this);
	}
	
	/**
	 * Each text handler only revalidates the form.
	 */
	private void textAreaMessage_TextValueChanged(java.awt.event.TextEvent event)
	{
		checkInput();
	}
	
	private void textFieldDescription_TextValueChanged(java.awt.event.TextEvent event)
	{
		checkInput();
	}
	
	private void textFieldMailTo_TextValueChanged(java.awt.event.TextEvent event)
	{
		checkInput();
	}
	
	private void textFieldSubject_TextValueChanged(java.awt.event.TextEvent event)
	{
		checkInput();
	}

	/**
	 * Dispatches by the identity of the source; sources with no branch are ignored.
	 */
	class SymAction implements java.awt.event.ActionListener
    {
    	public void actionPerformed(java.awt.event.ActionEvent event)
    	{
    		Object object = event.getSource();
                if (object == buttonOk)
                    buttonOk_ActionPerformed(event);
         	else if (object == buttonCancel)
                   	buttonCancel_ActionPerformed(event);
         	else if (object == buttonProperties)
                   	buttonProperties_ActionPerformed(event);
         	else if (object == buttonMAPI)
                   	buttonMAPI_ActionPerformed(event);
         	else if (object == buttonTestAddress)
                   	buttonTestAddress_ActionPerformed(event);
         	else if (object == buttonTmSetting)
                   	buttonTmSetting_ActionPerformed(event);
         	else if (object == buttonPrint)
                  	buttonPrint_ActionPerformed(event);
         	else if (object == buttonHelp)
                   	buttonHelp_ActionPerformed(event);
    	}
    }

	/**
	 * Routes the message and the three required fields to their handlers; Cc has no text listener,
	 * so typing there neither revalidates nor marks the form changed.
	 */
	class SymText implements java.awt.event.TextListener
 	{
    	public void textValueChanged(java.awt.event.TextEvent event)
    	{
    		Object object = event.getSource();
    		if (object == textAreaMessage)
    			textAreaMessage_TextValueChanged(event);
    		else if (object == textFieldDescription)
    			textFieldDescription_TextValueChanged(event);
        	else if (object == textFieldSubject)
            	textFieldSubject_TextValueChanged(event);
		    else if (object == textFieldMailTo)
    			textFieldMailTo_TextValueChanged(event);
    	}
    }
    
    /**
     * Time-model changes also revalidate the form and mark it changed.
     */
    class SymItem implements java.awt.event.ItemListener
    {
    	public void itemStateChanged(java.awt.event.ItemEvent event)
 		{
     		Object object = event.getSource();
     		if (object == choiceTimeModel)
     			choiceTimeModel_ItemStateChanged(event);
    	}
   	}
}
