/*
 * Japanese text for the start applet's heading, six option labels and three button labels, under
 * the keys JAlarmStart passes to getString.
 */
import java.util.ListResourceBundle;

public class JAlarmStartBundle extends ListResourceBundle {

    public Object[][] getContents() {
		return contents;
    }

	
    static final Object[][] contents = {

			{"label1_text", "何を行いますか？"},
			{"radioButtonWizzard_label", "ｳｨｻﾞｰﾄﾞ"},
			{"radioButtonOverall_label", "共通設定"},
			{"radioButtonGroup_label", "ｱﾗｰﾑｸﾞﾙｰﾌﾟの作成 / 編集"},
			{"radioButtonServer_label", "ｻｰﾊﾞのﾌｨﾙﾀ"},
			{"radioButtonDestination_label", "ｱｸｼｮﾝの作成 / 編集"},
			{"radioButtonOverview_label", "全設定の表示"},
			{"buttonGo_label", "次へ"},
			{"buttonEnd_label", "終了"},
			{"buttonHelp_label", "ﾍﾙﾌﾟ"},
	
    };

}
