/*
 * Packs one of two eight-argument handlers into a Function0. One adds a new chat contact through
 * ChatNewContactActions.addContact; the other asks for a swap quote through
 * SwapFormActions.requestQuote with a coroutine scope. Each constructor fixes kind and spreads its
 * arguments over three untyped slots and five MutableState slots. invoke casts them back and
 * returns the target's result.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * Two eight-argument actions sharing slots; the second constructor puts its last two states in
 * second and third, after the five typed state fields.
 */
public final class ScreenFormAction implements Function0 {
    /**
     * 0 after the contact constructor and 1 after the scope constructor; invoke checks only for 0.
     */
    public final int kind;
    /**
     * Untyped slots whose runtime type depends on kind; a mismatch shows up as ClassCastException
     * only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Typed state slots passed unchanged to the target. In kind 0 they hold the contact,
     * destination, alias, dialog flag and new-contact input, in that order.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public ScreenFormAction(SnapshotStateMap contactosMap, SharedPreferences sharedPrefs, DatabaseReference dbContactos, MutableState contactoSeleccionado, MutableState destinoInput, MutableState aliasInput, MutableState mostrarDialogoAlias, MutableState inputNuevoContacto) {
        this.kind = 0;
        this.first = contactosMap;
        this.second = sharedPrefs;
        this.third = dbContactos;
        this.firstState = contactoSeleccionado;
        this.secondState = destinoInput;
        this.thirdState = aliasInput;
        this.fourthState = mostrarDialogoAlias;
        this.fifthState = inputNuevoContacto;
    }

    /**
     * The coroutine scope occupies first, so the default case casts first to CoroutineScope where
     * case 0 casts it to SnapshotStateMap.
     */
    public ScreenFormAction(CoroutineScope scope, MutableState tokenOrigen, MutableState tokenDestino, MutableState montoEntrada, MutableState cotizando, MutableState cotizacion, MutableState montoSalida, MutableState errorMsj) {
        this.kind = 1;
        this.first = scope;
        this.firstState = tokenOrigen;
        this.secondState = tokenDestino;
        this.thirdState = montoEntrada;
        this.fourthState = cotizando;
        this.fifthState = cotizacion;
        this.second = montoSalida;
        this.third = errorMsj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Arguments go out in the same order the first constructor received them, with no
                // reordering.
                return ChatNewContactActions.addContact((SnapshotStateMap) this.first, (SharedPreferences) this.second, (DatabaseReference) this.third, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState);
            // Any kind other than 0 runs requestQuote; the state order here must match the
            // constructor's parameter order.
            default:
                return SwapFormActions.requestQuote((CoroutineScope) this.first, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (MutableState) this.second, (MutableState) this.third);
        }
    }
}
