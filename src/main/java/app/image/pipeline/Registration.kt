/*
 * Holds one key and one value, both nullable and of any type.
 */
package app.image.pipeline

class Registration(@JvmField val key: Any?, @JvmField val value: Any?)
