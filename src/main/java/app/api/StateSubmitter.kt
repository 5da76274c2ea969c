package app.api

import app.family.model.ChildProfileEntity

/** Loads the child profiles of the caller's family. */
interface StateSubmitter {
    suspend fun submit(): List<ChildProfileEntity>
}
