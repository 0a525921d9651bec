package functions

fun interface Mapper {
    fun apply(input: Any?): Any?
}
