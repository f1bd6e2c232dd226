/*
 * Checks MessageTypes.classForId: 4000 maps to its declared class, 1008 to type1008's type, 1002
 * and 0 to FallbackType, and the undeclared 999 to null.
 */
package net.welnezo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MessageTypesTest {

    @Test
    fun classForIdResolvesDeclaredFallbackAndUndeclaredIds() {
        assertEquals(Message4000::class.java, MessageTypes.classForId(4000))
        assertEquals(MessageTypes.type1008.type, MessageTypes.classForId(1008))
        assertEquals(FallbackType::class.java, MessageTypes.classForId(1002))
        assertEquals(FallbackType::class.java, MessageTypes.classForId(0))
        assertNull(MessageTypes.classForId(999))
    }
}
