/*
 * Supplies the display strings for a set of labels and buttons keyed by widget name, as a
 * ListResourceBundle whose getContents returns one static key/value table.
 */
import java.util.ListResourceBundle;

public class JAppletServiceMailBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key followed by its text, and ListResourceBundle serves escaped and plain
   * entries alike. Keys must match exactly, and a key absent from the table makes getString throw
   * MissingResourceException.
   */
  static final Object[][] contents = new String[][]
  {
  // LOCALIZE THIS
    {"labelMailTo_text", "\u5B9B\u5148"},
    {"labelCc_text", "\u5199\u3057"},
    {"labelIdent_text", "\u8B58\u5225\u756A\u53F7"},
    {"labelName_text", "\u540D\u524D"},
    {"labelPhone_text", "\u96FB\u8A71\u756A\u53F7"},
    {"labelMail_text", "E \uFF92\uFF70\uFF99"},
    {"buttonHelp_label", "\uFF8D\uFF99\uFF8C\uFF9F"},
    {"buttonPrint_label", "\u5370\u5237\uFF8C\uFF9F\uFF9A\uFF8B\uFF9E\uFF6D\uFF70"},
    {"buttonOk_label", "OK"},
    {"buttonCancel_label", "\uFF77\uFF6C\uFF9D\uFF7E\uFF99"},
    {"buttonTestAddress_label", "\uFF83\uFF7D\uFF84\u9001\u4FE1"},
    {"buttonProperties_label", "\uFF8C\uFF9F\uFF9B\uFF8A\uFF9F\uFF83\uFF68"},
    {"buttonMAPI_label", "MAPI"},
    {"buttonSMTP_label", "SMTP"},
    {"buttonNoArchive_label", "No Archive"},
    {"buttonArchive_label", "Mail Archive"},
    {"labelArchive_text", "Archive To"}
  // END OF MATERIAL TO LOCALIZE
  };

}
