// Stand-in for PermissionX's ExplainReasonCallback (c.i.a.b.a_2): told which permissions were denied.
package c.i.a.b;

import java.util.List;

public interface a_2 {
    void a(c.i.a.d.b_2 scope, List<String> deniedList);
}
