// Stands for ML Kit's Barcode (com.google.mlkit.vision.barcode.common): one decoded code.
package com.google.mlkit.vision.barcode.common

/**
 * Only rawValue, unlike ML Kit's Barcode.
 */
class Barcode internal constructor(val rawValue: String?)
