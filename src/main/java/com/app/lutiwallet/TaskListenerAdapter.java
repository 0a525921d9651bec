/*
 * Lets one captured object serve as a Play services task listener or as a splash-screen keep
 * condition, and forwards each callback to a static handler. For onComplete, the captured object
 * must be a String when classId is 0 and an ImageProxy otherwise.
 */
package com.app.lutiwallet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import androidx.core.splashscreen.SplashScreen;
import androidx.camera.core.ImageProxy;

/**
 * One adapter for three listener interfaces, but classId only steers onComplete.
 * shouldKeepOnScreen() always casts captured to MainActivity and onSuccess always casts it to
 * ValueCallbackLambda.
 */
public final class TaskListenerAdapter implements OnCompleteListener, SplashScreen.KeepOnScreenCondition, OnSuccessListener {
    public final Object captured;
    public final int classId;

    public TaskListenerAdapter(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        // Returns true while the activity is still waiting for its token, and a true result keeps
        // the splash screen visible.
        return MainActivity.isWaitingForToken((MainActivity)this.captured);
    }

    @Override
    public void onComplete(Task task) {
        switch (this.classId) {
            case 0:
                WalletAppFcmTokenActions.storeFcmToken((String)this.captured, task);
                return;
            default:
                // Any classId other than 0 treats captured as an ImageProxy and passes the
                // finished task along with it.
                QRScannerKt.closeFrame((ImageProxy)this.captured, task);
                return;
        }
    }

    @Override
    public void onSuccess(Object barcodes) {
        QRScannerKt.forwardBarcodes((ValueCallbackLambda)this.captured, barcodes);
    }
}
