/*
 * Builds the trainer's window and runs its rounds. The constructor hands PanelView this frame and
 * one Feld per board value. Werfen then draws three random hits in the selected ring, stores that
 * list here and in PanelView, clears the throw labels and the bar, and starts a WurfThread on this
 * frame. The thread can read the timings, the sum option, the hits and the bar through the public
 * getters, and it reports each dart through anzeigenWurf. The board combo swaps the colour array,
 * and Info opens a modal dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * The main window: the board in the centre, the options on the left, and at the bottom the field
 * under the pointer, the three throws of the round and the bar that runs over the Rechenzeit.
 */
public class Frame extends JFrame {
    /**
     * erzeugeRunde tests the ring buttons one after another; the group leaves only one of them
     * selected, so only one test applies.
     */
    private ButtonGroup grpWurf;
    private JButton butInfo;
    private JButton butWerfen;
    private JCheckBox chkSumme;
    private JComboBox<String> cmbBoard;
    private JLabel lblBoard;
    private JLabel lblFeld;
    private JLabel lblRechenzeit;
    private JLabel lblWurf1;
    private JLabel lblWurf2;
    private JLabel lblWurf3;
    private JLabel lblWurfAuf;
    private JLabel lblWurfdauer;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private PanelView panelView;
    private JProgressBar proRechenzeit;
    private JRadioButton radAll;
    private JRadioButton radDouble;
    private JRadioButton radSingle;
    private JRadioButton radTriple;
    private JSpinner spiRechenzeit;
    private JSpinner spiWurfdauer;

    // The segment values counterclockwise from 3 o'clock, as PanelView draws them, then the bull.
    private int[] listeWerte = {6, 13, 4, 18, 1, 20, 5, 12, 9, 14, 11, 8, 16, 7, 19, 3, 17, 2, 15, 10, 25};
    // Slots: background, the two colours of the double and triple rings, the two of the single
    // areas, highlight, lines, disc behind the numbers.
    private Color[][] listeBoards = {
        {new Color(153, 153, 153), new Color(0, 150, 60), new Color(220, 30, 30), new Color(240, 235, 210), Color.black, Color.yellow, new Color(190, 190, 190), new Color(30, 30, 30)},
        {new Color(200, 215, 235), new Color(0, 70, 200), new Color(240, 200, 0), new Color(0, 30, 90), new Color(210, 230, 255), Color.orange, new Color(90, 90, 90), new Color(0, 40, 110)},
        {new Color(230, 220, 200), new Color(150, 75, 0), new Color(0, 120, 120), new Color(90, 60, 30), new Color(245, 225, 180), new Color(120, 200, 255), Color.black, new Color(60, 40, 20)}
    };
    /**
     * Row 0 matches the combo's first entry, which is selected at start; getListeFarben returns
     * this array itself, and a board change replaces the reference, not the contents.
     */
    private Color[] listeFarben = listeBoards[0];
    // Equal hits of a round get these versatz values in turn, so that no dart covers another.
    private int[] listeVersatz = {0, 5, -5};
    /**
     * A new list object every throw, never cleared; PanelView gets the same object, and it is
     * empty before the first throw.
     */
    private ArrayList<Treffer> listeTreffer = new ArrayList<>();
    private JLabel[] listeWurf;
    private Random zufall = new Random();

    public Frame() {
        initComponents();
        // Needs the labels that initComponents has just created; built any earlier, the array
        // would hold nulls.
        listeWurf = new JLabel[]{lblWurf1, lblWurf2, lblWurf3};
        panelView.setFrame(this);
        // One Feld per listeWerte entry in the same order: 21 elements, with the bull last.
        ArrayList<Feld> felder = new ArrayList<>();
        for (int wert : listeWerte) {
            felder.add(new Feld(wert));
        }
        panelView.setFelder(felder);
    }

