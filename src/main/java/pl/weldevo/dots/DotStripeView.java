/*
 * A connect-the-dots view: the constructor builds one stripe and one numbered circle per target
 * point, and touches walk currentIndex through the dots in order. Touching within closingDistance
 * of the next dot pins the previous stripe's end to that dot and activates the next stripe, which
 * then follows the finger. After the last dot, its stripe is joined back to dot 0, DotsGame's
 * informer task is posted, and hideStuff sets isDone a second later so onDraw stops painting.
 * hintHandle schedules a delayed check that turns the awaited dot orange if the player is still
 * stuck on it.
 */
package pl.weldevo.dots;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.Vector;

public class DotStripeView extends View {
	private Vector<Stripe> stripes;
	private Vector<NumberdCircle> numberdCircles;

	private float width = 15;
	private float textSize = 15;
	private float totalRadius = 30;
	private float closingDistance = 50;

	private Paint bluePaint;
	private Paint redPaint;
	private Paint whitePaint;
	private Paint yellowPaint;

	public boolean isDone = false;
	View myself;

	public int dotsCount;
	public int currentIndex;// index of the last dot already closed

	/**
	 * Sizes are computed before the paints are built, because the stroke width and text size are
	 * read from width and textSize.
	 */
	public DotStripeView(Context context, Vector<Point> trg, int ScreenWidth) {
		super(context);
		//check screenwidth and change sizes if needed
		calculateSizes(ScreenWidth);

		myself = this;
		redPaint = new Paint();
		redPaint.setColor(Color.RED);
		redPaint.setStrokeWidth(width);
		redPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		yellowPaint = new Paint();
		yellowPaint.setColor(Color.rgb(234, 121, 0)); // orange
		yellowPaint.setStrokeWidth(1);
		yellowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		bluePaint = new Paint();
		bluePaint.setColor(Color.BLUE);
		bluePaint.setStrokeWidth(1);
		bluePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		whitePaint = new Paint();
		whitePaint.setColor(Color.WHITE);
		whitePaint.setStrokeWidth(1);
		whitePaint.setTextSize(textSize);
		whitePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		stripes = new Vector<Stripe>();
		numberdCircles = new Vector<NumberdCircle>();

		for (int i = 0; i < trg.size(); i++) {
			// Each stripe starts as a stub from its point to (x+1, y+1), so nothing visible
			// extends from a dot until that stripe becomes active.
			stripes.add(new Stripe(trg.get(i).x, trg.get(i).y, trg.get(i).x+1,
					trg.get(i).y+1, redPaint));
			numberdCircles.add(new NumberdCircle(i + 1, trg.get(i).x,
					trg.get(i).y, (int) totalRadius, bluePaint));
		}

		dotsCount = stripes.size();
		currentIndex = -1;
		hintHandle(currentIndex + 1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no target points, stripes.size() - 1 is -1 and the get call throws, so at least one
		// point is required.
		if(!isDone){
			Stripe s = stripes.get(stripes.size() - 1);
			drawStripe(canvas, s);
			for (int i = 0; i < stripes.size()-1; i++) {
				Stripe st = stripes.get(i);
				drawStripe(canvas, st);
				NumberdCircle nc = numberdCircles.get(i);
				drawNumberedCircle(canvas, nc);

			}
			NumberdCircle nc = numberdCircles.get(stripes.size()-1);
			drawNumberedCircle(canvas, nc);
		}
		
	}

	private void drawStripe(Canvas canvas, Stripe s) {
		canvas.drawLine(s.start.x, s.start.y, s.end.x, s.end.y, s.myPaint);
	}

	private void drawNumberedCircle(Canvas canvas, NumberdCircle nc) {
		canvas.drawCircle(nc.center.x, nc.center.y, nc.radius, nc.myPaint);

		// The text is shifted left to roughly centre it, and integer division applies. With radius
		// 40, one digit starts at x-15, two digits at x-30, and the baseline is y+20.
		if (nc.number.length() == 1) {
			canvas.drawText(nc.number, nc.center.x-(nc.radius/2-nc.radius/8),
					nc.center.y + (nc.radius / 2), whitePaint);
		} else {
			canvas.drawText(nc.number, nc.center.x-(nc.radius/2+nc.radius/4),
					nc.center.y + (nc.radius / 2), whitePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Once every dot is closed, touches are ignored but still reported as consumed.
		if (currentIndex < dotsCount - 1) {
			// currentIndex is already closed dot
			if (currentIndex < 0) {
				// its first dot
				// if closing first point--> open stripe
				if (isClosingTarget(currentIndex + 1, event.getX(), event.getY())) {
					// close flag and set paints for stuff
					numberdCircles.get(currentIndex + 1).myPaint = redPaint;
					stripes.get(currentIndex + 1).setActive(true);
					hintHandle(currentIndex + 2);
					DotsSettings.soundPlay(DotsSettings.clickSound);
					currentIndex++;
				}

			} else {
				boolean isClosed = false;
				// closing dot
				if (isClosingTarget(currentIndex + 1, event.getX(), event.getY())) {
					// close flag and set paints for stuff
					numberdCircles.get(currentIndex + 1).myPaint = redPaint;
					// The stripe that was following the finger is frozen, with its end fixed on
					// the centre of the dot just reached.
					stripes.get(currentIndex).setActive(false);
					stripes.get(currentIndex).setEnd(
							stripes.get(currentIndex + 1).start.x,
							stripes.get(currentIndex + 1).start.y);

					stripes.get(currentIndex + 1).setActive(true);
					hintHandle(currentIndex + 2);
					DotsSettings.soundPlay(DotsSettings.clickSound);
					currentIndex++;
					// draw: initializing next or draw last stripe
					if (currentIndex == dotsCount - 1) {
						// The last stripe closes the loop back to the first dot, and isClosed
						// stops the finger-tracking and finger-up steps below from moving that end
						// again.
						stripes.get(currentIndex).setEnd(stripes.get(0).start.x, stripes.get(0).start.y);
						DotsGame.informer.postDelayed(DotsGame.informerTask, 100);
						hideStuff();
						isClosed=true;
					} 


				}
				// The active stripe stretches to the finger on every down, move and up event.
				if (stripes.get(currentIndex).isActive && !isClosed)
					stripes.get(currentIndex).setEnd((int) event.getX(),
							(int) event.getY());

				// Lifting the finger shrinks the active stripe back to a stub on its dot, unless it
				// has just closed the loop.
				if (event.getAction() == MotionEvent.ACTION_UP && !isClosed) {
					stripes.get(currentIndex).setEnd(
							stripes.get(currentIndex).start.x+1,
							stripes.get(currentIndex).start.y+1);
				}
			}
			// draw everything
			invalidate();
		}
		return true;
	}

	// check target depending on offset "closingDistance"
	private boolean isClosingTarget(int index, float ex, float ey) {
		float tgx = stripes.get(index).start.x;
		float tgy = stripes.get(index).start.y;
		
		// The hit area is a square, not a circle, with exclusive bounds. With closingDistance 45,
		// a touch at 44 px on both axes hits and one at 45 px misses.
		return ex > tgx - closingDistance && ex < tgx + closingDistance
				&& ey > tgy - closingDistance && ey < tgy + closingDistance;
	}

	public void hideStuff(){
		// The Handler is bound to the calling thread's Looper, which is the UI thread when called
		// from onTouchEvent.
		Handler h = new Handler();
		Runnable r = new Runnable() {
			
			@Override
			public void run() {
				isDone = true;
				myself.postInvalidate();
				
			}
		};
		h.postDelayed(r, 1000);
	}
	
	// determine sizes depending screen size
	public void calculateSizes(int ScreenWidth) {
		// These use integer arithmetic. For ScreenWidth 1080, width is 14, totalRadius is 22 and
		// closingDistance is 45.
		width = ScreenWidth * 25 / 1920;
		totalRadius = ScreenWidth * 40 / 1920;
		// Picks a text size at which two digits span about one and a half radii.
		textSize = determineMaxTextSize("28", totalRadius * 1.5f);
		closingDistance = ScreenWidth * 80 / 1920;
	}

	private int determineMaxTextSize(String str, float maxWidth) {
		int size = 0;
		Paint cTextPaint = new Paint();

		// Returns the first size whose measured width reaches maxWidth, and never less than 1.
		do {
			size++;
			cTextPaint.setTextSize(size);
		} while (cTextPaint.measureText(str) < maxWidth);

		return size;
	}

	// hint how to play
	private void hintHandle(final int index) {
		Handler h = new Handler();
		Runnable r = new Runnable() {

			@Override
			public void run() {
				// only hint if the player is still waiting on this dot
				if (currentIndex + 1 == index && index < dotsCount) {
					// changing paint to yellow marks the next dot as a clue
					numberdCircles.get(index).myPaint = yellowPaint;
					postInvalidate();
				}

			}
		};
		h.postDelayed(r, 3000);
	}
}
