package app.image.pipeline

class Registration(@JvmField val value: Any?)

class RegistrationKey
