/*
 * Builds and shows a fixed information dialog for the dart mental-arithmetic trainer: a red title
 * at the top, a centre column of German text lines under blue section headings, and a close button
 * at the bottom. The constructor passes parent and modality to JDialog, then initComponents
 * creates, styles and places every component before pack sizes the window. main can run the dialog
 * on its own: it first tries the Nimbus look and feel, then builds the dialog on the Swing event
 * thread and ends the program once it closes.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class DialogInfo extends JDialog {
    private JButton butSchliessen;
    /**
     * The label numbers don't follow the on-screen order, which comes only from the sequence of
     * add calls in initComponents; for example, jLabel21 is the second text line and jLabel1 is
     * the title.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    
                                  
    /**
     * Nothing is shown here: the caller must call setVisible(true), and with modal true that call
     * blocks until the dialog closes.
     */
    public DialogInfo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * All components are created first and styled afterwards; within each panel they appear in the
     * order they are added, so moving an add call moves that line in the dialog.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jLabel21 = new JLabel();
        jLabel5 = new JLabel();
        jLabel4 = new JLabel();
        jLabel3 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jLabel22 = new JLabel();
        jLabel19 = new JLabel();
        jLabel18 = new JLabel();
        jLabel20 = new JLabel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        butSchliessen = new JButton();

        // Disposing rather than hiding on the close box releases the window and fires
        // windowClosed, which the listener in main relies on.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Dart-Rechentrainer Info");

        jPanel1.setAlignmentX( JPanel.RIGHT_ALIGNMENT);
        jPanel1.setAutoscrolls(true);
        // A vertical BoxLayout stacks the labels top to bottom, one label per line; the two
        // leading spaces in each text give the left indent.
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel2.setText("  Die Idee für den Dart-Rechentrainer wurde beim Anschauen der Darts-WM 2019/20 geboren.  ");
        jPanel1.add(jLabel2);

        jLabel21.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel21.setText("  Mit dem Programm soll das Kopfrechnen trainiert werden.");
        jPanel1.add(jLabel21);

        // A blank spacer label with a preferred size of 20 by 10 pixels leaves a small vertical
        // gap before the next heading; the same pattern comes before each section.
        jLabel5.setText("  ");
        jLabel5.setPreferredSize(new java.awt.Dimension(20, 10));
        jPanel1.add(jLabel5);

        // Each section heading is bold, size 14 and blue.
        jLabel4.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jLabel4.setForeground(new Color(0, 0, 255));
        jLabel4.setText("  Die Idee");
        jPanel1.add(jLabel4);

        // Body text uses plain Tahoma 12, a step smaller than the bold size-14 headings.
        jLabel3.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel3.setText("  Es werden 3 Dartpfeile geworfen.");
        jPanel1.add(jLabel3);

        jLabel6.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel6.setText("  Die SchüerInnen sollen die erzielten Punkte möglichst schnell im Kopf zusammenrechnen.");
        jPanel1.add(jLabel6);

        jLabel7.setText("  ");
        jLabel7.setPreferredSize(new java.awt.Dimension(20, 10));
        jPanel1.add(jLabel7);

        jLabel8.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jLabel8.setForeground(new Color(0, 0, 255));
        jLabel8.setText("  Optionen");
        jPanel1.add(jLabel8);

        jLabel9.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel9.setText("  - Wurf auf Single, Double, Triple, All");
        jPanel1.add(jLabel9);

        jLabel10.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel10.setText("  - Summe anzeigen / nicht anzeigen");
        jPanel1.add(jLabel10);

        jLabel11.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel11.setText("  - Zeit für Wurfdauer einstellbar von 1 bis 10 Sekunden pro Wurf");
        jPanel1.add(jLabel11);

        jLabel12.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel12.setText("  - Rechenzeit einstellbar von 1 bis 10 Sekunden (= Zeit bis Ergebnis angezeigt wird)");
        jPanel1.add(jLabel12);

        jLabel13.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel13.setText("  - Verschiedenfarbige Boards");
        jPanel1.add(jLabel13);

        jLabel14.setText("  ");
        jLabel14.setPreferredSize(new java.awt.Dimension(20, 10));
        jPanel1.add(jLabel14);

        jLabel15.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jLabel15.setForeground(new Color(0, 0, 255));
        jLabel15.setText("  Autor");
        jPanel1.add(jLabel15);

        jLabel16.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        jLabel16.setText("  Max Muster, Beispielschule Musterstadt");
        jPanel1.add(jLabel16);

        jLabel17.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel17.setText("  Webseite: www.beispiel.example");
        jPanel1.add(jLabel17);

        jLabel22.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel22.setText("  Version 1.0 vom 07.01.2020");
        jPanel1.add(jLabel22);

        jLabel19.setText("  ");
        jLabel19.setPreferredSize(new java.awt.Dimension(20, 10));
        jPanel1.add(jLabel19);

        jLabel18.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jLabel18.setForeground(new Color(0, 0, 255));
        jLabel18.setText("  Hinweis");
        jPanel1.add(jLabel18);

        jLabel20.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel20.setText("  Das Programm darf kostenfrei benutzt und weitergegen werden.");
        jPanel1.add(jLabel20);

        // A JDialog content pane uses BorderLayout, so the text column takes the CENTER and gets
        // any extra space when the window grows.
        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // The title sits in its own left-aligned FlowLayout panel at PAGE_START, above the text
        // column.
        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jLabel1.setForeground(new Color(255, 0, 0));
        jLabel1.setText("Dart-Rechentrainer");
        jPanel2.add(jLabel1);

        getContentPane().add(jPanel2, java.awt.BorderLayout.PAGE_START);

        butSchliessen.setText("Schließen");
        // The anonymous listener only forwards the click to butSchliessenActionPerformed, which
        // keeps the close logic in one method.
        butSchliessen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butSchliessenActionPerformed(evt);
            }
        });
        // jPanel3 keeps the default FlowLayout of a JPanel, which centres the button at PAGE_END.
        jPanel3.add(butSchliessen);

        getContentPane().add(jPanel3, java.awt.BorderLayout.PAGE_END);

        // pack has to come after every add, so that the window is sized to the preferred sizes of
        // all three panels.
        pack();
    }

    private void butSchliessenActionPerformed(ActionEvent evt) {
        // dispose fires windowClosed, so the System.exit listener added in main runs for this
        // button too.
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // The look and feel is set before any component is created, so the dialog is built
            // with it; only the first installed entry named Nimbus is used.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure is logged at SEVERE with no message text; the default look and feel
            // stays in place and the dialog still opens.
            Logger.getLogger(DialogInfo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(DialogInfo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(DialogInfo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(DialogInfo.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A new JFrame that is never shown serves as owner, and modal true makes
                // setVisible block this task until the dialog closes.
                DialogInfo dialog = new DialogInfo(new JFrame(), true);
                // Closing the dialog, by its close box or "Schließen", when it is started on its own
                // ends the whole program.
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosed(WindowEvent e) {
                        // Status 0 ends the whole JVM, including the event thread.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
