/**
 * Two whole numbers: a screen point x, y, or the value and faktor of a hit.
 */
public class Paar {

    private int x;
    private int y;

    public Paar(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
