// Stand-in for AndroidPdfViewer's deferred load Runnable, the anonymous one PDFView.Configurator's load() posts (no public name, so kept as c.e.a.a.e_2): opens the configured file with PDFBox and shows its name and page count.
package c.e.a.a;

import com.github.barteksc.pdfviewer.PDFView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class e_2 implements Runnable {
    private final PDFView.Configurator configurator;

    public e_2(PDFView.Configurator configurator) {
        this.configurator = configurator;
    }

    @Override
    public void run() {
        File file = configurator.source.file;
        String text;
        try (PDDocument document = Loader.loadPDF(file)) {
            int pages = document.getNumberOfPages();
            text = file.getName() + "\n" + pages + (pages == 1 ? " page" : " pages");
        } catch (IOException e) {
            text = file.getName() + "\n" + e.getMessage();
        }
        configurator.view().show(text);
    }
}
