/*
 * Holds fixed UI colours; border is white at 10% opacity.
 */
package com.app.lutiwallet.utils

import androidx.compose.ui.graphics.Color

object AppColors {
    val textPrimary = Color.White
    val textSecondary = Color.Gray
    val accent = Color.Yellow
    val border = Color.White.copy(alpha = 0.1f)
    val error = Color.Red
}
