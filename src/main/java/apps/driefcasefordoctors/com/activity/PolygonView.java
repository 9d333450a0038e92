package apps.driefcasefordoctors.com.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import apps.driefcasefordoctors.com.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides region selection functionality with 4 corner points.
 */
public class PolygonView extends FrameLayout {

	protected Context context;

	//corner points and edge handles of the region
	private ImageView topLeft, bottomLeft, topRight, bottomRight, leftHandle, topHandle, bottomHandle, rightHandle;

	//line paint defines how region lines are drawn
	private Paint linePaint;

	//container is a reference to this class
	private PolygonView container;
	private List<PointF> pointList;

	/**
	 * Constructor
	 */
	public PolygonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * initializes region objects and adds views to container
	 */
	private void init(Context context) {
		this.context = context;

		//set this as the container
		container = this;

		//set each corner with an initial location
		topLeft = createHandle(0, 0);
		topRight = createHandle(getWidth(), 0);
		bottomLeft = createHandle(0, (int) getHeight());
		bottomRight = createHandle(getWidth(), (int) getHeight());

		leftHandle = createHandle(0, (int) ((getHeight()) / 2));
		leftHandle.setOnTouchListener(new EdgeTouchListener(topLeft, bottomLeft));

		topHandle = createHandle(0, (int) ((getWidth()) / 2));
		topHandle.setOnTouchListener(new EdgeTouchListener(topLeft, topRight));

		bottomHandle = createHandle(0, (int) ((getHeight()) / 2));
		bottomHandle.setOnTouchListener(new EdgeTouchListener(bottomLeft, bottomRight));

		rightHandle = createHandle(0, (int) ((getHeight()) / 2));
		rightHandle.setOnTouchListener(new EdgeTouchListener(topRight, bottomRight));

		//add to container (makes sure they are visible)
		addView(topLeft);
		addView(topRight);
		addView(leftHandle);
		addView(topHandle);
		addView(bottomHandle);
		addView(rightHandle);
		addView(bottomLeft);
		addView(bottomRight);

		//init line paint
		linePaint = new Paint();
		linePaint.setColor(getResources().getColor(R.color.colorAccent));
		linePaint.setStrokeWidth(2f);
		linePaint.setAntiAlias(true);
	}

	/**
	 * creates and positions the corner with a touch listener
	 *
	 * @param (int) x/y position of the handle
	 * @return ImageView
	 */
	private ImageView createHandle(int x, int y) {
		ImageView handle = new ImageView(context);
		handle.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		handle.setImageResource(R.drawable.handle);
		handle.setX(x);
		handle.setY(y);
		handle.setOnTouchListener(new CornerTouchListener());

		return handle;
	}

	/**
	 * maps a set of PointF objects to quadrants (Left Top, Right Top, Left Bottom, Right Bottom)
	 *
	 * @param map list of PointF points to assign to quadrants
	 * @return Map
	 */
	public final Map<Integer, PointF>
	mapCornersToQuadrants(List<PointF> map) {

		// center of all points
		PointF center = new PointF();

		for (PointF pointF : map) {
			center.x += pointF.x / map.size();
			center.y += pointF.y / map.size();
		}
		//map each point to its quadrant key
		HashMap<Integer, PointF> pointFMap = new HashMap<Integer, PointF>();

		for (PointF pointF : map) {
			int index = -1;
			if (pointF.x < center.x && pointF.y < center.y) {
				index = 0;
			} else if (pointF.x > center.x && pointF.y < center.y) {
				index = 1;
			} else if (pointF.x < center.x && pointF.y > center.y) {
				index = 2;
			} else if (pointF.x > center.x && pointF.y > center.y) {
				index = 3;
			}
			pointFMap.put(index, pointF);
		}
		return pointFMap;
	}


	/** Keeps the detected corners (may be null) that ScanFragment passes before setCornerPoints. */
	public final void setPointList(List<PointF> pointList) {
		this.pointList = pointList;
	}

