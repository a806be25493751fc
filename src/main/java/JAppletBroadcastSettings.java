/*
 * Shows a settings form and loads and saves its values through HTTP GET requests to a CGI program
 * on the host the applet page came from. init derives the page directory, host root and CGI prefix
 * from the document base and applet parameters, then lays out the widgets. start fills the
 * time-model list, then queues run on the event thread, which pre-fills the form either from a
 * server record or from a marker-prefixed string in the edittext parameter. Every edit calls
 * checkInput, which enables OK. SaveSettings sends the form back, and the buttons open other pages
 * relative to the document directory, carrying values in the URL fragment.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;

public class JAppletBroadcastSettings extends JApplet implements Runnable {


	Label labelDescription = new Label();
	TextField textFieldDescription = new TextField();
	Label label1 = new Label();
	TextArea textArea1 = new TextArea();
	Label labelTM = new Label();
	Choice choiceTM = new Choice();
	Button buttonTMSettings = new Button();
	Button buttonOK = new Button();
	Button buttonCancel = new Button();
	Button buttonPrint = new Button();
	Button buttonHelp = new Button();
	Label labelMode = new Label();
	/**
	 * Group1 makes the three checkboxes act as radio buttons, so at most one of them is selected;
	 * the mode written by save and by the time-model button comes from whichever one is set.
	 */
	Checkbox radioButtonUser = new Checkbox();
	CheckboxGroup Group1 = new CheckboxGroup();
	Checkbox radioButton1 = new Checkbox();
	Checkbox radioButton2 = new Checkbox();
	/**
	 * Address field; init makes it non-editable, and only the user-mode handler makes it editable.
	 */
	TextField textField1 = new TextField();
	/**
	 * Result of the last checkInput; it mirrors the enabled state of buttonOK.
	 */
	boolean ok = false;
	/**
	 * Stays false until run has finished pre-filling, so checkInput keeps OK disabled while the
	 * initial load is pending.
	 */
	boolean got = false;
	/**
	 * Set by every checkInput call. It is cleared at the start of a save and at the end of run.
	 * While it is set, the print button opens a hint page instead of the preview.
	 */
	boolean print_changed = false;
	
 
  /**
   * Supplies every label text; getString throws MissingResourceException if a key is absent from
   * the bundle.
   */
  static ResourceBundle jAppletBroadcastSettingsBundle = ResourceBundle.
                                         getBundle("JAppletBroadcastSettingsBundle");
	
	
	/**
	 * In server responses, a line containing this starts a block that the readers skip. The block
	 * ends on the same line if that line also holds ">", otherwise at the next line that holds
	 * ">".
	 */
	static final String	answer	= "<!";
	static final String	appl 	= "/DBAsciiAccess";
	/**
	 * Instance field, unlike its neighbours; init appends the Application parameter to it once per
	 * applet instance.
	 */
	String	dir		= "Application=";
	/**
	 * The three query prefixes differ only in their Action value: Show for reads, Set for updates
	 * and New for creating an entry.
	 */
	static final String impath="&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	static final String impath_set="&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String impath_new="&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
	static final String Body="DBAsciiAccessBody";
	static final String DB="&DBElement=";
	static final String Value="&DBValue=";
	static final String List="&DBList=snism&UserValue=&DBTableList=";
	static final String User="&DBList=snism&UserValue=";
	static final String Table="&DBTableList=";
	static final String Sort="&Sorting=";
	static final String CrLf="%2C%2C";
	static final String AF_Broadcast="AlarmFwd_Broadcast";
	static final String AF_BroadcastS="AlarmFwd_BroadcastSetting";
	static final String AF_Entry="AlarmFwd_Entry";
	static final String edittext="edittext";
	static final String MM="%252B%252B";
	static final String NM="%250D%250A";
	static final String S="--";
        static final String EXE=".exe";
        static final String Empty="";
        static final String SLASH="/";
	/**
	 * These statics are shared by every instance of this class in the same class loader. url and
	 * anItem are overwritten by each request builder and reader, so they hold only the last value.
	 */
	static String anItem="";
	static String url="";
	static String file = "";
	static String path = "";

    static         String appli="";
    static         String cgi = "";
    static         String suff = "";

	/**
	 * Asks the browser to navigate, either replacing this page or opening a "_blank" window. A
	 * malformed address raises MalformedURLException, an IOException, which is only printed.
	 */
	private void CallURL(String address, boolean newWindow){
			try{
				URL target=new URL(address);
				if(newWindow)
		  	           this.getAppletContext().showDocument(target,"_blank");
				else this.getAppletContext().showDocument(target);
			}
			catch(IOException e){
				e.printStackTrace();
			}
		}
		
	/**
	 * Rebuilds choiceTM from a Show request. Each non-empty response line outside a skipped block
	 * becomes one entry, in the order the server sends them.
	 */
	public void GetTM(){
		choiceTM.removeAll();
		try {
			 url=path;
			 url=url.concat(appli);
			 url=url.concat(dir);
			 url=url.concat(impath);
			 url=url.concat("AlarmFwd_TMNameSetting");
			 url=url.concat(DB);
			 url=url.concat("description");
			 url=url.concat(Value);
			 url=url.concat(List);
			 url=url.concat("AlarmFwd_TMSetting");
			 url=url.concat(Sort);
			URL target=new URL(url);
	  		URLConnection connection=target.openConnection();
			// setDefaultUseCaches also changes the default for connections opened later, not just
			// this one.
			connection.setDefaultUseCaches(false);
	  		connection.setUseCaches(false);
			InputStreamReader input=new InputStreamReader(connection.getInputStream());
			BufferedReader reader=new BufferedReader(input);
			while((anItem=reader.readLine())!=null){
				if(anItem.indexOf(answer)!=-1){
					if(anItem.indexOf(">") != -1)
					  continue;
					while((anItem=reader.readLine())!=null)
					  if(anItem.indexOf(">") != -1)
					    break;
					continue;
				}
				// Blank lines are dropped, so the list never holds an empty entry.
				if(anItem.compareTo("")!=0)
					choiceTM.addItem(anItem);
			}
			reader.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// With an empty list, select(0) throws IllegalArgumentException, which is ignored so the
		// form still shows.
		try{
			choiceTM.select(0);
		} catch (IllegalArgumentException e) {
		}
	}
	
	/**
	 * Returns false only if the first Set request fails, and then it shows the error in the status
	 * bar so the OK handler stays on the page. Failures in the later creation requests are
	 * printed, but the method still returns true.
	 */
	private boolean SaveSettings(){
		print_changed = false;
		String message;
		try{
			int pos=0;
			message=textArea1.getText();
			// Each "\n" is replaced by NM before encoding. Example: "a\nb" becomes "a" + NM + "b",
			// and URLEncoder then encodes the "%" signs of NM once more.
			while((pos= message.indexOf("\n")) != -1)
				 message=message.substring(0,pos).concat(NM).concat(message.substring(pos+1,message.length()));
         	        url=path;
         	        url=url.concat(appli);
         	        url=url.concat(dir);
			url=url.concat(impath_set);
			url=url.concat(AF_Broadcast+"SettingReturn");
         	        url=url.concat(Body);
         	        url=url.concat(DB);
			url=url.concat("description");
			url=url.concat(Value);
        	        url=url.concat(URLEncoder.encode(textFieldDescription.getText()));
         	        url=url.concat(Table);
        	        url=url.concat(AF_Broadcast+"Setting");
			url=url.concat(User);
			url=url.concat("description"+S);
	                url=url.concat(URLEncoder.encode(textFieldDescription.getText()));
			url=url.concat(CrLf);
			url=url.concat("address"+S);
	                url=url.concat(URLEncoder.encode(textField1.getText()));
			url=url.concat(CrLf);
			url=url.concat("message"+S);
	                url=url.concat(URLEncoder.encode(message));
			url=url.concat(CrLf);
			url=url.concat("timemodel"+S);
  	                // On an empty time-model list, getSelectedItem returns null and
  	                // URLEncoder.encode throws a NullPointerException, so the save fails through
  	                // the catch below.
  	                url=url.concat(URLEncoder.encode(choiceTM.getSelectedItem()));
			url=url.concat(CrLf);
			url=url.concat("mode"+S);
			// If none of the three boxes is selected, the mode value is sent empty.
			if(radioButtonUser.getState()) url=url.concat("user");
			else if(radioButton1.getState()) url=url.concat("all");
			else if(radioButton2.getState()) url=url.concat("session");
			url=url.concat(CrLf);

			URL target=new URL(url);
	  		URLConnection connection=target.openConnection();
			connection.setDefaultUseCaches(false);
	  		connection.setUseCaches(false);
			InputStreamReader input=new InputStreamReader(connection.getInputStream());
			BufferedReader reader=new BufferedReader(input);
			reader.readLine();
			reader.close();
		}
		catch(Exception e){
			e.printStackTrace();
			showStatus(e.toString());
			return false;
		}
	        // The description stays editable only when no existing record was loaded, since
	        // setSettingForEdit turns editing off. In that case a New request creates the entry,
	        // and a second request updates NumDestBroadcasts.
	        if (textFieldDescription.isEditable()){
        	        try {
                	         url=path;
                         	url=url.concat(appli);
                         	url=url.concat(dir);
                         	url=url.concat(impath_new);
                         	url=url.concat(Body);
			        url=url.concat(DB);
			        url=url.concat("Description");
			        url=url.concat(Value);
			        // A missing grouptext parameter makes encode throw here; the catch below only
			        // prints it, and the save still counts as a success.
			        url=url.concat(URLEncoder.encode(getParameter("grouptext")));
			        url=url.concat(Table);
			        url=url.concat(AF_Broadcast);
			        url=url.concat(User);
			        url=url.concat("Description"+S);
			        url=url.concat(URLEncoder.encode(getParameter("grouptext")));
			        url=url.concat(CrLf);
			        url=url.concat("BroadcastName"+S);
	                        url=url.concat(URLEncoder.encode(textFieldDescription.getText()));
			        url=url.concat(CrLf);
			        URL target=new URL(url);
                		URLConnection connection=target.openConnection();
			        connection.setDefaultUseCaches(false);
                		connection.setUseCaches(false);
			        InputStreamReader input=new InputStreamReader(connection.getInputStream());
			        BufferedReader reader=new BufferedReader(input);
			        reader.readLine();
			        reader.close();
		 		// A separate URL variable is used so that the shared static url keeps the New
		 		// request.
		 		String seturl = path;
		 		seturl = seturl.concat(appli);
		 		seturl = seturl.concat(dir);
		 		seturl = seturl.concat(impath_set);
		 		seturl = seturl.concat(Body);
		        	seturl = seturl.concat(DB);
		        	seturl = seturl.concat("Description");
		        	seturl = seturl.concat(Value);
		        	seturl = seturl.concat(URLEncoder.encode(getParameter("grouptext")));
		        	seturl = seturl.concat(List);
		        	seturl = seturl.concat(AF_Entry);
		        	seturl = seturl.concat(User);
		        	seturl = seturl.concat("NumDestBroadcasts"+S);
		        	seturl = seturl.concat(MM);
		        	seturl = seturl.concat(CrLf);
		        	URL countURL=new URL(seturl);
		        	URLConnection countConnection=countURL.openConnection();
		        	countConnection.setDefaultUseCaches(false);
		 		countConnection.setUseCaches(false);			
		        	InputStreamReader countInput=new InputStreamReader(countConnection.getInputStream());
		        	BufferedReader countReader=new BufferedReader(countInput);
		        	countReader.readLine();
		        	countReader.close();
		        }
		       catch(Exception e){
		        	e.printStackTrace();
		        }
        	}
		return true;
	}
	
	/**
	 * Returns to Broadcast.html with the grouptext parameter as its fragment, without saving.
	 */
	private void buttonCancel_ActionPerformed(ActionEvent e){
		String page=file.concat("Broadcast.html");
		page=page.concat("#");
		page=page+getParameter("grouptext");
		CallURL(page,false);
	}
	
	private void buttonHelp_ActionPerformed(ActionEvent e){
		String page=file.concat("BroadcastSettingsHelp.html");
		CallURL(page,true);
	}
	
/**
 * Navigates only after a successful save. It appends "?" and the encoded description after the
 * fragment, so the target page receives both values.
 */
private void buttonOK_ActionPerformed(ActionEvent e){

	if(!SaveSettings())
		return;
	String page=file.concat("Broadcast.html");
	page=page.concat("#");
	page=page+getParameter("grouptext");
	page=page.concat("?");
     	page=page.concat(URLEncoder.encode(textFieldDescription.getText()));
	CallURL(page,false);
}
	
	/**
	 * Builds a preview string of fields joined by S and places it unencoded in the fragment.
	 * Example: description "A", message "x\ny", time model "T", second mode → "A--x y--T--" +
	 * label + "-- - --".
	 */
	private void buttonPrint_ActionPerformed(ActionEvent e){
		String url = Empty;
		String text = Empty;
		String message= Empty;
		int pos;

		// After an unsaved change, the first click only opens the hint page and clears the flag,
		// so a second click shows the preview.
		if(print_changed){
			url = file.concat("savehintprint.htm");
			CallURL(url,true);
			print_changed = false;
			return;
		}

		text=textFieldDescription.getText().concat(S);
			message=textArea1.getText();
		// Newlines become spaces so the message stays on one line inside the fragment.
		while((pos= message.indexOf("\n")) != -1)
			 message=message.substring(0,pos).concat(" ").concat(message.substring(pos+1,message.length()));
			text=text.concat(message).concat(S).concat(choiceTM.getSelectedItem()).concat(S);
		if(radioButtonUser.getState()) text=text.concat(jAppletBroadcastSettingsBundle.
                                                            getString("radioButtonUser_label")).concat(S).concat(textField1.getText());
		else if(radioButton1.getState()) text=text.concat(jAppletBroadcastSettingsBundle.
                                                            getString("radioButton1_label")).concat(S).concat(" - ");
		else if(radioButton2.getState()) text=text.concat(jAppletBroadcastSettingsBundle.
                                                            getString("radioButton2_label")).concat(S).concat(" - ");
		text=text.concat(S);
		url=file.concat("PrintPrevBroadSet.html");
		url=url.concat("#");
		url=url.concat(text);
		CallURL(url,true);
	}
		
		/**
		 * Opens TimeModel.html and carries the whole form in the fragment: after "?b", MM comes
		 * before each of six values (editable flag, description, address, message, time model,
		 * mode). resetSetting parses this layout when it comes back in the edittext parameter.
		 */
		private void buttonTMSettings_ActionPerformed(ActionEvent e) {
			String url = file.concat("TimeModel.html");
			url = url.concat("#");
			url = url.concat(getParameter("grouptext"));
			url = url.concat("?b");
			url = url.concat(MM);
			// "1" marks a new, still-editable description and "0" an existing one; resetSetting
			// reads this single character.
			if(textFieldDescription.isEditable())
				url = url.concat("1");
			else
				url = url.concat("0");
			url = url.concat(MM);
			url = url.concat(URLEncoder.encode(textFieldDescription.getText()));
			url = url.concat(MM);
			url = url.concat(URLEncoder.encode(textField1.getText()));
			url = url.concat(MM);
			url = url.concat(URLEncoder.encode(textArea1.getText()));
			url = url.concat(MM);
			url = url.concat(URLEncoder.encode(choiceTM.getSelectedItem()));
			url = url.concat(MM);
			if (radioButtonUser.getState()) url = url.concat("user");
			else if (radioButton1.getState()) url = url.concat("all");
			else if (radioButton2.getState()) url = url.concat("session");
			CallURL(url,false);
			return;
		}
	
	/**
	 * OK needs a non-empty description, an address when user mode is selected, and a finished
	 * initial load. Any call also marks the form as changed for printing.
	 */
	private void checkInput(){
		ok=true;
		print_changed = true;
		if(textFieldDescription.getText().length()==0)
			ok=false;
		String adr=textField1.getText();
		if(radioButtonUser.getState() && adr.length()==0)
			ok=false;
		if(!got)
			ok=false;
		if(ok)
			buttonOK.setEnabled(true);
		else buttonOK.setEnabled(false);
	}
	
	private void choiceTM_ItemStateChanged(ItemEvent e) {
		checkInput();
	}

/**
 * Reverses form encoding: "+" becomes a space and "%XX" becomes the char with that hex value. The
 * final round trip through ISO-8859-1 bytes reads the result in the platform charset, so "%C3%A9"
 * gives "é" under a UTF-8 default. A non-hex pair throws IllegalArgumentException; a "%" near the
 * end throws StringIndexOutOfBoundsException.
 */
public String decode(String str) throws Exception {
	
    StringBuffer outBuf=new StringBuffer();
    for( int p=0; p<str.length(); p++ ) {
        switch( str.charAt(p) ) {
           case '+': outBuf.append(' '); break;
           case '%':try {
                        outBuf.append((char)Integer.parseInt(str.substring(p+1,p+3),16)); p+=2;
                    }
                    catch( NumberFormatException e ) {
                        throw new IllegalArgumentException(); 
                    }
                    break;
           default:  outBuf.append(str.charAt(p)); break;
        }
    }
    String result=outBuf.toString();
    byte[] bytes = result.getBytes("8859_1");
 return new String(bytes);
 	
  }	
	
	public void init(){
	 	
		this.getRootPane().putClientProperty( "defeatSystemEventQueueCheck", Boolean.TRUE);

		// file keeps everything up to the last slash of the document URL, and path keeps the
		// scheme and host.
		file=path=getDocumentBase().toString();
		int p=file.lastIndexOf(SLASH);
		file=file.substring(0,p+1);
		// keep scheme and host up to and including the first slash after "//"
		int p1=path.indexOf("//");
		int p2=path.substring(p1+2).indexOf(SLASH);
		path=path.substring(0,p2+p1+3);
	
                // Both parameters are optional. Their defaults give appli =
                // "scripts/DBAsciiAccess.exe?", and request URLs are built as path + appli + dir +
                // query.
                cgi=getParameter("CGIDirectory");
                if(cgi==null) cgi="scripts";
                suff=getParameter("AppSuffix");
                if(suff==null) suff=EXE;

                appli=cgi.concat(appl);
                appli=appli.concat(suff);
                appli=appli.concat("?");

      		// String.concat throws NullPointerException if the Application parameter is missing,
      		// so init then fails.
      		dir=dir.concat(getParameter("Application"));

			// With a null layout, each widget is placed by its setBounds call.
			getContentPane().setLayout(null);
			setSize(426,331);
			labelDescription.setText(jAppletBroadcastSettingsBundle.
                                             getString("labelDescription_text"));
			getContentPane().add(labelDescription);
			labelDescription.setBounds(7,24,84,24);
			getContentPane().add(textFieldDescription);
			textFieldDescription.setBounds(132,24,264,28);
			label1.setText(jAppletBroadcastSettingsBundle.
                                       getString("label1_text"));
			getContentPane().add(label1);
			label1.setBounds(7,60,125,24);
			getContentPane().add(textArea1);
			textArea1.setBounds(132,60,264,60);
			labelTM.setText(jAppletBroadcastSettingsBundle.
                                        getString("labelTM_text"));
			getContentPane().add(labelTM);
			labelTM.setBounds(7,132,84,24);
			getContentPane().add(choiceTM);
			choiceTM.setBounds(132,132,166,25);
			buttonTMSettings.setLabel(jAppletBroadcastSettingsBundle.
                                                  getString("buttonTMSettings_label"));
			getContentPane().add(buttonTMSettings);
			buttonTMSettings.setBackground(java.awt.Color.lightGray);
			buttonTMSettings.setBounds(314,132,82,24);
			buttonOK.setLabel(jAppletBroadcastSettingsBundle.
                                          getString("buttonOK_label"));
			// OK starts disabled; only checkInput enables it.
			buttonOK.setEnabled(false);
			getContentPane().add(buttonOK);
			buttonOK.setBackground(java.awt.Color.lightGray);
			buttonOK.setBounds(24,288,72,24);
			buttonCancel.setLabel(jAppletBroadcastSettingsBundle.
                                              getString("buttonCancel_label"));
			getContentPane().add(buttonCancel);
			buttonCancel.setBackground(java.awt.Color.lightGray);
			buttonCancel.setBounds(122,288,72,24);
			buttonPrint.setLabel(jAppletBroadcastSettingsBundle.
                                             getString("buttonPrint_label"));
			getContentPane().add(buttonPrint);
			buttonPrint.setBackground(java.awt.Color.lightGray);
			buttonPrint.setBounds(220,288,100,24);
			buttonHelp.setLabel(jAppletBroadcastSettingsBundle.
                                            getString("buttonHelp_label"));
			getContentPane().add(buttonHelp);
			buttonHelp.setBackground(java.awt.Color.lightGray);
			buttonHelp.setBounds(324,288,72,24);
			labelMode.setText(jAppletBroadcastSettingsBundle.
                                          getString("labelMode_text"));
			getContentPane().add(labelMode);
			labelMode.setBounds(7,180,72,24);
			radioButtonUser.setCheckboxGroup(Group1);
			radioButtonUser.setLabel(jAppletBroadcastSettingsBundle.
                                                 getString("radioButtonUser_label"));
			getContentPane().add(radioButtonUser);
			radioButtonUser.setBounds(132,180,53,24);
			radioButton1.setCheckboxGroup(Group1);
			// With the default suffix, all three mode boxes are shown and radioButton1 is
			// preselected. Otherwise radioButton1 is never added, radioButton2 takes its row and
			// is preselected.
			if(suff.compareTo(EXE)==0){
				radioButton1.setLabel(jAppletBroadcastSettingsBundle.
                                                      getString("radioButton1_label"));
				getContentPane().add(radioButton1);
				radioButton1.setBounds(132,216,164,24);
				radioButton2.setCheckboxGroup(Group1);
				radioButton2.setLabel(jAppletBroadcastSettingsBundle.
                                                      getString("radioButton2_label"));
				getContentPane().add(radioButton2);
				radioButton2.setBounds(132,252,176,24);
				radioButton1.setState(true);
			}
			else{
				radioButton2.setCheckboxGroup(Group1);
				radioButton2.setLabel(jAppletBroadcastSettingsBundle.
                                                      getString("radioButton2_label"));
				getContentPane().add(radioButton2);
				radioButton2.setBounds(132,216,176,24);
				radioButton2.setState(true);
			}
			getContentPane().add(textField1);
			textField1.setBounds(228,180,170,28);
			textField1.setEditable(false);
		// Listeners are attached after the initial setState calls, and programmatic setState does
		// not fire item events anyway.
		SymAction lAction =new SymAction();
		buttonTMSettings.addActionListener(lAction);
		buttonOK.addActionListener(lAction);
		buttonCancel.addActionListener(lAction);
		buttonPrint.addActionListener(lAction);
		buttonHelp.addActionListener(lAction);
		SymText lText =new SymText();
		textFieldDescription.addTextListener(lText);
		textField1.addTextListener(lText);
		SymItem lItem =new SymItem();
		radioButtonUser.addItemListener(lItem);
		radioButton1.addItemListener(lItem);
		radioButton2.addItemListener(lItem);
		choiceTM.addItemListener(lItem);

	}
		
	
	/**
	 * Leaving user mode clears and locks the address, so a stale address is not saved.
	 */
	private void radioButton1_ItemStateChanged(ItemEvent e) {
		textField1.setText("");
		textField1.setEditable(false);
		checkInput();

	}
	
	private void radioButton2_ItemStateChanged(ItemEvent e) {
		textField1.setText("");
		textField1.setEditable(false);
		checkInput();
	}
	
	/**
	 * The address is kept, not cleared, when returning to user mode.
	 */
	private void radioButtonUser_ItemStateChanged(ItemEvent e) {
		textField1.setEditable(true);
		checkInput();

	}
	
	// parses the MM-separated setting string built by buttonTMSettings_ActionPerformed
	private void resetSetting(String s) {
		String val;
		try{
			// The string starts with MM, which is 10 characters long, so the editable flag is at
			// index 10.
			val=s.substring(10);
			if(val.substring(0,1).compareTo("0")==0) textFieldDescription.setEditable(false);
			else textFieldDescription.setEditable(true);
			// Skips the one-character flag and the following 10-character MM, so val starts at the
			// description.
			val=val.substring(11);
			int pos1=val.indexOf(MM);
			s=val;
			val=s.substring(0,pos1);
			val=decode(val);
			textFieldDescription.setText(val);
			// pos1 + 10 steps past the MM after each field. If a field has no following MM,
			// indexOf returns -1, substring throws, and the remaining fields keep their values.
			val=s.substring(pos1+10);
			pos1=val.indexOf(MM);
			s=val;
			val=s.substring(0,pos1);
			val=decode(val);
			textField1.setText(val);
			val=s.substring(pos1+10);
			pos1=val.indexOf(MM);
			s=val;
			val=s.substring(0,pos1);
			val=decode(val);
			textArea1.setText(val);
			val=s.substring(pos1+10);
			pos1=val.indexOf(MM);
			s=val;
			val=s.substring(0,pos1);
			val=decode(val);
			choiceTM.select(val);
			// The last field has no trailing MM, so the rest of the string is the mode.
			val=s.substring(pos1+10);
			s=val;
			// "all" maps to radioButton1 only when init added it; otherwise radioButton2 is the
			// box shown in that row.
			if(s.compareTo("all")==0) {
				if(suff.compareTo(EXE)==0) radioButton1.setState(true);
				else radioButton2.setState(true);
				textField1.setEditable(false);
			}
			else if(s.compareTo("user")==0) {
				radioButtonUser.setState(true);
				textField1.setEditable(true);
			}
			else if(s.compareTo("session")==0) {
				radioButton2.setState(true);
				textField1.setEditable(false);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs on the event thread through invokeLater from start, after GetTM has already filled
	 * choiceTM, so the time model can be selected by name.
	 */
	public void run() {
		String edittext=getParameter("edittext");
		if(edittext != null && edittext.length() > 0) {
			// A value starting with MM comes from the time-model page; any other value is treated
			// as a record name to load from the server.
			if (edittext.startsWith(MM) == true) resetSetting(edittext);
			else setSettingForEdit(edittext);
		}
		buttonTMSettings.setEnabled(true);
		got = true;
		checkInput();
		// Pre-filling calls checkInput, so the changed flag is reset here to treat the loaded
		// values as unchanged.
		print_changed = false;
	}

	/**
	 * Loads an existing record, appending the name unencoded. The response lines outside skipped
	 * blocks give, in order: description, address, message, time model and mode. Any later lines
	 * only advance the counter.
	 */
	private void setSettingForEdit(String name){
		try{
			url=path;
			url=url.concat(appli);
			url=url.concat(dir);
			url=url.concat(impath);
			url=url.concat(AF_BroadcastS);
			url=url.concat(DB);
			url=url.concat("description");
			url=url.concat(Value);
			url=url.concat(name);
			url=url.concat(List);
			url=url.concat(AF_BroadcastS);
			url=url.concat(Sort);
			URL target=new URL(url);
	  		URLConnection connection=target.openConnection();
			connection.setDefaultUseCaches(false);
	  		connection.setUseCaches(false);
			InputStreamReader input=new InputStreamReader(connection.getInputStream());
			BufferedReader reader=new BufferedReader(input);
			int i=1;
			String adr="";
			int pos1;
			while((anItem=reader.readLine())!=null){
				if(anItem.indexOf(answer)!=-1){
					if(anItem.indexOf(">") != -1)
					  continue;
					while((anItem=reader.readLine())!=null)
					  if(anItem.indexOf(">") != -1)
					    break;
					continue;
				}
				if(i==1)
					textFieldDescription.setText(anItem);
				else if(i==2)
					adr=anItem;
				else if(i==3){
		// "%0D%0A" is 6 characters, hence pos1 + 6.
		while((pos1= anItem.indexOf("%0D%0A")) != -1)
			 anItem=anItem.substring(0,pos1).concat("\n").concat(anItem.substring(pos1+6,anItem.length()));
					textArea1.setText(anItem);
				}
				else if(i==4)
					choiceTM.select(anItem);
				else if(i==5){
					if(anItem.compareTo("all")==0) {
						if(suff.compareTo(EXE)==0) radioButton1.setState(true);
						else radioButton2.setState(true);
						textField1.setEditable(false);
					}
					else if(anItem.compareTo("user")==0) {
						radioButtonUser.setState(true);
						textField1.setEditable(true);
						textField1.setText(adr);
					}
					else if(anItem.compareTo("session")==0) {
						radioButton2.setState(true);
						textField1.setEditable(false);
					}
				}
				i++;
			}
			reader.close();
			// Locking the description marks the setting as existing, which makes SaveSettings skip
			// the creation requests.
			textFieldDescription.setEditable(false);

		}
		catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * GetTM runs synchronously here, so the list is complete before run is queued.
	 */
	public void start(){
		GetTM();
		javax.swing.SwingUtilities.invokeLater(this);
	}
			
	private void textField1_TextValueChanged(TextEvent e) {
		checkInput();
	}
	
	
	private void textFieldDescription_TextValueChanged(TextEvent e) {
		checkInput();
	}
	
	
	
	/**
	 * Dispatches button clicks by comparing the event source with each field by reference.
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
	 * Two independent ifs; at most one matches, since the sources are distinct fields.
	 */
	class SymText implements java.awt.event.TextListener {
		public void textValueChanged(java.awt.event.TextEvent event) {
			Object object = event.getSource();
			if (object == textFieldDescription)
				textFieldDescription_TextValueChanged(event);
			if (object == textField1)
				textField1_TextValueChanged(event);
		}
	}
	
	/**
	 * Both radio-button changes and time-model selections end in checkInput.
	 */
	class SymItem implements java.awt.event.ItemListener {
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			Object object = event.getSource();
			if (object == radioButtonUser)
				radioButtonUser_ItemStateChanged(event);
			else if (object == radioButton1)
				radioButton1_ItemStateChanged(event);
			else if (object == radioButton2)
				radioButton2_ItemStateChanged(event);
			else if (object == choiceTM)
				choiceTM_ItemStateChanged(event);
		}
	}

	
}
