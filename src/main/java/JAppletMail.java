/*
 * Edits which forwarding destinations of one alarm type (the headertext parameter) belong to one
 * group (the grouptext parameter). The left list shows every known destination and the right list
 * shows the group's destinations. start() loads both lists from a server-side database script
 * through GetList, then a thread enables Apply and Cancel. The arrow buttons only change the lists
 * locally and set the change flags; Apply then writes the group's entry record, deletes the
 * group's rows and recreates one row per selected item. Every request is a GET URL built in the
 * shared static url field from path, appli and dir, which init sets up; the other buttons send the
 * browser to settings, help, print and confirmation pages beside the applet's page.
 */
import java.io.IOException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JRootPane;

/**
 * Implements Runnable so start() can pass itself to a thread whose run() enables Apply and Cancel
 * after the lists are loaded.
 */
public class JAppletMail extends JApplet implements Runnable
{
    /**
     * Every destination known for the alarm type, filled from the type's Setting table; >>>, Edit
     * and Delete act on its selection.
     */
    java.awt.List   listmail = new java.awt.List( 0 );
	/**
	 * Destinations assigned to the current group; Apply writes back both its contents and its item
	 * count.
	 */
	java.awt.List   listselected = new java.awt.List( 0 );
	java.awt.Button buttonright = new java.awt.Button();
	java.awt.Button buttonleft = new java.awt.Button();
	java.awt.Button buttonNew = new java.awt.Button();
	java.awt.Button buttonEdit = new java.awt.Button();
	java.awt.Button buttonApply = new java.awt.Button();
	java.awt.Button buttonCancel = new java.awt.Button();
	java.awt.Button buttonPrint = new java.awt.Button();
	java.awt.Button buttonHelp = new java.awt.Button();
	java.awt.Label  labellist = new java.awt.Label();
	java.awt.Label  labelselected = new java.awt.Label();
	java.awt.Button buttonDelete = new java.awt.Button();

	/**
	 * Set whenever the group's assignment may differ from the server: list moves, a non-empty
	 * newtext parameter or a completed delete. Apply sends requests only while it is true, and
	 * nothing here resets it.
	 */
	static boolean newItem = false;
    /**
     * When true, UpdateEntryFile adds Status--1 to the group's entry record; set by >>> and by the
     * newtext parameter.
     */
    static boolean defaultEnable = false;
    /**
     * Two-step delete flag. False means the next Delete press first checks whether other groups
     * use the destination; true means that press deletes. Changing the listmail selection resets
     * it.
     */
    static boolean deleteOK = false;
    /**
     * A reply line containing this opens a markup comment that runs up to a line containing >;
     * every reader loop skips such blocks.
     */
    static final String answer = "<!";
    static final String AlarmGroup = "_Alarms";
	/**
	 * Joined in init with the CGIDirectory and AppSuffix parameters to form appli, e.g.
	 * scripts/DBAsciiAccess.exe?.
	 */
	static final String appl = "/DBAsciiAccess";
	/**
	 * Instance field that init extends with the Application parameter; it is the first query
	 * parameter of every request.
	 */
	String dir = "Application=";
	/**
	 * The four action variants differ only in the Action value: Show, Set, New or Delete.
	 */
	static final String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
	static final String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
	static final String impath_new = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
	static final String impath_del = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Delete&ThisApplication=";
	static final String Body = "DBAsciiAccessBody";
	static final String DB = "&DBElement=";
	static final String Value = "&DBValue=";
    /**
     * List puts an empty UserValue before the table list; User opens the field--value pairs that
     * Set, New and Delete requests carry.
     */
    static final String List = "&DBList=snism&UserValue=&DBTableList=";
	static final String List2 = "&DBList=snism&DBTableList=";
    static final String User = "&DBList=snism&UserValue=";
	static final String Table = "&DBTableList=";
	static final String Sort = "&Sorting=";
    /**
     * Percent-encoded ",," that separates field--value pairs in a UserValue, e.g.
     * Description--G%2C%2CStatus--1%2C%2C.
     */
    static final String CrLf = "%2C%2C";
	static final String Empty = "";
	static final String SLASH = "/";
	static final String Header = "headertext";
	static final String GroupT = "grouptext";
    static final String Des = "Description";
    static final String Mail = "Mail";
    static final String Pop = "Popup";
    static final String Exec = "Exec";
	static final String Log = "Logging";
    static final String Pager = "Pager";
    static final String Broad = "Broadcast";
	static final String Trap = "Trap";
    /**
     * Prefix of the per-type tables. AlarmFwd_ plus headertext, e.g. AlarmFwd_Mail, holds the
     * group/destination pairs, and the same name plus Setting holds the destination records.
     */
    static final String AF = "AlarmFwd_";
    /**
     * Table with one record per group, holding the destination counts.
     */
    static final String AF_Entry = "AlarmFwd_Entry";
	/**
	 * Percent-encoded SQL fragments: Query decodes to " WHERE " and Gleich to ' = "', so a delete
	 * query reads WHERE table.column = "value".
	 */
	static final String Query = "&DBSQLQuery=WHERE%20";
	static final String Gleich = "%20%3D%20%22";
	static final String And = "%22%20AND%20";

