/*
 * Supplies the labels, button captions and default field texts for a trap settings form as a
 * ListResourceBundle that serves them to ResourceBundle lookups by key.
 */
import java.util.ListResourceBundle;

public class JAppletTrapSettingsBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The retry, delay and community defaults ("2", "5", "public") are stored as strings for text
   * fields. Both buttonTmSetting_label rows hold the same value, so a lookup returns the same text
   * whichever row is kept.
   */
  static final Object[][] contents = new String[][]
  {
  // LOCALIZE THIS
    {"labelSystem_text", "\uFF7C\uFF7D\uFF83\uFF91\u540D"},
    {"textFieldRetry_text", "2"},
    {"textFieldDelay_text", "5"},
    {"buttonTmSetting_label", "\uFF80\uFF72\uFF91\uFF93\uFF83\uFF9E\uFF99\u7DE8\u96C6"},
    {"labelStation_text", "\u540D\u524D"},
    {"labelCommunity_text", "\uFF7A\uFF90\uFF6D\uFF86\uFF83\uFF68"},
    {"textFieldCommunity_text", "public"},
    {"labelIP_text", "IP \uFF71\uFF84\uFF9E\uFF9A\uFF7D"},
    {"labelForwarding_text", "\u8EE2\u9001\uFF93\uFF70\uFF84\uFF9E"},
    {"radioButtonNormal_label", "\u901A\u5E38"},
    {"radioButtonPass_label", "\uFF80\uFF9E\uFF72\uFF9A\uFF78\uFF84"},
    {"labelRetry_text", "\uFF98\uFF84\uFF97\uFF72\u56DE\u6570"},
    {"labelDelay_text", "\uFF98\uFF84\uFF97\uFF72\u9593\u9694"},
    {"labelTO_text", "\uFF80\uFF72\uFF91\uFF71\uFF73\uFF84"},
    {"labelTM_text", "\uFF80\uFF72\uFF91\uFF93\uFF83\uFF9E\uFF99"},
    {"buttonOk_label", "OK"},
    {"buttonCancel_label", "\uFF77\uFF6C\uFF9D\uFF7E\uFF99"},
    {"buttonPrint_label", "\u5370\u5237\uFF8C\uFF9F\uFF9A\uFF8B\uFF9E\uFF6D\uFF70"},
    {"buttonHelp_label", "\uFF8D\uFF99\uFF8C\uFF9F"},
    {"buttonTmSetting_label", "\uFF80\uFF72\uFF91\uFF93\uFF83\uFF9E\uFF99\u7DE8\u96C6"},
    {"checkboxTrans_label", "\u900F\u904E"}
  // END OF MATERIAL TO LOCALIZE
  };

}
