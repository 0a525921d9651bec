// The device-screen stand-in (no Android counterpart): what an activity put up with setContent is
// shown here, phone-sized (360 x 740 dp), with LocalContext, LocalConfiguration and
// LocalLifecycleOwner taken from that activity (LocalClipboardManager on its system clipboard).
// Tests show it with the Compose test API
// (`setContent { DeviceScreen.Screen() }`); the start shows it in a desktop window with showInWindow,
// the latest Toast drawn over its bottom for the Toast's duration.
package stubs

import android.content.ClipData
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Alignment
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.splashscreen.SplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import java.awt.Dimension
import java.awt.Graphics
import java.awt.event.KeyListener
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.SwingUtilities
import kotlin.coroutines.CoroutineContext

/** The clipboard as Compose on Android has it: the activity's system ClipboardManager. */
private class AndroidClipboard(context: Context) : ClipboardManager {
    private val system = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    /**
     * Keeps only the plain text, while Compose on Android also carries the string's styles in the
     * clip.
     */
    override fun setText(annotatedString: AnnotatedString) = system.setPrimaryClip(ClipData.newPlainText("text", annotatedString.text))
    override fun getText(): AnnotatedString? = system.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let { AnnotatedString(it.toString()) }
}

object DeviceScreen {
    const val WIDTH = 360
    const val HEIGHT = 740

    private class Shown(val activity: ComponentActivity, val content: @Composable () -> Unit)
    private var shown by mutableStateOf<Shown?>(null)

    /** The activity whose content is on the screen, if any. */
    val activity: ComponentActivity? get() = shown?.activity

