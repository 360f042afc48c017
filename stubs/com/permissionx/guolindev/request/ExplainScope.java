// Stand-in for PermissionX's ExplainScope: the builder and the running task an explain callback works with.
package com.permissionx.guolindev.request;

public class ExplainScope {
    public final PermissionBuilder permissionBuilder;
    public final ChainTask chainTask;

    public ExplainScope(PermissionBuilder builder, ChainTask task) {
        permissionBuilder = builder;
        chainTask = task;
    }
}
