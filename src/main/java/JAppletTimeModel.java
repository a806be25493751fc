/*
 * Edits a named grid of 168 on/off cells, 7 rows of 24, and stores it on a server-side database
 * program through URL requests whose address is built from the applet's document base and
 * parameters. start fills the name list with GetTM, then queues run, which calls choice1_changed
 * to load the selected entry's cells from a reply that holds one line per cell. Clicking a cell
 * toggles its colour between black (on) and light gray (off). OK and Save call ApplyPressed, which
 * writes every cell as a key plus 1 or 0 and sends them in three requests. All request builders
 * share the static url field, and button enabling follows the fenced flag and the text field's
 * contents.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.JApplet;

/**
 * The applet is its own Runnable so that start can pass this to SwingUtilities.invokeLater; run
 * then loads the selected entry's cells after the name list has been filled. Components are
 * created as field initialisers and placed with absolute bounds in init.
 */
public class JAppletTimeModel extends JApplet implements Runnable
{

    /**
     * Writes the state of all 168 grid cells under one entry name. The name is the text field's
     * contents when the field is non-empty, which is the case when buttonSave calls this.
     * Otherwise it is the name selected in choice1, as for buttonOK. Each request starts with the
     * same header, so the server receives rows A to C, rows D to E and rows F to G as three
     * separate Set requests. The first line of each reply is read and discarded, and any exception
     * is printed and stops the remaining requests.
     */
    private void ApplyPressed()
    {
        try
        {
            // True means no new name was typed, so the entry selected in the list is the one
            // overwritten.
            boolean user = false;

            // Starts from the scheme-and-host prefix computed in init; every builder in the class
            // restarts url this way because the field is shared.
            url = path;
            if (TextFieldSave.getText().length() == 0)
            {
                user = true;
            }
            // Header order: the program path in appli, the Application parameter in dir, the
            // Set-action query impath_set, Body as the ThisApplication value, then DBElement
            // description with the name as DBValue, the table AlarmFwd_TMSetting, and UserValue
            // made of description-- followed by the name again.
            url = url.concat(appli);
            url = url.concat(dir);
            url = url.concat(impath_set);
            url = url.concat(Body);
            url = url.concat(DB);
            url = url.concat("description");
            url = url.concat(Value);
            // The name goes through URLEncoder.encode, so spaces become plus signs and other
            // reserved characters are percent-escaped before the name is placed in the query.
            if (!user)
                url = url.concat(URLEncoder.encode(TextFieldSave.getText()));
            else
                url = url.concat(URLEncoder.encode(choice1.getSelectedItem()));
            // Table opens DBTableList and User opens the snism list with UserValue, so the name
            // appears twice: as DBValue and after the description-- marker of UserValue.
            url = url.concat(Table);
            url = url.concat("AlarmFwd_TMSetting");
            url = url.concat(User);
            url = url.concat("description--");
            if (!user)
                url = url.concat(URLEncoder.encode(TextFieldSave.getText()));
            else
                url = url.concat(URLEncoder.encode(choice1.getSelectedItem()));
            // The CrLf separator closes the header; every cell pair appended below is closed the
            // same way.
            url = url.concat(CrLf);
            // common prefix, reused when the request is sent in several parts
            String save_firststring = url;
            // i runs from 2 to 169, which gives 168 values for the 7 rows A to G times 24 columns,
            // with i = 2 + 24*row + (column - 1); for example buttonD5 is 2 + 72 + 4 = 78.
            // choice1_changed uses the same numbering for the reply lines it reads back, so
            // changing the order here needs the same change there.
            for (int i = 2; i < 170; i++)
            {
                // Each case appends the cell's key, and button_Write then appends 1 or 0, so a
                // black buttonA1 produces the pair b01--1.
                switch (i)
                {
                // Never taken for the loop's range, because every value from 2 to 169 has its own
                // case.
                default:
                    break;

                // Keys for columns 1 to 9 are b followed by the row digit (0 for A up to 6 for G)
                // and the single column digit.
                case 2:
                    url = url.concat("b01--");
                    button_Write(buttonA1);
                    break;

                case 3:
                    url = url.concat("b02--");
                    button_Write(buttonA2);
                    break;

                case 4:
                    url = url.concat("b03--");
                    button_Write(buttonA3);
                    break;

                case 5:
                    url = url.concat("b04--");
                    button_Write(buttonA4);
                    break;

                case 6:
                    url = url.concat("b05--");
                    button_Write(buttonA5);
                    break;

                case 7:
                    url = url.concat("b06--");
                    button_Write(buttonA6);
                    break;

                case 8:
                    url = url.concat("b07--");
                    button_Write(buttonA7);
                    break;

                case 9:
                    url = url.concat("b08--");
                    button_Write(buttonA8);
                    break;

                case 10:
                    url = url.concat("b09--");
                    button_Write(buttonA9);
                    break;

                // From column 10 on, the prefix changes to t and the column takes two digits, so
                // row A column 10 becomes t010 and row G column 24 becomes t624.
                case 11:
                    url = url.concat("t010--");
                    button_Write(buttonA10);
                    break;

                case 12:
                    url = url.concat("t011--");
                    button_Write(buttonA11);
                    break;

                case 13:
                    url = url.concat("t012--");
                    button_Write(buttonA12);
                    break;

                case 14:
                    url = url.concat("t013--");
                    button_Write(buttonA13);
                    break;

                case 15:
                    url = url.concat("t014--");
                    button_Write(buttonA14);
                    break;

                case 16:
                    url = url.concat("t015--");
                    button_Write(buttonA15);
                    break;

                case 17:
                    url = url.concat("t016--");
                    button_Write(buttonA16);
                    break;

                case 18:
                    url = url.concat("t017--");
                    button_Write(buttonA17);
                    break;

                case 19:
                    url = url.concat("t018--");
                    button_Write(buttonA18);
                    break;

                case 20:
                    url = url.concat("t019--");
                    button_Write(buttonA19);
                    break;

                case 21:
                    url = url.concat("t020--");
                    button_Write(buttonA20);
                    break;

                case 22:
                    url = url.concat("t021--");
                    button_Write(buttonA21);
                    break;

                case 23:
                    url = url.concat("t022--");
                    button_Write(buttonA22);
                    break;

                case 24:
                    url = url.concat("t023--");
                    button_Write(buttonA23);
                    break;

                case 25:
                    url = url.concat("t024--");
                    button_Write(buttonA24);
                    break;

                // Row B starts here with row digit 1; the same 24-case pattern repeats for each
                // later row, shifted by 24 in i.
                case 26:
                    url = url.concat("b11--");
                    button_Write(buttonB1);
                    break;

                case 27:
                    url = url.concat("b12--");
                    button_Write(buttonB2);
                    break;

                case 28:
                    url = url.concat("b13--");
                    button_Write(buttonB3);
                    break;

                case 29:
                    url = url.concat("b14--");
                    button_Write(buttonB4);
                    break;

                case 30:
                    url = url.concat("b15--");
                    button_Write(buttonB5);
                    break;

                case 31:
                    url = url.concat("b16--");
                    button_Write(buttonB6);
                    break;

                case 32:
                    url = url.concat("b17--");
                    button_Write(buttonB7);
                    break;

                case 33:
                    url = url.concat("b18--");
                    button_Write(buttonB8);
                    break;

                case 34:
                    url = url.concat("b19--");
                    button_Write(buttonB9);
                    break;

                case 35:
                    url = url.concat("t110--");
                    button_Write(buttonB10);
                    break;

                case 36:
                    url = url.concat("t111--");
                    button_Write(buttonB11);
                    break;

                case 37:
                    url = url.concat("t112--");
                    button_Write(buttonB12);
                    break;

                case 38:
                    url = url.concat("t113--");
                    button_Write(buttonB13);
                    break;

                case 39:
                    url = url.concat("t114--");
                    button_Write(buttonB14);
                    break;

                case 40:
                    url = url.concat("t115--");
                    button_Write(buttonB15);
                    break;

                case 41:
                    url = url.concat("t116--");
                    button_Write(buttonB16);
                    break;

                case 42:
                    url = url.concat("t117--");
                    button_Write(buttonB17);
                    break;

                case 43:
                    url = url.concat("t118--");
                    button_Write(buttonB18);
                    break;

                case 44:
                    url = url.concat("t119--");
                    button_Write(buttonB19);
                    break;

                case 45:
                    url = url.concat("t120--");
                    button_Write(buttonB20);
                    break;

                case 46:
                    url = url.concat("t121--");
                    button_Write(buttonB21);
                    break;

                case 47:
                    url = url.concat("t122--");
                    button_Write(buttonB22);
                    break;

                case 48:
                    url = url.concat("t123--");
                    button_Write(buttonB23);
                    break;

                case 49:
                    url = url.concat("t124--");
                    button_Write(buttonB24);
                    break;

                // Row C, row digit 2, covers i from 50 to 73.
                case 50:
                    url = url.concat("b21--");
                    button_Write(buttonC1);
                    break;

                case 51:
                    url = url.concat("b22--");
                    button_Write(buttonC2);
                    break;

                case 52:
                    url = url.concat("b23--");
                    button_Write(buttonC3);
                    break;

                case 53:
                    url = url.concat("b24--");
                    button_Write(buttonC4);
                    break;

                case 54:
                    url = url.concat("b25--");
                    button_Write(buttonC5);
                    break;

                case 55:
                    url = url.concat("b26--");
                    button_Write(buttonC6);
                    break;

                case 56:
                    url = url.concat("b27--");
                    button_Write(buttonC7);
                    break;

                case 57:
                    url = url.concat("b28--");
                    button_Write(buttonC8);
                    break;

                case 58:
                    url = url.concat("b29--");
                    button_Write(buttonC9);
                    break;

                case 59:
                    url = url.concat("t210--");
                    button_Write(buttonC10);
                    break;

                case 60:
                    url = url.concat("t211--");
                    button_Write(buttonC11);
                    break;

                case 61:
                    url = url.concat("t212--");
                    button_Write(buttonC12);
                    break;

                case 62:
                    url = url.concat("t213--");
                    button_Write(buttonC13);
                    break;

                case 63:
                    url = url.concat("t214--");
                    button_Write(buttonC14);
                    break;

                case 64:
                    url = url.concat("t215--");
                    button_Write(buttonC15);
                    break;

                case 65:
                    url = url.concat("t216--");
                    button_Write(buttonC16);
                    break;

                case 66:
                    url = url.concat("t217--");
                    button_Write(buttonC17);
                    break;

                case 67:
                    url = url.concat("t218--");
                    button_Write(buttonC18);
                    break;

                case 68:
                    url = url.concat("t219--");
                    button_Write(buttonC19);
                    break;

                case 69:
                    url = url.concat("t220--");
                    button_Write(buttonC20);
                    break;

                case 70:
                    url = url.concat("t221--");
                    button_Write(buttonC21);
                    break;

                case 71:
                    url = url.concat("t222--");
                    button_Write(buttonC22);
                    break;

                case 72:
                    url = url.concat("t223--");
                    button_Write(buttonC23);
                    break;

                // buttonC24 is the last cell of the first part; after its separator the i == 73
                // check sends rows A to C.
                case 73:
                    url = url.concat("t224--");
                    button_Write(buttonC24);
                    break;

                // Row D, row digit 3, is the first cell of the second part and is appended to the
                // freshly restored header.
                case 74:
                    url = url.concat("b31--");
                    button_Write(buttonD1);
                    break;

                case 75:
                    url = url.concat("b32--");
                    button_Write(buttonD2);
                    break;

                case 76:
                    url = url.concat("b33--");
                    button_Write(buttonD3);
                    break;

                case 77:
                    url = url.concat("b34--");
                    button_Write(buttonD4);
                    break;

                case 78:
                    url = url.concat("b35--");
                    button_Write(buttonD5);
                    break;

                case 79:
                    url = url.concat("b36--");
                    button_Write(buttonD6);
                    break;

                case 80:
                    url = url.concat("b37--");
                    button_Write(buttonD7);
                    break;

                case 81:
                    url = url.concat("b38--");
                    button_Write(buttonD8);
                    break;

                case 82:
                    url = url.concat("b39--");
                    button_Write(buttonD9);
                    break;

                case 83:
                    url = url.concat("t310--");
                    button_Write(buttonD10);
                    break;

                case 84:
                    url = url.concat("t311--");
                    button_Write(buttonD11);
                    break;

                case 85:
                    url = url.concat("t312--");
                    button_Write(buttonD12);
                    break;

                case 86:
                    url = url.concat("t313--");
                    button_Write(buttonD13);
                    break;

                case 87:
                    url = url.concat("t314--");
                    button_Write(buttonD14);
                    break;

                case 88:
                    url = url.concat("t315--");
                    button_Write(buttonD15);
                    break;

                case 89:
                    url = url.concat("t316--");
                    button_Write(buttonD16);
                    break;

                case 90:
                    url = url.concat("t317--");
                    button_Write(buttonD17);
                    break;

                case 91:
                    url = url.concat("t318--");
                    button_Write(buttonD18);
                    break;

                case 92:
                    url = url.concat("t319--");
                    button_Write(buttonD19);
                    break;

                case 93:
                    url = url.concat("t320--");
                    button_Write(buttonD20);
                    break;

                case 94:
                    url = url.concat("t321--");
                    button_Write(buttonD21);
                    break;

                case 95:
                    url = url.concat("t322--");
                    button_Write(buttonD22);
                    break;

                case 96:
                    url = url.concat("t323--");
                    button_Write(buttonD23);
                    break;

                case 97:
                    url = url.concat("t324--");
                    button_Write(buttonD24);
                    break;

                // Row E, row digit 4, covers i from 98 to 121.
                case 98:
                    url = url.concat("b41--");
                    button_Write(buttonE1);
                    break;

                case 99:
                    url = url.concat("b42--");
                    button_Write(buttonE2);
                    break;

                case 100:
                    url = url.concat("b43--");
                    button_Write(buttonE3);
                    break;

                case 101:
                    url = url.concat("b44--");
                    button_Write(buttonE4);
                    break;

                case 102:
                    url = url.concat("b45--");
                    button_Write(buttonE5);
                    break;

                case 103:
                    url = url.concat("b46--");
                    button_Write(buttonE6);
                    break;

                case 104:
                    url = url.concat("b47--");
                    button_Write(buttonE7);
                    break;

                case 105:
                    url = url.concat("b48--");
                    button_Write(buttonE8);
                    break;

                case 106:
                    url = url.concat("b49--");
                    button_Write(buttonE9);
                    break;

                case 107:
                    url = url.concat("t410--");
                    button_Write(buttonE10);
                    break;

                case 108:
                    url = url.concat("t411--");
                    button_Write(buttonE11);
                    break;

                case 109:
                    url = url.concat("t412--");
                    button_Write(buttonE12);
                    break;

                case 110:
                    url = url.concat("t413--");
                    button_Write(buttonE13);
                    break;

                case 111:
                    url = url.concat("t414--");
                    button_Write(buttonE14);
                    break;

                case 112:
                    url = url.concat("t415--");
                    button_Write(buttonE15);
                    break;

                case 113:
                    url = url.concat("t416--");
                    button_Write(buttonE16);
                    break;

                case 114:
                    url = url.concat("t417--");
                    button_Write(buttonE17);
                    break;

                case 115:
                    url = url.concat("t418--");
                    button_Write(buttonE18);
                    break;

                case 116:
                    url = url.concat("t419--");
                    button_Write(buttonE19);
                    break;

                case 117:
                    url = url.concat("t420--");
                    button_Write(buttonE20);
                    break;

                case 118:
                    url = url.concat("t421--");
                    button_Write(buttonE21);
                    break;

                case 119:
                    url = url.concat("t422--");
                    button_Write(buttonE22);
                    break;

                case 120:
                    url = url.concat("t423--");
                    button_Write(buttonE23);
                    break;

                // buttonE24 ends the second part; the i == 121 check sends rows D and E.
                case 121:
                    url = url.concat("t424--");
                    button_Write(buttonE24);
                    break;

                // Row F, row digit 5, begins the third part, which is sent after the loop.
                case 122:
                    url = url.concat("b51--");
                    button_Write(buttonF1);
                    break;

                case 123:
                    url = url.concat("b52--");
                    button_Write(buttonF2);
                    break;

                case 124:
                    url = url.concat("b53--");
                    button_Write(buttonF3);
                    break;

                case 125:
                    url = url.concat("b54--");
                    button_Write(buttonF4);
                    break;

                case 126:
                    url = url.concat("b55--");
                    button_Write(buttonF5);
                    break;

                case 127:
                    url = url.concat("b56--");
                    button_Write(buttonF6);
                    break;

                case 128:
                    url = url.concat("b57--");
                    button_Write(buttonF7);
                    break;

                case 129:
                    url = url.concat("b58--");
                    button_Write(buttonF8);
                    break;

                case 130:
                    url = url.concat("b59--");
                    button_Write(buttonF9);
                    break;

                case 131:
                    url = url.concat("t510--");
                    button_Write(buttonF10);
                    break;

                case 132:
                    url = url.concat("t511--");
                    button_Write(buttonF11);
                    break;

                case 133:
                    url = url.concat("t512--");
                    button_Write(buttonF12);
                    break;

                case 134:
                    url = url.concat("t513--");
                    button_Write(buttonF13);
                    break;

                case 135:
                    url = url.concat("t514--");
                    button_Write(buttonF14);
                    break;

                case 136:
                    url = url.concat("t515--");
                    button_Write(buttonF15);
                    break;

                case 137:
                    url = url.concat("t516--");
                    button_Write(buttonF16);
                    break;

                case 138:
                    url = url.concat("t517--");
                    button_Write(buttonF17);
                    break;

                case 139:
                    url = url.concat("t518--");
                    button_Write(buttonF18);
                    break;

                case 140:
                    url = url.concat("t519--");
                    button_Write(buttonF19);
                    break;

                case 141:
                    url = url.concat("t520--");
                    button_Write(buttonF20);
                    break;

                case 142:
                    url = url.concat("t521--");
                    button_Write(buttonF21);
                    break;

                case 143:
                    url = url.concat("t522--");
                    button_Write(buttonF22);
                    break;

                case 144:
                    url = url.concat("t523--");
                    button_Write(buttonF23);
                    break;

                case 145:
                    url = url.concat("t524--");
                    button_Write(buttonF24);
                    break;

                // Row G, row digit 6, covers i from 146 to 169.
                case 146:
                    url = url.concat("b61--");
                    button_Write(buttonG1);
                    break;

                case 147:
                    url = url.concat("b62--");
                    button_Write(buttonG2);
                    break;

                case 148:
                    url = url.concat("b63--");
                    button_Write(buttonG3);
                    break;

                case 149:
                    url = url.concat("b64--");
                    button_Write(buttonG4);
                    break;

                case 150:
                    url = url.concat("b65--");
                    button_Write(buttonG5);
                    break;

                case 151:
                    url = url.concat("b66--");
                    button_Write(buttonG6);
                    break;

                case 152:
                    url = url.concat("b67--");
                    button_Write(buttonG7);
                    break;

                case 153:
                    url = url.concat("b68--");
                    button_Write(buttonG8);
                    break;

                case 154:
                    url = url.concat("b69--");
                    button_Write(buttonG9);
                    break;

                case 155:
                    url = url.concat("t610--");
                    button_Write(buttonG10);
                    break;

                case 156:
                    url = url.concat("t611--");
                    button_Write(buttonG11);
                    break;

                case 157:
                    url = url.concat("t612--");
                    button_Write(buttonG12);
                    break;

                case 158:
                    url = url.concat("t613--");
                    button_Write(buttonG13);
                    break;

                case 159:
                    url = url.concat("t614--");
                    button_Write(buttonG14);
                    break;

                case 160:
                    url = url.concat("t615--");
                    button_Write(buttonG15);
                    break;

                case 161:
                    url = url.concat("t616--");
                    button_Write(buttonG16);
                    break;

                case 162:
                    url = url.concat("t617--");
                    button_Write(buttonG17);
                    break;

                case 163:
                    url = url.concat("t618--");
                    button_Write(buttonG18);
                    break;

                case 164:
                    url = url.concat("t619--");
                    button_Write(buttonG19);
                    break;

                case 165:
                    url = url.concat("t620--");
                    button_Write(buttonG20);
                    break;

                case 166:
                    url = url.concat("t621--");
                    button_Write(buttonG21);
                    break;

                case 167:
                    url = url.concat("t622--");
                    button_Write(buttonG22);
                    break;

                case 168:
                    url = url.concat("t623--");
                    button_Write(buttonG23);
                    break;

                // Last cell; no send check matches 169, so rows F and G stay in url for the
                // request after the loop.
                case 169:
                    url = url.concat("t624--");
                    button_Write(buttonG24);
                    break;
                }
                // Runs for every i, so each key/value pair ends with the CrLf separator, including
                // the last pair before a request is sent.
                url = url.concat(CrLf);
                // send the collected rows in parts to keep the URL short
                if (i == 73 || i == 121)
                {
                    // Sends the accumulated part. Caching is turned off both as the default for
                    // new connections and for this connection, so each write reaches the server
                    // instead of being answered from a cache; the request itself happens in
                    // getInputStream.
                    URL my_url = new URL(url);
                    URLConnection c = my_url.openConnection();
                    c.setDefaultUseCaches(false);
                    c.setUseCaches(false);
                    InputStreamReader inStream = new InputStreamReader(c.getInputStream());
                    BufferedReader inBuf = new BufferedReader(inStream);
                    // Only the first line of the reply is read, and its content is not examined.
                    inBuf.readLine();
                    inBuf.close();
                    // Restores the header so the next part carries the same Set action and entry
                    // name; without this, later rows would be appended to a query that was already
                    // sent.
                    url = save_firststring;
                }
            }

            // Sends rows F and G, the third part, which the loop leaves in url after i reaches
            // 169.
            URL my_url = new URL(url);
            URLConnection c = my_url.openConnection();
            c.setDefaultUseCaches(false);
            c.setUseCaches(false);
            InputStreamReader inStream = new InputStreamReader(c.getInputStream());
            BufferedReader inBuf = new BufferedReader(inStream);
            inBuf.readLine();
            inBuf.close();
        }
        catch(Exception e)
        {
            // Any failure, such as a malformed address or an I/O error on one part, is printed and
            // ends the method. Later parts are then not sent, parts already sent stay written, and
            // the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * Puts the start of a read (Show action) request into the shared url: prefix, program,
     * Application, impath, db as ThisApplication, entry as DBElement and the DBValue key with no
     * value. Callers append the value, the list parameters and Sort themselves before opening or
     * showing the address.
     */
    private void BeginUrl(String db, String entry)
    {
        url = path;
        url = url.concat(appli);
        url = url.concat(dir);
        url = url.concat(impath);
        url = url.concat(db);
        url = url.concat(DB);
        url = url.concat(entry);
        url = url.concat(Value);
    }

    /**
     * Asks the browser, through the applet context, to display address: in a new window (target
     * _blank) when newWindow is true, otherwise in the applet's own window.
     */
    private void CallURL(String address, boolean newWindow)
    {
        try
        {
            // A malformed address throws MalformedURLException, a subclass of IOException, which
            // the catch below prints; nothing is shown in that case.
            URL my_url = new URL(address);
            if (newWindow)
                getAppletContext().showDocument(my_url, "_blank");
            else
                getAppletContext().showDocument(my_url);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Refills choice1 with the entry names stored under AlarmFwd_TMSetting. Each non-empty reply
     * line becomes one item, in reply order, except lines inside HTML comments, which are skipped.
     * OK and Delete are left disabled and fenced stays set, so those buttons stay off until
     * choice1_changed decides that the selection may be written or deleted.
     */
    public void GetTM()
    {
        // Set before the list is cleared, so a text-field event arriving meanwhile cannot
        // re-enable OK or Delete for an empty or partly filled list.
        fenced = true;
        buttonOK.setEnabled(false);
        buttonDelete.setEnabled(false);
        // The list is emptied first so that repeated calls do not duplicate names.
        choice1.removeAll();
        try
        {
            // Queries AlarmFwd_TMNameSetting with an empty DBValue, then appends the snism list
            // with table AlarmFwd_TMSetting and an empty Sorting value.
            BeginUrl("AlarmFwd_TMNameSetting", "description");
            url = url.concat(List);
            url = url.concat("AlarmFwd_TMSetting");
            url = url.concat(Sort);
            boolean run = true;
            // Caching is switched off for this connection and as the default, as in the write
            // requests, so a list changed by Save or Delete is read fresh.
            URL my_url = new URL(url);
            URLConnection c = my_url.openConnection();
            c.setDefaultUseCaches(false);
            c.setUseCaches(false);
            InputStreamReader inStream = new InputStreamReader(c.getInputStream());
            BufferedReader inBuf = new BufferedReader(inStream);
            // Reads until the end of the stream; run is the only exit flag, and a null from
            // readLine clears it.
            while (run) 
            {
                // anItem is the static field that button_Set also reads; here it only holds the
                // current line.
                anItem = inBuf.readLine();
                if (anItem != null)
                {
                    // A line containing <! anywhere starts a comment block. If the same line also
                    // contains >, only that line is skipped; otherwise lines are consumed up to
                    // and including the first one that contains >. For example, <!-- a on one line
                    // and b --> on the next drops both lines.
                    if (anItem.indexOf(answer) != -1)
                    {
                        // skip an HTML comment, possibly spanning several lines
                        boolean inComment = true;
                        if (anItem.indexOf(">") != -1)
                            continue;
                        // The inComment test comes first, so no line is read after the closing
                        // one. At end of stream anItem becomes null, and the outer loop's next
                        // readLine also returns null and stops the loop.
                        while (inComment && (anItem = inBuf.readLine()) != null) 
                            if (anItem.indexOf(">") != -1)
                                inComment = false;
                        continue;
                    }
                    // Blank lines are dropped so they never become empty choices; duplicate names
                    // are not filtered.
                    if (anItem.compareTo(Empty) != 0)
                        choice1.addItem(anItem);
                } else
				{
                    run = false;
                }
            }

            inBuf.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // select(0) throws IllegalArgumentException when the reply produced no names; that
            // case is swallowed and choice1 stays empty.
            choice1.select(0);
        }
        catch(IllegalArgumentException e) { }
    }

	/**
	 * Keeps Save, OK and Delete consistent with the typed text. A name not yet in choice1 enables
	 * only Save. A name already in the list disables Save and enables OK and Delete, unless it
	 * equals one of the two bundle-named entries choice1_items0 and choice1_items1. An empty field
	 * disables Save and re-enables OK and Delete only when the current selection is not fenced.
	 */
	private void TextFieldSave_TextValueChanged(TextEvent event)
	{
		String text = TextFieldSave.getText();
		if(text.length() != 0)
		{
			boolean alreadyInChoice = false;
			// Exact, case-sensitive comparison against every item, so names that differ only in
			// case count as new.
			for(int i = 0; i < choice1.getItemCount(); i++)
				if(text.compareTo(choice1.getItem(i)) == 0)
					alreadyInChoice = true;
	
			// A new name enables only Save. OK and Delete are switched off, so the grid cannot be
			// written to or delete the old selection while a new name is typed.
			if(!alreadyInChoice)
			{
				buttonSave.setEnabled(true);
				buttonOK.setEnabled(false);
				buttonDelete.setEnabled(false);
			} else
			{
				buttonSave.setEnabled(false);
				// Typing one of the two bundle-named entries leaves OK and Delete in their current
				// state.
				if(text.compareTo(jAppletTimeModelBundle.getString("choice1_items0")) != 0 && text.compareTo(jAppletTimeModelBundle.getString("choice1_items1")) != 0)
				{
					buttonOK.setEnabled(true);
					buttonDelete.setEnabled(true);
				}
			}
		} else
		{
			// Clearing the field, which choice1_changed and buttonSave both do, ends up here.
			buttonSave.setEnabled(false);
			if(!fenced)
			{
				buttonOK.setEnabled(true);
				buttonDelete.setEnabled(true);
			}
		}
	}

	/**
	 * Each grid button has a one-line handler like this one that passes its own button to
	 * button_Action; SymAction picks the handler by comparing the event source.
	 */
	void buttonA10_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA10);
	}

	void buttonA11_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA11);
	}

