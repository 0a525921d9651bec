/*
 * Bundles up to five captured objects under an integer kind as a Kotlin no-argument function.
 * invoke casts the generic fields back to concrete types and calls one login, registration, chat
 * or settings action. Each constructor places its arguments in the layout that one case expects,
 * which often differs from the argument order. The casts are checked only inside invoke, so a
 * mismatched layout shows up as a ClassCastException when the action runs, not at construction.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.database.DatabaseReference;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ScreenAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fixes kind 3; here the fields follow the argument order, first through fifth.
     */
    public ScreenAction(FragmentActivity activity, SharedPreferences prefs, Function0 onLoginExitoso, MutableState error, Context context) {
        this.kind = 3;
        this.first = activity;
        this.second = prefs;
        this.third = onLoginExitoso;
        this.fourth = error;
        this.fifth = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChatContactMenuActions.editAlias((SnapshotStateMap) this.first, (MutableState) this.fourth, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fifth);
            case 1:
                return ChatUnreadActions.markSenderUnread((SnapshotStateList) this.fourth, (String) this.second, (SnapshotStateMap) this.first, (SharedPreferences) this.third, (DatabaseReference) this.fifth);
            case 2:
                return ConfigOptionsActions.changePassword((String) this.first, (SharedPreferences) this.third, (Context) this.fifth, (MutableState) this.fourth, (MutableState) this.second);
            case 3:
                return LoginScreenKt.loginWithBiometrics((FragmentActivity) this.first, (SharedPreferences) this.second, (Function0) this.third, (MutableState) this.fourth, (Context) this.fifth);
            // Every kind above 3 runs importWallet, not just 4.
            default:
                return RegistroScreenKt.importWallet((List) this.first, (SharedPreferences) this.third, (Function1) this.fifth, (MutableState) this.fourth, (MutableState) this.second);
        }
    }

    /**
     * Used for kind 2 and for kinds above 3. For kind 2, first must be a String and fifth a
     * Context. For the higher kinds, first must be a List and fifth a Function1. Kinds 0, 1 and 3
     * need their dedicated constructors instead.
     */
    public ScreenAction(Object first, SharedPreferences prefs, Object fifth, MutableState fourth, MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = prefs;
        this.fifth = fifth;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * Fixes kind 1; the SnapshotStateList goes in fourth and the contacts map in first, matching the cast
     * order in case 1.
     */
    public ScreenAction(SnapshotStateList mensajesSinLeer, String emisor, SnapshotStateMap contactosMap, SharedPreferences sharedPrefs, DatabaseReference dbContactos) {
        this.kind = 1;
        this.fourth = mensajesSinLeer;
        this.second = emisor;
        this.first = contactosMap;
        this.third = sharedPrefs;
        this.fifth = dbContactos;
    }

    /**
     * Fixes kind 0; contactoSeleccionado goes to fourth and aliasInput to second, so editAlias
     * receives the map, the selected contact, the alias input, the dialog flag and the menu flag,
     * in that order.
     */
    public ScreenAction(SnapshotStateMap contactosMap, MutableState contactoSeleccionado, MutableState aliasInput, MutableState mostrarDialogoAlias, MutableState mostrarMenuContacto) {
        this.kind = 0;
        this.first = contactosMap;
        this.fourth = contactoSeleccionado;
        this.second = aliasInput;
        this.third = mostrarDialogoAlias;
        this.fifth = mostrarMenuContacto;
    }
}
