// Stand-in for the PDF viewer's FileSource (c.e.a.a.l.a_2): the document file to open.
package c.e.a.a.l;

import java.io.File;

public class a_2 {
    public final File file;

    public a_2(File file) {
        this.file = file;
    }
}
