/*
 * Provides a property delegate that keeps its value in an AttributeHolder's attributes map under a
 * fixed key, so several holders each carry their own copy.
 */
package props

import app.kcmp.base.AttributeHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 按 key 读写 attributes 中的值, 不存在时用 initVal 初始化并写入
 */
fun <T : Any> extProp(
    key: String,
    initVal: () -> T
): ReadWriteProperty<AttributeHolder, T> {
    return object : ReadWriteProperty<AttributeHolder, T> {

        override fun getValue(thisRef: AttributeHolder, property: KProperty<*>): T {
            val m = thisRef.attributes
            var v = m[key]
            // A stored null counts as absent, so initVal runs again. The first read, not the
            // declaration, creates the value.
            if(v == null){
                v = initVal()
                m[key] = v
            }
            return v as T
        }

        override fun setValue(thisRef: AttributeHolder, property: KProperty<*>, value: T) {
            val m = thisRef.attributes
            m[key] = value
        }

    }
}
