// Host stand-in for the device's EGL driver (com.google.android.gles_jni.EGLImpl, native on a device): a plain GPU whose configs report a maximum pbuffer size.
package host;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.android.gles_jni.EGLImpl", isInAndroidSdk = false)
public class ShadowEGLImpl {

    /** Largest pbuffer side (pixels) of this GPU's configs, e.g. RGBA8888 and RGB565. */
    public static final int[] CONFIG_MAX_PBUFFER = {4096, 2048};

    @Implementation
    protected static void _nativeClassInit() {
    }

    @Implementation
    protected long _eglGetDisplay(Object displayId) {
        return 1;
    }

    @Implementation
    protected boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        if (majorMinor != null) {
            majorMinor[0] = 1;
            majorMinor[1] = 4;
        }
        return true;
    }

    @Implementation
    protected boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] numConfig) {
        int n = configs == null ? CONFIG_MAX_PBUFFER.length : Math.min(size, CONFIG_MAX_PBUFFER.length);
        for (int i = 0; configs != null && i < n; i++) configs[i] = new Config(i);
        numConfig[0] = n;
        return true;
    }

    @Implementation
    protected boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        if (attribute != EGL10.EGL_MAX_PBUFFER_WIDTH && attribute != EGL10.EGL_MAX_PBUFFER_HEIGHT) return false;
        value[0] = CONFIG_MAX_PBUFFER[((Config) config).index];
        return true;
    }

    @Implementation
    protected boolean eglTerminate(EGLDisplay display) {
        return true;
    }

    static final class Config extends EGLConfig {
        final int index;

        Config(int index) {
            this.index = index;
        }
    }
}
