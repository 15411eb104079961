/*
 * Holds a version policy as three strings and uses isVersionSupported to decide whether this build
 * may keep running. That check reads the force flag first and, when it does not settle the answer,
 * compares the semicolon-separated list of supported codes against the build code written into the
 * method.
 */
package com.lordevia.wrapper;

public class SBVersion {
    String force_update;
    String latest_version;
    String supported_versions;

    public String getSupported_versions() {
        return supported_versions;
    }

    public SBVersion(String force_update, String latest_version, String supported_versions) {
        this.force_update = force_update;
        this.latest_version = latest_version;
        this.supported_versions = supported_versions;
    }

    public void setSupported_versions(String supported_versions) {
        this.supported_versions = supported_versions;
    }

    /**
     * Leaves supported_versions null, which isVersionSupported treats as an empty list.
     */
    public SBVersion(String force_update, String latest_version) {
        this.force_update = force_update;
        this.latest_version = latest_version;
    }

    public boolean isVersionSupported() {
        // Only the exact text "no" skips the check; any other value, such as "No" or "false",
        // falls through to the list.
        if (force_update.equals("no"))
            return true;
        // Entries must match exactly with no trimming: "2100;2140" yields true, while "2100; 2140"
        // splits into " 2140" and yields false.
        String[] supportedVersionsArray = supported_versions == null ? new String[0] : supported_versions.split(";");
        for (int x = 0; x < supportedVersionsArray.length; x++) {
            // 2140 is the version code of this build
            if (supportedVersionsArray[x].equals(String.valueOf(2140)))
                return true;
        }
        return false;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public String getLatest_version() {
        return latest_version;
    }

    public void setLatest_version(String latest_version) {
        this.latest_version = latest_version;
    }

    public SBVersion() {

    }
}
