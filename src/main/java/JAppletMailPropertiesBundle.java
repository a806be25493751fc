/*
 * Supplies the Japanese texts for the three labels and three buttons of the mail properties form,
 * which loads this bundle by name in a static field and reads each key while building the form.
 */
import java.util.ListResourceBundle;

/**
 * JAppletMailPropertiesBundleクラス(ListResourceBundle からの派生)
 */

public class JAppletMailPropertiesBundle extends ListResourceBundle
{

	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
		{ "labelProfile_text", "ﾌﾟﾛﾌｧｲﾙ名" },
		{ "labelPassword_text", "ﾊﾟｽﾜｰﾄﾞ" },
		{ "labelConfirm_text", "ﾊﾟｽﾜｰﾄﾞの確認入力" },
		{ "buttonOK_label", "OK" },
		{ "buttonCancel_label", "ｷｬﾝｾﾙ" },
		{ "buttonHelp_label", "ﾍﾙﾌﾟ" } };

}
