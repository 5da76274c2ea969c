/*
 * Pairs the display-ready texts for one child (image source, name, birthday and optional height
 * and weight strings) with the profile they came from. Equality and hashing take in all seven
 * fields.
 */
package app.child.profile

import family.ChildProfile
import family.ChildProfileId
import identifiers.ImageResourceSource

/**
 * A child as shown in the UI, with display-ready texts and the profile it was built from.
 */
public class ChildUiItem(
  public val uuid: ChildProfileId,

  public val image: ImageResourceSource?,

  public val name: String,

  public val birthday: String,

  public val height: String?,

  public val weight: String?,

  public val originalProfile: ChildProfile,
) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChildUiItem) return false
    if (uuid != other.uuid) return false
    if (image != other.image) return false
    if (name != other.name) return false
    if (birthday != other.birthday) return false
    if (height != other.height) return false
    if (weight != other.weight) return false
    // Because the source profile is compared too, two items that show the same texts but come from
    // different profiles are not equal.
    if (originalProfile != other.originalProfile) return false
    return true
  }

  /**
   * Uses factor 31 over the same fields as equals, with 0 for each null.
   */
  public override fun hashCode(): Int {
    var result: Int = uuid.hashCode()
    result = 31 * result + (image?.hashCode() ?: 0)
    result = 31 * result + name.hashCode()
    result = 31 * result + birthday.hashCode()
    result = 31 * result + (height?.hashCode() ?: 0)
    result = 31 * result + (weight?.hashCode() ?: 0)
    result = 31 * result + originalProfile.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ChildUiItem(uuid=$uuid, image=$image, name=$name, birthday=$birthday, height=$height, weight=$weight, originalProfile=$originalProfile)"
  }
}
