/*
 * Checks the points and name of a hit in each ring: the faktor multiplies the value, d and t mark
 * double and triple, the double bull reads 50, and an off-board hit has an empty name.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TrefferTest {

    @Test
    void punkteUndNamenJeRing() {
        int[][] treffer = {{20, 1}, {20, 2}, {20, 3}, {25, 1}, {25, 2}};
        int[] punkte = {20, 40, 60, 25, 50};
        String[] namen = {"20", "d20", "t20", "25", "50"};
        for (int i = 0; i < treffer.length; i++) {
            Treffer t = new Treffer(treffer[i][0], treffer[i][1]);
            assertEquals(punkte[i], t.getPunkte());
            assertEquals(namen[i], t.ausgeben());
        }
        // PanelView names a pointer off the board with value and faktor -1.
        assertEquals("", new Treffer(-1, -1).ausgeben());
    }
}
