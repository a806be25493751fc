/*
 * Applet that shows and changes a profile name and password kept in the AlarmFwd_MailProperties
 * table by a server-side CGI program. init works out the server root and the page folder from the
 * document base, builds the CGI path from applet parameters, lays out the form, and calls
 * FetchMailSetting to fill the fields from a Show request. Each text edit runs checkInput, which
 * enables OK only for a complete, matching entry. OK sends a Set request that carries the profile
 * and the MyEncode output for the password, and goBack then returns to a settings page. Each
 * request rebuilds the request URL in the static url field.
 */
import java.awt.Button;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;

public class JAppletMailProperties extends JApplet
{

    //{{DECLARE_CONTROLS
	Label labelProfile = new Label();
	Label labelPassword = new Label();
	Label labelConfirm = new Label();
	TextField textFieldProfile = new TextField();
	TextField textFieldPassword = new TextField();
	TextField textFieldConfirm = new TextField();
	Button buttonOK = new Button();
	Button buttonCancel = new Button();
	Button buttonHelp = new Button();
	//}}

	final static String answer = "<!";
	final static String appl = "/DBAsciiAccess";
	/**
	 * Only the prefix is set here; init appends the Application parameter, so this field is per
	 * instance while the query tails below are shared constants.
	 */
	String dir = "Application=";
	/**
	 * The query tails differ only in Action: Show reads a record in FetchMailSetting and Set
	 * writes one in buttonOK_ActionPerformed, and each is followed by a table or body name.
	 */
	final static String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	final static String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	final static String impath_new = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
	final static String Body = "DBAsciiAccessBody";
	final static String DB = "&DBElement=";
	final static String Value = "&DBValue=";
	final static String List = "&DBList=snism&UserValue=&DBTableList=";
	final static String Table = "&DBTableList=";
	final static String Sort = "&Sorting=";
	/**
	 * URL-encoded pair of commas that separates the Name--value entries inside UserValue.
	 */
	final static String CrLf = "%2C%2C";
	final static String AF_MailP = "AlarmFwd_MailProperties";
	final static String edittext = "edittext";
	final static String Empty = "";
	final static String SLASH = "/";
	static String anItem = "";
	/**
	 * These are static, so every applet instance loaded by the same class loader shares them; each
	 * request overwrites url whole, and init fills file, path and appli.
	 */
	static String url = "";
        static String file = "";
        static String path = "";
        static String appli = "";
        static String cgi = "";
        static String suff = "";
	/**
	 * Holds the last character of the stored password, which is the key MyEncode appended;
	 * MyEncode will not reuse it, and 0 means no stored key.
	 */
	char oldkey = (char)0x00;
	/**
	 * True while the password fields still hold the value loaded from the server; the first
	 * profile edit clears them and resets this flag.
	 */
	boolean given = false;

	static ResourceBundle JAppletMailPropertiesBundle = ResourceBundle.getBundle( "JAppletMailPropertiesBundle" );