	void buttonA12_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA12);
	}

	void buttonA13_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA13);
	}

	void buttonA14_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA14);
	}

	void buttonA15_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA15);
	}

	void buttonA16_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA16);
	}

	void buttonA17_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA17);
	}

	void buttonA18_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA18);
	}

	void buttonA19_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA19);
	}

	void buttonA1_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA1);
	}

	void buttonA20_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA20);
	}

	void buttonA21_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA21);
	}

	void buttonA22_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA22);
	}

	void buttonA23_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA23);
	}

	void buttonA24_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA24);
	}

	void buttonA2_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA2);
	}

	void buttonA3_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA3);
	}

	void buttonA4_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA4);
	}

	void buttonA5_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA5);
	}

	void buttonA6_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA6);
	}

	void buttonA7_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA7);
	}

	void buttonA8_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA8);
	}

	void buttonA9_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonA9);
	}

	void buttonB10_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB10);
	}

	void buttonB11_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB11);
	}

	void buttonB12_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB12);
	}

	void buttonB13_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB13);
	}

	void buttonB14_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB14);
	}

	void buttonB15_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB15);
	}

	void buttonB16_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB16);
	}

	void buttonB17_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB17);
	}

	void buttonB18_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB18);
	}

	void buttonB19_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB19);
	}

	void buttonB1_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB1);
	}

	void buttonB20_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB20);
	}

	void buttonB21_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB21);
	}

	void buttonB22_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB22);
	}

	void buttonB23_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB23);
	}

	void buttonB24_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB24);
	}

	void buttonB2_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB2);
	}

	void buttonB3_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB3);
	}

	void buttonB4_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB4);
	}

	void buttonB5_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB5);
	}

	void buttonB6_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB6);
	}

	void buttonB7_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB7);
	}

	void buttonB8_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB8);
	}

	void buttonB9_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonB9);
	}

	void buttonC10_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC10);
	}

	void buttonC11_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC11);
	}

	void buttonC12_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC12);
	}

	void buttonC13_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC13);
	}

	void buttonC14_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC14);
	}

	void buttonC15_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC15);
	}

	void buttonC16_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC16);
	}

	void buttonC17_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC17);
	}

	void buttonC18_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC18);
	}

	void buttonC19_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC19);
	}

	void buttonC1_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC1);
	}

	void buttonC20_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC20);
	}

	void buttonC21_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC21);
	}

	void buttonC22_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC22);
	}

	void buttonC23_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC23);
	}

	void buttonC24_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC24);
	}

	void buttonC2_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC2);
	}

	void buttonC3_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC3);
	}

	void buttonC4_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC4);
	}

	void buttonC5_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC5);
	}

	void buttonC6_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC6);
	}

	void buttonC7_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC7);
	}

	void buttonC8_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC8);
	}

	void buttonC9_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonC9);
	}

	/**
	 * Cancel leaves without writing anything; goBack takes the destination from applet parameters.
	 */
	private void buttonCancel_ActionPerformed(ActionEvent event)
	{
		goBack();
	}

	void buttonD10_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD10);
	}

	void buttonD11_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD11);
	}

	void buttonD12_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD12);
	}

	void buttonD13_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD13);
	}

	void buttonD14_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD14);
	}

	void buttonD15_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD15);
	}

	void buttonD16_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD16);
	}

	void buttonD17_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD17);
	}

	void buttonD18_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD18);
	}

	void buttonD19_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD19);
	}

	void buttonD1_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD1);
	}

	void buttonD20_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD20);
	}

	void buttonD21_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD21);
	}

	void buttonD22_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD22);
	}

	void buttonD23_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD23);
	}

	void buttonD24_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD24);
	}

	void buttonD2_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD2);
	}

	void buttonD3_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD3);
	}

	void buttonD4_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD4);
	}

	void buttonD5_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD5);
	}

	void buttonD6_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD6);
	}

	void buttonD7_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD7);
	}

	void buttonD8_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD8);
	}

	void buttonD9_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonD9);
	}

	/**
	 * Deletes the selected entry on the server. Only if the request raised no exception does it
	 * remove the entry from choice1, select the first remaining item and reload the grid through
	 * choice1_changed. The name is read once at the start, so the item removed is the one that was
	 * sent.
	 */
	private void buttonDelete_ActionPerformed(ActionEvent event)
	{
		String user = choice1.getSelectedItem();
		try
		{
			url = path;
			url = url.concat(appli);
			url = url.concat(dir);
			// Uses the Delete action with AlarmFwd_TMSettingReturn as ThisApplication, where
			// ApplyPressed writes with Body; the rest matches the write header, including the
			// encoded name appearing twice.
			url = url.concat(impath_del);
			url = url.concat("AlarmFwd_TMSettingReturn");
			url = url.concat(DB);
			url = url.concat("description");
			url = url.concat(Value);
			url = url.concat(URLEncoder.encode(user));
			url = url.concat(Table);
			url = url.concat("AlarmFwd_TMSetting");
			url = url.concat(User);
			url = url.concat("description--");
			url = url.concat(URLEncoder.encode(user));
			url = url.concat(CrLf);

			// As in the write requests, caches are disabled and only the first reply line is read,
			// and reading the stream is what sends the request.
			URL my_url = new URL(url);
			URLConnection c = my_url.openConnection();
			c.setDefaultUseCaches(false);
			c.setUseCaches(false);
			InputStreamReader inStream = new InputStreamReader(c.getInputStream());
			BufferedReader inBuf = new BufferedReader(inStream);
			inBuf.readLine();
			inBuf.close();
		}
		catch(Exception e)
		{
			// On failure the error is printed and shown in the browser status line, and the method
			// returns, so the list still shows the entry.
			e.printStackTrace();
			showStatus(e.toString());
			return;
		}
		// choice1.remove(String) drops the first item with this label. select(0) then picks the
		// top entry, and choice1_changed refreshes the cells and the OK/Delete state for it.
		choice1.remove(user);
		choice1.select(0);
		choice1_changed();
	}

	void buttonE10_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE10);
	}

	void buttonE11_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE11);
	}

	void buttonE12_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE12);
	}

	void buttonE13_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE13);
	}

	void buttonE14_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE14);
	}

	void buttonE15_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE15);
	}

	void buttonE16_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE16);
	}

	void buttonE17_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE17);
	}

	void buttonE18_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE18);
	}

	void buttonE19_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE19);
	}

	void buttonE1_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE1);
	}

	void buttonE20_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE20);
	}

	void buttonE21_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE21);
	}

	void buttonE22_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE22);
	}

	void buttonE23_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE23);
	}

	void buttonE24_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE24);
	}

	void buttonE2_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE2);
	}

	void buttonE3_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE3);
	}

	void buttonE4_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE4);
	}

	void buttonE5_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE5);
	}

	void buttonE6_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE6);
	}

	void buttonE7_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE7);
	}

	void buttonE8_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE8);
	}

	void buttonE9_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonE9);
	}

	void buttonF10_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF10);
	}

	void buttonF11_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF11);
	}

	void buttonF12_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF12);
	}

	void buttonF13_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF13);
	}

	void buttonF14_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF14);
	}

	void buttonF15_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF15);
	}

	void buttonF16_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF16);
	}

	void buttonF17_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF17);
	}

	void buttonF18_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF18);
	}

	void buttonF19_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF19);
	}

	void buttonF1_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF1);
	}

	void buttonF20_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF20);
	}

	void buttonF21_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF21);
	}

	void buttonF22_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF22);
	}

	void buttonF23_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF23);
	}

	void buttonF24_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF24);
	}

	void buttonF2_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF2);
	}

	void buttonF3_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF3);
	}

	void buttonF4_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF4);
	}

	void buttonF5_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF5);
	}

	void buttonF6_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF6);
	}

	void buttonF7_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF7);
	}

	void buttonF8_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF8);
	}

	void buttonF9_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonF9);
	}

	void buttonG10_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG10);
	}

	void buttonG11_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG11);
	}

	void buttonG12_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG12);
	}

	void buttonG13_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG13);
	}

	void buttonG14_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG14);
	}

	void buttonG15_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG15);
	}

	void buttonG16_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG16);
	}

	void buttonG17_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG17);
	}

	void buttonG18_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG18);
	}

	void buttonG19_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG19);
	}

	void buttonG1_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG1);
	}

	void buttonG20_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG20);
	}

	void buttonG21_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG21);
	}

	void buttonG22_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG22);
	}

	void buttonG23_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG23);
	}

	void buttonG24_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG24);
	}

	void buttonG2_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG2);
	}

	void buttonG3_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG3);
	}

	void buttonG4_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG4);
	}

	void buttonG5_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG5);
	}

	void buttonG6_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG6);
	}

	void buttonG7_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG7);
	}

	void buttonG8_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG8);
	}

	void buttonG9_ActionPerformed(ActionEvent event)
	{
		button_Action(buttonG9);
	}

	/**
	 * Opens TimeModelHelp.html from the document's directory in a new browser window.
	 */
	private void buttonHelp_ActionPerformed(ActionEvent event)
	{
		try
		{
			String helpbuffer;
			helpbuffer = file.concat("TimeModelHelp.html");
			// This local url hides the static field of the same name, so opening help leaves the
			// shared request string untouched.
			URL url = new URL(helpbuffer);
			getAppletContext().showDocument(url, "_blank");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Overwrites the selected entry with the current grid. OK, Cancel and Delete are disabled
	 * while ApplyPressed runs on the event thread and are re-enabled afterwards, whatever their
	 * earlier state.
	 */
	private void buttonOK_ActionPerformed(ActionEvent event)
	{
		buttonOK.setEnabled(false);
		buttonCancel.setEnabled(false);
		buttonDelete.setEnabled(false);
		ApplyPressed();
		// Re-enabled even when ApplyPressed failed, since that method reports errors only by
		// printing them.
		buttonOK.setEnabled(true);
		buttonCancel.setEnabled(true);
		buttonDelete.setEnabled(true);
	}

	/**
	 * Opens a print view in a new window. If print_changed is set, which any cell click does, this
	 * first shows savehintprint.htm and clears the flag, so a second press opens the print view of
	 * the selected entry's stored state.
	 */
	private void buttonPrint_ActionPerformed(ActionEvent event)
	{
		if(print_changed)
		{
			String printbuffer;
			printbuffer = file.concat("savehintprint.htm");
			CallURL(printbuffer, true);
			print_changed = false;
		} else
		{
			// The print view is requested for the name selected in choice1, URL-encoded, not for a
			// name typed in the text field.
			String user = choice1.getSelectedItem();
			user = URLEncoder.encode(user);
			// PrintPrevTM is passed as ThisApplication with the Show action; the encoded name
			// fills DBValue, followed by the same list and Sorting parameters as the read
			// requests.
			BeginUrl("PrintPrevTM", "description");
			url = url.concat(user);
			url = url.concat(List);
			url = url.concat("AlarmFwd_TMSetting");
			url = url.concat(Sort);
			CallURL(url, true);
		}
	}

	/**
	 * Stores the grid as a new entry named by the text field. A name already in choice1 is
	 * ignored. A new name is appended to the list before ApplyPressed runs, and Cancel is disabled
	 * during the write.
	 */
	private void buttonSave_ActionPerformed(ActionEvent event)
	{
		// Cleared even when the name turns out to be a duplicate and nothing is written.
		print_changed = false;
		String user = TextFieldSave.getText();
		boolean alreadyInChoice = false;
		for(int i = 0; i < choice1.getItemCount(); i++)
			if(user.compareTo(choice1.getItem(i)) == 0)
				alreadyInChoice = true;

		if(!alreadyInChoice)
		{
			buttonCancel.setEnabled(false);
			// The item is added even if the write then fails, because ApplyPressed only prints
			// errors.
			choice1.add(user);
			// The field still holds the new name here, so ApplyPressed writes under that name and
			// not under the selected item.
			ApplyPressed();
			// Cleared only after the write, because ApplyPressed takes the name from the field's
			// contents.
			TextFieldSave.setText("");
			buttonCancel.setEnabled(true);
		}
	}

	/**
	 * Toggles one cell. The test is an identity check against Color.lightGray: only a lightGray
	 * cell turns black, and any other background, including black or one never set by this class,
	 * turns lightGray. button_Write later reads the colour back, so the colour is the cell's only
	 * stored state.
	 */
	private void button_Action(Button b)
	{
		if(Color.lightGray == b.getBackground())
			b.setBackground(Color.black);
		else
			b.setBackground(Color.lightGray);
		// Any click marks the grid as changed for buttonPrint, even when two clicks cancel each
		// other out.
		print_changed = true;
	}

	/**
	 * Colours a cell from the current reply line held in anItem: exactly 1 gives black (on), and
	 * anything else, such as 0, a blank line or other text, gives lightGray.
	 */
	private void button_Set(Button b)
	{
		if(anItem.compareTo(EINS) == 0)
			b.setBackground(Color.black);
		else
			b.setBackground(Color.lightGray);
	}

	/**
	 * Appends the cell's value to url: 1 for a black cell and 0 for any other colour, the reverse
	 * of button_Set.
	 */
	private void button_Write(Button b)
	{
		if(Color.black == b.getBackground())
			url = url.concat(EINS);
		else
			url = url.concat(NULL);
	}

	/**
	 * Item events from choice1 arrive here through SymItem.
	 */
	private void choice1_ItemStateChanged(ItemEvent event)
	{
		choice1_changed();
	}

	/**
	 * Handles a new selection in choice1. It clears the text field, then sets fenced and the
	 * OK/Delete state from whether the selection is one of the two bundle-named entries, and then
	 * reads the entry's cells from the server. The reply is read line by line with HTML comment
	 * lines skipped, and the n-th remaining line sets the cell whose write index in ApplyPressed
	 * is n.
	 */
	private void choice1_changed()
	{
		// Clearing first means no new name is pending, so a later OK writes to this selection.
		TextFieldSave.setText("");
		// Requires choice1 to hold a selection. The two entries named by choice1_items0 and
		// choice1_items1 in the resource bundle are fenced: they can be loaded and printed, but OK
		// and Delete are disabled for them.
		if(choice1.getSelectedItem().compareTo(jAppletTimeModelBundle.getString("choice1_items0")) != 0
				&& choice1.getSelectedItem().compareTo(jAppletTimeModelBundle.getString("choice1_items1")) != 0)
		{
			buttonDelete.setEnabled(true);
			buttonOK.setEnabled(true);
			fenced = false;
		} else
		{
			// Fenced entries still load below, so their cells can be viewed and printed.
			buttonDelete.setEnabled(false);
			buttonOK.setEnabled(false);
			fenced = true;
		}
		try
		{
			String user = choice1.getSelectedItem();
			user = URLEncoder.encode(user);
			// Reads the AlarmFwd_TMSetting entry whose DBValue is the selected name, with the same
			// list and Sorting parameters that GetTM uses.
			BeginUrl("AlarmFwd_TMSetting", "description");
			url = url.concat(user);
			url = url.concat(List);
			url = url.concat("AlarmFwd_TMSetting");
			url = url.concat(Sort);
			boolean run = true;
			URL my_url = new URL(url);
			URLConnection c = my_url.openConnection();
			c.setDefaultUseCaches(false);
			c.setUseCaches(false);
			InputStreamReader inStream = new InputStreamReader(c.getInputStream());
			BufferedReader inBuf = new BufferedReader(inStream);
			int i = 1;
			while (run) 
			{
				anItem = inBuf.readLine();
				if (anItem != null)
				{
					// Same comment skipping as in GetTM; skipped lines do not advance i.
					if (anItem.indexOf(answer) != -1)
					{
						// skip an HTML comment, possibly spanning several lines
						boolean inComment = true;
						if (anItem.indexOf(">") != -1)
							continue;
						while (inComment && (anItem = inBuf.readLine()) != null) 
							if (anItem.indexOf(">") != -1)
								inComment = false;

						continue;
					}
					// Case k calls button_Set for the cell whose ApplyPressed case is also k; for
					// example, the 78th counted reply line sets buttonD5, which is written under
					// key b35.
					switch (i){
					default:
						break;

					case 2:
						button_Set(buttonA1);
						break;

					case 3:
						button_Set(buttonA2);
						break;

					case 4:
						button_Set(buttonA3);
						break;

					case 5:
						button_Set(buttonA4);
						break;

					case 6:
						button_Set(buttonA5);
						break;

					case 7:
						button_Set(buttonA6);
						break;

					case 8:
						button_Set(buttonA7);
						break;

					case 9:
						button_Set(buttonA8);
						break;

					case 10:
						button_Set(buttonA9);
						break;

					case 11:
						button_Set(buttonA10);
						break;

					case 12:
						button_Set(buttonA11);
						break;

					case 13:
						button_Set(buttonA12);
						break;

					case 14:
						button_Set(buttonA13);
						break;

					case 15:
						button_Set(buttonA14);
						break;

					case 16:
						button_Set(buttonA15);
						break;

					case 17:
						button_Set(buttonA16);
						break;

					case 18:
						button_Set(buttonA17);
						break;

					case 19:
						button_Set(buttonA18);
						break;

					case 20:
						button_Set(buttonA19);
						break;

					case 21:
						button_Set(buttonA20);
						break;

					case 22:
						button_Set(buttonA21);
						break;

					case 23:
						button_Set(buttonA22);
						break;

					case 24:
						button_Set(buttonA23);
						break;

					case 25:
						button_Set(buttonA24);
						break;

					case 26:
						button_Set(buttonB1);
						break;

					case 27:
						button_Set(buttonB2);
						break;

					case 28:
						button_Set(buttonB3);
						break;

					case 29:
						button_Set(buttonB4);
						break;

					case 30:
						button_Set(buttonB5);
						break;

					case 31:
						button_Set(buttonB6);
						break;

					case 32:
						button_Set(buttonB7);
						break;

					case 33:
						button_Set(buttonB8);
						break;

					case 34:
						button_Set(buttonB9);
						break;

					case 35:
						button_Set(buttonB10);
						break;

					case 36:
						button_Set(buttonB11);
						break;

					case 37:
						button_Set(buttonB12);
						break;

					case 38:
						button_Set(buttonB13);
						break;

					case 39:
						button_Set(buttonB14);
						break;

					case 40:
						button_Set(buttonB15);
						break;

					case 41:
						button_Set(buttonB16);
						break;

					case 42:
						button_Set(buttonB17);
						break;

					case 43:
						button_Set(buttonB18);
						break;

					case 44:
						button_Set(buttonB19);
						break;

					case 45:
						button_Set(buttonB20);
						break;

					case 46:
						button_Set(buttonB21);
						break;

					case 47:
						button_Set(buttonB22);
						break;

					case 48:
						button_Set(buttonB23);
						break;

					case 49:
						button_Set(buttonB24);
						break;

					case 50:
						button_Set(buttonC1);
						break;

					case 51:
						button_Set(buttonC2);
						break;

					case 52:
						button_Set(buttonC3);
						break;

					case 53:
						button_Set(buttonC4);
						break;

					case 54:
						button_Set(buttonC5);
						break;

					case 55:
						button_Set(buttonC6);
						break;

					case 56:
						button_Set(buttonC7);
						break;

					case 57:
						button_Set(buttonC8);
						break;

					case 58:
						button_Set(buttonC9);
						break;

					case 59:
						button_Set(buttonC10);
						break;

					case 60:
						button_Set(buttonC11);
						break;

					case 61:
						button_Set(buttonC12);
						break;

					case 62:
						button_Set(buttonC13);
						break;

					case 63:
						button_Set(buttonC14);
						break;

					case 64:
						button_Set(buttonC15);
						break;

					case 65:
						button_Set(buttonC16);
						break;

					case 66:
						button_Set(buttonC17);
						break;

					case 67:
						button_Set(buttonC18);
						break;

					case 68:
						button_Set(buttonC19);
						break;

					case 69:
						button_Set(buttonC20);
						break;

					case 70:
						button_Set(buttonC21);
						break;

					case 71:
						button_Set(buttonC22);
						break;

					case 72:
						button_Set(buttonC23);
						break;

					case 73:
						button_Set(buttonC24);
						break;

					case 74:
						button_Set(buttonD1);
						break;

					case 75:
						button_Set(buttonD2);
						break;

					case 76:
						button_Set(buttonD3);
						break;

					case 77:
						button_Set(buttonD4);
						break;

					case 78:
						button_Set(buttonD5);
						break;

					case 79:
						button_Set(buttonD6);
						break;

					case 80:
						button_Set(buttonD7);
						break;

					case 81:
						button_Set(buttonD8);
						break;

					case 82:
						button_Set(buttonD9);
						break;

					case 83:
						button_Set(buttonD10);
						break;

					case 84:
						button_Set(buttonD11);
						break;

					case 85:
						button_Set(buttonD12);
						break;

					case 86:
						button_Set(buttonD13);
						break;

					case 87:
						button_Set(buttonD14);
						break;

					case 88:
						button_Set(buttonD15);
						break;

					case 89:
						button_Set(buttonD16);
						break;

					case 90:
						button_Set(buttonD17);
						break;

					case 91:
						button_Set(buttonD18);
						break;

					case 92:
						button_Set(buttonD19);
						break;

					case 93:
						button_Set(buttonD20);
						break;

					case 94:
						button_Set(buttonD21);
						break;

					case 95:
						button_Set(buttonD22);
						break;

					case 96:
						button_Set(buttonD23);
						break;

					case 97:
						button_Set(buttonD24);
						break;

					case 98:
						button_Set(buttonE1);
						break;

					case 99:
						button_Set(buttonE2);
						break;

					case 100:
						button_Set(buttonE3);
						break;

					case 101:
						button_Set(buttonE4);
						break;

					case 102:
						button_Set(buttonE5);
						break;

					case 103:
						button_Set(buttonE6);
						break;

					case 104:
						button_Set(buttonE7);
						break;

					case 105:
						button_Set(buttonE8);
						break;

					case 106:
						button_Set(buttonE9);
						break;

					case 107:
						button_Set(buttonE10);
						break;

					case 108:
						button_Set(buttonE11);
						break;

					case 109:
						button_Set(buttonE12);
						break;

					case 110:
						button_Set(buttonE13);
						break;

					case 111:
						button_Set(buttonE14);
						break;

					case 112:
						button_Set(buttonE15);
						break;

					case 113:
						button_Set(buttonE16);
						break;

					case 114:
						button_Set(buttonE17);
						break;

					case 115:
						button_Set(buttonE18);
						break;

					case 116:
						button_Set(buttonE19);
						break;

					case 117:
						button_Set(buttonE20);
						break;

					case 118:
						button_Set(buttonE21);
						break;

					case 119:
						button_Set(buttonE22);
						break;

					case 120:
						button_Set(buttonE23);
						break;

					case 121:
						button_Set(buttonE24);
						break;

					case 122:
						button_Set(buttonF1);
						break;

					case 123:
						button_Set(buttonF2);
						break;

					case 124:
						button_Set(buttonF3);
						break;

					case 125:
						button_Set(buttonF4);
						break;

					case 126:
						button_Set(buttonF5);
						break;

					case 127:
						button_Set(buttonF6);
						break;

					case 128:
						button_Set(buttonF7);
						break;

					case 129:
						button_Set(buttonF8);
						break;

					case 130:
						button_Set(buttonF9);
						break;

					case 131:
						button_Set(buttonF10);
						break;

					case 132:
						button_Set(buttonF11);
						break;

					case 133:
						button_Set(buttonF12);
						break;

					case 134:
						button_Set(buttonF13);
						break;

					case 135:
						button_Set(buttonF14);
						break;

					case 136:
						button_Set(buttonF15);
						break;

					case 137:
						button_Set(buttonF16);
						break;

					case 138:
						button_Set(buttonF17);
						break;

					case 139:
						button_Set(buttonF18);
						break;

					case 140:
						button_Set(buttonF19);
						break;

					case 141:
						button_Set(buttonF20);
						break;

					case 142:
						button_Set(buttonF21);
						break;

					case 143:
						button_Set(buttonF22);
						break;

					case 144:
						button_Set(buttonF23);
						break;

					case 145:
						button_Set(buttonF24);
						break;

					case 146:
						button_Set(buttonG1);
						break;

					case 147:
						button_Set(buttonG2);
						break;

					case 148:
						button_Set(buttonG3);
						break;

					case 149:
						button_Set(buttonG4);
						break;

					case 150:
						button_Set(buttonG5);
						break;

					case 151:
						button_Set(buttonG6);
						break;

					case 152:
						button_Set(buttonG7);
						break;

					case 153:
						button_Set(buttonG8);
						break;

					case 154:
						button_Set(buttonG9);
						break;

					case 155:
						button_Set(buttonG10);
						break;

					case 156:
						button_Set(buttonG11);
						break;

					case 157:
						button_Set(buttonG12);
						break;

					case 158:
						button_Set(buttonG13);
						break;

					case 159:
						button_Set(buttonG14);
						break;

					case 160:
						button_Set(buttonG15);
						break;

					case 161:
						button_Set(buttonG16);
						break;

					case 162:
						button_Set(buttonG17);
						break;

					case 163:
						button_Set(buttonG18);
						break;

					case 164:
						button_Set(buttonG19);
						break;

					case 165:
						button_Set(buttonG20);
						break;

					case 166:
						button_Set(buttonG21);
						break;

					case 167:
						button_Set(buttonG22);
						break;

					case 168:
						button_Set(buttonG23);
						break;

					case 169:
						button_Set(buttonG24);
						break;
					}
					// Incremented only for lines that reached the switch, which keeps the
					// numbering aligned with i in ApplyPressed.
					i++;
				} else
				{
					run = false;
				}
			}
			inBuf.close();
		}
		catch(Exception e)
		{
			// Errors are only printed; cells not yet reached keep their earlier colours, and the
			// OK/Delete state set above remains.
			e.printStackTrace();
		}
	}

	/**
	 * Leaves this page for a settings page chosen by the newtext parameter. Its first character
	 * picks the page: m Mail, p Pager, e Exec, o Popup, t Trap or b Broadcast, each an html file
	 * in the document's directory. The rest of newtext follows grouptext as a query; for example,
	 * newtext mX with grouptext G gives MailSettings.html#G?X. Any other first character leaves
	 * page empty, so the address has no protocol and the MalformedURLException is printed instead
	 * of navigating.
	 */
	private void goBack()
	{
		try
		{
			String newtext = getParameter("newtext");

			String page = "";
			// substring(1) and substring(0, 1) need newtext to have at least one character; for a
			// one-character value, settings is empty.
			String settings = newtext.substring(1);
			String kind = newtext.substring(0, 1);
			// Each kind is an exact one-character, case-sensitive comparison, so an upper-case M
			// selects no page.
			if(kind.compareTo("m") == 0)
				page = file.concat("MailSettings.html");
			else if(kind.compareTo("p") == 0)
				page = file.concat("PagerSettings.html");
			else if(kind.compareTo("e") == 0)
				page = file.concat("ExecSettings.html");
			else if(kind.compareTo("o") == 0)
				page = file.concat("PopupSettings.html");
			else if(kind.compareTo("t") == 0)
				page = file.concat("TrapSettings.html");
			else if(kind.compareTo("b") == 0)
				page = file.concat("BroadcastSettings.html");
			// The group goes after # and the settings after ?; because ? comes after #, URL
			// parsing treats the whole tail as the fragment.
			page = page + "#";
			page = page + getParameter("grouptext");
			page = page + "?";
			page = page + settings;
			URL target = new URL(page);
			// Shown in the applet's own window, replacing the current page.
			getAppletContext().showDocument(target);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Derives the server addresses from the document base and applet parameters, then builds the
	 * absolute-positioned layout. The name list and its label sit at the top with the new-name
	 * field and Save, seven rows of 24 cell buttons have row labels and column numbers, and the
	 * command buttons run along the bottom. It finishes by wiring one shared listener of each
	 * kind; no server request is made here, since start loads the names.
	 */
	public void init()
	{
		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
		// file and path both start as the full document base. file is then cut after its last
		// slash to give the directory used for the help, print-hint and settings pages.
		file = path = getDocumentBase().toString();
		int slash = file.lastIndexOf(SLASH);
		file = file.substring(0, slash + 1);

		// keep only scheme and host of the document base, including the trailing slash
		int dslash = path.indexOf("//");
		int slash2 = path.substring(dslash + 2).indexOf(SLASH);
		path = path.substring(0, slash2 + dslash + 3);

		// CGIDirectory defaults to scripts and AppSuffix to .exe when the page does not supply
		// them.
		cgi = getParameter("CGIDirectory");
		if(cgi == null)
			cgi = "scripts";

		suff = getParameter("AppSuffix");
		if(suff == null)
			suff = ".exe";

		// appli becomes the directory, /DBAsciiAccess, the suffix and ?, for example
		// scripts/DBAsciiAccess.exe? with the defaults; the query parameters appended after it
		// each begin with &.
		appli = cgi.concat(appl);
		appli = appli.concat(suff);
		appli = appli.concat("?");

		// The Application parameter has no default; its value follows &Application= in every
		// request.
		dir = dir.concat(getParameter("Application"));

		// No cell has been toggled yet, so the first Print press goes straight to the print view.
		print_changed = false;
		// With a null layout, every component below is positioned by setBounds inside a 686 by 317
		// area.
		getContentPane().setLayout(null);
		setSize(686, 317);
		label1.setText(jAppletTimeModelBundle.getString("label1_text"));
		getContentPane().add(label1);
		label1.setBounds(24, 12, 173, 23);
		getContentPane().add(choice1);
		choice1.setBounds(24, 36, 190, 25);
		getContentPane().add(TextFieldSave);
		TextFieldSave.setBounds(396, 36, 190, 28);
		// label2 to label8 label rows A to G at y 96 to 240 in steps of 24, matching the cell
		// rows.
		label2.setText(jAppletTimeModelBundle.getString("label2_text"));
		getContentPane().add(label2);
		label2.setBounds(24, 96, 72, 24);
		label3.setText(jAppletTimeModelBundle.getString("label3_text"));
		getContentPane().add(label3);
		label3.setBounds(24, 120, 72, 24);
		label4.setText(jAppletTimeModelBundle.getString("label4_text"));
		getContentPane().add(label4);
		label4.setBounds(24, 144, 72, 24);
		label5.setText(jAppletTimeModelBundle.getString("label5_text"));
		getContentPane().add(label5);
		label5.setBounds(24, 168, 72, 24);
		label6.setText(jAppletTimeModelBundle.getString("label6_text"));
		getContentPane().add(label6);
		label6.setBounds(24, 192, 72, 24);
		label7.setText(jAppletTimeModelBundle.getString("label7_text"));
		getContentPane().add(label7);
		label7.setBounds(24, 216, 72, 24);
		label8.setText(jAppletTimeModelBundle.getString("label8_text"));
		getContentPane().add(label8);
		label8.setBounds(24, 240, 72, 24);
		// Cells are 24-pixel squares. Column c of a row sits at x = 96 + 24*(c - 1), so A1 is at
		// 96 and A24 at 648, and row r (0 for A) sits at y = 96 + 24*r.
		getContentPane().add(buttonA1);
		buttonA1.setBounds(96, 96, 24, 24);
		getContentPane().add(buttonA2);
		buttonA2.setBounds(120, 96, 24, 24);
		getContentPane().add(buttonA3);
		buttonA3.setBounds(144, 96, 24, 24);
		getContentPane().add(buttonA4);
		buttonA4.setBounds(168, 96, 24, 24);
		getContentPane().add(buttonA5);
		buttonA5.setBounds(192, 96, 24, 24);
		getContentPane().add(buttonA6);
		buttonA6.setBounds(216, 96, 24, 24);
		getContentPane().add(buttonA7);
		buttonA7.setBounds(240, 96, 24, 24);
		getContentPane().add(buttonA8);
		buttonA8.setBounds(264, 96, 24, 24);
		getContentPane().add(buttonA9);
		buttonA9.setBounds(288, 96, 24, 24);
		getContentPane().add(buttonA10);
		buttonA10.setBounds(312, 96, 24, 24);
		getContentPane().add(buttonA11);
		buttonA11.setBounds(336, 96, 24, 24);
		getContentPane().add(buttonA12);
		buttonA12.setBounds(360, 96, 24, 24);
		getContentPane().add(buttonA13);
		buttonA13.setBounds(384, 96, 24, 24);
		getContentPane().add(buttonA14);
		buttonA14.setBounds(408, 96, 24, 24);
		getContentPane().add(buttonA15);
		buttonA15.setBounds(432, 96, 24, 24);
		getContentPane().add(buttonA16);
		buttonA16.setBounds(456, 96, 24, 24);
		getContentPane().add(buttonA17);
		buttonA17.setBounds(480, 96, 24, 24);
		getContentPane().add(buttonA18);
		buttonA18.setBounds(504, 96, 24, 24);
		getContentPane().add(buttonA19);
		buttonA19.setBounds(528, 96, 24, 24);
		getContentPane().add(buttonA20);
		buttonA20.setBounds(552, 96, 24, 24);
		getContentPane().add(buttonA21);
		buttonA21.setBounds(576, 96, 24, 24);
		getContentPane().add(buttonA22);
		buttonA22.setBounds(600, 96, 24, 24);
		getContentPane().add(buttonA23);
		buttonA23.setBounds(624, 96, 24, 24);
		getContentPane().add(buttonA24);
		buttonA24.setBounds(648, 96, 24, 24);
		// Row B is at y 120; rows C to G follow at 144, 168, 192, 216 and 240.
		getContentPane().add(buttonB1);
		buttonB1.setBounds(96, 120, 24, 24);
		getContentPane().add(buttonB2);
		buttonB2.setBounds(120, 120, 24, 24);
		getContentPane().add(buttonB3);
		buttonB3.setBounds(144, 120, 24, 24);
		getContentPane().add(buttonB4);
		buttonB4.setBounds(168, 120, 24, 24);
		getContentPane().add(buttonB5);
		buttonB5.setBounds(192, 120, 24, 24);
		getContentPane().add(buttonB6);
		buttonB6.setBounds(216, 120, 24, 24);
		getContentPane().add(buttonB7);
		buttonB7.setBounds(240, 120, 24, 24);
		getContentPane().add(buttonB8);
		buttonB8.setBounds(264, 120, 24, 24);
		getContentPane().add(buttonB9);
		buttonB9.setBounds(288, 120, 24, 24);
		getContentPane().add(buttonB10);
		buttonB10.setBounds(312, 120, 24, 24);
		getContentPane().add(buttonB11);
		buttonB11.setBounds(336, 120, 24, 24);
		getContentPane().add(buttonB12);
		buttonB12.setBounds(360, 120, 24, 24);
		getContentPane().add(buttonB13);
		buttonB13.setBounds(384, 120, 24, 24);
		getContentPane().add(buttonB14);
		buttonB14.setBounds(408, 120, 24, 24);
		getContentPane().add(buttonB15);
		buttonB15.setBounds(432, 120, 24, 24);
		getContentPane().add(buttonB16);
		buttonB16.setBounds(456, 120, 24, 24);
		getContentPane().add(buttonB17);
		buttonB17.setBounds(480, 120, 24, 24);
		getContentPane().add(buttonB18);
		buttonB18.setBounds(504, 120, 24, 24);
		getContentPane().add(buttonB19);
		buttonB19.setBounds(528, 120, 24, 24);
		getContentPane().add(buttonB20);
		buttonB20.setBounds(552, 120, 24, 24);
		getContentPane().add(buttonB21);
		buttonB21.setBounds(576, 120, 24, 24);
		getContentPane().add(buttonB22);
		buttonB22.setBounds(600, 120, 24, 24);
		getContentPane().add(buttonB23);
		buttonB23.setBounds(624, 120, 24, 24);
		getContentPane().add(buttonB24);
		buttonB24.setBounds(648, 120, 24, 24);
		getContentPane().add(buttonC1);
		buttonC1.setBounds(96, 144, 24, 24);
		getContentPane().add(buttonC2);
		buttonC2.setBounds(120, 144, 24, 24);
		getContentPane().add(buttonC3);
		buttonC3.setBounds(144, 144, 24, 24);
		getContentPane().add(buttonC4);
		buttonC4.setBounds(168, 144, 24, 24);
		getContentPane().add(buttonC5);
		buttonC5.setBounds(192, 144, 24, 24);
		getContentPane().add(buttonC6);
		buttonC6.setBounds(216, 144, 24, 24);
		getContentPane().add(buttonC7);
		buttonC7.setBounds(240, 144, 24, 24);
		getContentPane().add(buttonC8);
		buttonC8.setBounds(264, 144, 24, 24);
		getContentPane().add(buttonC9);
		buttonC9.setBounds(288, 144, 24, 24);
		getContentPane().add(buttonC10);
		buttonC10.setBounds(312, 144, 24, 24);
		getContentPane().add(buttonC11);
		buttonC11.setBounds(336, 144, 24, 24);
		getContentPane().add(buttonC12);
		buttonC12.setBounds(360, 144, 24, 24);
		getContentPane().add(buttonC13);
		buttonC13.setBounds(384, 144, 24, 24);
		getContentPane().add(buttonC14);
		buttonC14.setBounds(408, 144, 24, 24);
		getContentPane().add(buttonC15);
		buttonC15.setBounds(432, 144, 24, 24);
		getContentPane().add(buttonC16);
		buttonC16.setBounds(456, 144, 24, 24);
		getContentPane().add(buttonC17);
		buttonC17.setBounds(480, 144, 24, 24);
		getContentPane().add(buttonC18);
		buttonC18.setBounds(504, 144, 24, 24);
		getContentPane().add(buttonC19);
		buttonC19.setBounds(528, 144, 24, 24);
		getContentPane().add(buttonC20);
		buttonC20.setBounds(552, 144, 24, 24);
		getContentPane().add(buttonC21);
		buttonC21.setBounds(576, 144, 24, 24);
		getContentPane().add(buttonC22);
		buttonC22.setBounds(600, 144, 24, 24);
		getContentPane().add(buttonC23);
		buttonC23.setBounds(624, 144, 24, 24);
		getContentPane().add(buttonC24);
		buttonC24.setBounds(648, 144, 24, 24);
		getContentPane().add(buttonD1);
		buttonD1.setBounds(96, 168, 24, 24);
		getContentPane().add(buttonD2);
		buttonD2.setBounds(120, 168, 24, 24);
		getContentPane().add(buttonD3);
		buttonD3.setBounds(144, 168, 24, 24);
		getContentPane().add(buttonD4);
		buttonD4.setBounds(168, 168, 24, 24);
		getContentPane().add(buttonD5);
		buttonD5.setBounds(192, 168, 24, 24);
		getContentPane().add(buttonD6);
		buttonD6.setBounds(216, 168, 24, 24);
		getContentPane().add(buttonD7);
		buttonD7.setBounds(240, 168, 24, 24);
		getContentPane().add(buttonD8);
		buttonD8.setBounds(264, 168, 24, 24);
		getContentPane().add(buttonD9);
		buttonD9.setBounds(288, 168, 24, 24);
		getContentPane().add(buttonD10);
		buttonD10.setBounds(312, 168, 24, 24);
		getContentPane().add(buttonD11);
		buttonD11.setBounds(336, 168, 24, 24);
		getContentPane().add(buttonD12);
		buttonD12.setBounds(360, 168, 24, 24);
		getContentPane().add(buttonD13);
		buttonD13.setBounds(384, 168, 24, 24);
		getContentPane().add(buttonD14);
		buttonD14.setBounds(408, 168, 24, 24);
		getContentPane().add(buttonD15);
		buttonD15.setBounds(432, 168, 24, 24);
		getContentPane().add(buttonD16);
		buttonD16.setBounds(456, 168, 24, 24);
		getContentPane().add(buttonD17);
		buttonD17.setBounds(480, 168, 24, 24);
		getContentPane().add(buttonD18);
		buttonD18.setBounds(504, 168, 24, 24);
		getContentPane().add(buttonD19);
		buttonD19.setBounds(528, 168, 24, 24);
		getContentPane().add(buttonD20);
		buttonD20.setBounds(552, 168, 24, 24);
		getContentPane().add(buttonD21);
		buttonD21.setBounds(576, 168, 24, 24);
		getContentPane().add(buttonD22);
		buttonD22.setBounds(600, 168, 24, 24);
		getContentPane().add(buttonD23);
		buttonD23.setBounds(624, 168, 24, 24);
		getContentPane().add(buttonD24);
		buttonD24.setBounds(648, 168, 24, 24);
		getContentPane().add(buttonE1);
		buttonE1.setBounds(96, 192, 24, 24);
		getContentPane().add(buttonE2);
		buttonE2.setBounds(120, 192, 24, 24);
		getContentPane().add(buttonE3);
		buttonE3.setBounds(144, 192, 24, 24);
		getContentPane().add(buttonE4);
		buttonE4.setBounds(168, 192, 24, 24);
		getContentPane().add(buttonE5);
		buttonE5.setBounds(192, 192, 24, 24);
		getContentPane().add(buttonE6);
		buttonE6.setBounds(216, 192, 24, 24);
		getContentPane().add(buttonE7);
		buttonE7.setBounds(240, 192, 24, 24);
		getContentPane().add(buttonE8);
		buttonE8.setBounds(264, 192, 24, 24);
		getContentPane().add(buttonE9);
		buttonE9.setBounds(288, 192, 24, 24);
		getContentPane().add(buttonE10);
		buttonE10.setBounds(312, 192, 24, 24);
		getContentPane().add(buttonE11);
		buttonE11.setBounds(336, 192, 24, 24);
		getContentPane().add(buttonE12);
		buttonE12.setBounds(360, 192, 24, 24);
		getContentPane().add(buttonE13);
		buttonE13.setBounds(384, 192, 24, 24);
		getContentPane().add(buttonE14);
		buttonE14.setBounds(408, 192, 24, 24);
		getContentPane().add(buttonE15);
		buttonE15.setBounds(432, 192, 24, 24);
		getContentPane().add(buttonE16);
		buttonE16.setBounds(456, 192, 24, 24);
		getContentPane().add(buttonE17);
		buttonE17.setBounds(480, 192, 24, 24);
		getContentPane().add(buttonE18);
		buttonE18.setBounds(504, 192, 24, 24);
		getContentPane().add(buttonE19);
		buttonE19.setBounds(528, 192, 24, 24);
		getContentPane().add(buttonE20);
		buttonE20.setBounds(552, 192, 24, 24);
		getContentPane().add(buttonE21);
		buttonE21.setBounds(576, 192, 24, 24);
		getContentPane().add(buttonE22);
		buttonE22.setBounds(600, 192, 24, 24);
		getContentPane().add(buttonE23);
		buttonE23.setBounds(624, 192, 24, 24);
		getContentPane().add(buttonE24);
		buttonE24.setBounds(648, 192, 24, 24);
		getContentPane().add(buttonF1);
		buttonF1.setBounds(96, 216, 24, 24);
		getContentPane().add(buttonF2);
		buttonF2.setBounds(120, 216, 24, 24);
		getContentPane().add(buttonF3);
		buttonF3.setBounds(144, 216, 24, 24);
		getContentPane().add(buttonF4);
		buttonF4.setBounds(168, 216, 24, 24);
		getContentPane().add(buttonF5);
		buttonF5.setBounds(192, 216, 24, 24);
		getContentPane().add(buttonF6);
		buttonF6.setBounds(216, 216, 24, 24);
		getContentPane().add(buttonF7);
		buttonF7.setBounds(240, 216, 24, 24);
		getContentPane().add(buttonF8);
		buttonF8.setBounds(264, 216, 24, 24);
		getContentPane().add(buttonF9);
		buttonF9.setBounds(288, 216, 24, 24);
		getContentPane().add(buttonF10);
		buttonF10.setBounds(312, 216, 24, 24);
		getContentPane().add(buttonF11);
		buttonF11.setBounds(336, 216, 24, 24);
		getContentPane().add(buttonF12);
		buttonF12.setBounds(360, 216, 24, 24);
		getContentPane().add(buttonF13);
		buttonF13.setBounds(384, 216, 24, 24);
		getContentPane().add(buttonF14);
		buttonF14.setBounds(408, 216, 24, 24);
		getContentPane().add(buttonF15);
		buttonF15.setBounds(432, 216, 24, 24);
		getContentPane().add(buttonF16);
		buttonF16.setBounds(456, 216, 24, 24);
		getContentPane().add(buttonF17);
		buttonF17.setBounds(480, 216, 24, 24);
		getContentPane().add(buttonF18);
		buttonF18.setBounds(504, 216, 24, 24);
		getContentPane().add(buttonF19);
		buttonF19.setBounds(528, 216, 24, 24);
		getContentPane().add(buttonF20);
		buttonF20.setBounds(552, 216, 24, 24);
		getContentPane().add(buttonF21);
		buttonF21.setBounds(576, 216, 24, 24);
		getContentPane().add(buttonF22);
		buttonF22.setBounds(600, 216, 24, 24);
		getContentPane().add(buttonF23);
		buttonF23.setBounds(624, 216, 24, 24);
		getContentPane().add(buttonF24);
		buttonF24.setBounds(648, 216, 24, 24);
		getContentPane().add(buttonG1);
		buttonG1.setBounds(96, 240, 24, 24);
		getContentPane().add(buttonG2);
		buttonG2.setBounds(120, 240, 24, 24);
		getContentPane().add(buttonG3);
		buttonG3.setBounds(144, 240, 24, 24);
		getContentPane().add(buttonG4);
		buttonG4.setBounds(168, 240, 24, 24);
		getContentPane().add(buttonG5);
		buttonG5.setBounds(192, 240, 24, 24);
		getContentPane().add(buttonG6);
		buttonG6.setBounds(216, 240, 24, 24);
		getContentPane().add(buttonG7);
		buttonG7.setBounds(240, 240, 24, 24);
		getContentPane().add(buttonG8);
		buttonG8.setBounds(264, 240, 24, 24);
		getContentPane().add(buttonG9);
		buttonG9.setBounds(288, 240, 24, 24);
		getContentPane().add(buttonG10);
		buttonG10.setBounds(312, 240, 24, 24);
		getContentPane().add(buttonG11);
		buttonG11.setBounds(336, 240, 24, 24);
		getContentPane().add(buttonG12);
		buttonG12.setBounds(360, 240, 24, 24);
		getContentPane().add(buttonG13);
		buttonG13.setBounds(384, 240, 24, 24);
		getContentPane().add(buttonG14);
		buttonG14.setBounds(408, 240, 24, 24);
		getContentPane().add(buttonG15);
		buttonG15.setBounds(432, 240, 24, 24);
		getContentPane().add(buttonG16);
		buttonG16.setBounds(456, 240, 24, 24);
		getContentPane().add(buttonG17);
		buttonG17.setBounds(480, 240, 24, 24);
		getContentPane().add(buttonG18);
		buttonG18.setBounds(504, 240, 24, 24);
		getContentPane().add(buttonG19);
		buttonG19.setBounds(528, 240, 24, 24);
		getContentPane().add(buttonG20);
		buttonG20.setBounds(552, 240, 24, 24);
		getContentPane().add(buttonG21);
		buttonG21.setBounds(576, 240, 24, 24);
		getContentPane().add(buttonG22);
		buttonG22.setBounds(600, 240, 24, 24);
		getContentPane().add(buttonG23);
		buttonG23.setBounds(624, 240, 24, 24);
		getContentPane().add(buttonG24);
		buttonG24.setBounds(648, 240, 24, 24);
		// The column numbers 0, 4, 8, 12, 16 and 20 sit at x 96, 192, 288, 384, 480 and 576, above
		// columns 1, 5, 9, 13, 17 and 21.
		label9.setText("0");
		getContentPane().add(label9);
		label9.setBounds(96, 72, 23, 22);
		label10.setText("4");
		getContentPane().add(label10);
		label10.setBounds(192, 72, 23, 22);
		label11.setText("8");
		getContentPane().add(label11);
		label11.setBounds(288, 72, 23, 22);
		label12.setText("12");
		getContentPane().add(label12);
		label12.setBounds(384, 72, 23, 22);
		label13.setText("16");
		getContentPane().add(label13);
		label13.setBounds(480, 72, 23, 22);
		label14.setText("20");
		getContentPane().add(label14);
		label14.setBounds(576, 72, 23, 22);
		// Command button labels come from the resource bundle, and their lightGray backgrounds are
		// set explicitly, unlike those of the cells.
		buttonOK.setLabel(jAppletTimeModelBundle.getString("buttonOK_label"));
		getContentPane().add(buttonOK);
		buttonOK.setBackground(Color.lightGray);
		buttonOK.setBounds(96, 276, 72, 24);
		buttonCancel.setLabel(jAppletTimeModelBundle.getString("buttonCancel_label"));
		getContentPane().add(buttonCancel);
		buttonCancel.setBackground(Color.lightGray);
		buttonCancel.setBounds(204, 276, 72, 24);
		// Save sits beside the text field and stays disabled until a name not in the list is
		// typed.
		buttonSave.setLabel(jAppletTimeModelBundle.getString("buttonSave_label"));
		getContentPane().add(buttonSave);
		buttonSave.setBackground(Color.lightGray);
		buttonSave.setBounds(312, 36, 72, 24);
		buttonSave.setEnabled(false);
		buttonDelete.setLabel(jAppletTimeModelBundle.getString("buttonDelete_label"));
		getContentPane().add(buttonDelete);
		buttonDelete.setBackground(Color.lightGray);
		buttonDelete.setBounds(312, 276, 72, 24);
		buttonPrint.setLabel(jAppletTimeModelBundle.getString("buttonPrint_label"));
		getContentPane().add(buttonPrint);
		buttonPrint.setBackground(Color.lightGray);
		buttonPrint.setBounds(420, 276, 100, 24);
		buttonHelp.setLabel(jAppletTimeModelBundle.getString("buttonHelp_label"));
		getContentPane().add(buttonHelp);
		buttonHelp.setBackground(Color.lightGray);
		buttonHelp.setBounds(538, 276, 72, 24);
		// OK and Delete start disabled; choice1_changed or the text listener enables them once a
		// non-fenced entry is selected.
		buttonOK.setEnabled(false);
		buttonDelete.setEnabled(false);
		// One SymAction instance serves every button, both the 168 cells and the six commands, and
		// dispatches by event source.
		SymAction symaction = new SymAction();
		buttonA1.addActionListener(symaction);
		buttonA2.addActionListener(symaction);
		buttonA3.addActionListener(symaction);
		buttonA4.addActionListener(symaction);
		buttonA5.addActionListener(symaction);
		buttonA6.addActionListener(symaction);
		buttonA7.addActionListener(symaction);
		buttonA8.addActionListener(symaction);
		buttonA9.addActionListener(symaction);
		buttonA10.addActionListener(symaction);
		buttonA11.addActionListener(symaction);
		buttonA12.addActionListener(symaction);
		buttonA13.addActionListener(symaction);
		buttonA14.addActionListener(symaction);
		buttonA15.addActionListener(symaction);
		buttonA16.addActionListener(symaction);
		buttonA17.addActionListener(symaction);
		buttonA18.addActionListener(symaction);
		buttonA19.addActionListener(symaction);
		buttonA20.addActionListener(symaction);
		buttonA21.addActionListener(symaction);
		buttonA22.addActionListener(symaction);
		buttonA23.addActionListener(symaction);
		buttonA24.addActionListener(symaction);
		buttonB1.addActionListener(symaction);
		buttonB2.addActionListener(symaction);
		buttonB3.addActionListener(symaction);
		buttonB4.addActionListener(symaction);
		buttonB5.addActionListener(symaction);
		buttonB6.addActionListener(symaction);
		buttonB7.addActionListener(symaction);
		buttonB8.addActionListener(symaction);
		buttonB9.addActionListener(symaction);
		buttonB10.addActionListener(symaction);
		buttonB11.addActionListener(symaction);
		buttonB12.addActionListener(symaction);
		buttonB13.addActionListener(symaction);
		buttonB14.addActionListener(symaction);
		buttonB15.addActionListener(symaction);
		buttonB16.addActionListener(symaction);
		buttonB17.addActionListener(symaction);
		buttonB18.addActionListener(symaction);
		buttonB19.addActionListener(symaction);
		buttonB20.addActionListener(symaction);
		buttonB21.addActionListener(symaction);
		buttonB22.addActionListener(symaction);
		buttonB23.addActionListener(symaction);
		buttonB24.addActionListener(symaction);
		buttonC1.addActionListener(symaction);
		buttonC2.addActionListener(symaction);
		buttonC3.addActionListener(symaction);
		buttonC4.addActionListener(symaction);
		buttonC5.addActionListener(symaction);
		buttonC6.addActionListener(symaction);
		buttonC7.addActionListener(symaction);
		buttonC8.addActionListener(symaction);
		buttonC9.addActionListener(symaction);
		buttonC10.addActionListener(symaction);
		buttonC11.addActionListener(symaction);
		buttonC12.addActionListener(symaction);
		buttonC13.addActionListener(symaction);
		buttonC14.addActionListener(symaction);
		buttonC15.addActionListener(symaction);
		buttonC16.addActionListener(symaction);
		buttonC17.addActionListener(symaction);
		buttonC18.addActionListener(symaction);
		buttonC19.addActionListener(symaction);
		buttonC20.addActionListener(symaction);
		buttonC21.addActionListener(symaction);
		buttonC22.addActionListener(symaction);
		buttonC23.addActionListener(symaction);
		buttonC24.addActionListener(symaction);
		buttonD1.addActionListener(symaction);
		buttonD2.addActionListener(symaction);
		buttonD3.addActionListener(symaction);
		buttonD4.addActionListener(symaction);
		buttonD5.addActionListener(symaction);
		buttonD6.addActionListener(symaction);
		buttonD7.addActionListener(symaction);
		buttonD8.addActionListener(symaction);
		buttonD9.addActionListener(symaction);
		buttonD10.addActionListener(symaction);
		buttonD11.addActionListener(symaction);
		buttonD12.addActionListener(symaction);
		buttonD13.addActionListener(symaction);
		buttonD14.addActionListener(symaction);
		buttonD15.addActionListener(symaction);
		buttonD16.addActionListener(symaction);
		buttonD17.addActionListener(symaction);
		buttonD18.addActionListener(symaction);
		buttonD19.addActionListener(symaction);
		buttonD20.addActionListener(symaction);
		buttonD21.addActionListener(symaction);
		buttonD22.addActionListener(symaction);
		buttonD23.addActionListener(symaction);
		buttonD24.addActionListener(symaction);
		buttonE1.addActionListener(symaction);
		buttonE2.addActionListener(symaction);
		buttonE3.addActionListener(symaction);
		buttonE4.addActionListener(symaction);
		buttonE5.addActionListener(symaction);
		buttonE6.addActionListener(symaction);
		buttonE7.addActionListener(symaction);
		buttonE8.addActionListener(symaction);
		buttonE9.addActionListener(symaction);
		buttonE10.addActionListener(symaction);
		buttonE11.addActionListener(symaction);
		buttonE12.addActionListener(symaction);
		buttonE13.addActionListener(symaction);
		buttonE14.addActionListener(symaction);
		buttonE15.addActionListener(symaction);
		buttonE16.addActionListener(symaction);
		buttonE17.addActionListener(symaction);
		buttonE18.addActionListener(symaction);
		buttonE19.addActionListener(symaction);
		buttonE20.addActionListener(symaction);
		buttonE21.addActionListener(symaction);
		buttonE22.addActionListener(symaction);
		buttonE23.addActionListener(symaction);
		buttonE24.addActionListener(symaction);
		buttonF1.addActionListener(symaction);
		buttonF2.addActionListener(symaction);
		buttonF3.addActionListener(symaction);
		buttonF4.addActionListener(symaction);
		buttonF5.addActionListener(symaction);
		buttonF6.addActionListener(symaction);
		buttonF7.addActionListener(symaction);
		buttonF8.addActionListener(symaction);
		buttonF9.addActionListener(symaction);
		buttonF10.addActionListener(symaction);
		buttonF11.addActionListener(symaction);
		buttonF12.addActionListener(symaction);
		buttonF13.addActionListener(symaction);
		buttonF14.addActionListener(symaction);
		buttonF15.addActionListener(symaction);
		buttonF16.addActionListener(symaction);
		buttonF17.addActionListener(symaction);
		buttonF18.addActionListener(symaction);
		buttonF19.addActionListener(symaction);
		buttonF20.addActionListener(symaction);
		buttonF21.addActionListener(symaction);
		buttonF22.addActionListener(symaction);
		buttonF23.addActionListener(symaction);
		buttonF24.addActionListener(symaction);
		buttonG1.addActionListener(symaction);
		buttonG2.addActionListener(symaction);
		buttonG3.addActionListener(symaction);
		buttonG4.addActionListener(symaction);
		buttonG5.addActionListener(symaction);
		buttonG6.addActionListener(symaction);
		buttonG7.addActionListener(symaction);
		buttonG8.addActionListener(symaction);
		buttonG9.addActionListener(symaction);
		buttonG10.addActionListener(symaction);
		buttonG11.addActionListener(symaction);
		buttonG12.addActionListener(symaction);
		buttonG13.addActionListener(symaction);
		buttonG14.addActionListener(symaction);
		buttonG15.addActionListener(symaction);
		buttonG16.addActionListener(symaction);
		buttonG17.addActionListener(symaction);
		buttonG18.addActionListener(symaction);
		buttonG19.addActionListener(symaction);
		buttonG20.addActionListener(symaction);
		buttonG21.addActionListener(symaction);
		buttonG22.addActionListener(symaction);
		buttonG23.addActionListener(symaction);
		buttonG24.addActionListener(symaction);
		// The item listener reloads the grid whenever another name is picked.
		SymItem symItem = new SymItem();
		choice1.addItemListener(symItem);
		buttonOK.addActionListener(symaction);
		buttonCancel.addActionListener(symaction);
		buttonPrint.addActionListener(symaction);
		buttonHelp.addActionListener(symaction);
		buttonSave.addActionListener(symaction);
		// The text listener keeps Save, OK and Delete in step with the typed name.
		SymText symText = new SymText();
		TextFieldSave.addTextListener(symText);
		buttonDelete.addActionListener(symaction);
	}

	/**
	 * Components are created when the applet object is constructed, before init lays them out.
	 */
	Label label1 = new Label();
	/**
	 * Holds the stored entry names in reply order; its selection is the target of OK, Delete,
	 * Print and the grid load.
	 */
	Choice choice1 = new Choice();
	/**
	 * A non-empty value here makes ApplyPressed write under this name instead of the selection.
	 */
	TextField TextFieldSave = new TextField();
	Label label2 = new Label();
	Label label3 = new Label();
	Label label4 = new Label();
	Label label5 = new Label();
	Label label6 = new Label();
	Label label7 = new Label();
	Label label8 = new Label();
	/**
	 * The 168 cell buttons, rows A to G with columns 1 to 24; a cell's background colour is its
	 * value, black for 1 and lightGray for 0.
	 */
	Button buttonA1 = new Button();
	Button buttonA2 = new Button();
	Button buttonA3 = new Button();
	Button buttonA4 = new Button();
	Button buttonA5 = new Button();
	Button buttonA6 = new Button();
	Button buttonA7 = new Button();
	Button buttonA8 = new Button();
	Button buttonA9 = new Button();
	Button buttonA10 = new Button();
	Button buttonA11 = new Button();
	Button buttonA12 = new Button();
	Button buttonA13 = new Button();
	Button buttonA14 = new Button();
	Button buttonA15 = new Button();
	Button buttonA16 = new Button();
	Button buttonA17 = new Button();
	Button buttonA18 = new Button();
	Button buttonA19 = new Button();
	Button buttonA20 = new Button();
	Button buttonA21 = new Button();
	Button buttonA22 = new Button();
	Button buttonA23 = new Button();
	Button buttonA24 = new Button();
	Button buttonB1 = new Button();
	Button buttonB2 = new Button();
	Button buttonB3 = new Button();
	Button buttonB4 = new Button();
	Button buttonB5 = new Button();
	Button buttonB6 = new Button();
	Button buttonB7 = new Button();
	Button buttonB8 = new Button();
	Button buttonB9 = new Button();
	Button buttonB10 = new Button();
	Button buttonB11 = new Button();
	Button buttonB12 = new Button();
	Button buttonB13 = new Button();
	Button buttonB14 = new Button();
	Button buttonB15 = new Button();
	Button buttonB16 = new Button();
	Button buttonB17 = new Button();
	Button buttonB18 = new Button();
	Button buttonB19 = new Button();
	Button buttonB20 = new Button();
	Button buttonB21 = new Button();
	Button buttonB22 = new Button();
	Button buttonB23 = new Button();
	Button buttonB24 = new Button();
	Button buttonC1 = new Button();
	Button buttonC2 = new Button();
	Button buttonC3 = new Button();
	Button buttonC4 = new Button();
	Button buttonC5 = new Button();
	Button buttonC6 = new Button();
	Button buttonC7 = new Button();
	Button buttonC8 = new Button();
	Button buttonC9 = new Button();
	Button buttonC10 = new Button();
	Button buttonC11 = new Button();
	Button buttonC12 = new Button();
	Button buttonC13 = new Button();
	Button buttonC14 = new Button();
	Button buttonC15 = new Button();
	Button buttonC16 = new Button();
	Button buttonC17 = new Button();
	Button buttonC18 = new Button();
	Button buttonC19 = new Button();
	Button buttonC20 = new Button();
	Button buttonC21 = new Button();
	Button buttonC22 = new Button();
	Button buttonC23 = new Button();
	Button buttonC24 = new Button();
	Button buttonD1 = new Button();
	Button buttonD2 = new Button();
	Button buttonD3 = new Button();
	Button buttonD4 = new Button();
	Button buttonD5 = new Button();
	Button buttonD6 = new Button();
	Button buttonD7 = new Button();
	Button buttonD8 = new Button();
	Button buttonD9 = new Button();
	Button buttonD10 = new Button();
	Button buttonD11 = new Button();
	Button buttonD12 = new Button();
	Button buttonD13 = new Button();
	Button buttonD14 = new Button();
	Button buttonD15 = new Button();
	Button buttonD16 = new Button();
	Button buttonD17 = new Button();
	Button buttonD18 = new Button();
	Button buttonD19 = new Button();
	Button buttonD20 = new Button();
	Button buttonD21 = new Button();
	Button buttonD22 = new Button();
	Button buttonD23 = new Button();
	Button buttonD24 = new Button();
	Button buttonE1 = new Button();
	Button buttonE2 = new Button();
	Button buttonE3 = new Button();
	Button buttonE4 = new Button();
	Button buttonE5 = new Button();
	Button buttonE6 = new Button();
	Button buttonE7 = new Button();
	Button buttonE8 = new Button();
	Button buttonE9 = new Button();
	Button buttonE10 = new Button();
	Button buttonE11 = new Button();
	Button buttonE12 = new Button();
	Button buttonE13 = new Button();
	Button buttonE14 = new Button();
	Button buttonE15 = new Button();
	Button buttonE16 = new Button();
	Button buttonE17 = new Button();
	Button buttonE18 = new Button();
	Button buttonE19 = new Button();
	Button buttonE20 = new Button();
	Button buttonE21 = new Button();
	Button buttonE22 = new Button();
	Button buttonE23 = new Button();
	Button buttonE24 = new Button();
	Button buttonF1 = new Button();
	Button buttonF2 = new Button();
	Button buttonF3 = new Button();
	Button buttonF4 = new Button();
	Button buttonF5 = new Button();
	Button buttonF6 = new Button();
	Button buttonF7 = new Button();
	Button buttonF8 = new Button();
	Button buttonF9 = new Button();
	Button buttonF10 = new Button();
	Button buttonF11 = new Button();
	Button buttonF12 = new Button();
	Button buttonF13 = new Button();
	Button buttonF14 = new Button();
	Button buttonF15 = new Button();
	Button buttonF16 = new Button();
	Button buttonF17 = new Button();
	Button buttonF18 = new Button();
	Button buttonF19 = new Button();
	Button buttonF20 = new Button();
	Button buttonF21 = new Button();
	Button buttonF22 = new Button();
	Button buttonF23 = new Button();
	Button buttonF24 = new Button();
	Button buttonG1 = new Button();
	Button buttonG2 = new Button();
	Button buttonG3 = new Button();
	Button buttonG4 = new Button();
	Button buttonG5 = new Button();
	Button buttonG6 = new Button();
	Button buttonG7 = new Button();
	Button buttonG8 = new Button();
	Button buttonG9 = new Button();
	Button buttonG10 = new Button();
	Button buttonG11 = new Button();
	Button buttonG12 = new Button();
	Button buttonG13 = new Button();
	Button buttonG14 = new Button();
	Button buttonG15 = new Button();
	Button buttonG16 = new Button();
	Button buttonG17 = new Button();
	Button buttonG18 = new Button();
	Button buttonG19 = new Button();
	Button buttonG20 = new Button();
	Button buttonG21 = new Button();
	Button buttonG22 = new Button();
	Button buttonG23 = new Button();
	Button buttonG24 = new Button();
	/**
	 * Column-number labels above the grid.
	 */
	Label label9 = new Label();
	Label label10 = new Label();
	Label label11 = new Label();
	Label label12 = new Label();
	Label label13 = new Label();
	Label label14 = new Label();
	/**
	 * Command buttons along the bottom, plus Save next to the text field.
	 */
	Button buttonOK = new Button();
	Button buttonCancel = new Button();
	Button buttonSave = new Button();
	Button buttonDelete = new Button();
	Button buttonPrint = new Button();
	Button buttonHelp = new Button();

    /**
     * Loaded once when the class is initialised. The layout and the fenced-entry check need the
     * keys label1_text to label8_text, the six button labels, choice1_items0 and choice1_items1.
     */
    static ResourceBundle jAppletTimeModelBundle = ResourceBundle.getBundle("JAppletTimeModelBundle");

    /**
     * Marker that starts an HTML comment in server replies; the readers skip lines containing it.
     */
    static final String answer = "<!";
    /**
     * Program name appended to the CGI directory to form appli.
     */
    static final String appl = "/DBAsciiAccess";
    /**
     * Instance field, completed in init with the Application parameter.
     */
    String dir = "&Application=";
    /**
     * Query fragments for the Show, Set, New and Delete actions; each ends with ThisApplication=
     * so that the name passed there follows directly.
     */
    static final String impath = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Show&ThisApplication=";
    static final String impath_set = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Set&ThisApplication=";
    static final String impath_new = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=New&ThisApplication=";
    static final String impath_del = "&Profile=&DBAccess=ASCII&Viewing=-1&Action=Delete&ThisApplication=";
    /**
     * ThisApplication value of write requests.
     */
    static final String Body = "DBAsciiAccessBody";
    /**
     * DBElement and DBValue keys; the element name and the value are appended right after each
     * one.
     */
    static final String DB = "&DBElement=";
    static final String Value = "&DBValue=";
    /**
     * List adds the snism list with an empty UserValue and opens DBTableList. User and Table are
     * its two halves, used separately in write and delete requests so that UserValue can carry
     * description-- and the name.
     */
    static final String List = "&DBList=snism&UserValue=&DBTableList=";
    static final String User = "&DBList=snism&UserValue=";
    static final String Table = "&DBTableList=";
    /**
     * Sort opens an empty Sorting value at the end of read requests.
     */
    static final String Sort = "&Sorting=";
    /**
     * Separator that closes the header and each cell pair in write requests; it is appended as is,
     * without URLEncoder.
     */
    static final String CrLf = "%2C%2C";
    /**
     * Cell values as sent and read back: NULL is off and EINS is on.
     */
    static final String NULL = "0";
    static final String EINS = "1";
    /**
     * SLASH is used to cut the document base in init; Empty is the blank line that GetTM drops.
     */
    static final String SLASH = "/";
    static final String Empty = "";
    /**
     * Current reply line. It is static and read by button_Set as an implicit argument, so it must
     * hold the line for the cell being set when button_Set runs.
     */
    static String anItem = "";
    /**
     * Request being built. Every builder resets it from path before appending, and the request is
     * used right after, so no two builders may interleave. Being static, it is shared by every
     * instance of the class in the same class loader, as are the static fields below.
     */
    static String url = "";
    /**
     * Directory of the document base, ending in /, for the html pages opened by Help, Print and
     * Cancel.
     */
    static String file = "";
    /**
     * Scheme and host of the document base, ending in /; every request starts with it.
     */
    static String path = "";
    /**
     * CGI directory, program name, suffix and ?, as built in init.
     */
    static String appli = "";
    /**
     * Parameter values with their defaults, used only to build appli.
     */
    static String cgi = "";
    static String suff = "";
    /**
     * True while the selection must not be written or deleted. GetTM sets it, and choice1_changed
     * sets it for the two bundle-named entries and clears it for others. The text listener checks
     * it before re-enabling OK and Delete.
     */
    boolean fenced;
	/**
	 * Set by any cell click and cleared in init, by buttonSave and when Print shows the hint page;
	 * it decides whether Print shows the hint page or the print view.
	 */
	boolean print_changed;

	/**
	 * Single action listener for all buttons; it maps the event source to the matching handler by
	 * reference comparison.
	 */
	class SymAction
		implements ActionListener
	{

		public void actionPerformed(ActionEvent event)
		{
			// The source is compared by identity in a fixed else-if chain: the cells first, then
			// OK, Cancel, Print, Help, Save and Delete. A source matching none of them is ignored.
			Object object = event.getSource();
			if(object == buttonA1)
				buttonA1_ActionPerformed(event);
			else
			if(object == buttonA2)
				buttonA2_ActionPerformed(event);
			else
			if(object == buttonA3)
				buttonA3_ActionPerformed(event);
			else
			if(object == buttonA4)
				buttonA4_ActionPerformed(event);
			else
			if(object == buttonA5)
				buttonA5_ActionPerformed(event);
			else
			if(object == buttonA6)
				buttonA6_ActionPerformed(event);
			else
			if(object == buttonA7)
				buttonA7_ActionPerformed(event);
			else
			if(object == buttonA8)
				buttonA8_ActionPerformed(event);
			else
			if(object == buttonA9)
				buttonA9_ActionPerformed(event);
			else
			if(object == buttonA10)
				buttonA10_ActionPerformed(event);
			else
			if(object == buttonA11)
				buttonA11_ActionPerformed(event);
			else
			if(object == buttonA12)
				buttonA12_ActionPerformed(event);
			else
			if(object == buttonA13)
				buttonA13_ActionPerformed(event);
			else
			if(object == buttonA14)
				buttonA14_ActionPerformed(event);
			else
			if(object == buttonA15)
				buttonA15_ActionPerformed(event);
			else
			if(object == buttonA16)
				buttonA16_ActionPerformed(event);
			else
			if(object == buttonA17)
				buttonA17_ActionPerformed(event);
			else
			if(object == buttonA18)
				buttonA18_ActionPerformed(event);
			else
			if(object == buttonA19)
				buttonA19_ActionPerformed(event);
			else
			if(object == buttonA20)
				buttonA20_ActionPerformed(event);
			else
			if(object == buttonA21)
				buttonA21_ActionPerformed(event);
			else
			if(object == buttonA22)
				buttonA22_ActionPerformed(event);
			else
			if(object == buttonA23)
				buttonA23_ActionPerformed(event);
			else
			if(object == buttonA24)
				buttonA24_ActionPerformed(event);
			else
			if(object == buttonB1)
				buttonB1_ActionPerformed(event);
			else
			if(object == buttonB2)
				buttonB2_ActionPerformed(event);
			else
			if(object == buttonB3)
				buttonB3_ActionPerformed(event);
			else
			if(object == buttonB4)
				buttonB4_ActionPerformed(event);
			else
			if(object == buttonB5)
				buttonB5_ActionPerformed(event);
			else
			if(object == buttonB6)
				buttonB6_ActionPerformed(event);
			else
			if(object == buttonB7)
				buttonB7_ActionPerformed(event);
			else
			if(object == buttonB8)
				buttonB8_ActionPerformed(event);
			else
			if(object == buttonB9)
				buttonB9_ActionPerformed(event);
			else
			if(object == buttonB10)
				buttonB10_ActionPerformed(event);
			else
			if(object == buttonB11)
				buttonB11_ActionPerformed(event);
			else
			if(object == buttonB12)
				buttonB12_ActionPerformed(event);
			else
			if(object == buttonB13)
				buttonB13_ActionPerformed(event);
			else
			if(object == buttonB14)
				buttonB14_ActionPerformed(event);
			else
			if(object == buttonB15)
				buttonB15_ActionPerformed(event);
			else
			if(object == buttonB16)
				buttonB16_ActionPerformed(event);
			else
			if(object == buttonB17)
				buttonB17_ActionPerformed(event);
			else
			if(object == buttonB18)
				buttonB18_ActionPerformed(event);
			else
			if(object == buttonB19)
				buttonB19_ActionPerformed(event);
			else
			if(object == buttonB20)
				buttonB20_ActionPerformed(event);
			else
			if(object == buttonB21)
				buttonB21_ActionPerformed(event);
			else
			if(object == buttonB22)
				buttonB22_ActionPerformed(event);
			else
			if(object == buttonB23)
				buttonB23_ActionPerformed(event);
			else
			if(object == buttonB24)
				buttonB24_ActionPerformed(event);
			else
			if(object == buttonC1)
				buttonC1_ActionPerformed(event);
			else
			if(object == buttonC2)
				buttonC2_ActionPerformed(event);
			else
			if(object == buttonC3)
				buttonC3_ActionPerformed(event);
			else
			if(object == buttonC4)
				buttonC4_ActionPerformed(event);
			else
			if(object == buttonC5)
				buttonC5_ActionPerformed(event);
			else
			if(object == buttonC6)
				buttonC6_ActionPerformed(event);
			else
			if(object == buttonC7)
				buttonC7_ActionPerformed(event);
			else
			if(object == buttonC8)
				buttonC8_ActionPerformed(event);
			else
			if(object == buttonC9)
				buttonC9_ActionPerformed(event);
			else
			if(object == buttonC10)
				buttonC10_ActionPerformed(event);
			else
			if(object == buttonC11)
				buttonC11_ActionPerformed(event);
			else
			if(object == buttonC12)
				buttonC12_ActionPerformed(event);
			else
			if(object == buttonC13)
				buttonC13_ActionPerformed(event);
			else
			if(object == buttonC14)
				buttonC14_ActionPerformed(event);
			else
			if(object == buttonC15)
				buttonC15_ActionPerformed(event);
			else
			if(object == buttonC16)
				buttonC16_ActionPerformed(event);
			else
			if(object == buttonC17)
				buttonC17_ActionPerformed(event);
			else
			if(object == buttonC18)
				buttonC18_ActionPerformed(event);
			else
			if(object == buttonC19)
				buttonC19_ActionPerformed(event);
			else
			if(object == buttonC20)
				buttonC20_ActionPerformed(event);
			else
			if(object == buttonC21)
				buttonC21_ActionPerformed(event);
			else
			if(object == buttonC22)
				buttonC22_ActionPerformed(event);
			else
			if(object == buttonC23)
				buttonC23_ActionPerformed(event);
			else
			if(object == buttonC24)
				buttonC24_ActionPerformed(event);
			else
			if(object == buttonD1)
				buttonD1_ActionPerformed(event);
			else
			if(object == buttonD2)
				buttonD2_ActionPerformed(event);
			else
			if(object == buttonD3)
				buttonD3_ActionPerformed(event);
			else
			if(object == buttonD4)
				buttonD4_ActionPerformed(event);
			else
			if(object == buttonD5)
				buttonD5_ActionPerformed(event);
			else
			if(object == buttonD6)
				buttonD6_ActionPerformed(event);
			else
			if(object == buttonD7)
				buttonD7_ActionPerformed(event);
			else
			if(object == buttonD8)
				buttonD8_ActionPerformed(event);
			else
			if(object == buttonD9)
				buttonD9_ActionPerformed(event);
			else
			if(object == buttonD10)
				buttonD10_ActionPerformed(event);
			else
			if(object == buttonD11)
				buttonD11_ActionPerformed(event);
			else
			if(object == buttonD12)
				buttonD12_ActionPerformed(event);
			else
			if(object == buttonD13)
				buttonD13_ActionPerformed(event);
			else
			if(object == buttonD14)
				buttonD14_ActionPerformed(event);
			else
			if(object == buttonD15)
				buttonD15_ActionPerformed(event);
			else
			if(object == buttonD16)
				buttonD16_ActionPerformed(event);
			else
			if(object == buttonD17)
				buttonD17_ActionPerformed(event);
			else
			if(object == buttonD18)
				buttonD18_ActionPerformed(event);
			else
			if(object == buttonD19)
				buttonD19_ActionPerformed(event);
			else
			if(object == buttonD20)
				buttonD20_ActionPerformed(event);
			else
			if(object == buttonD21)
				buttonD21_ActionPerformed(event);
			else
			if(object == buttonD22)
				buttonD22_ActionPerformed(event);
			else
			if(object == buttonD23)
				buttonD23_ActionPerformed(event);
			else
			if(object == buttonD24)
				buttonD24_ActionPerformed(event);
			else
			if(object == buttonE1)
				buttonE1_ActionPerformed(event);
			else
			if(object == buttonE2)
				buttonE2_ActionPerformed(event);
			else
			if(object == buttonE3)
				buttonE3_ActionPerformed(event);
			else
			if(object == buttonE4)
				buttonE4_ActionPerformed(event);
			else
			if(object == buttonE5)
				buttonE5_ActionPerformed(event);
			else
			if(object == buttonE6)
				buttonE6_ActionPerformed(event);
			else
			if(object == buttonE7)
				buttonE7_ActionPerformed(event);
			else
			if(object == buttonE8)
				buttonE8_ActionPerformed(event);
			else
			if(object == buttonE9)
				buttonE9_ActionPerformed(event);
			else
			if(object == buttonE10)
				buttonE10_ActionPerformed(event);
			else
			if(object == buttonE11)
				buttonE11_ActionPerformed(event);
			else
			if(object == buttonE12)
				buttonE12_ActionPerformed(event);
			else
			if(object == buttonE13)
				buttonE13_ActionPerformed(event);
			else
			if(object == buttonE14)
				buttonE14_ActionPerformed(event);
			else
			if(object == buttonE15)
				buttonE15_ActionPerformed(event);
			else
			if(object == buttonE16)
				buttonE16_ActionPerformed(event);
			else
			if(object == buttonE17)
				buttonE17_ActionPerformed(event);
			else
			if(object == buttonE18)
				buttonE18_ActionPerformed(event);
			else
			if(object == buttonE19)
				buttonE19_ActionPerformed(event);
			else
			if(object == buttonE20)
				buttonE20_ActionPerformed(event);
			else
			if(object == buttonE21)
				buttonE21_ActionPerformed(event);
			else
			if(object == buttonE22)
				buttonE22_ActionPerformed(event);
			else
			if(object == buttonE23)
				buttonE23_ActionPerformed(event);
			else
			if(object == buttonE24)
				buttonE24_ActionPerformed(event);
			else
			if(object == buttonF1)
				buttonF1_ActionPerformed(event);
			else
			if(object == buttonF2)
				buttonF2_ActionPerformed(event);
			else
			if(object == buttonF3)
				buttonF3_ActionPerformed(event);
			else
			if(object == buttonF4)
				buttonF4_ActionPerformed(event);
			else
			if(object == buttonF5)
				buttonF5_ActionPerformed(event);
			else
			if(object == buttonF6)
				buttonF6_ActionPerformed(event);
			else
			if(object == buttonF7)
				buttonF7_ActionPerformed(event);
			else
			if(object == buttonF8)
				buttonF8_ActionPerformed(event);
			else
			if(object == buttonF9)
				buttonF9_ActionPerformed(event);
			else
			if(object == buttonF10)
				buttonF10_ActionPerformed(event);
			else
			if(object == buttonF11)
				buttonF11_ActionPerformed(event);
			else
			if(object == buttonF12)
				buttonF12_ActionPerformed(event);
			else
			if(object == buttonF13)
				buttonF13_ActionPerformed(event);
			else
			if(object == buttonF14)
				buttonF14_ActionPerformed(event);
			else
			if(object == buttonF15)
				buttonF15_ActionPerformed(event);
			else
			if(object == buttonF16)
				buttonF16_ActionPerformed(event);
			else
			if(object == buttonF17)
				buttonF17_ActionPerformed(event);
			else
			if(object == buttonF18)
				buttonF18_ActionPerformed(event);
			else
			if(object == buttonF19)
				buttonF19_ActionPerformed(event);
			else
			if(object == buttonF20)
				buttonF20_ActionPerformed(event);
			else
			if(object == buttonF21)
				buttonF21_ActionPerformed(event);
			else
			if(object == buttonF22)
				buttonF22_ActionPerformed(event);
			else
			if(object == buttonF23)
				buttonF23_ActionPerformed(event);
			else
			if(object == buttonF24)
				buttonF24_ActionPerformed(event);
			else
			if(object == buttonG1)
				buttonG1_ActionPerformed(event);
			else
			if(object == buttonG2)
				buttonG2_ActionPerformed(event);
			else
			if(object == buttonG3)
				buttonG3_ActionPerformed(event);
			else
			if(object == buttonG4)
				buttonG4_ActionPerformed(event);
			else
			if(object == buttonG5)
				buttonG5_ActionPerformed(event);
			else
			if(object == buttonG6)
				buttonG6_ActionPerformed(event);
			else
			if(object == buttonG7)
				buttonG7_ActionPerformed(event);
			else
			if(object == buttonG8)
				buttonG8_ActionPerformed(event);
			else
			if(object == buttonG9)
				buttonG9_ActionPerformed(event);
			else
			if(object == buttonG10)
				buttonG10_ActionPerformed(event);
			else
			if(object == buttonG11)
				buttonG11_ActionPerformed(event);
			else
			if(object == buttonG12)
				buttonG12_ActionPerformed(event);
			else
			if(object == buttonG13)
				buttonG13_ActionPerformed(event);
			else
			if(object == buttonG14)
				buttonG14_ActionPerformed(event);
			else
			if(object == buttonG15)
				buttonG15_ActionPerformed(event);
			else
			if(object == buttonG16)
				buttonG16_ActionPerformed(event);
			else
			if(object == buttonG17)
				buttonG17_ActionPerformed(event);
			else
			if(object == buttonG18)
				buttonG18_ActionPerformed(event);
			else
			if(object == buttonG19)
				buttonG19_ActionPerformed(event);
			else
			if(object == buttonG20)
				buttonG20_ActionPerformed(event);
			else
			if(object == buttonG21)
				buttonG21_ActionPerformed(event);
			else
			if(object == buttonG22)
				buttonG22_ActionPerformed(event);
			else
			if(object == buttonG23)
				buttonG23_ActionPerformed(event);
			else
			if(object == buttonG24)
				buttonG24_ActionPerformed(event);
			else
			if(object == buttonOK)
				buttonOK_ActionPerformed(event);
			else
			if(object == buttonCancel)
				buttonCancel_ActionPerformed(event);
			else
			if(object == buttonPrint)
				buttonPrint_ActionPerformed(event);
			else
			if(object == buttonHelp)
				buttonHelp_ActionPerformed(event);
			else
			if(object == buttonSave)
				buttonSave_ActionPerformed(event);
			else
			if(object == buttonDelete)
				buttonDelete_ActionPerformed(event);
		}
	}

	/**
	 * Forwards item changes of choice1 to choice1_ItemStateChanged and ignores other sources.
	 */
	class SymItem
		implements ItemListener
	{

		public void itemStateChanged(ItemEvent event)
		{
			Object object = event.getSource();
			if(object == choice1)
				choice1_ItemStateChanged(event);
		}
	}


	/**
	 * Forwards text changes of TextFieldSave to the handler that updates Save, OK and Delete.
	 */
	class SymText
		implements TextListener
	{

		public void textValueChanged(TextEvent event)
		{
			Object object = event.getSource();
			if(object == TextFieldSave)
				TextFieldSave_TextValueChanged(event);
		}
	}

	/**
	 * Runs on the event dispatch thread through invokeLater from start, and loads the grid for the
	 * item that GetTM selected.
	 */
	public void run()
	{
		choice1_changed();
	}

	/**
	 * Loads the names synchronously, then queues run so the grid for the first name is read after
	 * start returns. Both steps repeat each time the browser starts the applet again.
	 */
	public void start()
	{
		// GetTM runs on the thread that calls start and blocks until the name-list reply has been
		// read.
		GetTM();
		// choice1_changed reads the selected item, so it has to run after GetTM has filled the
		// list and selected its first entry.
		javax.swing.SwingUtilities.invokeLater(this);
	}
}
