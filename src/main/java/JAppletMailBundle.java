/*
 * A ListResourceBundle table of localized captions, looked up by key, for buttons such as new,
 * edit, apply, cancel, print, help and delete, for labels, and for kinds such as Mail, Popup,
 * Exec, Logging, Pager, Broadcast and Trap.
 */
import java.util.ListResourceBundle;

public class JAppletMailBundle extends ListResourceBundle {

  public Object[][] getContents() {
    return contents;
  }
  /**
   * Key and value pairs returned by getContents; each key must match the name a caller passes to
   * getString.
   */
  static final Object[][] contents = {
    {"buttonNew_label","\u4f5c\u6210"},
    {"buttonEdit_label","\u7de8\u96c6"},
    {"buttonApply_label","\u9069\u7528"},
    {"buttonCancel_label","\u623b\u308b"},
    {"buttonPrint_label","\u5370\u5237\uff8c\uff9f\uff9a\uff8b\uff9e\uff6d\uff70"},
    {"buttonHelp_label","\uff8d\uff99\uff8c\uff9f"},
    {"list_of_known","\u8a2d\u5b9a\u306e\u4e00\u89a7\uff1a"},
    {"settings",""},
    {"labelselected_text","\u9078\u629e\u3055\u308c\u305f\u8a2d\u5b9a"},
    {"buttonDelete_label","\u524a\u9664"},
    {"Mail_label","\uff92\uff70\uff99"},
    {"Popup_label","\uff8e\uff9f\uff6f\uff8c\uff9f\uff71\uff6f\uff8c\uff9f"},
    {"Exec_label","\uff7a\uff8f\uff9d\uff84\uff9e\u5b9f\u884c"},
    {"Logging_label","\uff9b\uff78\uff9e"},
    {"Pager_label","\uff8e\uff9f\uff79\uff6f\uff84\uff8d\uff9e\uff99"},
    {"Broadcast_label","\uff8c\uff9e\uff9b\uff70\uff84\uff9e\uff77\uff6c\uff7d\uff84"},
    {"Trap_label","\uff7d\uff83\uff70\uff7c\uff6e\uff9d"},
  };
}
