/*
 * Supplies the choice entries, row labels and button captions for a weekly time model form as a
 * ListResourceBundle that ResourceBundle lookups read by key.
 */
import java.util.ListResourceBundle;

public class JAppletTimeModelBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * choice1_items0 and choice1_items1 hold the two choice entries. label2_text to label8_text are
   * seven separate keys, one per row label.
   */
  static final Object[][] contents = new String[][]
  {
  // LOCALIZE THIS
    {"choice1_items0", "always"},
    {"choice1_items1", "never"},
    {"label1_text", "\uFF80\uFF72\uFF91\uFF93\uFF83\uFF9E\uFF99"},
    {"label2_text", "\u6708\u66DC\u65E5"},
    {"label3_text", "\u706B\u66DC\u65E5"},
    {"label4_text", "\u6C34\u66DC\u65E5"},
    {"label5_text", "\u6728\u66DC\u65E5"},
    {"label6_text", "\u91D1\u66DC\u65E5"},
    {"label7_text", "\u571F\u66DC\u65E5"},
    {"label8_text", "\u65E5\u66DC\u65E5"},
    {"buttonOK_label", "OK"},
    {"buttonCancel_label", "\uFF77\uFF6C\uFF9D\uFF7E\uFF99"},
    {"buttonSave_label", "\u65B0\u898F\u4F5C\u6210"},
    {"buttonDelete_label", "\u524A\u9664"},
    {"buttonPrint_label", "\u5370\u5237\uFF8C\uFF9F\uFF9A\uFF8B\uFF9E\uFF6D\uFF70"},
    {"buttonHelp_label", "\uFF8D\uFF99\uFF8C\uFF9F"}
  // END OF MATERIAL TO LOCALIZE
  };

}
