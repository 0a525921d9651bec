package stubs

import android.os.Looper.getMainLooper
import androidx.activity.ComponentActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.modelo.agregarTransaccionFirebase
import com.app.lutiwallet.modelo.transaccionDesdeMapa
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.Executors
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class OutsideServicesTest {
    @Test
    fun firebaseTreeKeepsPushedEntriesAndTellsListeners() {
        val url = "https://sample-app-default-rtdb.example/"
        val historial = FirebaseDatabase.getInstance(url).getReference("historial").child("A")
        val seen = mutableListOf<DataSnapshot>()
        val listener = historial.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { seen += snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        for (tipo in listOf("Enviaste", "Recibiste")) agregarTransaccionFirebase(Transaccion(tipo, "1", "f", "h", false, origen = "A"))
        assertEquals(3, seen.size)
        assertEquals(listOf("Enviaste", "Recibiste"), seen.last().children.map { transaccionDesdeMapa(it.value as Map<*, *>).tipo })

        historial.removeEventListener(listener)
        historial.removeValue()
        assertEquals(3, seen.size)
        var exists = true
        historial.get().addOnSuccessListener { exists = it.exists() }
        assertFalse(exists)

        val tokens = mutableListOf<String>()
        repeat(2) { FirebaseMessaging.getInstance().token.addOnSuccessListener { tokens += it } }
        assertEquals(tokens[0], tokens[1])
    }

    @Test
    fun cameraFramesFromTheImageFileAreDecodedAsQr() {
        val png = File.createTempFile("camera", ".png").apply { deleteOnExit() }
        val bits = QRCodeWriter().encode("solana:Dir123", BarcodeFormat.QR_CODE, 300, 300)
        val picture = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 300) for (y in 0 until 300) picture.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
        ImageIO.write(picture, "png", png)
        System.setProperty(ProcessCameraProvider.SETTING, png.path)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val scanned = mutableListOf<String?>()
        val analysis = ImageAnalysis.Builder().build()
        analysis.setAnalyzer(Executors.newSingleThreadExecutor()) { proxy ->
            BarcodeScanning.getClient().process(InputImage.fromMediaImage(proxy.image!!, proxy.imageInfo.rotationDegrees))
                .addOnSuccessListener { codes -> scanned += codes.map { it.rawValue } }
                .addOnCompleteListener { proxy.close() }
        }
        val camera = ProcessCameraProvider.getInstance(activity).get()
        camera.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, analysis)
        val end = System.currentTimeMillis() + 10_000
        while (scanned.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(getMainLooper()).idle() }
        camera.unbindAll()
        assertEquals("solana:Dir123", scanned.firstOrNull())
    }
}
