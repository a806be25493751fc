/*
 * Japanese text, plus two English progress messages, for an alarm overview screen. The four
 * radio-button entries name alarm group, alarm, server and action. The four label sets, label1 to
 * label4 with suffixes _1 to _4, each begin with a different one of those four items, in the same
 * order as the radio buttons.
 */
import java.util.ListResourceBundle;

public class JAppletOverviewBundle extends ListResourceBundle {

      public Object[][] getContents() {
            return contents;
      }

      /**
       * The label1_text to label4_text rows without a suffix repeat the text of the _1 set.
       * buttonBack_label also appears in the other bundle, but each bundle keeps its own map, so
       * the two entries do not clash.
       */
      static final Object[][] contents = {
            {"buttonCancel_label", "ｷｬﾝｾﾙ"},
            {"getting_a", "Getting known alarms"},

            {"sorting_a", "Sorting alarms"},

            {"radioButtonGroup_label", "ｱﾗｰﾑｸﾞﾙｰﾌﾟ"},
            {"radioButtonAlarm_label", "ｱﾗｰﾑ"},
            {"radioButtonServer_label", "ｻｰﾊﾞ"},
            {"radioButtonDestinatinon_label", "ｱｸｼｮﾝ"},
            {"labelRoot_text", " ﾙｰﾄ 選択 :"},
            {"label1_text", "ｱﾗｰﾑｸﾞﾙｰﾌﾟ"},
            {"label2_text", "に属するｱﾗｰﾑ"},
            {"label3_text", "とｻｰﾊﾞ"},
            {"label4_text", "及びｱｸｼｮﾝ"},
            {"checkboxEnabled_label", "有効"},
            {"buttonEnd_label", "終了"},
            {"buttonBack_label", "戻る"},

            {"buttonHelp_label", "ﾍﾙﾌﾟ"},
            {"label1_text_1", "ｱﾗｰﾑｸﾞﾙｰﾌﾟ"},
            {"label2_text_1", "に属するｱﾗｰﾑ"},
            {"label3_text_1", "とｻｰﾊﾞ"},
            {"label4_text_1", "及びｱｸｼｮﾝ"},
            {"label1_text_2", "ｱﾗｰﾑ"},
            {"label2_text_2", "を含むｱﾗｰﾑｸﾞﾙｰﾌﾟ"},
            {"label3_text_2", "に属するｻｰﾊﾞ"},
            {"label4_text_2", "及びｱｸｼｮﾝ"},
            {"label1_text_3", "ｻｰﾊﾞ"},
            {"label2_text_3", "を含むｱﾗｰﾑｸﾞﾙｰﾌﾟ"},
            {"label3_text_3", "に属するｱﾗｰﾑ"},
            {"label4_text_3", "及びｱｸｼｮﾝ"},
            {"label1_text_4", "ｱｸｼｮﾝ"},
            {"label2_text_4", "を含むｱﾗｰﾑｸﾞﾙｰﾌﾟ"},
            {"label3_text_4", "に属するｻｰﾊﾞ"},
            {"label4_text_4", "とｱﾗｰﾑ"}

      };


}
