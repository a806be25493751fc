/*
 * Holds Japanese labels and button captions for a screen that maps numbers to server names, served
 * by key through the ListResourceBundle lookup.
 */
import java.util.ListResourceBundle;

public class JAppletPagerServerNumBundle extends ListResourceBundle {
    static final Object[][] contents = {
        {"label1_text", "番号に対するｻｰﾊﾞ名"},
        {"label2_text", "ｻｰﾊﾞの番号を選択"},
        {"label3_text", "      新しい番号を入力"},
        {"buttonApply_label", "適用"},
        {"buttonBack_label", "戻る"},
        {"buttonHelp_label", "ﾍﾙﾌﾟ"},
        {"buttonPrint_label", "印刷ﾌﾟﾚﾋﾞｭｰ"}
    };

    /**
     * Returns the shared static array itself; ListResourceBundle reads these pairs on first
     * lookup.
     */
    public Object[][] getContents() {
        return contents;
    }
}