	/**
	 * draw lines from corner to corner
	 *
	 * @param canvas (Canvas) Canvas to update
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		//update the shape
		canvas.drawLine(topLeft.getX() + topLeft.getWidth() / 2, topLeft.getY() + topLeft.getHeight() / 2, bottomLeft.getX() + bottomLeft.getWidth() / 2, bottomLeft.getY() + bottomLeft.getHeight() / 2, linePaint);
		canvas.drawLine(topLeft.getX() + topLeft.getWidth() / 2, topLeft.getY() + topLeft.getHeight() / 2, topRight.getX() + topRight.getWidth() / 2, topRight.getY() + topRight.getHeight() / 2, linePaint);
		canvas.drawLine(topRight.getX() + topRight.getWidth() / 2, topRight.getY() + topRight.getHeight() / 2, bottomRight.getX() + bottomRight.getWidth() / 2, bottomRight.getY() + bottomRight.getHeight() / 2, linePaint);
		canvas.drawLine(bottomLeft.getX() + bottomLeft.getWidth() / 2, bottomLeft.getY() + bottomLeft.getHeight() / 2, bottomRight.getX() + bottomRight.getWidth() / 2, bottomRight.getY() + bottomRight.getHeight() / 2, linePaint);

		//reset position
		leftHandle.setX(bottomLeft.getX() - (bottomLeft.getX() - topLeft.getX()) / 2);
		leftHandle.setY(bottomLeft.getY() - (bottomLeft.getY() - topLeft.getY()) / 2);


		rightHandle.setX(bottomRight.getX() - (bottomRight.getX() - topRight.getX()) / 2);
		rightHandle.setY(bottomRight.getY() - (bottomRight.getY() - topRight.getY()) / 2);

		bottomHandle.setX(bottomRight.getX() - (bottomRight.getX() - bottomLeft.getX()) / 2);
		bottomHandle.setY(bottomRight.getY() - (bottomRight.getY() - bottomLeft.getY()) / 2);

		topHandle.setX(topRight.getX() - (topRight.getX() - topLeft.getX()) / 2);
		topHandle.setY(topRight.getY() - (topRight.getY() - topLeft.getY()) / 2);

	}

	/**
	 * Get the bounded region points from the selection area.
	 *
	 * @return Map<Integer, PointF> the corner points from the selected region.
	 */
	public final Map<Integer, PointF>
	getCornerPoints() {

		// positions of the four corners
		ArrayList<PointF> mapKeys = new ArrayList<PointF>();
		mapKeys.add(new PointF(topLeft.getX(), topLeft.getY()));
		mapKeys.add(new PointF(topRight.getX(), topRight.getY()));
		mapKeys.add(new PointF(bottomLeft.getX(), bottomLeft.getY()));
		mapKeys.add(new PointF(bottomRight.getX(), bottomRight.getY()));

		Map<Integer, PointF> pointFMap = mapCornersToQuadrants(mapKeys);

		return pointFMap;
	}


	/**
	 * defines where the corner points are located, only applied when all 4 points are present
	 *
	 * @param (Map<Integer, PointF>) points the corner points to be set
	 */
	public final void setCornerPoints(Map<Integer, PointF> points) {
		if (points.size() == 4) {
			topLeft.setX((float) points.get(0).x);
			topLeft.setY((float) points.get(0).y);
			topRight.setX((float) points.get(1).x);
			topRight.setY((float) points.get(1).y);
			bottomLeft.setX((float) points.get(2).x);
			bottomLeft.setY((float) points.get(2).y);
			bottomRight.setX((float) points.get(3).x);
			bottomRight.setY((float) points.get(3).y);
		}
	}

