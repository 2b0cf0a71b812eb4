/* Stand-in for androidx.camera.view.PreviewView (CameraX): a plain FrameLayout; no frames are shown. */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    /**
     * Each request is dropped unanswered, whereas CameraX's PreviewView provides a surface for it.
     */
    private final Preview.SurfaceProvider surfaceProvider = request -> { };

    public PreviewView(Context context) { super(context); }
    public PreviewView(Context context, AttributeSet attrs) { super(context, attrs); }
    public PreviewView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public Preview.SurfaceProvider getSurfaceProvider() { return surfaceProvider; }
}
