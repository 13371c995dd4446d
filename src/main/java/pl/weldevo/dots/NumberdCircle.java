/*
 * Holds one numbered dot: its center point, radius, paint and its number kept as a decimal string.
 * The no-argument constructor gives center (0,0), number "0" and radius 0, and leaves the paint
 * null.
 */
package pl.weldevo.dots;

import android.graphics.Paint;
import android.graphics.Point;

/**
 * Class implements numbered dot on the board
 */
public class NumberdCircle {
    public Point center;
    public Paint myPaint;
    public int radius;
    String number;
    public NumberdCircle() {
        center = new Point(0, 0);
        number = "0";
        radius = 0;
    }
    public NumberdCircle(int numb, int x0, int y0, int rad, Paint px) {
        center = new Point(x0, y0);
        number = "" + numb;
        radius = rad;
        myPaint = px;
    }
    public void setCenter(int x0, int y0) {
        center.x = x0;
        center.y = y0;
    }
    public void setNumber(int numb) {
        number = "" + numb;
    }
}
