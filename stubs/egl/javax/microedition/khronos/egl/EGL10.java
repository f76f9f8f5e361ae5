/*
 * Stand-in for the GPU driver's EGL, which Robolectric lacks (its EGLImpl is native). On the test
 * class path only, ahead of android-all: it holds just what libGDX's AndroidGraphics asks to check
 * for OpenGL ES 2.0, reports one config and renders nothing.
 */
package javax.microedition.khronos.egl;

public interface EGL10 extends EGL {
	Object EGL_DEFAULT_DISPLAY = null;

	EGLDisplay eglGetDisplay(Object nativeDisplay);

	boolean eglInitialize(EGLDisplay display, int[] majorMinor);

	boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig);

	boolean eglTerminate(EGLDisplay display);
}
