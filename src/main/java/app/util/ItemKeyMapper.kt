/*
 * Turns an index into a key by applying keyFunction to that element of itemList.
 */
package app.util

class ItemKeyMapper(
    private val keyFunction: (Any?) -> Any?,
    private val itemList: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keyFunction(itemList[index])
    }
}
