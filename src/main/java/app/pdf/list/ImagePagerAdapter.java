/*
 * Supplies pages from a list of image file paths. The page count is the list size. Each page is a
 * full-screen image layout inflated into the container, and its image view is filled by
 * imageLoader from a file URL. The inflated view itself is returned as the page's key object,
 * which is why f compares by identity and a removes that object as a view.
 */
package app.pdf.list;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.views.Stack_DC_TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;

public class ImagePagerAdapter extends b.y.a.a_2 {

	// Declare Variables
	public ImageLoader imageLoader;
	public Activity activity;
	public ArrayList<String> imagePaths;
	public ImageSize imageSize;


	public ImagePagerAdapter(Activity a, ArrayList<String> imagePathList) {
		this.activity = a;
		this.imagePaths = imagePathList;
	}

	@Override
	public int c() {
		return this.imagePaths.size();
	}

	@Override
	public boolean f(View view, Object object) {
		return view == object;
	}

	public String getImagePath(int position) {

		return this.imagePaths.get(position);
	}

	@Override
	public Object e(ViewGroup container, int position) {

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image,
				container, false);

		Stack_DC_TouchImageView imgDisplay = (Stack_DC_TouchImageView) viewLayout
				.findViewById(R.id.imgDisplay);


		String imagePath = imagePaths.get(position);
		String UrlImage="file:///" + imagePath;
		// Both imageLoader and imageSize are read here, so both must be set before any page is
		// built.
		imageLoader.displayImage(UrlImage, imgDisplay,
				imageSize);
		Log.d("display",imagePath+"");

		container.addView(viewLayout);

		return viewLayout;
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		// The cast requires the root of layout_fullscreen_image to be a RelativeLayout.
		container.removeView((RelativeLayout) object);
	}

}
