package app.graphql.adapter

import input.SoothingHandleIconIdInput
import r4.a_2
import r4.b_2
import r4.k_2
import db.statement.f_2
import db.statement.h_2

/**
 * The key is "id", not "iconId". SceneAdapter nests this object under "icon".
 */
object IconIdAdapter : a_2<SoothingHandleIconIdInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: SoothingHandleIconIdInput) {
        writer.G0("id")
        b_2.a.a(writer, customScalarAdapters, value.id)
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): SoothingHandleIconIdInput {
        error("Input type used in output position")
    }
}
