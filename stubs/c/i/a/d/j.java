// Stand-in for PermissionX's normal-permission task (c.i.a.d.j): asks the OS, through an invisible platform fragment, for the permissions not yet granted, and hands the denied ones to the explain callback (m).
package c.i.a.d;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class j implements a_2 {
    /** next task */
    public i a;
    private final h_2 builder;

    public j(h_2 builder) {
        this.builder = builder;
    }

    /** start */
    public void b() {
        List<String> ask = new ArrayList<>();
        for (String p : builder.permissions) {
            if (builder.a.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) ask.add(p);
        }
        if (ask.isEmpty()) a();
        else request(ask);
    }

    void request(List<String> permissions) {
        FragmentManager manager = builder.a.getFragmentManager();
        Asker asker = (Asker) manager.findFragmentByTag("InvisibleFragment");
        if (asker == null) {
            asker = new Asker();
            manager.beginTransaction().add(asker, "InvisibleFragment").commitNow();
        }
        asker.task = this;
        asker.asked = permissions;
        asker.requestPermissions(permissions.toArray(new String[0]), 1);
    }

    void answered(List<String> denied) {
        if (denied.isEmpty() || builder.m == null) a();
        else builder.m.a(new b_2(builder, this), denied);
    }

    /** finish: the next task asks for no background location and the result callback has no method, so the chain ends. */
    @Override
    public void a() {
    }

    public static class Asker extends Fragment {
        j task;
        List<String> asked;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> denied = new ArrayList<>(asked);
            for (int n = 0; n < names.length; n++) {
                if (results[n] == PackageManager.PERMISSION_GRANTED) denied.remove(names[n]);
            }
            task.answered(denied);
        }
    }
}
