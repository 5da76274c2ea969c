package status

/** Whether the family has a seat sensor registered. */
interface SelteRixDataProvider {
    suspend fun hasIxtaRen(): Boolean
}
