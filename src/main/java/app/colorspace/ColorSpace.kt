package app.colorspace

abstract class ColorSpace(
    val name: String,
    val model: ColorModel,
    val id: Int) {

    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        // Ids outside -1..63 throw IllegalArgumentException, as does an empty name above.
        require(id in -1..63) {
            "The id must be between -1 and 63"
        }
    }

    /**
     * Converts the specified color from this color space's RGB model to the CIE XYZ color space.
     *
     * @param v The color to convert
     *
     * @return The converted color
     */
    abstract fun toXyz(v: FloatArray?): FloatArray

    /**
     * Converts the specified color from the CIE XYZ color space to this color space's RGB model.
     *
     * @param v The color to convert
     *
     * @return The converted color
     */
    abstract fun fromXyz(v: FloatArray?): FloatArray

    /**
     * Returns the minimum value of the specified component.
     *
     * @param component The index of the component
     *
     * @return The minimum valid value for the specified component
     */
    abstract fun getMinValue(component: Int): Float

    /**
     * Returns the maximum value of the specified component.
     *
     * @param component The index of the component
     *
     * @return The maximum valid value for the specified component
     */
    abstract fun getMaxValue(component: Int): Float

    open val isWideGamut: Boolean
        get() = false

    /**
     * Two color spaces are considered equal if they have the same name,
     * id and model.
     *
     * @param other The reference color space
     *
     * @return True if the two color spaces are equal, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the same runtime class, so two subclasses with the same name, id and
        // model are never equal.
        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace

        if (id != other.id) return false
        if (name != other.name) return false
        if (model != other.model) return false

        return true
    }

    /**
     * Combines exactly the fields compared in equals, so equal color spaces hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    /**
     * Final, so every subclass prints as "name (id=…, model=…)".
     */
    final override fun toString(): String {
        return "$name (id=$id, model=$model)"
    }
}
