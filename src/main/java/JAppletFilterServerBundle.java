/*
 * Localized strings that JAppletFilterServer looks up by key: both tree root labels, the two list
 * headings and the button captions.
 */
import java.util.ListResourceBundle;

public class JAppletFilterServerBundle extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }
    /**
     * Key and value pairs; the values are written as Unicode escapes, and getContents hands back
     * this same array.
     */
    final static Object[][] contents = {
            {"all_host","\u3059\u3079\u3066\u306e\uff7b\uff70\uff8a\uff9e"},
            {"local_host","local host"},
            {"label1_text","\uff7b\uff70\uff8a\uff9e\u306e\u4e00\u89a7"},
            {"label2_text","\u9664\u5916\u3059\u308b\uff7b\uff70\uff8a\uff9e"},
            {"buttonNext_label","\u6b21\u3078"},
            {"Back_label","\u623b\u308b"},
            {"Finish_label","\u7d42\u4e86"},
            {"buttonHelp_label","\uff8d\uff99\uff8c\uff9f"},
            {"AllServers","AllServers"},
            {"buttonInfo_label","\u60c5\u5831"},
            {"buttonPrint_label","\u5370\u5237\uff8c\uff9f\uff9a\uff8b\uff9e\uff6d\uff70"},
    };
}
