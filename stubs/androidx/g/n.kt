// Stands in for the R8-renamed androidx.room.RoomOpenDelegate (Room 2.8.4) and its nested
// ValidationResult (n.a), as used by AppDatabase_Impl.createOpenDelegate.
package androidx.g

import androidx.room.RoomOpenDelegate

abstract class n(
    version: Int,
    identityHash: String,
    legacyIdentityHash: String,
) : RoomOpenDelegate(version, identityHash, legacyIdentityHash) {
    typealias a = RoomOpenDelegate.ValidationResult
}
