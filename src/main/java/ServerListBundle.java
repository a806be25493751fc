/*
 * Supplies the display texts for the server list entries "AllServers", "Groups" and "none" as a
 * ListResourceBundle read by key.
 */
import java.util.ListResourceBundle;

public class ServerListBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new String[][]
  {
  // LOCALIZE THIS
    {"AllServers", "\u3059\u3079\u3066\u306E\uFF7B\uFF70\uFF8A\uFF9E"},
    {"Groups", "\uFF78\uFF9E\uFF99\uFF70\uFF8C\uFF9F"},
    {"none", "none"}
  // END OF MATERIAL TO LOCALIZE
  };

}
