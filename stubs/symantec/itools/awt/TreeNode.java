// Stand-in for Symantec Visual Cafe's symantec.itools.awt.TreeNode (an outside library that no
// registry serves), written from the applets' calls: one node of a TreeView.
package symantec.itools.awt;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    String text;
    final TreeView tree;
    final List<TreeNode> children = new ArrayList<>();
    boolean expanded;

    public TreeNode(String text, TreeView tree) {
        this.text = text;
        this.tree = tree;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        tree.redraw();
    }

    public void expand() {
        expanded = true;
        tree.redraw();
    }

    public boolean isExpandable() {
        return !children.isEmpty();
    }
}
