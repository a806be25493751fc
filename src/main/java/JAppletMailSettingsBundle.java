/*
 * Maps label and button keys for a mail settings form, including mail transport choices, a test
 * send and a time model, to Japanese display text; getContents returns the static contents array
 * itself.
 */
import java.util.ListResourceBundle;

public class JAppletMailSettingsBundle extends ListResourceBundle
{

	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
		{ "labelDescription_text", "名前" },
		{ "labelSubject_text", "件名" },
		{ "labelMailTo_text", "宛先" },
		{ "labelCc_text", "写し" },
		{ "labelmessage_text", "ﾒｯｾｰｼﾞ" },
		{ "labelTimeModel_text", "ﾀｲﾑﾓﾃﾞﾙ" },
		{ "buttonMAPI_label", "MAPI" },
		{ "buttonSMTP_label", "SMTP" },
		{ "buttonProperties_label", "ﾌﾟﾛﾊﾟﾃｨ" },
		{ "buttonTestAddress_label", "ﾃｽﾄ送信" },
		{ "buttonTmSetting_label", "ﾀｲﾑﾓﾃﾞﾙ編集" },
		{ "buttonOk_label", "OK" },
		{ "buttonCancel_label", "ｷｬﾝｾﾙ" },
		{ "buttonPrint_label", "印刷ﾌﾟﾚﾋﾞｭｰ" },
		{ "buttonHelp_label", "ﾍﾙﾌﾟ" } };

}
