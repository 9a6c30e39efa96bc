/*
 * Draws a dartboard centred and scaled in the panel, highlights the area under the mouse pointer,
 * reports that area to the frame and places hit images on the board. paintComponent fills the
 * background and outer disc, then calls zeichneFeld for each Feld, which stores the ring radii r1
 * to r6 in fields. feldelement and berechneKoordinatenTreffer read those stored radii, so they
 * rely on an earlier paint with fields. Pointer motion becomes a distance and angle from the
 * centre, which auswahl1 and auswahl2 compare while painting. The palette must be set via setFrame
 * or setListeFarben before the first paint.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class PanelView extends javax.swing.JPanel {

    private String TAG = PanelView.class.getName() + ": ";
    private ArrayList<Feld> felder = new ArrayList<>();
    private Color schwarz = new Color(0, 0, 0);
    private Color weiss = Color.white;
    /**
     * Palette read at indices 0 to 7: 0 background, 1 and 2 alternate the double and triple rings
     * and fill the outer and inner bull, 3 and 4 alternate the single areas, 5 highlights, 6
     * outlines, 7 fills the outer disc.
     */
    private Color listeFarben[];
    private int abstand = 40;
    private boolean selected = true;
    private int xSelected[] = {-1, -1, -1};
    private int ySelected[] = {-1, -1, -1};
    /**
     * Pointer position relative to the panel centre: distance in pixels and angle in whole degrees
     * from 0 to 359, counter-clockwise from the right like the drawn arcs.
     */
    private int aSelected = 0;
    private int wSelected = 0;
    private int zaehler = 0;
    private ArrayList<Treffer> listeTreffer = new ArrayList<>();
    /**
     * Radii set during painting. For a 600 by 600 panel: r=260, r0=290, dist=19, double ring
     * between r2=241 and r1=260, triple ring between r4=130 and r3=149, outer bull r5=28, inner
     * bull r6=13.
     */
    private int r;
    private int r0;
    private int r1;
    private int r2;
    private int r3;
    private int r4;
    private int r5;
    private int r6;
    private int dist;
    private int mitteX;
    private int mitteY;
    private int dw = 18;
    private int w = 0;
    private Frame frame;
    /**
     * Stays null if loading fails, and then no hits are drawn.
     */
    private BufferedImage bild = null;

    /**
     * Creates new form PanelView
     */
    public PanelView() {
        initComponents();

        try {
            bild = ImageIO.read(getClass().getResource("dart.png"));
        } catch (IOException ex) {
            System.out.println(ex.getMessage());
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }

        repaint();
    }

    public void setFrame(Frame frame) {
        this.frame = frame;
        this.listeFarben = frame.getListeFarben();
    }

    public void setFelder(ArrayList liste) {
        felder = liste;
        repaint();
    }

    @Override
    public void paintComponent(Graphics g) {
        g.setColor(listeFarben[0]);
        g.fillRect(0, 0, getWidth(), getHeight());
        // getRadius also rewrites abstand, so after the next line abstand holds 40*width/600
        // again, and r0 adds three quarters of that as a rim.
        abstand = 40 * getRadius() / 280;
        r = getRadius();
        dist = 75 * r / 1000;
        r0 = r + (3 * abstand / 4);
        g.setColor(listeFarben[7]);
        // The centre is set before the outer disc is drawn, so the disc is centred from the first
        // paint on.
        mitteX = getWidth() / 2;
        mitteY = getHeight() / 2;
        g.fillArc(mitteX - r0, mitteY - r0, 2 * r0, 2 * r0, 0, 360);
        g.setColor(listeFarben[6]);
        g.drawArc(mitteX - r0, mitteY - r0, 2 * r0, 2 * r0, 0, 360);
        // Hits are drawn after the fields because their positions use the radii that zeichneFeld
        // stores.
        if (!felder.isEmpty()) {
            for (int i = 0; i < felder.size(); i++) {
                Feld f = felder.get(i);
                zeichneFeld(g, f, i);
            }
            zeichneTreffer(g);
        }
    }

    /**
     * Draws each non-null hit that is flagged for drawing, with the image's bottom-left corner on
     * the computed point, which is why the image height is subtracted from y.
     */
    private void zeichneTreffer(Graphics g) {
        for (int i = 0; i < listeTreffer.size(); i++) {
            Treffer t = listeTreffer.get(i);
            if (t != null) {
                Paar p = berechneKoordinatenTreffer(t, t.getVersatz());
                if (bild != null) {
                    int b = bild.getWidth();
                    int h = bild.getHeight();
                    if (t.isZeichnen()) {
                        g.drawImage(bild, p.getX(), p.getY() - h, b, h, this);
                    }
                }
            }
        }
    }

    private void warten(long ms) {
        long t1 = System.currentTimeMillis();
        long t2 = t1;
        while (t2 - t1 < ms) {
            t2 = System.currentTimeMillis();
        }
    }

    /**
     * Maps a hit to a board point. ww is a degree offset for numbered fields and scales the angle
     * or radius in the bull. The local w and r hide the fields of those names.
     */
    public Paar berechneKoordinatenTreffer(Treffer t, int ww) {
        int value = t.getValue();
        int faktor = t.getFaktor();
        int w = 0;
        int r = 0;
        // Numbered field: the angle is the centre of the segment holding this value plus ww, e.g.
        // index 5 and ww 3 give 93 degrees, or 0 if no Feld matches. The radius is the middle of
        // the ring, at r=260 that is 250 for a double, 195 for a single and 139 for a triple, and
        // 0 for any other faktor.
        if (value < 21) {
            for (int i = 0; i < felder.size(); i++) {
                Feld f = felder.get(i);
                if (f.getValue() == value) {
                    w = i * dw + ww;
                    break;
                }
            }
            if (faktor == 2) {
                r = (r1 + r2) / 2;
            }
            if (faktor == 1) {
                r = (r2 + r3) / 2;
            }
            if (faktor == 3) {
                r = (r3 + r4) / 2;
            }
        } else {
            r = (r5 + r6) / 2;
            w = 25 * ww;
            if (faktor > 1) {
                w = 0;
                r = 0 + 2 * ww;
            }

        }
        // Screen y grows downward, so the sine is subtracted to keep angles counter-clockwise.
        double x = mitteX + r * Math.cos((double) w / 180 * Math.PI);
        double y = mitteY - r * Math.sin((double) w / 180 * Math.PI);
        return new Paar((int) x, (int) y);
    }

    /**
     * Recomputes the radii and centre, then draws a numbered segment for indices below 20 and the
     * bullseye otherwise. A segment spans w1 to w2 around its centre, e.g. index 1: w=18, w1=9,
     * w2=27, so its w2 equals the next segment's w1.
     */
    private void zeichneFeld(Graphics g, Feld f, int index) {
        r1 = r;
        r2 = r - dist;
        r3 = r / 2 + dist;
        r4 = r / 2;
        r5 = 3 * dist / 2;
        r6 = 8 * dist / 11;
        mitteX = getWidth() / 2;
        mitteY = getHeight() / 2;
        int x1 = mitteX - r1;
        int y1 = mitteY - r1;
        int x2 = mitteX - r2;
        int y2 = mitteY - r2;
        int x3 = mitteX - r3;
        int y3 = mitteY - r3;
        int x4 = mitteX - r4;
        int y4 = mitteY - r4;
        int x5 = mitteX - r5;
        int y5 = mitteY - r5;
        int x6 = mitteX - r6;
        int y6 = mitteY - r6;
        w = index * dw;
        int w1 = w - dw / 2;
        int w2 = w1 + dw;
        Point2D p1 = new Point2D.Double(0, 0);
        if (index < 20) {
            erzeugeKreissegmente(g, index, x1, y1, r1, w1, dw, x2, y2, r2, x3, y3, r3, x4, y4, r4, f, dist, w, mitteX, mitteY, r5);

            int a = r1;
            int p0x = mitteX;
            int p0y = mitteY;
            int px = p0x + (int) (a * Math.cos((double) w1 / 180 * Math.PI));
            int py = p0y - (int) (a * Math.sin((double) w1 / 180 * Math.PI));
            p1 = new Point2D.Double(px, py);
            g.setColor(listeFarben[6]);
            g.drawLine(p0x, p0y, px, py);
            px = p0x + (int) (a * Math.cos((double) w2 / 180 * Math.PI));
            py = p0y - (int) (a * Math.sin((double) w2 / 180 * Math.PI));
            Point2D p2 = new Point2D.Double(px, py);
            a = r1;
            px = p0x + (int) (a * Math.cos((double) w2 / 180 * Math.PI));
            py = p0y - (int) (a * Math.sin((double) w2 / 180 * Math.PI));
            Point2D p3 = new Point2D.Double(px, py);
            px = p0x + (int) (a * Math.cos((double) w1 / 180 * Math.PI));
            py = p0y - (int) (a * Math.sin((double) w1 / 180 * Math.PI));
            Point2D p4 = new Point2D.Double(px, py);
            int[] xe = {(int) p1.getX(), (int) p2.getX(), (int) p3.getX(), (int) p4.getX()};
            int[] ye = {(int) p1.getY(), (int) p2.getY(), (int) p3.getY(), (int) p4.getY()};
        } else {
            erzeugeBullseye(g, x5, y5, r5, x6, y6, r6);
        }
    }

    // Bullseye einzeichnen
    private void erzeugeBullseye(Graphics g, int x5, int y5, int r5, int x6, int y6, int r6) {
        g.setColor(listeFarben[1]);
        auswahl2(r5, r6, g);
        g.fillArc(x5, y5, 2 * r5, 2 * r5, 0, 360);
        g.setColor(listeFarben[2]);
        auswahl2(r6, 0, g);
        g.fillArc(x6, y6, 2 * r6, 2 * r6, 0, 360);
        g.setColor(listeFarben[6]);
        g.drawArc(x5, y5, 2 * r5, 2 * r5, 0, 360);
        g.drawArc(x6, y6, 2 * r6, 2 * r6, 0, 360);

    }

    /**
     * Fills four slices of one angle from the outer radius inward, each covering the inner part of
     * the previous one, which leaves the double ring, outer single area, triple ring and inner
     * single area. Any other order would hide the outer rings. Odd and even indices swap colours
     * so neighbouring segments differ.
     */
    private void erzeugeKreissegmente(Graphics g, int index, int x1, int y1, int r1, int w1, int dw, int x2, int y2, int r2, int x3, int y3, int r3, int x4, int y4, int r4, Feld f, int dist, int w, int mitteX, int mitteY, int r5) {
        g.setColor(listeFarben[1]);
        if (index % 2 == 1) {
            g.setColor(listeFarben[2]);
        }
        auswahl1(r1, r2, w1, dw, g);
        g.fillArc(x1, y1, 2 * r1, 2 * r1, w1, dw);
        g.setColor(listeFarben[3]);
        if (index % 2 == 1) {
            g.setColor(listeFarben[4]);
        }
        auswahl1(r2, r3, w1, dw, g);
        g.fillArc(x2, y2, 2 * r2, 2 * r2, w1, dw);
        g.setColor(listeFarben[1]);
        if (index % 2 == 1) {
            g.setColor(listeFarben[2]);
        }
        auswahl1(r3, r4, w1, dw, g);
        g.fillArc(x3, y3, 2 * r3, 2 * r3, w1, dw);
        g.setColor(listeFarben[3]);
        if (index % 2 == 1) {
            g.setColor(listeFarben[4]);
        }
        auswahl1(r4, r5, w1, dw, g);
        g.fillArc(x4, y4, 2 * r4, 2 * r4, w1, dw);

        g.setColor(listeFarben[6]);
        g.drawArc(x1, y1, 2 * r1, 2 * r1, w1, dw);
        g.drawArc(x2, y2, 2 * r2, 2 * r2, w1, dw);
        g.drawArc(x3, y3, 2 * r3, 2 * r3, w1, dw);
        g.drawArc(x4, y4, 2 * r4, 2 * r4, w1, dw);
        String text = f.getValue() + "";
        Font font = new Font("Arial", Font.PLAIN, 3 * abstand / 5);
        g.setFont(font);
        // needed to find the size of the String.
        FontMetrics fm1 = g.getFontMetrics();
        double hoehe = fm1.getHeight();
        int breite = fm1.stringWidth(text);
        double dx;
        double dy;
        // Labels sit on the segment's centre angle at getRadius plus 9/20 of the margin, outside
        // the rings. The next two shifts centre the text on that point.
        int a = (9 * abstand / 20 + getRadius());
        dx = a * Math.cos((double) w / 180 * Math.PI);
        dy = a * Math.sin((double) w / 180 * Math.PI);
        int x = mitteX + (int) dx;
        int y = mitteY - (int) dy;
        x = x - breite / 2 + fm1.getLeading();
        y = y + (int) (hoehe / 2. - fm1.getDescent() / 2);
        g.setColor(weiss);
        g.drawString(text, x, y);

    }

    /**
     * Highlights only when the pointer lies strictly inside both bands, so a point on a border
     * stays unhighlighted.
     */
    private void auswahl1(int r1, int r2, int w1, int dw, Graphics g) {
        if (selected && aSelected < r1 && aSelected > r2 && wSelected > w1 && wSelected < w1 + dw) {
            g.setColor(listeFarben[5]);
        }

        // segment crossing 0 degrees
        if (selected && wSelected > (360 - dw) && aSelected < r1 && aSelected > r2 && (wSelected - 360) > w1 && wSelected < 360) {
            g.setColor(listeFarben[5]);
        }
    }

    private void auswahl2(int r1, int r2, Graphics g) {
        if (selected && aSelected < r1 && aSelected > r2) {
            g.setColor(listeFarben[5]);
        }
    }

    /**
     * Advances before writing, so clicks fill slots 1, 2 and 0, then repeat.
     */
    private void erzeugePunkt(java.awt.event.MouseEvent evt) {
        zaehler++;
        if (zaehler == 3) {
            zaehler = 0;
        }
        xSelected[zaehler] = evt.getX();
        ySelected[zaehler] = evt.getY();
    }

    /**
     * Converts the pointer to polar form, repaints so the highlight follows it, and reports the
     * field. dy is flipped so angles run counter-clockwise. atan2 gives -180 to 180, and adding
     * 360 modulo 360 maps that to 0 to 360, e.g. straight below the centre -90 becomes 270.
     */
    private void select(java.awt.event.MouseEvent evt) {
        int x1 = evt.getX();
        int y1 = evt.getY();
        int x0 = getWidth() / 2;
        int y0 = getHeight() / 2;
        int dx = x1 - x0;
        int dy = y0 - y1;
        double w = Math.atan2(dy, dx) * 180 / Math.PI;
        w = (w + 360) % 360;
        double a = Math.sqrt(dx * dx + dy * dy);
        aSelected = (int) a;
        wSelected = (int) w;
        repaint();
        String str = feldelement();
        frame.anzeigenFeld(str);

    }

    private String feldelement() {
        String s = "";
        int value = -1;
        int faktor = -1;
        // Between the bull and the outer edge: single by default, double in (r2, r1), triple in
        // (r4, r3).
        if (aSelected > r5 && aSelected < r1) {
            faktor = 1;
            if (aSelected < r1 && aSelected > r2) {
                faktor = 2;
            }
            if (aSelected < r3 && aSelected > r4) {
                faktor = 3;
            }
            // Rounds to the nearest segment centre, e.g. 100 degrees gives (100+9)/18 = 6. Angles
            // from 351 on would give 20 and wrap to 0.
            int index = (wSelected + dw / 2) / dw;
            if (wSelected >= (360 - dw / 2) && wSelected < 360) {
                index = 0;
            }
            value = felder.get(index).getValue();
        }
        // Bullseye
        if (aSelected < r5 && aSelected < r1) {
            value = 25;
            faktor = 1;
            if (aSelected < r6) {
                faktor = 2;
            }
        }

        // A pointer outside the board or exactly on a band edge keeps faktor -1, which gives an
        // empty label.
        return new Treffer(value, faktor).ausgeben();
    }

    /**
     * Half the smaller side after a margin on each side, e.g. for 800 by 600: abstand 53, so
     * min(694, 494)/2 = 247.
     */
    public int getRadius() {
        abstand = 40 * getWidth() / 600;
        int breite = getWidth() - 2 * abstand;
        int hoehe = getHeight() - 2 * abstand;
        return Math.min(breite, hoehe) / 2;
    }

    public ArrayList<Treffer> getListeTreffer() {
        return listeTreffer;
    }

    public void setListeTreffer(ArrayList<Treffer> listeTreffer) {
        this.listeTreffer = listeTreffer;
        repaint();
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify
     * this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        setBackground(new java.awt.Color(153, 153, 153));

        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                formMouseClicked(evt);
            }
        });

        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                formComponentResized(evt);
            }
        });
        addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                formMouseMoved(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE)
        );
    }// </editor-fold>                        

    private void formComponentResized(java.awt.event.ComponentEvent evt) {
        repaint();

    }

    private void formMouseMoved(java.awt.event.MouseEvent evt) {
        select(evt);
    }

    private void formMouseClicked(java.awt.event.MouseEvent evt) {
        erzeugePunkt(evt);
    }

    public void setListeFarben(Color[] listeFarben) {
        this.listeFarben = listeFarben;
    }
}
