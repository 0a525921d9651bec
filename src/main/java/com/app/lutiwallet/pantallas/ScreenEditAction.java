/*
 * Packs one of three click handlers into a single Function0: deleting a chat contact, rejecting a
 * chat contact, or SwapFormActions.invertPair on the swap form's token pair. The constructor fixes
 * kind and spreads its six arguments over three untyped slots and three MutableState slots. invoke
 * switches on kind, casts the slots back and returns whatever the target call returns. Slots are
 * shared across kinds, so a slot's runtime type depends on kind.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;

/**
 * Three actions over six captured values; kinds 0 and 1 take the same three objects and differ
 * only in the order of the first two.
 */
public final class ScreenEditAction implements Function0 {
    /**
     * Set only by the constructors: 0 for deleteContact, 1 for rejectContact, 2 for invertPair.
     */
    public final int kind;
    /**
     * Holds a SnapshotStateMap, SharedPreferences or MutableState depending on kind. invoke casts
     * it, so a wrong type fails with ClassCastException only when the action runs, not at
     * construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The three typed state slots are passed straight through in every kind, with no cast.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * kind 0 stores the contacts map, preferences and database reference in first, second and
     * third. The selected contact, the destination input and the menu flag go into the state
     * slots.
     */
    public ScreenEditAction(SnapshotStateMap contactosMap, SharedPreferences sharedPrefs, DatabaseReference dbContactos, MutableState contactoSeleccionado, MutableState destinoInput, MutableState mostrarMenuContacto) {
        this.kind = 0;
        this.first = contactosMap;
        this.second = sharedPrefs;
        this.third = dbContactos;
        this.firstState = contactoSeleccionado;
        this.secondState = destinoInput;
        this.thirdState = mostrarMenuContacto;
    }

    /**
     * Putting SharedPreferences first picks this overload and so rejectContact instead of
     * deleteContact; argument order is the kind switch.
     */
    public ScreenEditAction(SharedPreferences sharedPrefs, SnapshotStateMap contactosMap, DatabaseReference dbContactos, MutableState contactoSeleccionado, MutableState destinoInput, MutableState mostrarMenuContacto) {
        this.kind = 1;
        this.first = sharedPrefs;
        this.second = contactosMap;
        this.third = dbContactos;
        this.firstState = contactoSeleccionado;
        this.secondState = destinoInput;
        this.thirdState = mostrarMenuContacto;
    }

    /**
     * The last three states go into the untyped first, second and third slots, and the default
     * case casts them back to MutableState in that order.
     */
    public ScreenEditAction(MutableState tokenOrigen, MutableState tokenDestino, MutableState montoEntrada, MutableState cotizacion, MutableState montoSalida, MutableState errorMsj) {
        this.kind = 2;
        this.firstState = tokenOrigen;
        this.secondState = tokenDestino;
        this.thirdState = montoEntrada;
        this.first = cotizacion;
        this.second = montoSalida;
        this.third = errorMsj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // States pass through in declaration order; only the service objects are reordered
                // to fit the target's parameters.
                return ChatContactMenuActions.deleteContact((SharedPreferences) this.second, (SnapshotStateMap) this.first, (DatabaseReference) this.third, this.firstState, this.secondState, this.thirdState);
            case 1:
                return ChatContactMenuActions.rejectContact((SharedPreferences) this.first, (SnapshotStateMap) this.second, (DatabaseReference) this.third, this.firstState, this.secondState, this.thirdState);
            // Every kind other than 0 and 1 lands here, and only the third constructor sets such a
            // kind.
            default:
                return SwapFormActions.invertPair(this.firstState, this.secondState, this.thirdState, (MutableState) this.first, (MutableState) this.second, (MutableState) this.third);
        }
    }
}
