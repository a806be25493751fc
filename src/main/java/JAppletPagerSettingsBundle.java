/*
 * Provides Japanese captions for a pager settings form: its labels, pager-type radio buttons,
 * action buttons and a COM port prompt. ListResourceBundle serves each entry by its string key.
 * The values are Java strings and are not parsed here.
 */
import java.util.ListResourceBundle;

public class JAppletPagerSettingsBundle extends ListResourceBundle {
    /**
     * Besides captions, some entries look like starting values: digit strings keyed like text
     * fields, and "SetPagerType" set to "NTT", the same text as the NTT radio label.
     */
    static final Object[][] contents = {
        {"textFieldDelay_text", "5"},
        {"textField1_text", "0"},
        {"labelName_text", "名前"},
        {"labelOwner_text", "所有者"},
        {"labelPort_text", "COM ﾎﾟｰﾄ"},
        {"labelDelay_text", "ﾘﾄﾗｲ間隔"},
        {"labelType_text", "ﾎﾟｹｯﾄﾍﾞﾙﾀｲﾌﾟ"},
        {"labelNumber_text", "ﾎﾟｹｯﾄﾍﾞﾙ番号"},
        {"labelTimeModel_text", "ﾀｲﾑﾓﾃﾞﾙ"},
        {"radioButtonSignal_label", "signal"},
        {"radioButtonNumeric_label", "numeric"},
        {"radioButtonAlpha_label", "alpha"},
        {"radioButtonNTT_label", "NTT"},
        {"radioButtonSMS1_label", "SMS1"},
        {"radioButtonSMS2_label", "SMS2"},
        {"labelRetries_text", "ﾘﾄﾗｲ回数"},
        {"buttonTM_label", "ﾀｲﾑﾓﾃﾞﾙ編集"},
        {"buttonTest_label", "ﾃｽﾄ送信"},
        {"buttonServer_label", "ｻｰﾊﾞの番号"},
        {"buttonCOM_label", "COM & ﾓﾃﾞﾑ"},
        {"buttonOK_label", "OK"},
        {"buttonCancel_label", "ｷｬﾝｾﾙ"},
        {"buttonPrint_label", "印刷ﾌﾟﾚﾋﾞｭｰ"},
        {"buttonHelp_label", "ﾍﾙﾌﾟ"},
        {"choicePort_add", "COMポートを選択して下さい"},
        {"SetPagerType", "NTT"}
    };

    /**
     * Hands back the static array without copying; ListResourceBundle builds its key map from it
     * when first queried.
     */
    public Object[][] getContents() {
        return contents;
    }
}