    /**
     * Creates all components, then places them: options in a one-column grid at the left, the
     * board in the centre, and five equal cells along the bottom.
     */
    private void initComponents() {
        grpWurf = new ButtonGroup();
        panelView = new PanelView();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        lblWurfAuf = new JLabel();
        radSingle = new JRadioButton();
        radDouble = new JRadioButton();
        radTriple = new JRadioButton();
        radAll = new JRadioButton();
        butWerfen = new JButton();
        chkSumme = new JCheckBox();
        lblWurfdauer = new JLabel();
        spiWurfdauer = new JSpinner();
        lblRechenzeit = new JLabel();
        spiRechenzeit = new JSpinner();
        lblBoard = new JLabel();
        cmbBoard = new JComboBox<>();
        butInfo = new JButton();
        jPanel3 = new JPanel();
        lblFeld = new JLabel();
        lblWurf1 = new JLabel();
        lblWurf2 = new JLabel();
        lblWurf3 = new JLabel();
        proRechenzeit = new JProgressBar();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Dart-Rechentrainer");

        panelView.setPreferredSize(new java.awt.Dimension(600, 600));
        getContentPane().add(panelView, BorderLayout.CENTER);

        jPanel2.setLayout(new GridLayout(0, 1, 0, 4));

        lblWurfAuf.setText("Wurf auf");
        jPanel2.add(lblWurfAuf);

        grpWurf.add(radSingle);
        radSingle.setSelected(true);
        radSingle.setText("Single");
        jPanel2.add(radSingle);

        grpWurf.add(radDouble);
        radDouble.setText("Double");
        jPanel2.add(radDouble);

        grpWurf.add(radTriple);
        radTriple.setText("Triple");
        jPanel2.add(radTriple);

        grpWurf.add(radAll);
        radAll.setText("All");
        jPanel2.add(radAll);

        butWerfen.setText("Werfen");
        butWerfen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butWerfenActionPerformed(evt);
            }
        });
        jPanel2.add(butWerfen);

        chkSumme.setSelected(true);
        chkSumme.setText("Summe anzeigen");
        jPanel2.add(chkSumme);

        lblWurfdauer.setText("Wurfdauer (Sekunden)");
        jPanel2.add(lblWurfdauer);

        spiWurfdauer.setModel(new SpinnerNumberModel(1, 1, 10, 1));
        jPanel2.add(spiWurfdauer);

        lblRechenzeit.setText("Rechenzeit (Sekunden)");
        jPanel2.add(lblRechenzeit);

        // With these whole-number models getValue yields an Integer, which the casts in getTime1
        // and getTime2 rely on.
        spiRechenzeit.setModel(new SpinnerNumberModel(3, 1, 10, 1));
        jPanel2.add(spiRechenzeit);

        lblBoard.setText("Board");
        jPanel2.add(lblBoard);

        // Same order as the rows of listeBoards, since the selected index picks the row.
        cmbBoard.setModel(new DefaultComboBoxModel<>(new String[] { "Schwarz / Weiß", "Blau / Gelb", "Braun / Beige" }));
        cmbBoard.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbBoardActionPerformed(evt);
            }
        });
        jPanel2.add(cmbBoard);

        butInfo.setText("Info");
        butInfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butInfoActionPerformed(evt);
            }
        });
        jPanel2.add(butInfo);

        // PAGE_START keeps the options at their preferred height at the top of the left side.
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jPanel1.setLayout(new BorderLayout());
        jPanel1.add(jPanel2, BorderLayout.PAGE_START);

        getContentPane().add(jPanel1, BorderLayout.LINE_START);

        jPanel3.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jPanel3.setLayout(new GridLayout(1, 0, 10, 0));
        jPanel3.add(lblFeld);
        jPanel3.add(lblWurf1);
        jPanel3.add(lblWurf2);
        jPanel3.add(lblWurf3);
        jPanel3.add(proRechenzeit);

        getContentPane().add(jPanel3, BorderLayout.PAGE_END);

        // pack comes first so the window has its size; null then centres that size on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    private void butWerfenActionPerformed(ActionEvent evt) {
        // The new round is in place here and in PanelView before the WurfThread is started at the
        // end.
        listeTreffer = erzeugeRunde();
        panelView.setListeTreffer(listeTreffer);
        for (JLabel lblWurf : listeWurf) {
            lblWurf.setText("");
        }
        proRechenzeit.setValue(0);
        // No text, so the previous round's sum disappears.
        proRechenzeit.setStringPainted(false);
        new WurfThread(this).start();
    }

    private void cmbBoardActionPerformed(ActionEvent evt) {
        // Example: Blau / Gelb is index 1, so the second row is used; the repaint shows it at
        // once.
        listeFarben = listeBoards[cmbBoard.getSelectedIndex()];
        panelView.setListeFarben(listeFarben);
        panelView.repaint();
    }

    private void butInfoActionPerformed(ActionEvent evt) {
        // Modal: setVisible blocks this listener until the dialog closes.
        DialogInfo dialog = new DialogInfo(this, true);
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /**
     * Three hits at random in the chosen ring, value 1 to 20 or the bull 25. The bull has no
     * triple ring, so a faktor of 3 only goes with 1 to 20.
     */
    ArrayList<Treffer> erzeugeRunde() {
        ArrayList<Treffer> liste = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Chosen anew for each dart, so under All (1 to 3, equally likely) one round can mix
            // rings.
            int faktor = 1;
            if (radDouble.isSelected()) {
                faktor = 2;
            }
            if (radTriple.isSelected()) {
                faktor = 3;
            }
            if (radAll.isSelected()) {
                faktor = 1 + zufall.nextInt(3);
            }
            // 21 stands for the bull.
            int value = 1 + zufall.nextInt(faktor == 3 ? 20 : 21);
            if (value == 21) {
                value = 25;
            }
            Treffer t = new Treffer(value, faktor);
            // Counts earlier hits of this round that gleich matches; with at most two of them,
            // gleiche stays in 0 to 2, inside listeVersatz. Example: three matching hits get 0, 5
            // and -5.
            int gleiche = 0;
            for (Treffer t0 : liste) {
                if (t.gleich(t0)) {
                    gleiche++;
                }
            }
            t.setVersatz(listeVersatz[gleiche]);
            liste.add(t);
        }
        return liste;
    }

    /**
     * Called by the WurfThread once per dart: the dart is drawn and named as throw i+1.
     */
    public void anzeigenWurf(Treffer t, int i) {
        // Set before the repaint so that this paint draws the dart. The label text goes through
        // invokeLater because this runs on the WurfThread and Swing labels belong to the event
        // thread, while repaint may be asked for from any thread; i from 0 to 2 picks the label.
        t.setZeichnen(true);
        SwingUtilities.invokeLater(() -> listeWurf[i].setText((i + 1) + ". Wurf: " + t.ausgeben()));
        panelView.repaint();
    }

    public void anzeigenFeld(String feld) {
        lblFeld.setText(feld);
    }

    public Color[] getListeFarben() {
        return listeFarben;
    }

    public JProgressBar getProRechenzeit() {
        return proRechenzeit;
    }

    public long getTime1() {
        // Milliseconds: spinner value 2 gives 2000; the long literal makes the product a long.
        return 1000L * (Integer) spiWurfdauer.getValue();
    }

    public long getTime2() {
        // The start value 3 gives 3000.
        return 1000L * (Integer) spiRechenzeit.getValue();
    }

    public boolean isAnzeigenSumme() {
        return chkSumme.isSelected();
    }

    public ArrayList<Treffer> getListeTreffer() {
        return listeTreffer;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel, or stay with the default one if it is not available */
        try {
            // Without an installed look and feel named Nimbus, the loop ends with no change and
            // the default stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
            // Only logged; startup goes on with the current look and feel.
            Logger.getLogger(Frame.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Built and shown on the event dispatch thread, where Swing work belongs.
            public void run() {
                new Frame().setVisible(true);
            }
        });
    }
}
