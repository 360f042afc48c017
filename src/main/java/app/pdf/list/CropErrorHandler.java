/*
 * Receives the outcome of a crop save and reports it to the crop screen, reached through
 * cropListener.saveClickListener.cropImage. On either outcome that screen's progress dialog is
 * dismissed. On an error the throwable's message is also shown in a short toast and logged; on
 * success the screen is finished.
 */
package app.pdf.list;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.RaltaDor.scanner.CropImage;
import com.isseiaoki.simplecropview.callback.SaveCallback;

public class CropErrorHandler implements SaveCallback {

    public final CropImage.CropSaveClickListener.CropSaveErrorListener cropListener;

    public CropErrorHandler(CropImage.CropSaveClickListener.CropSaveErrorListener errorListener) {
super();
        cropListener =errorListener;
    }

    @Override
            public void onError(Throwable throwable) {
                // Concatenating with an empty string means a null message does not fail here; it
                // shows as the text "null".
                Toast.makeText(cropListener.saveClickListener.cropImage, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("error_", throwable + "");
                // The screen stays so that the user can try again.
                cropListener.saveClickListener.cropImage.progressDialog.dismiss();
            }

    // Saved: the crop screen's progress dialog closes and the screen finishes.
    @Override
    public void onSuccess(Uri saved) {
        cropListener.saveClickListener.cropImage.progressDialog.dismiss();
        cropListener.saveClickListener.cropImage.finish();
    }
}
