/*
 * Japanese labels for a destination and action editor: an enabled checkbox, captions for the group
 * list and the selected group's actions, wizard navigation and print buttons, and one button per
 * action type, returned as key-value pairs.
 */
import java.util.ListResourceBundle;

public class JAppletDestinationBundle extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * The automatic_label entry keeps its English value, unlike the other rows.
	 */
	static final Object[][] contents = {

	{ "checkboxEnabled_label", "有効" },
			{ "labelGroups_text", "ｱﾗｰﾑｸﾞﾙｰﾌﾟの一覧" },
			{ "labelSelected_text", "選択ｸﾞﾙｰﾌﾟのｱｸｼｮﾝ" },
			{ "buttonNext_label", "次へ" },
			{ "buttonBack_label", "戻る" },
			{ "buttonCancel_label", "適用" },
			{ "buttonHelp_label", "ﾍﾙﾌﾟ" },
			{ "buttonFinish_label", "終了" },
			{ "buttonPrint_label", "印刷ﾌﾟﾚﾋﾞｭｰ" },
			{ "buttonMail_label", "ﾒｰﾙ" },
			{ "buttonPopup_label", "ﾎﾟｯﾌﾟｱｯﾌﾟ" },
			{ "buttonLogging_label", "ﾛｸﾞ" },
			{ "buttonPager_label", "ﾎﾟｹｯﾄﾍﾞﾙ" },
			{ "buttonExecute_label", "ｺﾏﾝﾄﾞ実行" },
			{ "buttonBroadcast_label", "ﾌﾞﾛｰﾄﾞｷｬｽﾄ" },
			{ "buttonTrap_label", "ｽﾃｰｼｮﾝ" },
			{ "automatic_label", "Automatic Service Mail" },

	};

}
