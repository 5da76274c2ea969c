package input

// GraphQL input types of the soothing-handle (EvreRo) state, as app.graphql.adapter writes them.

data class SoothingHandleFavoriteIdInput(val id: String)

data class SoothingHandleImageIdInput(val id: String)

data class SoothingHandleIconIdInput(val id: String)

data class SoothingHandleIdInput(val id: String)

data class SoothingHandleNameInput(val name: String)

data class SoothingHandleNumberInput(val number: Int)

data class SoothingHandleRawValueInput(val rawValue: Int)

data class SoothingHandleColorInput(val red: Int, val green: Int, val blue: Int)
