/*
 * Supplies the form's label and button strings, keyed by name; the applet loads it by class name
 * through ResourceBundle.getBundle and reads it with getString in init.
 */
import java.util.ListResourceBundle;

public class JAppletExecSettingsBundle extends ListResourceBundle {
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each key must match a getString call in the applet exactly; a missing key makes getString
	 * throw MissingResourceException while init runs.
	 */
	static final Object[][] contents = {
		{"labelDescription_text","\u540d\u524d"},
		{"labelCommand_text","\uff7a\uff8f\uff9d\uff84\uff9e"},
		{"labelDirectory_text","\u4f5c\u696d\u7528\uff83\uff9e\uff68\uff9a\uff78\uff84\uff98"},
		{"labelTM_text","\uff80\uff72\uff91\uff93\uff83\uff9e\uff99"},
		{"buttonTMSettings_label","\uff80\uff72\uff91\uff93\uff83\uff9e\uff99\u7de8\u96c6"},
		{"buttonOK_label","OK"},
		{"buttonCancel_label","\uff77\uff6c\uff9d\uff7e\uff99"},
		{"buttonHelp_label","\uff8d\uff99\uff8c\uff9f"},
		{"choiceTM_items0","always"},
		{"choiceTM_items1","weekend"},
		{"choiceTM_items2","night"},
		{"buttonBrowse_label","Browse"},
		{"buttonPrint_label","\u5370\u5237\uff8c\uff9f\uff9a\uff8b\uff9e\uff6d\uff70"},
		
	};
}
