// Stand-in for the device camera (android.hardware.Camera) on the host: preview frames (NV21, every 100 ms while previewing) and pictures (JPEG) come from the image file named by the system property camera.image, or from a plain grey 640x480 frame when it is unset.
package host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

@Implements(Camera.class)
public class CameraShadow {
    @RealObject private Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::deliverFrame;
    private Bitmap frame;
    private byte[] nv21;
    private String parameters;
    private Camera.PreviewCallback previewCallback;
    private boolean previewing;

    @Implementation
    protected static Camera open() {
        return Camera.openUninitialized();
    }

    @Implementation
    protected static Camera open(int cameraId) {
        // The camera id is ignored here, unlike Android, which opens the camera with that id.
        return Camera.openUninitialized();
    }

    private Bitmap frame() {
        if (frame == null) {
            String path = System.getProperty("camera.image");
            frame = path == null ? null : BitmapFactory.decodeFile(path);
            if (frame == null) {
                frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.GRAY);
            }
        }
        return frame;
    }

    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters p = Camera.getEmptyParameters();
        if (parameters == null) {
            p.setPreviewSize(frame().getWidth(), frame().getHeight());
            p.setPictureSize(frame().getWidth(), frame().getHeight());
            p.setPreviewFormat(ImageFormat.NV21);
            p.set("flash-mode-values", "off,on,auto,torch");
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            parameters = p.flatten();
        }
        p.unflatten(parameters);
        return p;
    }

    @Implementation
    protected void setParameters(Camera.Parameters p) {
        // Values are stored unchecked here, unlike Android, which throws a RuntimeException for
        // parameters the camera rejects.
        parameters = p.flatten();
    }

    /**
     * Does nothing here, unlike Android, which shows the preview on the holder's surface.
     */
    @Implementation
    protected void setPreviewDisplay(SurfaceHolder holder) {
    }

    @Implementation
    protected void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
    }

    @Implementation
    protected void startPreview() {
        previewing = true;
        handler.removeCallbacks(nextFrame);
        handler.post(nextFrame);
    }

    private void deliverFrame() {
        if (previewCallback != null) {
            if (nv21 == null) {
                int w = frame().getWidth(), h = frame().getHeight();
                int[] argb = new int[w * h];
                frame().getPixels(argb, 0, w, 0, 0, w, h);
                nv21 = new byte[w * h * 3 / 2];
                // Every chroma byte is 128, so preview frames carry only brightness and no colour,
                // unlike a real camera's.
                Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
                for (int i = 0; i < w * h; i++) {
                    nv21[i] = (byte) ((77 * Color.red(argb[i]) + 150 * Color.green(argb[i]) + 29 * Color.blue(argb[i])) >> 8);
                }
            }
            previewCallback.onPreviewFrame(nv21, camera);
        }
        if (previewing) {
            handler.postDelayed(nextFrame, 100);
        }
    }

    @Implementation
    protected void stopPreview() {
        previewing = false;
        handler.removeCallbacks(nextFrame);
    }

    @Implementation
    protected void release() {
        stopPreview();
        previewCallback = null;
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        stopPreview();
        handler.post(() -> {
            if (shutter != null) shutter.onShutter();
            if (raw != null) raw.onPictureTaken(null, camera);
            if (postview != null) postview.onPictureTaken(null, camera);
            if (jpeg != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                frame().compress(Bitmap.CompressFormat.JPEG, 95, out);
                jpeg.onPictureTaken(out.toByteArray(), camera);
            }
        });
    }
}
