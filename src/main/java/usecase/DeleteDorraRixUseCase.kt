package usecase

import app.soothing.mode.Product

/** Removes the family product [dorraRixId] with its named devices; [product] is what it is, when known. */
interface DeleteDorraRixUseCase {
    suspend operator fun invoke(dorraRixId: String, product: Product?)
}
