/*
 * Holds one line segment between two points, plus an active flag and the Paint used for it.
 */
package pl.weldevo.dots;

import android.graphics.Paint;
import android.graphics.Point;

public class Stripe {
	
	public Point start;
	public Point end;
	public boolean isActive;
	public Paint myPaint;
	
		
	public Stripe(){
		this.start=new Point(0,0);
		this.end=new Point(0,0);
		this.isActive=false;
	}
	
	/**
	 * Both points are new objects, the Paint is stored as given, and the stripe starts inactive.
	 */
	public Stripe(int x1,int y1,int x2,int y2,Paint px){
		this.start=new Point(x1,y1);
		this.end=new Point(x2,y2);
		this.isActive=false;
		myPaint=px;
	}
	
	public void setStart(int x0,int y0){
		start.x=x0;
		start.y=y0;
	}
	
	public void setEnd(int x0, int y0){
		end.x=x0;
		end.y=y0;
	}
	
	public void setActive(boolean b){
		isActive=b;
	}
	
}
