// Host stand-in for android.graphics.pdf.PdfDocument (Robolectric has no native PDF writer): pages are drawn on a Canvas into bitmaps and written out as a real PDF by PDFBox.
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<Bitmap> pages = new ArrayList<>();
    private Bitmap current;

    /** Opens no native document (and so no close guard that close() could not release here). */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws ReflectiveOperationException {
        // Nothing checks for a page still open here, unlike Android, which throws
        // IllegalStateException when a page is started before the last one is finished.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        var page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        return page.newInstance(new Canvas(current), info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // The page argument is ignored and unchecked here, unlike Android, which throws when it is
        // not the current page; a second call adds the same bitmap again.
        pages.add(current);
    }

    /** Each page becomes one lossless (Flate) RGB image filling a page of the same size in points. */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : pages) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                byte[] rgb = new byte[pixels.length * 3];
                for (int i = 0; i < pixels.length; i++) {
                    rgb[3 * i] = (byte) (pixels[i] >> 16);
                    rgb[3 * i + 1] = (byte) (pixels[i] >> 8);
                    rgb[3 * i + 2] = (byte) pixels[i];
                }
                ByteArrayOutputStream packed = new ByteArrayOutputStream();
                try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
                    z.write(rgb);
                }
                PDImageXObject image = new PDImageXObject(document, new ByteArrayInputStream(packed.toByteArray()),
                        COSName.FLATE_DECODE, w, h, 8, PDDeviceRGB.INSTANCE);
                PDPage page = new PDPage(new PDRectangle(w, h));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(image, 0, 0, w, h);
                }
            }
            document.save(out);
        }
    }
}
