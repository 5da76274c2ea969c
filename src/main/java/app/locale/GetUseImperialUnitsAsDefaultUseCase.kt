package app.locale

/** Whether weights and heights are shown in imperial units unless the user chose otherwise. */
interface GetUseImperialUnitsAsDefaultUseCase {
    operator fun invoke(): Boolean
}
