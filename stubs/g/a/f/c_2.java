// Stand-in for jsoup's HttpConnection (g.a.f.c_2) with its Base (b_2) and Request (c_3): hands on to org.jsoup. As on a device, get() fails with an IOException while the device has no active network.
package g.a.f;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.io.IOException;
import java.net.UnknownHostException;

public class c_2 {
    public Object a;

    public c_2(String url) {
        a = new c_3(Jsoup.connect(url));
    }

    /** get: fetch and parse */
    public g.a.h.h_2 b() throws IOException {
        c_3 request = (c_3) a;
        ConnectivityManager cm = (ConnectivityManager) ActivityThread.currentApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) throw new UnknownHostException("no active network");
        return new g.a.h.h_2(request.connection.timeout(request.e).get());
    }

    public static class b_2 {
        final Connection connection;

        b_2(Connection connection) {
            this.connection = connection;
        }

        /** header */
        public void f(String name, String value) {
            connection.header(name, value);
        }
    }

    public static class c_3 extends b_2 {
        /** timeout in ms */
        public int e = 30000;

        c_3(Connection connection) {
            super(connection);
        }
    }
}
