/*
 * Public outcomes of the children list. They mirror ChildrenListAction without RetryLoad, and use
 * Back where the actions use GoBack.
 */
package ui.child.list

import family.ChildProfileId

sealed interface ChildrenListEvent
{
    data object Back : ChildrenListEvent
    data object Continue : ChildrenListEvent
    data object Skip : ChildrenListEvent

    data class SelectChildProfile(val childProfileId: ChildProfileId) : ChildrenListEvent
    data class OpenContactSupportLink(val link: String) : ChildrenListEvent

    data object AddChildProfile : ChildrenListEvent
}
