// Stand-in for Symantec Visual Cafe's symantec.itools.awt.BorderPanel (an outside library that no
// registry serves), written from the applets' calls: a panel with a framed border and a caption in
// its top edge. setLayout and add act on the inner area inside the frame.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.beans.PropertyVetoException;

public class BorderPanel extends Panel {
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTERED = 1;
    public static final int ALIGN_RIGHT = 2;

    private final Panel inner = new Panel(null);
    private String label = "";
    private int alignStyle = ALIGN_LEFT;

    public BorderPanel() {
        super.setLayout(null);
        super.addImpl(inner, null, -1);
    }

    public void setLabel(String label) throws PropertyVetoException {
        this.label = label == null ? "" : label;
        repaint();
    }

    public String getLabel() {
        return label;
    }

    public void setAlignStyle(int alignStyle) throws PropertyVetoException {
        this.alignStyle = alignStyle;
        repaint();
    }

    public void setLayout(LayoutManager layout) {
        if (inner == null) super.setLayout(layout); else inner.setLayout(layout);
    }

    protected void addImpl(Component comp, Object constraints, int index) {
        if (inner == null || comp == inner) super.addImpl(comp, constraints, index);
        else inner.add(comp, constraints, index);
    }

    public void doLayout() {
        int top = captionHeight();
        Dimension d = getSize();
        inner.setBounds(6, top + 2, Math.max(0, d.width - 12), Math.max(0, d.height - top - 8));
        inner.setBackground(getBackground());
    }

    private int captionHeight() {
        FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", 0, 12));
        return fm.getHeight();
    }

    public void paint(Graphics g) {
        Dimension d = getSize();
        FontMetrics fm = g.getFontMetrics();
        int mid = fm.getHeight() / 2;
        int w = label.length() == 0 ? 0 : fm.stringWidth(label) + 6;
        int x = alignStyle == ALIGN_RIGHT ? d.width - 10 - w
                : alignStyle == ALIGN_CENTERED ? (d.width - w) / 2 : 10;
        g.setColor(Color.gray);
        g.drawRect(1, mid, d.width - 3, d.height - mid - 2);
        g.setColor(Color.white);
        g.drawRect(2, mid + 1, d.width - 3, d.height - mid - 2);
        g.setColor(getBackground());
        g.fillRect(x, 0, w, fm.getHeight());
        g.setColor(getForeground() != null ? getForeground() : Color.black);
        if (w > 0) g.drawString(label, x + 3, fm.getAscent());
        super.paint(g);
    }
}
