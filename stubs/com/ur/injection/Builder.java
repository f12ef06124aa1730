// Stand-in for the host's injection framework, which can't be had; this bundle calls none of its members.
package com.ur.injection;

/**
 * Handed to ServicesBinder.load.
 */
public interface Builder {
}