	/**
	 * attach a view to our container
	 *
	 * @param child  (View) the view to add
	 * @param int    index location to add at
	 * @param parms  LayoutParams based on the child
	 */
	@Override
	protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
		super.attachViewToParent(child, index, params);
	}

	/**
	 * On touch within container
	 *
	 * @param (MotionEvent) e action captured
	 * @return (boolean) true when processed successfully
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return super.onTouchEvent(e);

	}

	//touch listeners

	/**
	 * Defines region onTouch action
	 */
	private final class CornerTouchListener implements OnTouchListener {
		PointF downPoint = new PointF();
		PointF lastPoint = new PointF();

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downPoint.x = event.getX();
					downPoint.y = event.getY();
					lastPoint = new PointF(view.getX(), view.getY());
					break;
				case MotionEvent.ACTION_UP:
					//redraw region lines as valid only when 4 corner points are present
					Map<Integer, PointF> mapKeys = getCornerPoints();
					int drawColor = (mapKeys.size() == 4) ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.dark_gray);
					linePaint.setColor(drawColor);
					break;
				case MotionEvent.ACTION_MOVE:
					PointF mPoint = new PointF(event.getX() - downPoint.x, event.getY() - downPoint.y);
					if (lastPoint.x + mPoint.x + view.getWidth() < container.getWidth() && lastPoint.y + mPoint.y + view.getHeight() < container.getHeight() && lastPoint.x + mPoint.x > 0 && lastPoint.y + mPoint.y > 0) {
						view.setX((int) (lastPoint.x + mPoint.x));
						view.setY((int) (lastPoint.y + mPoint.y));
						lastPoint = new PointF(view.getX(), view.getY());
					}
					break;
			}
			container.invalidate();
			return true;
		}
	}

	/**
	 * Defines edge onTouch actions
	 */
	private final class EdgeTouchListener implements OnTouchListener {

		private ImageView startCorner, endCorner;
		PointF downPoint = new PointF();
		PointF lastPoint = new PointF();

		public EdgeTouchListener(ImageView startCorner, ImageView endCorner) {
			this.startCorner = startCorner;
			this.endCorner = endCorner;
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downPoint.x = event.getX();
					downPoint.y = event.getY();
					lastPoint = new PointF(view.getX(), view.getY());
					break;
				case MotionEvent.ACTION_UP:
					//redraw region lines as valid only when 4 corner points are present
					Map<Integer, PointF> mapKeys = getCornerPoints();
					int drawColor = (mapKeys.size() == 4) ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.dark_gray);
					linePaint.setColor(drawColor);
					break;
				case MotionEvent.ACTION_MOVE:
					PointF mPoint = new PointF(event.getX() - downPoint.x, event.getY() - downPoint.y);

					if (Math.abs(startCorner.getX() - endCorner.getX()) > Math.abs(startCorner.getY() - endCorner.getY())) {

						//move in Y direction
						//check corner 1
						if (endCorner.getY() + mPoint.y + view.getHeight() < container.getHeight() && endCorner.getY() + mPoint.y > 0) {
							view.setY((int) (lastPoint.y + mPoint.y));
							lastPoint = new PointF(view.getX(), view.getY());
							endCorner.setY((int) (endCorner.getY() + mPoint.y));
						}

						//check corner 2
						if (startCorner.getY() + mPoint.y + view.getHeight() < container.getHeight() && startCorner.getY() + mPoint.y > 0) {
							view.setY((int) (lastPoint.y + mPoint.y));
							lastPoint = new PointF(view.getX(), view.getY());
							startCorner.setY((int) (startCorner.getY() + mPoint.y));
						}

					} else {
						//check corner 1
						if (endCorner.getX() + mPoint.x + view.getWidth() < container.getWidth() && endCorner.getX() + mPoint.x > 0) {
							view.setX((int) (lastPoint.x + mPoint.x));
							lastPoint = new PointF(view.getX(), view.getY());
							endCorner.setX((int) (endCorner.getX() + mPoint.x));

						}

						//check corner 2
						if (startCorner.getX() + mPoint.x + view.getWidth() < container.getWidth() && startCorner.getX() + mPoint.x > 0) {
							view.setX((int) (lastPoint.x + mPoint.x));
							lastPoint = new PointF(view.getX(), view.getY());
							startCorner.setX((int) (startCorner.getX() + mPoint.x));

						}
					}
			}
			container.invalidate();
			return true;
		}
	}
}
