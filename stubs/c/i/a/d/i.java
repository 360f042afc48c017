// Stand-in for PermissionX's background-location task (c.i.a.d.i): the chain's next step; the app asks for no background location, so it has nothing to do.
package c.i.a.d;

public class i {
    public i(h_2 builder) {
    }
}
