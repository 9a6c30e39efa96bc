/*
 * Exercises the main window the way a user would, without showing it. Each action runs on the
 * event thread through invokeAndWait, private components are fetched by reflection, and PanelView
 * is painted into an image so that pixel colours can be checked. Each test gets a fresh Frame and
 * disposes of it afterwards. Pointer tests fake mouse moves at given angles and distances, the
 * round test clicks Werfen and waits for the WurfThread, and the mode test calls erzeugeRunde
 * directly many times.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the main window's jobs as a user does, without showing it; needs a display (Xvfb).
 */
class FrameTest {

    private Frame frame;
    private PanelView panelView;
    private JLabel lblFeld;

    @BeforeEach
    void erzeugeFrame() throws Exception {
        // Created on the event thread; the names passed to feld below must match Frame's declared
        // fields.
        SwingUtilities.invokeAndWait(() -> frame = new Frame());
        panelView = feld(frame, "panelView");
        lblFeld = feld(frame, "lblFeld");
    }

    @AfterEach
    void schliesseFrame() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    void zeigerHebtFeldHervorUndNenntEsInBrettreihenfolge() throws Exception {
        // Paints once before reading the radius that the geometry below is based on.
        male();
        int r = panelView.getRadius();
        // 7.5 % of the radius; the triple probe sits half this far beyond r / 2, and the off-board
        // probe sits this far beyond r.
        int dist = 75 * r / 1000;
        int[] imUhrzeigersinn = {20, 1, 18, 4, 13, 6, 10, 15, 2, 17, 3, 19, 7, 16, 8, 11, 14, 9, 12, 5};
        for (int i = 0; i < 20; i++) {
            // The angle 90 - 18 i walks clockwise from 12 o'clock, one segment per step, at three
            // quarters of the radius in a single area; the labels must follow the board order from
            // 20.
            zeige(90 - 18 * i, 3 * r / 4);
            assertEquals("" + imUhrzeigersinn[i], lblFeld.getText());
        }
        int[] punkt = zeige(90, r / 2 + dist / 2);
        assertEquals("t20", lblFeld.getText());
        // The repaint after the move must show the hovered field in palette slot 5.
        assertEquals(frame.getListeFarben()[5].getRGB(), male().getRGB(punkt[0], punkt[1]));
        zeige(0, 0);
        assertEquals("50", lblFeld.getText());
        zeige(45, r + dist);
        assertEquals("", lblFeld.getText());
    }

    @Test
    void zeigerBei351GradImDoubleNenntD6() throws Exception {
        male();
        int r = panelView.getRadius();
        // 351.5° lies 8.5° below 3 o'clock, inside the segment of 6, and r minus half of dist lies
        // in the band named d.
        zeige(351.5, r - 75 * r / 2000);
        assertEquals("d6", lblFeld.getText());
    }

    @Test
    void ersteMalungZeigtScheibeHinterDenZahlenUmDieMitte() throws Exception {
        BufferedImage bild = male();
        Color[] farben = frame.getListeFarben();
        int r = panelView.getRadius();
        // 9° is the border between the segments of 6 and 13, and r + 8 is just outside the board,
        // so the point sits between two numbers on the disc of slot 7.
        int[] zwischenZahlen = punkt(9, r + 8);
        assertEquals(farben[0].getRGB(), bild.getRGB(1, 1));
        assertEquals(farben[7].getRGB(), bild.getRGB(zwischenZahlen[0], zwischenZahlen[1]));
    }

    @Test
    void rundeZeigtDiePfeileNacheinanderUndDieSummeNurWennGewaehlt() throws Exception {
        JSpinner spiWurfdauer = feld(frame, "spiWurfdauer");
        JSpinner spiRechenzeit = feld(frame, "spiRechenzeit");
        JCheckBox chkSumme = feld(frame, "chkSumme");
        JProgressBar proRechenzeit = frame.getProRechenzeit();
        male();

        SwingUtilities.invokeAndWait(() -> {
            // Two seconds per dart and one second of Rechenzeit: three darts plus the Rechenzeit
            // must take at least 7000 ms.
            spiWurfdauer.setValue(2);
            spiRechenzeit.setValue(1);
        });
        long dauer = werfen();
        assertTrue(dauer >= 3 * 2000 + 1000, "Wurfdauer and Rechenzeit take " + dauer + " ms");
        ArrayList<Treffer> liste = frame.getListeTreffer();
        assertSame(liste, feld(panelView, "listeTreffer"));
        int summe = 0;
        BufferedImage bild = male();
        for (int i = 0; i < 3; i++) {
            Treffer t = liste.get(i);
            summe += t.getPunkte();
            JLabel lblWurf = feld(frame, "lblWurf" + (i + 1));
            assertEquals((i + 1) + ". Wurf: " + t.ausgeben(), lblWurf.getText());
            Paar p = panelView.berechneKoordinatenTreffer(t, t.getVersatz());
            // Each hit, drawn at its own offset, must show magenta just right of and above its
            // coordinates; the mask drops the alpha byte.
            assertEquals(0xFF00FF, bild.getRGB(p.getX() + 1, p.getY() - 2) & 0xFFFFFF);
        }
        // With Rechenzeit 1 the bar must end at 1 of 1 and show the round's total as its text.
        assertEquals(1, proRechenzeit.getMaximum());
        assertEquals(1, proRechenzeit.getValue());
        assertTrue(proRechenzeit.isStringPainted());
        assertEquals("" + summe, proRechenzeit.getString());

        SwingUtilities.invokeAndWait(() -> {
            spiWurfdauer.setValue(1);
            chkSumme.setSelected(false);
        });
        werfen();
        assertNotEquals(liste, frame.getListeTreffer());
        assertFalse(proRechenzeit.isStringPainted());
    }

