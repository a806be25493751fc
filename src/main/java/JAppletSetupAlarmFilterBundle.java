/*
 * Supplies the display strings and default field values for a filter form with server, alarm,
 * severity, time and forwarding sections, as a ListResourceBundle. getContents returns one static
 * key/value table that ResourceBundle lookups read by exact key.
 */
import java.util.ListResourceBundle;

public class JAppletSetupAlarmFilterBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The border panel keys map to empty strings, so their lookups succeed and return empty text
   * instead of throwing. The date and time field defaults are stored as strings ("1", "1", "2000",
   * "0", "0"), and each has a "+" and "-" button label. Keys are case-sensitive, so
   * textFieldMM_text and textFieldmm_text, or labelmm_text and buttonMMup_label, are separate
   * entries.
   */
  static final Object[][] contents = new String[][]
  {
  // LOCALIZE THIS
    {"borderPanelServer_label", ""},
    {"checkboxServer_label", "\uFF7B\uFF70\uFF8A\uFF9E\u306E\u9078\u629E"},
    {"borderPanelAlarms_label", ""},
    {"checkboxAlarms_label", "\uFF71\uFF97\uFF70\uFF91"},
    {"radioButtonOpen_label", "\uFF71\uFF78\uFF7C\uFF6E\uFF9D\u5B9F\u884C\u4E2D"},
    {"radioButtonAck_label", "\uFF71\uFF78\uFF7C\uFF6E\uFF9D\u5B9F\u884C\u5B8C\u4E86"},
    {"borderPanelSeverity_label", ""},
    {"checkboxSeverity_label", "\u91CD\u8981\u5EA6\u306E\u9078\u629E"},
    {"radioButtonCritical_label", "\u5371\u967A\uFF08critical\uFF09"},
    {"radioButtonMajor_label", "\u91CD\u5EA6\uFF08major\uFF09"},
    {"radioButtonMinor_label", "\u8EFD\u5EA6\uFF08minor\uFF09"},
    {"radioButtonInformational_label", "\u60C5\u5831\uFF08informational\uFF09"},
    {"radioButtonUnknown_label", "\u4E0D\u660E\uFF08unknown\uFF09"},
    {"radioButtonLower_label", "\u4EE5\u4E0B\u306E\u91CD\u8981\u5EA6"},
    {"radioButtonHigher_label", "\u4EE5\u4E0A\u306E\u91CD\u8981\u5EA6"},
    {"borderPanelTime_label", ""},
    {"checkboxTime_label", "\u6642\u9593"},
    {"labelmm_text", "\u6708"},
    {"labeldd_text", "\u65E5"},
    {"labelyy_text", "\u5E74"},
    {"labelTime_text", "\u6642 : \u5206"},
    {"radioButtonOlder_label", "\u3088\u308A\u53E4\u3044"},
    {"radioButtonNewer_label", "\u3088\u308A\u65B0\u3057\u3044"},
    {"borderPanelForward_label", ""},
    {"checkboxPager_label", "\uFF8E\uFF9F\uFF79\uFF6F\uFF84\uFF8D\uFF9E\uFF99\u8EE2\u9001\u4E2D"},
    {"checkboxStation_label", "\uFF7D\uFF83\uFF70\uFF7C\uFF6E\uFF9D\u8EE2\u9001\u4E2D"},
    {"buttonOK_label", "OK"},
    {"buttonCancel_label", "\uFF77\uFF6C\uFF9D\uFF7E\uFF99"},
    {"buttonHelp_label", "\uFF8D\uFF99\uFF8C\uFF9F"},
    {"textFieldMM_text", "1"},
    {"buttonMMup_label", "+"},
    {"buttonMMdown_label", "-"},
    {"textFieldDD_text", "1"},
    {"buttonDDup_label", "+"},
    {"buttonDDdown_label", "-"},
    {"textFieldYY_text", "2000"},
    {"buttonYYup_label", "+"},
    {"buttonYYdown_label", "-"},
    {"textFieldhh_text", "0"},
    {"buttonHHup_label", "+"},
    {"buttonHHdown_label", "-"},
    {"textFieldmm_text", "0"},
    {"buttonmmup_label", "+"},
    {"buttonmmdown_label", "-"}
  // END OF MATERIAL TO LOCALIZE
  };

}
