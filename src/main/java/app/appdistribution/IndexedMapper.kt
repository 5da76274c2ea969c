/*
 * Maps an index, passed as any Number, to selector applied to that entry of items.
 */
package app.appdistribution

class IndexedMapper(val selector:(Any?) -> Any?, val items:List<Any?>):(Any?)->Any?{
    fun mapItem(index:Int):Any?{
        return selector(items[index])
    }
    override fun invoke(p1: Any?): Any? {
        return mapItem((p1 as Number).toInt())
    }
}
