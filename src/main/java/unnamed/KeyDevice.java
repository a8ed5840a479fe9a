/*
 * An immutable record of a device's name, platform, app version and last-seen time, with value
 * equality over all four fields. hashCode treats appVersion and lastSeenAt as nullable, adding 0
 * for null, while name is dereferenced directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyDevice {
    public final String name;
    public final String platform;
    public final String appVersion;

    public final String lastSeenAt;

    public KeyDevice(String name, String platform, String appVersion, String lastSeenAt) {
        this.name = name;
        this.platform = platform;
        this.appVersion = appVersion;
        this.lastSeenAt = lastSeenAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyDevice)) {
            return false;
        }
        KeyDevice keyDevice = (KeyDevice) obj;
        return Intrinsics.areEqual(this.name, keyDevice.name) && Intrinsics.areEqual(this.platform, keyDevice.platform) && Intrinsics.areEqual(this.appVersion, keyDevice.appVersion) && Intrinsics.areEqual(this.lastSeenAt, keyDevice.lastSeenAt);
    }

    @Override
    public final int hashCode() {
        // The hash of name times 31 is folded with platform by StringUtil.combineHash. appVersion
        // and lastSeenAt are then added with a multiply by 31 between them, so equal records give
        // equal hashes.
        int combined = StringUtil.combineHash(this.name.hashCode() * 31, 31, this.platform);
        String str = this.appVersion;
        int hashCode = (combined + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.lastSeenAt;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KeyDevice(name=" + this.name + ", platform=" + this.platform + ", appVersion=" + this.appVersion + ", lastSeenAt=" + this.lastSeenAt + ")";
    }
}