    @Test
    void rundeWirftNurInDenGewaehltenRing() throws Exception {
        String[] modi = {"radSingle", "radDouble", "radTriple", "radAll"};
        for (int m = 0; m < modi.length; m++) {
            JRadioButton modus = feld(frame, modi[m]);
            SwingUtilities.invokeAndWait(modus::doClick);
            Set<Integer> faktoren = new HashSet<>();
            boolean bull = false;
            // 300 rounds give 900 darts; under Single a bull (1 in 21) fails to appear with chance
            // about (20/21)^900, far below one in a billion.
            for (int k = 0; k < 300; k++) {
                ArrayList<Treffer> liste = frame.erzeugeRunde();
                assertEquals(3, liste.size());
                for (int i = 0; i < 3; i++) {
                    Treffer t = liste.get(i);
                    faktoren.add(t.getFaktor());
                    bull |= t.getValue() == 25;
                    assertTrue(t.getValue() >= 1 && t.getValue() <= 20 || t.getValue() == 25);
                    assertFalse(t.getValue() == 25 && t.getFaktor() == 3, "triple bull");
                    assertTrue(Math.abs(t.getVersatz()) < 9);
                    for (int j = 0; j < i; j++) {
                        if (t.gleich(liste.get(j))) {
                            assertNotEquals(liste.get(j).getVersatz(), t.getVersatz());
                        }
                    }
                }
            }
            assertEquals(m < 3 ? Set.of(m + 1) : Set.of(1, 2, 3), faktoren);
            assertEquals(m != 2, bull);
        }
    }

    @Test
    void anderesBoardFaerbtDasBrettNeu() throws Exception {
        JComboBox<String> cmbBoard = feld(frame, "cmbBoard");
        Color vorher = frame.getListeFarben()[0];
        SwingUtilities.invokeAndWait(() -> cmbBoard.setSelectedIndex(1));
        Color hintergrund = frame.getListeFarben()[0];
        assertNotEquals(vorher, hintergrund);
        assertEquals(hintergrund.getRGB(), male().getRGB(1, 1));
    }

    @Test
    void infoOeffnetDenDialogUndSchliessenSchliesstNurIhn() throws Exception {
        JButton butInfo = feld(frame, "butInfo");
        // The dialog is modal: the click returns only when it is closed.
        SwingUtilities.invokeLater(butInfo::doClick);
        DialogInfo dialog = null;
        // Polls up to 100 times at 50 ms, five seconds in all, for a showing DialogInfo owned by
        // this frame.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof DialogInfo && w.isShowing() && w.getOwner() == frame) {
                    dialog = (DialogInfo) w;
                }
            }
        }
        assertNotNull(dialog);
        assertEquals("Dart-Rechentrainer Info", dialog.getTitle());
        JButton butSchliessen = feld(dialog, "butSchliessen");
        SwingUtilities.invokeAndWait(butSchliessen::doClick);
        assertFalse(dialog.isDisplayable());
        assertTrue(frame.isDisplayable());
    }

    /** Clicks "Werfen" and waits for the round's WurfThread to end; returns how long it took. */
    private long werfen() throws Exception {
        JButton butWerfen = feld(frame, "butWerfen");
        long start = System.currentTimeMillis();
        // doClick returns after the listener has run, so the round's WurfThread already exists
        // when the threads are listed.
        SwingUtilities.invokeAndWait(butWerfen::doClick);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof WurfThread) {
                thread.join(30000);
            }
        }
        // An empty task queued behind the label updates that anzeigenWurf posted with invokeLater,
        // so they are done when this returns.
        SwingUtilities.invokeAndWait(() -> { });
        return System.currentTimeMillis() - start;
    }

    private BufferedImage male() throws Exception {
        // TYPE_INT_RGB has no alpha, so getRGB yields opaque values that equal Color.getRGB.
        BufferedImage bild = new BufferedImage(panelView.getWidth(), panelView.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            Graphics g = bild.getGraphics();
            panelView.paint(g);
            g.dispose();
        });
        return bild;
    }

    private int[] punkt(double winkel, double abstand) {
        // The angle is counterclockwise from 3 o'clock around the panel centre; y is subtracted
        // because screen y grows downward. Example: 90° and 100 give (w / 2, h / 2 - 100),
        // straight up.
        return new int[]{
            panelView.getWidth() / 2 + (int) Math.round(abstand * Math.cos(Math.toRadians(winkel))),
            panelView.getHeight() / 2 - (int) Math.round(abstand * Math.sin(Math.toRadians(winkel)))};
    }

    /** Moves the pointer to the given angle (counterclockwise from 3 o'clock) and distance from the centre. */
    private int[] zeige(double winkel, double abstand) throws Exception {
        int[] p = punkt(winkel, abstand);
        SwingUtilities.invokeAndWait(() -> panelView.dispatchEvent(
                new MouseEvent(panelView, MouseEvent.MOUSE_MOVED, 0, 0, p[0], p[1], 0, false)));
        return p;
    }

    @SuppressWarnings("unchecked")
    private static <T> T feld(Object objekt, String name) throws Exception {
        // getDeclaredField finds only fields declared by the object's own class, not those of a
        // superclass.
        java.lang.reflect.Field f = objekt.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(objekt);
    }
}
