// Stands for CameraX's PreviewView (androidx.camera.view): the view a Preview draws into; shown by
// AndroidView as a placeholder box, so it only hands out its surface provider.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView(context: Context) : FrameLayout(context) {
    /**
     * Empty provider: no frames ever arrive, unlike CameraX.
     */
    val surfaceProvider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {}
}
