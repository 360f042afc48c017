/*
 * Pans a zoomable image view with one finger. Every event first goes to the view's scale and
 * gesture detectors, then through a small state machine kept in the view's own fields. Mode 1
 * means dragging and 0 means idle, while last and start hold the previous and first touch points.
 * The resulting matrix is applied to the view and redrawn after every event.
 */
package app.pdf.list.tag;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.RaltaDor.scanner.views.Stack_DC_TouchImageView;

public class ImageTouchListener implements android.view.View.OnTouchListener {

    public final Stack_DC_TouchImageView imageView;

    public ImageTouchListener(Stack_DC_TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detectors see every event, including the actions the switch below ignores.
        imageView.scaleDetector.onTouchEvent(event);
        imageView.gestureDetector.onTouchEvent(event);

        PointF curr = new PointF(event.getX(), event.getY());
        // Raw getAction keeps the pointer index bits, so ACTION_POINTER_UP matches only when the
        // pointer at index 0 lifts.
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                imageView.last.set(curr);
                imageView.start.set(imageView.last);
                imageView.mode = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are applied only after an ACTION_DOWN has set mode to 1.
                if (imageView.mode == 1) {
                    // dx = amount by which pointer moved in X direction
                    // dy = amount by which pointer moved in Y direction
                    float dx = curr.x - imageView.last.x;
                    float dy = curr.y - imageView.last.y;
                    float viewWidth = imageView.viewWidth;
                    float viewHeight = imageView.viewHeight;
                    // no panning along an axis where the scaled image fits inside the view
                    float transX = (imageView.imageWidth * imageView.scale <= viewWidth)
                            ? 0 : dx;
                    float transY = (imageView.imageHeight * imageView.scale <= viewHeight)
                            ? 0 : dy;

                    imageView.matrix.postTranslate(transX, transY);
                    imageView.fixTranslation();

                    imageView.last.set(curr.x, curr.y);
                }
                break;

            case MotionEvent.ACTION_UP:
                imageView.mode = 0;
                int xDiff = (int) Math.abs(curr.x - imageView.start.x);
                int yDiff = (int) Math.abs(curr.y -imageView.start.y);
                // Movement under 3 pixels on both axes since the down event counts as a tap: down
                // at (100,100) and up at (102,101) calls performClick.
                if (xDiff < 3 && yDiff < 3)
                    imageView.performClick();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                imageView.mode = 0;
                break;

        }

        imageView.setImageMatrix(imageView.matrix);
        imageView.invalidate();
        // Consuming every event keeps the whole gesture coming to this listener.
        return true; // indicate event was handled
    }
}
