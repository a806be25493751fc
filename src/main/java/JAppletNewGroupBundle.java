/*
 * Supplies display text for an alarm group form that picks servers and alarms, sorts alarms and
 * names the group. The texts are served through ListResourceBundle from the static contents array,
 * which getContents returns as the same array each time. Callers look each text up by the key in
 * the first column of a pair.
 */
import java.util.ListResourceBundle;

/**
 * JAppletNewGroupBundleクラス(ListResourceBundle からの派生)
 */

public class JAppletNewGroupBundle extends ListResourceBundle
{

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * The first six values are English progress and host texts, and the rest are Japanese labels.
	 * The severity names Critical to Informational also carry the English word in parentheses.
	 */
	static final Object[][] contents = {
		{ "getting_s", "Getting known and handled servers"},
		{ "getting_f", "Getting filter settings"},
		{ "getting_a", "Getting known alarms"},
		{ "getting_g", "Getting defined groups"},
		{ "sorting_a", "Sorting alarms"},
		{ "local_host", "local host"},

		{ "borderPanel1_label", "ｻｰﾊﾞの選択" },
		{ "buttonInfo_label", "情報" },
		{ "buttonall_label", "全て >" },
		{ "buttonallleft_label", "< 全て" },
		{ "labelKnownServer_text", "ｻｰﾊﾞの一覧" },
		{ "labelServerGroup_text", "ｸﾞﾙｰﾌﾟに属するｻｰﾊﾞ" },
		{ "buttonAllAlarm_label", "全て >" },
		{ "buttonAllleftAlarm_label", "< 全て" },
		{ "borderPanel2_label", "ｱﾗｰﾑの選択" },
		{ "labelUnfiltered_text", "ｱﾗｰﾑの一覧" },
		{ "labelAlarmGroup_text", "ｸﾞﾙｰﾌﾟに属するｱﾗｰﾑ" },
		{ "labelSort_text", "ｱﾗｰﾑの並べ替え" },
		{ "radioButtonSeverity_label", "重要度別" },
		{ "radioButtonName_label", "名前順" },
		{ "radioButtonMIB_label", "ﾌｧｲﾙ別" },
		{ "radioButtonSource_label", "種類別" },
		{ "labelTypeIn_text", "ｱﾗｰﾑｸﾞﾙｰﾌﾟ名" },
		{ "labelSelect_text", "既存のｱﾗｰﾑｸﾞﾙｰﾌﾟを選択" },
		{ "buttonNextScreen_label", "次へ" },
		{ "buttonCancel_label", "適用" },
		{ "buttonDelete_label", "削除" },
		{ "buttonBack_label", "戻る" },
		{ "buttonFinish_label", "終了" },
		{ "buttonPrint_label", "印刷ﾌﾟﾚﾋﾞｭｰ" },
		{ "buttonHelp_label", "ﾍﾙﾌﾟ" },
		{ "Critical", "危険（critical）" },
		{ "Major", "重度（major）" },
		{ "Minor", "軽度（minor）" },
		{ "Informational", "情報（informational）" },
		{ "defaultPopup", "Default_Popup" },
		{ "NoGroup", "ｱﾗｰﾑｸﾞﾙｰﾌﾟが定義されていません!" },
		{ "Filter", "全て" } };

}
