/*
 * Lets a protobuf CommandDTO travel inside a Parcel. writeToParcel serializes the DTO to bytes
 * behind an int length prefix, and CREATOR rebuilds it by reading that length, then those bytes,
 * then parsing them.
 */
package app.device3

import android.os.Parcel
import android.os.Parcelable
import com.pelrano.selterix.ss3.es.genproto.DTOs.CommandDTO

data class CommandWrapper(val holder: CommandDTO) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: the length first, which sizes the array
     * that readByteArray then fills.
     */
    constructor(parcel: Parcel) : this(
        ByteArray(parcel.readInt()).let { bytes ->
            parcel.readByteArray(bytes)
            CommandDTO.parseFrom(bytes)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        holder.toByteArray().apply {
            parcel.writeInt(this.size)
            parcel.writeByteArray(this)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommandWrapper> {
        override fun createFromParcel(parcel: Parcel): CommandWrapper {
            return CommandWrapper(parcel)
        }

        override fun newArray(size: Int): Array<CommandWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