    internal fun show(activity: ComponentActivity, content: @Composable () -> Unit) {
        val first = shown?.activity !== activity
        shown = Shown(activity, content)
        if (first) activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && shown?.activity === activity) shown = null
        })
    }

    @Composable
    fun Screen() {
        val s = shown ?: return
        val keep = synchronized(SplashScreen.conditions) { SplashScreen.conditions[s.activity] }
        var splash by remember(s.activity) { mutableStateOf(keep != null) }
        if (splash) LaunchedEffect(s.activity) {
            while (keep?.shouldKeepOnScreen() == true) withFrameNanos { }
            splash = false
        }
        CompositionLocalProvider(
            LocalContext provides s.activity,
            LocalConfiguration provides s.activity.resources.configuration,
            LocalLifecycleOwner provides s.activity,
            LocalClipboardManager provides remember(s.activity) { AndroidClipboard(s.activity) },
        ) {
            Box(Modifier.size(WIDTH.dp, HEIGHT.dp).clipToBounds()) {
                key(s.activity) { s.content() } // each activity composes its own content, as on a device
                // A plain white cover, while a real splash screen shows the app icon on the
                // theme's background.
                if (splash) Box(Modifier.fillMaxSize().background(Color.White))
            }
        }
    }

    /**
     * Shows the screen in a desktop window until it is closed. Call it on Android's main thread:
     * the scene composes, runs its effects and takes the window's clicks and typing there, and
     * [onFrame] runs before each frame (e.g. to run what was posted to the main looper).
     * Robolectric's runner sets java.awt.headless to true: set it back to false before the
     * activity is built, as AWT reads it once. [latestToast] gives the latest Toast shown and its
     * text (Robolectric keeps them): a new one is drawn over the bottom of the screen, 2 s
     * (LENGTH_SHORT) or 3.5 s (LENGTH_LONG).
     */
    @OptIn(InternalComposeUiApi::class) // KeyEvent from an AWT key event, as a Compose window makes it
    fun showInWindow(title: String, onFrame: () -> Unit = {}, latestToast: () -> Pair<Toast, String>? = { null }) {
        val tasks = LinkedBlockingQueue<Runnable>()
        val onThisThread = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) { tasks.add(block) }
        }
        var toastText by mutableStateOf<String?>(null)
        var lastToast = latestToast()?.first
        var toastUntil = 0L
        // Density 1: a dp is one window pixel, while most phones draw a dp with more than one
        // pixel.
        val scene = ImageComposeScene(WIDTH, HEIGHT, Density(1f), onThisThread) {
            Screen()
            toastText?.let {
                Box(Modifier.fillMaxSize().padding(start = 24.dp, end = 24.dp, bottom = 96.dp), contentAlignment = Alignment.BottomCenter) {
                    Text(it, Modifier.background(Color(0xFF3A3A3A), RoundedCornerShape(50)).padding(horizontal = 16.dp, vertical = 10.dp),
                        color = Color.White, fontSize = 14.sp)
                }
            }
        }
        val open = AtomicBoolean(true)
        val panel = object : JPanel() {
            @Volatile var image: java.awt.Image? = null
            override fun paintComponent(g: Graphics) { super.paintComponent(g); g.drawImage(image, 0, 0, null) }
        }
        fun touch(type: PointerEventType, e: MouseEvent) =
            tasks.add(Runnable { scene.sendPointerEvent(type, Offset(e.x.toFloat(), e.y.toFloat()), type = PointerType.Touch) })
        val mouse = object : MouseAdapter() {
            override fun mousePressed(e: MouseEvent) { panel.requestFocusInWindow(); touch(PointerEventType.Press, e) }
            override fun mouseReleased(e: MouseEvent) { touch(PointerEventType.Release, e) }
            override fun mouseDragged(e: MouseEvent) { touch(PointerEventType.Move, e) }
        }
        SwingUtilities.invokeAndWait {
            panel.preferredSize = Dimension(WIDTH, HEIGHT)
            panel.isFocusable = true
            panel.addMouseListener(mouse)
            panel.addMouseMotionListener(mouse)
            panel.addMouseWheelListener { e ->
                tasks.add(Runnable {
                    scene.sendPointerEvent(PointerEventType.Scroll, Offset(e.x.toFloat(), e.y.toFloat()),
                        scrollDelta = Offset(0f, e.preciseWheelRotation.toFloat()))
                })
            }
            panel.addKeyListener(object : KeyListener {
                override fun keyTyped(e: java.awt.event.KeyEvent) {
                    val type = when (e.id) {
                        java.awt.event.KeyEvent.KEY_PRESSED -> KeyEventType.KeyDown
                        java.awt.event.KeyEvent.KEY_RELEASED -> KeyEventType.KeyUp
                        else -> KeyEventType.Unknown
                    }
                    val key = KeyEvent(Key(e.keyCode, e.keyLocation), type, e.keyChar.code, e.isControlDown, e.isMetaDown, e.isAltDown, e.isShiftDown, e)
                    tasks.add(Runnable { scene.sendKeyEvent(key) })
                }
                override fun keyPressed(e: java.awt.event.KeyEvent) = keyTyped(e)
                override fun keyReleased(e: java.awt.event.KeyEvent) = keyTyped(e)
            })
            JFrame(title).apply {
                defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE
                addWindowListener(object : WindowAdapter() { override fun windowClosed(e: WindowEvent) = open.set(false) })
                contentPane.add(panel)
                pack()
                isVisible = true
            }
            panel.requestFocusInWindow()
        }
        while (open.get()) {
            onFrame()
            while (true) tasks.poll()?.run() ?: break
            val now = System.currentTimeMillis()
            // A newer Toast replaces the one showing at once, where Android queues toasts and
            // shows each in turn, and toasts shown between two frames here are never drawn.
            latestToast()?.takeIf { it.first !== lastToast }?.let { (toast, text) ->
                lastToast = toast
                toastText = text
                toastUntil = now + if (toast.duration == Toast.LENGTH_LONG) 3500 else 2000
            }
            if (toastText != null && now > toastUntil) toastText = null
            panel.image = scene.render(System.nanoTime() ).toComposeImageBitmap().toAwtImage()
            panel.repaint()
            Thread.sleep(16)
        }
        scene.close()
    }
}
