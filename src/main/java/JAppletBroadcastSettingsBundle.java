/*
 * Japanese labels for a broadcast-settings dialog: the name and message captions, time-model
 * controls, OK, cancel, print-preview and help buttons, and a three-way recipient mode choice,
 * returned as key-value pairs.
 */
import java.util.ListResourceBundle;

public class JAppletBroadcastSettingsBundle extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {

	{ "labelDescription_text", "名前" },
			{ "label1_text", "追加ﾒｯｾｰｼﾞ" },
			{ "labelTM_text", "ﾀｲﾑﾓﾃﾞﾙ" },
			{ "buttonTMSettings_label", "ﾀｲﾑﾓﾃﾞﾙ編集" },
			{ "buttonOK_label", "OK" },
			{ "buttonCancel_label", "ｷｬﾝｾﾙ" },
			{ "buttonPrint_label", "印刷ﾌﾟﾚﾋﾞｭｰ" },
			{ "buttonHelp_label", "ﾍﾙﾌﾟ" },
			{ "labelMode_text", "ﾓｰﾄﾞ" },
			{ "radioButtonUser_label", "ﾕｰｻﾞ" },
			{ "radioButton1_label", "ﾄﾞﾒｲﾝの全ﾕｰｻﾞ" },
			{ "radioButton2_label", "ｾｯｼｮﾝ中の全ﾕｰｻﾞ" },

	};

}
