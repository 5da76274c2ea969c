package app.usecase

/** A use case that answers one yes/no question. */
interface BooleanUseCase {
    operator fun invoke(): Boolean
}
