// Stand-in for Symantec Visual Cafe's symantec.itools.awt.TreeView (an outside library that no
// registry serves), written from the applets' calls: draws its nodes as an indented tree, selects
// the node the user clicks, and expands or collapses a node with children on a click on its box.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

public class TreeView extends Component {
    private static final int INDENT = 16;
    private TreeNode root;
    private TreeNode selected;

    public TreeView() {
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                List<TreeNode> shown = new ArrayList<>();
                List<Integer> depths = new ArrayList<>();
                visible(root, 0, shown, depths);
                int row = e.getY() / rowHeight();
                if (row < 0 || row >= shown.size()) return;
                TreeNode node = shown.get(row);
                int boxX = depths.get(row) * INDENT + 2;
                if (node.isExpandable() && e.getX() >= boxX && e.getX() < boxX + 12) {
                    node.expanded = !node.expanded;
                } else {
                    selected = node;
                }
                repaint();
            }
        });
    }

    /** One entry a node, depth-first; each leading space is one level down. */
    public void setTreeStructure(String[] lines) {
        root = null;
        List<TreeNode> path = new ArrayList<>();
        for (String line : lines) {
            int depth = 0;
            while (depth < line.length() && line.charAt(depth) == ' ') depth++;
            TreeNode node = new TreeNode(line.substring(depth), this);
            if (depth == 0 || path.isEmpty()) {
                if (root == null) root = node;
                path.clear();
            } else {
                while (path.size() > depth) path.remove(path.size() - 1);
                path.get(path.size() - 1).children.add(node);
            }
            path.add(node);
        }
        selected = root;
        redraw();
    }

    public String[] getTreeStructure() {
        List<String> out = new ArrayList<>();
        structure(root, "", out);
        return out.toArray(new String[0]);
    }

    private void structure(TreeNode node, String indent, List<String> out) {
        if (node == null) return;
        out.add(indent + node.text);
        for (TreeNode child : node.children) structure(child, indent + " ", out);
    }

    public TreeNode getRootNode() {
        return root;
    }

    public void addChild(TreeNode node, TreeNode parent) {
        parent.children.add(node);
    }

    public int getCount() {
        return getTreeStructure().length;
    }

    public TreeNode getSelectedNode() {
        return selected;
    }

    public String getSelectedText() {
        return selected == null ? null : selected.text;
    }

    public void redraw() {
        repaint();
    }

    private int rowHeight() {
        return getFontMetrics(getFont()).getHeight() + 2;
    }

    private void visible(TreeNode node, int depth, List<TreeNode> shown, List<Integer> depths) {
        if (node == null) return;
        shown.add(node);
        depths.add(depth);
        if (node.expanded) for (TreeNode child : node.children) visible(child, depth + 1, shown, depths);
    }

    public void paint(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        List<TreeNode> shown = new ArrayList<>();
        List<Integer> depths = new ArrayList<>();
        visible(root, 0, shown, depths);
        FontMetrics fm = g.getFontMetrics();
        int h = rowHeight();
        for (int i = 0; i < shown.size(); i++) {
            TreeNode node = shown.get(i);
            int x = depths.get(i) * INDENT + 2;
            int y = i * h;
            g.setColor(Color.gray);
            if (node.isExpandable()) {
                g.drawRect(x, y + h / 2 - 4, 8, 8);
                g.drawLine(x + 2, y + h / 2, x + 6, y + h / 2);
                if (!node.expanded) g.drawLine(x + 4, y + h / 2 - 2, x + 4, y + h / 2 + 2);
            }
            int tx = x + 14;
            if (node == selected) {
                g.setColor(new Color(0, 0, 128));
                g.fillRect(tx - 1, y, fm.stringWidth(node.text) + 2, h);
                g.setColor(Color.white);
            } else {
                g.setColor(Color.black);
            }
            g.drawString(node.text, tx, y + fm.getAscent() + 1);
        }
    }
}
