// Stand-in for PermissionX's request-result callback slot (c.i.a.b.b_2): the app's callback declares no method, so there is nothing to call.
package c.i.a.b;

public interface b_2 {
}
