/*
 * Carries a JSON reply, mapped by Gson through the SerializedName keys, that holds a list of Data
 * records, a list of Izin entries, a message and a valid code, and lets Android pass it between
 * components as a Parcelable. Each class writes its own fields in writeToParcel and reads them
 * back in its CREATOR in exactly the same order. Nested objects are written inline by calling the
 * item's own writeToParcel, and read back by calling that type's CREATOR directly. Nullable ints
 * and lists are written with a leading presence flag, and strings carry their own null marker.
 */
package com.galvavan.pakuattendance.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so the parcel format has to record absence as well as values. Any
 * reorder or addition has to be made in writeToParcel and in createFromParcel together.
 */
data class MyTeamResponse(

	@field:SerializedName("data")
	val data: List<Data?>?,

	@field:SerializedName("izin")
	val izin: List<Izin?>?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) : Parcelable {

    // Nullable values and list items are preceded by a presence flag (1 or 0).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The data list is written as flag 1, then the size, then a flag and the fields for each
        // item; for example [a, null] writes 1, 2, 1, a's fields, 0, while a null list writes only
        // 0.
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                if (item != null) {
                    parcel.writeInt(1)
                    // The item is written inline with no class name, so the reader must already
                    // know it is a Data and call Data.CREATOR itself.
                    item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        // The izin list uses the same layout and must follow data, because createFromParcel reads
        // them in that order.
        if (izin != null) {
            parcel.writeInt(1)
            parcel.writeInt(izin.size)
            for (item in izin) {
                if (item != null) {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString gives null back, so strings need no separate
        // flag.
        parcel.writeString(message)
        // The flag keeps null apart from every int, including 0: valid = 0 writes 1, 0 while valid
        // = null writes only 0.
        if (valid != null) {
            parcel.writeInt(1)
            parcel.writeInt(valid)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the outer class exposes a static CREATOR field, which
     * is the name the Parcelable mechanism looks for.
     */
    companion object CREATOR : Parcelable.Creator<MyTeamResponse> {
        override fun createFromParcel(parcel: Parcel): MyTeamResponse {
            // Kotlin evaluates arguments left to right, so the reads below happen in the same
            // order as the writes and line up with the constructor parameter order.
            return MyTeamResponse(
                if (parcel.readInt() != 0) {
                    // The size is read only after a nonzero flag, because a null list wrote
                    // nothing after its 0.
                    val size = parcel.readInt()
                    val list = ArrayList<Data?>(size)
                    repeat(size) {
                        // Each slot reads its own flag first, so null items keep their positions
                        // in the rebuilt list.
                        list.add(if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null)
                    }
                    list
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<Izin?>(size)
                    repeat(size) {
                        list.add(if (parcel.readInt() != 0) Izin.CREATOR.createFromParcel(parcel) else null)
                    }
                    list
                } else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns an array of the requested length with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<MyTeamResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Izin consists of four strings, so its parcel form is simply those four strings in
     * declaration order.
     */
    data class Izin(

    @field:SerializedName("employee_id")
    val employeeId: String?,

    @field:SerializedName("EmployeeName")
    val employeeName: String?,

    @field:SerializedName("izin")
    val izin: String?,

    @field:SerializedName("note")
    val note: String?
) : Parcelable {

        /**
         * The write order employeeId, employeeName, izin, note must match the four readString
         * calls in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(employeeId)
            parcel.writeString(employeeName)
            parcel.writeString(izin)
            parcel.writeString(note)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Izin> {
            /**
             * Positional arguments map the four reads to employeeId, employeeName, izin and note
             * in that order.
             */
            override fun createFromParcel(parcel: Parcel): Izin {
                return Izin(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Izin?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One entry of the data list is a mix of strings, nullable ints and a nested Coordinat list,
     * all written in the order they are declared.
     */
    data class Data(

        @field:SerializedName("CreateDate")
        val createDate: String?,

        @field:SerializedName("Depart")
        val depart: String?,

        @field:SerializedName("EmployeeName")
        val employeeName: String?,

        @field:SerializedName("inarea")
        val inarea: Int?,

        @field:SerializedName("outarea")
        val outarea: Int?,

        @field:SerializedName("LastDate")
        val lastDate: String?,

        @field:SerializedName("late")
        val late: Int?,

        @field:SerializedName("LatIn")
        val latIn: String?,

        @field:SerializedName("LatOut")
        val latOut: String?,

        @field:SerializedName("LngIn")
        val lngIn: String?,

        @field:SerializedName("LngOut")
        val lngOut: String?,

        @field:SerializedName("LocIn")
        val locIn: String?,

        @field:SerializedName("LocOut")
        val locOut: String?,

        @field:SerializedName("PosIn")
        val posIn: String?,

        @field:SerializedName("PosOut")
        val posOut: String?,

        @field:SerializedName("Note")
        val note: String?,

        @field:SerializedName("Status")
        val status: Int?,

        @field:SerializedName("TimeIN")
        val timeIN: String?,

        @field:SerializedName("TimeOUT")
        val timeOUT: String?,

        @field:SerializedName("title_status")
        val titleStatus: String?,

        @field:SerializedName("Uid")
        val uid: Int?,

        @field:SerializedName("Url")
        val url: String?,

        @field:SerializedName("Url_Out")
        val urlOut: String?,

        @field:SerializedName("UserId")
        val userId: Int?,

        @field:SerializedName("coordinat")
        val coordinat: List<Coordinat?>?
    ) : Parcelable {

        // Strings go out directly, and each nullable Int goes out as a flag followed by its value
        // only when present.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createDate)
            parcel.writeString(depart)
            parcel.writeString(employeeName)
            // For example, inarea = 5 writes 1, 5 and inarea = null writes 0, so the reader knows
            // whether a value int follows.
            if (inarea != null) {
                parcel.writeInt(1)
                parcel.writeInt(inarea)
            } else {
                parcel.writeInt(0)
            }
            if (outarea != null) {
                parcel.writeInt(1)
                parcel.writeInt(outarea)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(lastDate)
            if (late != null) {
                parcel.writeInt(1)
                parcel.writeInt(late)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(latIn)
            parcel.writeString(latOut)
            parcel.writeString(lngIn)
            parcel.writeString(lngOut)
            parcel.writeString(locIn)
            parcel.writeString(locOut)
            parcel.writeString(posIn)
            parcel.writeString(posOut)
            parcel.writeString(note)
            if (status != null) {
                parcel.writeInt(1)
                parcel.writeInt(status)
            } else {
                parcel.writeInt(0)
            }
            // The timeIN, timeOUT and titleStatus strings sit between status and uid here and in
            // the reader; moving one shifts every later read.
            parcel.writeString(timeIN)
            parcel.writeString(timeOUT)
            parcel.writeString(titleStatus)
            if (uid != null) {
                parcel.writeInt(1)
                parcel.writeInt(uid)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(url)
            parcel.writeString(urlOut)
            if (userId != null) {
                parcel.writeInt(1)
                parcel.writeInt(userId)
            } else {
                parcel.writeInt(0)
            }
            // The coordinat list uses the same flag, size and per-item flag layout as the outer
            // lists, and it is written last.
            if (coordinat != null) {
                parcel.writeInt(1)
                parcel.writeInt(coordinat.size)
                for (item in coordinat) {
                    if (item != null) {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // This reads 25 values in declaration order, and each Int slot consumes a flag
                // and, if the flag is nonzero, a value.
                return Data(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) {
                        // The list is rebuilt only when its flag was nonzero, and each element is
                        // read through Coordinat.CREATOR to mirror the inline write.
                        val size = parcel.readInt()
                        val list = ArrayList<Coordinat?>(size)
                        repeat(size) {
                            list.add(if (parcel.readInt() != 0) Coordinat.CREATOR.createFromParcel(parcel) else null)
                        }
                        list
                    } else null
                )
            }

            /**
             * Returns a null-filled array of the given length for the Parcelable framework.
             */
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        // Coordinat keeps lat, lng and radius as strings, exactly as they arrive in the JSON, so
        // no number conversion happens during parceling.
        data class Coordinat(
            @field:SerializedName("InitialCompany")
            val initialCompany: String?,

            @field:SerializedName("NameCoordinat")
            val nameCoordinat: String?,

            @field:SerializedName("Lat")
            val lat: String?,

            @field:SerializedName("Lng")
            val lng: String?,

            @field:SerializedName("Radius")
            val radius: String?
        ) : Parcelable {

            /**
             * All five fields are strings written in declaration order, and createFromParcel reads
             * them back in the same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(initialCompany)
                parcel.writeString(nameCoordinat)
                parcel.writeString(lat)
                parcel.writeString(lng)
                parcel.writeString(radius)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Coordinat> {
                /**
                 * The readString calls map positionally to initialCompany, nameCoordinat, lat, lng
                 * and radius.
                 */
                override fun createFromParcel(parcel: Parcel): Coordinat {
                    return Coordinat(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Coordinat?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
