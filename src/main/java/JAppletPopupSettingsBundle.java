/*
 * Supplies the Japanese label and button captions of the popup settings form, keyed by the names
 * the applet passes to getString; getContents returns the one static table.
 */
import java.util.ListResourceBundle;

public class JAppletPopupSettingsBundle extends ListResourceBundle {
	// Override method
	public Object[][] getContents() {
		return contents;
	}

	// Content list
	static final Object[][] contents = {
		{ "labelDescription_text", "名前" },
		{ "label1_text", "追加ﾒｯｾｰｼﾞ" },
		{ "labelTM_text", "ﾀｲﾑﾓﾃﾞﾙ" },
		{ "buttonTMSettings_label", "ﾀｲﾑﾓﾃﾞﾙ編集" },
		{ "buttonOK_label", "OK" },
		{ "buttonCancel_label", "ｷｬﾝｾﾙ" },
		{ "buttonPrint_label", "印刷ﾌﾟﾚﾋﾞｭｰ" },
		{ "buttonHelp_label", "ﾍﾙﾌﾟ" }
	};

} // End public class JAppletPopupSettingsBundle extends ListResourceBundle
