/*
 * Exposes mapTransaccion as a Kotlin one-argument function; any input that is not a Transaccion
 * fails the cast.
 */
package com.app.lutiwallet.modelo;

import kotlin.jvm.functions.Function1;

public final class TransaccionMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return TransaccionKt.mapTransaccion((Transaccion) obj);
    }
}