    /**
     * Reused buffer for the UserValue of the group's entry record; it is cleared at the start of
     * each UpdateEntryFile.
     */
    static StringBuffer groups_dest = new StringBuffer("");
	/**
	 * Reused buffer for the SQL delete query built during Delete.
	 */
	static StringBuffer groups_akt = new StringBuffer("");
	/**
	 * Current reply line; it is static and shared by every reader loop.
	 */
	static String anItem = "";
	/**
	 * Shared request buffer. BeginUrl, BeginModURL and ReduceEntry overwrite it and callers append
	 * to it, so each request must be fully built and sent before the next builder runs.
	 */
	static String url = "";
	/**
	 * Document base up to and including its last slash; sibling pages such as savehint.htm are
	 * resolved against it.
	 */
	static String file = "";
	static String path = "";
	static String appli = "";
	static String cgi = "";
	static String suff = "";
    /**
     * Marks list edits not yet applied. While it is set, Cancel, New and Edit open the save hint
     * instead of navigating, then clear the flag so a second press goes ahead.
     */
    static boolean changed = false;
    /**
     * Guards Print the same way changed guards the other buttons. New, Edit and Delete also set
     * it, and Apply clears it.
     */
    boolean print_changed = false;
    /**
     * True when headertext is Logging; it keeps Delete disabled after Apply.
     */
    boolean eventLog = false;

    /**
     * Localized button and label texts, loaded once when the class is initialised.
     */
    static java.util.ResourceBundle JAppletMailBundle = java.util.ResourceBundle.getBundle("JAppletMailBundle");

	/**
	 * Starts a modifying request in url: path, appli, dir, the action's parameters (1 set, 2
	 * delete, 3 new; any other value adds none), the body element and element. It ends with
	 * &DBValue= so the caller appends the encoded value, then the table and the UserValue pairs.
	 */
	private void BeginModURL( int action, String element )
    {
		url = path;
		url = url.concat( appli );
		url = url.concat( dir );
		switch( action )
		{
			case 1: // set
			url = url.concat( impath_set );
			break;

			case 2: // delete
			url = url.concat( impath_del );
			break;

			case 3: // new
			url = url.concat( impath_new );
			break;
		}
		url = url.concat( Body );
		url = url.concat( DB );
		url = url.concat( element );
		url = url.concat( Value );
	}

    /**
     * Starts a Show request in url, naming table where the modifying requests name the body
     * element; callers append the list, table and sort parameters.
     */
    private void BeginUrl( String table, String element )
    {
		url = path;
		url = url.concat( appli );
		url = url.concat( dir );
		url = url.concat( impath );
		url = url.concat( table );
		url = url.concat( DB );
		url = url.concat( element );
		url = url.concat( Value );
	}

