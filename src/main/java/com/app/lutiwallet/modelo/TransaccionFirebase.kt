/*
 * Appends a transaction under its origin address with push, which gives each one a generated key.
 * Also reads the children of one address once, skipping any that are not maps. If the read fails,
 * onResult is not called.
 */
package com.app.lutiwallet.modelo

import com.google.firebase.database.FirebaseDatabase

/** Agrega la transacción al historial en Firebase, bajo la dirección de origen. */
fun agregarTransaccionFirebase(tx: Transaccion) {
    FirebaseDatabase.getInstance("https://sample-app-default-rtdb.example/")
        .getReference("historial").child(tx.origen).push().setValue(TransaccionMapper().invoke(tx))
}

/** Lee una vez el historial de [direccion] en Firebase y lo entrega a [onResult]. */
fun leerHistorialFirebase(direccion: String, onResult: (List<Transaccion>) -> Unit) {
    FirebaseDatabase.getInstance("https://sample-app-default-rtdb.example/")
        .getReference("historial").child(direccion).get()
        .addOnSuccessListener { snap -> onResult(snap.children.mapNotNull { (it.value as? Map<*, *>)?.let(::transaccionDesdeMapa) }) }
}
