/*
 * Polygon subclass whose two constructors pass straight to Polygon's, giving an empty shape or one
 * built from point arrays.
 */
import java.awt.Polygon;

public class Feldelement extends Polygon {
    private String TAG = Feldelement.class.getName() + ": " ;

  private int value = 20;
  private String strValue = "";

  public Feldelement() {
    super();
  }

  public Feldelement(int[] xpoints, int[] ypoints, int npoints) {
    super(xpoints, ypoints, npoints);
  }
}
