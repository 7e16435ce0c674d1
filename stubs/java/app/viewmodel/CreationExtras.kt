// Stand-in for androidx.lifecycle's CreationExtras base, whose constructor and map are internal to that library; see README.
package app.viewmodel

abstract class CreationExtras {
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    interface Key<T>

    object Empty : CreationExtras()
}
