/*
 * Holds the label and button texts and a default port text for the SMTP settings form, which looks
 * them up through ResourceBundle.getBundle("JAppletSMTPPropBundle").
 */
import java.util.ListResourceBundle;

public class JAppletSMTPPropBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new String[][]
  {
  // LOCALIZE THIS
    {"textFieldPort_text", "25"},
    {"labelUser_text", "\u5dee\u51fa\u4eba"},
    {"labelServer_text", "SMTP \uff7b\uff70\uff8a\uff9e"},
    {"labelPort_text", "\uff8e\uff9f\uff70\uff84"},
    {"buttonOK_label", "OK"},
    {"buttonCancel_label", "\uff77\uff6c\uff9d\uff7e\uff99"},
    {"buttonHelp_label", "\uff8d\uff99\uff8c\uff9f"}
  // END OF MATERIAL TO LOCALIZE
  };

}
