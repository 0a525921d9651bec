// Stands for the Firebase Realtime Database client (com.google.firebase.database): one in-process
// JSON tree per database URL, shared by everything in the process. Writes change the tree at once;
// value listeners get the node's snapshot when added and again whenever that node changes.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.runOnMain
import java.lang.reflect.Modifier
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    private var root: Any? = null
    private class Registration(val path: List<String>, val listener: ValueEventListener)
    private val registrations = mutableListOf<Registration>()
    private var pushCount = 0L

    fun getReference(): DatabaseReference = DatabaseReference(this, emptyList())
    fun getReference(path: String): DatabaseReference = DatabaseReference(this, split(path))

    internal fun read(path: List<String>): Any? = synchronized(this) { path.fold(root) { node, k -> (node as? Map<*, *>)?.get(k) } }

    internal fun write(path: List<String>, value: Any?) {
        val changed = synchronized(this) {
            val before = registrations.map { read(it.path) }
            root = put(root, path, normalize(value))
            registrations.filterIndexed { i, r -> read(r.path) != before[i] }.map { it to read(it.path) }
        }
        changed.forEach { (r, v) -> fire(r, v) }
    }

    internal fun listen(path: List<String>, listener: ValueEventListener) {
        val r = Registration(path, listener)
        val value = synchronized(this) { registrations += r; read(path) }
        fire(r, value)
    }

    internal fun unlisten(path: List<String>, listener: ValueEventListener) = synchronized(this) {
        registrations.removeAll { it.path == path && it.listener === listener }
    }

    /**
     * Runs the listener at once when the write comes from the main thread, inside setValue, while
     * Firebase raises value events later, posted to the main thread.
     */
    private fun fire(r: Registration, value: Any?) = runOnMain {
        if (synchronized(this) { r in registrations }) r.listener.onDataChange(DataSnapshot(DatabaseReference(this, r.path), value))
    }

    /** A key that sorts after every key pushed before it: 8 characters of time, 12 of a counter. */
    internal fun pushId(): String = synchronized(this) { encode(System.currentTimeMillis(), 8) + encode(++pushCount, 12) }

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()
        private const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"

        @JvmStatic fun getInstance(url: String): FirebaseDatabase =
            synchronized(instances) { instances.getOrPut(url.trimEnd('/')) { FirebaseDatabase() } }

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        private fun encode(n: Long, length: Int) =
            String(CharArray(length) { PUSH_CHARS[(n shr 6 * (length - 1 - it)).toInt() and 63] })

        private fun put(node: Any?, path: List<String>, value: Any?): Any? {
            if (path.isEmpty()) return value
            val map = TreeMap<String, Any>()
            (node as? Map<*, *>)?.forEach { (k, v) -> map[k as String] = v!! }
            val child = put(map[path[0]], path.drop(1), value)
            if (child == null) map.remove(path[0]) else map[path[0]] = child
            return map.ifEmpty { null }
        }

        /** Turns a value into the tree's form: String, Long, Double, Boolean or a map of children. */
        internal fun normalize(v: Any?): Any? = when (v) {
            null, is String, is Boolean, is Long, is Double -> v
            is Float -> v.toDouble()
            is Number -> v.toLong()
            is Enum<*> -> v.name
            is Map<*, *> -> TreeMap<String, Any>().apply {
                v.forEach { (k, x) -> normalize(x)?.let { put(k.toString(), it) } }
            }.ifEmpty { null }
            is Collection<*> -> normalize(v.withIndex().associate { it.index.toString() to it.value })
            else -> normalize(fields(v.javaClass).associate { it.name to it.get(v) })
        }

        /**
         * Reads and sets every non-static field, private ones too, and skips getters and setters,
         * while Firebase's class mapping goes through public fields, getters and setters only.
         */
        internal fun fields(type: Class<*>) = type.declaredFields
            .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }.onEach { it.isAccessible = true }

        /** Reads a tree value as [type]: a boxed primitive, String, Map, or an object with a no-argument constructor. */
        @Suppress("UNCHECKED_CAST")
        internal fun <T> convert(v: Any?, type: Class<T>): T? {
            if (v == null) return null
            val boxed: Class<*> = (type as Class<Any>).kotlin.javaObjectType
            return when {
                boxed.isInstance(v) -> v
                v is Number && boxed == java.lang.Long::class.java -> v.toLong()
                v is Number && boxed == java.lang.Integer::class.java -> v.toInt()
                v is Number && boxed == java.lang.Double::class.java -> v.toDouble()
                v is Number && boxed == java.lang.Float::class.java -> v.toFloat()
                v is Map<*, *> && !boxed.isInterface -> boxed.getDeclaredConstructor().newInstance().also { o ->
                    fields(boxed).forEach { f -> if (v.containsKey(f.name)) f.set(o, convert(v[f.name], f.type)) }
                }
                else -> throw DatabaseException("Failed to convert value of type ${v.javaClass.name} to ${type.name}")
            } as T
        }
    }
}

class DatabaseReference internal constructor(private val db: FirebaseDatabase, private val path: List<String>) {
    val key: String? get() = path.lastOrNull()

    /**
     * Keys go unchecked: Firebase throws on a path with . # $ [ or ], while this accepts them.
     */
    fun child(pathString: String) = DatabaseReference(db, path + FirebaseDatabase.split(pathString))
    fun push() = DatabaseReference(db, path + db.pushId())
    fun setValue(value: Any?): Task<Void> {
        db.write(path, value)
        // The Task is already done, while Firebase completes it only when the server confirms the
        // write.
        return TaskCompletionSource<Void>().apply { setResult(null) }.task
    }
    fun removeValue(): Task<Void> = setValue(null)
    fun get(): Task<DataSnapshot> = TaskCompletionSource<DataSnapshot>().apply { setResult(DataSnapshot(this@DatabaseReference, db.read(path))) }.task
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener = listener.also { db.listen(path, it) }
    fun removeEventListener(listener: ValueEventListener) { db.unlisten(path, listener) }
    override fun toString() = "/" + path.joinToString("/")
}

class DataSnapshot internal constructor(val ref: DatabaseReference, val value: Any?) {
    val key: String? get() = ref.key
    /**
     * Children sort as strings, so key "10" comes before "2", while Firebase puts keys that read
     * as integers first, in number order.
     */
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(ref.child(k as String), v) } ?: emptyList()
    fun exists() = value != null
    fun <T> getValue(type: Class<T>): T? = FirebaseDatabase.convert(value, type)
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DatabaseError(val code: Int, val message: String) {
    fun toException() = DatabaseException(message)
}

class DatabaseException(message: String) : RuntimeException(message)
