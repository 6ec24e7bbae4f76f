package store

/** A module tile of the store home: its id for the visit log, and what opening it does (ClickHandler kind 5). */
class StoreModule(val id: String, val onOpen: () -> Unit)