    /**
     * Asks the browser to open address, in a new window when newWindow is true and in place of the
     * applet's page otherwise. A malformed address raises MalformedURLException, which is an
     * IOException, so it is printed and nothing opens.
     */
    private void CallURL( String address, boolean newWindow )
	{
		try
		{
			URL mail_url = new URL( address );
            if( newWindow )
				getAppletContext().showDocument( mail_url, "_blank" );
			else
				getAppletContext().showDocument( mail_url );
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
	}

    /**
     * Sends a Delete on AlarmFwd_<type> for Description equal to the group, removing the group's
     * destination rows so SetNewItems can recreate them. Only the first reply line is read, and it
     * is ignored; failures are printed.
     */
    private void DeleteAllOld()
    {
        try
        {
            BeginModURL( 2, Des );
            url = url.concat( java.net.URLEncoder.encode( getParameter( GroupT ) ) );

            url = url.concat( Table );
            url = url.concat( AF );
            url = url.concat( getParameter( Header ) );

            url = url.concat( User );
            url = url.concat( Des );
		    url = url.concat( "--" );
            url = url.concat( java.net.URLEncoder.encode( getParameter( GroupT ) ) );
		    url = url.concat( CrLf );
            java.net.URL mail_url = new java.net.URL( url );

            java.net.URLConnection connection = mail_url.openConnection();
            // Caching is turned off so each request reaches the server rather than being answered
            // from a stored copy.
            connection.setDefaultUseCaches( false );
            connection.setUseCaches( false );
            java.io.InputStreamReader fromApplet = new java.io.InputStreamReader( connection.getInputStream() );
            java.io.BufferedReader pre_log = new java.io.BufferedReader( fromApplet );
		    pre_log.readLine();
		    pre_log.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reloads both lists. The group's destinations come from AlarmFwd_<type> as line pairs, group
	 * then destination. The known destinations come from AlarmFwd_<type>Setting as one name
	 * followed by a fixed number of setting lines per type. Each half has its own try, so a
	 * failure in the first half still lets the second load.
	 */
	public void GetList()
    {
		listselected.removeAll();
		try
		{
            String data_table = AF + getParameter( Header );
            BeginUrl( data_table, Des );
            url = url.concat( List );
            url = url.concat( data_table );
            url = url.concat( Sort );
            java.net.URL mail_url = new java.net.URL( url );
            java.net.URLConnection connection = mail_url.openConnection();
            connection.setDefaultUseCaches( false );
            connection.setUseCaches( false );
            java.io.InputStreamReader fromApplet = new java.io.InputStreamReader( connection.getInputStream() );
            java.io.BufferedReader pre_log = new java.io.BufferedReader( fromApplet );
			String pre="";
			String group = getParameter( GroupT );

			// A destination is kept only when its line is non-empty and the preceding group line
			// equals grouptext.
			while ( ( anItem = pre_log.readLine() ) != null )
            {
				// skip comment blocks in the server answer
				if( anItem.indexOf( answer ) != -1 )
                {
					// A comment on one line is skipped at once; otherwise lines are consumed up to
					// and including the one containing >.
					if( anItem.indexOf( ">" ) != -1 ) continue;
					while( (anItem = pre_log.readLine() ) != null )
                    {
						if( anItem.indexOf( ">" ) != -1 )
							break;
					}
				}
				else
				{
					if( anItem.compareTo( Empty ) != 0 )
                    {
						pre = anItem;
						// Reads the partner line; at end of stream the unpaired group line is
						// dropped.
						anItem = pre_log.readLine();
						if( anItem != null )
							if( ( anItem.length() != 0 ) && ( group.compareTo( pre ) == 0 ) )
								listselected.add( anItem );
					}
				}
			}
			pre_log.close();
		}
		catch (Exception e)
		{
            e.printStackTrace();
		}

        listmail.removeAll();
		try
		{
            String data_table = AF + getParameter( Header );
            data_table = data_table + "Setting";
            BeginUrl( data_table, "description" );
            url = url.concat( List );
            url = url.concat( data_table );
            url = url.concat( Sort );
            java.net.URL mail_url = new java.net.URL( url );
            java.net.URLConnection connection = mail_url.openConnection();
            connection.setDefaultUseCaches( false );
            connection.setUseCaches( false );
            java.io.InputStreamReader fromApplet = new java.io.InputStreamReader( connection.getInputStream() );
            java.io.BufferedReader pre_log = new java.io.BufferedReader( fromApplet );
			// Number of setting lines after each name for this type: Mail 6, Popup 2, Pager 7,
			// Exec 3, Trap 8, Broadcast 4. Any other type, e.g. Logging, gets 0, so every line is
			// taken as a name.
			int i = 0;

            if( getParameter( Header ).compareTo( Mail ) == 0 )
	        	i = 6;
            else if( getParameter( Header ).compareTo( Pop ) == 0 )
				i = 2;
			else if( getParameter( Header ).compareTo( Pager ) == 0 )
	        	i = 7;
            else if( getParameter( Header ).compareTo( Exec ) == 0 )
				i = 3;
			else if( getParameter( Header ).compareTo( Trap ) == 0 )
	        	i = 8;
            else if( getParameter( Header ).compareTo( Broad ) == 0 )
				i = 4;

			while (( anItem = pre_log.readLine() ) != null)
			{
				if( anItem.indexOf( answer ) != -1 )
                {
					if( anItem.indexOf( ">" ) != -1 ) continue;
					while(( anItem = pre_log.readLine() ) != null )
					{
						if( anItem.indexOf( ">" ) != -1 )
							break;
					}
				}
				else
				{
					if(( anItem.compareTo( Empty ) != 0) && ( anItem.length() != 0 ) )
                    {
                        // ITS_MAIL is not listed, but its setting lines are still skipped below.
                        if( anItem.compareTo( "ITS_MAIL" ) != 0 )
							listmail.add( anItem );

                        // Example for Popup: a record of name, x, y adds the name and skips x and
                        // y, so the next read starts the next record.
                        for( int a = 0; a < i; a++ )
                            anItem = pre_log.readLine();
					}
				}
			}

            // A non-empty newtext parameter marks the group as changed and enabled, so the next
            // Apply writes it even without list edits.
            String newtext = getParameter( "newtext" );
            if( ( newtext != null) && ( newtext.length() > 0 ) )
			{
				newItem = true;
				defaultEnable = true;
			}

            // Selecting the first entry gives Edit and Delete a target from the start.
            if( listmail.getItemCount() > 0 )
    			listmail.select( 0 );

            pre_log.close();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

    /**
     * Sends a Set on the AF_Entry record whose Description is refer, giving the type's count field
     * (e.g. NumDestMails) the value --. A type outside the chain, such as Logging, sends only --.
     * Delete calls it for each group that uses the destination being removed. Only the first reply
     * line is read.
     */
    private void ReduceEntry( String refer )
	{
        try
        {
			url = path;
			url = url.concat( appli );
			url = url.concat( dir );
			url = url.concat( impath_set );
			url = url.concat( Body );
			url = url.concat( DB );
			url = url.concat( Des );
			url = url.concat( Value );
            url = url.concat( java.net.URLEncoder.encode( refer ) );

            url = url.concat( List );
            url = url.concat( AF_Entry );

            url = url.concat( User );
			String type = getParameter( Header );

            if( type.compareTo( Mail ) == 0 )
				url = url.concat( "NumDestMails--" );
            else if( type.compareTo( Pop ) == 0 )
				url = url.concat( "NumDestPopup--" );
            else if( type.compareTo( Exec ) == 0 )
				url = url.concat( "NumDestExecs--" );
            else if( type.compareTo( Pager ) == 0 )
				url = url.concat( "NumDestPagers--" );
			else if( type.compareTo( Broad ) == 0 )
				url = url.concat( "NumDestBroadcasts--" );
            else if( type.compareTo( Trap ) == 0 )
				url = url.concat( "NumDestStations--" );
			url = url.concat( "--" );
            url = url.concat( CrLf );

            java.net.URL mail_url = new java.net.URL( url );

            java.net.URLConnection connection = mail_url.openConnection();
            connection.setDefaultUseCaches( false );
            connection.setUseCaches( false );
            java.io.InputStreamReader fromApplet = new java.io.InputStreamReader( connection.getInputStream() );
            java.io.BufferedReader pre_log = new java.io.BufferedReader( fromApplet );
		    pre_log.readLine();
		    pre_log.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sends one New request per listselected item on AlarmFwd_<type>, setting Description to the
	 * group and <type>Name to the item, e.g. Description--G%2C%2CMailName--a%2C%2C. Each item has
	 * its own try, so one failed request does not stop the rest; an empty list sends nothing.
	 */
	private void SetNewItems()
	{
		int i;

        for( i = 0; i < listselected.getItemCount(); i++ )
		{
			// Encoded because it is placed inside a query string.
			String mail = java.net.URLEncoder.encode( listselected.getItem( i ) );
			try
			{
				BeginModURL( 3, Des );
                url = url.concat( java.net.URLEncoder.encode( getParameter( GroupT ) ) );

                url = url.concat( Table );
                url = url.concat( AF );
                url = url.concat( getParameter( Header ) );
                url = url.concat( User );
                url = url.concat( Des );
				url = url.concat( "--" );
                url = url.concat( java.net.URLEncoder.encode( getParameter( GroupT ) ) );
				url = url.concat( CrLf );
                url = url.concat( getParameter( Header ) );
                url = url.concat( "Name" );
				url = url.concat( "--" );
				url = url.concat( mail );
                url = url.concat( CrLf );

                java.net.URL mail_url = new java.net.URL( url );
                java.net.URLConnection connection = mail_url.openConnection();
                connection.setDefaultUseCaches( false );
                connection.setUseCaches( false );
                java.io.InputStreamReader fromApplet = new java.io.InputStreamReader( connection.getInputStream() );
                java.io.BufferedReader pre_log = new java.io.BufferedReader( fromApplet );
                pre_log.readLine();
                pre_log.close();
            }
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
    }

	/**
	 * Writes the group's AF_Entry record with a Set: Description, then Status--1 when
	 * defaultEnable is set, then the type's count field holding the current number of selected
	 * destinations. Example: Mail, group G, two items and defaultEnable give
	 * Description--G%2C%2CStatus--1%2C%2CNumDestMails--2%2C%2C. Logging uses the field
	 * DestEventLog instead.
	 */
	private void UpdateEntryFile()
	{
    	try
		{
            groups_dest.setLength( 0 );
            groups_dest.append( "&UserValue=" );
            groups_dest.append( Des );
			groups_dest.append( "--" );
            groups_dest.append( java.net.URLEncoder.encode( getParameter( GroupT ) ) );
            groups_dest.append( CrLf );
            if( defaultEnable )
            {
                groups_dest.append( "Status" );
                groups_dest.append( "--" );
                groups_dest.append( "1" );
                groups_dest.append( CrLf );
            }

            if( getParameter( Header ).compareTo( Pager ) == 0 )
                groups_dest.append( "NumDestPagers--" );
            else if( getParameter( Header ).compareTo( Mail ) == 0 )
				groups_dest.append( "NumDestMails--" );
            else if( getParameter( Header ).compareTo( Exec ) == 0 )
				groups_dest.append( "NumDestExecs--" );
			else if( getParameter( Header ).compareTo( Log ) == 0 )
				groups_dest.append( "DestEventLog--" );
            else if( getParameter( Header ).compareTo( Pop ) == 0 )
				groups_dest.append( "NumDestPopup--" );
            else if( getParameter( Header ).compareTo( Broad ) == 0 )
				groups_dest.append( "NumDestBroadcasts--" );
            else if( getParameter( Header ).compareTo( Trap ) == 0 )
				groups_dest.append( "NumDestStations--" );

            String grp = String.valueOf( listselected.getItemCount() );
			groups_dest.append( grp );
			groups_dest.append( CrLf );

			BeginModURL( 1, Des );
			url = url.concat( java.net.URLEncoder.encode( getParameter( GroupT ) ) );

            url = url.concat( Table );
            url = url.concat( AF_Entry );

			url = url.concat( User );
			url = url.concat( groups_dest.toString() );

            java.net.URL mail_url = new java.net.URL( url );
            java.net.URLConnection connection = mail_url.openConnection();
            connection.setDefaultUseCaches( false );
            connection.setUseCaches( false );
            java.io.InputStreamReader fromApplet = new java.io.InputStreamReader( connection.getInputStream() );
            java.io.BufferedReader pre = new java.io.BufferedReader( fromApplet );
			pre.readLine();
			pre.close();
 		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
    }

	/**
	 * Returns the type's settings page beside the applet page, anchored at the group, e.g. file
	 * plus MailSettings.html#G. A type with no settings page, such as Logging, leaves the page
	 * part empty, so only #G remains; init disables New and Edit for Logging.
	 */
	private String buildURL()
    {
		String mail_test = "";

        if( getParameter( Header ).compareTo( Mail ) == 0 )
            mail_test = file.concat( "MailSettings.html" );

		else if( getParameter( Header ).compareTo( Pager ) == 0 )
            mail_test = file.concat( "PagerSettings.html" );

        else if( getParameter( Header ).compareTo( Exec ) == 0 )
            mail_test = file.concat( "ExecSettings.html" );

		else if( getParameter( Header ).compareTo( Pop ) == 0 )
			mail_test = file.concat( "PopupSettings.html" );

		else if( getParameter( Header ).compareTo( Broad ) == 0 )
			mail_test = file.concat( "BroadcastSettings.html" );

		else if( getParameter( Header ).compareTo( Trap ) == 0 )
			mail_test = file.concat( "TrapSettings.html" );

		mail_test = mail_test + "#";
		mail_test = mail_test + getParameter( GroupT );

		return( mail_test );
	}

	/**
	 * Clears both change flags. If anything changed, it writes to the server in this order: the
	 * entry record with the new count, removal of all the group's rows, then one new row per
	 * selected item. Recreating the rows after the removal is how items taken out with <<< leave
	 * the server. Delete is re-enabled unless the type is Logging.
	 */
	private void buttonApply_ActionPerformed(java.awt.event.ActionEvent event)
	{
		changed = false;
        print_changed = false;

		if( newItem )
		{
			UpdateEntryFile();
            DeleteAllOld();
			SetNewItems();

			if( !eventLog )
			  buttonDelete.setEnabled( true );
        }
    }

	/**
	 * With unapplied edits, opens the save hint in a new window and clears changed, so a second
	 * press leaves the page. Otherwise it replaces the page with Destination.html anchored at the
	 * group.
	 */
	private void buttonCancel_ActionPerformed(java.awt.event.ActionEvent event)
	{
		if( changed )
		{
			CallURL( file.concat( "savehint.htm" ), true );
			changed = false;
		}
		else
		{
			String mail_test = "";
			mail_test = file.concat( "Destination.html" );
			mail_test = mail_test + "#";
			mail_test = mail_test + getParameter( GroupT );
			CallURL( mail_test, false );
		}
    }

	/**
	 * Deletes the selected known destination in one or two presses. The check scans
	 * AlarmFwd_<type> for other groups that use it; if there are none it deletes at once.
	 * Otherwise it opens DeleteDestination.html listing those groups and sets deleteOK, so the
	 * next press with the same selection deletes. Deleting calls ReduceEntry for every group using
	 * the destination, removes it from both lists, and deletes its rows and its Setting record on
	 * the server.
	 */
	private void buttonDelete_ActionPerformed(java.awt.event.ActionEvent event)
	{
        print_changed = true;
		String mail = listmail.getSelectedItem();

        // An empty list has no selection, so the method returns here.
        if( listmail.getSelectedItem() == null )
			return;

		if( mail.length() == 0 )
			return;

        try
		{
            String data_table = AF + getParameter( Header );
            BeginUrl( data_table, Des );
            url = url.concat( List );
            url = url.concat( data_table );
            url = url.concat( Sort );

			java.net.URL mail_url = new java.net.URL( url );
            java.net.URLConnection connection = mail_url.openConnection();
            connection.setDefaultUseCaches( false );
            connection.setUseCaches( false );
            java.io.InputStreamReader fromApplet = new java.io.InputStreamReader( connection.getInputStream() );
            java.io.BufferedReader pre_log = new java.io.BufferedReader( fromApplet );
			String pre = "";
			int a = 0;
			boolean ok = false;
			String mail_test = file.concat( "DeleteDestination.html" );
			mail_test = mail_test + "#";

			while ( ( anItem = pre_log.readLine() ) != null )
			{
				if( anItem.indexOf( answer ) != -1 )
				{
					if( anItem.indexOf( ">" ) != -1 )
						continue;
					while( (anItem = pre_log.readLine() ) != null )
					{
						if( anItem.indexOf( ">" ) != -1 )
							break;
					}
				}
				else
				{
					if( anItem.compareTo( Empty ) != 0 )
					{
						pre = anItem;
						anItem = pre_log.readLine();
						if( anItem != null && anItem.length() != 0 )
						{
							// Only rows of other groups matter in this scan; this group's own row
							// is handled after the scan.
							if( mail.compareTo( anItem ) == 0 )
							{
								if( pre.compareTo( getParameter( GroupT ) ) != 0 )
								{
									// A checking press collects group names for the confirmation
									// page; a confirmed press updates each such group's entry
									// record instead.
									if( !deleteOK )
                                    {
										mail_test = mail_test + pre;
										mail_test = mail_test + ", ";
										ok = true;
									}
									else
										ReduceEntry( pre );
								}
                            }
						}
					}
				}
			}
			pre_log.close();
            // No other group uses the destination, so the deletion goes ahead in this same press.
            if( !ok )
				deleteOK = true;
			else
			{
				String mail_test_new = "";

				// Copies all but the last two characters, dropping the trailing comma and space:
				// "A, B, " becomes "A, B", and appending --name then gives "A, B--name".
				a=0;
				while (a < (mail_test.length() - 2) )
					mail_test_new = mail_test_new.concat( mail_test.substring( a++, a) );

				mail_test = mail_test_new;
				mail_test = mail_test + "--";
				mail_test = mail_test + mail;
				CallURL( mail_test, true );
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
        }

        // Reached with deleteOK true either from the check just made or from a confirmed earlier
        // press; Cancel stays disabled while the requests run.
        if( deleteOK )
		{
            buttonCancel.setEnabled( false );
            deleteOK = false;
            boolean exist = false;
 			for (int i = 0; i < listselected.getItemCount(); i++ )
            {
				if( listselected.getItem( i ).compareTo( mail ) == 0 )
				{
                    exist = true;
					break;
				}
			}
			// This group's count is updated only when the destination was also assigned to it.
			if( exist )
			{
				ReduceEntry( getParameter( GroupT ) );
			}

           	listmail.remove( mail );
			for (int i = 0; i < listselected.getItemCount(); i++ )
            {
				if( listselected.getItem( i ).compareTo( mail ) == 0 )
				{
					listselected.remove( mail );
				}
			}
			// Marks the group changed so Apply rewrites it without the removed destination.
			newItem = true;

            try
			{
                // Delete request by SQL query on every AlarmFwd_<type> row whose <type>Name equals
                // the destination, e.g. WHERE AlarmFwd_Mail.MailName = "a".
                url = path;
				url = url.concat( appli );
				url = url.concat( dir );
                url = url.concat( impath_del );
				String DBTable = "DBAsciiAccessShow";
				url = url.concat( DBTable );
                url = url.concat( Value );

                url = url.concat( List2 );

                groups_akt.setLength( 0 );
				groups_akt.append( url );

                String data_table = AF + getParameter( Header );
				groups_akt.append( data_table );
                groups_akt.append( Query );
                groups_akt.append( AF + getParameter( Header ) + "." + getParameter( Header ) + "Name" );
                groups_akt.append( Gleich );
                groups_akt.append( java.net.URLEncoder.encode( mail ) );
                groups_akt.append( "%22&Sorting=" );

                String query = groups_akt.toString();

				java.net.URL mail_url = new java.net.URL( query );
                java.net.URLConnection connection = mail_url.openConnection();
                connection.setDefaultUseCaches( false );
                connection.setUseCaches( false );
                java.io.InputStreamReader fromApplet = new java.io.InputStreamReader( connection.getInputStream() );
				java.io.BufferedReader pre = new java.io.BufferedReader( fromApplet );
				pre.readLine();
				pre.close();
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
            try
			{
                // Removes the destination's own record from the Setting table, matched on its
                // description.
                BeginModURL( 2, "description" );
                url = url.concat( java.net.URLEncoder.encode( mail ) );

                String data_table = AF + getParameter( Header );
                url = url.concat( Table );
                url = url.concat( data_table );
                url = url.concat( "Setting" );
                url = url.concat( User );
                url = url.concat( "description--" );
                url = url.concat( java.net.URLEncoder.encode( mail ) );
                url = url.concat( CrLf );

                java.net.URL mail_url = new java.net.URL( url );
                java.net.URLConnection connection = mail_url.openConnection();
                connection.setDefaultUseCaches( false );
                connection.setUseCaches( false );
                java.io.InputStreamReader fromApplet = new java.io.InputStreamReader( connection.getInputStream() );
                java.io.BufferedReader pre = new java.io.BufferedReader( fromApplet );
				pre.readLine();
				pre.close();
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
            buttonCancel.setEnabled( true );
        }
        else
			deleteOK = true;
	}

	/**
	 * Opens the settings page for the selected destination in the same window, with the encoded
	 * name appended after ?, e.g. MailSettings.html#G?a. With unapplied edits it shows the save
	 * hint instead.
	 */
	private void buttonEdit_ActionPerformed(java.awt.event.ActionEvent event)
	{
		if( listmail.getSelectedItem() == null )
			return;

        print_changed = true;
        if( changed )
		{
			CallURL( file.concat( "savehint.htm" ), true );
			changed = false;
        }
		else
		{
            // This local file shadows the field; buildURL still reads the field.
            String file = buildURL();
            file = file + "?";
			file = file + java.net.URLEncoder.encode( listmail.getSelectedItem() );
			CallURL( file, false );
		}
	}

	/**
	 * Opens the type's help page in a new window. For any other type the address stays empty, so
	 * CallURL prints the error and nothing opens.
	 */
	private void buttonHelp_ActionPerformed(java.awt.event.ActionEvent event)
	{
        String mail_test = "";
        String type = getParameter( Header );

        if( type.compareTo( Mail ) == 0 )
			mail_test = file.concat( "MailHelp.html" );
        else if( type.compareTo( Pop ) == 0 )
			mail_test = file.concat( "PopupHelp.html" );
        else if( type.compareTo( Pager ) == 0 )
			mail_test = file.concat( "PagerHelp.html" );
        else if( type.compareTo( Exec ) == 0 )
			mail_test = file.concat( "ExecHelp.html" );
        else if( type.compareTo( Log ) == 0 )
			mail_test = file.concat( "LoggingHelp.html" );
        else if( type.compareTo( Broad ) == 0 )
			mail_test = file.concat( "BroadcastHelp.html" );
        else if( type.compareTo( Trap ) == 0 )
			mail_test = file.concat( "TrapHelp.html" );
        CallURL( mail_test, true );
	}

	/**
	 * Opens the type's settings page with an empty query to create a destination, or the save hint
	 * when edits are unapplied.
	 */
	private void buttonNew_ActionPerformed(java.awt.event.ActionEvent event)
	{
        print_changed = true;

		if( changed )
		{
			CallURL( file.concat( "savehint.htm" ), true );
			changed = false;
		}
		else
        {
            String file = buildURL();
            file = file + "?";
			CallURL( file, false );
		}
	}

	/**
	 * With pending edits, opens savehintprint.htm once and clears the flag so the next press
	 * prints. Otherwise it opens, in a new window, a Show of PrintPrevMail listing AlarmFwd_<type>
	 * sorted by name. The anchor carries the type label followed by every known destination not
	 * assigned to the group, each prefixed by --.
	 */
	private void buttonPrint_ActionPerformed(java.awt.event.ActionEvent event)
	{
		if( print_changed )
		{
			CallURL( file.concat( "savehintprint.htm" ), true );
            print_changed = false;
			return;
		}

        String mail_test = path.concat( appli ).concat( dir ).concat( impath );

        mail_test = mail_test.concat( "PrintPrevMail" );
        mail_test = mail_test.concat( DB );
        mail_test = mail_test.concat( Des );
        mail_test = mail_test.concat( Value );

        String type = getParameter( Header );
        mail_test = mail_test.concat( List );
        if( type.compareTo( Mail ) == 0 )
        {
            mail_test = mail_test.concat( "AlarmFwd_Mail" );
            mail_test = mail_test.concat( Sort );
            mail_test = mail_test.concat( "MailName" );
			mail_test = mail_test + "#";
			mail_test = mail_test + JAppletMailBundle.getString("Mail_label");

        }
        else if( type.compareTo( Pop ) == 0 )
        {
            mail_test = mail_test.concat( "AlarmFwd_Popup" );
            mail_test = mail_test.concat( Sort );
            mail_test = mail_test.concat( "PopupName" );
            mail_test = mail_test + "#";
            mail_test = mail_test + JAppletMailBundle.getString("Popup_label");
        }
        else if( type.compareTo( Pager ) == 0 )
        {
            mail_test = mail_test.concat( "AlarmFwd_Pager" );
            mail_test = mail_test.concat( Sort );
            mail_test = mail_test.concat( "PagerName" );
			mail_test = mail_test + "#";
			mail_test = mail_test + JAppletMailBundle.getString("Pager_label");
        }
        else if( type.compareTo( Exec ) == 0 )
        {
            mail_test = mail_test.concat( "AlarmFwd_Exec" );
            mail_test = mail_test.concat( Sort );
            mail_test = mail_test.concat( "ExecName" );
			mail_test = mail_test + "#";
			mail_test = mail_test + JAppletMailBundle.getString("Exec_label");
        }
        else if( type.compareTo( Log ) == 0 )
        {
            mail_test = mail_test.concat( "AlarmFwd_Logging" );
            mail_test = mail_test.concat( Sort );
            mail_test = mail_test.concat( "LoggingName" );
            mail_test = mail_test + "#";
            mail_test = mail_test + JAppletMailBundle.getString("Logging_label");
        }
        else if( type.compareTo( Broad ) == 0 )
        {
            mail_test = mail_test.concat( "AlarmFwd_Broadcast" );
            mail_test = mail_test.concat( Sort );
            mail_test = mail_test.concat( "BroadcastName" );
			mail_test = mail_test + "#";
			mail_test = mail_test + JAppletMailBundle.getString("Broadcast_label");
        }
        else if( type.compareTo( Trap ) == 0 )
        {
            mail_test = mail_test.concat( "AlarmFwd_Trap" );
            mail_test = mail_test.concat( Sort );
            mail_test = mail_test.concat( "TrapName" );
			mail_test = mail_test + "#";
			mail_test = mail_test + JAppletMailBundle.getString("Trap_label");
        }

        // Example: known a, b, c with b selected gives #label--a--c--; names are appended
        // unencoded.
        for( int i = 0; i < listmail.getItemCount(); i++ )
        {
			boolean ok = false;

			for( int i2 = 0; i2 < listselected.getItemCount(); i2++ )
			{
				if( listmail.getItem( i ).compareTo( listselected.getItem( i2 ) ) == 0 )
				{
					ok = true;
					break;
				}
			}
            if( !ok )
            {
				mail_test = mail_test + "--";
                mail_test = mail_test + listmail.getItem( i );
            }
        }

        mail_test = mail_test + "--";
		CallURL( mail_test, true );
	}

	/**
	 * Removes the selected item from the group's list locally and disables Delete; Apply
	 * re-enables it.
	 */
	private void buttonleft_ActionPerformed(java.awt.event.ActionEvent event)
	{
		if( listselected.getItemCount() == 0)
			return;

		if( listselected.getSelectedItem() == null)
			return;

		listselected.remove( listselected.getSelectedItem() );
		newItem = true;
		changed = true;
        print_changed = true;
        buttonDelete.setEnabled( false );
	}

	/**
	 * Adds the selected known destination to the group unless it is already present. The change
	 * flags are set even for a duplicate, and defaultEnable makes Apply write Status--1.
	 */
	private void buttonright_ActionPerformed(java.awt.event.ActionEvent event)
	{
        boolean exist = false;
		String mail = listmail.getSelectedItem();
		if( mail == null )
			return;

		newItem = true;
		changed = true;
        print_changed = true;
        defaultEnable = true;

		String[] items = listselected.getItems();

        for (int i = 0; i < listselected.getItemCount(); i++ )
        {
			if( items[i].compareTo( mail ) == 0 )
			{
                exist = true;
				break;
			}
		}
        if( !exist )
        {
			listselected.add(mail);
            buttonDelete.setEnabled( false );
		}
	}

	/**
	 * Derives file, path, appli and dir from the document base and the applet parameters, resets
	 * the shared static state, places the components and registers the listeners. Apply and Cancel
	 * start disabled; run enables them once start has loaded the lists.
	 */
	public void init()
	{
		JRootPane rootPane = getRootPane();
		rootPane.putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);

        file = path = getDocumentBase().toString();
        int pos = file.lastIndexOf( SLASH );
        file = file.substring( 0, pos + 1 );
        pos = path.indexOf( "//" );
        pos = path.substring( pos + 2 ).indexOf( SLASH );
        path = path.substring( 0, pos + path.indexOf( "//" ) + 3 );

        // Static fields are initialised once per class load, so each applet start resets them
        // here.
        groups_dest.setLength(0);
		changed = false;
        print_changed = false;
        deleteOK = false;
        newItem = false;
        defaultEnable = false;

        // Missing parameters fall back to the scripts directory and the .exe suffix.
        cgi = getParameter( "CGIDirectory" );
        if( cgi == null )
            cgi = "scripts";

        suff = getParameter( "AppSuffix" );
        if( suff == null )
            suff = ".exe";

        appli = cgi.concat( appl );
		appli = appli.concat( suff );
		appli = appli.concat( "?" );
        dir = dir.concat( getParameter( "Application" ) );

        // Null layout: every component is placed with setBounds.
        getContentPane().setLayout( null );
		getContentPane().setBackground( java.awt.Color.lightGray );
		getContentPane().setFont( new java.awt.Font("Arial", java.awt.Font.PLAIN, 12 ) );
		setSize(484,340);

        getContentPane().add( listmail );
		listmail.setBounds(24,48,156,228);
		getContentPane().add( listselected );
		listselected.setBounds(300,48,156,228);
		buttonright.setLabel( ">>>" );
		getContentPane().add( buttonright );
		buttonright.setBackground( java.awt.Color.lightGray );
		buttonright.setBounds(204,60,72,24);
		buttonleft.setLabel( "<<<" );
		getContentPane().add( buttonleft );
		buttonleft.setBackground( java.awt.Color.lightGray );
		buttonleft.setBounds(204,105,72,24);
		buttonNew.setLabel( JAppletMailBundle.getString("buttonNew_label") );
		getContentPane().add( buttonNew );
		buttonNew.setBackground( java.awt.Color.lightGray );
		buttonNew.setBounds(204,150,72,24);
		buttonEdit.setLabel( JAppletMailBundle.getString("buttonEdit_label") );
		getContentPane().add( buttonEdit );
		buttonEdit.setBackground( java.awt.Color.lightGray );
		buttonEdit.setBounds(204,195,72,24);
		buttonApply.setLabel( JAppletMailBundle.getString("buttonApply_label") );
		getContentPane().add( buttonApply );
		buttonApply.setBackground( java.awt.Color.lightGray );
		buttonApply.setBounds(24,300,72,24);
		buttonCancel.setLabel( JAppletMailBundle.getString("buttonCancel_label") );
		getContentPane().add( buttonCancel );
		buttonCancel.setBackground( java.awt.Color.lightGray );
		buttonCancel.setBounds(132,300,72,24);
		buttonPrint.setLabel( JAppletMailBundle.getString("buttonPrint_label") );
		getContentPane().add( buttonPrint );
		buttonPrint.setBackground( java.awt.Color.lightGray );
		buttonPrint.setBounds(240,300,82,24);
		buttonHelp.setLabel( JAppletMailBundle.getString("buttonHelp_label") );
		getContentPane().add( buttonHelp );
		buttonHelp.setBackground( java.awt.Color.lightGray );
		buttonHelp.setBounds(384,300,72,24);

        // The left label is the localized prefix, the type's label and the settings suffix.
        String list = JAppletMailBundle.getString("list_of_known");

        if( getParameter( Header ).compareTo( Mail ) == 0 )
			list = list + JAppletMailBundle.getString("Mail_label");
        else if( getParameter( Header ).compareTo( Pop ) == 0 )
			list = list + JAppletMailBundle.getString("Popup_label");
        else if( getParameter( Header ).compareTo( Exec ) == 0 )
			list = list + JAppletMailBundle.getString("Exec_label");
        else if( getParameter( Header ).compareTo( Log ) == 0 )
			list = list + JAppletMailBundle.getString("Logging_label");
        else if( getParameter( Header ).compareTo( Pager ) == 0 )
			list = list + JAppletMailBundle.getString("Pager_label");
        else if( getParameter( Header ).compareTo( Broad ) == 0 )
			list = list + JAppletMailBundle.getString("Broadcast_label");
        else if( getParameter( Header ).compareTo( Trap ) == 0 )
			list = list + JAppletMailBundle.getString("Trap_label");

		list = list + JAppletMailBundle.getString("settings");

        // Logging and the Automatic Service Mail group cannot create, edit or delete destinations.
        eventLog = false;
        if( getParameter( Header ).compareTo( Log ) == 0 )
		{
            eventLog = true;
			buttonNew.setEnabled( false );
			buttonEdit.setEnabled( false );
            buttonDelete.setEnabled( false );
		}

        if( getParameter( GroupT ).compareTo( "Automatic Service Mail" ) == 0 )
		{
			buttonNew.setEnabled( false );
			buttonEdit.setEnabled( false );
            buttonDelete.setEnabled( false );
		}
		labellist.setText( list );
		getContentPane().add( labellist );
		labellist.setBounds(24,12,168,24);
		labelselected.setText( JAppletMailBundle.getString("labelselected_text") );
		getContentPane().add( labelselected );
		labelselected.setBounds(300,12,158,27);
		buttonDelete.setLabel( JAppletMailBundle.getString("buttonDelete_label") );
		getContentPane().add( buttonDelete );
		buttonDelete.setBackground( java.awt.Color.lightGray );
		buttonDelete.setBounds(204,240,72,24);
		// Enabled later by run, after GetList has finished.
		buttonApply.setEnabled( false );
		buttonCancel.setEnabled( false );

        // One listener serves all the buttons and dispatches on the event source.
        SymAction lSymAction1 = new SymAction();
        buttonCancel.addActionListener( lSymAction1 );
        buttonHelp.addActionListener( lSymAction1 );
        buttonPrint.addActionListener( lSymAction1 );
        buttonApply.addActionListener( lSymAction1 );
        buttonDelete.addActionListener( lSymAction1 );
        buttonright.addActionListener( lSymAction1 );
        buttonleft.addActionListener( lSymAction1 );
        buttonNew.addActionListener( lSymAction1 );
        buttonEdit.addActionListener( lSymAction1 );

        SymItem lSymItem = new SymItem();
		listmail.addItemListener( lSymItem );
	}

	/**
	 * Routes a button event to its handler by comparing the source with each button field; a
	 * source matches exactly one handler.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if ( object == buttonCancel )
				buttonCancel_ActionPerformed( event );
			if ( object == buttonHelp )
				buttonHelp_ActionPerformed( event );
            if ( object == buttonPrint )
                buttonPrint_ActionPerformed( event );
            else if ( object == buttonApply )
				buttonApply_ActionPerformed( event );
            else if ( object == buttonDelete )
                buttonDelete_ActionPerformed( event );
            else if ( object == buttonright )
                buttonright_ActionPerformed( event );
            else if ( object == buttonleft )
                buttonleft_ActionPerformed( event );
            else if ( object == buttonNew )
                buttonNew_ActionPerformed( event );
            else if ( object == buttonEdit )
				buttonEdit_ActionPerformed( event );
		}
	}

	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged( java.awt.event.ItemEvent event)
		{
			Object object = event.getSource();
			if ( object == listmail )
                listmail_ItemStateChanged( event );
		}
	}

	/**
	 * Any selection change in the known list cancels a pending delete confirmation, so the
	 * confirmation applies only to the destination it was shown for.
	 */
	private void listmail_ItemStateChanged( java.awt.event.ItemEvent event )
    {
		deleteOK = false;
	}

	/**
	 * Runs on the thread that start creates after GetList has returned, and enables Apply and
	 * Cancel.
	 */
	public void run()
	{
        buttonApply.setEnabled( true );
		buttonCancel.setEnabled( true );
	}

    /**
     * Loads both lists synchronously, then starts the thread whose run enables Apply and Cancel;
     * each start reloads the lists.
     */
    public void start()
    {
		this.GetList();
        Thread  thr = new Thread( this );
		thr.start();
	}
}
