package app.graphql.adapter

import input.SoothingHandleImageIdInput
import r4.a_2
import r4.b_2
import r4.k_2
import db.statement.f_2
import db.statement.h_2

/**
 * The key is "id", not "imageId". SceneAdapter nests this object under "image" only when present.
 */
object ImageIdAdapter : a_2<SoothingHandleImageIdInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: SoothingHandleImageIdInput) {
        writer.G0("id")
        b_2.a.a(writer, customScalarAdapters, value.id)
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): SoothingHandleImageIdInput {
        error("Input type used in output position")
    }
}
