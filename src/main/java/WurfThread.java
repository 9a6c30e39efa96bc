/*
 * Replays a round of throws on a background thread. It pauses time1 milliseconds before each hit,
 * passes the hit to the frame and repaints, then adds up the points. When the third hit is flagged
 * for drawing, a progress bar counts up once per second through the time2 span and then shows the
 * sum as its text. Two further routines animate a countdown and the sum on a label. The delays and
 * the hit list are read from the frame when run starts.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class WurfThread extends Thread {
 
    
private String TAG= WurfThread.class.getName()+": ";
private Frame frame;
private JLabel lblSumme;
private JProgressBar proRechenzeit;
private ArrayList<Treffer> listeTreffer;
/**
 * Replaced by frame.getTime1 at the start of run, so a value set through setTime1 holds only until
 * then.
 */
private long time1=1000; //in ms     
private long time2=3000;

    public WurfThread(Frame frame) {
        this.frame = frame;   
        proRechenzeit=frame.getProRechenzeit();
    }
    
   
    @Override
    public void run() {
        System.out.println(TAG+"run");    
        time1=frame.getTime1();
        
        listeTreffer=frame.getListeTreffer();
        
        try {
            frame.repaint();
            for (int i = 0; i < listeTreffer.size(); i++) {
                // The wait comes before each hit, so even the first hit appears only after time1.
                Thread.sleep(time1);
                Treffer t= listeTreffer.get(i);
                t.anzeigen();
                frame.anzeigenWurf(t, i);
                frame.repaint();

            }
            int summe=0;
            for (int i = 0; i < listeTreffer.size(); i++) {                
                Treffer t= listeTreffer.get(i);
                summe=summe+t.getPunkte();
            }
            // Needs at least three hits. The sum is shown only when the third hit is flagged for
            // drawing.
            if (listeTreffer.get(2).isZeichnen()) {
                anzeigenSumme0(summe);
            }
        } catch (InterruptedException ex) {
            Logger.getLogger(WurfThread.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void anzeigenSumme0(int summe){
        long time=frame.getTime2();
        long sec=1000;
        // Whole seconds of time2, e.g. 3500 ms gives 3 bar steps. Below 1000 ms the loop is
        // skipped.
        int anz=	(int)(time/sec);
        // The bar is changed on the event dispatch thread, in the order of these calls.
        SwingUtilities.invokeLater(() -> proRechenzeit.setMaximum(anz));
        try {
            for (int i = 0; i < anz; i++) {
                // Copied into a final local so each posted update carries its own step value.
                final int wert = i+1;
                SwingUtilities.invokeLater(() -> proRechenzeit.setValue(wert));
                Thread.sleep(sec);
            }
            // Fills the bar and shows the sum as its text, which is painted only when the frame
            // asks for the sum to be shown.
            SwingUtilities.invokeLater(() -> {
                proRechenzeit.setValue(anz);
                proRechenzeit.setStringPainted(frame.isAnzeigenSumme());
                proRechenzeit.setString(summe+"");
            });
        } catch (InterruptedException ex) {
            Logger.getLogger(WurfThread.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Counts the bar down one step per second while the label's font and preferred size grow in
     * five 200 ms steps. It then grows the sum in bold red the same way and restores the label's
     * original size.
     */
    private void anzeigenSumme1(int summe){
        long time=frame.getTime2();
        long sec=1000;
        int b=lblSumme.getWidth();
        int h=lblSumme.getHeight();
        int anz=(int)(time/sec);
        
        int anz2=5;
        long dt=sec/anz2;
        int b0=b/anz2;
        int h0=h/anz2;
        lblSumme.setVisible(frame.isAnzeigenSumme());
        lblSumme.setForeground(new Color(0, 0, 220));
        proRechenzeit.setMaximum(anz);
        try {
            for (int i = anz; i >0 ; i--) {
                proRechenzeit.setValue(i);

                String s=" ";
                for (int j = 1; j <=anz2; j++) {
                    s=s+" ";
                    lblSumme.setText(s+i);
                    lblSumme.setText("<"+i+">");
                    lblSumme.setText(i+"");                    
                    lblSumme.setFont(new Font( "Tahoma", Font.PLAIN, 5*j ) );
                    lblSumme.setPreferredSize(new Dimension(b0*j,h0*j));
                    Thread.sleep(dt);
                }
            }  
            lblSumme.setForeground(new Color(255, 0, 0));
            String s=" ";
                for (int j = 1; j <=anz2; j++) {
                    lblSumme.setText(summe+"");         
                    lblSumme.setFont(new Font( "Tahoma", Font.BOLD, 5*j ) );
                    lblSumme.setPreferredSize(new Dimension(b0*j,h0*j));
                    Thread.sleep(dt);
                }            
            lblSumme.setText("");
            lblSumme.setText(summe+"");     
            lblSumme.setPreferredSize(new Dimension(b,h));
            lblSumme.setVisible(frame.isAnzeigenSumme());
            
        } catch (InterruptedException ex) {
            Logger.getLogger(WurfThread.class.getName()).log(Level.SEVERE, null, ex);
        }
        proRechenzeit.setValue(0);
    }

    /**
     * Waits one second, then blinks "< i >" for each remaining second, half on and half off.
     * Finally it sets the sum, which is shown only if the frame asks for it.
     */
    private void anzeigenSumme2(int summe){
        long time=frame.getTime2();
        long sec=1000;
        int anz=(int)(time/sec);
        try {
            Thread.sleep(sec);
            for (int i = anz; i >0 ; i--) { 
                lblSumme.setText("< "+i+" >");
                lblSumme.setVisible(true);
                Thread.sleep(sec/2);  
                lblSumme.setVisible(false);
                Thread.sleep(sec/2); 
            }                
        } catch (InterruptedException ex) {
            Logger.getLogger(WurfThread.class.getName()).log(Level.SEVERE, null, ex);
        }
        lblSumme.setText(summe+"");        
        if (frame.isAnzeigenSumme()){
            lblSumme.setVisible(true); 
        }

    }

    public void setTime1(long time1) {
        this.time1 = time1;
    }

    public void setTime2(long time2) {
        this.time2 = time2;
    }

    
}
