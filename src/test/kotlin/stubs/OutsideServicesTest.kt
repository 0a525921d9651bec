package stubs

import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.modelo.agregarTransaccionFirebase
import com.app.lutiwallet.modelo.transaccionDesdeMapa
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
