/*
 * Japanese text for a multi-page alarm settings screen: filter settings, alarm actions, deleting
 * old alarms, log limits and navigation buttons. Each key is a component name plus a _label or
 * _text suffix. Code reads a value with ResourceBundle.getString, which looks in the pairs
 * returned by getContents; asking for a key that is not listed here makes that call throw
 * MissingResourceException.
 */
import java.util.ListResourceBundle;

public class JAppletOverallBundle extends ListResourceBundle {

      /**
       * Returns the shared static array itself. ListResourceBundle loads these pairs into its own
       * lookup map on first use, so edits made to the array after that are not seen.
       */
      public Object[][] getContents() {
            return contents;
      }

      /**
       * Each row is a key followed by its value. Values must be strings for getString to return
       * them. Keys must stay unique, because the lookup map keeps only the last row for a repeated
       * key.
       */
      static final Object[][] contents = {
            {"borderPanelFilter_label", "ﾌｨﾙﾀの設定"},
            {"borderPanelAction_label", "ｱﾗｰﾑのｱｸｼｮﾝ"},
            {"borderPanelManager_label", "ｱﾗｰﾑ ﾏﾈｰｼﾞｬ"},
            {"borderPanelDefault_label", "ﾃﾞﾌｫﾙﾄ ｱｸｼｮﾝ"},
            {"checkboxAlarmPop_label", "ﾒｯｾｰｼﾞのﾎﾟｯﾌﾟｱｯﾌﾟ"},
            {"checkboxAlarmLog_label", "ｲﾍﾞﾝﾄﾛｸﾞの格納"},
            {"labelTime_text", "ﾌｨﾙﾀﾘﾝｸﾞ間隔（秒）"},
            {"checkboxAlarm_label", "不明なｱﾗｰﾑを除外"},
            {"checkboxServer_label", "不明なｻｰﾊﾞを除外"},
            {"checkboxMajor_label", "重要度 2 (重度)を除外"},
            {"checkboxMinor_label", "重要度 3 (軽度)を除外"},
            {"checkboxInformational_label", "重要度 4 (情報)を除外"},
            {"borderPanelDelete_label", "ｱﾗｰﾑの削除"},

            {"labelDelete_text", "経過日数"},
            {"labelOld_text", "日以上"},
            {"labelMax_text", "または、ｴﾝﾄﾘ数"},
            {"labelReached_text", "を超えた場合"},

            {"labelCritical_text", "危険"},
            {"labelMajor_text", "重度"},
            {"labelMinor_text", "軽度"},
            {"labelInformational_text", "情報"},
            {"labelUnknown_text", "不明"},

            {"labelL_text", "L = ﾛｸﾞ"},
            {"labelP_text", "P = ﾎﾟｯﾌﾟｱｯﾌﾟ"},
            {"labelLog_text", "最大"},
            {"labelLog2_text", "ﾛｸﾞ ｴﾝﾄﾘ数"},
            {"labelExceed_text", "最大数を超えた場合"},

            {"radioButtonPop_label", "警告をﾎﾟｯﾌﾟｱｯﾌﾟ"},
            {"radioButtonWrap_label", "上書き"},


            {"buttonBack_label", "戻る"},
            {"buttonFinish_label", "終了"},
            {"buttonNext_label", "次へ"},
            {"buttonApply_label", "適用"},

            {"buttonPrint_label", "印刷ﾌﾟﾚﾋﾞｭｰ"},
            {"buttonHelp_label", "ﾍﾙﾌﾟ"}
      };

}
