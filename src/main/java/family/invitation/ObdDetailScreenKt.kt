package family.invitation

/**
 * What a family member or invitation detail screen does next: Submit once the member was removed,
 * Dismissed once the invitation was cancelled.
 */
interface ObdDetailScreenKt {
    data object Submit : ObdDetailScreenKt

    data object Dismissed : ObdDetailScreenKt
}
