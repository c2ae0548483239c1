// Test-side stand-in for the device's OpenGL ES, which Robolectric lacks.
package com.cytebex.mitoworld2018;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	// No GL thread draws here, so there is nothing to wait for.
	@Implementation
	protected void destroy() {}
}
