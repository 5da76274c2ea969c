package app.account.domain

/** Creates an account with e-mail and password and sets it up on this device. */
interface RegisterUserUseCase {
    suspend operator fun invoke(
        email: String,
        password: String,
        givenName: String,
        familyName: String,
        signupType: String,
        agreements: Boolean,
    )
}
