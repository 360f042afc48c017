// Stand-in for PermissionX's ChainTask: finish() finishes the task and lets the chain go on.
package com.permissionx.guolindev.request;

public interface ChainTask {
    void finish();
}
