/*
 * Provides a start-page applet with a set of mutually exclusive choices and three buttons that
 * send the browser to other HTML pages. init first works out the hosting page's directory from the
 * document base. It then places AWT widgets at fixed pixel positions, takes their text from the
 * JAlarmStartBundle resource bundle, and registers one shared listener on the buttons. That
 * listener dispatches by event source to a handler per button, and each handler appends a page
 * name to the derived directory and opens the result through the applet context.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.JApplet;

public class JAlarmStart extends JApplet {

	Label label1 = new Label();
	Checkbox radioButtonWizzard = new Checkbox();
	/**
	 * Adding the six checkboxes to this group makes them act as radio buttons, so at most one is
	 * selected at a time; init selects the wizard option first.
	 */
	CheckboxGroup Group1 = new CheckboxGroup();
	Checkbox radioButtonOverall = new Checkbox();
	Checkbox radioButtonGroup = new Checkbox();
	Checkbox radioButtonServer = new Checkbox();
	Checkbox radioButtonDestination = new Checkbox();
	Checkbox radioButtonOverview = new Checkbox();
	Button buttonGo = new Button();
	Button buttonEnd = new Button();
	Button buttonHelp = new Button();

	/**
	 * Loaded once when the class initialises; if the bundle cannot be found, getBundle throws
	 * MissingResourceException and the class fails to load.
	 */
	static ResourceBundle jAlarmStartBundle = ResourceBundle
			.getBundle("JAlarmStartBundle");
	
	static final String Empty = "";
	static final String SLASH = "/";

	/**
	 * Static, so every instance in the same class loader shares these values and each call to init
	 * overwrites them.
	 */
	static String file = "";
	static String path = "";


	/**
	 * A malformed string makes new URL throw MalformedURLException, a subclass of IOException; it
	 * is printed and no navigation happens. With newwinflag the page opens in a new browser window
	 * through the "_blank" target, otherwise it replaces the current page.
	 */
	private void CallURL(String s, boolean newwinflag) {
		URL url;
		try {
			url = new URL( s );
			if (newwinflag) {
				getAppletContext().showDocument(url, "_blank");
			} else {
				getAppletContext().showDocument(url);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	void buttonEnd_ActionPerformed(ActionEvent event) {
		// The status text appears only while the navigation request is issued and is cleared right
		// after showDocument returns.
		showStatus("SVClose");
		CallURL(file.concat("End.html"), false);
		showStatus(Empty);
	}

	void buttonGo_ActionPerformed(ActionEvent event) {
		// Tests the options in a fixed order and opens the page of the first selected one, some
		// with a "#1" fragment; if none were selected, nothing would happen.
		if (radioButtonWizzard.getState()) {
			CallURL(file.concat("Filter.html"), false);
		} else if (radioButtonOverall.getState()) {
			CallURL(file.concat("Filter.html#1"), false);
		} else if (radioButtonServer.getState()) {
			CallURL(file.concat("FilterServer.html#1"), false);
		} else if (radioButtonGroup.getState()) {
			CallURL(file.concat("NewGroup.html"), false);
		} else if (radioButtonDestination.getState()) {
			CallURL(file.concat("Destination.html"), false);
		} else if (radioButtonOverview.getState()) {
			CallURL(file.concat("Overview.html#1"), false);
		}

	}

	void buttonHelp_ActionPerformed(ActionEvent event) {
		// Help opens in a new window so the start page stays in place.
		CallURL(file.concat("AlarmStartHelp.html"), true);

	}

	public void init() {
		
		// Swing reads this root-pane client property to skip its access check on the system event
		// queue inside an applet.
		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
		
		// file: directory of the document (with trailing slash); path: its parent directory
		file = getDocumentBase().toString();
	    // Example: for a document base ending in "x/app/alarm/Start.html", file becomes
	    // "x/app/alarm/" and path becomes "x/app/". If the string held no slash, lastIndexOf would
	    // return -1 and file would become empty.
	    int last =  file.lastIndexOf(SLASH);
	    file = file.substring(0, last + 1);
	    int first = file.lastIndexOf(SLASH);
	    path = file.substring(0, first);
	    last =  path.lastIndexOf(SLASH);
	    path = path.substring(0, last + 1);
		
		// With a null layout no layout manager runs, so every component must get explicit bounds
		// or it stays at zero size.
		getContentPane().setLayout(null);
		setSize(313, 341);
		label1.setText(jAlarmStartBundle.getString("label1_text"));
		getContentPane().add(label1);
		label1.setFont(new Font("Dialog", Font.BOLD, 16));
		label1.setBounds(24, 24, 216, 36);
		radioButtonWizzard.setCheckboxGroup(Group1);
		radioButtonWizzard.setState(true);
		radioButtonWizzard.setLabel(jAlarmStartBundle.getString("radioButtonWizzard_label"));
		getContentPane().add(radioButtonWizzard);
		radioButtonWizzard.setBounds(24, 72, 91, 27);
		radioButtonOverall.setCheckboxGroup(Group1);
		radioButtonOverall.setLabel(jAlarmStartBundle.getString("radioButtonOverall_label"));
		getContentPane().add(radioButtonOverall);
		radioButtonOverall.setBounds(72, 108, 170, 27);
		radioButtonGroup.setCheckboxGroup(Group1);
		radioButtonGroup.setLabel(jAlarmStartBundle.getString("radioButtonGroup_label"));
		getContentPane().add(radioButtonGroup);
		radioButtonGroup.setBounds(108, 180, 181, 28);
		radioButtonServer.setCheckboxGroup(Group1);
		radioButtonServer.setLabel(jAlarmStartBundle.getString("radioButtonServer_label"));
		getContentPane().add(radioButtonServer);
		radioButtonServer.setBounds(72, 144, 110, 30);
		radioButtonDestination.setCheckboxGroup(Group1);
		radioButtonDestination.setLabel(jAlarmStartBundle.getString("radioButtonDestination_label"));
		getContentPane().add(radioButtonDestination);
		radioButtonDestination.setBounds(108, 216, 188, 29);
		radioButtonOverview.setCheckboxGroup(Group1);
		radioButtonOverview.setLabel(jAlarmStartBundle.getString("radioButtonOverview_label"));
		getContentPane().add(radioButtonOverview);
		radioButtonOverview.setBounds(72, 252, 214, 27);
		// The three buttons share one row at y=300, 96 pixels apart.
		buttonGo.setLabel(jAlarmStartBundle.getString("buttonGo_label"));
		getContentPane().add(buttonGo);
		buttonGo.setBackground(Color.lightGray);
		buttonGo.setBounds(24, 300, 72, 24);
		buttonEnd.setLabel(jAlarmStartBundle.getString("buttonEnd_label"));
		getContentPane().add(buttonEnd);
		buttonEnd.setBackground(Color.lightGray);
		buttonEnd.setBounds(120, 300, 72, 24);
		buttonHelp.setLabel(jAlarmStartBundle.getString("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(Color.lightGray);
		buttonHelp.setBounds(216, 300, 72, 24);

		// {{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		// One listener instance serves all three buttons; SymAction tells them apart by object
		// identity.
		buttonGo.addActionListener(lSymAction);
		buttonEnd.addActionListener(lSymAction);
		buttonHelp.addActionListener(lSymAction);
	}

	/**
	 * An inner class, so it can reach the enclosing applet's buttons and handlers; events from any
	 * other source are ignored.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == buttonGo)
				buttonGo_ActionPerformed(event);
			else if (object == buttonEnd)
				buttonEnd_ActionPerformed(event);
			else if (object == buttonHelp)
				buttonHelp_ActionPerformed(event);
		}
	}

}
