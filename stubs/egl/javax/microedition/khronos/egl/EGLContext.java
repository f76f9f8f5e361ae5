/*
 * Stand-in for the GPU driver's EGL entry point, which Robolectric lacks (see EGL10). getEGL hands
 * out a display with a single OpenGL ES 2.0 config; nothing is ever drawn through it.
 */
package javax.microedition.khronos.egl;

public abstract class EGLContext {
	private static final EGL10 EGL = new EGL10() {
		@Override
		public EGLDisplay eglGetDisplay(Object nativeDisplay) {
			return new EGLDisplay() {
			};
		}

		@Override
		public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
			majorMinor[0] = 1;
			majorMinor[1] = 4;
			return true;
		}

		@Override
		public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
			configs[0] = new EGLConfig() {
			};
			numConfig[0] = 1;
			return true;
		}

		@Override
		public boolean eglTerminate(EGLDisplay display) {
			return true;
		}
	};

	public static EGL getEGL() {
		return EGL;
	}
}
