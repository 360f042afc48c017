// Host stand-in for the device's EGL driver (com.google.android.gles_jni.EGLImpl, native on a device): a plain GPU with two configs and their largest pbuffer size; it makes no surfaces or contexts.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Robolectric cannot shadow this class for app code: EGL10 and EGLContext are javax classes, which it always loads
 * outside its sandbox, and they load this class and EGLContextImpl the same way. So these two, ahead of the
 * platform jar on the class path, are the host's EGL.
 */
public class EGLImpl implements EGL10 {

    /** Largest pbuffer side (pixels) of each config, e.g. RGBA8888 and RGB565. */
    public static final int[] CONFIG_MAX_PBUFFER = {4096, 2048};

    private final EGLDisplay display = new EGLDisplayImpl(1);
    private int error = EGL_SUCCESS;

    private boolean fail() {
        error = EGL_BAD_ACCESS;
        return false;
    }

    public EGLDisplay eglGetDisplay(Object displayId) { return display; }

    public boolean eglInitialize(EGLDisplay d, int[] majorMinor) {
        if (majorMinor != null) {
            majorMinor[0] = 1;
            majorMinor[1] = 4;
        }
        return true;
    }

    public boolean eglTerminate(EGLDisplay d) { return true; }

    public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] numConfig) {
        int n = configs == null ? CONFIG_MAX_PBUFFER.length : Math.min(size, CONFIG_MAX_PBUFFER.length);
        for (int i = 0; configs != null && i < n; i++) configs[i] = new EGLConfigImpl(i);
        numConfig[0] = n;
        return true;
    }

    public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig config, int attribute, int[] value) {
        if (attribute != EGL_MAX_PBUFFER_WIDTH && attribute != EGL_MAX_PBUFFER_HEIGHT) return fail();
        value[0] = CONFIG_MAX_PBUFFER[(int) ((EGLConfigImpl) config).get()];
        return true;
    }

    public int eglGetError() {
        int e = error;
        error = EGL_SUCCESS;
        return e;
    }

    public boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] configs, int size, int[] num) { return fail(); }
    public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object target) { return fail(); }
    public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attribs) { fail(); return EGL_NO_CONTEXT; }
    public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] attribs) { fail(); return EGL_NO_SURFACE; }
    public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object pixmap, int[] attribs) { fail(); return EGL_NO_SURFACE; }
    public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object window, int[] attribs) { fail(); return EGL_NO_SURFACE; }
    public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return fail(); }
    public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return fail(); }
    public EGLContext eglGetCurrentContext() { return EGL_NO_CONTEXT; }
    public EGLDisplay eglGetCurrentDisplay() { return EGL_NO_DISPLAY; }
    public EGLSurface eglGetCurrentSurface(int readdraw) { return EGL_NO_SURFACE; }
    public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) { return fail(); }
    public boolean eglQueryContext(EGLDisplay d, EGLContext c, int attribute, int[] value) { return fail(); }
    public String eglQueryString(EGLDisplay d, int name) { fail(); return null; }
    public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attribute, int[] value) { return fail(); }
    public boolean eglReleaseThread() { return true; }
    public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return fail(); }
    public boolean eglWaitGL() { return true; }
    public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
