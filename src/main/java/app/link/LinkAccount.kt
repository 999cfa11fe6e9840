/*
 * Holds a uid, service token and security string, with value equality over all three fields.
 */
package app.link

class LinkAccount(
    @JvmField
    var uid: String,
    @JvmField
    var serviceToken: String,
    @JvmField
    var security: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val linkAccount = other as LinkAccount
        if (uid != linkAccount.uid) {
            return false
        }
        if (serviceToken != linkAccount.serviceToken) {
            return false
        }
        return security == linkAccount.security
    }

    /**
     * Uses the same three fields as equals, so equal accounts hash alike.
     */
    override fun hashCode(): Int {
        // Combines the three string hashes as 31*h+next; for uid "a", token "b" and security "c"
        // this gives 97, then 3105, then 96354.
        var result = uid.hashCode()
        result = 31 * result + serviceToken.hashCode()
        result = 31 * result + security.hashCode()
        return result
    }

    override fun toString(): String {
        return "[Pigeon Account] uid:$uid token:$serviceToken security:$security"
    }
}
