/*
 * Eagerly created singleton held in the companion object.
 */
package app.text.pinyin

class SharedInstance {
    companion object {
        private val shared = SharedInstance()
        fun getInstance(): SharedInstance {
            return shared
        }
    }
}
