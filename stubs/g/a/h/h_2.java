// Stand-in for jsoup's Element (g.a.h.h_2): hands on to org.jsoup.nodes.Element.
package g.a.h;

import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class h_2 {
    private final Element element;

    public h_2(Element element) {
        this.element = element;
    }

    /** text */
    public String M() {
        return element.text();
    }

    /** select: the matching elements, in document order */
    public ArrayList<h_2> P(String cssQuery) {
        ArrayList<h_2> found = new ArrayList<>();
        for (Element e : element.select(cssQuery)) found.add(new h_2(e));
        return found;
    }
}
