// Stand-in for PermissionX's RequestCallback, the request-result callback slot: the app's callback declares no method, so there is nothing to call.
package com.permissionx.guolindev.callback;

public interface RequestCallback {
}
