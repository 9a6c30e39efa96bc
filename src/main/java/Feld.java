/**
 * One field of the board, with its value, its angles and the radii of its rings.
 */
public class Feld {
    private String TAG = Feld.class.getName() + ": ";

    /**
     * Half the width of the field. With 9, alpha1 and alpha2 lie 18 apart.
     */
    private int dAlpha = 9;     // Normale Groesse fuer Feld
    private double dRadius = 7.0;

    private int value;          // Wert auf Board
    private int alpha;          // Mittlerer Winkel des Feldes
  private int alpha1;         // Linker Winkel des Feldes, auch Winkel für Triple bzw. Double links
  private int alpha2;         // Rechter Winkel des Feldes, auch Winkel für Triple bzw. Double rechts
  private double radius1;     // Äußerer Radius des Feldes
    private double radius2;     // Radius Triple bzw. Double innen
    private double radius3;     // Radius inneres Feld Single
    private double radius4;     // Radius innerer Bullseye

    private int farbe;           // Index der Spielfeldfarben


    public Feld(int value) {
        this.value = value;
    }

    /**
     * Needs alpha and radius1 to be set first, and must run again after alpha, radius1, dAlpha or
     * dRadius change. For example, alpha 90 and radius1 200 give alpha1 81, alpha2 99, radius2 14,
     * radius3 100 and radius4 7.
     */
    public void berechneMasse() {
        alpha1 = alpha - dAlpha;
        alpha2 = alpha + dAlpha;
        
        // dRadius is a percentage, so 7.0 makes the ring 7 percent of radius1.
        radius2 = radius1 * dRadius/100.0;
        radius3 = radius1 / 2.0;
        radius4 = radius3 * dRadius/100.0;
    }


    // *********** get / set *************************************

    public int getdAlpha() {
        return dAlpha;
    }

    public void setdAlpha(int dAlpha) {
        this.dAlpha = dAlpha;
    }

    public double getdRadius() {
        return dRadius;
    }

    public void setdRadius(double dRadius) {
        this.dRadius = dRadius;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public double getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha1() {
        return alpha1;
    }

    public void setAlpha1(int alpha1) {
        this.alpha1 = alpha1;
    }

    public int getAlpha2() {
        return alpha2;
    }

    public void setAlpha2(int alpha2) {
        this.alpha2 = alpha2;
    }

    public double getRadius1() {
        return radius1;
    }

    public void setRadius1(double radius1) {
        this.radius1 = radius1;
    }

    public double getRadius2() {
        return radius2;
    }

    public void setRadius2(double radius2) {
        this.radius2 = radius2;
    }

    public double getRadius3() {
        return radius3;
    }

    public void setRadius3(double radius3) {
        this.radius3 = radius3;
    }

    public double getRadius4() {
        return radius4;
    }

    public void setRadius4(double radius4) {
        this.radius4 = radius4;
    }

    public int getFarbe() {
        return farbe;
    }

    public void setFarbe(int farbe) {
        this.farbe = farbe;
    }
}
