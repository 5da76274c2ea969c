package ui.child.list

/** What the children list is shown for: assigning a child to a product, or the onboarding step. */
enum class FlowMode {
    ASSIGN,
    ONBOARDING,
}
