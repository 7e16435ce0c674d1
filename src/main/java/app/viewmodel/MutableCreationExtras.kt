package app.viewmodel

/**
 * With no argument the extras start empty.
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        // start with a copy of the given extras
        map.putAll(initialExtras.map)
    }
}