 	/**
 	 * Requests the stored record and fills the fields from the reply. Data lines are the lines
 	 * without the comment marker: the first is ignored, the second becomes the profile and the
 	 * third the password. Any exception, including a failed connection, is only printed, and the
 	 * fields stay as they were.
 	 */
 	void FetchMailSetting(){
	        BufferedReader AlIn;
                int nText;

                try{
			nText = 0;

                        url = path;
                        url = url.concat(appli);
                        url = url.concat(dir);
                        url = url.concat(impath);
                        url = url.concat(AF_MailP);
			url = url.concat(DB);
			url = url.concat("Description");
			url = url.concat(Value);
			url = url.concat("default");
			url = url.concat(List);
			url = url.concat(AF_MailP);

                        URL targetUrl = new URL(url);
                        URLConnection targetConnection = targetUrl.openConnection();

			// Caching is turned off so each fetch reflects the current server record rather than
			// an earlier reply.
			targetConnection.setDefaultUseCaches(false);
			targetConnection.setUseCaches(false);

			InputStreamReader stin = new InputStreamReader(targetConnection.getInputStream());
                        AlIn = new BufferedReader(stin);

			while ( (anItem = AlIn.readLine()) != null ){

				// nText counts data lines: index 0 is skipped, 1 is the profile and 2 the
				// password, and any later data lines only advance the counter.
				if(anItem.indexOf(answer) == -1){
                                        if (nText == 1 )
                                                textFieldProfile.setText(anItem);
                                        if (nText == 2 ){
					    if(anItem.length()>=1){
						given = true;
                                        	// The stored text ends with the key character MyEncode
                                        	// appended; it is kept here so the next save picks a
                                        	// different key.
                                        	oldkey = anItem.charAt(anItem.length()-1);
					        int tilda = 0;
						// every high-bit character is followed by one extra character
						for ( int i = 0; i < (anItem.length()); i++ ) {
							if ((anItem.charAt(i) & 0x80) > 0){
							       tilda++;
							       i++;
							}
						}
						// Drops the trailing key plus one character for each high-bit character
						// counted. For a 5-character reply with one high-bit character, 5-1-1 = 3
						// characters remain. The result is the stored form, and it goes into both
						// fields so the pair already matches.
						tilda = anItem.length()-1-tilda;
					        String password = anItem.substring(0,tilda);
                                                textFieldPassword.setText(password);
                                                textFieldConfirm.setText(password);
					    } else {
						// An empty third line means no password is stored, so there is no key to
						// avoid.
						oldkey = 0x00;

					    }
                                        }
                                        nText++;
 					continue;
				}
				else if ( anItem.indexOf(">") != -1 ){
					// A comment that opens and closes on the same line needs no further skipping.
					continue;
				}
				// skip the rest of a multi-line comment
				while ( (anItem = AlIn.readLine()) != null  &&  anItem.indexOf(">") == -1 );
			}
			// Reached only when the whole reply was read without an exception.
			AlIn.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scrambles the platform-default bytes of the password into a string for the URL and appends
	 * the key character, so the result is one character longer than the scrambled body. The key
	 * comes from the clock. It is retried until it differs from oldkey and produces no zero char
	 * for any byte without the high bit. Each retry reads the time again, so the loop keeps
	 * repeating until the seconds change.
	 */
	String MyEncode(String in){
   	    byte m[] = in.getBytes();
	    StringBuffer out = new StringBuffer();
	    boolean keyFixed = false;
	    int ii = 0, len = 0;
	    char key = (char)0x00;

	    // the key is taken from the current time and must differ from the previous one
	    while(!keyFixed){
	    	java.util.Date date = new java.util.Date();
		String cdate = date.toString();
    
		// Date.toString gives the time as HH:mm:ss after the first colon, so five places past that
		// colon is the last digit of the seconds. At 12:34:56 the key is '6', and it is always a
		// digit from '0' to '9'.
		int keystart = cdate.indexOf(":") + 5;
		String tmpkey = cdate.substring(keystart);
		key = (new StringBuffer(tmpkey)).charAt(0);
		// A digit is never 0, so in practice only the oldkey test rejects a key.
		if(key != (char)0x00 && key != oldkey){
		    keyFixed = true;
		    // Clears output left over from an attempt that was abandoned partway.
		    out.setLength(0);
		    StringBuffer msg = new StringBuffer();
		    len = m.length;
		    // The loop ends early when a byte maps to zero; the outer loop then retries with a
		    // fresh key.
		    for ( ii = 0; ii < len && keyFixed ; ii++ ) {
			int jj;
			char cc;
			msg.setLength(0);
			msg.append(ii);
			
			// Each byte is XORed with the key and with the last digit of its index. With key '6',
			// index 0 and input 'a' (0x61): 0x36^0x30 = 0x06, and 0x61^0x06 = 0x67.
			jj = m[ii] ^ ( key^(msg.charAt((msg.length())-1)) );
			// Bits 0x20 and 0x10 of the original byte choose a shift of -48, -16, +16 or +48. For
			// 'a', 0x20 is set and 0x10 is clear, so 0x67-16 = 0x57, the letter W.
			if(( m[ii] & 0x20 ) > 0){
			    if(( m[ii] & 0x10 ) > 0){
				cc = (char)(jj-16-32);
			    }else{
				cc = (char)(jj-16);
			    }
			} else {
			    if(( m[ii] & 0x10 ) > 0){
				cc = (char)(jj+16);
			    }else{
				cc = (char)(jj+16+32);
			    }
			}
			// High-bit input bytes are negative as Java bytes, so cc holds a large char value.
			// When its 0x80 bit is set, only the low byte is written, as a %XY escape built by the
			// two digit chains below; otherwise cc is appended unchanged.
			if(( m[ii] & 0x80 ) > 0){
			    if((cc & 0x80) > 0){
				out.append("%");
				// Each test masks with the bits of a candidate digit, tried from F downward, and
				// the first match is the high digit. For 0xB5, the masks 0xF0 through 0xC0 fail
				// and 0xB0 matches, giving B.
				if((cc&0xF0)==240){
				    out.append("F");
				}else if((cc&0xE0)==224){
				    out.append("E");
				}else if((cc&0xD0)==208){
				    out.append("D");
				}else if((cc&0xC0)==192){
				    out.append("C");
				}else if((cc&0xB0)==176){
				    out.append("B");
				}else if((cc&0xA0)==160){
				    out.append("A");
				}else if((cc&0x90)==144){
				    out.append("9");
				}else if((cc&0x80)==128){
				    out.append("8");
				}
				// The low digit uses the same descending test; 0x05 fails the masks 0x0F through
				// 0x06 and matches 0x05.
				if((cc&0x0F)==15){
				    out.append("F");
				}else if((cc&0x0E)==14){
				    out.append("E");
				}else if((cc&0x0D)==13){
				    out.append("D");
				}else if((cc&0x0C)==12){
				    out.append("C");
				}else if((cc&0x0B)==11){
				    out.append("B");
				}else if((cc&0x0A)==10){
				    out.append("A");
				}else if((cc&0x09)==9){
				    out.append("9");
				}else if((cc&0x08)==8){
				    out.append("8");
				}else if((cc&0x07)==7){
				    out.append("7");
				}else if((cc&0x06)==6){
				    out.append("6");
				}else if((cc&0x05)==5){
				    out.append("5");
				}else if((cc&0x04)==4){
				    out.append("4");
				}else if((cc&0x03)==3){
				    out.append("3");
				}else if((cc&0x02)==2){
				    out.append("2");
				}else if((cc&0x01)==1){
				    out.append("1");
				}else{
				    out.append("0");
				}
			    }else{
				out.append(cc);
			    }
			} else {
			    // Each char from a byte without the high bit goes through URLEncoder on its own,
			    // so characters that are not URL-safe arrive as escapes.
			    if(cc != 0x00){
				StringBuffer tcc = new StringBuffer("0");
				tcc.setCharAt(0,cc);
				out.append(URLEncoder.encode((tcc.toString())));
			    }else{
				// A zero char cannot be sent, so the whole attempt is dropped and the outer loop
				// tries a new key.
				keyFixed = false;
			    }
			}
		    }
		}
	    }
	    // The trailing key lets FetchMailSetting read it back as oldkey on the next load.
	    out.append(key);
	    return out.toString();
	}

	/**
	 * Sends each button click to its handler by event source; one instance serves all three
	 * buttons.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == buttonOK)
				buttonOK_ActionPerformed(event);
			else if (object == buttonCancel)
				buttonCancel_ActionPerformed(event);
			else if (object == buttonHelp)
				buttonHelp_ActionPerformed(event);
		}
	}

	void buttonCancel_ActionPerformed(ActionEvent event) {

	        // Returns to the settings page without sending anything.
	        goBack();

	}

	/**
	 * Opens the help page from the applet's own folder in a new browser window.
	 */
	void buttonHelp_ActionPerformed(ActionEvent event) {

	        try{
		        String url_str = file.concat("MailPropertiesHelp.html");
                        URL targetUrl = new URL(url_str);
		        getAppletContext().showDocument(targetUrl,"_blank");
		}catch (java.io.IOException e) {
			// MalformedURLException is a subclass of IOException, which is the type this catch
			// handles.
			e.printStackTrace();
		}
	}

	/**
	 * Saves the form. It builds a Set request whose UserValue lists Description--default,
	 * Profile--<URL-encoded profile> and Password--<MyEncode output>, each followed by the comma
	 * pair. It reads one reply line and goes back to the settings page only if nothing threw.
	 */
	void buttonOK_ActionPerformed(ActionEvent event) {

                try{
                        url = path;
                        url = url.concat(appli);
                        url = url.concat(dir);
                        url = url.concat(impath_set);
                        url = url.concat(Body);
			url = url.concat(DB);
			url = url.concat("Description");
			url = url.concat(Value);
			url = url.concat(List);
			url = url.concat(AF_MailP);
			url = url.concat("&UserValue=");
			url = url.concat("Description");
			url = url.concat("--");
			url = url.concat("default");
			url = url.concat(CrLf);
			url = url.concat("Profile");
			url = url.concat("--");
			url = url.concat(URLEncoder.encode(textFieldProfile.getText()));
			url = url.concat(CrLf);
			url = url.concat("Password");
			url = url.concat("--");
                        // MyEncode does its own escaping, so its result is appended without
                        // URLEncoder.
                        url = url.concat(MyEncode(textFieldPassword.getText()));
			url = url.concat(CrLf);

                        URL targetUrl = new URL(url);
                        URLConnection targetConnection = targetUrl.openConnection();

			targetConnection.setDefaultUseCaches(false);
			targetConnection.setUseCaches(false);

			InputStreamReader stin = new InputStreamReader(targetConnection.getInputStream());
			BufferedReader st = new BufferedReader(stin);

			// The reply line is read but never checked, so a rejection reported in the reply still
			// leads to goBack.
			st.readLine();
			st.close();
		}catch (Exception e) {
			e.printStackTrace();
			// On failure the error text appears in the browser status bar, and the form stays open
			// for another try.
			showStatus(e.toString());
			return;
                }
                goBack();
	}

	/**
	 * Enables OK only when the profile, password and confirmation are all non-empty and the
	 * confirmation equals the password exactly.
	 */
	void checkInput(){
		boolean settable = true;

		if(textFieldProfile.getText().length() == 0)
			settable = false;

                if(textFieldPassword.getText().length() == 0)
			settable = false;

		String confirmgot = textFieldConfirm.getText();
		if(confirmgot.length() == 0)
			settable = false;

                if(confirmgot.compareTo(textFieldPassword.getText()) != 0)
			settable = false;

		if( settable == true )
		    buttonOK.setEnabled(true);
		else
		    buttonOK.setEnabled(false);
	}

	/**
	 * Goes to a page in the applet's folder: ServiceMailSettings.html when grouptext is exactly
	 * Automatic Service Mail, otherwise MailSettings.html. It then appends #grouptext?edittext
	 * from the applet parameters, so grouptext G and edittext E give .../MailSettings.html#G?E.
	 */
	void goBack(){

	    try{
		String html = file;
		
	    if(getParameter("grouptext").compareTo("Automatic Service Mail") == 0){
		html = html + "ServiceMailSettings.html";
	    }else{
		html = html + "MailSettings.html";
	    }
		html = html + "#";
		html = html + getParameter("grouptext");
		html = html + "?";
		html = html + getParameter(edittext);
	    
		URL targetUrl = new URL(html);
		getAppletContext().showDocument(targetUrl);
	    }catch (java.io.IOException e) {
		e.printStackTrace();
	    }

	}

	/**
	 * Sets up state in a fixed order. URL pieces come first because FetchMailSetting needs path,
	 * appli and dir; then the layout, then the fetch, then the listeners.
	 */
	public void init() {
		//{{INIT_CONTROLS


		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);

		file = path = (getDocumentBase()).toString();
		int ix = file.lastIndexOf(SLASH);
		file = file.substring( 0, ix+1 );
		int jx = path.indexOf(SLASH+SLASH);
		ix = path.substring(jx+2).indexOf(SLASH);
		path = path.substring(0, jx+ix+3);

		given = false;

		// Missing parameters default to scripts and .exe, which makes appli
		// scripts/DBAsciiAccess.exe? by default.
		cgi = getParameter("CGIDirectory");
		if ( cgi==null )
			cgi = "scripts";
		suff = getParameter("AppSuffix");
		if ( suff==null )
			suff = ".exe";
		appli = cgi.concat(appl);
		appli = appli.concat(suff);
                appli = appli.concat("?");
		// Appends the Application parameter to the prefix, so both the Show and Set queries carry
		// it.
		dir = dir.concat(getParameter("Application"));

		// With no layout manager, the setBounds calls below place every component inside the 350
		// by 180 area.
		getContentPane().setLayout(null);
		setSize(350,180);

		labelProfile.setText(JAppletMailPropertiesBundle.getString("labelProfile_text"));
		getContentPane().add(labelProfile);
		labelProfile.setBounds(24,24,113,23);

		labelPassword.setText(JAppletMailPropertiesBundle.getString("labelPassword_text"));
		getContentPane().add(labelPassword);
		labelPassword.setBounds(24,60,113,23);

		labelConfirm.setText(JAppletMailPropertiesBundle.getString("labelConfirm_text"));
		getContentPane().add(labelConfirm);
		labelConfirm.setBounds(24,96,120,24);

                getContentPane().add(textFieldProfile);
		textFieldProfile.setBounds(144,24,183,28);
                // The echo character hides the typed and loaded password text in both password
                // fields.
                textFieldPassword.setEchoChar('*');
		getContentPane().add(textFieldPassword);
		textFieldPassword.setBounds(144,60,183,28);
                textFieldConfirm.setEchoChar('*');
		getContentPane().add(textFieldConfirm);
		textFieldConfirm.setBounds(144,96,183,28);

		buttonOK.setLabel(JAppletMailPropertiesBundle.getString("buttonOK_label") );
		getContentPane().add(buttonOK);
		buttonOK.setBackground(java.awt.Color.lightGray);
		buttonOK.setBounds(24,132,72,24);

		buttonCancel.setLabel(JAppletMailPropertiesBundle.getString("buttonCancel_label"));
		getContentPane().add(buttonCancel);
		buttonCancel.setBackground(java.awt.Color.lightGray);
		buttonCancel.setBounds(132,132,72,24);

		buttonHelp.setLabel(JAppletMailPropertiesBundle.getString("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(java.awt.Color.lightGray);
		buttonHelp.setBounds(252,132,72,24);
		//}}

		//{{REGISTER_LISTENERS
		buttonOK.setEnabled(false);

		// Runs after OK is disabled and before the listeners are attached; only checkInput enables
		// OK again.
		FetchMailSetting();

		SymAction lSymAction = new SymAction();
		buttonOK.addActionListener(lSymAction);
		buttonCancel.addActionListener(lSymAction);
		buttonHelp.addActionListener(lSymAction);
		SymText aSymText = new SymText();
		textFieldProfile.addTextListener(aSymText);
		textFieldPassword.addTextListener(aSymText);
		textFieldConfirm.addTextListener(aSymText);
		//}}
	}




	/**
	 * Sends text changes from the three fields to their handlers by event source; the password and
	 * confirmation handlers just revalidate.
	 */
	class SymText implements java.awt.event.TextListener {
		public void textValueChanged(java.awt.event.TextEvent event) {
			Object object = event.getSource();
			if (object == textFieldProfile)
				textFieldProfile_TextValueChanged(event);
			else if (object == textFieldPassword)
				textFieldPassword_TextValueChanged(event);
			else if (object == textFieldConfirm)
				textFieldConfirm_TextValueChanged(event);
		}
	}


	void textFieldConfirm_TextValueChanged(TextEvent event) {
		checkInput();
	}

	void textFieldPassword_TextValueChanged(TextEvent event) {
		checkInput();
	}

	/**
	 * Editing the profile while the loaded password is still shown clears both password fields
	 * once, so a new profile is not saved with the old stored text.
	 */
	void textFieldProfile_TextValueChanged(TextEvent event) {
		if(given == true){
			textFieldPassword.setText("");
			textFieldConfirm.setText("");
			given = false;
		}
		checkInput();
	}

}
