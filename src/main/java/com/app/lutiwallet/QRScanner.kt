/*
 * Shows a camera preview that reads QR codes and reports one Solana address text. QRScannerView
 * remembers a camera-provider future, a single-thread executor and a read-once flag, and hands
 * them to the view factory. createPreviewView binds the preview and a frame analyzer once the
 * provider is ready. analizarCuadro sends each frame to the ML Kit scanner and closes the frame
 * when the scan completes. deliverFirstAddress sets the flag before calling onResultado, so at
 * most one result is delivered. shutdownOnDispose stops the executor when the view leaves the
 * composition.
 */
package com.app.lutiwallet

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.app.lutiwallet.utils.parsearDireccionQR
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Cámara que lee códigos QR: entrega el primer texto leído a [onResultado], una sola vez. */
@Composable
fun QRScannerView(onResultado: (String) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the provider is requested once and not on every recomposition.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    // A single thread analyzes frames one at a time, away from the main thread.
    val executor = remember { Executors.newSingleThreadExecutor() }
    // Survives recomposition; once set, later codes are ignored.
    val yaLeido = remember { mutableStateOf(false) }

    DisposableEffect(Unit) { DispatchLambda(executor, 2).invoke(this) as DisposableEffectResult }
    AndroidView(
        factory = { ctx -> DeferredInitLambda(cameraProviderFuture, executor, lifecycleOwner, yaLeido, onResultado).invoke(ctx) as PreviewView },
        modifier = Modifier.fillMaxWidth().height(350.dp)
    )
}

/** Crea la vista previa y, cuando la cámara está lista, le une la vista previa y el análisis de cuadros. */
fun createPreviewView(
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>, executor: ExecutorService,
    lifecycleOwner: LifecycleOwner, yaLeido: MutableState<Boolean>, onResultado: (String) -> Unit, context: Context
): Any {
    val previewView = PreviewView(context)
    // The listener runs on the main executor after the future completes, so get() returns without
    // blocking.
    cameraProviderFuture.addListener({
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
        val scanner = BarcodeScanning.getClient()
        // Frames that arrive while one is being analyzed are dropped and only the newest one
        // waits, so the analyzer never falls behind the camera.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(executor) { imageProxy -> analizarCuadro(scanner, imageProxy, yaLeido, onResultado) }
        // Clears any earlier binding, so binding again does not add to use cases that are already
        // bound.
        cameraProvider.unbindAll()
        // Tied to the lifecycle owner, so the camera stops and starts with it.
        cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    }, ContextCompat.getMainExecutor(context))
    return previewView
}

/** Cada cuadro va al lector de códigos; el cuadro se libera cuando el lector termina. */
@OptIn(ExperimentalGetImage::class)
private fun analizarCuadro(
    scanner: BarcodeScanner, imageProxy: ImageProxy,
    yaLeido: MutableState<Boolean>, onResultado: (String) -> Unit
) {
    val media = imageProxy.image
    if (media == null) {
        // A frame must be closed even when it holds no image, or the analyzer receives no further
        // frames.
        imageProxy.close()
        return
    }
    // The rotation lets the scanner read codes whatever the device orientation. The frame stays
    // open until the scan completes, because the input image wraps its media image.
    scanner.process(InputImage.fromMediaImage(media, imageProxy.imageInfo.rotationDegrees))
        .addOnSuccessListener { TaskListenerAdapter(ValueCallbackLambda(onResultado, yaLeido, 2), 1).onSuccess(it) }
        .addOnCompleteListener { TaskListenerAdapter(imageProxy, 1).onComplete(it) }
}

fun forwardBarcodes(callback: ValueCallbackLambda, barcodes: Any?): Any? = callback.invoke(barcodes)

/** El primer código con una dirección de Solana (sola o en un URI `solana:`) se entrega una sola vez; otros se ignoran. */
fun deliverFirstAddress(onResultado: (String) -> Unit, yaLeido: MutableState<Boolean>, barcodes: List<*>): Any {
    // The whole raw text of the first barcode that parses to a valid address is delivered, not the
    // parsed address.
    val texto = barcodes.filterIsInstance<Barcode>().firstNotNullOfOrNull { b ->
        b.rawValue?.takeIf { SolanaUtils.isValidAddress(parsearDireccionQR(it)) }
    }
    // Success listeners of these tasks run on the main thread, so the check and the set do not
    // interleave between frames.
    if (texto != null && !yaLeido.value) {
        yaLeido.value = true
        onResultado(texto)
    }
    return Unit
}

fun closeFrame(imageProxy: ImageProxy, task: Task<*>) {
    // The frame is closed whether the scan succeeded or failed, so the next frame can come.
    imageProxy.close()
}

/**
 * shutdown lets a frame that is already queued finish but accepts no new ones.
 */
fun shutdownOnDispose(executor: ExecutorService, scope: DisposableEffectScope): Any =
    scope.onDispose { executor.shutdown() }
