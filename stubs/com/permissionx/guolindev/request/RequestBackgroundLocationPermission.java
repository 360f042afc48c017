// Stand-in for PermissionX's RequestBackgroundLocationPermission: the chain's next step; the app asks for no background location, so it has nothing to do.
package com.permissionx.guolindev.request;

public class RequestBackgroundLocationPermission {
    public RequestBackgroundLocationPermission(PermissionBuilder builder) {
    }
}
