/*
 * Works through the view group's hierarchy callbacks, which report only direct children. Nested
 * ImageViews are therefore not changed, and neither are children added before the listener was
 * set. Removing a child does nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.RaltaDor.Stack_DC_MainActivity;

// Sets center crop scaling on all ImageViews added to the watched view group.
public class CenterCropHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public CenterCropHierarchyListener(Stack_DC_MainActivity mainActivity) {
    }

    @Override
    public void onChildViewAdded(View parent, View child) {

        if (child instanceof ImageView) {
            ImageView imgView = (ImageView) child;
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

}
