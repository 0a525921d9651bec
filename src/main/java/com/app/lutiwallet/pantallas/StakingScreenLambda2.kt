package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object StakingScreenLambda2 {
    /**
     * List item with an 8.dp gap, then the staking note in a rounded Surface.
     */
    @Composable
    fun Content(lazyItemScope: LazyItemScope) {
            Spacer(Modifier.height(8.dp))
                // Colour comes from t_2.b applied to 0.03f and t_2.e; the note inside is
                // ComposableSingletonsStakingScreen.lambda1.
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = t_2.b(0.03f, t_2.e),
                    content = ComposableSingletonsStakingScreen.lambda1
                )
    }
}
