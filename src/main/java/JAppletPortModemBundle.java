/*
 * Supplies display strings for a port and modem settings form as a ListResourceBundle. getContents
 * hands back one static key/value table, and ResourceBundle.getBundle serves lookups from it by
 * exact key. The form's plain ASCII defaults for the init, reset and dial fields also come from
 * this table.
 */
import java.util.ListResourceBundle;

public class JAppletPortModemBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The table is declared Object[][] but built as String[][], so every row is a two-element String
   * array: ListResourceBundle reads element 0 as the key and element 1 as the value. Keys are
   * case-sensitive and matched exactly, so a key not in the table makes getString throw
   * MissingResourceException. Rows whose keys end in _addItem, _addItem_1 and so on each hold one
   * choice entry.
   */
  static final Object[][] contents = new String[][]
  {
  // LOCALIZE THIS
    {"labelCOM_text", "COM \uFF8E\uFF9F\uFF70\uFF84"},
    {"labelBoud_text", "\uFF8E\uFF9E\uFF70\uFF9A\uFF70\uFF84"},
    {"labelFlow_text", "\uFF8C\uFF9B\uFF70\u5236\u5FA1"},
    {"checkboxModem_label", "\uFF93\uFF83\uFF9E\uFF91\u7528\uFF8E\uFF9F\uFF70\uFF84\u3068\u3057\u3066\u9078\u629E\u3059\u308B"},
    {"borderPanelModem_label", "\uFF93\uFF83\uFF9E\uFF91\u306E\u8A2D\u5B9A"},
    {"labelInit_text", "\u521D\u671F\u5316"},
    {"labelReset_text", "\uFF98\uFF7E\uFF6F\uFF84"},
    {"textFieldInit_text", "ATX3S0=0"},
    {"textFieldReset_text", "ATZ"},
    {"textFieldATDT_text", "ATDT"},
    {"labelDB_text", "\uFF83\uFF9E\uFF70\uFF80\uFF8B\uFF9E\uFF6F\uFF84"},
    {"labelParity_text", "\uFF8A\uFF9F\uFF98\uFF83\uFF68"},
    {"labelStop_text", "\uFF7D\uFF84\uFF6F\uFF8C\uFF9F\uFF8B\uFF9E\uFF6F\uFF84"},
    {"labelDial_text", "\uFF80\uFF9E\uFF72\uFF94\uFF99"},
    {"labelActivity_text", "\uFF71\uFF78\uFF83\uFF68\uFF8B\uFF9E\uFF83\uFF68"},
    {"labelProtocol_text", "\uFF8C\uFF9F\uFF9B\uFF84\uFF7A\uFF99"},
    {"choiceProtocol_addItem", "TAP"},
    {"choiceProtocol_addItem_1", "UCP"},
    {"checkbox_label", "80\u6587\u5B57\u5236\u9650"},
    {"borderPanel1_label", "\uFF8E\uFF9F\uFF79\uFF6F\uFF84\uFF8D\uFF9E\uFF99"},
    {"borderPanel2_label", "SMS-1"},
    {"borderPanel3_label", "SMS-2"},
    {"buttonOK_label", "OK"},
    {"buttonCancel_label", "\uFF77\uFF6C\uFF9D\uFF7E\uFF99"},
    {"buttonPrint_label", "\u5370\u5237\uFF8C\uFF9F\uFF9A\uFF8B\uFF9E\uFF6D\uFF70"},
    {"buttonHelp_label", "\uFF8D\uFF99\uFF8C\uFF9F"},
    {"choiceFlow_addItem_1", "\u306A\u3057"},
    {"choiceFlow_addItem_2", "Xon / Xoff"},
    {"choiceFlow_addItem_3", "\uFF8A\uFF70\uFF84\uFF9E\uFF73\uFF6A\uFF71"},
    {"choiceParity1_addItem", "\u5076\u6570"},
    {"choiceParity1_addItem_1", "\u5947\u6570"},
    {"choiceParity1_addItem_3", "\uFF8F\uFF70\uFF78"},
    {"choiceParity1_addItem_4", "\uFF7D\uFF8D\uFF9F\uFF70\uFF7D"}
  // END OF MATERIAL TO LOCALIZE
  };

}
