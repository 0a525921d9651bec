package com.app.lutiwallet.pantallas

/* Ordena los mensajes del más reciente al más antiguo */
internal class MensajeTimestampComparator : Comparator<Mensaje> {
    /**
     * The arguments are swapped so the larger timestamp sorts first. Equal timestamps compare as
     * 0.
     */
    override fun compare(m1: Mensaje, m2: Mensaje): Int =
        compareValues(m2.timestamp, m1.timestamp)
}
