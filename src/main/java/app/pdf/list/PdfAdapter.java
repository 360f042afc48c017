/*
 * Backs a list of PDF files. Each row shows the file name, a checkbox and a thumbnail loaded
 * through Glide from a JPEG with the same base name in the app's private files directory. Tapping
 * a thumbnail opens the viewer activity with the row position. Ticking or unticking a checkbox
 * adds or removes the file's absolute path in the static selectedPaths on Stack_PDF_Files_View,
 * and shows the share and delete menu items only while that selection is non-empty. The thumbnail
 * request repeats Glide's ImageView loading steps by hand: options are picked from the view's
 * scale type, then a target is picked from the transcode class.
 */
package app.pdf.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_PDF_Files_View;
import com.RaltaDor.scanner.Stack_PdfViewClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class PdfAdapter extends ArrayAdapter<File> {
    public Context context;
    /**
     * Static, so every adapter instance and every row listener reads the same list; building a new
     * adapter replaces it for all of them.
     */
    public static ArrayList<File> files;

    public PdfAdapter(Context context, ArrayList<File> files) {
        super(context, R.layout.pdf_adapter,files);
        new ArrayList<>();
        this.context = context;
        this.files=files;
    }
    /**
     * Each position is its own view type, so the list only hands back a recycled row for the same
     * position. The listeners below capture position when the row is first inflated, so this keeps
     * them pointing at the right file.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * With n files this returns n, which covers every type 0..n-1 from getItemViewType; an empty
     * list still reports 1, because the count must be at least one.
     */
    @Override
    public int getViewTypeCount() {
        return files.size() > 0 ? files.size() : 1;
    }

    /**
     * Holds the row's child views and is stored as the row's tag, so a reused row skips the
     * findViewById lookups.
     */
    public static class ViewHolder{
        //to optimize list view we use this ViewHolder class
        public TextView title;
        public ImageView thumbnail;
        public CheckBox checkBox;
    }
    /**
     * Overwritten on every getView call, so it holds the holder of the row bound last.
     */
    public ViewHolder holder;
    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        final View row;
        // A fresh row is inflated and its listeners are wired once; they keep the position of this
        // call.
        if(convertView==null){
            LayoutInflater layoutInflater=LayoutInflater.from(getContext());
            row=layoutInflater.inflate(R.layout.pdf_adapter,parent,false);
            holder = new ViewHolder();
            holder.title = row.findViewById(R.id.pdfName);
            holder.thumbnail = row.findViewById(R.id.imageViewpdf);
            holder.checkBox = row.findViewById(R.id.itemCheckBox);
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position index is sent; the file itself is not put in the intent.
                    Intent intent = new Intent(getContext(),
                            Stack_PdfViewClass.class);
                    intent.putExtra("position", position);
                    // Lets the start succeed when the adapter's context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (compoundButton.isChecked()) {
                        Stack_PDF_Files_View.selectedPaths.add(files.get(position).getAbsolutePath());
                    } else {
                        Stack_PDF_Files_View.selectedPaths.remove(files.get(position).getAbsolutePath());
                    }
                    // The menu items are visible exactly while at least one path is selected.
                    if (Stack_PDF_Files_View.selectedPaths.size() > 0) {
                        Stack_PDF_Files_View.shareMenuItem.setVisible(true);
                        Stack_PDF_Files_View.deleteMenuItem.setVisible(true);
                    } else {
                        Stack_PDF_Files_View.shareMenuItem.setVisible(false);
                        Stack_PDF_Files_View.deleteMenuItem.setVisible(false);
                    }
                }
            });
            holder.title.setTextColor(Color.WHITE);
            row.setTag(holder);
        } else{
            // A recycled row already has its listeners and holder, so only the text and thumbnail
            // are rebound below.
            holder = (ViewHolder)convertView.getTag();
            row = convertView;
        }

        holder.title.setText(files.get(position).getName());
        holder.title.setTextColor(Color.WHITE);

        // Strips the extension at the last dot, so "scan_01.pdf" gives "scan_01"; a name with no
        // dot gives index -1 and substring throws StringIndexOutOfBoundsException.
        String fileName = (files.get(position).getName()).substring(0,files.get(position).getName().lastIndexOf(".") );
        // With the base name above, the thumbnail path becomes
        // <filesDir>/DocumentScanner/Images/scan_01.jpg.
        String directory_path = context.getFilesDir().getAbsolutePath() +"/"+ "DocumentScanner/Images" + "/";

        //on below line we are getting the thumnail image
        Uri uri = Uri.fromFile(new File(directory_path+fileName+".jpg"));

        // load the thumbnail with Glide, picking the request options from the view's scale type
        RequestManager requestManager = Glide.with(context);
        // The builder is made for Drawable output, which decides the target branch below.
        RequestBuilder requestBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(uri);

        ImageView target=holder.thumbnail;

        // Throws unless called on the main thread, since the request touches the ImageView.
        Util.assertMainThread();
        Objects.requireNonNull(target, "Argument must not be null");
        BaseRequestOptions options = requestBuilder;
        // Scale-type options apply only when the request has no transformation yet,
        // transformations are allowed and the view has a scale type. Each case works on a clone,
        // so the builder's own options stay unchanged. For example, CENTER_CROP downsamples with
        // CENTER_OUTSIDE and crops with CenterCrop, while FIT_XY falls back to CenterInside.
        if (!BaseRequestOptions.isSet(requestBuilder.fields, BaseRequestOptions.TRANSFORMATION) && requestBuilder.isTransformationAllowed && target.getScaleType() != null) {
            switch (target.getScaleType()) {
                case CENTER_CROP:
                    options = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                    break;
                case CENTER_INSIDE:
                    options = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    options.isScaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = requestBuilder.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                    options.isScaleOnlyOrNoTransform = true;
                    break;
                case FIT_XY:
                    options = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    options.isScaleOnlyOrNoTransform = true;
                    break;
                // Other scale types, such as CENTER or MATRIX, keep the builder's options as they
                // are.
                default:
                    break;
            }
        }

        // Here the transcode class is Drawable, so the DrawableImageViewTarget branch is taken and
        // the exception is not reached.
        Class<?> transcodeClass = requestBuilder.transcodeClass;
        ViewTarget viewTarget;
        if (Bitmap.class.equals(transcodeClass)) {
            viewTarget = new BitmapImageViewTarget(target);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            viewTarget = new DrawableImageViewTarget(target);
        }
        // No request listener is given; results are delivered on the main thread executor with the
        // options picked above.
        requestBuilder.into(viewTarget, null, options, Executors.mainThreadExecutor());

        //return the view
        return row;
    }
}
