/*
 * Inputs the children-list logic can receive. The object cases carry no data, while
 * SelectChildProfile and OpenContactSupportLink carry the profile id or link.
 */
package ui.child.list

import family.ChildProfileId

internal sealed interface ChildrenListAction
{
    data object Continue : ChildrenListAction
    data object Skip : ChildrenListAction
    data object GoBack : ChildrenListAction
    data object RetryLoad : ChildrenListAction

    data class SelectChildProfile(val childProfileId: ChildProfileId) : ChildrenListAction
    data class OpenContactSupportLink(val link: String) : ChildrenListAction

    data object AddChildProfile : ChildrenListAction
}
